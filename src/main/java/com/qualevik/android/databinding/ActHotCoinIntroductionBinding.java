/*
 * Gives typed access to the act_hot_coin_introduction layout: a LinearLayout root holding a
 * BarChart, four text views and an included toolbar layout. inflate produces the root and passes
 * it to bind. bind looks up each required view in order and stops at the first missing id with a
 * NullPointerException that names it.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.qualevik.android.R;

public final class ActHotCoinIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart chartTrend;

  /**
   * A nested binding object built in bind from the view with id layer_toolbaa, rather than a plain
   * view.
   */
  @NonNull
  public final LayerToolbarBlackBinding layerToolbaa;

  @NonNull
  public final TextView txtHotCoinInstructionTips;

  @NonNull
  public final TextView txtRuleTitle;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTopTip;

  private ActHotCoinIntroductionBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart chartTrend, @NonNull LayerToolbarBlackBinding layerToolbaa,
      @NonNull TextView txtHotCoinInstructionTips, @NonNull TextView txtRuleTitle,
      @NonNull TextView txtTitle, @NonNull TextView txtTopTip) {
    this.rootView = rootView;
    this.chartTrend = chartTrend;
    this.layerToolbaa = layerToolbaa;
    this.txtHotCoinInstructionTips = txtHotCoinInstructionTips;
    this.txtRuleTitle = txtRuleTitle;
    this.txtTitle = txtTitle;
    this.txtTopTip = txtTopTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActHotCoinIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHotCoinIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout root, not the parent.
    View root = inflater.inflate(R.layout.act_hot_coin_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHotCoinIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chart_trend;
      // The result is assigned straight to BarChart, so a view with id chart_trend of another
      // class throws ClassCastException rather than being treated as missing.
      BarChart chartTrend = rootView.findViewById(id);
      if (chartTrend == null) {
        break missingId;
      }

      id = R.id.layer_toolbaa;
      // Looked up as a plain View because only its presence is checked here. The
      // LayerToolbarBlackBinding.bind call below receives it, and nothing here catches what that
      // call throws.
      View layerToolbaa = rootView.findViewById(id);
      if (layerToolbaa == null) {
        break missingId;
      }
      LayerToolbarBlackBinding binding_layerToolbaa = LayerToolbarBlackBinding.bind(layerToolbaa);

      id = R.id.txt_hot_coin_instruction_tips;
      TextView txtHotCoinInstructionTips = rootView.findViewById(id);
      if (txtHotCoinInstructionTips == null) {
        break missingId;
      }

      id = R.id.txt_rule_title;
      TextView txtRuleTitle = rootView.findViewById(id);
      if (txtRuleTitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_top_tip;
      TextView txtTopTip = rootView.findViewById(id);
      if (txtTopTip == null) {
        break missingId;
      }

      // The constructor arguments must follow the declared parameter order; the four TextView
      // arguments share a type, so a wrong order would still compile.
      return new ActHotCoinIntroductionBinding((LinearLayout) rootView, chartTrend,
          binding_layerToolbaa, txtHotCoinInstructionTips, txtRuleTitle, txtTitle, txtTopTip);
    }
    // getResourceName turns the int id that failed into a readable package:type/name string for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
