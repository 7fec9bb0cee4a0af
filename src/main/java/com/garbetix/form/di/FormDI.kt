/*
 * Builds an isolated Koin container for the form feature from a FormProvider and twenty-three
 * optional host providers, putting a no-op, stub, empty or default implementation in place of each
 * one left null. A host sets up an instance in one of two ways. The public constructor covers the
 * first group of providers and leaves the rest on their fallbacks, while the nested Builder can
 * set every provider. start() must run before getDI() returns anything: it builds the container
 * from the per-launch FormArgument and AndroidTimeCapsule plus the stored providers, then
 * publishes it in this instance and in the global KoinHolder. stop() closes both, drops the
 * reference and disposes every feature subscription gathered in the shared CompositeDisposable,
 * after which start() may run again.
 */
package com.garbetix.form.di

import android.content.Context
import com.badoo.mvicore.android.AndroidTimeCapsule
import com.garbetix.form.AddEmailDialogProvider
import com.garbetix.form.CardScannerProvider
import com.garbetix.form.ContextHtmlSetter
import com.garbetix.form.DefaultExceptionParser
import com.garbetix.form.EmptyProductDetailsProvider
import com.garbetix.form.EmptyRequestResourcesProvider
import com.garbetix.form.EmptyTemplateProvider
import com.garbetix.form.ExceptionParserProvider
import com.garbetix.form.ExternalUpdatesProvider
import com.garbetix.form.FileViewProvider
import com.garbetix.form.HtmlSetter
import com.garbetix.form.KoinHolder
import com.garbetix.form.LocalizationsProvider
import com.garbetix.form.NoOpCardScannerProvider
import com.garbetix.form.NoOpDeleteProvider
import com.garbetix.form.NoOpDocumentScanProvider
import com.garbetix.form.NoOpFileProvider
import com.garbetix.form.NoOpFileViewer
import com.garbetix.form.NoOpNfcScanner
import com.garbetix.form.NoOpPhoneScanner
import com.garbetix.form.NoOpScanQrProvider
import com.garbetix.form.NoOpServiceIconProvider
import com.garbetix.form.NoOpSmsProvider
import com.garbetix.form.NoOpUpdatesProvider
import com.garbetix.form.NotImplementedClientProvider
import com.garbetix.form.NullLocalizationsProvider
import com.garbetix.form.PopupNotification
import com.garbetix.form.ProductDetailsProvider
import com.garbetix.form.ServiceIconProvider
import com.garbetix.form.SmsProvider
import com.garbetix.form.StubAutopaymentHistoryStorage
import com.garbetix.form.StubCardDetailsProvider
import com.garbetix.form.StubUploadProvider
import com.garbetix.form.ToastDialogProvider
import com.garbetix.form.ToastPopupNotification
import com.garbetix.form.mvi.delete.DeleteProvider
import com.garbetix.form.onboarding.ScreenChangeHolder
import com.garbetix.form.providers.DocumentScanProvider
import com.garbetix.form.providers.FileProvider
import com.garbetix.form.providers.FormProvider
import com.garbetix.form.providers.FormRxProvider
import com.garbetix.form.providers.NfcScannerProvider
import com.garbetix.form.providers.PhoneScanProvider
import com.garbetix.form.providers.RequestResourcesProvider
import com.garbetix.form.providers.ScanQrProvider
import com.garbetix.form.providers.TemplateProvider
import com.garbetix.form.providers.UploadProvider
import com.garbetix.form.storages.form.AutopaymentHistoryRemoteStorage
import com.garbetix.form.storages.form.ClientProvider
import com.garbetix.form.storages.form.FormRemoteStorage
import com.garbetix.form.view.CardDetailsProvider
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.koin.androidContext
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * The primary constructor is private, so the only ways in are the secondary constructor and
 * Builder.build(). It holds every dependency as given, nulls included; nulls are turned into
 * fallbacks only when start() declares the Koin definitions.
 */
