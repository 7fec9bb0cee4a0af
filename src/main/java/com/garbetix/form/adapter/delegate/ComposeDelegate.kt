/*
 * Renders form rows with Jetpack Compose inside a delegate-based list adapter. The top-level
 * ListItem composable picks a row composable by the row's runtime type and forwards the click,
 * link and banner-close callbacks to it. ComposeDelegate claims a row only when the theme enables
 * Compose and the row is one of four types. Its holder binds a layout containing a ComposeView,
 * and each bind replaces that view's content with a ComposeThemedRow built from the holder, the
 * row and the delegate.
 */
package com.garbetix.form.adapter.delegate

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.garbetix.form.BannerRow
import com.garbetix.form.CardItem
import com.garbetix.form.ComposeBinding
import com.garbetix.form.DataItem
import com.garbetix.form.FieldItem
import com.garbetix.form.ListItem
import com.garbetix.form.ListItemRow
import com.garbetix.form.R
import com.garbetix.form.TitleTextItem
import com.garbetix.form.UriItem
import com.garbetix.form.adapter.DelegateBaseAdapter
import com.garbetix.form.adapter.DelegateBaseAdapter.AdapterDelegate
import com.garbetix.form.di.FormTheme
import com.garbetix.form.ui.BannerItem
import com.garbetix.form.ui.CheckboxItem
import com.garbetix.form.ui.DescriptionItem
import com.garbetix.form.ui.DestinationItem
import com.garbetix.form.ui.HeaderItem
import com.garbetix.form.ui.ImageItem
import com.garbetix.form.ui.RadioOnMainItem
import com.garbetix.form.ui.TitledTextItem

@Composable
fun ListItem(
    modifier: Modifier,
    row: ListItem,
    onClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    onBannerCloseClick: () -> Unit,
    buttonTextAllCaps: Boolean,
) {
    // The when covers eight row types; a row of any other ListItem type matches no branch and
    // emits nothing.
    when (row) {
        is DataItem -> {
            TitledTextItem(
                modifier = modifier,
                row = row,
                onClick = onClick,
            )
        }
        is DescriptionRow -> {
            DescriptionItem(
                modifier = modifier,
                row = row,
                onLinkClick = onLinkClick,
            )
        }
        is ListItemRow -> {
            HeaderItem(
                modifier = modifier,
                row = row,
            )
        }
        is TitleTextItem -> {
            DestinationItem(
                modifier = modifier,
                row = row,
            )
        }
        is UriItem -> {
            ImageItem(
                modifier = modifier,
                row = row,
                onClick = onClick,
            )
        }
        is CardItem -> {
            RadioOnMainItem(
                modifier = modifier,
                row = row,
                onClick = onClick,
            )
        }
        is FieldItem -> {
            CheckboxItem(
                modifier = modifier,
                row = row,
                onClick = onClick,
                onLinkClick = onLinkClick,
            )
        }
        is BannerRow -> {
            // Banner rows ignore the caller's modifier and build their own padding from dimension
            // resources: start and end from the description-row inset, top from the screen content
            // margin.
            val internalModifier = Modifier.padding(
                start = dimensionResource(R.dimen.desc_row_left_padding),
                top = dimensionResource(R.dimen.screen_content_margin),
                end = dimensionResource(R.dimen.desc_row_left_padding),
            )
            // Only the banner branch receives the close callback and the all-caps flag.
            BannerItem(
                modifier = internalModifier,
                row = row,
                onClick = onClick,
                onCloseClick = onBannerCloseClick,
                buttonTextAllCaps = buttonTextAllCaps,
            )
        }
    }
}

/**
 * linkHandler is nullable and is used by nothing in this class directly; it reaches the row
 * content only through the delegate instance passed to ComposeThemedRow.
 */
internal class ComposeDelegate(private val formTheme: FormTheme, val linkHandler: ((String) -> Unit)?) : AdapterDelegate<ListItem, ComposeDelegate.VH>() {

    override fun createViewHolder(parent: ViewGroup): VH = VH(formTheme, parent)

    /**
     * Returns false for every row while formTheme.useCompose is off. When it is on, only four of
     * the eight types the ListItem composable can draw are accepted, so UriItem, CardItem,
     * FieldItem and BannerRow are never claimed here.
     */
    override fun matches(row: Any): Boolean {
        if (!formTheme.useCompose) return false
        return row is DataItem ||
                row is DescriptionRow ||
                row is ListItemRow ||
                row is TitleTextItem
    }

    override fun onBindRow(holder: VH, row: ListItem) {
        holder.binding.composeView.apply {
            // setContent runs on every bind, so a recycled holder's composition is replaced with
            // one for the new row.
            setContent {
                ComposeThemedRow(holder, row, this@ComposeDelegate).Content()
            }
        }
    }

    /**
     * Declared inner so it keeps a reference to the enclosing delegate; it also holds its own
     * formTheme.
     */
    internal inner class VH(
        val formTheme: FormTheme,
        parent: ViewGroup
    ): DelegateBaseAdapter.VH(parent, R.layout.tp_form_item_compose, false) {
        /**
         * The binding is created once per holder from the inflated item view and reused on every
         * bind.
         */
        val binding = ComposeBinding.bind(itemView)
    }
}
