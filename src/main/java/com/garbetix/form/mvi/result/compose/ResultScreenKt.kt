/*
 * Renders a payment or operation result screen with Jetpack Compose, fed by a `FormFeature`
 * stream. `renderResultScreen` takes the feature and a `TemplateProvider` from a Koin scope and
 * maps each feature state to a `ResultViewModel2`. It hands that model and a set of click lambdas
 * to `renderScreen`, which uses a `ConstraintLayout` to stack a close icon, a scrollable body and
 * a bottom button column. Close, second-button, repeat, invoice and link clicks become
 * `ClickAction` values on `uiEventSubject`, while autopayment and template clicks call the
 * provider with ids read from the current model. The template button's layout coordinates reach
 * `postScreen` only while the current model is repeatable.
 */
package com.garbetix.form.mvi.result.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rxjava2.subscribeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController
import androidx.compose.ui.res.imageResource
import com.garbetix.form.ClickAction
import com.garbetix.form.R
import com.garbetix.form.ResultViewModel2
import com.garbetix.form.formatHtml
import com.garbetix.form.mvi.form.FormFeature
import com.garbetix.form.toResultUiModel
import com.garbetix.form.providers.TemplateProvider
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import org.koin.core.scope.Scope

/**
 * Draws a round icon with a grey label under it. Only the image takes clicks, so tapping the label
 * does nothing. When `onActionTemplateCoordinatesUpdated` is given, it receives the image's
 * `LayoutCoordinates` after every placement, and a null callback skips reporting.
 */
@Composable
fun showActionButton(
    icon: ImageBitmap,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onActionTemplateCoordinatesUpdated: ((LayoutCoordinates) -> Unit)? = null,
) {
    Column(
        modifier = modifier.padding(top = dimensionResource(R.dimen.garbetix_content_spacing)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here: `size` comes before `clickable` and `onGloballyPositioned`,
        // so the touch area and the reported bounds are both the icon's fixed size. `ripple(true)`
        // keeps the ripple bounded to that area.
        Image(
            bitmap = icon,
            contentDescription = null,
            modifier = Modifier
                .shadow(
                    elevation = dimensionResource(R.dimen.garbetix_template_button_elevation),
                    shape = CircleShape,
                )
                .size(dimensionResource(R.dimen.garbetix_huge_spacing))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(true),
                    onClick = onClick
                )
                .onGloballyPositioned { position: LayoutCoordinates ->
                    onActionTemplateCoordinatesUpdated?.invoke(position)
                }
        )

        Text(
            text = text,
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.garbetix_medium_spacing)),
            color = colorResource(R.color.color_grey),
            style = MaterialTheme.typography.subtitle2
        )
    }
}

/**
 * Builds the result body from the view model's fields, showing each block only when its field or
 * flag calls for it, in a fixed top-to-bottom order. The column scrolls vertically, so it stays
 * usable when `renderScreen` limits its height to the space between toolbar and buttons.
 */
