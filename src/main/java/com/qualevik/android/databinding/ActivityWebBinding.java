/*
 * Holds final, typed references to the activity_web layout: an included layout wrapped in
 * LayerToolbarBlackBinding, a ProgressBar and a WebView. Both inflate methods end in bind, which
 * finds each view once and throws NullPointerException with the resource name of the first one
 * missing. The root is a LinearLayout.
 */
package com.qualevik.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qualevik.android.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayerToolbarBlackBinding layerToolbara;

  @NonNull
  public final ProgressBar pbBar;

  @NonNull
  public final WebView webContent;

  private ActivityWebBinding(@NonNull LinearLayout rootView,
      @NonNull LayerToolbarBlackBinding layerToolbara, @NonNull ProgressBar pbBar,
      @NonNull WebView webContent) {
    this.rootView = rootView;
    this.layerToolbara = layerToolbara;
    this.pbBar = pbBar;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layer_toolbara;
      View layerToolbara = rootView.findViewById(id);
      if (layerToolbara == null) {
        break missingId;
      }
      // The view under layer_toolbara is wrapped in its own binding before pb_bar is looked up, so
      // a failure inside that nested bind throws its own exception first.
      LayerToolbarBlackBinding binding_layerToolbara = LayerToolbarBlackBinding.bind(layerToolbara);

      id = R.id.pb_bar;
      ProgressBar pbBar = rootView.findViewById(id);
      if (pbBar == null) {
        break missingId;
      }

      id = R.id.web_content;
      WebView webContent = rootView.findViewById(id);
      if (webContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when all
      // three lookups succeeded.
      return new ActivityWebBinding((LinearLayout) rootView, binding_layerToolbara, pbBar,
          webContent);
    }
    // Reached only after a break; id still holds the failing lookup, for example R.id.web_content
    // if the WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