class FormDI private constructor(
    private val context: Context,
    private val formProvider: FormProvider,
    private val config: FormConfig,
    private val productDetailsProvider: ProductDetailsProvider?,
    private val externalUpdatesProvider: ExternalUpdatesProvider?,
    private val clientProvider: ClientProvider?,
    private val autopaymentHistoryStorage: AutopaymentHistoryRemoteStorage?,
    private val popupNotification: PopupNotification?,
    private val htmlSetter: HtmlSetter?,
    private val theme: FormTheme,
    private val cardDetailsProvider: CardDetailsProvider?,
    private val serviceIconProvider: ServiceIconProvider?,
    private val cardScannerProvider: CardScannerProvider?,
    private val addEmailDialogProvider: AddEmailDialogProvider?,
    private val smsProvider: SmsProvider?,
    private val localizationsProvider: LocalizationsProvider?,
    private val exceptionParserProvider: ExceptionParserProvider?,
    private val fileViewProvider: FileViewProvider?,
    private val deleteProvider: DeleteProvider?,
    private val requestResourcesProvider: RequestResourcesProvider?,
    private val nfcScannerProvider: NfcScannerProvider?,
    private val scanQrProvider: ScanQrProvider?,
    private val templateProvider: TemplateProvider?,
    private val phoneScanProvider: PhoneScanProvider?,
    private val fileProvider: FileProvider?,
    private val uploadProvider: UploadProvider?,
    private val documentScanProvider: DocumentScanProvider?
) {
    /**
     * One composite shared by every feature module below, so a single clear() in stop() ends the
     * subscriptions of all of them together.
     */
    private val disposable = CompositeDisposable()
    /**
     * Set only at the end of start() and reset by stop(); it wraps the same KoinApplication that
     * start() also stores in KoinHolder.
     */
    private var di: FormDIHolder.DI? = null

    /**
     * Wraps formStorage in a FormRxProvider and passes null for the ten later providers,
     * fileViewProvider through documentScanProvider. With this constructor those ten always
     * resolve to fallbacks such as NoOpFileViewer or NoOpDocumentScanProvider, and only the
     * Builder can supply them.
     */
    constructor(
        context: Context,
        formStorage: FormRemoteStorage,
        config: FormConfig = SimpleFormConfig(),
        productDetailsProvider: ProductDetailsProvider? = null,
        externalUpdatesProvider: ExternalUpdatesProvider? = null,
        clientProvider: ClientProvider? = null,
        autopaymentHistoryStorage: AutopaymentHistoryRemoteStorage? = null,
        popupNotification: PopupNotification? = null,
        htmlSetter: HtmlSetter? = null,
        formTheme: FormTheme = FormTheme(),
        cardDetailsProvider: CardDetailsProvider? = null,
        serviceIconProvider: ServiceIconProvider? = null,
        cardScannerProvider: CardScannerProvider? = null,
        addEmailDialogProvider: AddEmailDialogProvider? = null,
        smsProvider: SmsProvider? = null,
        localizationsProvider: LocalizationsProvider? = null,
        exceptionParserProvider: ExceptionParserProvider? = null
    ) : this(
        context,
        FormRxProvider(formStorage),
        config,
        productDetailsProvider,
        externalUpdatesProvider,
        clientProvider,
        autopaymentHistoryStorage,
        popupNotification,
        htmlSetter,
        formTheme,
        cardDetailsProvider,
        serviceIconProvider,
        cardScannerProvider,
        addEmailDialogProvider,
        smsProvider,
        localizationsProvider,
        exceptionParserProvider,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null
    )

    /**
     * Returns null before the first start() and after stop(); in between it returns the holder
     * built by the latest start().
     */
    fun getDI(): FormDIHolder.DI? = di

    /**
     * Uses koinApplication rather than startKoin, so the container is not registered as Koin's
     * global context and lookups must go through the DI holder or KoinHolder. formArgument and
     * timeCapsule become singletons of this container, so new values need a new start(). Calling
     * start() again replaces both stored references with the new application.
     */
    fun start(
        formArgument: FormArgument,
        timeCapsule: AndroidTimeCapsule
    ) {
        val koinApp = koinApplication {
            // Koin's logger prints only ERROR messages when config.logEnabled is true and nothing
            // when it is false; the same flag is passed to logModule below.
            val loggerLevel = if (config.logEnabled) Level.ERROR else Level.NONE
            printLogger(loggerLevel)
            // Registers the Context so definitions in the listed modules can obtain it from Koin;
            // the htmlSetter fallback below uses the constructor's context directly instead.
            androidContext(context)
            // All of these modules load into this one application. The inline module carries the
            // per-start values and the host providers, and each feature module receives the shared
            // disposable, so their subscriptions are owned by this FormDI.
            modules(
                androidModule,
                schedulerModule,
                module {
                    // A Koin single is created on its first request and then reused for the life
                    // of this application, so every consumer here gets the same formArgument and
                    // config objects.
                    single { formArgument }
                    single { config }
                    // Host instance and fallback share one definition, so consumers never see
                    // which was used. For example, with productDetailsProvider null the first
                    // request creates one EmptyProductDetailsProvider, and every later request
                    // gets that same object.
                    single {
                        // using this to avoid nullable providers in the whole app
                        productDetailsProvider ?: EmptyProductDetailsProvider()
                    }
                    single {
                        // using this to avoid nullable providers in the whole app
                        popupNotification ?: ToastPopupNotification()
                    }
                    single {
                        // using this to avoid nullable providers in the whole app
                        externalUpdatesProvider ?: NoOpUpdatesProvider()
                    }
                    // ContextHtmlSetter is the only fallback here built from a constructor
                    // argument; it uses the same context given to androidContext above.
                    single {
                        // using this to avoid nullable providers in the whole app
                        htmlSetter ?: ContextHtmlSetter(context)
                    }
                    single {
                        // using this to avoid nullable providers in the whole app
                        cardDetailsProvider ?: StubCardDetailsProvider()
                    }
                    // Not configurable by the host; each start() gets a fresh ScreenChangeHolder,
                    // so nothing in it carries over from an earlier container.
                    single { ScreenChangeHolder() }
                    single { theme }
                    single {
                        serviceIconProvider ?: NoOpServiceIconProvider()
                    }
                    single {
                        cardScannerProvider ?: NoOpCardScannerProvider()
                    }
                    // formProvider is non-null, so it is bound without a fallback; with either
                    // storage-based constructor it is the FormRxProvider wrapping the given
                    // FormRemoteStorage.
                    single {
                        formProvider
                    }
                    single {
                        clientProvider ?: NotImplementedClientProvider()
                    }
                    single {
                        autopaymentHistoryStorage ?: StubAutopaymentHistoryStorage()
                    }
                    single {
                        addEmailDialogProvider ?: ToastDialogProvider()
                    }
                    single {
                        smsProvider ?: NoOpSmsProvider()
                    }
                    single {
                        localizationsProvider ?: NullLocalizationsProvider()
                    }
                    single {
                        exceptionParserProvider ?: DefaultExceptionParser()
                    }
                    single {
                        fileViewProvider ?: NoOpFileViewer()
                    }
                    // Bound as passed to start(), so every feature resolved from this container
                    // shares this one capsule.
                    single {
                        timeCapsule
                    }
                    single {
                        deleteProvider ?: NoOpDeleteProvider()
                    }

                    single {
                        requestResourcesProvider ?: EmptyRequestResourcesProvider()
                    }

                    single {
                        nfcScannerProvider ?: NoOpNfcScanner()
                    }

                    single {
                        scanQrProvider ?: NoOpScanQrProvider()
                    }

                    single {
                        templateProvider ?: EmptyTemplateProvider()
                    }

                    single { phoneScanProvider ?: NoOpPhoneScanner() }

                    // With the Builder, fileProvider and uploadProvider are only set together
                    // through withFile. Either both are the host's, or both fall back to
                    // NoOpFileProvider and StubUploadProvider.
                    single { fileProvider ?: NoOpFileProvider() }

                    single { uploadProvider ?: StubUploadProvider() }

                    single { documentScanProvider ?: NoOpDocumentScanProvider() }
                },
                storageModule,
                logModule(config.logEnabled),
                clipboardModule,
                formFeatureModule(disposable),
                fieldFeatureModule(disposable),
                smsFeatureModule(disposable),
                featureModule(disposable),
                fragmentModule(),
                cardDetailsFeatureModule(disposable),
                contactsFeatureModule(disposable),
                deleteFeatureModule(disposable),
                scanFeatureModule(disposable),
                historyFeatureModule(disposable),
                stringsModule
            )
        }
        // Both references are assigned only after koinApplication returns, so if building the
        // container throws, di and KoinHolder keep their previous values.
        di = FormDIHolder.DI(koinApp)
        // KoinHolder is shared by every FormDI instance, so it holds the application from
        // whichever instance called start() last.
        KoinHolder.koinApplication = koinApp
    }

    /**
     * Calling this before start() or a second time only clears an already empty composite, since
     * both closes are reached through ?. on references that are null by then.
     */
    fun stop() {
        di?.koinApplication?.close()
        di = null
        // Closes whatever KoinHolder holds at this moment, which is another instance's application
        // if a different FormDI started after this one.
        KoinHolder.koinApplication?.close()
        KoinHolder.koinApplication = null
        // clear() disposes the current subscriptions but keeps the composite usable, so a later
        // start() on this same instance can add new ones.
        disposable.clear()
    }

    /**
     * Collects optional providers in mutable fields and hands all of them to the private
     * constructor in build(). Unlike the secondary constructor it can set every provider. config
     * and theme start from the same defaults, SimpleFormConfig() and FormTheme().
     */
    class Builder(
        private val context: Context,
        private val formProvider: FormProvider
    ) {
        /**
         * Each provider field stays null unless its setter is called, and start() replaces that
         * null with the matching fallback.
         */
        private var productDetailsProvider: ProductDetailsProvider? = null
        private var externalUpdatesProvider: ExternalUpdatesProvider? = null
        private var clientProvider: ClientProvider? = null
        private var autopaymentHistoryStorage: AutopaymentHistoryRemoteStorage? = null
        private var popupNotification: PopupNotification? = null
        private var htmlSetter: HtmlSetter? = null
        /**
         * config and theme are never null: each Builder creates its own defaults, which
         * withFormConfig and withFormTheme replace.
         */
        private var config: FormConfig = SimpleFormConfig()
        private var theme: FormTheme = FormTheme()
        private var cardDetailsProvider: CardDetailsProvider? = null
        private var serviceIconProvider: ServiceIconProvider? = null
        private var cardScannerProvider: CardScannerProvider? = null
        private var addEmailDialogProvider: AddEmailDialogProvider? = null
        private var smsProvider: SmsProvider? = null
        private var localizationsProvider: LocalizationsProvider? = null
        private var exceptionParserProvider: ExceptionParserProvider? = null
        private var fileViewProvider: FileViewProvider? = null
        private var deleteProvider: DeleteProvider? = null
        private var requestResourcesProvider: RequestResourcesProvider? = null
        private var nfcScannerProvider: NfcScannerProvider? = null
        private var scanQrProvider: ScanQrProvider? = null
        private var templateProvider: TemplateProvider? = null
        private var phoneScanProvider: PhoneScanProvider? = null
        private var fileProvider: FileProvider? = null
        private var uploadProvider: UploadProvider? = null
        private var documentScanProvider: DocumentScanProvider? = null

        /**
         * Same FormRxProvider wrapping as the secondary FormDI constructor, so both storage-based
         * entry points end with an equivalent FormProvider in the container.
         */
        constructor(
            context: Context,
            formStorage: FormRemoteStorage
        ) : this(context, FormRxProvider(formStorage))

        /**
         * Every with* method overwrites one field and returns this for chaining. Calling one twice
         * keeps only the last value, and no method resets a field to null.
         */
        fun withProductDetailsProvider(provider: ProductDetailsProvider): Builder {
            this.productDetailsProvider = provider
            return this
        }

        fun withExternalUpdatesProvider(provider: ExternalUpdatesProvider): Builder {
            this.externalUpdatesProvider = provider
            return this
        }

        fun withClientProvider(provider: ClientProvider): Builder {
            this.clientProvider = provider
            return this
        }

        fun withPopupNotification(popupNotification: PopupNotification): Builder {
            this.popupNotification = popupNotification
            return this
        }

        fun withHtmlSetter(htmlSetter: HtmlSetter): Builder {
            this.htmlSetter = htmlSetter
            return this
        }

        fun withFormConfig(config: FormConfig): Builder {
            this.config = config
            return this
        }

        fun withFormTheme(formTheme: FormTheme): Builder {
            this.theme = formTheme
            return this
        }

        fun withCardDetailsProvider(provider: CardDetailsProvider): Builder {
            this.cardDetailsProvider = provider
            return this
        }

        fun withAutopaymentHistoryRemoteStorage(
            storage: AutopaymentHistoryRemoteStorage
        ): Builder {
            this.autopaymentHistoryStorage = storage
            return this
        }

        fun withServiceIconProvider(provider: ServiceIconProvider): Builder {
            this.serviceIconProvider = provider
            return this
        }

        fun withCardScannerProvider(provider: CardScannerProvider): Builder {
            this.cardScannerProvider = provider
            return this
        }

        fun withAddEmailDialogProvider(provider: AddEmailDialogProvider): Builder {
            this.addEmailDialogProvider = provider
            return this
        }

        fun withSmsProvider(provider: SmsProvider): Builder {
            this.smsProvider = provider
            return this
        }

        fun withLocalizationsProvider(provider: LocalizationsProvider): Builder {
            this.localizationsProvider = provider
            return this
        }

        fun withExceptionParserProvider(provider: ExceptionParserProvider): Builder {
            this.exceptionParserProvider = provider
            return this
        }

        fun withFileViewProvider(provider: FileViewProvider): Builder {
            this.fileViewProvider = provider
            return this
        }

        fun withDeleteProvider(provider: DeleteProvider): Builder {
            this.deleteProvider = provider
            return this
        }

        /**
         * Sets requestResourcesProvider, whose fallback in start() is
         * EmptyRequestResourcesProvider.
         */
        fun withTitlesProvider(provider: RequestResourcesProvider): Builder {
            this.requestResourcesProvider = provider
            return this
        }

        fun withNfcScannerProvider(provider: NfcScannerProvider): Builder {
            this.nfcScannerProvider = provider
            return this
        }

        fun withScanQr(provider: ScanQrProvider): Builder {
            scanQrProvider = provider
            return this
        }

        fun withTemplate(provider: TemplateProvider): Builder {
            this.templateProvider = provider
            return this
        }

        fun withPhoneScan(provider: PhoneScanProvider): Builder {
            this.phoneScanProvider = provider
            return this
        }

        /**
         * The only setter that takes two providers, so a Builder cannot give fileProvider without
         * uploadProvider or the reverse. If it is never called, each field falls back on its own
         * in start().
         */
        fun withFile(file: FileProvider, upload: UploadProvider): Builder {
            this.fileProvider = file
            this.uploadProvider = upload
            return this
        }

        fun withDocumentScan(provider: DocumentScanProvider): Builder {
            this.documentScanProvider = provider
            return this
        }

        /**
         * Reads the fields at call time, so a Builder can be changed and built again. FormDI
         * objects built from one Builder share its provider instances, but each has its own
         * CompositeDisposable and di.
         */
        fun build() = FormDI(
            context,
            formProvider,
            config,
            productDetailsProvider,
            externalUpdatesProvider,
            clientProvider,
            autopaymentHistoryStorage,
            popupNotification,
            htmlSetter,
            theme,
            cardDetailsProvider,
            serviceIconProvider,
            cardScannerProvider,
            addEmailDialogProvider,
            smsProvider,
            localizationsProvider,
            exceptionParserProvider,
            fileViewProvider,
            deleteProvider,
            requestResourcesProvider,
            nfcScannerProvider,
            scanQrProvider,
            templateProvider,
            phoneScanProvider,
            fileProvider,
            uploadProvider,
            documentScanProvider
        )
    }
}
