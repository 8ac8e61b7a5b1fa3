/*
 * Wraps the view_common_btn layout, whose root is a single TextView with no child views to look
 * up. inflate builds it, and bind only checks for null and casts, so a root of any other type
 * fails with ClassCastException.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ViewCommonBtnBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewCommonBtnBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_common_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonBtnBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and be stored, since casting null
    // succeeds; the explicit throw stops that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewCommonBtnBinding((TextView) rootView);
  }
}
