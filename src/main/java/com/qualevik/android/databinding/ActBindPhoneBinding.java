/*
 * Typed holder for the views of the phone-binding layout, whose root is a RelativeLayout. inflate
 * builds the layout from act_bind_phone and passes it to bind. bind resolves ten children by ID in
 * declaration order and throws a NullPointerException naming the first one absent. There is no
 * nested binding here; every field is a widget taken straight from the tree.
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

public final class ActBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbShowCode;

  @NonNull
  public final EditText edCode;

  @NonNull
  public final EditText edInviteCode;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final FrameLayout layerCodeWrapper;

  @NonNull
  public final FrameLayout layerTop;

  /**
   * Declared as a ShadowBtn, so the view under txt_bind_now must be that type or assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ShadowBtn txtBindNow;

  @NonNull
  public final TextView txtSendSmsCode;

  @NonNull
  public final TextView txtTitle;

  private ActBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbShowCode,
      @NonNull EditText edCode, @NonNull EditText edInviteCode, @NonNull EditText edPhone,
      @NonNull ImageView ivBack, @NonNull FrameLayout layerCodeWrapper,
      @NonNull FrameLayout layerTop, @NonNull ShadowBtn txtBindNow,
      @NonNull TextView txtSendSmsCode, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.cbShowCode = cbShowCode;
    this.edCode = edCode;
    this.edInviteCode = edInviteCode;
    this.edPhone = edPhone;
    this.ivBack = ivBack;
    this.layerCodeWrapper = layerCodeWrapper;
    this.layerTop = layerTop;
    this.txtBindNow = txtBindNow;
    this.txtSendSmsCode = txtSendSmsCode;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root without LayoutParams until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached here so inflate returns the layout root; attaching is done separately just
    // below.
    View root = inflater.inflate(R.layout.act_bind_phone, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBindPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cb_show_code;
      // Order matters only for reporting: if cb_show_code and ed_phone are both absent, the
      // message names cb_show_code.
      CheckBox cbShowCode = rootView.findViewById(id);
      if (cbShowCode == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layer_code_wrapper;
      // Both wrappers are looked up as FrameLayout, so a different container type under these IDs
      // fails on assignment.
      FrameLayout layerCodeWrapper = rootView.findViewById(id);
      if (layerCodeWrapper == null) {
        break missingId;
      }

      id = R.id.layer_top;
      FrameLayout layerTop = rootView.findViewById(id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.txt_bind_now;
      ShadowBtn txtBindNow = rootView.findViewById(id);
      if (txtBindNow == null) {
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

      // The passed view itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActBindPhoneBinding((RelativeLayout) rootView, cbShowCode, edCode, edInviteCode,
          edPhone, ivBack, layerCodeWrapper, layerTop, txtBindNow, txtSendSmsCode, txtTitle);
    }
    // Reached only by a break, so id still holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
