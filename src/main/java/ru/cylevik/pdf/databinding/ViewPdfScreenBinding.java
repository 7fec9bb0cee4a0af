/*
 * Binds the PDF screen layout, a toolbar, the PdfView and a progress bar under a LinearLayout
 * root, to public fields, the root included. inflate creates the layout unattached, adds it to the
 * parent only on request and passes it to bind. bind finds the three children in order and throws
 * with the name of the first one missing.
 */
package ru.cylevik.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout view_pdf_screen, in the generated form. */
public final class ViewPdfScreenBinding implements ViewBinding {
  public final android.widget.LinearLayout rootView;

  public final androidx.appcompat.widget.Toolbar toolbar;
  public final ru.cylevik.pdf.view.PdfView pdfView;
  public final android.widget.ProgressBar progress;

  private ViewPdfScreenBinding(android.widget.LinearLayout rootView, androidx.appcompat.widget.Toolbar toolbar, ru.cylevik.pdf.view.PdfView pdfView, android.widget.ProgressBar progress) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.pdfView = pdfView;
    this.progress = progress;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  public static ViewPdfScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewPdfScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With false the parent only lends layout parameters; attachToParent true needs a non-null
    // parent, as addView is called on it.
    View root = inflater.inflate(R.layout.view_pdf_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewPdfScreenBinding bind(View rootView) {
    int id;
    // id keeps the last id tried; if the toolbar is found but pdf_view is not, the break leaves id
    // at pdf_view and the error names it.
    missingId: {
      id = R.id.toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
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
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewPdfScreenBinding((android.widget.LinearLayout) rootView, toolbar, pdfView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
