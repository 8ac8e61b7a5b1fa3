/*
 * Wraps the item_sign layout, rooted in a RelativeLayout, exposing three ImageViews, two TextViews
 * and one plain View as final fields. The inflate overloads create the tree and delegate to bind.
 * bind resolves the ids in constructor order and constructs the binding only if all six are
 * present; otherwise it throws naming the first one not found.
 */
package com.qualevik.android.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ItemSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHeat;

  @NonNull
  public final ImageView ivLineLeft;

  @NonNull
  public final ImageView ivLineRight;

  @NonNull
  public final TextView txtReward;

  @NonNull
  public final TextView txtTime;

  /**
   * Typed as plain View, so any widget class at v_dot satisfies bind. Callers get only View
   * methods without casting.
   */
  @NonNull
  public final View vDot;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private ItemSignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivHeat,
      @NonNull ImageView ivLineLeft, @NonNull ImageView ivLineRight, @NonNull TextView txtReward,
      @NonNull TextView txtTime, @NonNull View vDot) {
    this.rootView = rootView;
    this.ivHeat = ivHeat;
    this.ivLineLeft = ivLineLeft;
    this.ivLineRight = ivLineRight;
    this.txtReward = txtReward;
    this.txtTime = txtTime;
    this.vDot = vDot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressLint("Inflate")
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only contributes layout params. A true attachToParent with
   * a null parent throws NullPointerException at addView.
   */
  @NonNull
  @SuppressLint("Inflate")
  public static ItemSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign, parent, false);
    // Attachment precedes bind, so a missing-id exception leaves the root already added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout because of the cast before construction.
   */
  @NonNull
  public static ItemSignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_heat;
      ImageView ivHeat = rootView.findViewById(id);
      if (ivHeat == null) {
        break missingId;
      }

      id = R.id.iv_line_left;
      ImageView ivLineLeft = rootView.findViewById(id);
      if (ivLineLeft == null) {
        break missingId;
      }

      id = R.id.iv_line_right;
      ImageView ivLineRight = rootView.findViewById(id);
      if (ivLineRight == null) {
        break missingId;
      }

      id = R.id.txt_reward;
      TextView txtReward = rootView.findViewById(id);
      if (txtReward == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // For example, if v_dot is missing: iv_heat through txt_time are found, id holds R.id.v_dot,
      // and the exception names v_dot.
      id = R.id.v_dot;
      View vDot = rootView.findViewById(id);
      if (vDot == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all six children
      // were found.
      return new ItemSignBinding((RelativeLayout) rootView, ivHeat, ivLineLeft, ivLineRight,
          txtReward, txtTime, vDot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
