/*
 * Binds the act_real_auth layout, whose root must be a RelativeLayout, to typed fields for one
 * ShadowBtn, two EditText inputs and the nested toolbar binding. Either inflate overload builds
 * the tree and passes it to bind. bind checks the four ids in order and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.qualevik.android.widget.ShadowBtn;

public final class ActRealAuthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowBtn btnAuth;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etName;

  /**
   * This field holds a LayerToolbarBlackBinding built over the included view, not the view itself.
   */
  @NonNull
  public final LayerToolbarBlackBinding layerToolbara;

  private ActRealAuthBinding(@NonNull RelativeLayout rootView, @NonNull ShadowBtn btnAuth,
      @NonNull EditText etId, @NonNull EditText etName,
      @NonNull LayerToolbarBlackBinding layerToolbara) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.etId = etId;
    this.etName = etName;
    this.layerToolbara = layerToolbara;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRealAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRealAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned View as the inflated root. Attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_real_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRealAuthBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // id is set before each lookup. If et_name is missing, the third lookup breaks and leaves id
    // as R.id.et_name for the message.
    missingId: {
      id = R.id.btn_auth;
      ShadowBtn btnAuth = rootView.findViewById(id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layer_toolbara;
      View layerToolbara = rootView.findViewById(id);
      if (layerToolbara == null) {
        break missingId;
      }
      // This runs only after the null check, so a missing include is reported by the
      // layer_toolbara id.
      LayerToolbarBlackBinding binding_layerToolbara = LayerToolbarBlackBinding.bind(layerToolbara);

      // The cast fails with ClassCastException if the root passed in is not a RelativeLayout.
      return new ActRealAuthBinding((RelativeLayout) rootView, btnAuth, etId, etName,
          binding_layerToolbara);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
