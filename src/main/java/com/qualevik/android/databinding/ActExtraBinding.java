/*
 * Both inflate overloads build the act_extra view tree and pass its root to bind. bind checks each
 * required id in turn and wraps the two includes in their own binding classes before calling the
 * private constructor. The first missing id aborts binding with an exception, so callers get
 * either a complete object or none. The grid, panels, image and labels are only exposed here, and
 * filling them with content is left to the caller.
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
import com.qualevik.android.widget.EaseExpandGridView;
import com.qualevik.android.widget.ShadowBtn;

/**
 * Binds R.layout.act_extra, whose root is a ScrollView. Holds nested bindings for the included
 * item_extra_way (item_extra_options) and layer_toolbara (layer_toolbar)
 * layouts. Fields are set once and are never null.
 */
public final class ActExtraBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShadowBtn btnExtra;

  @NonNull
  public final EaseExpandGridView gridMoney;

  /**
   * The field type comes from the included layout, and the field name from the include's id, which
   * is why the two names differ.
   */
  @NonNull
  public final ItemExtraOptionsBinding itemExtraWay;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout layerExtraWay;

  @NonNull
  public final LinearLayout layerTitleExtraWay;

  /**
   * Uses the plain LayerToolbarBinding, not the black toolbar binding used by the password and
   * phone screens.
   */
  @NonNull
  public final LayerToolbarBinding layerToolbara;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDescriptionTitle;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtValueDes;

  /**
   * Only bind calls this, with every view already checked. The constructor stores references and
   * performs no lookups.
   */
  private ActExtraBinding(@NonNull ScrollView rootView, @NonNull ShadowBtn btnExtra,
      @NonNull EaseExpandGridView gridMoney, @NonNull ItemExtraOptionsBinding itemExtraWay,
      @NonNull ImageView ivTop, @NonNull RelativeLayout layerExtraWay,
      @NonNull LinearLayout layerTitleExtraWay, @NonNull LayerToolbarBinding layerToolbara,
      @NonNull TextView txtDescription, @NonNull TextView txtDescriptionTitle,
      @NonNull TextView txtStatus, @NonNull TextView txtValue, @NonNull TextView txtValueDes) {
    this.rootView = rootView;
    this.btnExtra = btnExtra;
    this.gridMoney = gridMoney;
    this.itemExtraWay = itemExtraWay;
    this.ivTop = ivTop;
    this.layerExtraWay = layerExtraWay;
    this.layerTitleExtraWay = layerTitleExtraWay;
    this.layerToolbara = layerToolbara;
    this.txtDescription = txtDescription;
    this.txtDescriptionTitle = txtDescriptionTitle;
    this.txtStatus = txtStatus;
    this.txtValue = txtValue;
    this.txtValueDes = txtValueDes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent or attachment, leaving placement of getRoot to the caller.
   */
  @NonNull
  public static ActExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the returned view is the layout root that bind expects.
   * It adds that root to parent only when asked, which then requires parent to be non-null.
   */
  @NonNull
  public static ActExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside the labelled block. Breaking on the first null leaves id
   * set to the missing view's id, so only that view is reported even if later ones are also
   * absent.
   */
  @NonNull
  public static ActExtraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_extra;
      ShadowBtn btnExtra = rootView.findViewById(id);
      if (btnExtra == null) {
        break missingId;
      }

      id = R.id.grid_money;
      EaseExpandGridView gridMoney = rootView.findViewById(id);
      if (gridMoney == null) {
        break missingId;
      }

      id = R.id.item_extra_way;
      // The include is found as a plain View, and ItemExtraOptionsBinding.bind receives that
      // include's root, not this layout's root.
      View itemExtraWay = rootView.findViewById(id);
      if (itemExtraWay == null) {
        break missingId;
      }
      ItemExtraOptionsBinding binding_itemExtraWay = ItemExtraOptionsBinding.bind(itemExtraWay);

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layer_extra_way;
      RelativeLayout layerExtraWay = rootView.findViewById(id);
      if (layerExtraWay == null) {
        break missingId;
      }

      id = R.id.layer_title_extra_way;
      LinearLayout layerTitleExtraWay = rootView.findViewById(id);
      if (layerTitleExtraWay == null) {
        break missingId;
      }

      id = R.id.layer_toolbara;
      View layerToolbar = rootView.findViewById(id);
      if (layerToolbar == null) {
        break missingId;
      }
      LayerToolbarBinding binding_layerToolbar = LayerToolbarBinding.bind(layerToolbar);

      id = R.id.txt_description;
      TextView txtDescription = rootView.findViewById(id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_description_title;
      TextView txtDescriptionTitle = rootView.findViewById(id);
      if (txtDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = rootView.findViewById(id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txt_value;
      TextView txtValue = rootView.findViewById(id);
      if (txtValue == null) {
        break missingId;
      }

      id = R.id.txt_value_des;
      TextView txtValueDes = rootView.findViewById(id);
      if (txtValueDes == null) {
        break missingId;
      }

      // Reached after all twelve lookups succeed. The cast throws ClassCastException unless the
      // bound view is a ScrollView.
      return new ActExtraBinding((ScrollView) rootView, btnExtra, gridMoney,
          binding_itemExtraWay, ivTop, layerExtraWay, layerTitleExtraWay, binding_layerToolbar,
          txtDescription, txtDescriptionTitle, txtStatus, txtValue, txtValueDes);
    }
    // Example: if grid_money is absent, id holds R.id.grid_money here, and the message ends with
    // that resource's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