@Composable
fun renderScrollableContent(
    viewModel: ResultViewModel2,
    onAutoPaymentClick: () -> Unit,
    onActionTemplateCoordinatesUpdated: (LayoutCoordinates) -> Unit,
    onActionTemplateClick: (() -> Unit)?,
    onActionRepeatClick: () -> Unit,
    onActionInvoiceClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = dimensionResource(R.dimen.garbetix_large_spacing)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // -1 means the result has no icon
        val icon = viewModel.iconRes
        if (icon != -1) {
            // `painterResource` needs a real drawable id, which is why the image is skipped for
            // the placeholder value.
            Image(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.garbetix_result_icon_size))
            )
        }
        viewModel.title?.let { title ->
            Text(
                text = title,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.garbetix_content_spacing)),
                color = colorResource(R.color.color_grey),
                style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
            )
        }
        // `formatHtml` yields an annotated string here, since its annotations are queried on
        // click. The same instance is used both for drawing and for the click lookup, so offsets
        // match.
        val text = viewModel.message.formatHtml()
        // The click handler gets the character offset under the tap. `getStringAnnotations(offset,
        // offset)` returns the annotations covering that single position with any tag, and the
        // first one's item is sent to `onLinkClick`. For example, a tap on offset 12 inside an
        // annotated range 10..15 forwards that range's item, while a tap on plain text finds no
        // annotation and does nothing.
        ClickableText(
            text = text,
            modifier = Modifier.padding(top = dimensionResource(R.dimen.garbetix_description_spacing)),
            style = MaterialTheme.typography.subtitle1.copy(
                color = colorResource(R.color.color_grey),
                textAlign = TextAlign.Center
            ),
            onClick = { offset ->
                text.getStringAnnotations(offset, offset).firstOrNull()?.let { onLinkClick(it.item) }
            }
        )
        if (viewModel.isAutoPay) {
            // The whole full-width box is the tap target, not only the accent-coloured text, and
            // the ripple is bounded to the box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = dimensionResource(R.dimen.garbetix_content_spacing))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(true),
                        onClick = onAutoPaymentClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.result_action_autopayment),
                    modifier = Modifier.padding(vertical = dimensionResource(R.dimen.garbetix_medium_spacing)),
                    color = colorResource(R.color.color_accent),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium)
                )
            }
        }
        // The amount is kept in a local because the commission block below also checks it to pick
        // its spacing.
        val subtitle = viewModel.amount
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.garbetix_content_spacing)),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
            )
        }
        // The gap above the commission depends on whether an amount line precedes it. With amount
        // and commission both present, the small spacing is used. With only a commission, the
        // medium spacing is used, so the caption sits further from the block above.
        viewModel.commission?.let { caption ->
            Spacer(
                modifier = Modifier.height(
                    if (subtitle != null) dimensionResource(R.dimen.garbetix_small_spacing)
                    else dimensionResource(R.dimen.garbetix_medium_spacing)
                )
            )
            Text(
                text = caption,
                color = colorResource(R.color.color_medium_text),
                style = MaterialTheme.typography.caption
            )
        }
        // The info card needs both `infoTitle` and `destination` to be non-null, and a missing one
        // hides the whole card. `destinationDetail` and `purpose` may still be null, and
        // `renderInfoCard` leaves those lines out.
        val bankTitle = viewModel.infoTitle
        if (bankTitle != null) {
            val bankInfo = viewModel.destination
            if (bankInfo != null) {
                renderInfoCard(bankTitle, viewModel.destinationDetail, bankInfo, viewModel.purpose)
            }
        }
        // Only the presence of `iconUrl` matters. Its content is never read, and a fixed
        // drawable is shown.
        if (!viewModel.iconUrl.isNullOrEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.img_result_footer),
                contentDescription = null,
                modifier = Modifier
                    .height(dimensionResource(R.dimen.garbetix_result_image_height))
                    .padding(top = dimensionResource(R.dimen.garbetix_content_spacing))
            )
        }
        // `SpaceAround` spreads however many buttons are shown, from zero to three, evenly across
        // the width, in the order invoice, template, repeat. With both flags false, the row is
        // empty but still adds its top padding.
        Row(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.garbetix_content_spacing))
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround
        ) {
            if (viewModel.isInvoice) {
                showActionButton(
                    icon = ImageBitmap.imageResource(R.drawable.ic_action_invoice),
                    text = stringResource(R.string.result_action_invoice),
                    onClick = onActionInvoiceClick,
                    modifier = Modifier
                )
            }
            // `isRepeatable` controls two buttons at once, template and repeat. Only the template
            // button reports coordinates, matching the check on `isRepeatable` in
            // `renderResultScreen`.
            if (viewModel.isRepeatable) {
                // `onActionTemplateClick` is nullable here, so the safe call turns a null callback
                // into a click that does nothing, instead of passing null to `showActionButton`.
                showActionButton(
                    icon = ImageBitmap.imageResource(R.drawable.ic_action_template),
                    text = stringResource(R.string.result_action_template),
                    onClick = { onActionTemplateClick?.invoke() },
                    modifier = Modifier,
                    onActionTemplateCoordinatesUpdated = { coordinates -> onActionTemplateCoordinatesUpdated(coordinates) }
                )
                showActionButton(
                    icon = ImageBitmap.imageResource(R.drawable.ic_action_repeat),
                    text = stringResource(R.string.result_action_repeat),
                    onClick = onActionRepeatClick,
                    modifier = Modifier
                )
            }
        }
    }
}

