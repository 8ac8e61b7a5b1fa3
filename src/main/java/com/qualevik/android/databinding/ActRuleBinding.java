/*
 * Binds the act_rule layout, whose root must be a LinearLayout, to two TextViews and a nested
 * toolbar binding. The inflate overloads build the tree and pass it to bind. bind looks up the
 * three ids in order and throws a NullPointerException naming the first one missing.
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

import com.qualevik.android.R;

public final class ActRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name and its id, layer_toolbaa, differ in spelling from layer_toolbara in the other
   * bindings. The layout must use this exact id, or bind fails on its first lookup.
   */
  @NonNull
  public final LayerToolbarBlackBinding layerToolbaa;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtRuleTitle;

  private ActRuleBinding(@NonNull LinearLayout rootView,
      @NonNull LayerToolbarBlackBinding layerToolbaa, @NonNull TextView txtContent,
      @NonNull TextView txtRuleTitle) {
    this.rootView = rootView;
    this.layerToolbaa = layerToolbaa;
    this.txtContent = txtContent;
    this.txtRuleTitle = txtRuleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root. It is attached with addView only when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRuleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported below.
    int id;
    // The toolbar is checked and wrapped first, so a missing layer_toolbaa is reported before
    // either text view is looked up.
    missingId: {
      id = R.id.layer_toolbaa;
      View layerToolbaa = rootView.findViewById(id);
      if (layerToolbaa == null) {
        break missingId;
      }
      LayerToolbarBlackBinding binding_layerToolbaa = LayerToolbarBlackBinding.bind(layerToolbaa);

      id = R.id.txt_content;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txt_rule_title;
      TextView txtRuleTitle = rootView.findViewById(id);
      if (txtRuleTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ActRuleBinding((LinearLayout) rootView, binding_layerToolbaa, txtContent,
          txtRuleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
