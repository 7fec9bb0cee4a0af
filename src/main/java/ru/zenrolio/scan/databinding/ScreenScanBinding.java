package ru.zenrolio.scan.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.cylevik.camerascan.view.ScannerView;

/**
 * View binding for the scan screen. Both fields are final and set only in the constructor.
 */
public final class ScreenScanBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ScannerView scannerView;

    public ScreenScanBinding(ConstraintLayout rootView, ScannerView scannerView) {
        this.rootView = rootView;
        this.scannerView = scannerView;
    }

    /**
     * Returns the ConstraintLayout passed in, not the scanner view.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
