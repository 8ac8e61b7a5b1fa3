/*
 * Typed holder for the views of the bonus-detail layout, whose root is a SmartRefreshLayout.
 * inflate builds the layout from act_bonus_detail and passes it to bind. bind resolves the
 * children by ID in declaration order and throws a NullPointerException naming the first absent
 * one. The toolbar include is wrapped in a LayerToolbarBinding. The refresh layout field is the
 * root itself rather than a looked-up child.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActBonusDetailBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RelativeLayout layerBonus;

  /**
   * The same object as rootView; bind takes it from the root instead of searching by ID.
   */
  @NonNull
  public final SmartRefreshLayout layerSmartRefresh;

  /**
   * A nested binding wrapping the toolbar found under layer_toolbaa.
   */
  @NonNull
  public final LayerToolbarBinding layerToolbaa;

  @NonNull
  public final RecyclerView recHotList;

  @NonNull
  public final TextView txtBonus;

  @NonNull
  public final TextView txtHotCoin;

  @NonNull
  public final TextView txtHotTip1;

  @NonNull
  public final TextView txtHotTip2;

  @NonNull
  public final TextView txtListTitle;

  private ActBonusDetailBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView ivTop,
      @NonNull RelativeLayout layerBonus, @NonNull SmartRefreshLayout layerSmartRefresh,
      @NonNull LayerToolbarBinding layerToolbaa, @NonNull RecyclerView recHotList,
      @NonNull TextView txtBonus, @NonNull TextView txtHotCoin, @NonNull TextView txtHotTip1,
      @NonNull TextView txtHotTip2, @NonNull TextView txtListTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layerBonus = layerBonus;
    this.layerSmartRefresh = layerSmartRefresh;
    this.layerToolbaa = layerToolbaa;
    this.recHotList = recHotList;
    this.txtBonus = txtBonus;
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
  public static ActBonusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes yield no LayoutParams until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBonusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached so inflate returns the layout root; any attaching happens just below.
    View root = inflater.inflate(R.layout.act_bonus_detail, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBonusDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if iv_top and txt_bonus are both absent the message
      // names iv_top.
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.layer_bonus;
      RelativeLayout layerBonus = rootView.findViewById(id);
      if (layerBonus == null) {
        break missingId;
      }

      // No ID check can fail here, since the root itself is used. A root that is not a
      // SmartRefreshLayout throws ClassCastException at this point, before any later lookup runs.
      SmartRefreshLayout layerSmartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.layer_toolbaa;
      View layerToolbaa = rootView.findViewById(id);
      if (layerToolbaa == null) {
        break missingId;
      }
      // Wrapped as soon as it is found; the remaining IDs are still checked afterwards.
      LayerToolbarBinding binding_layerToolbaa = LayerToolbarBinding.bind(layerToolbaa);

      id = R.id.rec_hot_list;
      // The view under rec_hot_list must be a RecyclerView, or the assignment throws
      // ClassCastException.
      RecyclerView recHotList = rootView.findViewById(id);
      if (recHotList == null) {
        break missingId;
      }

      id = R.id.txt_bonus;
      TextView txtBonus = rootView.findViewById(id);
      if (txtBonus == null) {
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

      // Casts the root a second time; it already passed the same cast above, so this step cannot
      // fail.
      return new ActBonusDetailBinding((SmartRefreshLayout) rootView, ivTop, layerBonus,
          layerSmartRefresh, binding_layerToolbaa, recHotList, txtBonus, txtHotCoin, txtHotTip1,
          txtHotTip2, txtListTitle);
    }
    // Reached only by a break, so id still holds the ID whose lookup failed. getResourceName
    // returns its full package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
