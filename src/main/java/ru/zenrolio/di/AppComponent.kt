/*
 * Declares the app-wide singleton Dagger component, which injects App through AndroidInjector and
 * extends each listed feature Deps interface, so one component instance can be handed out wherever
 * any of those contracts is expected. Dagger generates the implementation, and the nested Builder
 * must receive the Context before build() creates it.
 */
package ru.zenrolio.di

import android.content.Context

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector

import javax.inject.Singleton

import ru.zenrolio.app.App
import ru.zenrolio.auth.api.AuthDeps
import ru.zenrolio.config.api.ConfigDeps
import ru.zenrolio.historyOperations.api.HistoryOperationsDeps
import ru.zenrolio.info.api.InfoDescriptionDeps
import ru.zenrolio.localization.api.LocalizationDeps
import ru.zenrolio.merchant.api.MerchantDeps
import ru.zenrolio.metrics.api.MetricsWrapperDeps
import ru.zenrolio.more.api.MoreDeps
import ru.zenrolio.notification.api.NotificationDeps
import ru.zenrolio.onboarding.api.OnboardingDeps
import ru.zenrolio.orders.api.OrdersDeps
import ru.zenrolio.payments.api.PaymentsDeps
import ru.zenrolio.pdf.api.PdfDeps
import ru.zenrolio.promo.api.PromoDeps
import ru.zenrolio.qr.api.QrDeps
import ru.zenrolio.result.api.ResultDeps
import ru.zenrolio.scan.api.ScanDeps
import ru.zenrolio.schedule.api.ScheduleDeps
import ru.zenrolio.scoring.api.ScoringDeps
import ru.zenrolio.scoring.forms.api.ScoringFormsDeps
import ru.zenrolio.subscriptions.api.SubscriptionsDeps

@Singleton
@Component
interface AppComponent :
    AndroidInjector<App>,
    AuthDeps,
    ConfigDeps,
    InfoDescriptionDeps,
    LocalizationDeps,
    MoreDeps,
    OnboardingDeps,
    OrdersDeps,
    PaymentsDeps,
    ResultDeps,
    ScanDeps,
    MerchantDeps,
    SubscriptionsDeps,
    ScheduleDeps,
    PromoDeps,
    ScoringDeps,
    ScoringFormsDeps,
    PdfDeps,
    HistoryOperationsDeps,
    QrDeps,
    NotificationDeps,
    MetricsWrapperDeps {

    @Component.Builder
    interface Builder {
        /**
         * Hands an existing Context to the graph instead of having Dagger construct one, and
         * returns the builder so the call can be chained into build().
         */
        fun setContext(@BindsInstance context: Context?): Builder
        fun build(): AppComponent
    }
}
