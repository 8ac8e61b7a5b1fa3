/*
 * Holds direct references to the six views of the item_comment layout, a LinearLayout-rooted row
 * with an avatar and five text views. The inflate overloads create the view tree and pass its root
 * to bind. bind looks up each id in turn and builds the binding only when every view is present;
 * otherwise it throws, naming the first id it could not find.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtReply;

  @NonNull
  public final TextView txtTime;

  /**
   * Reached only through bind, which has already checked that each argument is non-null.
   */
  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull TextView txtContent, @NonNull TextView txtLike, @NonNull TextView txtName,
      @NonNull TextView txtReply, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.txtContent = txtContent;
    this.txtLike = txtLike;
    this.txtName = txtName;
    this.txtReply = txtReply;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added by hand below, and
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The lookup order decides which id is reported: if iv_avatar and txt_time were both absent,
      // the exception names iv_avatar.
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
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

      id = R.id.txt_reply;
      TextView txtReply = rootView.findViewById(id);
      if (txtReply == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all ids were found.
      return new ItemCommentBinding((LinearLayout) rootView, ivAvatar, txtContent, txtLike, txtName,
          txtReply, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
