/*
 * Renders a BannerRow as a rounded, clickable card: a text column on the left (title, optional
 * subtitle, optional button) and an image box on the right with an optional close icon. The card's
 * fill comes from the private Modifier.background overload, chosen by the row's style. Taps on the
 * card or the button both call onClick, while the close icon calls onCloseClick. The three text
 * styles are top-level values built once and shared by every banner.
 */
package com.garbetix.form.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.garbetix.form.BannerRow
import com.garbetix.form.R
import com.garbetix.form.core.compose.ui.Spacer
import com.garbetix.form.model.Field

import kotlin.collections.listOf
import kotlin.text.isBlank

/**
 * Title text is 16sp bold with a 20sp line height, used once per banner for the always-shown
 * title.
 */
private val TitleStyle =
    TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight(700),
        fontFamily = FontFamily(Font(R.font.sf_pro_rounded)),
        lineHeight = 20.sp
    )

private val SubtitleStyle =
    TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(R.font.sf_pro_rounded)),
        letterSpacing = 0.4.sp,
        lineHeight = 16.sp
    )

/**
 * The button label is centered with wide letter spacing to suit its uppercased text.
 */
private val BadgeTextStyle =
    TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight(500),
        fontFamily = FontFamily(Font(R.font.sf_pro_rounded)),
        letterSpacing = 1.25.sp,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp
    )

// Banner background depending on its style: gradient for gray, solid color for black
private fun Modifier.background(bannerStyle: Field.BannerStyle): Modifier = composed {
    // composed is needed because colorResource is composable, and a plain Modifier extension
    // cannot call it.
    when (bannerStyle) {
        Field.BannerStyle.GRAY -> background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    colorResource(id = R.color.banner_gradient_background_light),
                    colorResource(id = R.color.banner_gradient_background_dark)
                ),
            )
        )

        Field.BannerStyle.BLACK -> background(colorResource(id = R.color.banner_background))
    }
}

/**
 * The Card overload that takes onClick is marked experimental in Material, so the opt-in is
 * required.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun BannerItem(
    modifier: Modifier = Modifier,
    row: BannerRow,
    onClick: () -> Unit,
    onCloseClick: () -> Unit,
    buttonTextAllCaps: Boolean
    ) {

    // backgroundColor is Unspecified so the card adds no fill of its own and the Row's style
    // background shows through, clipped to the 16-radius rounded shape.
    Card(
        shape = RoundedCornerShape(dimensionResource(R.dimen.radius_16)),
        backgroundColor = Color.Unspecified,
        onClick = onClick,
        modifier = modifier,
    ) {
        // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height, which
        // lets the image box's fillMaxHeight match the text column instead of stretching without
        // bound.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .background(row.data.style),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            // Weights 2f and 1f split the row width two to one: in a 300dp card the text column
            // gets 200dp and the image box 100dp.
            Column(
                modifier = Modifier.weight(2f).padding(
                    start = dimensionResource(R.dimen.padding_12),
                    end = dimensionResource(R.dimen.padding_15),
                    top = dimensionResource(R.dimen.padding_12),
                    bottom = dimensionResource(R.dimen.padding_12),
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = row.data.title,
                    color = colorResource(R.color.dark_grey_new),
                    style = TitleStyle,
                )
                // isBlank is true for empty or whitespace-only text, so a subtitle of "" or "  "
                // drops both the Text and its spacer.
                if (!row.data.text.isBlank()) {
                    Spacer(height = dimensionResource(id = R.dimen.size_3))
                    Text(
                        text = row.data.text,
                        color = colorResource(R.color.dark_grey_new),
                        style = SubtitleStyle,
                    )
                }
                // The button shows only for a non-blank label; its own clickable calls the same
                // onClick as the card, so a tap there has the same effect as tapping the card.
                if (!row.data.button.isBlank()) {
                    Spacer(height = dimensionResource(id = R.dimen.size_8))
                    val radius = dimensionResource(id = R.dimen.radius_16)
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(radius))
                            .background(colorResource(id = R.color.banner_button_color))
                            .clickable(onClick = onClick),
                        contentAlignment = Alignment.Center
                    ) {
                        // softWrap false with maxLines 1 keeps the label on a single line, so a
                        // label wider than the column is cut off rather than wrapped; the text is
                        // always uppercased here.
                        Text(
                            text = row.data.button.uppercase(),
                            modifier = Modifier
                                .padding(
                                    vertical = dimensionResource(id = R.dimen.padding_15),
                                    horizontal = dimensionResource(id = R.dimen.padding_9)
                                ),
                            color = colorResource(R.color.white),
                            softWrap = false,
                            maxLines = 1,
                            style = BadgeTextStyle
                        )
                    }
                }
            }

            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
            ) {
                // size(100) asks Coil to load the image at 100 pixels, and ContentScale.Fit with
                // BottomEnd alignment keeps the whole picture visible, anchored to the box's
                // bottom-right corner.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(row.data.imageUrl)
                        .size(100)
                        .build(),
                    placeholder = if (LocalInspectionMode.current) {
                        // A local drawable is used only in inspection mode, where previews cannot
                        // fetch the URL; at runtime there is no placeholder.
                        painterResource(R.drawable.ic_avatar)
                    } else {
                        null
                    },
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .fillMaxSize(),
                    alignment = Alignment.BottomEnd
                )

                // The close icon sits over the image's top-right corner; clip comes before
                // clickable so the touch ripple stays inside the 30dp circle, and the 4dp padding
                // lies outside the tap area.
                if (row.data.isCloseable) {
                    Image(
                        painter = painterResource(id = com.garbetix.form.R.drawable.ic_close),
                        contentDescription = stringResource(
                            id = R.string.clear_content_description
                        ),
                        modifier = Modifier
                            .padding(4.dp)
                            .size(30.dp)
                            .align(Alignment.TopEnd)
                            .clip(CircleShape)
                            .clickable(onClick = onCloseClick)
                    )
                }
            }
        }
    }
}
