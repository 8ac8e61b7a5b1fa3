/*
 * Binds the act_bonus_everyday layout to typed fields. Both inflate overloads build the view tree
 * and end in bind, which looks up each required view by id, wraps the two included layouts in
 * their own binding objects and passes everything to the private constructor. Each lookup is
 * checked for null before the constructor runs, so bind either returns an object with every field
 * set or throws. The root is cast to ScrollView, so the layout's top element must be a ScrollView.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.qualevik.android.R;

public final class ActBonusEverydayBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and exposed only through getRoot, which returns it
   * typed as ScrollView rather than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BarChart chartBonus;

  /**
   * Holds the binding of the included error layout rather than its raw view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayerNetErrorBinding layerNetErrora;

  @NonNull
  public final LayerToolbarBinding layerToolbaa;

  @NonNull
  public final FrameLayout layerTop;

  @NonNull
  public final TextView txtBonusTipTitle;

  @NonNull
  public final TextView txtHotCoinAccount;

  @NonNull
  public final TextView txtHotCoinBonus;

  @NonNull
  public final TextView txtHotCoinBonusPre;

  @NonNull
  public final TextView txtHotCoinInstructionTips;

  @NonNull
  public final TextView txtMyWallet;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitleBonus;

  @NonNull
  public final TextView txtTodayBonus;

  @NonNull
  public final TextView txtTotalBonus;

  @NonNull
  public final TextView txtUnit;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * It only stores references and does no lookups of its own.
   */
  private ActBonusEverydayBinding(@NonNull ScrollView rootView, @NonNull BarChart chartBonus,
      @NonNull LayerNetErrorBinding layerNetErrora, @NonNull LayerToolbarBinding layerToolbaa,
      @NonNull FrameLayout layerTop, @NonNull TextView txtBonusTipTitle,
      @NonNull TextView txtHotCoinAccount, @NonNull TextView txtHotCoinBonus,
      @NonNull TextView txtHotCoinBonusPre, @NonNull TextView txtHotCoinInstructionTips,
      @NonNull TextView txtMyWallet, @NonNull TextView txtTitle, @NonNull TextView txtTitleBonus,
      @NonNull TextView txtTodayBonus, @NonNull TextView txtTotalBonus, @NonNull TextView txtUnit) {
    this.rootView = rootView;
    this.chartBonus = chartBonus;
    this.layerNetErrora = layerNetErrora;
    this.layerToolbaa = layerToolbaa;
    this.layerTop = layerTop;
    this.txtBonusTipTitle = txtBonusTipTitle;
    this.txtHotCoinAccount = txtHotCoinAccount;
    this.txtHotCoinBonus = txtHotCoinBonus;
    this.txtHotCoinBonusPre = txtHotCoinBonusPre;
    this.txtHotCoinInstructionTips = txtHotCoinInstructionTips;
    this.txtMyWallet = txtMyWallet;
    this.txtTitle = txtTitle;
    this.txtTitleBonus = txtTitleBonus;
    this.txtTodayBonus = txtTodayBonus;
    this.txtTotalBonus = txtTotalBonus;
    this.txtUnit = txtUnit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static ActBonusEverydayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and then adds the root by hand. Inflating with true
   * would return the parent instead of the layout root, and bind needs the layout root. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActBonusEverydayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_bonus_everyday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order inside a labelled block. The first null lookup breaks out, and
   * because id still holds that lookup's id, the exception names exactly the view that was
   * missing. Views after it are not checked, so each call reports only one name.
   */
  @NonNull
  public static ActBonusEverydayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_bonus;
      BarChart chartBonus = rootView.findViewById(id);
      if (chartBonus == null) {
        break missingId;
      }

      id = R.id.layer_net_errora;
      // An included layout is found as a plain View by its include id and then handed to the
      // nested binding's own bind.
      View layerNetError = rootView.findViewById(id);
      if (layerNetError == null) {
        break missingId;
      }
      LayerNetErrorBinding binding_layerNetError = LayerNetErrorBinding.bind(layerNetError);

      id = R.id.layer_toolbaa;
      View layerToolbar = rootView.findViewById(id);
      if (layerToolbar == null) {
        break missingId;
      }
      LayerToolbarBinding binding_layerToolbar = LayerToolbarBinding.bind(layerToolbar);

      id = R.id.layer_top;
      FrameLayout layerTop = rootView.findViewById(id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.txt_bonus_tip_title;
      TextView txtBonusTipTitle = rootView.findViewById(id);
      if (txtBonusTipTitle == null) {
        break missingId;
      }

      id = R.id.txt_hot_coin_account;
      TextView txtHotCoinAccount = rootView.findViewById(id);
      if (txtHotCoinAccount == null) {
        break missingId;
      }

      id = R.id.txt_hot_coin_bonus;
      TextView txtHotCoinBonus = rootView.findViewById(id);
      if (txtHotCoinBonus == null) {
        break missingId;
      }

      id = R.id.txt_hot_coin_bonus_pre;
      TextView txtHotCoinBonusPre = rootView.findViewById(id);
      if (txtHotCoinBonusPre == null) {
        break missingId;
      }

      id = R.id.txt_hot_coin_instruction_tips;
      TextView txtHotCoinInstructionTips = rootView.findViewById(id);
      if (txtHotCoinInstructionTips == null) {
        break missingId;
      }

      id = R.id.txt_my_wallet;
      TextView txtMyWallet = rootView.findViewById(id);
      if (txtMyWallet == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_title_bonus;
      TextView txtTitleBonus = rootView.findViewById(id);
      if (txtTitleBonus == null) {
        break missingId;
      }

      id = R.id.txt_today_bonus;
      TextView txtTodayBonus = rootView.findViewById(id);
      if (txtTodayBonus == null) {
        break missingId;
      }

      id = R.id.txt_total_bonus;
      TextView txtTotalBonus = rootView.findViewById(id);
      if (txtTotalBonus == null) {
        break missingId;
      }

      id = R.id.txt_unit;
      TextView txtUnit = rootView.findViewById(id);
      if (txtUnit == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a ScrollView.
      return new ActBonusEverydayBinding((ScrollView) rootView, chartBonus, binding_layerNetError,
          binding_layerToolbar, layerTop, txtBonusTipTitle, txtHotCoinAccount, txtHotCoinBonus,
          txtHotCoinBonusPre, txtHotCoinInstructionTips, txtMyWallet, txtTitle, txtTitleBonus,
          txtTodayBonus, txtTotalBonus, txtUnit);
    }
    // Example: if chart_bonus is found but layer_net_errora is not, id still holds
    // R.id.layer_net_errora here, so the message ends with that resource's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
