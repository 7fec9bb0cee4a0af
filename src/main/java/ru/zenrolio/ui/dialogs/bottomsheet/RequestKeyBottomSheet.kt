/*
 * Names used as the status value in bottom sheet fragment results.
 */
package ru.zenrolio.ui.dialogs.bottomsheet

enum class RequestKeyBottomSheet {
    CLOSE_BOTTOMSHEET,
    NAVIGATE_TO_RESCORING,
    NAVIGATE_TO_CALLING
}
