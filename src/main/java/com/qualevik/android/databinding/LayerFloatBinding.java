/*
 * Binds the layer_float layout, a FrameLayout root, to a CountDownProgressBar and two
 * LottieAnimationViews, lottie_default and lottie_reward. The inflate overloads produce the view
 * tree and call bind, which finds the three children in the order cpb_countdown, lottie_default,
 * lottie_reward. It then builds the binding, or throws on the first absent child. Fields are
 * public final and set once, so callers read them directly without further lookups.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qualevik.android.R;
import com.qualevik.android.widget.CountDownProgressBar;

public final class LayerFloatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CountDownProgressBar cpbCountdown;

  @NonNull
  public final LottieAnimationView lottieDefault;

  @NonNull
  public final LottieAnimationView lottieReward;

  private LayerFloatBinding(@NonNull FrameLayout rootView,
      @NonNull CountDownProgressBar cpbCountdown, @NonNull LottieAnimationView lottieDefault,
      @NonNull LottieAnimationView lottieReward) {
    this.rootView = rootView;
    this.cpbCountdown = cpbCountdown;
    this.lottieDefault = lottieDefault;
    this.lottieReward = lottieReward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerFloatBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, whatever attachToParent is; parent only shapes the layout
    // params, and the addView below attaches when asked, throwing NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.layer_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerFloatBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Every break exits this block and goes to the error path; the three lookups must all succeed
    // for the return to run.
    missingId: {
      id = R.id.cpb_countdown;
      CountDownProgressBar cpbCountdown = rootView.findViewById(id);
      if (cpbCountdown == null) {
        break missingId;
      }

      id = R.id.lottie_default;
      LottieAnimationView lottieDefault = rootView.findViewById(id);
      if (lottieDefault == null) {
        break missingId;
      }

      id = R.id.lottie_reward;
      LottieAnimationView lottieReward = rootView.findViewById(id);
      if (lottieReward == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a different root type throws ClassCastException after
      // the lookups.
      return new LayerFloatBinding((FrameLayout) rootView, cpbCountdown, lottieDefault,
          lottieReward);
    }
    // If cpb_countdown is found but lottie_default is not, id is R.id.lottie_default, and the
    // message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
