/*
 * Wraps the item_record layout, whose root is a RelativeLayout, exposing three TextViews as final
 * fields. The inflate overloads create the tree and hand its root to bind. bind looks up txt_name,
 * txt_time and txt_value in that order and builds the binding only if all three exist.
 */
package com.qualevik.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ItemRecordBinding implements ViewBinding {
  /**
   * Private RelativeLayout root, returned by getRoot with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtValue;

  private ItemRecordBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtName,
      @NonNull TextView txtTime, @NonNull TextView txtValue) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtTime = txtTime;
    this.txtValue = txtValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressLint("Inflate")
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout params, since inflation never attaches. Asking to attach with a
   * null parent throws NullPointerException at addView.
   */
  @NonNull
  @SuppressLint("Inflate")
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record, parent, false);
    // The root is attached before bind runs, so a failing bind leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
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

      // For example, if txt_time is missing: txt_name has been found, id holds R.id.txt_time,
      // txt_value is never searched, and the message names txt_time.
      id = R.id.txt_value;
      TextView txtValue = rootView.findViewById(id);
      if (txtValue == null) {
        break missingId;
      }

      // This cast needs a RelativeLayout root; otherwise ClassCastException is thrown after all
      // three lookups succeed.
      return new ItemRecordBinding((RelativeLayout) rootView, txtName, txtTime, txtValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
