/*
 * Gives typed access to the act_invite layout, whose root is a ScrollView holding images, linear
 * and relative layout groups, text views, a ShadowBtn and an included toolbar layout. Callers get
 * an instance from one of the inflate methods, which inflate the layout and pass its root to bind,
 * or by calling bind on a root they already have. bind checks all eighteen ids in a fixed order
 * and wraps the include in its own binding. It builds the object only when nothing is missing.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.qualevik.android.widget.ShadowBtn;

public final class ActInviteBinding implements ViewBinding {
  /**
   * Set from the view handed to bind and cast to ScrollView, so it is the same object the children
   * were searched under.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBgCode;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final LinearLayout layerData;

  @NonNull
  public final RelativeLayout layerInviteCode;

  @NonNull
  public final RelativeLayout layerNum;

  /**
   * Unlike the other fields, this is a LayerToolbarBinding that wraps the included view with id
   * layer_toolbara, not the view itself.
   */
  @NonNull
  public final LayerToolbarBinding layerToolbara;

  @NonNull
  public final LinearLayout layerTxt;

  @NonNull
  public final TextView txtClickCopy;

  @NonNull
  public final TextView txtCurrentInviteNum;

  @NonNull
  public final TextView txtHotCoinNum;

  @NonNull
  public final TextView txtHotNum;

  @NonNull
  public final TextView txtInviteCode;

  @NonNull
  public final TextView txtInviteCodeTitle;

  /**
   * Typed as ShadowBtn, so bind requires the view with id txt_invite_now to be a ShadowBtn or a
   * subclass of it.
   */
  @NonNull
  public final ShadowBtn txtInviteNow;

  @NonNull
  public final TextView txtRuleContent;

  @NonNull
  public final TextView txtRuleTitle;

  @NonNull
  public final TextView txtTip1;

  @NonNull
  public final TextView txtTip2;

  /**
   * Called only from bind, after every lookup has succeeded. The argument order there must match
   * this list, where ten TextView parameters and several layout parameters of the same type sit
   * next to each other.
   */
  private ActInviteBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBgCode,
      @NonNull ImageView ivMan, @NonNull LinearLayout layerData,
      @NonNull RelativeLayout layerInviteCode, @NonNull RelativeLayout layerNum,
      @NonNull LayerToolbarBinding layerToolbara, @NonNull LinearLayout layerTxt,
      @NonNull TextView txtClickCopy, @NonNull TextView txtCurrentInviteNum,
      @NonNull TextView txtHotCoinNum, @NonNull TextView txtHotNum, @NonNull TextView txtInviteCode,
      @NonNull TextView txtInviteCodeTitle, @NonNull ShadowBtn txtInviteNow,
      @NonNull TextView txtRuleContent, @NonNull TextView txtRuleTitle, @NonNull TextView txtTip1,
      @NonNull TextView txtTip2) {
    this.rootView = rootView;
    this.ivBgCode = ivBgCode;
    this.ivMan = ivMan;
    this.layerData = layerData;
    this.layerInviteCode = layerInviteCode;
    this.layerNum = layerNum;
    this.layerToolbara = layerToolbara;
    this.layerTxt = layerTxt;
    this.txtClickCopy = txtClickCopy;
    this.txtCurrentInviteNum = txtCurrentInviteNum;
    this.txtHotCoinNum = txtHotCoinNum;
    this.txtHotNum = txtHotNum;
    this.txtInviteCode = txtInviteCode;
    this.txtInviteCodeTitle = txtInviteCodeTitle;
    this.txtInviteNow = txtInviteNow;
    this.txtRuleContent = txtRuleContent;
    this.txtRuleTitle = txtRuleTitle;
    this.txtTip1 = txtTip1;
    this.txtTip2 = txtTip2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching; the root gets no layout params from
    // a parent until something adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the ScrollView root itself. Attaching
    // happens through addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that failed and skips the constructor
    // call; reaching the end of the block means all views were found.
    missingId: {
      id = R.id.iv_bg_code;
      ImageView ivBgCode = rootView.findViewById(id);
      if (ivBgCode == null) {
        break missingId;
      }

      id = R.id.iv_man;
      ImageView ivMan = rootView.findViewById(id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.layer_data;
      LinearLayout layerData = rootView.findViewById(id);
      if (layerData == null) {
        break missingId;
      }

      id = R.id.layer_invite_code;
      RelativeLayout layerInviteCode = rootView.findViewById(id);
      if (layerInviteCode == null) {
        break missingId;
      }

      id = R.id.layer_num;
      RelativeLayout layerNum = rootView.findViewById(id);
      if (layerNum == null) {
        break missingId;
      }

      id = R.id.layer_toolbara;
      // Only the existence of the include's root is checked here. Any exception from
      // LayerToolbarBinding.bind passes through unchanged, since nothing here catches it.
      View layerToolbara = rootView.findViewById(id);
      if (layerToolbara == null) {
        break missingId;
      }
      LayerToolbarBinding binding_layerToolbara = LayerToolbarBinding.bind(layerToolbara);

      id = R.id.layer_txt;
      LinearLayout layerTxt = rootView.findViewById(id);
      if (layerTxt == null) {
        break missingId;
      }

      id = R.id.txt_click_copy;
      TextView txtClickCopy = rootView.findViewById(id);
      if (txtClickCopy == null) {
        break missingId;
      }

      id = R.id.txt_current_invite_num;
      TextView txtCurrentInviteNum = rootView.findViewById(id);
      if (txtCurrentInviteNum == null) {
        break missingId;
      }

      id = R.id.txt_hot_coin_num;
      TextView txtHotCoinNum = rootView.findViewById(id);
      if (txtHotCoinNum == null) {
        break missingId;
      }

      id = R.id.txt_hot_num;
      TextView txtHotNum = rootView.findViewById(id);
      if (txtHotNum == null) {
        break missingId;
      }

      id = R.id.txt_invite_code;
      TextView txtInviteCode = rootView.findViewById(id);
      if (txtInviteCode == null) {
        break missingId;
      }

      id = R.id.txt_invite_code_title;
      TextView txtInviteCodeTitle = rootView.findViewById(id);
      if (txtInviteCodeTitle == null) {
        break missingId;
      }

      id = R.id.txt_invite_now;
      ShadowBtn txtInviteNow = rootView.findViewById(id);
      if (txtInviteNow == null) {
        break missingId;
      }

      id = R.id.txt_rule_content;
      TextView txtRuleContent = rootView.findViewById(id);
      if (txtRuleContent == null) {
        break missingId;
      }

      id = R.id.txt_rule_title;
      TextView txtRuleTitle = rootView.findViewById(id);
      if (txtRuleTitle == null) {
        break missingId;
      }

      id = R.id.txt_tip1;
      TextView txtTip1 = rootView.findViewById(id);
      if (txtTip1 == null) {
        break missingId;
      }

      id = R.id.txt_tip2;
      TextView txtTip2 = rootView.findViewById(id);
      if (txtTip2 == null) {
        break missingId;
      }

      // None of the lookups above check the ScrollView cast; a rootView of another class throws
      // ClassCastException here.
      return new ActInviteBinding((ScrollView) rootView, ivBgCode, ivMan, layerData,
          layerInviteCode, layerNum, binding_layerToolbara, layerTxt, txtClickCopy,
          txtCurrentInviteNum, txtHotCoinNum, txtHotNum, txtInviteCode, txtInviteCodeTitle,
          txtInviteNow, txtRuleContent, txtRuleTitle, txtTip1, txtTip2);
    }
    // Example: with every view present except txt_tip2, the checks run through to the last lookup,
    // break with id equal to R.id.txt_tip2, and the NullPointerException message names txt_tip2 in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
