/*
 * Routes three kinds of input through one RxJava Consumer, chosen by the kind fixed at
 * construction: field news (0), form news (1) and, for any other value, a Boolean read as whether
 * camera permission was granted. Field news either starts a scan flow or opens a single-date or
 * range MaterialDatePicker limited by CalendarDateValidator. The scan flow offers a camera or NFC
 * choice dialog for non-phone fields on devices with an NFC adapter, and otherwise requests camera
 * permission. Form news moves focus, then navigates or pops the back stack. The permission Boolean
 * starts the phone or card scanner, or shows a permission dialog.
 */
package com.garbetix.form.mvi.field

import android.nfc.NfcManager
import android.view.View
import androidx.core.util.Pair
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.garbetix.form.ActionFieldFragmentSelfDirections
import com.garbetix.form.DatePickerConfig
import com.garbetix.form.DatePickerListener
import com.garbetix.form.R
import com.garbetix.form.isPhoneType
import com.garbetix.form.adapter.delegate.SingleChoiceRow
import com.garbetix.form.core.PermissionDialog
import com.garbetix.form.core.singleChoiceDialog.SingleChoiceDialog
import com.garbetix.form.mvi.form.FormFeature
import io.reactivex.functions.Consumer
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * The kind value decides which type accept casts its argument to; a value of the wrong type for
 * the kind makes the cast throw ClassCastException, so each instance must only receive its own
 * stream.
 */
