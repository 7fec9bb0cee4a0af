/*
 * Gives every bottom sheet subclass the R.style.Theme_BottomSheet style; because onCreate is
 * final, subclasses cannot skip applying it.
 */
package ru.zenrolio.ui.dialogs

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.zenrolio.ui.R

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_BottomSheet)
    }
}
