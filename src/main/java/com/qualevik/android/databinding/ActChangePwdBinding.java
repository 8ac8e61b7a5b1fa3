/*
 * Binds the act_change_pwd layout, whose root must be a RelativeLayout, to typed fields for the
 * old, new and confirm password inputs, two show-password checkboxes, the confirm button, two
 * labels and the included black toolbar. Both inflate overloads funnel into bind. bind checks each
 * id in a fixed order and either builds the object or throws naming the first missing view.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;
import com.qualevik.android.widget.ShadowBtn;

public final class ActChangePwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowBtn btnConfirm;

  @NonNull
  public final CheckBox cbConfirmPwdShow;

  @NonNull
  public final CheckBox cbNewPwdShow;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final LayerToolbarBlackBinding layerToolbaa;

  @NonNull
  public final TextView txtNewConfirmPwd;

  @NonNull
  public final TextView txtNewPwd;

  /**
   * Private, so callers go through inflate or bind. Every argument has already been null-checked
   * there.
   */
  private ActChangePwdBinding(@NonNull RelativeLayout rootView, @NonNull ShadowBtn btnConfirm,
      @NonNull CheckBox cbConfirmPwdShow, @NonNull CheckBox cbNewPwdShow,
      @NonNull EditText etConfirmPwd, @NonNull EditText etNewPwd, @NonNull EditText etOldPwd,
      @NonNull LayerToolbarBlackBinding layerToolbaa, @NonNull TextView txtNewConfirmPwd,
      @NonNull TextView txtNewPwd) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbConfirmPwdShow = cbConfirmPwdShow;
    this.cbNewPwdShow = cbNewPwdShow;
    this.etConfirmPwd = etConfirmPwd;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.layerToolbaa = layerToolbaa;
    this.txtNewConfirmPwd = txtNewConfirmPwd;
    this.txtNewPwd = txtNewPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, nothing is attached, and the caller is responsible for placing getRoot into a
   * container.
   */
  @NonNull
  public static ActChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. The root is added afterwards only when attachToParent is
   * true, which requires a non-null parent.
   */
  @NonNull
  public static ActChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if btn_confirm and cb_confirm_pwd_show are found but cb_new_pwd_show is absent, the
   * block is left with id equal to R.id.cb_new_pwd_show. The exception then names that id, and the
   * remaining six lookups never run.
   */
  @NonNull
  public static ActChangePwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      ShadowBtn btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_confirm_pwd_show;
      CheckBox cbConfirmPwdShow = rootView.findViewById(id);
      if (cbConfirmPwdShow == null) {
        break missingId;
      }

      id = R.id.cb_new_pwd_show;
      CheckBox cbNewPwdShow = rootView.findViewById(id);
      if (cbNewPwdShow == null) {
        break missingId;
      }

      id = R.id.et_confirm_pwd;
      EditText etConfirmPwd = rootView.findViewById(id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.et_new_pwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.et_old_pwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      // The toolbar include is resolved as a plain View and wrapped by LayerToolbarBlackBinding.
      // The local variable names differ from the include id but refer to the same view.
      id = R.id.layer_toolbaa;
      View layerToolbar = rootView.findViewById(id);
      if (layerToolbar == null) {
        break missingId;
      }
      LayerToolbarBlackBinding binding_layerToolbar = LayerToolbarBlackBinding.bind(layerToolbar);

      id = R.id.txt_new_confirm_pwd;
      TextView txtNewConfirmPwd = rootView.findViewById(id);
      if (txtNewConfirmPwd == null) {
        break missingId;
      }

      id = R.id.txt_new_pwd;
      TextView txtNewPwd = rootView.findViewById(id);
      if (txtNewPwd == null) {
        break missingId;
      }

      // All nine lookups succeeded. The cast requires the bound root to be a RelativeLayout.
      return new ActChangePwdBinding((RelativeLayout) rootView, btnConfirm, cbConfirmPwdShow,
          cbNewPwdShow, etConfirmPwd, etNewPwd, etOldPwd, binding_layerToolbar, txtNewConfirmPwd,
          txtNewPwd);
    }
    // Converts the id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
