/*
 * Holds the content, styling, margins and button callback for one notification card, keyed by id,
 * with its hash taken from viewType.
 */
package ru.zenrolio.ui.delegates

import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import ru.zenrolio.list.core.row.Row
import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.list.core.row.RowData

class NotificationRow(
    override val id: String,
    val viewType: Int,
    val data: Data,
) : Row {

    /**
     * The hash is just the caller-supplied viewType, so two rows with the same viewType but
     * different Data report the same hash.
     */
    override val hash: Int
        get() = viewType

    /**
     * Only titleText, descriptionText and marginTop have no default; hasElevation defaults to true
     * and every other field defaults to null.
     */
    data class Data(
        val titleText: String,
        val descriptionText: String,
        val descriptionStyle: Int? = null,
        val buttonText: String? = null,
        @ColorInt val backgroundColor: Int? = null,
        @DrawableRes val icon: Int? = null,
        val buttonTextStyle: Int? = null,
        @Dimension val marginTop: Int,
        @Dimension val endMarginInPx: Int? = null,
        @Dimension val startMarginInPx: Int? = null,
        @Dimension val bottomMarginInPx: Int? = null,
        val titleStyle: Int? = null,
        val actionButtonClickedCallback: RowCallback<*>? = null,
        val hasElevation: Boolean = true
    ) : RowData()
}
