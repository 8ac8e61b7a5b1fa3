/*
 * Gives typed access to the act_invite_pic layout. Its RelativeLayout root holds a
 * ConstraintLayout with its Guideline, several images, linear layout groups, an invite-code
 * TextView and an included toolbar. The inflate methods create the layout and forward its root to
 * bind. bind checks thirteen ids in a fixed order, wraps the include in a
 * LayerToolbarBlackBinding, and only then calls the private constructor. A missing id ends the
 * checks and is reported by resource name in a NullPointerException.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ActInvitePicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Guideline is a View from the ConstraintLayout library, so it is found by id like any other
   * child.
   */
  @NonNull
  public final Guideline glTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWechatCircle;

  @NonNull
  public final LinearLayout layerBottom;

  @NonNull
  public final LinearLayout layerSave;

  /**
   * Named like the toolbar field of ActInviteBinding but typed as LayerToolbarBlackBinding, which
   * is built from the included view with id layer_toolbara.
   */
  @NonNull
  public final LayerToolbarBlackBinding layerToolbara;

  @NonNull
  public final ConstraintLayout layerTop;

  @NonNull
  public final LinearLayout layerWechat;

  @NonNull
  public final LinearLayout layerWechatCircle;

  @NonNull
  public final TextView txtInviteCode;

  /**
   * Every field is set once here and never reassigned. The argument list in bind must keep this
   * order, because the five ImageView and four LinearLayout parameters could be swapped without a
   * compile error.
   */
  private ActInvitePicBinding(@NonNull RelativeLayout rootView, @NonNull Guideline glTop,
      @NonNull ImageView ivBg, @NonNull ImageView ivDownload, @NonNull ImageView ivQr,
      @NonNull ImageView ivWechat, @NonNull ImageView ivWechatCircle,
      @NonNull LinearLayout layerBottom, @NonNull LinearLayout layerSave,
      @NonNull LayerToolbarBlackBinding layerToolbara, @NonNull ConstraintLayout layerTop,
      @NonNull LinearLayout layerWechat, @NonNull LinearLayout layerWechatCircle,
      @NonNull TextView txtInviteCode) {
    this.rootView = rootView;
    this.glTop = glTop;
    this.ivBg = ivBg;
    this.ivDownload = ivDownload;
    this.ivQr = ivQr;
    this.ivWechat = ivWechat;
    this.ivWechatCircle = ivWechatCircle;
    this.layerBottom = layerBottom;
    this.layerSave = layerSave;
    this.layerToolbara = layerToolbara;
    this.layerTop = layerTop;
    this.layerWechat = layerWechat;
    this.layerWechatCircle = layerWechatCircle;
    this.txtInviteCode = txtInviteCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInvitePicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvitePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the RelativeLayout root for bind.
    // addView then attaches it when attachToParent is true, which fails if parent is null.
    View root = inflater.inflate(R.layout.act_invite_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInvitePicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check jumps past the return to the error path, leaving id at the value that
    // failed.
    missingId: {
      id = R.id.gl_top;
      // Each result is cast to its declared type when assigned, so an id that belongs to a view of
      // another class throws ClassCastException instead of reaching the null check.
      Guideline glTop = rootView.findViewById(id);
      if (glTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = rootView.findViewById(id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_wechat_circle;
      ImageView ivWechatCircle = rootView.findViewById(id);
      if (ivWechatCircle == null) {
        break missingId;
      }

      id = R.id.layer_bottom;
      LinearLayout layerBottom = rootView.findViewById(id);
      if (layerBottom == null) {
        break missingId;
      }

      id = R.id.layer_save;
      LinearLayout layerSave = rootView.findViewById(id);
      if (layerSave == null) {
        break missingId;
      }

      id = R.id.layer_toolbara;
      View layerToolbara = rootView.findViewById(id);
      if (layerToolbara == null) {
        break missingId;
      }
      LayerToolbarBlackBinding binding_layerToolbara = LayerToolbarBlackBinding.bind(layerToolbara);

      id = R.id.layer_top;
      ConstraintLayout layerTop = rootView.findViewById(id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.layer_wechat;
      LinearLayout layerWechat = rootView.findViewById(id);
      if (layerWechat == null) {
        break missingId;
      }

      id = R.id.layer_wechat_circle;
      LinearLayout layerWechatCircle = rootView.findViewById(id);
      if (layerWechatCircle == null) {
        break missingId;
      }

      id = R.id.txt_invite_code;
      TextView txtInviteCode = rootView.findViewById(id);
      if (txtInviteCode == null) {
        break missingId;
      }

      // Runs only after all thirteen checks have passed; the cast to RelativeLayout is the one
      // requirement on rootView's own class.
      return new ActInvitePicBinding((RelativeLayout) rootView, glTop, ivBg, ivDownload, ivQr,
          ivWechat, ivWechatCircle, layerBottom, layerSave, binding_layerToolbara, layerTop,
          layerWechat, layerWechatCircle, txtInviteCode);
    }
    // Example: if iv_qr is missing, gl_top, iv_bg and iv_download are found first, the break
    // leaves id as R.id.iv_qr, and the message names iv_qr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
