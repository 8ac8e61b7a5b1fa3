/*
 * Binds the layer_share_bottom layout, a LinearLayout root, to three LinearLayouts (layer_save,
 * layer_share_circle, layer_share_wechat) and one TextView (txt_cancel). The inflate overloads
 * inflate the layout and delegate to bind. bind checks the four children in that order and returns
 * a binding only when every one is found. Otherwise it throws, naming the first absent child. The
 * fields are public final, set once in the private constructor.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class LayerShareBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layerSave;

  @NonNull
  public final LinearLayout layerShareCircle;

  @NonNull
  public final LinearLayout layerShareWechat;

  @NonNull
  public final TextView txtCancel;

  private LayerShareBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layerSave, @NonNull LinearLayout layerShareCircle,
      @NonNull LinearLayout layerShareWechat, @NonNull TextView txtCancel) {
    this.rootView = rootView;
    this.layerSave = layerSave;
    this.layerShareCircle = layerShareCircle;
    this.layerShareWechat = layerShareWechat;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so parent only determines layout params; addView
    // attaches when requested and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.layer_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerShareBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block leads only to the exception; passing every check reaches
    // the return instead.
    missingId: {
      id = R.id.layer_save;
      LinearLayout layerSave = rootView.findViewById(id);
      if (layerSave == null) {
        break missingId;
      }

      id = R.id.layer_share_circle;
      LinearLayout layerShareCircle = rootView.findViewById(id);
      if (layerShareCircle == null) {
        break missingId;
      }

      id = R.id.layer_share_wechat;
      LinearLayout layerShareWechat = rootView.findViewById(id);
      if (layerShareWechat == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException for any other root
      // type.
      return new LayerShareBottomBinding((LinearLayout) rootView, layerSave, layerShareCircle,
          layerShareWechat, txtCancel);
    }
    // id is left at the failed lookup: with layer_save and layer_share_circle found but
    // layer_share_wechat missing, the message names layer_share_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
