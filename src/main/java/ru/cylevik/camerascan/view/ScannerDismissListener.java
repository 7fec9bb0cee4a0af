package ru.cylevik.camerascan.view;

import android.content.DialogInterface;

/**
 * The dismissed dialog argument is ignored.
 */
public final class ScannerDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Reading this field only makes sure ScannerView is initialized.
        int i = ScannerView.classInitTrigger;
    }
}
