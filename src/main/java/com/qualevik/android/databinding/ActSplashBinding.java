/*
 * Holds final, typed references to the act_splash layout: a ViewPager, a RadioGroup with four
 * RadioButtons, a ShadowBtn and a TextView. The inflate methods inflate the layout and pass the
 * result to bind. bind looks up each view in a fixed order and throws NullPointerException naming
 * the first id it cannot find. The root is a RelativeLayout.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.qualevik.android.R;
import com.qualevik.android.widget.ShadowBtn;

public final class ActSplashBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to RelativeLayout, so a different root type fails
   * there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton cbGuide1;

  @NonNull
  public final RadioButton cbGuide2;

  @NonNull
  public final RadioButton cbGuide3;

  @NonNull
  public final RadioButton cbGuide4;

  @NonNull
  public final RadioGroup rgPageDot;

  @NonNull
  public final ShadowBtn txtExperienceNow;

  @NonNull
  public final TextView txtJump;

  @NonNull
  public final ViewPager vpGuide;

  /**
   * Reachable only from bind, after all eight lookups succeeded.
   */
  private ActSplashBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton cbGuide1,
      @NonNull RadioButton cbGuide2, @NonNull RadioButton cbGuide3, @NonNull RadioButton cbGuide4,
      @NonNull RadioGroup rgPageDot, @NonNull ShadowBtn txtExperienceNow, @NonNull TextView txtJump,
      @NonNull ViewPager vpGuide) {
    this.rootView = rootView;
    this.cbGuide1 = cbGuide1;
    this.cbGuide2 = cbGuide2;
    this.cbGuide3 = cbGuide3;
    this.cbGuide4 = cbGuide4;
    this.rgPageDot = rgPageDot;
    this.txtExperienceNow = txtExperienceNow;
    this.txtJump = txtJump;
    this.vpGuide = vpGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only supplies layout params, and
    // addView below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in the order listed, and a break leaves id at the first failure, so later views
    // are not searched.
    missingId: {
      id = R.id.cb_guide_1;
      RadioButton cbGuide1 = rootView.findViewById(id);
      if (cbGuide1 == null) {
        break missingId;
      }

      id = R.id.cb_guide_2;
      RadioButton cbGuide2 = rootView.findViewById(id);
      if (cbGuide2 == null) {
        break missingId;
      }

      id = R.id.cb_guide_3;
      RadioButton cbGuide3 = rootView.findViewById(id);
      if (cbGuide3 == null) {
        break missingId;
      }

      id = R.id.cb_guide_4;
      RadioButton cbGuide4 = rootView.findViewById(id);
      if (cbGuide4 == null) {
        break missingId;
      }

      id = R.id.rg_page_dot;
      RadioGroup rgPageDot = rootView.findViewById(id);
      if (rgPageDot == null) {
        break missingId;
      }

      id = R.id.txt_experience_now;
      // findViewById is generic, so if the view under txt_experience_now is not a ShadowBtn, the
      // assignment throws ClassCastException instead of taking the null branch.
      ShadowBtn txtExperienceNow = rootView.findViewById(id);
      if (txtExperienceNow == null) {
        break missingId;
      }

      id = R.id.txt_jump;
      TextView txtJump = rootView.findViewById(id);
      if (txtJump == null) {
        break missingId;
      }

      id = R.id.vp_guide;
      ViewPager vpGuide = rootView.findViewById(id);
      if (vpGuide == null) {
        break missingId;
      }

      return new ActSplashBinding((RelativeLayout) rootView, cbGuide1, cbGuide2, cbGuide3,
          cbGuide4, rgPageDot, txtExperienceNow, txtJump, vpGuide);
    }
    // Only the first missing id is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
