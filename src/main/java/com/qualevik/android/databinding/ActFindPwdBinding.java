/*
 * Gives typed, non-null access to the views of the act_find_pwd layout. Both inflate methods
 * inflate that layout and hand its root to bind, and a caller that already holds an inflated root
 * can call bind directly. bind finds every required child by id in one fixed order and builds the
 * instance only after all of them are found. The first missing id stops the search and is reported
 * by its resource name.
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

public final class ActFindPwdBinding implements ViewBinding {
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
  public final ShadowBtn txtDone;

  @NonNull
  public final TextView txtPri;

  @NonNull
  public final TextView txtPro;

  @NonNull
  public final TextView txtSendSmsCode;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameter order matches the argument list in bind's constructor call. There are three
   * CheckBox, four EditText and four TextView parameters, so swapping two of the same type would
   * still compile but would point a field at the wrong view.
   */
  private ActFindPwdBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbShowCode,
      @NonNull CheckBox cbShowPwd1, @NonNull CheckBox cbShowPwd2, @NonNull EditText edCode,
      @NonNull EditText edPhone, @NonNull EditText edPwd1, @NonNull EditText edPwd2,
      @NonNull ImageView ivBack, @NonNull FrameLayout layerCodeWrapper,
      @NonNull FrameLayout layerTop, @NonNull ShadowBtn txtDone, @NonNull TextView txtPri,
      @NonNull TextView txtPro, @NonNull TextView txtSendSmsCode, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cbShowCode = cbShowCode;
    this.cbShowPwd1 = cbShowPwd1;
    this.cbShowPwd2 = cbShowPwd2;
    this.edCode = edCode;
    this.edPhone = edPhone;
    this.edPwd1 = edPwd1;
    this.edPwd2 = edPwd2;
    this.ivBack = ivBack;
    this.layerCodeWrapper = layerCodeWrapper;
    this.layerTop = layerTop;
    this.txtDone = txtDone;
    this.txtPri = txtPri;
    this.txtPro = txtPro;
    this.txtSendSmsCode = txtSendSmsCode;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so layout_ attributes
    // on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFindPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root, which bind needs,
    // instead of the parent. A parent that is passed in still shapes the root's layout params, and
    // addView then attaches the root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.act_find_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFindPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path with id still holding
    // the id that failed; only a complete run reaches the return.
    missingId: {
      id = R.id.cb_show_code;
      // findViewById searches rootView and its descendants. Its result is cast to CheckBox, so a
      // view with this id but another class throws ClassCastException before the null check is
      // reached.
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

      id = R.id.txt_done;
      ShadowBtn txtDone = rootView.findViewById(id);
      if (txtDone == null) {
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

      // The cast requires rootView itself to be a RelativeLayout; a root of any other class throws
      // ClassCastException here even after every child was found.
      return new ActFindPwdBinding((RelativeLayout) rootView, cbShowCode, cbShowPwd1, cbShowPwd2,
          edCode, edPhone, edPwd1, edPwd2, ivBack, layerCodeWrapper, layerTop, txtDone, txtPri,
          txtPro, txtSendSmsCode, txtTitle);
    }
    // Example: if ed_phone is absent, the four earlier lookups succeed, id is R.id.ed_phone at the
    // break, and the message ends in a name like package:id/ed_phone. The ids after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
