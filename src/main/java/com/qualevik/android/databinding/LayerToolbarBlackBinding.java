/*
 * Binds the layer_toolbar_black layout: a RelativeLayout root with a back ImageView and left,
 * right and title TextViews. inflate delegates to bind, and bind resolves each child in order
 * before building the instance. The only difference from LayerToolbarBinding in this code is the
 * extra txtLeft field, which is required too, so a layout without txt_left fails to bind.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class LayerToolbarBlackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout layerToolbar;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTitle;

  private LayerToolbarBlackBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout layerToolbar, @NonNull TextView txtLeft,
      @NonNull TextView txtRight, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layerToolbar = layerToolbar;
    this.txtLeft = txtLeft;
    this.txtRight = txtRight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerToolbarBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerToolbarBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned by inflate because attachToRoot is false; addView then
    // attaches it when asked, so both paths end in bind with the same view.
    View root = inflater.inflate(R.layout.layer_toolbar_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerToolbarBlackBinding bind(@NonNull View rootView) {
    int id;
    // Four IDs are checked in the order iv_back, txt_left, txt_right, txt_title; when several are
    // missing only the earliest in that order is reported, since the block exits on the first
    // failure.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The root view itself is the toolbar layout
      RelativeLayout layerToolbar = (RelativeLayout) rootView;

      id = R.id.txt_left;
      TextView txtLeft = rootView.findViewById(id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.txt_right;
      TextView txtRight = rootView.findViewById(id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new LayerToolbarBlackBinding((RelativeLayout) rootView, ivBack, layerToolbar, txtLeft,
          txtRight, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
