/*
 * Holds final, typed references to the dialog_bonus layout: a ShadowBtn, two ImageViews, a nested
 * RelativeLayout and three TextViews under a RelativeLayout root. The inflate methods inflate the
 * layout without letting the inflater attach it, optionally add it to parent, and then call bind.
 * bind finds each view in a fixed order and throws NullPointerException naming the first missing
 * id.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.qualevik.android.widget.ShadowBtn;

public final class DialogBonusBinding implements ViewBinding {
  /**
   * Root of the dialog tree, exposed through getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as the project's ShadowBtn widget; because findViewById is generic, a view of another
   * class under btn_detail causes ClassCastException in bind rather than a missing-view error.
   */
  @NonNull
  public final ShadowBtn btnDetail;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTop;

  /**
   * An inner RelativeLayout, distinct from the root even though it has the same type.
   */
  @NonNull
  public final RelativeLayout layerTop;

  @NonNull
  public final TextView txtBonus;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTitle;

  private DialogBonusBinding(@NonNull RelativeLayout rootView, @NonNull ShadowBtn btnDetail,
      @NonNull ImageView ivClose, @NonNull ImageView ivTop, @NonNull RelativeLayout layerTop,
      @NonNull TextView txtBonus, @NonNull TextView txtTip, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDetail = btnDetail;
    this.ivClose = ivClose;
    this.ivTop = ivTop;
    this.layerTop = layerTop;
    this.txtBonus = txtBonus;
    this.txtTip = txtTip;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBonusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens in the next step when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBonusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id at the first missing view
    // and skips every later lookup.
    missingId: {
      id = R.id.btn_detail;
      ShadowBtn btnDetail = rootView.findViewById(id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layer_top;
      RelativeLayout layerTop = rootView.findViewById(id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.txt_bonus;
      TextView txtBonus = rootView.findViewById(id);
      if (txtBonus == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new DialogBonusBinding((RelativeLayout) rootView, btnDetail, ivClose, ivTop, layerTop,
          txtBonus, txtTip, txtTitle);
    }
    // For example, if iv_top is absent, the message names iv_top, and layer_top and the text views
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
