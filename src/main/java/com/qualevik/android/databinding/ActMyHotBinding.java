/*
 * Binds the act_my_hot layout, whose root is a SmartRefreshLayout, to final fields. bind looks up
 * iv_top and layer_hot and takes the root itself as the refresh layout. It then looks up
 * layer_toolbaa, rec_hot_list and five text views, wrapping layer_toolbaa in a
 * LayerToolbarBinding. The binding is created only when every lookup returns a view, and the first
 * one that does not is reported by resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActMyHotBinding implements ViewBinding {
  /**
   * Same object as layerSmartRefresh; getRoot and that field give two names for one view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout layerHot;

  @NonNull
  public final SmartRefreshLayout layerSmartRefresh;

  /**
   * Uses LayerToolbarBinding, not the LayerToolbarBlackBinding that ActMyCommonBinding uses for an
   * id of the same name.
   */
  @NonNull
  public final LayerToolbarBinding layerToolbaa;

  @NonNull
  public final RecyclerView recHotList;

  @NonNull
  public final TextView txtHot;

  @NonNull
  public final TextView txtHotCoin;

  @NonNull
  public final TextView txtHotTip1;

  @NonNull
  public final TextView txtHotTip2;

  @NonNull
  public final TextView txtListTitle;

  private ActMyHotBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView ivTop,
      @NonNull LinearLayout layerHot, @NonNull SmartRefreshLayout layerSmartRefresh,
      @NonNull LayerToolbarBinding layerToolbaa, @NonNull RecyclerView recHotList,
      @NonNull TextView txtHot, @NonNull TextView txtHotCoin, @NonNull TextView txtHotTip1,
      @NonNull TextView txtHotTip2, @NonNull TextView txtListTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layerHot = layerHot;
    this.layerSmartRefresh = layerSmartRefresh;
    this.layerToolbaa = layerToolbaa;
    this.recHotList = recHotList;
    this.txtHot = txtHot;
    this.txtHotCoin = txtHotCoin;
    this.txtHotTip1 = txtHotTip1;
    this.txtHotTip2 = txtHotTip2;
    this.txtListTitle = txtListTitle;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent. Passing parent with false lets the root take
    // layout params from it before it is added.
    View root = inflater.inflate(R.layout.act_my_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyHotBinding bind(@NonNull View rootView) {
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

      // id still holds R.id.layer_hot after the root cast, because that step has no lookup to
      // fail. A root of another class throws ClassCastException at the cast instead of breaking
      // out.
      id = R.id.layer_toolbaa;
      View layerToolbaa = rootView.findViewById(id);
      if (layerToolbaa == null) {
        break missingId;
      }
      // An exception thrown inside the nested bind is not caught by the missingId block.
      LayerToolbarBinding binding_layerToolbaa = LayerToolbarBinding.bind(layerToolbaa);

      id = R.id.rec_hot_list;
      RecyclerView recHotList = rootView.findViewById(id);
      if (recHotList == null) {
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

      id = R.id.txt_list_title;
      TextView txtListTitle = rootView.findViewById(id);
      if (txtListTitle == null) {
        break missingId;
      }

      // layerSmartRefresh is passed twice, as the root and as the field of the same name, so both
      // fields hold the same object.
      return new ActMyHotBinding(layerSmartRefresh, ivTop, layerHot,
          layerSmartRefresh, binding_layerToolbaa, recHotList, txtHot, txtHotCoin,
          txtHotTip1, txtHotTip2, txtListTitle);
    }
    // For example, if layer_toolbaa is found but rec_hot_list is not, the toolbar binding already
    // built is dropped and R.id.rec_hot_list is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
