/*
 * Handles a dialog button press by branching on the variant fixed at construction, not on which
 * button was pressed. Variants 0, 2 and any value outside 0 to 2 dismiss the dialog. Variant 1
 * returns without dismissing it, so that dialog stays on screen.
 */
package ru.zenrolio.more.impl.presentation;

import android.content.DialogInterface;

import ru.cylevik.camerascan.view.ScannerView;

public final class MoreDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the onClick branch. The which argument from the dialog is never read.
     */
    public final int variant;

    public MoreDialogClickListener(int variant) {
        this.variant = variant;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(final DialogInterface dialogInterface, int which) {
        switch (this.variant) {
            case 0:
                MoreFragment.Companion companion = MoreFragment.Companion;
                dialogInterface.dismiss();
                return;
            case 1:
                int flags = ScannerView.FLAGS;
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
