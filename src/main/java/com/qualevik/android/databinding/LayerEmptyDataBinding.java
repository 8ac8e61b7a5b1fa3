/*
 * Binds the layer_empty_data layout, whose root FrameLayout is the only view it exposes, so bind
 * does no child lookups. The inflate overloads inflate the layout and pass the root to bind.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class LayerEmptyDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView; both references point to the layout root.
   */
  @NonNull
  public final FrameLayout layerEmptyData;

  private LayerEmptyDataBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layerEmptyData) {
    this.rootView = rootView;
    this.layerEmptyData = layerEmptyData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerEmptyDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerEmptyDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layer_empty_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerEmptyDataBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, and the binding would hold null fields;
    // the check fails instead, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root that is not a FrameLayout throws ClassCastException here.
    FrameLayout layerEmptyData = (FrameLayout) rootView;

    return new LayerEmptyDataBinding((FrameLayout) rootView, layerEmptyData);
  }
}
