/*
 * Kinds of subscription banner, carried by SubscriptionBannerCardView.Data.
 */
package ru.zenrolio.ui.views.layouts

enum class TypeBanner {
    TRIAL, PREMIUM,
}
