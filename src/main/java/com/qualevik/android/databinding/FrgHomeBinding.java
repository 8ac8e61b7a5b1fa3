/*
 * Wraps the frg_home layout, rooted at a CoordinatorLayout. It exposes an AppBarLayout, a
 * CollapsingToolbarLayout, a TabLayout, a Toolbar, a LinearLayout, a text view and a ViewPager as
 * fields. inflate builds the tree and hands it to bind, which resolves seven ids in a fixed order
 * and throws at the first absent one before any instance exists.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.qualevik.android.R;

public final class FrgHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final LinearLayout layerTop;

  /**
   * A Material TabLayout. Nothing here connects it to vpHot; any link between the two is made by
   * callers.
   */
  @NonNull
  public final TabLayout tabTitle;

  /**
   * This is the androidx appcompat Toolbar, not android.widget.Toolbar. A view of the platform
   * class at this id would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final ViewPager vpHot;

  private FrgHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingLayout, @NonNull LinearLayout layerTop,
      @NonNull TabLayout tabTitle, @NonNull Toolbar toolbar, @NonNull TextView txtSearch,
      @NonNull ViewPager vpHot) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingLayout = collapsingLayout;
    this.layerTop = layerTop;
    this.tabTitle = tabTitle;
    this.toolbar = toolbar;
    this.txtSearch = txtSearch;
    this.vpHot = vpHot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the view is added by hand below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups run appbar, collapsing_layout, layer_top, tab_title, toolbar, txt_search, vp_hot.
    // Reordering them changes which id is reported when several are absent.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = rootView.findViewById(id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.layer_top;
      LinearLayout layerTop = rootView.findViewById(id);
      if (layerTop == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TabLayout tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_search;
      TextView txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.vp_hot;
      ViewPager vpHot = rootView.findViewById(id);
      if (vpHot == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new FrgHomeBinding((CoordinatorLayout) rootView, appbar, collapsingLayout, layerTop,
          tabTitle, toolbar, txtSearch, vpHot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id set to the first absent view, e.g. R.id.toolbar if the
    // first four were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
