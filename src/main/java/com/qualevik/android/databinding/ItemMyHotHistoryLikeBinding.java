/*
 * Turns the item_my_hot_history_like layout, rooted in a LinearLayout, into typed final
 * references: a CheckBox, four ImageViews, a JzvdStd view, four inner LinearLayouts including
 * layer_img_inner, and eleven TextViews. The inflate overloads create the tree and delegate to
 * bind. bind walks the ids in constructor order and builds the binding only when all are present;
 * otherwise it throws naming the first id not found.
 */
package com.qualevik.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.qualevik.android.R;

public final class ItemMyHotHistoryLikeBinding implements ViewBinding {
  /**
   * Private root of the row, handed out only by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and set only by the constructor. Because bind throws before
   * constructing when a lookup fails, none of them is null in a created binding.
   */
  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final ImageView ivTop3;

  /**
   * bind assigns the lookup at jz_video to JzvdStd. A view of another class at that id throws
   * ClassCastException during binding.
   */
  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final LinearLayout layerContent;

  @NonNull
  public final LinearLayout layerImg;

  @NonNull
  public final LinearLayout layerImgInner;

  @NonNull
  public final LinearLayout layerVideo;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtHot;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtNewsTime;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpdate;

  @NonNull
  public final TextView txtVideoPlayCount;

  @NonNull
  public final TextView txtVideoSource;

  @NonNull
  public final TextView txtVideoTime;

  @NonNull
  public final TextView txtVideoTitle;

  /**
   * Reached only from bind, after every view has been found. It stores the references as given.
   */
  private ItemMyHotHistoryLikeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDelete,
      @NonNull ImageView ivPic, @NonNull ImageView ivTop1, @NonNull ImageView ivTop2,
      @NonNull ImageView ivTop3, @NonNull JzvdStd jzVideo, @NonNull LinearLayout layerContent,
      @NonNull LinearLayout layerImg, @NonNull LinearLayout layerImgInner,
      @NonNull LinearLayout layerVideo, @NonNull TextView txtComment, @NonNull TextView txtHot,
      @NonNull TextView txtLike, @NonNull TextView txtNewsTime, @NonNull TextView txtSource,
      @NonNull TextView txtTitle, @NonNull TextView txtUpdate, @NonNull TextView txtVideoPlayCount,
      @NonNull TextView txtVideoSource, @NonNull TextView txtVideoTime,
      @NonNull TextView txtVideoTitle) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ivPic = ivPic;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.jzVideo = jzVideo;
    this.layerContent = layerContent;
    this.layerImg = layerImg;
    this.layerImgInner = layerImgInner;
    this.layerVideo = layerVideo;
    this.txtComment = txtComment;
    this.txtHot = txtHot;
    this.txtLike = txtLike;
    this.txtNewsTime = txtNewsTime;
    this.txtSource = txtSource;
    this.txtTitle = txtTitle;
    this.txtUpdate = txtUpdate;
    this.txtVideoPlayCount = txtVideoPlayCount;
    this.txtVideoSource = txtVideoSource;
    this.txtVideoTime = txtVideoTime;
    this.txtVideoTitle = txtVideoTitle;
  }

  /**
   * Returns the root as a LinearLayout rather than the plain View the interface declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attachment. The root's layout
   * attributes get no container to produce layout params.
   */
  @NonNull
  @SuppressLint("Inflate")
  public static ItemMyHotHistoryLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only informs layout params, since the inflater is always asked not to
   * attach. A true attachToParent together with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  @SuppressLint("Inflate")
  public static ItemMyHotHistoryLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_hot_history_like, parent, false);
    // Attaching happens before bind. A missing-id exception from bind therefore leaves the root
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root whose subtree contains the required ids. The root must itself be a
   * LinearLayout for the cast before construction.
   */
  @NonNull
  public static ItemMyHotHistoryLikeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Every failed lookup jumps past this block with id set to the failing id. Success leaves only
    // through the return at the block's end.
    missingId: {
      id = R.id.cb_delete;
      CheckBox cbDelete = rootView.findViewById(id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_top1;
      ImageView ivTop1 = rootView.findViewById(id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.iv_top2;
      ImageView ivTop2 = rootView.findViewById(id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.iv_top3;
      ImageView ivTop3 = rootView.findViewById(id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.jz_video;
      JzvdStd jzVideo = rootView.findViewById(id);
      if (jzVideo == null) {
        break missingId;
      }

      id = R.id.layer_content;
      LinearLayout layerContent = rootView.findViewById(id);
      if (layerContent == null) {
        break missingId;
      }

      id = R.id.layer_img;
      LinearLayout layerImg = rootView.findViewById(id);
      if (layerImg == null) {
        break missingId;
      }

      // For example, if layer_img_inner is absent: cb_delete through layer_img are already found,
      // id holds R.id.layer_img_inner, and layer_video and the later ids are never searched.
      id = R.id.layer_img_inner;
      LinearLayout layerImgInner = rootView.findViewById(id);
      if (layerImgInner == null) {
        break missingId;
      }

      id = R.id.layer_video;
      LinearLayout layerVideo = rootView.findViewById(id);
      if (layerVideo == null) {
        break missingId;
      }

      id = R.id.txt_comment;
      TextView txtComment = rootView.findViewById(id);
      if (txtComment == null) {
        break missingId;
      }

      id = R.id.txt_hot;
      TextView txtHot = rootView.findViewById(id);
      if (txtHot == null) {
        break missingId;
      }

      id = R.id.txt_like;
      TextView txtLike = rootView.findViewById(id);
      if (txtLike == null) {
        break missingId;
      }

      id = R.id.txt_news_time;
      TextView txtNewsTime = rootView.findViewById(id);
      if (txtNewsTime == null) {
        break missingId;
      }

      id = R.id.txt_source;
      TextView txtSource = rootView.findViewById(id);
      if (txtSource == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // txt_update is checked after txt_title. With both absent, the exception names txt_title
      // only.
      id = R.id.txt_update;
      TextView txtUpdate = rootView.findViewById(id);
      if (txtUpdate == null) {
        break missingId;
      }

      id = R.id.txt_video_play_count;
      TextView txtVideoPlayCount = rootView.findViewById(id);
      if (txtVideoPlayCount == null) {
        break missingId;
      }

      id = R.id.txt_video_source;
      TextView txtVideoSource = rootView.findViewById(id);
      if (txtVideoSource == null) {
        break missingId;
      }

      id = R.id.txt_video_time;
      TextView txtVideoTime = rootView.findViewById(id);
      if (txtVideoTime == null) {
        break missingId;
      }

      id = R.id.txt_video_title;
      TextView txtVideoTitle = rootView.findViewById(id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      // The cast comes after all child lookups. A non-LinearLayout root throws ClassCastException
      // here instead of producing the missing-id message.
      return new ItemMyHotHistoryLikeBinding((LinearLayout) rootView, cbDelete, ivPic, ivTop1,
          ivTop2, ivTop3, jzVideo, layerContent, layerImg, layerImgInner, layerVideo, txtComment,
          txtHot, txtLike, txtNewsTime, txtSource, txtTitle, txtUpdate, txtVideoPlayCount,
          txtVideoSource, txtVideoTime, txtVideoTitle);
    }
    // Converts the integer id into its package:type/entry resource name, so the message identifies
    // the view as declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
