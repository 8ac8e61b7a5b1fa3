/*
 * Exposes the money, name and time text views of the item_interest_record layout, a RelativeLayout
 * row. inflate builds the tree and delegates to bind. bind resolves the three ids in that order
 * and constructs the binding only when all of them exist.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ItemInterestRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtMoney;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private ItemInterestRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtMoney,
      @NonNull TextView txtName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.txtMoney = txtMoney;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the row root; it is added to parent only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interest_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestRecordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // txt_money is checked first; if it and txt_time are both missing, only txt_money appears in
      // the exception.
      id = R.id.txt_money;
      TextView txtMoney = rootView.findViewById(id);
      if (txtMoney == null) {
        break missingId;
      }

      id = R.id.txt_name;
      TextView txtName = rootView.findViewById(id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemInterestRecordBinding((RelativeLayout) rootView, txtMoney, txtName, txtTime);
    }
    // Reached only through a break, with id still holding the resource id of the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
