/*
 * Binds the act_register layout, whose root must be a RelativeLayout, to sixteen typed view
 * fields: three CheckBoxes, five EditTexts, an ImageView, two FrameLayouts, four TextViews and a
 * ShadowBtn. No nested binding is involved; every field is a view found directly by id. Both
 * inflate overloads build the tree and pass it to bind. bind checks the ids in a fixed order and
 * throws a NullPointerException naming the first one absent.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.qualevik.android.widget.ShadowBtn;

public final class ActRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbShowCode;

  @NonNull
  public final CheckBox cbShowPwd1;

  @NonNull
  public final CheckBox cbShowPwd2;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edInviteCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edPwd1;

  @NonNull
  public final EditText edPwd2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layerCodeWrapper;

  @NonNull
  public final FrameLayout layerTop;

  @NonNull
  public final TextView txtPri;

  @NonNull
  public final TextView txtPro;

  /**
   * Despite the txt prefix, this field is typed as ShadowBtn, not TextView. bind assigns
   * findViewById's result to that type, so the view with id txt_register must be one.
   */
  @NonNull
  public final ShadowBtn txtRegister;

  @NonNull
  public final TextView txtSendSmsCode;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private, so instances come only from bind once all sixteen lookups are
   * non-null. The parameter order must match the call at the end of bind.
   */
  private ActRegisterBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbShowCode,
      @NonNull CheckBox cbShowPwd1, @NonNull CheckBox cbShowPwd2, @NonNull EditText edCode,
      @NonNull EditText edInviteCode, @NonNull EditText edPhone, @NonNull EditText edPwd1,
      @NonNull EditText edPwd2, @NonNull ImageView ivBack, @NonNull FrameLayout layerCodeWrapper,
      @NonNull FrameLayout layerTop, @NonNull TextView txtPri, @NonNull TextView txtPro,
      @NonNull ShadowBtn txtRegister, @NonNull TextView txtSendSmsCode,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cbShowCode = cbShowCode;
    this.cbShowPwd1 = cbShowPwd1;
    this.cbShowPwd2 = cbShowPwd2;
    this.edCode = edCode;
    this.edInviteCode = edInviteCode;
    this.edPhone = edPhone;
    this.edPwd1 = edPwd1;
    this.edPwd2 = edPwd2;
    this.ivBack = ivBack;
    this.layerCodeWrapper = layerCodeWrapper;
    this.layerTop = layerTop;
    this.txtPri = txtPri;
    this.txtPro = txtPro;
    this.txtRegister = txtRegister;
    this.txtSendSmsCode = txtSendSmsCode;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is inflated without container layout parameters and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. Attaching happens afterwards with
    // addView, so a null parent combined with attachToParent true fails there.
    View root = inflater.inflate(R.layout.act_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // The ids are not spelled uniformly. The password inputs use ed_pwd_1 and ed_pwd_2, while the
    // checkboxes use cb_show_pwd1 and cb_show_pwd2, so the layout must keep these exact spellings.
    // id is set before each lookup: if ed_pwd_2 is missing, the first seven succeed and the eighth
    // breaks with id equal to R.id.ed_pwd_2.
    missingId: {
      id = R.id.cb_show_code;
      CheckBox cbShowCode = rootView.findViewById(id);
      if (cbShowCode == null) {
        break missingId;
      }

      id = R.id.cb_show_pwd1;
      CheckBox cbShowPwd1 = rootView.findViewById(id);
      if (cbShowPwd1 == null) {
        break missingId;
      }

      id = R.id.cb_show_pwd2;
      CheckBox cbShowPwd2 = rootView.findViewById(id);
      if (cbShowPwd2 == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_invite_code;
      EditText edInviteCode = rootView.findViewById(id);
      if (edInviteCode == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_pwd_1;
      EditText edPwd1 = rootView.findViewById(id);
      if (edPwd1 == null) {
        break missingId;
      }

      id = R.id.ed_pwd_2;
      EditText edPwd2 = rootView.findViewById(id);
      if (edPwd2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_code_wrapper;
      FrameLayout layerCodeWrapper = rootView.findViewById(id);
      if (layerCodeWrapper == null) {
        break missingId;
      }

      id = R.id.layer_top;
      FrameLayout layerTop = rootView.findViewById(id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.txt_pri;
      TextView txtPri = rootView.findViewById(id);
      if (txtPri == null) {
        break missingId;
      }

      id = R.id.txt_pro;
      TextView txtPro = rootView.findViewById(id);
      if (txtPro == null) {
        break missingId;
      }

      id = R.id.txt_register;
      ShadowBtn txtRegister = rootView.findViewById(id);
      if (txtRegister == null) {
        break missingId;
      }

      id = R.id.txt_send_sms_code;
      TextView txtSendSmsCode = rootView.findViewById(id);
      if (txtSendSmsCode == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout is the last check. A root of another type throws
      // ClassCastException even though every child lookup has succeeded.
      return new ActRegisterBinding((RelativeLayout) rootView, cbShowCode, cbShowPwd1, cbShowPwd2,
          edCode, edInviteCode, edPhone, edPwd1, edPwd2, ivBack, layerCodeWrapper, layerTop,
          txtPri, txtPro, txtRegister, txtSendSmsCode, txtTitle);
    }
    // This line is reached only by a break. getResourceName converts the failing numeric id into
    // its package:id/entry form, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id is reported. Several missing views are revealed one at a time
    // across successive runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
