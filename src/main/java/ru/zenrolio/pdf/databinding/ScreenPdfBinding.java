/*
 * Holds typed references to the views of the screen_pdf layout. The inflate overloads create the
 * layout, optionally attach it and pass the root to bind. bind finds three children by id, in a
 * fixed order. The first one not found ends the lookup with a NullPointerException that names its
 * resource.
 */
package ru.zenrolio.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_pdf, in the generated form. */
public final class ScreenPdfBinding implements ViewBinding {
  public final android.widget.FrameLayout rootView;

  public final ru.zenrolio.ui.views.ChastiToolbarView toolbar;
  public final ru.cylevik.pdf.view.PdfView pdfView;
  public final android.widget.ProgressBar progress;

  private ScreenPdfBinding(android.widget.FrameLayout rootView, ru.zenrolio.ui.views.ChastiToolbarView toolbar, ru.cylevik.pdf.view.PdfView pdfView, android.widget.ProgressBar progress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pdfView = pdfView;
    this.progress = progress;
  }

  @Override
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  public static ScreenPdfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ScreenPdfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching happens only through the
    // addView call. A null parent with attachToParent set to true throws there.
    View root = inflater.inflate(R.layout.screen_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenPdfBinding bind(View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first missing view. If only
    // progress is absent, toolbar and pdf_view are found first and the message names progress.
    missingId: {
      id = R.id.toolbar;
      ru.zenrolio.ui.views.ChastiToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.pdf_view;
      ru.cylevik.pdf.view.PdfView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }
      id = R.id.progress;
      android.widget.ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The root must be a FrameLayout; any other root type throws ClassCastException here even
      // when all three children exist.
      return new ScreenPdfBinding((android.widget.FrameLayout) rootView, toolbar, pdfView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
