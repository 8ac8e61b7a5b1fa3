/*
 * Turns the item_my_comment layout, whose root is a LinearLayout, into one object with typed,
 * final references to its CheckBox, ImageFilterView, four ImageViews, a JzvdStd view, four inner
 * LinearLayouts and thirteen TextViews. Either inflate overload builds the view tree and passes
 * its root to bind. bind resolves each child by id in a fixed order and calls the private
 * constructor only when all of them are found. A missing id ends with an exception, so a partly
 * filled binding is never produced.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.qualevik.android.R;

public final class ItemMyCommentBinding implements ViewBinding {
  /**
   * The row's top-level LinearLayout. It is private and reachable only through getRoot, which
   * returns it with its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor. bind throws before
   * construction when any lookup fails, so none of them is null in a binding that exists.
   */
  @NonNull
  public final CheckBox cbDelete;

  /**
   * bind assigns findViewById's generic result to this type. The view at iv_avatar must therefore
   * be an ImageFilterView or a subclass; any other class throws ClassCastException inside bind.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final ImageView ivTop3;

  @NonNull
  public final JzvdStd jzVideo;

  @NonNull
  public final LinearLayout layerContent;

  @NonNull
  public final LinearLayout layerImg;

  @NonNull
  public final LinearLayout layerTxt;

  @NonNull
  public final LinearLayout layerVideo;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtCommentContent;

  @NonNull
  public final TextView txtHot;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNewsTime;

  @NonNull
  public final TextView txtSource;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtVideoPlayCount;

  @NonNull
  public final TextView txtVideoSource;

  @NonNull
  public final TextView txtVideoTime;

  @NonNull
  public final TextView txtVideoTitle;

  /**
   * Private, so bind is the only way in. That means every argument has come from a successful
   * lookup; each is stored as given.
   */
  private ItemMyCommentBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDelete,
      @NonNull ImageFilterView ivAvatar, @NonNull ImageView ivTop, @NonNull ImageView ivTop1,
      @NonNull ImageView ivTop2, @NonNull ImageView ivTop3, @NonNull JzvdStd jzVideo,
      @NonNull LinearLayout layerContent, @NonNull LinearLayout layerImg,
      @NonNull LinearLayout layerTxt, @NonNull LinearLayout layerVideo,
      @NonNull TextView txtComment, @NonNull TextView txtCommentContent, @NonNull TextView txtHot,
      @NonNull TextView txtLike, @NonNull TextView txtName, @NonNull TextView txtNewsTime,
      @NonNull TextView txtSource, @NonNull TextView txtTime, @NonNull TextView txtTitle,
      @NonNull TextView txtVideoPlayCount, @NonNull TextView txtVideoSource,
      @NonNull TextView txtVideoTime, @NonNull TextView txtVideoTitle) {
    this.rootView = rootView;
    this.cbDelete = cbDelete;
    this.ivAvatar = ivAvatar;
    this.ivTop = ivTop;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.jzVideo = jzVideo;
    this.layerContent = layerContent;
    this.layerImg = layerImg;
    this.layerTxt = layerTxt;
    this.layerVideo = layerVideo;
    this.txtComment = txtComment;
    this.txtCommentContent = txtCommentContent;
    this.txtHot = txtHot;
    this.txtLike = txtLike;
    this.txtName = txtName;
    this.txtNewsTime = txtNewsTime;
    this.txtSource = txtSource;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
    this.txtVideoPlayCount = txtVideoPlayCount;
    this.txtVideoSource = txtVideoSource;
    this.txtVideoTime = txtVideoTime;
    this.txtVideoTitle = txtVideoTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods on the
   * row without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout attributes then have no container to build layout
   * params from.
   */
  @NonNull
  @SuppressLint("Inflate")
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies layout params during inflation, because the inflater is always
   * told not to attach. Attachment is done separately below. Passing attachToParent true with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  @SuppressLint("Inflate")
  public static ItemMyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_comment, parent, false);
    // The root is attached before bind runs. If bind then throws for a missing id, the root has
    // already been added to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one inflated here. The root
   * itself must still be a LinearLayout because of the cast at the end.
   */
  @NonNull
  public static ItemMyCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // break missingId leaves this block with id still holding the last id tried. The only other
    // exit is the return at the block's end, reached after every lookup succeeds.
    missingId: {
      // Lookups follow the constructor's parameter order. After the first null, later ids are
      // never searched, so only one missing view is reported even when several are absent.
      id = R.id.cb_delete;
      CheckBox cbDelete = rootView.findViewById(id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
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

      // For example, if layer_content is absent: cb_delete through jz_video have been found, id
      // now holds R.id.layer_content, and the message names layer_content even if txt_title is
      // also missing.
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

      id = R.id.layer_txt;
      LinearLayout layerTxt = rootView.findViewById(id);
      if (layerTxt == null) {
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

      id = R.id.txt_comment_content;
      TextView txtCommentContent = rootView.findViewById(id);
      if (txtCommentContent == null) {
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

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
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

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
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

      // This cast runs only after every child is found. A layout whose root is not a LinearLayout
      // therefore fails here with ClassCastException, not with the missing-id message.
      return new ItemMyCommentBinding((LinearLayout) rootView, cbDelete, ivAvatar, ivTop, ivTop1,
          ivTop2, ivTop3, jzVideo, layerContent, layerImg, layerTxt, layerVideo, txtComment,
          txtCommentContent, txtHot, txtLike, txtName, txtNewsTime, txtSource, txtTime, txtTitle,
          txtVideoPlayCount, txtVideoSource, txtVideoTime, txtVideoTitle);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the view as the layout declares it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