/**
 * Lays out the full screen with constraints: the close icon is pinned to the top end, the buttons
 * to the bottom, and the content sits between them. `onCloseClick` serves both the toolbar icon
 * and the first bottom button, so both send the same event.
 */
@Composable
fun renderScreen(
    viewModel: ResultViewModel2,
    onActionTemplateCoordinatesUpdated: (LayoutCoordinates) -> Unit,
    buttonTextAllCaps: Boolean,
    onCloseClick: () -> Unit,
    onButtonSecondClick: () -> Unit,
    onAutoPaymentClick: () -> Unit,
    onActionTemplateClick: () -> Unit,
    onActionRepeatClick: () -> Unit,
    onActionInvoiceClick: () -> Unit,
    onLinkClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    ConstraintLayout(
        modifier = modifier
            .background(colorResource(R.color.color_screen_background))
            .fillMaxSize()
            .padding(horizontal = dimensionResource(R.dimen.garbetix_content_spacing))
    ) {
        // Three references, one per child: the content is linked to the other two, so it can only
        // be placed once all three exist.
        val (toolbar, content, buttons) = createRefs()
        renderToolbarClose(
            onCloseClick = onCloseClick,
            modifier = Modifier.constrainAs(toolbar) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
        )
        renderScrollableContent(
            viewModel = viewModel,
            onAutoPaymentClick = onAutoPaymentClick,
            onActionTemplateCoordinatesUpdated = onActionTemplateCoordinatesUpdated,
            onActionTemplateClick = onActionTemplateClick,
            onActionRepeatClick = onActionRepeatClick,
            onActionInvoiceClick = onActionInvoiceClick,
            onLinkClick = onLinkClick,
            modifier = Modifier.constrainAs(content) {
                top.linkTo(toolbar.bottom)
                bottom.linkTo(buttons.top)
                // `fillToConstraints` gives the content exactly the height between the toolbar's
                // bottom and the buttons' top, instead of its own wrapped height. That bounded
                // height is what lets the inner `verticalScroll` scroll when the content is
                // taller.
                height = Dimension.fillToConstraints
            }
        )
        // `buttonLabel` decides whether the second button exists, since `renderButtons` hides it
        // for null or empty text.
        renderButtons(
            secondButton = viewModel.buttonLabel,
            onButtonCloseClick = onCloseClick,
            onButtonSecondClick = onButtonSecondClick,
            textAllCaps = buttonTextAllCaps,
            modifier = Modifier.constrainAs(buttons) {
                bottom.linkTo(parent.bottom)
            }
        )
    }
}

/**
 * Draws a bordered card with a title and destination line, followed by optional detail and purpose
 * lines. The padding order matters: the outer padding insets the border from the screen sides and
 * the top, and the padding after `border` spaces the text inside it. A null title or destination
 * renders an empty text that still takes its padding, while null details or purpose leave their
 * lines out entirely.
 */
