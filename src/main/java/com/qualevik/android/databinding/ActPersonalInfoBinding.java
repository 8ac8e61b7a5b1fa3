/*
 * Gives typed access to the views of the act_personal_info layout, so callers need not look them
 * up by id. Both inflate overloads build the view tree from that layout and pass it to bind. bind
 * finds each required child by id and wraps the included toolbar view in its own
 * LayerToolbarBlackBinding. It then hands everything to the private constructor. A layout that
 * lacks any listed id makes bind throw rather than return, and its root must be a LinearLayout.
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
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

/**
 * Each field is final and is set once in the constructor, so a binding stays tied to the one view
 * tree that was given to bind.
 */
public final class ActPersonalInfoBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept under its LinearLayout type. getRoot returns it so a
   * caller can attach or display the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only field typed as ImageFilterView. bind assigns findViewById's result to this
   * type, so the view with id iv_avatar must be one.
   */
  @NonNull
  public final ImageFilterView ivAvatar;

  @NonNull
  public final ImageView ivRightAliBind;

  @NonNull
  public final ImageView ivRightAvatar;

  @NonNull
  public final ImageView ivRightChangeLoginPwd;

  @NonNull
  public final ImageView ivRightRealAuth;

  @NonNull
  public final ImageView ivRightSex;

  @NonNull
  public final ImageView ivRightUserName;

  @NonNull
  public final RelativeLayout layerAliBind;

  @NonNull
  public final RelativeLayout layerAvatar;

  @NonNull
  public final RelativeLayout layerChangeLoginPwd;

  @NonNull
  public final RelativeLayout layerRealAuth;

  @NonNull
  public final RelativeLayout layerSex;

  /**
   * This field holds a nested binding over the included toolbar view, not a view. The toolbar's
   * children are reached through that binding rather than through this class.
   */
  @NonNull
  public final LayerToolbarBlackBinding layerToolbara;

  @NonNull
  public final RelativeLayout layerUsername;

  @NonNull
  public final TextView txtAliBind;

  @NonNull
  public final TextView txtChangeLoginPwd;

  @NonNull
  public final TextView txtRealAuth;

  @NonNull
  public final TextView txtSex;

  @NonNull
  public final TextView txtUsername;

  /**
   * The constructor is private, so instances come only from bind, which null-checks each looked-up
   * view first. The parameter order must match the call at the end of bind.
   */
  private ActPersonalInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageFilterView ivAvatar,
      @NonNull ImageView ivRightAliBind, @NonNull ImageView ivRightAvatar,
      @NonNull ImageView ivRightChangeLoginPwd, @NonNull ImageView ivRightRealAuth,
      @NonNull ImageView ivRightSex, @NonNull ImageView ivRightUserName,
      @NonNull RelativeLayout layerAliBind, @NonNull RelativeLayout layerAvatar,
      @NonNull RelativeLayout layerChangeLoginPwd, @NonNull RelativeLayout layerRealAuth,
      @NonNull RelativeLayout layerSex, @NonNull LayerToolbarBlackBinding layerToolbara,
      @NonNull RelativeLayout layerUsername, @NonNull TextView txtAliBind,
      @NonNull TextView txtChangeLoginPwd, @NonNull TextView txtRealAuth, @NonNull TextView txtSex,
      @NonNull TextView txtUsername) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRightAliBind = ivRightAliBind;
    this.ivRightAvatar = ivRightAvatar;
    this.ivRightChangeLoginPwd = ivRightChangeLoginPwd;
    this.ivRightRealAuth = ivRightRealAuth;
    this.ivRightSex = ivRightSex;
    this.ivRightUserName = ivRightUserName;
    this.layerAliBind = layerAliBind;
    this.layerAvatar = layerAvatar;
    this.layerChangeLoginPwd = layerChangeLoginPwd;
    this.layerRealAuth = layerRealAuth;
    this.layerSex = layerSex;
    this.layerToolbara = layerToolbara;
    this.layerUsername = layerUsername;
    this.txtAliBind = txtAliBind;
    this.txtChangeLoginPwd = txtChangeLoginPwd;
    this.txtRealAuth = txtRealAuth;
    this.txtSex = txtSex;
    this.txtUsername = txtUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater.inflate is given false even when attaching, so the View it returns is the
   * layout's own root rather than the parent. A given parent still supplies layout parameters, and
   * attaching is done afterwards with addView. When attachToParent is true, parent must not be
   * null, because addView is called on it directly.
   */
  @NonNull
  public static ActPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the act_personal_info root or a view holding the same ids; findViewById
   * searches it and its descendants. The method either returns a binding with every looked-up view
   * set or throws, and it never returns null.
   */
  @NonNull
  public static ActPersonalInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Each lookup reassigns id before calling findViewById, so a break leaves id holding exactly
    // the id that came back null. For example, if layer_sex is absent, the first eleven lookups
    // succeed and the twelfth breaks with id equal to R.id.layer_sex.
    missingId: {
      id = R.id.iv_avatar;
      ImageFilterView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_ali_bind;
      ImageView ivRightAliBind = rootView.findViewById(id);
      if (ivRightAliBind == null) {
        break missingId;
      }

      id = R.id.iv_right_avatar;
      ImageView ivRightAvatar = rootView.findViewById(id);
      if (ivRightAvatar == null) {
        break missingId;
      }

      id = R.id.iv_right_change_login_pwd;
      ImageView ivRightChangeLoginPwd = rootView.findViewById(id);
      if (ivRightChangeLoginPwd == null) {
        break missingId;
      }

      id = R.id.iv_right_real_auth;
      ImageView ivRightRealAuth = rootView.findViewById(id);
      if (ivRightRealAuth == null) {
        break missingId;
      }

      id = R.id.iv_right_sex;
      ImageView ivRightSex = rootView.findViewById(id);
      if (ivRightSex == null) {
        break missingId;
      }

      id = R.id.iv_right_user_name;
      ImageView ivRightUserName = rootView.findViewById(id);
      if (ivRightUserName == null) {
        break missingId;
      }

      id = R.id.layer_ali_bind;
      RelativeLayout layerAliBind = rootView.findViewById(id);
      if (layerAliBind == null) {
        break missingId;
      }

      id = R.id.layer_avatar;
      RelativeLayout layerAvatar = rootView.findViewById(id);
      if (layerAvatar == null) {
        break missingId;
      }

      id = R.id.layer_change_login_pwd;
      RelativeLayout layerChangeLoginPwd = rootView.findViewById(id);
      if (layerChangeLoginPwd == null) {
        break missingId;
      }

      id = R.id.layer_real_auth;
      RelativeLayout layerRealAuth = rootView.findViewById(id);
      if (layerRealAuth == null) {
        break missingId;
      }

      id = R.id.layer_sex;
      RelativeLayout layerSex = rootView.findViewById(id);
      if (layerSex == null) {
        break missingId;
      }

      id = R.id.layer_toolbara;
      // The included toolbar is fetched as a plain View because only the wrapper binding uses it.
      // The null check comes before LayerToolbarBlackBinding.bind, so a missing include is
      // reported here under layer_toolbara.
      View layerToolbara = rootView.findViewById(id);
      if (layerToolbara == null) {
        break missingId;
      }
      LayerToolbarBlackBinding binding_layerToolbara = LayerToolbarBlackBinding.bind(layerToolbara);

      id = R.id.layer_username;
      RelativeLayout layerUsername = rootView.findViewById(id);
      if (layerUsername == null) {
        break missingId;
      }

      id = R.id.txt_ali_bind;
      TextView txtAliBind = rootView.findViewById(id);
      if (txtAliBind == null) {
        break missingId;
      }

      id = R.id.txt_change_login_pwd;
      TextView txtChangeLoginPwd = rootView.findViewById(id);
      if (txtChangeLoginPwd == null) {
        break missingId;
      }

      id = R.id.txt_real_auth;
      TextView txtRealAuth = rootView.findViewById(id);
      if (txtRealAuth == null) {
        break missingId;
      }

      id = R.id.txt_sex;
      TextView txtSex = rootView.findViewById(id);
      if (txtSex == null) {
        break missingId;
      }

      id = R.id.txt_username;
      TextView txtUsername = rootView.findViewById(id);
      if (txtUsername == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new ActPersonalInfoBinding((LinearLayout) rootView, ivAvatar, ivRightAliBind,
          ivRightAvatar, ivRightChangeLoginPwd, ivRightRealAuth, ivRightSex, ivRightUserName,
          layerAliBind, layerAvatar, layerChangeLoginPwd, layerRealAuth, layerSex,
          binding_layerToolbara, layerUsername, txtAliBind, txtChangeLoginPwd, txtRealAuth, txtSex,
          txtUsername);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:id/entry name, so the message names the missing view instead of showing a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The search stops at the first absent id, so only one id is ever named even when several are
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
