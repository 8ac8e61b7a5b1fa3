/*
 * Gives typed access to the views of the frg_task layout, whose root is a SmartRefreshLayout.
 * Either inflate overload builds the view tree and passes its root to bind. bind looks up every
 * required child by id, wraps the included toolbar view in its own LayerToolbarBinding, and hands
 * all references to the private constructor. Once built, the object holds only final references,
 * so callers read the public fields and getRoot() without repeating lookups. A layout lacking any
 * required id makes bind throw rather than return a partial binding.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.qualevik.android.widget.EaseExpandGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FrgTaskBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot() so the ViewBinding contract
   * returns the concrete SmartRefreshLayout type.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final EaseExpandGridView gridSign;

  @NonNull
  public final RelativeLayout layerDaily;

  @NonNull
  public final RelativeLayout layerMyHot;

  @NonNull
  public final RelativeLayout layerMyHotCoin;

  @NonNull
  public final RelativeLayout layerNew;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so
   * refresh calls through either reference act on one view.
   */
  @NonNull
  public final SmartRefreshLayout layerSmartRefresh;

  /**
   * Nested binding for the included toolbar layout, built from the view found under layer_toolbar,
   * so that layout's children are reached through this object's fields.
   */
  @NonNull
  public final LayerToolbarBinding layerToolbar;

  @NonNull
  public final RecyclerView recyclerDaily;

  @NonNull
  public final RecyclerView recyclerNewbie;

  @NonNull
  public final TextView txtDailyDividends;

  @NonNull
  public final TextView txtHotCoin;

  @NonNull
  public final TextView txtHotCoinInstruction;

  @NonNull
  public final TextView txtHotCoinTitle;

  @NonNull
  public final TextView txtHotValue;

  @NonNull
  public final TextView txtHotValueCoin;

  @NonNull
  public final TextView txtHotValueTitle;

  @NonNull
  public final TextView txtInstruction;

  @NonNull
  public final TextView txtInvite;

  @NonNull
  public final TextView txtTitleNew;

  @NonNull
  public final TextView txtTitleSign;

  @NonNull
  public final TextView txtTitleTask;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor just stores references.
   */
  private FrgTaskBinding(@NonNull SmartRefreshLayout rootView, @NonNull EaseExpandGridView gridSign,
      @NonNull RelativeLayout layerDaily, @NonNull RelativeLayout layerMyHot,
      @NonNull RelativeLayout layerMyHotCoin, @NonNull RelativeLayout layerNew,
      @NonNull SmartRefreshLayout layerSmartRefresh, @NonNull LayerToolbarBinding layerToolbar,
      @NonNull RecyclerView recyclerDaily, @NonNull RecyclerView recyclerNewbie,
      @NonNull TextView txtDailyDividends, @NonNull TextView txtHotCoin,
      @NonNull TextView txtHotCoinInstruction, @NonNull TextView txtHotCoinTitle,
      @NonNull TextView txtHotValue, @NonNull TextView txtHotValueCoin,
      @NonNull TextView txtHotValueTitle, @NonNull TextView txtInstruction,
      @NonNull TextView txtInvite, @NonNull TextView txtTitleNew, @NonNull TextView txtTitleSign,
      @NonNull TextView txtTitleTask) {
    this.rootView = rootView;
    this.gridSign = gridSign;
    this.layerDaily = layerDaily;
    this.layerMyHot = layerMyHot;
    this.layerMyHotCoin = layerMyHotCoin;
    this.layerNew = layerNew;
    this.layerSmartRefresh = layerSmartRefresh;
    this.layerToolbar = layerToolbar;
    this.recyclerDaily = recyclerDaily;
    this.recyclerNewbie = recyclerNewbie;
    this.txtDailyDividends = txtDailyDividends;
    this.txtHotCoin = txtHotCoin;
    this.txtHotCoinInstruction = txtHotCoinInstruction;
    this.txtHotCoinTitle = txtHotCoinTitle;
    this.txtHotValue = txtHotValue;
    this.txtHotValueCoin = txtHotValueCoin;
    this.txtHotValueTitle = txtHotValueTitle;
    this.txtInstruction = txtInstruction;
    this.txtInvite = txtInvite;
    this.txtTitleNew = txtTitleNew;
    this.txtTitleSign = txtTitleSign;
    this.txtTitleTask = txtTitleTask;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's XML layout attributes are not turned into LayoutParams; use
   * the three-argument form when the container is known.
   */
  @NonNull
  public static FrgTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached and attaches by hand below; parent is still passed so the inflater
    // can build LayoutParams for the root from it, and the call returns the inflated root rather
    // than parent.
    View root = inflater.inflate(R.layout.frg_task, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing id fails after the view is already inside parent.
    return bind(root);
  }

  /**
   * Ids are checked in a fixed order from grid_sign to txt_title_task, and only the first missing
   * one is reported: a layout lacking both txt_invite and txt_title_task fails naming txt_invite.
   * findViewById also matches the root itself.
   */
  @NonNull
  public static FrgTaskBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.grid_sign;
      EaseExpandGridView gridSign = rootView.findViewById(id);
      if (gridSign == null) {
        break missingId;
      }

      id = R.id.layer_daily;
      RelativeLayout layerDaily = rootView.findViewById(id);
      if (layerDaily == null) {
        break missingId;
      }

      id = R.id.layer_my_hot;
      RelativeLayout layerMyHot = rootView.findViewById(id);
      if (layerMyHot == null) {
        break missingId;
      }

      id = R.id.layer_my_hot_coin;
      RelativeLayout layerMyHotCoin = rootView.findViewById(id);
      if (layerMyHotCoin == null) {
        break missingId;
      }

      id = R.id.layer_new;
      RelativeLayout layerNew = rootView.findViewById(id);
      if (layerNew == null) {
        break missingId;
      }

      // The root doubles as the refresh layout; this cast runs before the remaining lookups, so a
      // root of another type throws ClassCastException instead of reporting a missing id.
      SmartRefreshLayout layerSmartRefresh = (SmartRefreshLayout) rootView;

      id = R.id.layer_toolbar;
      View layerToolbar = rootView.findViewById(id);
      if (layerToolbar == null) {
        break missingId;
      }
      // Lookups inside the included toolbar are left to LayerToolbarBinding.bind, not repeated by
      // this method.
      LayerToolbarBinding binding_layerToolbar = LayerToolbarBinding.bind(layerToolbar);

      id = R.id.recycler_daily;
      RecyclerView recyclerDaily = rootView.findViewById(id);
      if (recyclerDaily == null) {
        break missingId;
      }

      id = R.id.recycler_newbie;
      RecyclerView recyclerNewbie = rootView.findViewById(id);
      if (recyclerNewbie == null) {
        break missingId;
      }

      id = R.id.txt_daily_dividends;
      TextView txtDailyDividends = rootView.findViewById(id);
      if (txtDailyDividends == null) {
        break missingId;
      }

      id = R.id.txt_hot_coin;
      TextView txtHotCoin = rootView.findViewById(id);
      if (txtHotCoin == null) {
        break missingId;
      }

      id = R.id.txt_hot_coin_instruction;
      TextView txtHotCoinInstruction = rootView.findViewById(id);
      if (txtHotCoinInstruction == null) {
        break missingId;
      }

      id = R.id.txt_hot_coin_title;
      TextView txtHotCoinTitle = rootView.findViewById(id);
      if (txtHotCoinTitle == null) {
        break missingId;
      }

      id = R.id.txt_hot_value;
      TextView txtHotValue = rootView.findViewById(id);
      if (txtHotValue == null) {
        break missingId;
      }

      id = R.id.txt_hot_value_coin;
      TextView txtHotValueCoin = rootView.findViewById(id);
      if (txtHotValueCoin == null) {
        break missingId;
      }

      id = R.id.txt_hot_value_title;
      TextView txtHotValueTitle = rootView.findViewById(id);
      if (txtHotValueTitle == null) {
        break missingId;
      }

      id = R.id.txt_instruction;
      TextView txtInstruction = rootView.findViewById(id);
      if (txtInstruction == null) {
        break missingId;
      }

      id = R.id.txt_invite;
      TextView txtInvite = rootView.findViewById(id);
      if (txtInvite == null) {
        break missingId;
      }

      id = R.id.txt_title_new;
      TextView txtTitleNew = rootView.findViewById(id);
      if (txtTitleNew == null) {
        break missingId;
      }

      id = R.id.txt_title_sign;
      TextView txtTitleSign = rootView.findViewById(id);
      if (txtTitleSign == null) {
        break missingId;
      }

      id = R.id.txt_title_task;
      TextView txtTitleTask = rootView.findViewById(id);
      if (txtTitleTask == null) {
        break missingId;
      }

      // Every lookup succeeded, so all constructor arguments are non-null; rootView is cast again,
      // although it is the same object as layerSmartRefresh.
      return new FrgTaskBinding((SmartRefreshLayout) rootView, gridSign, layerDaily, layerMyHot,
          layerMyHotCoin, layerNew, layerSmartRefresh, binding_layerToolbar, recyclerDaily,
          recyclerNewbie, txtDailyDividends, txtHotCoin, txtHotCoinInstruction, txtHotCoinTitle,
          txtHotValue, txtHotValueCoin, txtHotValueTitle, txtInstruction, txtInvite, txtTitleNew,
          txtTitleSign, txtTitleTask);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so that the message
    // identifies the view; a missing txt_invite gives a name ending in id/txt_invite.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