@Composable
fun renderInfoCard(
    bankTitle: String?,
    bankDestinationDetails: String?,
    bankDestination: String?,
    purpose: String?,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.garbetix_large_spacing),
                top = dimensionResource(R.dimen.garbetix_content_spacing),
                end = dimensionResource(R.dimen.garbetix_large_spacing)
            )
            .border(
                width = dimensionResource(R.dimen.garbetix_large_divider_size),
                color = colorResource(R.color.color_divider),
                shape = RoundedCornerShape(dimensionResource(R.dimen.garbetix_radius))
            )
            .padding(dimensionResource(R.dimen.garbetix_medium_spacing)),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = bankTitle ?: "",
                Modifier.padding(top = dimensionResource(R.dimen.garbetix_medium_spacing)),
                color = colorResource(R.color.color_medium_text),
                style = MaterialTheme.typography.subtitle2
            )
            Text(
                text = bankDestination ?: "",
                Modifier.padding(top = dimensionResource(R.dimen.garbetix_small_spacing)),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body1
            )

            bankDestinationDetails?.let { subtitle ->
                Text(
                    text = subtitle,
                    Modifier.padding(top = dimensionResource(R.dimen.garbetix_small_spacing)),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body1
                )
            }
            purpose?.let { validation ->
                Text(
                    text = validation,
                    Modifier
                        .padding(
                            top = dimensionResource(R.dimen.garbetix_small_spacing),
                            bottom = dimensionResource(R.dimen.garbetix_medium_spacing),
                        ),
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    }
}

/**
 * Stacks a full-width primary close button and, when `secondButton` has text, a second button in
 * background and black colours. When `textAllCaps` is set, each label goes through Kotlin's
 * `uppercase()`, which uses the invariant locale. The trailing spacer keeps a gap between the last
 * button and the bottom edge.
 */
@Composable
fun renderButtons(
    secondButton: String?,
    onButtonCloseClick: () -> Unit,
    onButtonSecondClick: () -> Unit,
    textAllCaps: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `contentPadding` is zeroed so the inner `Row` padding alone sets the space around the
        // label within the fixed button height.
        Button(
            onClick = onButtonCloseClick,
            modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.garbetix_button_height)),
            contentPadding = PaddingValues(0.dp),
            shape = MaterialTheme.shapes.large,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.primary
            ),
        ) {
            Row(
                Modifier.padding(
                    horizontal = dimensionResource(R.dimen.garbetix_medium_spacing),
                    vertical = dimensionResource(R.dimen.garbetix_small_spacing)
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val close = stringResource(R.string.stmt_button_close)
                Text(
                    text = if (textAllCaps) close.uppercase() else close,
                    style = MaterialTheme.typography.button
                )
            }
        }
        // The second button appears only for non-null, non-empty text. That check also smart-casts
        // `secondButton` to non-null for `uppercase()` below.
        if (!secondButton.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.garbetix_medium_spacing)))
            // Same size, shape and zero content padding as the close button, so the two line up
            // and differ only in colours and label.
            Button(
                onClick = onButtonSecondClick,
                modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.garbetix_button_height)),
                contentPadding = PaddingValues(0.dp),
                shape = MaterialTheme.shapes.large,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.color_background),
                    contentColor = colorResource(id = R.color.color_black)
                ),
            ) {
                Row(
                    Modifier.padding(
                        horizontal = dimensionResource(R.dimen.garbetix_medium_spacing),
                        vertical = dimensionResource(R.dimen.garbetix_small_spacing),
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = if (textAllCaps) secondButton.uppercase() else secondButton,
                        style = MaterialTheme.typography.button
                    )
                }
            }
        }
        Spacer(
            modifier = Modifier
                .height(dimensionResource(R.dimen.garbetix_content_spacing))
        )
    }
}

/**
 * Close icon for the top-end corner. It uses an unbounded ripple (`ripple(false)`), so the effect
 * can spread past the icon's own bounds.
 */
@Composable
fun renderToolbarClose(onCloseClick: () -> Unit, modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_close),
        contentDescription = null,
        modifier = modifier
            .padding(top = dimensionResource(R.dimen.garbetix_content_spacing))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(false),
                onClick = onCloseClick
            )
    )
}

