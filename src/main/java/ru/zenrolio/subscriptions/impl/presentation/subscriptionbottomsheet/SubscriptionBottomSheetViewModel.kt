/*
 * Turns the sheet arguments into list rows and publishes them through liveData. requireArgs must
 * run before getSubscription, which otherwise returns without emitting. getSubscription builds a
 * title row with a coloured ending, a description row, and one row per advantage with dividers
 * between them. It emits all of them with the button title as one
 * SubscriptionBottomSheetScreenData.
 */
package ru.zenrolio.subscriptions.impl.presentation.subscriptionbottomsheet

import android.annotation.SuppressLint
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.mvvm.core.LiveDataCreator
import ru.zenrolio.mvvm.core.setValue
import ru.zenrolio.navigation.core.NavigationDelegate
import ru.zenrolio.resources.ResourcesProvider
import ru.zenrolio.subscriptions.api.SubscriptionBottomSheetArgs
import ru.zenrolio.ui.R
import ru.zenrolio.ui.delegates.AdvantageOfSubscriptionRow
import ru.zenrolio.ui.delegates.DescriptionRow
import ru.zenrolio.ui.delegates.DividerRow
import ru.zenrolio.ui.delegates.TextSpanSupportRow

internal class SubscriptionBottomSheetViewModel(
        val navigationDelegate: NavigationDelegate,
        private val resourcesProvider: ResourcesProvider
) : ViewModel() {

        val liveData = LiveDataCreator<SubscriptionBottomSheetScreenData>(MutableLiveData())

        /**
         * Null until requireArgs runs; getSubscription reads it once into a local.
         */
        var args: SubscriptionBottomSheetArgs? = null

        fun requireArgs(args: SubscriptionBottomSheetArgs) {
                this.args = args
        }

        // Builds the sheet rows from the arguments; does nothing until the arguments are set.
        @SuppressLint("ResourceAsColor")
        fun getSubscription() {
                val args = this.args ?: return
                // Example: title "Go" and titleEnd "Pro" give "Go Pro"; indexOf finds "Pro" at 3,
                // so the span covers 3 until 6. indexOf returns the first match, so if titleEnd
                // also occurs inside title the span lands on that earlier occurrence.
                val title = "${args.title} ${args.titleEnd}"
                val spannableStringTitle = SpannableString(
                        title
                )

                val startOfDot: Int = title.indexOf(
                        args.titleEnd,
                )

                val endOfDot: Int = startOfDot + args.titleEnd.length
                val color = resourcesProvider.getDimension()

                // Colours only the titleEnd part of the combined title.
                spannableStringTitle.setSpan(
                        ForegroundColorSpan(
                                color
                        ),
                        startOfDot,
                        endOfDot,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )

                val listOfRows = buildList<Row> {

                        // The row gets the same Data twice: its hash code as the second
                        // constructor argument and the Data itself as the third.
                        add(
                                TextSpanSupportRow.Data(
                                        text = spannableStringTitle,
                                        styleResId = null,
                                        topMargin = R.dimen.margin_top_25,
                                        startMargin = R.dimen.padding_horizontal_14,
                                        bottomMargin = R.dimen.margin_top_24,
                                        endMargin = R.dimen.padding_horizontal_14
                                ).let { TextSpanSupportRow(spannableStringTitle, it.hashCode(), it) }
                        )

                        // The description text also serves as the row id given to toRow.
                        add(
                                DescriptionRow.Data(
                                        args.description,
                                        R.dimen.font_18,
                                        R.dimen.total_price_text_size_20,
                                        R.dimen.margin_top_24,
                                        R.dimen.margin_top_24,
                                ).toRow(
                                        id = args.description
                                )
                        )

                        addAll(
                                buildList<Row> {
                                        // Each advantage adds its row and, unless it equals the
                                        // last element, a divider. Example: advantages A, B, C
                                        // yield A, divider DIVIDER_ROW_ID_0, B, divider
                                        // DIVIDER_ROW_ID_1, C. An empty list adds nothing, and
                                        // last() is never reached because forEach does not run.
                                        args.listAdvantages.forEach {
                                                // indexOf(it) returns the first element equal to it,
                                                // whose fields are the same, so these three lookups
                                                // read the values of it itself.
                                                val icon: Int =
                                                        args.listAdvantages[args.listAdvantages.indexOf(
                                                                it
                                                        )].iconResource
                                                val title: String =
                                                        args.listAdvantages[args.listAdvantages.indexOf(
                                                                it
                                                        )].title
                                                val description: String =
                                                        args.listAdvantages[args.listAdvantages.indexOf(
                                                                it
                                                        )].description
                                                // Inside let, it still refers to the advantage, so
                                                // the first argument is the advantage's hash code
                                                // and the second is the hash code of the new Data.
                                                add(
                                                        AdvantageOfSubscriptionRow.Data(
                                                                iconResource = icon,
                                                                title = title,
                                                                description = description
                                                        ).let { data -> AdvantageOfSubscriptionRow(it.hashCode(), data.hashCode(), data) }
                                                )
                                                // The comparison uses equality, so any element equal
                                                // to the last one gets no divider, and equal
                                                // elements share one index in divider ids.
                                                if (args.listAdvantages.last() != it) {
                                                        // Every divider has the same viewType, the hash of
                                                        // an empty DividerRow.Data, and an id made of
                                                        // DIVIDER_ROW_ID plus the element's first index.
                                                        add(
                                                                DividerRow(
                                                                        rowId = "$DIVIDER_ROW_ID${
                                                                                args.listAdvantages.indexOf(
                                                                                        it
                                                                                )
                                                                        }",
                                                                        viewType = DividerRow.Data().hashCode(),
                                                                        data = DividerRow.Data(),
                                                                )
                                                        )
                                                }
                                        }
                                }
                        )
                }
                // Each call to getSubscription rebuilds every row and emits a fresh screen state.
                liveData.setValue(
                        SubscriptionBottomSheetScreenData(
                                rows = listOfRows.toList(),
                                titleButton = args.titleButton
                        )
                )
        }

        /**
         * Navigates back through navigationDelegate.
         */
        fun onCancelSubscriptionClicked() {
                navigationDelegate.back()
        }

        companion object {
                private const val DIVIDER_ROW_ID = "DIVIDER_ROW_ID_"
        }
}
