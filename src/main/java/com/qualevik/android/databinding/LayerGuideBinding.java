/*
 * Binds the layer_guide layout, a LinearLayout root, to one ImageView and two TextViews. The
 * inflate overloads inflate the layout and delegate to bind, which requires iv_guide, txt_des and
 * txt_title, checked in that order. Only a root containing all three yields a binding; the first
 * absent one ends the lookups with an exception.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class LayerGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtTitle;

  private LayerGuideBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGuide,
      @NonNull TextView txtDes, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.txtDes = txtDes;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but a real parent gives the root layout params for parent; the
    // explicit addView then attaches, and it fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layer_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerGuideBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The break statements jump past the return to the error path, skipping any lookups still
    // left.
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.txt_des;
      TextView txtDes = rootView.findViewById(id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new LayerGuideBinding((LinearLayout) rootView, ivGuide, txtDes, txtTitle);
    }
    // id holds the failed lookup; for example, a missing txt_des after iv_guide was found leaves
    // R.id.txt_des for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
