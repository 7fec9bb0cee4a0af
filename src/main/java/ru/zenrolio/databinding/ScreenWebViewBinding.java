/*
 * Maps the inflated web view screen to typed fields. bind is the only entry point, and it finds
 * the three required children in a fixed order. It throws on the first missing id; otherwise it
 * wraps the children together with the LinearLayout root.
 */
package ru.zenrolio.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;
import ru.zenrolio.ui.views.ChastiToolbarView;

/**
 * Binding for screen_web_view: toolbar, the page and the progress overlay.
 */
public final class ScreenWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChastiToolbarView toolbar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final FrameLayout progressLayout;

  private ScreenWebViewBinding(@NonNull LinearLayout rootView, @NonNull ChastiToolbarView toolbar, @NonNull WebView webView, @NonNull FrameLayout progressLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenWebViewBinding bind(@NonNull View rootView) {
    // The labelled block exits at the first null lookup, leaving id on that view. A tree without
    // web_view therefore fails with that name, even if progress_layout is also absent.
    int id;
    missingId: {
      id = R.id.toolbar;
      ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      FrameLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new ScreenWebViewBinding((LinearLayout) rootView, toolbar, webView, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
