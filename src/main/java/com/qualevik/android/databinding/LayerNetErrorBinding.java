/*
 * Binds the layer_net_error layout, a FrameLayout root holding a ShadowBtn with ID
 * txt_btn_refresh. The inflate overloads inflate the layout and pass the root to bind. bind casts
 * the root, then looks up the single child, and throws with that child's resource name if it is
 * absent.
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
import com.qualevik.android.widget.ShadowBtn;

public final class LayerNetErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed under a second field.
   */
  @NonNull
  public final FrameLayout layerNetError;

  @NonNull
  public final ShadowBtn txtBtnRefresh;

  private LayerNetErrorBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layerNetError, @NonNull ShadowBtn txtBtnRefresh) {
    this.rootView = rootView;
    this.layerNetError = layerNetError;
    this.txtBtnRefresh = txtBtnRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerNetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerNetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false at inflation so that addView alone does it; parent still gives layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layer_net_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerNetErrorBinding bind(@NonNull View rootView) {
    // The root itself is the error layer; only the refresh button is looked up.
    FrameLayout layerNetError = (FrameLayout) rootView;

    // The root cast above runs before this block, so a root that is not a FrameLayout throws
    // ClassCastException before any lookup.
    int id;
    missingId: {
      id = R.id.txt_btn_refresh;
      ShadowBtn txtBtnRefresh = rootView.findViewById(id);
      if (txtBtnRefresh == null) {
        break missingId;
      }

      // Reached only when txt_btn_refresh was found; both the root and layerNetError get the same
      // FrameLayout.
      return new LayerNetErrorBinding((FrameLayout) rootView, layerNetError, txtBtnRefresh);
    }
    // The only path here is the failed txt_btn_refresh lookup, so the message always names that
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