internal class FieldConsumer(
    val fragment: FieldFragment,
    val kind: Int
) : Consumer<Any> {

    override fun accept(state: Any) {
        when (kind) {
            0 -> {
                when (val news = state as FieldFeature.News) {
                    is FieldFeature.News.NavigationNews -> { /* ignored */ }
                    is FieldFeature.News.NoNews -> {
                        // Phone-type fields never see the choice dialog; they go straight to the
                        // camera permission request in the else branch.
                        if (!fragment.navArgs.value.fieldPreview.type.isPhoneType()) {
                            // The lookup yields null when the fragment has no context, when the
                            // service is not an NfcManager, or when the device has no NFC adapter,
                            // and any null leads to the camera-only path.
                            val nfcAdapter =
                                (fragment.context?.getSystemService("nfc") as? NfcManager)?.defaultAdapter
                            when (nfcAdapter != null) {
                                true -> {
                                    with(fragment) {
                                        // The listener is registered before the dialog is shown
                                        // and is tied to the fragment's lifecycle;
                                        // FieldResultListener with kind 1 turns the picked row
                                        // into an NFC launch or a camera permission request.
                                        childFragmentManager.setFragmentResultListener(
                                            "CARD_SCANNER_CHOICE_REQUEST_KEY",
                                            fragment,
                                            FieldResultListener(fragment, 1)
                                        )
                                    }
                                    // The request key here and the row ids CAMERA_ITEM_ID and
                                    // NFC_ITEM_ID must match the strings FieldResultListener
                                    // compares against, or the choice is dropped.
                                    SingleChoiceDialog.show(
                                            SingleChoiceDialog.Arguments(
                                                "CARD_SCANNER_CHOICE_REQUEST_KEY",
                                                null,
                                                listOf(
                                                    SingleChoiceRow.Data(
                                                        fragment.getString(R.string.camera),
                                                        -1
                                                    ).let {
                                                        SingleChoiceRow("CAMERA_ITEM_ID", it.hashCode(), it)
                                                    },
                                                    SingleChoiceRow.Data(
                                                        fragment.getString(R.string.nfc),
                                                        -1
                                                    ).let {
                                                        SingleChoiceRow("NFC_ITEM_ID", it.hashCode(), it)
                                                    }
                                                ),
                                                fragment.formTheme.dialogLargeCornerRadius
                                            ),
                                        fragment.childFragmentManager
                                    )
                                }

                                false -> {
                                    fragment.requestCameraPermission()
                                }
                            }
                        } else {
                            fragment.requestCameraPermission()
                        }
                    }

                    is FieldFeature.News.CalendarOpenNews -> {
                        val supportFragmentManager = fragment.childFragmentManager
                        val startDate = news.startDate
                        val endDate = news.endDate
                        val datePickerConfig = DatePickerConfig(
                            supportFragmentManager,
                            news.format,
                            startDate,
                            endDate,
                            fragment.calendarDialogCallback()
                        )
                        // isSingleDate picks a one-day picker with a Long selection; otherwise a
                        // range picker with a Pair selection is built.
                        if (news.isSingleDate) {
                            // Today, clamped into the allowed range
                            var selection = LocalDate.now()
                            // With both bounds null the selection stays today; if startDate is ten
                            // days after today, the first test sets the selection to startDate and
                            // the endDate test is skipped.
                            if (startDate != null && selection < startDate) {
                                selection = startDate
                            } else if (endDate != null && selection > endDate) {
                                selection = endDate
                            }
                            // The day is passed to the picker as epoch milliseconds of its
                            // midnight in UTC.
                            val builder =
                                MaterialDatePicker.Builder.datePicker()
                                    .setSelection(
                                        selection.atStartOfDay(ZoneOffset.UTC).toInstant()
                                            .toEpochMilli()
                                    )
                                    .setTheme(R.style.Widget_MaterialComponents_DatePicker)
                                    .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                                    .setCalendarConstraints(
                                        CalendarConstraints.Builder()
                                            .setValidator(
                                                CalendarDateValidator(
                                                    startDate,
                                                    endDate
                                                )
                                            )
                                            .build()
                                    )
                            // The picked date reaches DatePickerListener, built with kind 1 here
                            // and kind 0 in the range branch, both sharing the same config.
                            builder.build().apply {
                                addOnPositiveButtonClickListener(
                                    DatePickerListener(datePickerConfig, 1)
                                )
                                show(supportFragmentManager, null)
                            }
                        } else {
                            val builder = MaterialDatePicker.Builder.dateRangePicker()
                            // Unlike the single-date branch, the range uses midnight in the system
                            // default zone, both for today and for the millisecond conversion
                            // below.
                            val today = LocalDate.now(ZoneId.systemDefault())
                            // A week on each side of today, clamped into the allowed range
                            val endSelection = minOf(today.plusDays(6L), endDate ?: LocalDate.MAX)
                            // Example: with no startDate and endDate two days after today, minOf
                            // picks endDate and maxOf picks today minus six days; with both bounds
                            // null, LocalDate.MAX and LocalDate.MIN lose and the range is today
                            // plus or minus six days.
                            val startSelection = maxOf(today.minusDays(6L), startDate ?: LocalDate.MIN)
                            // An androidx.core.util.Pair of start and end milliseconds is the
                            // selection type the range picker builder takes.
                            val formattedSelection =
                                Pair(
                                    startSelection
                                        .atStartOfDay(ZoneId.systemDefault())
                                        .toInstant()
                                        .toEpochMilli(),
                                    endSelection
                                        .atStartOfDay(ZoneId.systemDefault())
                                        .toInstant()
                                        .toEpochMilli()
                                )
                            // Both pickers hand the same start and end bounds to
                            // CalendarDateValidator as the calendar's validator.
                            builder.setSelection(formattedSelection)
                                .setTheme(R.style.Widget_MaterialComponents_DatePicker)
                                .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
                                .setCalendarConstraints(
                                    CalendarConstraints.Builder()
                                        .setValidator(
                                            CalendarDateValidator(
                                                startDate,
                                                endDate
                                            )
                                        )
                                        .build()
                                )
                                .build()
                                .apply {
                                    addOnPositiveButtonClickListener(
                                        DatePickerListener(datePickerConfig, 0)
                                    )
                                    show(supportFragmentManager, null)
                                }
                        }
                    }
                }
            }

            1 -> {
                // Either action below runs only for fields that are not required.
                val news = state as FormFeature.News
                if (!fragment.isRequired && news is FormFeature.News.Screen2.ShowFieldPreview) {
                    // Hand the focus to the nearest focusable ancestor before navigating
                    fragment.binding?.root?.clearFocus()
                    // Walks up the parent chain from the fragment's view; a null view gives an
                    // empty sequence and the walk ends at the first null parent. The View test is
                    // needed because the top ViewParent of a hierarchy need not be a View.
                    val iterator = generateSequence(fragment.view?.parent, { it.parent }).iterator()
                    val focusableParent =
                        iterator.asSequence().firstOrNull { it is View && (it as View).isFocusable }
                    (focusableParent as? View)?.requestFocus()

                    // Navigates to this same destination again with the new field preview as its
                    // argument.
                    fragment.findNavController().navigate(
                        ActionFieldFragmentSelfDirections(news.fieldPreview)
                    )
                }
                // Retry pops this field screen; news cannot match both checks, so at most one
                // action runs.
                if (!fragment.isRequired && news is FormFeature.News.Screen2.Retry) {
                    fragment.findNavController().popBackStack()
                }
            }

            else -> {
                val permissionGranted = state as Boolean
                if (permissionGranted) {
                    // Phone-type fields scan with phoneScanProvider and other fields with
                    // cardScannerProvider; each receives fragment-bound callbacks for success,
                    // failure and denial.
                    if (fragment.navArgs.value.fieldPreview.type.isPhoneType()) {
                        fragment.phoneScanProvider.startCamera(
                            context = fragment.context,
                            onSuccess = PhoneChoiceLambda(fragment),
                            onFailure = OpenScanErrorLambda2(fragment),
                            onDenied = OpenScanErrorLambda3(fragment)
                        )
                    } else {
                        fragment.cardScannerProvider.startCamera(
                            context = fragment.context,
                            onSuccess = ScanResultLambda(fragment),
                            onFailure = OpenScanErrorLambda5(fragment),
                            onDenied = OpenScanErrorLambda6(fragment)
                        )
                    }
                } else {
                    // A false value shows a dialog built from the camera permission title and
                    // description strings instead of starting any scanner.
                    PermissionDialog.create(
                        title = fragment.getString(R.string.permission_camera_title),
                        description =
                            fragment.getString(R.string.permission_camera_description),
                        fragment = fragment
                    )
                }
            }
        }
    }
}
