/*
 * Binds the act_real_name_result layout, whose root must be a RelativeLayout, to typed fields: a
 * ShadowBtn, an ImageView, a RelativeLayout, five TextViews and the nested toolbar binding. The
 * inflate overloads build the tree and pass it to bind. bind looks up the nine ids in a fixed
 * order and builds the binding only if none is missing. Otherwise it throws a NullPointerException
 * that names the first absent id.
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

public final class ActRealNameResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowBtn btnBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout layerName;

  /**
   * This field holds a binding wrapped around the included layer_toolbara view rather than the
   * view itself.
   */
  @NonNull
  public final LayerToolbarBlackBinding layerToolbara;

  @NonNull
  public final TextView txtIdTitle;

  @NonNull
  public final TextView txtIdValue;

  @NonNull
  public final TextView txtNameTitle;

  @NonNull
  public final TextView txtNameValue;

  @NonNull
  public final TextView txtTip;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * succeeded. Its parameter order must match the call in bind.
   */
  private ActRealNameResultBinding(@NonNull RelativeLayout rootView, @NonNull ShadowBtn btnBack,
      @NonNull ImageView ivTop, @NonNull RelativeLayout layerName,
      @NonNull LayerToolbarBlackBinding layerToolbara, @NonNull TextView txtIdTitle,
      @NonNull TextView txtIdValue, @NonNull TextView txtNameTitle, @NonNull TextView txtNameValue,
      @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivTop = ivTop;
    this.layerName = layerName;
    this.layerToolbara = layerToolbara;
    this.txtIdTitle = txtIdTitle;
    this.txtIdValue = txtIdValue;
    this.txtNameTitle = txtNameTitle;
    this.txtNameValue = txtNameValue;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRealNameResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRealNameResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root. addView then attaches it by hand, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_real_name_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRealNameResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // Lookups run in the order listed, and id is updated before each one. If txt_name_title is
    // absent, the six lookups from btn_back through txt_id_value succeed and the seventh breaks
    // with id equal to R.id.txt_name_title.
    missingId: {
      id = R.id.btn_back;
      ShadowBtn btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layer_name;
      RelativeLayout layerName = rootView.findViewById(id);
      if (layerName == null) {
        break missingId;
      }

      id = R.id.layer_toolbara;
      View layerToolbara = rootView.findViewById(id);
      if (layerToolbara == null) {
        break missingId;
      }
      // The toolbar binding is created partway through the sequence. If a later id is missing,
      // this object is dropped along with the other locals and the method throws.
      LayerToolbarBlackBinding binding_layerToolbara = LayerToolbarBlackBinding.bind(layerToolbara);

      id = R.id.txt_id_title;
      TextView txtIdTitle = rootView.findViewById(id);
      if (txtIdTitle == null) {
        break missingId;
      }

      id = R.id.txt_id_value;
      TextView txtIdValue = rootView.findViewById(id);
      if (txtIdValue == null) {
        break missingId;
      }

      id = R.id.txt_name_title;
      TextView txtNameTitle = rootView.findViewById(id);
      if (txtNameTitle == null) {
        break missingId;
      }

      id = R.id.txt_name_value;
      TextView txtNameValue = rootView.findViewById(id);
      if (txtNameValue == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = rootView.findViewById(id);
      if (txtTip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a different root type fails with
      // ClassCastException after all lookups have passed.
      return new ActRealNameResultBinding((RelativeLayout) rootView, btnBack, ivTop, layerName,
          binding_layerToolbara, txtIdTitle, txtIdValue, txtNameTitle, txtNameValue, txtTip);
    }
    // getResourceName turns the stored id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
