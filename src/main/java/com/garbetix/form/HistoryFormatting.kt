/*
 * Maps the history feature's state to display rows, formatting each operation's date in the device
 * zone, its amount with digit grouping and currency, its status text and its icon URI. The
 * formatters are built once, when the object is first used, and every conversion shares them.
 */
package com.garbetix.form

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import com.garbetix.form.model.History
import com.garbetix.form.mvi.form.history.HistoryFeature
import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone

object HistoryFormatting {

    /**
     * Read on each access; if the system zone can't be resolved, a fixed offset is used, e.g.
     * 10800000 ms becomes 10800 seconds, +03:00.
     */
    private val systemZone: ZoneId
        get() = try {
            ZoneId.systemDefault()
        } catch (e: Exception) { // Запасной вариант: текущее смещение часового пояса по умолчанию
            val now = System.currentTimeMillis()
            ZoneId.of(ZoneOffset.ofTotalSeconds(TimeZone.getDefault().getOffset(now) / 1000).id)
        }

    /**
     * The zone is captured once at initialization, so later zone changes don't affect dates; the
     * output is day.month.year followed by 24-hour time.
     */
    private val historyDateFormatter =
        DateTimeFormatter.ofPattern("dd.MM.yyyy, HH:mm", Locale("ru", "RU")).withZone(systemZone)

    /**
     * Groups whole digits by three using default-locale symbols and rounds half-down beyond the
     * format's fraction limit.
     */
    private val amountFormatter = DecimalFormat().apply {
        decimalFormatSymbols = decimalFormatSymbols
        groupingSize = 3
        roundingMode = RoundingMode.HALF_DOWN
        isGroupingUsed = true
    }

    /**
     * An empty state gives no rows with expanded true; a working state keeps only History items
     * and takes expanded from progress.
     */
    fun HistoryFeature.State.toHistoryState(resources: Resources) = when (this) {
        is HistoryFeature.State.EmptyState -> RowsState(emptyList(), expanded = true)
        is HistoryFeature.State.WorkState -> RowsState(
            items.filterIsInstance<History>().map { item ->
                val isCompleted = item.state == History.State.SUCCESS
                // Icon is the image URL if present, else an android.resource URI for a known image
                // name, else Uri.EMPTY. An amount that doesn't parse as a number shows as "0 "
                // plus the currency symbol.
                TransactionRow(
                    rowId = item.operationId,
                    viewType = 0,
                    content = TransactionRow.Data(
                        icon = item.imageUrl?.toUri()
                            ?: when (item.imageName) {
                                "autopayment_icon_history" -> R.drawable.autopayment_icon_history
                                else -> null
                            }?.let { id ->
                                Uri.Builder()
                                    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                                    .authority(resources.getResourcePackageName(id))
                                    .appendPath(resources.getResourceTypeName(id))
                                    .appendPath(resources.getResourceEntryName(id))
                                    .build()
                            } ?: Uri.EMPTY,
                        date = item.operationDateTime.format(historyDateFormatter),
                        success = isCompleted,
                        statusLabel = resources.getString(
                            if (isCompleted) R.string.operation_history_success
                            else R.string.operation_history_error
                        ),
                        amount = item.amount.toBigDecimalOrNull()?.let { amountFormatter.format(it) }
                            .let { sum -> if (sum.isNullOrEmpty()) null else "$sum ${item.currencyInfo.symbol}" }
                            ?: "0 ${item.currencyInfo.symbol}"
                    )
                )
            },
            expanded = progress
        )
    }
}