/**
 * Wires the feature state and click events to `renderScreen`. UI events are pushed into
 * `uiEventSubject` as [ClickAction]s, while autopayment and template clicks go directly to the
 * template provider.
 */
@Composable
fun renderResultScreen(
    koin: Scope,
    navController: NavController,
    showAddEmailDialog: (String) -> Unit,
    postScreen: (LayoutCoordinates) -> Unit,
    uiEventSubject: PublishSubject<ClickAction>,
    buttonTextAllCaps: Boolean,
) {
    // These lookups run on every recomposition. The remembered chain below keeps the `form` and
    // `resources` that were in place on first composition.
    val form: FormFeature = koin.get<FormFeature>()
    val templateProvider: TemplateProvider = koin.get<TemplateProvider>()
    val resources = LocalContext.current.resources
    // The Observable chain is remembered so recomposition keeps one subscription instead of
    // building a new one each time. Until `form` has a result, the screen renders the placeholder
    // model. Its icon -1 hides the image, the text is empty and every optional field is null, so
    // no bank, caption or subtitle block shows.
    val state: State<ResultViewModel2> = remember {
        // `concatMap` processes feature states in order. A state whose `toResultUiModel` returns
        // null maps to an empty observable, so nothing is emitted and the screen keeps the last
        // model. For example, states A then B, where only A maps to a model, leave A's model
        // shown. `subscribeAsState` subscribes while this composable is in the composition and
        // disposes when it leaves.
        Observable.wrap(form).concatMap { s ->
            s.toResultUiModel(resources)?.let { Observable.just(it) } ?: Observable.empty()
        }
    }.subscribeAsState(
        ResultViewModel2(-1, "", false, null, null, false, false, null, null, null, null, null, null, null, null, null)
    )
    // Receives the same subject, feature, navigation controller and dialog callback that this
    // screen uses.
    BindFeature(uiEventSubject, form, navController, showAddEmailDialog)
    // These lambdas are remembered so their instances stay the same across recompositions.
    val coordinatesUpdated: (LayoutCoordinates) -> Unit = remember {
        { v -> if (state.value.isRepeatable) postScreen(v) }
    }
    // Click mapping: the close icon and first button send `Idle`, the second button `Hidden`,
    // repeat `Done`, invoice `Busy`, and a tapped link `OpenLink` with the annotation item. None
    // of these read the model, so remembering them holds no old data. The remembered coordinates
    // callback above stays current because it reads `state.value` each time it runs, not at
    // creation.
    val close: () -> Unit = remember { { uiEventSubject.onNext(ClickAction.Idle) } }
    val secondButton: () -> Unit = remember { { uiEventSubject.onNext(ClickAction.Hidden) } }
    val repeat: () -> Unit = remember { { uiEventSubject.onNext(ClickAction.Done) } }
    val invoice: () -> Unit = remember { { uiEventSubject.onNext(ClickAction.Busy) } }
    val link: (url: String) -> Unit = remember { { u: String -> uiEventSubject.onNext(ClickAction.OpenLink(u)) } }
    // The autopayment and template lambdas are rebuilt on each recomposition, and they read
    // `state.value` at click time. A null `templateId` or `uuid` makes the click do nothing, so
    // the provider is called only with a present id.
    renderScreen(
        viewModel = state.value,
        onActionTemplateCoordinatesUpdated = coordinatesUpdated,
        buttonTextAllCaps = buttonTextAllCaps,
        onCloseClick = close,
        onButtonSecondClick = secondButton,
        onAutoPaymentClick = { state.value.templateId?.let(templateProvider::editTemplate) },
        onActionTemplateClick = { state.value.uuid?.let(templateProvider::createTemplate) },
        onActionRepeatClick = repeat,
        onActionInvoiceClick = invoice,
        onLinkClick = link
    )
}
