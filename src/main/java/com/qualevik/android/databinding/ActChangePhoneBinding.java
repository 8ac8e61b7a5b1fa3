/*
 * Binds the act_change_phone layout, whose root must be a RelativeLayout, to typed fields for its
 * text inputs, next button, two LinearLayout sections and send-code labels. inflate builds the
 * view tree and delegates to bind. bind resolves every id, wraps the included toolbar in
 * LayerToolbarBlackBinding and passes everything to the private constructor. A missing id stops
 * bind with an exception naming that id, so no instance exists with an unset field.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.qualevik.android.widget.ShadowBtn;

public final class ActChangePhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowBtn btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etCodeBind;

  @NonNull
  public final EditText etNewPhone;

  @NonNull
  public final LinearLayout layerNew;

  /**
   * Typed wrapper around the included toolbar, so its children are reached through this field
   * instead of being looked up again.
   */
  @NonNull
  public final LayerToolbarBlackBinding layerToolbara;

  @NonNull
  public final LinearLayout layerVerify;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSendSmsCode;

  @NonNull
  public final TextView txtSendSmsCodeBind;

  /**
   * Only bind calls this, after null-checking every view, so the constructor just stores
   * references.
   */
  private ActChangePhoneBinding(@NonNull RelativeLayout rootView, @NonNull ShadowBtn btnNext,
      @NonNull EditText etCode, @NonNull EditText etCodeBind, @NonNull EditText etNewPhone,
      @NonNull LinearLayout layerNew, @NonNull LayerToolbarBlackBinding layerToolbara,
      @NonNull LinearLayout layerVerify, @NonNull TextView txtPhone, @NonNull TextView txtSendSmsCode,
      @NonNull TextView txtSendSmsCodeBind) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etCodeBind = etCodeBind;
    this.etNewPhone = etNewPhone;
    this.layerNew = layerNew;
    this.layerToolbara = layerToolbara;
    this.layerVerify = layerVerify;
    this.txtPhone = txtPhone;
    this.txtSendSmsCode = txtSendSmsCode;
    this.txtSendSmsCodeBind = txtSendSmsCodeBind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false and then added by hand, so bind always
   * receives the layout root and not the parent. A true flag with a null parent fails at addView.
   */
  @NonNull
  public static ActChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable always holds the id of the most recent lookup. Breaking out of the labelled
   * block on the first null therefore leaves the offending id for the error message.
   */
  @NonNull
  public static ActChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      ShadowBtn btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_code_bind;
      EditText etCodeBind = rootView.findViewById(id);
      if (etCodeBind == null) {
        break missingId;
      }

      id = R.id.et_new_phone;
      EditText etNewPhone = rootView.findViewById(id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.layer_new;
      LinearLayout layerNew = rootView.findViewById(id);
      if (layerNew == null) {
        break missingId;
      }

      id = R.id.layer_toolbara;
      // The include is first found as a plain View, because only its id is known here.
      // LayerToolbarBlackBinding.bind then resolves its children.
      View layerToolbar = rootView.findViewById(id);
      if (layerToolbar == null) {
        break missingId;
      }
      LayerToolbarBlackBinding binding_layerToolbar = LayerToolbarBlackBinding.bind(layerToolbar);

      id = R.id.layer_verify;
      LinearLayout layerVerify = rootView.findViewById(id);
      if (layerVerify == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_send_sms_code;
      TextView txtSendSmsCode = rootView.findViewById(id);
      if (txtSendSmsCode == null) {
        break missingId;
      }

      id = R.id.txt_send_sms_code_bind;
      TextView txtSendSmsCodeBind = rootView.findViewById(id);
      if (txtSendSmsCodeBind == null) {
        break missingId;
      }

      // Reached only when all ten lookups passed. Casting throws ClassCastException if the given
      // root is not a RelativeLayout.
      return new ActChangePhoneBinding((RelativeLayout) rootView, btnNext, etCode, etCodeBind,
          etNewPhone, layerNew, binding_layerToolbar, layerVerify, txtPhone, txtSendSmsCode,
          txtSendSmsCodeBind);
    }
    // getResourceName turns the int id left by the failed lookup into a readable name. For
    // example, a missing et_code_bind gives a message ending in that entry's name, even though the
    // earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
