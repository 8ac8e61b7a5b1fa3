/*
 * Wraps the frg_invite_detail_list layout, whose root is itself a SmartRefreshLayout. The root
 * contains a RecyclerView and two included sub-layouts, each bound through its own binding class.
 * bind resolves the two includes first, reuses the root as the refresh layout field, then finds
 * the list, so getRoot and layerSmartRefresh return the same object.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FrgInviteDetailListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LayerEmptyDataBinding layerEmpty;

  @NonNull
  public final LayerNetErrorBinding layerNetError;

  /**
   * The same object as rootView; bind does no separate lookup for it.
   */
  @NonNull
  public final SmartRefreshLayout layerSmartRefresh;

  @NonNull
  public final RecyclerView recInviteDetail;

  private FrgInviteDetailListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayerEmptyDataBinding layerEmpty, @NonNull LayerNetErrorBinding layerNetError,
      @NonNull SmartRefreshLayout layerSmartRefresh, @NonNull RecyclerView recInviteDetail) {
    this.rootView = rootView;
    this.layerEmpty = layerEmpty;
    this.layerNetError = layerNetError;
    this.layerSmartRefresh = layerSmartRefresh;
    this.recInviteDetail = recInviteDetail;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgInviteDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no container supplies layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgInviteDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_invite_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgInviteDetailListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.layer_empty;
      // Looked up as a plain View and handed to LayerEmptyDataBinding.bind, which works on its own
      // children.
      View layerEmpty = rootView.findViewById(id);
      if (layerEmpty == null) {
        break missingId;
      }
      // An exception from this nested bind leaves the method directly and skips the missingId
      // block.
      LayerEmptyDataBinding binding_layerEmpty = LayerEmptyDataBinding.bind(layerEmpty);

      id = R.id.layer_net_error;
      View layerNetError = rootView.findViewById(id);
      if (layerNetError == null) {
        break missingId;
      }
      LayerNetErrorBinding binding_layerNetError = LayerNetErrorBinding.bind(layerNetError);

      // The root view itself is the refresh layout.
      SmartRefreshLayout layerSmartRefresh = (SmartRefreshLayout) rootView;

      // A root that is not a SmartRefreshLayout has already thrown ClassCastException at the cast
      // above, so this lookup is reached only with a valid root.
      id = R.id.rec_invite_detail;
      RecyclerView recInviteDetail = rootView.findViewById(id);
      if (recInviteDetail == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so it cannot fail at this point.
      return new FrgInviteDetailListBinding((SmartRefreshLayout) rootView, binding_layerEmpty,
          binding_layerNetError, layerSmartRefresh, recInviteDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only layer_empty, layer_net_error or rec_invite_detail can be named here, since the refresh
    // layout is never looked up by id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
