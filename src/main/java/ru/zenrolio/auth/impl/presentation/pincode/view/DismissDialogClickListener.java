/*
 * Dialog click listener that dismisses the dialog for any button; the which argument is not read.
 */
package ru.zenrolio.auth.impl.presentation.pincode.view;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
