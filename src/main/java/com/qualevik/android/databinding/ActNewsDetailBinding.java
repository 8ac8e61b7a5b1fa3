/*
 * Gives typed access to the views of the act_news_detail layout, among them a WebView, a JzvdStd
 * video view, a SmartRefreshLayout, a RecyclerView and an included send-comment layout wrapped in
 * its own binding. inflate creates the view tree from the layout and routes its root through bind.
 * bind looks up each child by ID in a fixed order and stops at the first absent one with a
 * NullPointerException that names it. Only bind calls the private constructor, so an instance
 * exists only when all lookups have returned views; getRoot exposes the top RelativeLayout.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.enjoytoday.shadow.ShadowLayout;
import cn.jzvd.JzvdStd;

import com.qualevik.android.R;
import com.qualevik.android.widget.CusNestedScrollView;
import com.qualevik.android.widget.EaseExpandGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActNewsDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final EaseExpandGridView gridTimeLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivDivider;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideoBack;

  /**
   * Typed as the player library's JzvdStd, so the element under jz_video in the layout must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final ShadowLayout layerBottom;

  @NonNull
  public final RelativeLayout layerComment;

  @NonNull
  public final RelativeLayout layerHotTimeLine;

  @NonNull
  public final CusNestedScrollView layerScroll;

  /**
   * A nested binding rather than a View; bind creates it right after the null check on
   * layer_send_comment.
   */
  @NonNull
  public final LayerSendCommentBinding layerSendComment;

  @NonNull
  public final SmartRefreshLayout layerSmartRefresh;

  @NonNull
  public final LinearLayout layerTime;

  @NonNull
  public final FrameLayout layerTop;

  @NonNull
  public final RelativeLayout layerTopTxt;

  @NonNull
  public final FrameLayout layerVideo;

  @NonNull
  public final LinearLayout layerVideoDesc;

  @NonNull
  public final RecyclerView recComment;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtEditor;

  @NonNull
  public final TextView txtFollowHot;

  @NonNull
  public final TextView txtFollowHotVideo;

  @NonNull
  public final TextView txtFollowNum;

  @NonNull
  public final TextView txtFollowNumVideo;

  @NonNull
  public final TextView txtHotIntro;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtNumComment;

  @NonNull
  public final TextView txtPlayCount;

  @NonNull
  public final TextView txtShare;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtSourceVideo;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTimeVideo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleDetail;

  @NonNull
  public final TextView txtTitleIntro;

  @NonNull
  public final TextView txtTitleTimeLine;

  @NonNull
  public final TextView txtTitleVideo;

  @NonNull
  public final WebView webDetail;

  /**
   * Private, so instances come only from bind, which passes each view after its null check; the
   * fields are final, so a binding keeps the same views for its whole life.
   */
  private ActNewsDetailBinding(@NonNull RelativeLayout rootView, @NonNull EditText etComment,
      @NonNull EaseExpandGridView gridTimeLine, @NonNull ImageView ivBack,
      @NonNull ImageView ivComment, @NonNull ImageView ivDivider, @NonNull ImageView ivEdit,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare, @NonNull ImageView ivVideoBack,
      @NonNull JzvdStd jzVideo, @NonNull ShadowLayout layerBottom,
      @NonNull RelativeLayout layerComment, @NonNull RelativeLayout layerHotTimeLine,
      @NonNull CusNestedScrollView layerScroll, @NonNull LayerSendCommentBinding layerSendComment,
      @NonNull SmartRefreshLayout layerSmartRefresh, @NonNull LinearLayout layerTime,
      @NonNull FrameLayout layerTop, @NonNull RelativeLayout layerTopTxt,
      @NonNull FrameLayout layerVideo, @NonNull LinearLayout layerVideoDesc,
      @NonNull RecyclerView recComment, @NonNull TextView txtComment, @NonNull TextView txtEditor,
      @NonNull TextView txtFollowHot, @NonNull TextView txtFollowHotVideo,
      @NonNull TextView txtFollowNum, @NonNull TextView txtFollowNumVideo,
      @NonNull TextView txtHotIntro, @NonNull TextView txtLike, @NonNull TextView txtNumComment,
      @NonNull TextView txtPlayCount, @NonNull TextView txtShare, @NonNull TextView txtSource,
      @NonNull TextView txtSourceVideo, @NonNull TextView txtTime, @NonNull TextView txtTimeVideo,
      @NonNull TextView txtTitle, @NonNull TextView txtTitleDetail, @NonNull TextView txtTitleIntro,
      @NonNull TextView txtTitleTimeLine, @NonNull TextView txtTitleVideo,
      @NonNull WebView webDetail) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.gridTimeLine = gridTimeLine;
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivDivider = ivDivider;
    this.ivEdit = ivEdit;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.ivVideoBack = ivVideoBack;
    this.jzVideo = jzVideo;
    this.layerBottom = layerBottom;
    this.layerComment = layerComment;
    this.layerHotTimeLine = layerHotTimeLine;
    this.layerScroll = layerScroll;
    this.layerSendComment = layerSendComment;
    this.layerSmartRefresh = layerSmartRefresh;
    this.layerTime = layerTime;
    this.layerTop = layerTop;
    this.layerTopTxt = layerTopTxt;
    this.layerVideo = layerVideo;
    this.layerVideoDesc = layerVideoDesc;
    this.recComment = recComment;
    this.txtComment = txtComment;
    this.txtEditor = txtEditor;
    this.txtFollowHot = txtFollowHot;
    this.txtFollowHotVideo = txtFollowHotVideo;
    this.txtFollowNum = txtFollowNum;
    this.txtFollowNumVideo = txtFollowNumVideo;
    this.txtHotIntro = txtHotIntro;
    this.txtLike = txtLike;
    this.txtNumComment = txtNumComment;
    this.txtPlayCount = txtPlayCount;
    this.txtShare = txtShare;
    this.txtSource = txtSource;
    this.txtSourceVideo = txtSourceVideo;
    this.txtTime = txtTime;
    this.txtTimeVideo = txtTimeVideo;
    this.txtTitle = txtTitle;
    this.txtTitleDetail = txtTitleDetail;
    this.txtTitleIntro = txtTitleIntro;
    this.txtTitleTimeLine = txtTitleTimeLine;
    this.txtTitleVideo = txtTitleVideo;
    this.webDetail = webDetail;
  }

  /**
   * Returns the same view bind received, typed as RelativeLayout rather than View.
   */
  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes have no container to turn them into
   * LayoutParams, and nothing is attached.
   */
  @NonNull
  public static ActNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: parent only supplies LayoutParams here,
    // and attaching is done by the lines below.
    View root = inflater.inflate(R.layout.act_news_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing, bind throws but the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required IDs; findViewById also checks the root
   * itself and returns the first match it finds, so a duplicated ID resolves to one view only.
   */
  @NonNull
  public static ActNewsDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the code below the block, with id still set to the ID
    // whose lookup failed.
    missingId: {
      id = R.id.et_comment;
      // findViewById infers its return type from this local, so a view under et_comment of a
      // different class throws ClassCastException here rather than being reported as missing.
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.grid_time_line;
      EaseExpandGridView gridTimeLine = rootView.findViewById(id);
      if (gridTimeLine == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = rootView.findViewById(id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_divider;
      ImageView ivDivider = rootView.findViewById(id);
      if (ivDivider == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_video_back;
      ImageView ivVideoBack = rootView.findViewById(id);
      if (ivVideoBack == null) {
        break missingId;
      }

      // A layout change that replaces the player element with a different view class would fail at
      // this assignment, not at the null check.
      id = R.id.jz_video;
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.layer_bottom;
      ShadowLayout layerBottom = rootView.findViewById(id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.layer_comment;
      RelativeLayout layerComment = rootView.findViewById(id);
      if (layerComment == null) {
        break missingId;
      }

      id = R.id.layer_hot_time_line;
      RelativeLayout layerHotTimeLine = rootView.findViewById(id);
      if (layerHotTimeLine == null) {
        break missingId;
      }

      id = R.id.layer_scroll;
      CusNestedScrollView layerScroll = rootView.findViewById(id);
      if (layerScroll == null) {
        break missingId;
      }

      id = R.id.layer_send_comment;
      // The included layout is fetched as a plain View by its include ID and then wrapped below.
      View layerSendComment = rootView.findViewById(id);
      if (layerSendComment == null) {
        break missingId;
      }
      // Runs only after the null check; any exception the nested bind throws about its own
      // children propagates out of this bind unchanged.
      LayerSendCommentBinding binding_layerSendComment = LayerSendCommentBinding.bind(layerSendComment);

      id = R.id.layer_smart_refresh;
      SmartRefreshLayout layerSmartRefresh = rootView.findViewById(id);
      if (layerSmartRefresh == null) {
        break missingId;
      }

      id = R.id.layer_time;
      LinearLayout layerTime = rootView.findViewById(id);
      if (layerTime == null) {
        break missingId;
      }

      id = R.id.layer_top;
      FrameLayout layerTop = rootView.findViewById(id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.layer_top_txt;
      RelativeLayout layerTopTxt = rootView.findViewById(id);
      if (layerTopTxt == null) {
        break missingId;
      }

      id = R.id.layer_video;
      FrameLayout layerVideo = rootView.findViewById(id);
      if (layerVideo == null) {
        break missingId;
      }

      id = R.id.layer_video_desc;
      LinearLayout layerVideoDesc = rootView.findViewById(id);
      if (layerVideoDesc == null) {
        break missingId;
      }

      id = R.id.rec_comment;
      RecyclerView recComment = rootView.findViewById(id);
      if (recComment == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_editor;
      TextView txtEditor = rootView.findViewById(id);
      if (txtEditor == null) {
        break missingId;
      }

      id = R.id.txt_follow_hot;
      TextView txtFollowHot = rootView.findViewById(id);
      if (txtFollowHot == null) {
        break missingId;
      }

      id = R.id.txt_follow_hot_video;
      TextView txtFollowHotVideo = rootView.findViewById(id);
      if (txtFollowHotVideo == null) {
        break missingId;
      }

      id = R.id.txt_follow_num;
      TextView txtFollowNum = rootView.findViewById(id);
      if (txtFollowNum == null) {
        break missingId;
      }

      id = R.id.txt_follow_num_video;
      TextView txtFollowNumVideo = rootView.findViewById(id);
      if (txtFollowNumVideo == null) {
        break missingId;
      }

      id = R.id.txt_hot_intro;
      TextView txtHotIntro = rootView.findViewById(id);
      if (txtHotIntro == null) {
        break missingId;
      }

      id = R.id.txt_like;
      TextView txtLike = rootView.findViewById(id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txt_num_comment;
      TextView txtNumComment = rootView.findViewById(id);
      if (txtNumComment == null) {
        break missingId;
      }

      id = R.id.txt_play_count;
      TextView txtPlayCount = rootView.findViewById(id);
      if (txtPlayCount == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = rootView.findViewById(id);
      if (txtShare == null) {
        break missingId;
      }

      id = R.id.txt_source;
      TextView txtSource = rootView.findViewById(id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txt_source_video;
      TextView txtSourceVideo = rootView.findViewById(id);
      if (txtSourceVideo == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_time_video;
      TextView txtTimeVideo = rootView.findViewById(id);
      if (txtTimeVideo == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_detail;
      TextView txtTitleDetail = rootView.findViewById(id);
      if (txtTitleDetail == null) {
        break missingId;
      }

      id = R.id.txt_title_intro;
      TextView txtTitleIntro = rootView.findViewById(id);
      if (txtTitleIntro == null) {
        break missingId;
      }

      id = R.id.txt_title_time_line;
      TextView txtTitleTimeLine = rootView.findViewById(id);
      if (txtTitleTimeLine == null) {
        break missingId;
      }

      id = R.id.txt_title_video;
      TextView txtTitleVideo = rootView.findViewById(id);
      if (txtTitleVideo == null) {
        break missingId;
      }

      // The final lookup; reaching the return below means every earlier check passed.
      id = R.id.web_detail;
      WebView webDetail = rootView.findViewById(id);
      if (webDetail == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order; many parameters share the type
      // TextView, so swapping two of them compiles but binds each field to the wrong view. The
      // cast throws ClassCastException if the view passed in is not a RelativeLayout.
      return new ActNewsDetailBinding((RelativeLayout) rootView, etComment, gridTimeLine, ivBack,
          ivComment, ivDivider, ivEdit, ivLike, ivShare, ivVideoBack, jzVideo, layerBottom,
          layerComment, layerHotTimeLine, layerScroll, binding_layerSendComment, layerSmartRefresh,
          layerTime, layerTop, layerTopTxt, layerVideo, layerVideoDesc, recComment, txtComment,
          txtEditor, txtFollowHot, txtFollowHotVideo, txtFollowNum, txtFollowNumVideo, txtHotIntro,
          txtLike, txtNumComment, txtPlayCount, txtShare, txtSource, txtSourceVideo, txtTime,
          txtTimeVideo, txtTitle, txtTitleDetail, txtTitleIntro, txtTitleTimeLine, txtTitleVideo,
          webDetail);
    }
    // Reached only through a break; if txt_like is absent, for example, the message names txt_like
    // even when later views are missing too, because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so inflate and bind declare nothing and a layout mismatch
    // surfaces at the call that binds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
