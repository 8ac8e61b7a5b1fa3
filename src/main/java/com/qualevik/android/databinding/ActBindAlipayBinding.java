/*
 * Typed holder for the views of the Alipay-binding layout, whose root is a RelativeLayout. inflate
 * builds the layout and passes it to bind. bind resolves fourteen children by ID in declaration
 * order, stopping at the first absent one and throwing a NullPointerException with its resource
 * name. One child, the included toolbar, is stored as a LayerToolbarBlackBinding instead of a
 * view. The other children are typed widgets callers use directly.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.qualevik.android.widget.ShadowBtn;

public final class ActBindAlipayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view under btn_bind must be a ShadowBtn; findViewById's generic result is cast on
   * assignment, so another type fails with ClassCastException.
   */
  @NonNull
  public final ShadowBtn btnBind;

  @NonNull
  public final EditText etAliAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivDividerPhone;

  @NonNull
  public final RelativeLayout layerCode;

  @NonNull
  public final LinearLayout layerPhone;

  /**
   * A nested binding, not a view, wrapping the toolbar found under layer_toolbara.
   */
  @NonNull
  public final LayerToolbarBlackBinding layerToolbara;

  @NonNull
  public final TextView txtCode;

  @NonNull
  public final TextView txtGetSmsCode;

  @NonNull
  public final TextView txtIdNo;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtTip;

  private ActBindAlipayBinding(@NonNull RelativeLayout rootView, @NonNull ShadowBtn btnBind,
      @NonNull EditText etAliAccount, @NonNull EditText etCode, @NonNull ImageView ivCode,
      @NonNull ImageView ivDividerPhone, @NonNull RelativeLayout layerCode,
      @NonNull LinearLayout layerPhone, @NonNull LayerToolbarBlackBinding layerToolbara,
      @NonNull TextView txtCode, @NonNull TextView txtGetSmsCode, @NonNull TextView txtIdNo,
      @NonNull TextView txtName, @NonNull TextView txtPhone, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.etAliAccount = etAliAccount;
    this.etCode = etCode;
    this.ivCode = ivCode;
    this.ivDividerPhone = ivDividerPhone;
    this.layerCode = layerCode;
    this.layerPhone = layerPhone;
    this.layerToolbara = layerToolbara;
    this.txtCode = txtCode;
    this.txtGetSmsCode = txtGetSmsCode;
    this.txtIdNo = txtIdNo;
    this.txtName = txtName;
    this.txtPhone = txtPhone;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindAlipayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams until a container adds
    // the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindAlipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so inflate returns the layout root itself; attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.act_bind_alipay, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindAlipayBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_bind;
      // Lookups run in this fixed order, so if both btn_bind and et_code are absent the exception
      // names btn_bind.
      ShadowBtn btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.et_ali_account;
      EditText etAliAccount = rootView.findViewById(id);
      if (etAliAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_divider_phone;
      ImageView ivDividerPhone = rootView.findViewById(id);
      if (ivDividerPhone == null) {
        break missingId;
      }

      id = R.id.layer_code;
      RelativeLayout layerCode = rootView.findViewById(id);
      if (layerCode == null) {
        break missingId;
      }

      id = R.id.layer_phone;
      LinearLayout layerPhone = rootView.findViewById(id);
      if (layerPhone == null) {
        break missingId;
      }

      id = R.id.layer_toolbara;
      View layerToolbara = rootView.findViewById(id);
      if (layerToolbara == null) {
        break missingId;
      }
      // Wrapped as soon as it is found; the remaining IDs are still checked afterwards.
      LayerToolbarBlackBinding binding_layerToolbara = LayerToolbarBlackBinding.bind(layerToolbara);

      id = R.id.txt_code;
      TextView txtCode = rootView.findViewById(id);
      if (txtCode == null) {
        break missingId;
      }

      id = R.id.txt_get_sms_code;
      TextView txtGetSmsCode = rootView.findViewById(id);
      if (txtGetSmsCode == null) {
        break missingId;
      }

      id = R.id.txt_id_no;
      TextView txtIdNo = rootView.findViewById(id);
      if (txtIdNo == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_phone;
      TextView txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      // The passed view itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActBindAlipayBinding((RelativeLayout) rootView, btnBind, etAliAccount, etCode,
          ivCode, ivDividerPhone, layerCode, layerPhone, binding_layerToolbara, txtCode,
          txtGetSmsCode, txtIdNo, txtName, txtPhone, txtTip);
    }
    // getResourceName returns the full package:type/name form, so the message identifies the exact
    // ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
