/*
 * Binds the act_login layout to typed final fields so callers can reach its views without repeated
 * findViewById calls. Both inflate overloads build the view tree and pass its root to bind, which
 * looks up eighteen child ids in a fixed order. The private constructor is called only after every
 * lookup has returned a view. A binding is therefore either complete or not created at all: a
 * missing id ends in an exception naming it, and a root of the wrong class ends in a
 * ClassCastException.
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

public final class ActLoginBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed from View to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as ShadowBtn, so the generic findViewById result in bind is cast on assignment. A
   * view of another class under this id fails with ClassCastException, not with the missing-view
   * message.
   */
  @NonNull
  public final ShadowBtn btnLogin;

  @NonNull
  public final CheckBox cbShowCode;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWx;

  @NonNull
  public final FrameLayout layerCodeWrapper;

  @NonNull
  public final FrameLayout layerTop;

  @NonNull
  public final TextView txtLoginForget;

  @NonNull
  public final TextView txtLoginWay;

  @NonNull
  public final TextView txtOtherWay;

  @NonNull
  public final TextView txtPri;

  @NonNull
  public final TextView txtPro;

  @NonNull
  public final TextView txtRegister;

  @NonNull
  public final TextView txtSendSmsCode;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind, which passes a looked-up, non-null view for every
   * parameter.
   */
  private ActLoginBinding(@NonNull RelativeLayout rootView, @NonNull ShadowBtn btnLogin,
      @NonNull CheckBox cbShowCode, @NonNull EditText edCode, @NonNull EditText edPhone,
      @NonNull EditText edPwd, @NonNull ImageView ivBack, @NonNull ImageView ivWx,
      @NonNull FrameLayout layerCodeWrapper, @NonNull FrameLayout layerTop,
      @NonNull TextView txtLoginForget, @NonNull TextView txtLoginWay, @NonNull TextView txtOtherWay,
      @NonNull TextView txtPri, @NonNull TextView txtPro, @NonNull TextView txtRegister,
      @NonNull TextView txtSendSmsCode, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbShowCode = cbShowCode;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.edPwd = edPwd;
    this.ivBack = ivBack;
    this.ivWx = ivWx;
    this.layerCodeWrapper = layerCodeWrapper;
    this.layerTop = layerTop;
    this.txtLoginForget = txtLoginForget;
    this.txtLoginWay = txtLoginWay;
    this.txtOtherWay = txtOtherWay;
    this.txtPri = txtPri;
    this.txtPro = txtPro;
    this.txtRegister = txtRegister;
    this.txtSendSmsCode = txtSendSmsCode;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the new tree has no parent, and the caller must add
   * getRoot() to a parent or window itself.
   */
  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from it, while false
    // defers the actual adding to the step below.
    View root = inflater.inflate(R.layout.act_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block gives one exit for every failed lookup. Each break skips the constructor
    // and lands on the error path with id left at the id that failed.
    missingId: {
      // id is reassigned just before each lookup so that, at any break, it names the view that was
      // being sought.
      id = R.id.btn_login;
      ShadowBtn btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_show_code;
      CheckBox cbShowCode = rootView.findViewById(id);
      if (cbShowCode == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = rootView.findViewById(id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ed_phone;
      EditText edPhone = rootView.findViewById(id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.ed_pwd;
      EditText edPwd = rootView.findViewById(id);
      if (edPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wx;
      ImageView ivWx = rootView.findViewById(id);
      if (ivWx == null) {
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

      id = R.id.txt_login_forget;
      TextView txtLoginForget = rootView.findViewById(id);
      if (txtLoginForget == null) {
        break missingId;
      }

      id = R.id.txt_login_way;
      TextView txtLoginWay = rootView.findViewById(id);
      if (txtLoginWay == null) {
        break missingId;
      }

      id = R.id.txt_other_way;
      TextView txtOtherWay = rootView.findViewById(id);
      if (txtOtherWay == null) {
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
      TextView txtRegister = rootView.findViewById(id);
      if (txtRegister == null) {
        break missingId;
      }

      id = R.id.txt_send_sms_code;
      TextView txtSendSmsCode = rootView.findViewById(id);
      if (txtSendSmsCode == null) {
        break missingId;
      }

      id = R.id.txt_sub_title;
      TextView txtSubTitle = rootView.findViewById(id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // RelativeLayout fails here after all eighteen lookups succeed.
      return new ActLoginBinding((RelativeLayout) rootView, btnLogin, cbShowCode, edCode, edPhone,
          edPwd, ivBack, ivWx, layerCodeWrapper, layerTop, txtLoginForget, txtLoginWay, txtOtherWay,
          txtPri, txtPro, txtRegister, txtSendSmsCode, txtSubTitle, txtTitle);
    }
    // Reached only through a break. For example, if btn_login through ed_phone are found but
    // ed_pwd is not, id equals R.id.ed_pwd, and getResourceName returns its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so a layout that lacks a view fails at bind time
    // with that name rather than later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
