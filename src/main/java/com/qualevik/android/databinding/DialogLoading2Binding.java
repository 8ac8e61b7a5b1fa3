/*
 * Wraps the dialog_loading2 layout and exposes its SpinKitView and text view as fields. Inflation
 * goes through bind, which finds spin_kit and then text by id and throws on the first one that is
 * absent. bind also accepts a tree inflated elsewhere.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.qualevik.android.R;

public final class DialogLoading2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById returns a view typed by the assignment in bind, so a view at spin_kit of another
   * class fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final TextView text;

  private DialogLoading2Binding(@NonNull LinearLayout rootView, @NonNull SpinKitView spinKit,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.spinKit = spinKit;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoading2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes get no container to resolve
    // against and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoading2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoading2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Both children exist by this point; the cast still requires the root itself to be a
      // LinearLayout.
      return new DialogLoading2Binding((LinearLayout) rootView, spinKit, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException passes unchanged through the inflate overloads, so their callers
    // see the same message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
