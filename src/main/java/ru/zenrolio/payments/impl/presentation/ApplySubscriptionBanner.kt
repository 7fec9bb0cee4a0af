/*
 * Builds the header row of the payments screen from a premium subscription banner model and
 * handles taps on that row. The row kind is picked by status: a subscription card with up to two
 * buttons when the status is available, or a single-button notification row when it is unpaid or
 * canceled. Each tap callback reads either a button's link or the banner's own link. It then opens
 * a deep link screen through navigateTo, or the paywall through openSubscriptionPaywall.
 */
package ru.zenrolio.payments.impl.presentation

import ru.zenrolio.list.core.row.RowCallback
import ru.zenrolio.mvvm.core.sendEvent
import ru.zenrolio.subscriptions.api.model.PremiumBannerModel
import ru.zenrolio.subscriptions.api.model.PremiumMainBannerModel
import ru.zenrolio.subscriptions.api.model.PremiumStatus
import ru.zenrolio.ui.delegates.NotificationRow
import ru.zenrolio.ui.delegates.PremiumSubscriptionRow
import ru.zenrolio.ui.views.items.PremiumSubscriptionCardView

/**
 * Hides the loading and screen state first, then replaces headerRow; the callbacks built here
 * capture this banner, so later taps act on its links.
 */
private suspend fun PaymentsViewModel.applySubscriptionBanner(banner: PremiumMainBannerModel) {
    dataLoading.sendEvent(false)
    screenState.sendEvent(false)
    headerRow = when (banner.status) {
        PremiumStatus.AVAILABLE -> {
            // A missing first or second button in the model leaves that button out of the card;
            // the first button is styled white with black text and the second is transparent.
            PremiumSubscriptionRow.Data(
                title = banner.banner.title,
                description = banner.banner.text,
                firstButton = banner.banner.firstButton?.let { button ->
                    PremiumSubscriptionCardView.ButtonSubscriptionData(
                        text = button.text,
                        typeOfButton = PremiumSubscriptionCardView.TypeOfButtonSub.WHITE_BUTTON_BLACK_TEXT,
                    )
                },
                secondButton = banner.banner.secondButton?.let { button ->
                    PremiumSubscriptionCardView.ButtonSubscriptionData(
                        text = button.text,
                        typeOfButton = PremiumSubscriptionCardView.TypeOfButtonSub.TRANSPARENT_BUTTON,
                    )
                },
                leftBackgroundColor = resourcesProvider.getColor(R.color.gradient_sub_color_1),
                rightBackgroundColor = resourcesProvider.getColor(R.color.gradient_sub_color_1),
                textColor = resourcesProvider.getColor(R.color.white),
                rightButtonTextColor = resourcesProvider.getColor(R.color.white),
                firstButtonAction = RowCallback(action = { availableStatusFirstAction(banner.banner) }),
                secondButtonAction = RowCallback(action = { availableStatusSecondAction(banner.banner) }),
            ).toRow(id = "row_id_subscription_banner")
        }

        // Unpaid and canceled banners share the row id premium_notification and differ only in
        // colors, icon, text styles and callback; with no first button the button text is empty.
        PremiumStatus.UNPAID -> {
            NotificationRow.Data(
                title = banner.banner.title,
                description = banner.banner.text,
                buttonText = banner.banner.firstButton?.text ?: "",
                contentColor = R.color.danger_color,
                iconId = R.drawable.ic_attention_red_24_main,
                styleText = R.style.Homm3_Text_Subtitle,
                titleColor = resourcesProvider.getColor(R.color.white),
                backgroundColor = resourcesProvider.getColor(R.color.white),
                leftContentBorder = resourcesProvider.getColor(R.color.white),
                topContentBorder = resourcesProvider.getColor(R.color.white),
                action = RowCallback(action = { unpaidStatusAction(banner.banner) }),
            ).let { data -> NotificationRow("premium_notification", data.hashCode(), data) }
        }

        PremiumStatus.CANCELED -> {
            NotificationRow.Data(
                title = banner.banner.title,
                description = banner.banner.text,
                buttonText = banner.banner.firstButton?.text ?: "",
                contentColor = R.color.dark_yellow_notification,
                iconId = R.drawable.ic_attention_small_yellow,
                styleText = R.style.Homm3_Text_Subtitle_Yellow,
                titleColor = resourcesProvider.getColor(R.color.white),
                backgroundColor = resourcesProvider.getColor(R.color.white),
                leftContentBorder = resourcesProvider.getColor(R.color.white),
                topContentBorder = resourcesProvider.getColor(R.color.white),
                styleButton = R.style.Homm3_Text_Button_Yellow,
                action = RowCallback(action = { canceledStatusAction(banner.banner) }),
            ).let { data -> NotificationRow("premium_notification", data.hashCode(), data) }
        }
    }
}

/**
 * Navigates only when the first button exists and has both a link and a carousel flag; otherwise
 * the tap does nothing.
 */
private fun PaymentsViewModel.unpaidStatusAction(data: PremiumBannerModel) {
    data.firstButton?.urlLink?.let { data.firstButton?.isCarousel?.let { it1 -> navigateTo(url = it, isCarousel = it1) } }
}

/**
 * Uses the banner's own link and carousel flag rather than a button's, and ignores a null or empty
 * link.
 */
private fun PaymentsViewModel.canceledStatusAction(data: PremiumBannerModel) {
    val urlLink = data.urlLink
    if (urlLink != null && urlLink != "") {
        navigateTo(url = urlLink, isCarousel = data.isCarousel)
    }
}

/**
 * A non-empty second-button link opens the paywall at that link only when the carousel flag is
 * also set; a null or empty link opens the paywall with no arguments.
 */
private fun PaymentsViewModel.availableStatusSecondAction(data: PremiumBannerModel) {
    if (data.secondButton?.urlLink != null && data.secondButton?.urlLink != "") {
        data.secondButton?.urlLink?.let { data.secondButton?.isCarousel?.let {it1 -> openSubscriptionPaywall(url = it, isCarousel = it1) } }
    } else {
        openSubscriptionPaywall()
    }
}

/**
 * Same check as the second-button action, but a usable link goes through navigateTo instead of the
 * paywall.
 */
private fun PaymentsViewModel.availableStatusFirstAction(data: PremiumBannerModel) {
    if (data.firstButton?.urlLink != null && data.firstButton?.urlLink != "") {
       data.firstButton?.urlLink?.let { data.firstButton?.isCarousel?.let {it1 ->  navigateTo(url = it, isCarousel = it1)} }
    } else {
        openSubscriptionPaywall()
    }
}

/**
 * Resolves the link to a deep link screen and does nothing when that gives null; a carousel link
 * is pushed normally, and any other link is pushed without keeping a back stack.
 */
private fun PaymentsViewModel.navigateTo(url: String, isCarousel: Boolean) {
    if (isCarousel) {
        url.toDeepLinkScreen()?.let { pushScreen(it) }
    } else  {
        url.toDeepLinkScreen()?.let { pushScreen(it, PresentationType.PUSH_WITHOUT_BACK_STACK) }
    }
}
