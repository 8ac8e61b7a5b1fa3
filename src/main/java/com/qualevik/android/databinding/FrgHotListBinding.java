/*
 * Wraps the frg_hot_list layout: a RelativeLayout root holding a SmartRefreshLayout, a
 * RecyclerView and two included sub-layouts. Each sub-layout is exposed as its own binding rather
 * than as a view. bind finds each include's root by id and passes it to that binding's bind, so
 * both nested bindings are built before the refresh layout and list are looked up.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FrgHotListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view at layer_emptya; the children of that view are reached
   * through the nested binding's fields.
   */
  @NonNull
  public final LayerEmptyDataBinding layerEmptya;

  @NonNull
  public final LayerNetErrorBinding layerNetErrora;

  @NonNull
  public final SmartRefreshLayout layerSmartRefresh;

  @NonNull
  public final RecyclerView recHotList;

  private FrgHotListBinding(@NonNull RelativeLayout rootView,
      @NonNull LayerEmptyDataBinding layerEmptya, @NonNull LayerNetErrorBinding layerNetErrora,
      @NonNull SmartRefreshLayout layerSmartRefresh, @NonNull RecyclerView recHotList) {
    this.rootView = rootView;
    this.layerEmptya = layerEmptya;
    this.layerNetErrora = layerNetErrora;
    this.layerSmartRefresh = layerSmartRefresh;
    this.recHotList = recHotList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHotListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.layer_emptya;
      // Looked up as a plain View because only the nested binding's bind needs its concrete type.
      View layerEmptya = rootView.findViewById(id);
      if (layerEmptya == null) {
        break missingId;
      }
      // Any exception thrown by LayerEmptyDataBinding.bind leaves this method directly and skips
      // the missingId handling below.
      LayerEmptyDataBinding binding_layerEmptya = LayerEmptyDataBinding.bind(layerEmptya);

      id = R.id.layer_net_errora;
      View layerNetErrora = rootView.findViewById(id);
      if (layerNetErrora == null) {
        break missingId;
      }
      // Runs only after the empty-data binding has succeeded; an absent layer_net_errora is
      // reported by the break above, before this call.
      LayerNetErrorBinding binding_layerNetErrora = LayerNetErrorBinding.bind(layerNetErrora);

      id = R.id.layer_smart_refresh;
      // Here the refresh layout is a child found by id, unlike the invite detail list binding,
      // where it is the root.
      SmartRefreshLayout layerSmartRefresh = rootView.findViewById(id);
      if (layerSmartRefresh == null) {
        break missingId;
      }

      id = R.id.rec_hot_list;
      RecyclerView recHotList = rootView.findViewById(id);
      if (recHotList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. The two nested bindings are stored rather than their
      // root views.
      return new FrgHotListBinding((RelativeLayout) rootView, binding_layerEmptya,
          binding_layerNetErrora, layerSmartRefresh, recHotList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only ids checked in this method, never ids inside the included layouts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
