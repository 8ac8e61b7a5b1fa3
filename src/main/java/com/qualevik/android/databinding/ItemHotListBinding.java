/*
 * Provides typed references to the eight views of the item_hot_list layout, whose root is a
 * RelativeLayout. The one-argument inflate delegates to the three-argument one, which inflates
 * without attaching, optionally adds the root to parent, and then calls bind. bind searches the
 * tree for each required id in declaration order. It either returns a fully populated binding or
 * throws a NullPointerException carrying the resource name of the first id it could not find.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ItemHotListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTendency;

  @NonNull
  public final LinearLayout layerTendency;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtHot;

  @NonNull
  public final TextView txtLike;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind is the only caller and passes references it has already null-checked.
   */
  private ItemHotListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivTendency,
      @NonNull LinearLayout layerTendency, @NonNull TextView txtComment, @NonNull TextView txtHot,
      @NonNull TextView txtLike, @NonNull TextView txtNumber, @NonNull TextView txtState,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivTendency = ivTendency;
    this.layerTendency = layerTendency;
    this.txtComment = txtComment;
    this.txtHot = txtHot;
    this.txtLike = txtLike;
    this.txtNumber = txtNumber;
    this.txtState = txtState;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout parameters; attaching is done separately, so bind
    // always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.item_hot_list, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_tendency;
      ImageView ivTendency = rootView.findViewById(id);
      if (ivTendency == null) {
        break missingId;
      }

      id = R.id.layer_tendency;
      LinearLayout layerTendency = rootView.findViewById(id);
      if (layerTendency == null) {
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

      id = R.id.txt_number;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txt_state;
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      // txt_title is the last check: a layout missing only txt_title passes seven lookups before
      // failing here.
      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemHotListBinding((RelativeLayout) rootView, ivTendency, layerTendency,
          txtComment, txtHot, txtLike, txtNumber, txtState, txtTitle);
    }
    // getResourceName turns the int id into a readable name for the message, such as one ending in
    // id/txt_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
