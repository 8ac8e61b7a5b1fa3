/*
 * Typed holder for the views of the account-management layout, whose root is a LinearLayout.
 * inflate builds the layout and hands it to bind. bind looks up three children by ID in a fixed
 * order and throws a NullPointerException naming the first one absent. The nested toolbar is
 * wrapped in its own LayerToolbarBlackBinding rather than kept as a plain view.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ActAccountManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layerBindWx;

  @NonNull
  public final LayerToolbarBlackBinding layerToolbara;

  @NonNull
  public final TextView txtStatus;

  private ActAccountManageBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layerBindWx, @NonNull LayerToolbarBlackBinding layerToolbara,
      @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.layerBindWx = layerBindWx;
    this.layerToolbara = layerToolbara;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAccountManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes yield no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAccountManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent, when given, only supplies layout parameters; attaching is
    // done explicitly below. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_account_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAccountManageBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layer_bind_wx;
      RelativeLayout layerBindWx = rootView.findViewById(id);
      if (layerBindWx == null) {
        break missingId;
      }

      id = R.id.layer_toolbara;
      View layerToolbara = rootView.findViewById(id);
      if (layerToolbara == null) {
        break missingId;
      }
      // Only presence is checked here; the toolbar's own children are resolved by that binding's
      // bind.
      LayerToolbarBlackBinding binding_layerToolbara = LayerToolbarBlackBinding.bind(layerToolbara);

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      // The passed view itself must be a LinearLayout, or this cast throws ClassCastException.
      return new ActAccountManageBinding((LinearLayout) rootView, layerBindWx,
          binding_layerToolbara, txtStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
