/*
 * Binds the act_my_hot_coin layout, whose root is a SmartRefreshLayout, to final fields, including
 * a TabLayout and a ViewPager. bind looks up iv_top and layer_hot and reuses the root as the
 * refresh layout. It then looks up layer_toolbaa, tab_title, four text views and vp_hot, wrapping
 * layer_toolbaa in a LayerToolbarBinding. The constructor runs only when every lookup returns a
 * view.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qualevik.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActMyHotCoinBinding implements ViewBinding {
  /**
   * Holds the same object as layerSmartRefresh, since bind passes the cast root for both
   * parameters.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout layerHot;

  @NonNull
  public final SmartRefreshLayout layerSmartRefresh;

  @NonNull
  public final LayerToolbarBinding layerToolbaa;

  @NonNull
  public final TabLayout tabTitle;

  @NonNull
  public final TextView txtHot;

  @NonNull
  public final TextView txtHotCoin;

  @NonNull
  public final TextView txtHotTip1;

  @NonNull
  public final TextView txtHotTip2;

  /**
   * Typed as the androidx ViewPager. A view of another class under vp_hot fails with
   * ClassCastException at bind time rather than with the missing-view message.
   */
  @NonNull
  public final ViewPager vpHot;

  private ActMyHotCoinBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView ivTop,
      @NonNull LinearLayout layerHot, @NonNull SmartRefreshLayout layerSmartRefresh,
      @NonNull LayerToolbarBinding layerToolbaa, @NonNull TabLayout tabTitle,
      @NonNull TextView txtHot, @NonNull TextView txtHotCoin, @NonNull TextView txtHotTip1,
      @NonNull TextView txtHotTip2, @NonNull ViewPager vpHot) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layerHot = layerHot;
    this.layerSmartRefresh = layerSmartRefresh;
    this.layerToolbaa = layerToolbaa;
    this.tabTitle = tabTitle;
    this.txtHot = txtHot;
    this.txtHotCoin = txtHotCoin;
    this.txtHotTip1 = txtHotTip1;
    this.txtHotTip2 = txtHotTip2;
    this.vpHot = vpHot;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyHotCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyHotCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent and defers adding to the
    // check below. That check needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_my_hot_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyHotCoinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layer_hot;
      LinearLayout layerHot = rootView.findViewById(id);
      if (layerHot == null) {
        break missingId;
      }

      // The root view is itself the refresh layout.
      SmartRefreshLayout layerSmartRefresh = (SmartRefreshLayout) rootView;

      // The cast above sets no id, so id still names layer_hot here. A root that is not a
      // SmartRefreshLayout throws ClassCastException at the cast, not the missing-view exception.
      id = R.id.layer_toolbaa;
      View layerToolbaa = rootView.findViewById(id);
      if (layerToolbaa == null) {
        break missingId;
      }
      // Exceptions from inside the nested bind propagate directly; only null lookups reach the
      // error path.
      LayerToolbarBinding binding_layerToolbaa = LayerToolbarBinding.bind(layerToolbaa);

      id = R.id.tab_title;
      TabLayout tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.txt_hot;
      TextView txtHot = rootView.findViewById(id);
      if (txtHot == null) {
        break missingId;
      }

      id = R.id.txt_hot_coin;
      TextView txtHotCoin = rootView.findViewById(id);
      if (txtHotCoin == null) {
        break missingId;
      }

      id = R.id.txt_hot_tip1;
      TextView txtHotTip1 = rootView.findViewById(id);
      if (txtHotTip1 == null) {
        break missingId;
      }

      id = R.id.txt_hot_tip2;
      TextView txtHotTip2 = rootView.findViewById(id);
      if (txtHotTip2 == null) {
        break missingId;
      }

      id = R.id.vp_hot;
      ViewPager vpHot = rootView.findViewById(id);
      if (vpHot == null) {
        break missingId;
      }

      // The cast root fills both the rootView and layerSmartRefresh parameters.
      return new ActMyHotCoinBinding(layerSmartRefresh, ivTop, layerHot,
          layerSmartRefresh, binding_layerToolbaa, tabTitle, txtHot, txtHotCoin,
          txtHotTip1, txtHotTip2, vpHot);
    }
    // For example, when every view but vp_hot is found, id equals R.id.vp_hot, the last lookup,
    // and that name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
