/*
 * Binds the item_extra_options layout, a RelativeLayout holding a checkbox and a text label, to
 * typed fields. inflate creates the view and calls bind, which requires both ids and throws a
 * NullPointerException naming the first one not found.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ItemExtraOptionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTitle;

  @NonNull
  public final TextView txtLabelNew;

  private ItemExtraOptionsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbTitle,
      @NonNull TextView txtLabelNew) {
    this.rootView = rootView;
    this.cbTitle = cbTitle;
    this.txtLabelNew = txtLabelNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards only when attachToParent is true; passing a
    // null parent with true fails at addView.
    View root = inflater.inflate(R.layout.item_extra_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // cb_title is checked first, so when both views are absent the message names cb_title.
      id = R.id.cb_title;
      CheckBox cbTitle = rootView.findViewById(id);
      if (cbTitle == null) {
        break missingId;
      }

      id = R.id.txt_label_new;
      TextView txtLabelNew = rootView.findViewById(id);
      if (txtLabelNew == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; the root itself must be a RelativeLayout, or the
      // cast throws.
      return new ItemExtraOptionsBinding((RelativeLayout) rootView, cbTitle, txtLabelNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
