/*
 * Holds final, typed references to the dialog_common layout, which has three TextViews under a
 * LinearLayout root. The inflate methods inflate the layout without attaching it, optionally add
 * it to parent, then call bind. bind finds each view once and throws NullPointerException naming
 * the first id it cannot find.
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

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtSure;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so the only source of instances is bind, after every lookup has returned non-null.
   */
  private DialogCommonBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtSure, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtSure = txtSure;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; it is added to by hand below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The lookup order is txt_cancel, txt_sure, then txt_title, and a break stops at the first
    // failure with id holding that view's id.
    missingId: {
      id = R.id.txt_cancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_sure;
      TextView txtSure = rootView.findViewById(id);
      if (txtSure == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogCommonBinding((LinearLayout) rootView, txtCancel, txtSure, txtTitle);
    }
    // For example, if txt_sure is missing, the message names txt_sure, and txt_title is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
