/*
 * Binds the act_my_common layout on a RelativeLayout root, mixing plain views with bindings of
 * included layouts. bind looks up eight ids in order. For layer_emptya, layer_net_error and
 * layer_toolbaa, the found view is passed to LayerEmptyDataBinding, LayerNetErrorBinding or
 * LayerToolbarBlackBinding, and the field stores that nested binding rather than the view. The
 * constructor runs only after every lookup has returned a view; otherwise the missing id is
 * reported.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.enjoytoday.shadow.ShadowLayout;

import com.qualevik.android.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActMyCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowLayout layerEditBottom;

  /**
   * A nested binding, so its views are reached through its own fields; this class keeps no
   * separate field for the included root view.
   */
  @NonNull
  public final LayerEmptyDataBinding layerEmptya;

  @NonNull
  public final LayerNetErrorBinding layerNetError;

  @NonNull
  public final SmartRefreshLayout layerSmartRefresh;

  @NonNull
  public final LayerToolbarBlackBinding layerToolbaa;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtSelectAll;

  private ActMyCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull ShadowLayout layerEditBottom, @NonNull LayerEmptyDataBinding layerEmptya,
      @NonNull LayerNetErrorBinding layerNetError,
      @NonNull SmartRefreshLayout layerSmartRefresh,
      @NonNull LayerToolbarBlackBinding layerToolbaa, @NonNull RecyclerView recyclerComment,
      @NonNull TextView txtDelete, @NonNull TextView txtSelectAll) {
    this.rootView = rootView;
    this.layerEditBottom = layerEditBottom;
    this.layerEmptya = layerEmptya;
    this.layerNetError = layerNetError;
    this.layerSmartRefresh = layerSmartRefresh;
    this.layerToolbaa = layerToolbaa;
    this.recyclerComment = recyclerComment;
    this.txtDelete = txtDelete;
    this.txtSelectAll = txtSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the root get layout params from parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_my_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyCommonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layer_edit_bottom;
      ShadowLayout layerEditBottom = rootView.findViewById(id);
      if (layerEditBottom == null) {
        break missingId;
      }

      id = R.id.layer_emptya;
      // Looked up as a plain View because only the nested binding's bind uses it.
      View layerEmptya = rootView.findViewById(id);
      if (layerEmptya == null) {
        break missingId;
      }
      // The nested bind runs right after its null check and before later lookups. An exception
      // from inside it is not caught by the missingId block and propagates as is.
      LayerEmptyDataBinding binding_layerEmptya = LayerEmptyDataBinding.bind(layerEmptya);

      id = R.id.layer_net_error;
      View layerNetError = rootView.findViewById(id);
      if (layerNetError == null) {
        break missingId;
      }
      LayerNetErrorBinding binding_layerNetError = LayerNetErrorBinding.bind(layerNetError);

      id = R.id.layer_smart_refresh;
      SmartRefreshLayout layerSmartRefresh = rootView.findViewById(id);
      if (layerSmartRefresh == null) {
        break missingId;
      }

      id = R.id.layer_toolbaa;
      View layerToolbaa = rootView.findViewById(id);
      if (layerToolbaa == null) {
        break missingId;
      }
      LayerToolbarBlackBinding binding_layerToolbaa = LayerToolbarBlackBinding.bind(layerToolbaa);

      id = R.id.recycler_comment;
      RecyclerView recyclerComment = rootView.findViewById(id);
      if (recyclerComment == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = rootView.findViewById(id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_select_all;
      TextView txtSelectAll = rootView.findViewById(id);
      if (txtSelectAll == null) {
        break missingId;
      }

      // The three nested bindings are passed in place of raw views. The root is cast to
      // RelativeLayout, which throws ClassCastException for any other root class.
      return new ActMyCommonBinding((RelativeLayout) rootView, layerEditBottom, binding_layerEmptya,
          binding_layerNetError, layerSmartRefresh, binding_layerToolbaa, recyclerComment,
          txtDelete, txtSelectAll);
    }
    // For example, if layer_smart_refresh is absent, id holds R.id.layer_smart_refresh here, and
    // the two nested bindings already created above are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
