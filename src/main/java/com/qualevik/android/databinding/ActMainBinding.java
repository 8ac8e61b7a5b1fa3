/*
 * Binds the three required children of the act_main layout (shadow_tab, tab_home and vp_main) to
 * final fields on a RelativeLayout root. inflate builds the tree and hands it to bind, which looks
 * the ids up in that order and creates the binding only once all three are found.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.qualevik.android.R;
import com.qualevik.android.widget.NoScrollViewPager;
import com.qualevik.android.widget.ShadowLayoutNoneLRPadding;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ShadowLayoutNoneLRPadding, and vpMain as NoScrollViewPager. The findViewById result
   * is cast to these on assignment, so a view of another class under either id fails with
   * ClassCastException.
   */
  @NonNull
  public final ShadowLayoutNoneLRPadding shadowTab;

  @NonNull
  public final TabLayout tabHome;

  @NonNull
  public final NoScrollViewPager vpMain;

  private ActMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayoutNoneLRPadding shadowTab, @NonNull TabLayout tabHome,
      @NonNull NoScrollViewPager vpMain) {
    this.rootView = rootView;
    this.shadowTab = shadowTab;
    this.tabHome = tabHome;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_main, parent, false);
    // parent must be non-null when attachToParent is true, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break leaves id at the lookup that returned null, so the error path below reports that
    // view. For example, a missing tab_home reports R.id.tab_home even though shadow_tab was
    // found.
    missingId: {
      id = R.id.shadow_tab;
      ShadowLayoutNoneLRPadding shadowTab = rootView.findViewById(id);
      if (shadowTab == null) {
        break missingId;
      }

      id = R.id.tab_home;
      TabLayout tabHome = rootView.findViewById(id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.vp_main;
      NoScrollViewPager vpMain = rootView.findViewById(id);
      if (vpMain == null) {
        break missingId;
      }

      return new ActMainBinding((RelativeLayout) rootView, shadowTab, tabHome, vpMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
