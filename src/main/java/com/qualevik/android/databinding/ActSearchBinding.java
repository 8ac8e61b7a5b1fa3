/*
 * Holds final, typed references to the views of the act_search layout so screen code can reach
 * them as fields instead of repeating lookups. Both inflate methods end in bind, and bind can also
 * be called on a tree that was inflated elsewhere. bind looks up each view once, in a fixed order,
 * and stops at the first missing one by throwing with that view's resource name. Two included
 * sub-layouts are wrapped in their own binding objects, so their inner views are reached through
 * those nested bindings.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kongzue.stacklabelview.StackLabel;
import com.qualevik.android.R;
import com.qualevik.android.widget.DeleteEditText;
import com.qualevik.android.widget.EaseExpandGridView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActSearchBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, whose return type is
   * narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeleteEditText edSearch;

  @NonNull
  public final EaseExpandGridView gridHot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDel;

  /**
   * Holds a nested binding, not a plain view: bind finds the view under layer_empty and wraps it
   * with LayerEmptyDataBinding.bind, so its children are reached through this object.
   */
  @NonNull
  public final LayerEmptyDataBinding layerEmpty;

  /**
   * Nested binding for the view under layer_net_error, built the same way with
   * LayerNetErrorBinding.bind.
   */
  @NonNull
  public final LayerNetErrorBinding layerNetError;

  @NonNull
  public final SmartRefreshLayout layerRefreshHistory;

  @NonNull
  public final FrameLayout layerSearchHistory;

  @NonNull
  public final RecyclerView recyclerSearchResult;

  @NonNull
  public final View searchDivider;

  @NonNull
  public final StackLabel stackSearchHistory;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final TextView txtTitleHot;

  /**
   * Private, so instances come only from bind, which checks every argument for null before it is
   * stored.
   */
  private ActSearchBinding(@NonNull LinearLayout rootView, @NonNull DeleteEditText edSearch,
      @NonNull EaseExpandGridView gridHot, @NonNull ImageView ivBack, @NonNull ImageView ivDel,
      @NonNull LayerEmptyDataBinding layerEmpty, @NonNull LayerNetErrorBinding layerNetError,
      @NonNull SmartRefreshLayout layerRefreshHistory, @NonNull FrameLayout layerSearchHistory,
      @NonNull RecyclerView recyclerSearchResult, @NonNull View searchDivider,
      @NonNull StackLabel stackSearchHistory, @NonNull TextView txtSearch,
      @NonNull TextView txtTitleHot) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.gridHot = gridHot;
    this.ivBack = ivBack;
    this.ivDel = ivDel;
    this.layerEmpty = layerEmpty;
    this.layerNetError = layerNetError;
    this.layerRefreshHistory = layerRefreshHistory;
    this.layerSearchHistory = layerSearchHistory;
    this.recyclerSearchResult = recyclerSearchResult;
    this.searchDivider = searchDivider;
    this.stackSearchHistory = stackSearchHistory;
    this.txtSearch = txtSearch;
    this.txtTitleHot = txtTitleHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; same as the
   * three-argument form with null and false.
   */
  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is passed only so the root's layout params
    // are built from it, and attaching is done by hand below. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root has been added, so if a view is missing the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out to the error path below with id still holding the
    // failing id, and the only way to finish the block normally is the return at its end.
    missingId: {
      id = R.id.ed_search;
      DeleteEditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.grid_hot;
      EaseExpandGridView gridHot = rootView.findViewById(id);
      if (gridHot == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.layer_empty;
      View layerEmpty = rootView.findViewById(id);
      if (layerEmpty == null) {
        break missingId;
      }
      // The included layout is first found as a plain View and only then wrapped; if the nested
      // bind is missing an inner view, it throws its own exception before any later lookup here
      // runs.
      LayerEmptyDataBinding binding_layerEmpty = LayerEmptyDataBinding.bind(layerEmpty);

      id = R.id.layer_net_error;
      View layerNetError = rootView.findViewById(id);
      if (layerNetError == null) {
        break missingId;
      }
      LayerNetErrorBinding binding_layerNetError = LayerNetErrorBinding.bind(layerNetError);

      id = R.id.layer_refresh_history;
      SmartRefreshLayout layerRefreshHistory = rootView.findViewById(id);
      if (layerRefreshHistory == null) {
        break missingId;
      }

      id = R.id.layer_search_history;
      FrameLayout layerSearchHistory = rootView.findViewById(id);
      if (layerSearchHistory == null) {
        break missingId;
      }

      id = R.id.recycler_search_result;
      RecyclerView recyclerSearchResult = rootView.findViewById(id);
      if (recyclerSearchResult == null) {
        break missingId;
      }

      id = R.id.search_divider;
      View searchDivider = rootView.findViewById(id);
      if (searchDivider == null) {
        break missingId;
      }

      id = R.id.stack_search_history;
      StackLabel stackSearchHistory = rootView.findViewById(id);
      if (stackSearchHistory == null) {
        break missingId;
      }

      id = R.id.txt_search;
      TextView txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txt_title_hot;
      TextView txtTitleHot = rootView.findViewById(id);
      if (txtTitleHot == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when every id was found.
      return new ActSearchBinding((LinearLayout) rootView, edSearch, gridHot, ivBack, ivDel,
          binding_layerEmpty, binding_layerNetError, layerRefreshHistory, layerSearchHistory,
          recyclerSearchResult, searchDivider, stackSearchHistory, txtSearch, txtTitleHot);
    }
    // Reached only through a break. For example, if txt_search is absent, id still equals
    // R.id.txt_search, the message names that resource, and the txt_title_hot lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
