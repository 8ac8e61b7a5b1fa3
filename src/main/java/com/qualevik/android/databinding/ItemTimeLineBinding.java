/*
 * Binds the item_time_line layout, a LinearLayout root, to three ImageViews and two TextViews.
 * Both inflate overloads produce the view tree and pass it to bind, which checks iv_bottom_line,
 * iv_dot, iv_top_line, txt_time and txt_title in that order. It fails fast on the first one
 * missing. Only after all five are found does the private constructor store them, so no field is
 * ever null in a returned binding.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ItemTimeLineBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers reach it only through getRoot, which returns
   * the same instance on each call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBottomLine;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivTopLine;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  private ItemTimeLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottomLine,
      @NonNull ImageView ivDot, @NonNull ImageView ivTopLine, @NonNull TextView txtTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivBottomLine = ivBottomLine;
    this.ivDot = ivDot;
    this.ivTopLine = ivTopLine;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, so attaching happens only through addView below; if
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_time_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeLineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A break from any lookup skips every later lookup and the return, landing on the
    // resource-name lookup after the block.
    missingId: {
      id = R.id.iv_bottom_line;
      ImageView ivBottomLine = rootView.findViewById(id);
      if (ivBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = rootView.findViewById(id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_top_line;
      ImageView ivTopLine = rootView.findViewById(id);
      if (ivTopLine == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the bound root is not a LinearLayout, even if all
      // five children were found.
      return new ItemTimeLineBinding((LinearLayout) rootView, ivBottomLine, ivDot, ivTopLine,
          txtTime, txtTitle);
    }
    // id keeps the value assigned just before the failing lookup; for instance, a missing
    // iv_top_line after two successful lookups leaves id equal to R.id.iv_top_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
