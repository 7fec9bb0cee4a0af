/*
 * Binds the screen_scan layout to typed fields. inflate expands the layout, and bind finds the
 * scanner view child by its id. The result holds the root constraint layout and that view. The
 * three-argument inflate always inflates detached and adds the root to parent only when asked, so
 * bind sees the same root either way.
 */
package ru.zenrolio.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.zenrolio.R;

/** View binding of layout screen_scan, in the generated form. */
public final class ScreenScanBinding implements ViewBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final ru.cylevik.camerascan.view.ScannerView scannerView;

  private ScreenScanBinding(androidx.constraintlayout.widget.ConstraintLayout rootView, ru.cylevik.camerascan.view.ScannerView scannerView) {
    this.rootView = rootView;
    this.scannerView = scannerView;
  }

  @Override
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  public static ScreenScanBinding inflate(LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  public static ScreenScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScreenScanBinding bind(View rootView) {
    int id;
    // Labeled block: a missing child breaks out to the error path, which turns the id into its
    // resource name for the exception message.
    missingId: {
      id = R.id.scanner_view;
      ru.cylevik.camerascan.view.ScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ScreenScanBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
