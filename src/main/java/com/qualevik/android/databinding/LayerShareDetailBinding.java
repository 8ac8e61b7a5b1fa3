/*
 * Binds the layer_share_detail layout to typed fields: a RelativeLayout root holding two included
 * sublayouts, each wrapped in its own binding. Callers either inflate, which builds the view tree
 * and then delegates to bind, or call bind on an existing tree. bind locates each sublayout by ID
 * and throws as soon as one is absent.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class LayerShareDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LayerShareBottomBinding layerBottom;

  @NonNull
  public final LayerShareDetailContentBinding layerTop;

  private LayerShareDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerShareBottomBinding layerBottom,
      @NonNull LayerShareDetailContentBinding layerTop) {
    this.rootView = rootView;
    this.layerBottom = layerBottom;
    this.layerTop = layerTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerShareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerShareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching, so root is always the layout's own top view; attaching happens below only when
    // requested.
    View root = inflater.inflate(R.layout.layer_share_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerShareDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it holds the first ID not found; for
    // example, if layer_bottom is found but layer_top is missing, the exception names layer_top.
    missingId: {
      id = R.id.layer_bottom;
      View layerBottom = rootView.findViewById(id);
      if (layerBottom == null) {
        break missingId;
      }
      LayerShareBottomBinding binding_layerBottom = LayerShareBottomBinding.bind(layerBottom);

      id = R.id.layer_top;
      View layerTop = rootView.findViewById(id);
      if (layerTop == null) {
        break missingId;
      }
      LayerShareDetailContentBinding binding_layerTop = LayerShareDetailContentBinding.bind(layerTop);

      return new LayerShareDetailBinding((RelativeLayout) rootView, binding_layerBottom,
          binding_layerTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
