/*
 * Binds the act_my_follow_hot layout on a LinearLayout root. Three included layouts are wrapped in
 * their own binding classes, and one RecyclerView is kept directly. bind looks up layer_net_error,
 * layer_nodata, layer_toolbara and rec_my_follow_hot in that order and builds the binding only
 * when all four exist.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ActMyFollowHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayerNetErrorBinding layerNetError;

  /**
   * Built by LayerEmptyDataBinding.bind from the view under layer_nodata, the same binding class
   * used for layer_emptya in ActMyCommonBinding.
   */
  @NonNull
  public final LayerEmptyDataBinding layerNodata;

  @NonNull
  public final LayerToolbarBlackBinding layerToolbara;

  @NonNull
  public final RecyclerView recMyFollowHot;

  private ActMyFollowHotBinding(@NonNull LinearLayout rootView,
      @NonNull LayerNetErrorBinding layerNetError, @NonNull LayerEmptyDataBinding layerNodata,
      @NonNull LayerToolbarBlackBinding layerToolbara,
      @NonNull RecyclerView recMyFollowHot) {
    this.rootView = rootView;
    this.layerNetError = layerNetError;
    this.layerNodata = layerNodata;
    this.layerToolbara = layerToolbara;
    this.recMyFollowHot = recMyFollowHot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyFollowHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyFollowHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_my_follow_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyFollowHotBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layer_net_error;
      // Kept as a plain View only long enough to be handed to the nested bind below.
      View layerNetError = rootView.findViewById(id);
      if (layerNetError == null) {
        break missingId;
      }
      // Runs before later lookups. An exception thrown inside the nested bind bypasses the
      // missingId block.
      LayerNetErrorBinding binding_layerNetError = LayerNetErrorBinding.bind(layerNetError);

      id = R.id.layer_nodata;
      View layerNodata = rootView.findViewById(id);
      if (layerNodata == null) {
        break missingId;
      }
      LayerEmptyDataBinding binding_layerNodata = LayerEmptyDataBinding.bind(layerNodata);

      id = R.id.layer_toolbara;
      View layerToolbara = rootView.findViewById(id);
      if (layerToolbara == null) {
        break missingId;
      }
      LayerToolbarBlackBinding binding_layerToolbara = LayerToolbarBlackBinding.bind(layerToolbara);

      id = R.id.rec_my_follow_hot;
      RecyclerView recMyFollowHot = rootView.findViewById(id);
      if (recMyFollowHot == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException follows even though every lookup succeeded.
      return new ActMyFollowHotBinding((LinearLayout) rootView, binding_layerNetError,
          binding_layerNodata, binding_layerToolbara, recMyFollowHot);
    }
    // If only rec_my_follow_hot is missing, id still equals R.id.rec_my_follow_hot and that name
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
