/*
 * Wraps the item_search_hot layout, whose root is itself a TextView, so the root and txtSearchHot
 * are the same object. bind does no id lookup; it only casts the given view.
 */
package com.qualevik.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ItemSearchHotBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView txtSearchHot;

  private ItemSearchHotBinding(@NonNull TextView rootView, @NonNull TextView txtSearchHot) {
    this.rootView = rootView;
    this.txtSearchHot = txtSearchHot;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressLint("Inflate")
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint("Inflate")
  public static ItemSearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotBinding bind(@NonNull View rootView) {
    // Explicit null check, needed because no findViewById call would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself. Any view that is not a TextView throws ClassCastException
    // here, and both constructor arguments refer to one instance.
    TextView txtSearchHot = (TextView) rootView;

    return new ItemSearchHotBinding((TextView) rootView, txtSearchHot);
  }
}
