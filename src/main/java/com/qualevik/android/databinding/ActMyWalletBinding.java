/*
 * Wraps the views of the act_my_wallet layout in typed fields so callers reach them without their
 * own lookups. inflate builds the view tree from the layout and passes its root to bind, which
 * looks up each required child by ID in a fixed order, wraps the included toolbar in its own
 * binding, and hands everything to the private constructor. A lookup that returns null stops bind
 * with a NullPointerException naming that ID, so an instance exists only when every field holds a
 * view.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualevik.android.R;
import com.qualevik.android.widget.ShadowBtn;

public final class ActMyWalletBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShadowBtn btnExtra;

  @NonNull
  public final ImageView ivTop;

  /**
   * Holds a nested binding built from the included toolbar's root, not a plain View.
   */
  @NonNull
  public final LayerToolbarBinding layerToolbar;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final TextView txtBonusTip;

  @NonNull
  public final TextView txtValue;

  @NonNull
  public final TextView txtValueDes;

  @NonNull
  public final ViewPager vpRecord;

  /**
   * Private, so bind is the only way in, and it calls this only after every null check has passed.
   */
  private ActMyWalletBinding(@NonNull ScrollView rootView, @NonNull ShadowBtn btnExtra,
      @NonNull ImageView ivTop, @NonNull LayerToolbarBinding layerToolbar,
      @NonNull TabLayout tabTitle, @NonNull TextView txtBonusTip, @NonNull TextView txtValue,
      @NonNull TextView txtValueDes, @NonNull ViewPager vpRecord) {
    this.rootView = rootView;
    this.btnExtra = btnExtra;
    this.ivTop = ivTop;
    this.layerToolbar = layerToolbar;
    this.tabTitle = tabTitle;
    this.txtBonusTip = txtBonusTip;
    this.txtValue = txtValue;
    this.txtValueDes = txtValueDes;
    this.vpRecord = vpRecord;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's LayoutParams from
    // parent while leaving attaching to the next lines; when attachToParent is true, parent must
    // be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.act_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break leaves id set to the lookup that failed, so the code after the block reports the
    // first missing view in lookup order.
    missingId: {
      id = R.id.btn_extra;
      // findViewById infers its type from this local, so a view under btn_extra of another class
      // throws ClassCastException here instead of counting as missing.
      ShadowBtn btnExtra = rootView.findViewById(id);
      if (btnExtra == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layer_toolbar;
      View layerToolbar = rootView.findViewById(id);
      if (layerToolbar == null) {
        break missingId;
      }
      LayerToolbarBinding binding_layerToolbar = LayerToolbarBinding.bind(layerToolbar);

      id = R.id.tab_title;
      TabLayout tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.txt_bonus_tip;
      TextView txtBonusTip = rootView.findViewById(id);
      if (txtBonusTip == null) {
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

      id = R.id.vp_record;
      ViewPager vpRecord = rootView.findViewById(id);
      if (vpRecord == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ScrollView.
      return new ActMyWalletBinding((ScrollView) rootView, btnExtra, ivTop, binding_layerToolbar,
          tabTitle, txtBonusTip, txtValue, txtValueDes, vpRecord);
    }
    // getResourceName turns the numeric id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
