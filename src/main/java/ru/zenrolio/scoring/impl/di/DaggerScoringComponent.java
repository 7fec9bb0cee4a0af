/*
 * Assembles the scoring feature's object graph from one ScoringDeps. The static factory checks the
 * deps for null and creates a component whose constructor wraps each external dependency in a
 * provider and chains them into Retrofit, remote and local storage, two repositories, interactors
 * and five view-model factories. Those five are collected into a class-keyed map that backs a
 * single ViewModelProvider.Factory, which the inject methods hand to fragments. The Get* providers
 * read ScoringDeps only inside get(). Providers wrapped in DoubleCheck keep their first result for
 * the life of the component; the rest build or fetch again on every call.
 */
package ru.zenrolio.scoring.impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import ru.zenrolio.scoring.impl.data.mapper.BindCardStatusDtoToModelMapper_Factory;
import ru.zenrolio.scoring.impl.data.mapper.BindCardUrlDtoToModelMapper_Factory;
import ru.zenrolio.scoring.impl.data.mapper.MobileIdDtoToModelMapper_Factory;
import ru.zenrolio.scoring.impl.data.mapper.ScoringAdvantagesDtoToModelMapper_Factory;
import ru.zenrolio.scoring.impl.data.mapper.ScoringLoginGovServiceDtoToModelMapper_Factory;
import ru.zenrolio.scoring.impl.data.mapper.ScoringSendDtoToModelMapper_Factory;
import ru.zenrolio.scoring.impl.data.repository.BindCardRepositoryImpl_Factory;
import ru.zenrolio.scoring.impl.data.repository.ScoringRepositoryImpl_Factory;
import ru.zenrolio.scoring.impl.domain.BindCardInteractor_Factory;
import ru.zenrolio.scoring.impl.domain.CheckScoringCodeInteractor_Factory;
import ru.zenrolio.scoring.impl.domain.MobileIdInteractor_Factory;
import ru.zenrolio.scoring.impl.domain.ScoringInteractor_Factory;
import ru.zenrolio.scoring.impl.domain.ScoringStartPageInteractor_Factory;
import ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel.BindCardViewModel;
import ru.zenrolio.scoring.impl.presentation.checkcode.CheckScoringCodeViewModel;
import ru.zenrolio.scoring.impl.presentation.mobile_id.MobileIdBottomSheetViewModel;
import ru.zenrolio.scoring.impl.presentation.startPage.view.StartPageViewModel;
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.viewmodel.ScoringVariantsOfSignUpViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.auth.api.AuthProvider;
import ru.zenrolio.config.api.ConfigProvider;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.formatter.PriceFormatter;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.logs.core.PartialLogger;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.network.core.BaseUrl;
import ru.zenrolio.orders.api.OrdersProvider;
import ru.zenrolio.payments.api.PaymentsProvider;
import ru.zenrolio.raw.RawResourceProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.zenrolio.scoring.api.ScoringDeps;
import ru.zenrolio.scoring.forms.api.ScoringFormsExternalConfigs;
import ru.zenrolio.scoring.impl.data.mapper.ScoringStatusDtoToModelMapper_Factory;
import ru.zenrolio.scoring.impl.presentation.bind_card.view.BindCardFragment;
import ru.zenrolio.scoring.impl.presentation.bind_card.viewmodel.BindCardViewModel_Factory;
import ru.zenrolio.scoring.impl.presentation.checkcode.CheckScoringCodeFragment;
import ru.zenrolio.scoring.impl.presentation.checkcode.CheckScoringCodeViewModel_Factory;
import ru.zenrolio.scoring.impl.presentation.mobile_id.MobileIdBottomSheetFragment;
import ru.zenrolio.scoring.impl.presentation.mobile_id.MobileIdBottomSheetViewModel_Factory;
import ru.zenrolio.scoring.impl.presentation.startPage.view.StartPageFragment;
import ru.zenrolio.scoring.impl.presentation.startPage.view.StartPageViewModel_Factory;
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.view.ScoringVariantsOfSignUpFragment;
import ru.zenrolio.scoring.impl.presentation.variantsOfSignUp.viewmodel.ScoringVariantsOfSignUpViewModel_Factory;

@DaggerGenerated
public final class DaggerScoringComponent {
  private DaggerScoringComponent() {
  }

  /**
   * Returns a new, stateless Factory on every call; separate factories and the components they
   * create share nothing.
   */
  public static ScoringComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements ScoringComponent.Factory {
    /**
     * Throws NullPointerException for a null ScoringDeps before any provider exists. Each call
     * yields an independent component with its own DoubleCheck caches, so memoized objects such as
     * the repositories are created once per component, not once overall.
     */
    @Override
    public ScoringComponent create(ScoringDeps scoringDeps) {
      Preconditions.checkNotNull(scoringDeps);
      return new ScoringComponentImpl(scoringDeps);
    }
  }

  /**
   * Every binding lives in a field or local that the constructor sets once. The fields use the raw
   * Provider type, so values read from them, as in the inject methods, need a cast.
   */
  public static final class ScoringComponentImpl implements ScoringComponent {
    public Provider provideRepositoryTimeManagerProvider;

    public Provider baseUrlProvider;

    public Provider okHttpClientProvider;

    public Provider scoringRemoteStorageFactoryProvider;

    /**
     * Holds the same memoized provider as the remote storage built in the constructor, and so does
     * scoringRemoteStorageMockImplProvider; all three hand out one shared object.
     */
    public Provider scoringRemoteStorageImplProvider;

    public Provider scoringRemoteStorageMockImplProvider;

    public Provider contextProvider;

    public Provider configProvider;

    public Provider dispatchersContainerProvider;

    public Provider scoringLocalStorageProvider;

    /**
     * Kept as the concrete factory type because one instance feeds both the remote storage
     * provider and the bind-card repository factory.
     */
    public ScoringStatusDtoToModelMapper_Factory scoringStatusDtoToModelMapperProvider;

    public Provider scoringRepositoryProvider;

    public Provider resourcesProvider;

    public Provider navigationDelegateProvider;

    public Provider localizationProvider;

    public Provider viewModelFactoryProvider;

    public Provider rawResourceProvider;

    public StartPageViewModel_Factory startPageViewModelProvider;

    public Provider metricsWrapperProvider;

    public Provider scoringFormsConfigsProvider;

    public Provider loggerProvider;

    public Provider priceFormatterProvider;

    public Provider paymentsProvider;

    /**
     * Unmemoized, so each get() builds a new BindCardRepositoryImpl. Only
     * bindCardRepositoryProvider wraps it, and that wrapper is what the bind-card interactor
     * receives.
     */
    public Provider bindCardRepositoryImplProvider;

    public Provider bindCardRepositoryProvider;

    public CheckScoringCodeViewModel_Factory checkScoringCodeViewModelProvider;

    public BindCardViewModel_Factory bindCardViewModelProvider;

    public ScoringVariantsOfSignUpViewModel_Factory scoringVariantsOfSignUpViewModelProvider;

    public Provider ordersProvider;

    public Provider authProvider;

    /**
     * An alias of scoringRepositoryProvider, so the mobile-ID interactor uses the same
     * ScoringRepositoryImpl instance as the other scoring interactors.
     */
    public Provider mobileIdRepositoryProvider;

    public MobileIdBottomSheetViewModel_Factory mobileIdBottomSheetViewModelProvider;

    /**
     * Order matters here: Java passes a field's current value, so each provider must be assigned
     * before a later constructor receives it, or that constructor captures null. For example,
     * scoringStatusDtoToModelMapperProvider is set before both the remote storage and the
     * bind-card repository factory take it.
     */
    public ScoringComponentImpl(ScoringDeps scoringDeps) {
      provideRepositoryTimeManagerProvider = DoubleCheck.provider(new ScoringModule_Companion_ProvideRepositoryTimeManagerFactory());
      // Each Get* provider stores only the deps reference and calls the matching getter on every
      // get(). A value is therefore stable only where a DoubleCheck wrapper sits between it and
      // its consumer.
      baseUrlProvider = new GetBaseUrlProvider(scoringDeps);
      okHttpClientProvider = new GetOkHttpClientProvider(scoringDeps);
      contextProvider = new GetContextProvider(scoringDeps);
      configProvider = new GetConfigProviderProvider(scoringDeps);
      dispatchersContainerProvider = new GetDispatchersContainerProvider(scoringDeps);
      resourcesProvider = new GetResourcesProviderProvider(scoringDeps);
      navigationDelegateProvider = new GetNavigationDelegateProvider(scoringDeps);
      localizationProvider = new GetLocalizationProviderProvider(scoringDeps);
      rawResourceProvider = new GetRawResourceProviderProvider(scoringDeps);
      metricsWrapperProvider = new GetMetricsWrapperProviderProvider(scoringDeps);
      scoringFormsConfigsProvider = new GetScoringFormsExternalConfigsProvider(scoringDeps);
      loggerProvider = new GetLoggerProvider(scoringDeps);
      priceFormatterProvider = new GetPriceFormatterProvider(scoringDeps);
      paymentsProvider = new GetPaymentsProviderProvider(scoringDeps);
      ordersProvider = new GetOrdersProviderProvider(scoringDeps);
      authProvider = new GetAuthProviderProvider(scoringDeps);
      // Gson, Retrofit and the Retrofit API form a memoized chain. The first request for the API
      // builds Retrofit from the OkHttp client, the base URL and Gson, and later requests reuse
      // all three.
      Provider gsonProvider = DoubleCheck.provider(ScoringModule_Companion_ProvideGsonFactory.create());
      Provider retrofitProvider = DoubleCheck.provider(new ScoringModule_Companion_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider, gsonProvider));
      Provider scoringApiProvider = DoubleCheck.provider(new ScoringModule_Companion_ProvideScoringRetrofitApiFactory(retrofitProvider));
      // The remote storage factory needs only the base URL. It is memoized and passed as the first
      // argument of the remote storage provider below.
      scoringRemoteStorageFactoryProvider = DoubleCheck.provider(new ScoringModule_Companion_ProvideScoringRemoteStorageFactoryFactory(baseUrlProvider));
      scoringStatusDtoToModelMapperProvider = new ScoringStatusDtoToModelMapper_Factory();
      // The remote storage takes nine providers: the storage factory, the API, raw resources and
      // six DTO mapper factories, five of them created inline and never stored. Because it is
      // memoized, it is the one instance both repositories use.
      Provider remoteStorageProvider = DoubleCheck.provider(new ScoringModule_Companion_ProvideScoringRemoteStorageFactory(
          scoringRemoteStorageFactoryProvider, scoringApiProvider, rawResourceProvider,
          BindCardUrlDtoToModelMapper_Factory.create(), BindCardStatusDtoToModelMapper_Factory.create(),
          scoringStatusDtoToModelMapperProvider, ScoringAdvantagesDtoToModelMapper_Factory.create(),
          ScoringLoginGovServiceDtoToModelMapper_Factory.create(), MobileIdDtoToModelMapper_Factory.create()));
      scoringRemoteStorageImplProvider = remoteStorageProvider;
      scoringRemoteStorageMockImplProvider = remoteStorageProvider;
      // Local storage is memoized and is the only consumer of contextProvider, so the Context is
      // read from the deps once, when local storage is first requested.
      scoringLocalStorageProvider = DoubleCheck.provider(new ScoringModule_Companion_ProvideScoringLocalStorageFactory(contextProvider));
      // The scoring repository receives local then remote storage and is memoized. Four
      // interactors share it, the mobile-ID one through the alias assigned below.
      scoringRepositoryProvider = DoubleCheck.provider(new ScoringRepositoryImpl_Factory(scoringLocalStorageProvider, remoteStorageProvider));
      // Gets the same memoized remote and local storage as the scoring repository, so both
      // repositories work over one pair of storage objects.
      bindCardRepositoryImplProvider = new BindCardRepositoryImpl_Factory(remoteStorageProvider, scoringLocalStorageProvider,
          ScoringSendDtoToModelMapper_Factory.create(), scoringStatusDtoToModelMapperProvider);
      // Memoizes the unscoped factory above. BindCardInteractor receives this wrapper, so every
      // bind-card view model built by this component reaches one repository.
      bindCardRepositoryProvider = DoubleCheck.provider(bindCardRepositoryImplProvider);
      mobileIdRepositoryProvider = scoringRepositoryProvider;
      // Interactor factories are created inline, and the view-model factories are not wrapped in
      // DoubleCheck, so this constructor adds no caching above the repositories. The argument
      // order must match each view-model factory's constructor, and it differs from one view model
      // to the next.
      startPageViewModelProvider = new StartPageViewModel_Factory(new ScoringStartPageInteractor_Factory(scoringRepositoryProvider),
          configProvider, dispatchersContainerProvider, navigationDelegateProvider, resourcesProvider,
          localizationProvider, metricsWrapperProvider);
      checkScoringCodeViewModelProvider = new CheckScoringCodeViewModel_Factory(new CheckScoringCodeInteractor_Factory(scoringRepositoryProvider),
          navigationDelegateProvider, dispatchersContainerProvider, localizationProvider, metricsWrapperProvider,
          resourcesProvider);
      bindCardViewModelProvider = new BindCardViewModel_Factory(new BindCardInteractor_Factory(bindCardRepositoryProvider),
          localizationProvider, configProvider, loggerProvider, navigationDelegateProvider, dispatchersContainerProvider,
          priceFormatterProvider, paymentsProvider, ordersProvider, resourcesProvider, metricsWrapperProvider);
      scoringVariantsOfSignUpViewModelProvider = new ScoringVariantsOfSignUpViewModel_Factory(new ScoringInteractor_Factory(scoringRepositoryProvider),
          navigationDelegateProvider, localizationProvider, resourcesProvider, dispatchersContainerProvider,
          configProvider, scoringFormsConfigsProvider, metricsWrapperProvider);
      // Unlike the others, the mobile-ID view model takes navigation, localization and resources
      // before its interactor. It is the only one given the auth provider.
      mobileIdBottomSheetViewModelProvider = new MobileIdBottomSheetViewModel_Factory(navigationDelegateProvider,
          localizationProvider, resourcesProvider, new MobileIdInteractor_Factory(mobileIdRepositoryProvider),
          dispatchersContainerProvider, authProvider);
      // Capacity 5 matches the five puts below. Each key is a view-model class and each value its
      // factory, cast to the raw Provider because the fields are declared as concrete factory
      // types. A new view model needs its own put here as well as a factory field.
      MapProviderFactory.Builder mapProviderFactoryBuilder = MapProviderFactory.builder(5);
      mapProviderFactoryBuilder.put(StartPageViewModel.class, (Provider) startPageViewModelProvider);
      mapProviderFactoryBuilder.put(CheckScoringCodeViewModel.class, (Provider) checkScoringCodeViewModelProvider);
      mapProviderFactoryBuilder.put(BindCardViewModel.class, (Provider) bindCardViewModelProvider);
      mapProviderFactoryBuilder.put(ScoringVariantsOfSignUpViewModel.class, (Provider) scoringVariantsOfSignUpViewModelProvider);
      mapProviderFactoryBuilder.put(MobileIdBottomSheetViewModel.class, (Provider) mobileIdBottomSheetViewModelProvider);
      // The built map provider goes to ScoringViewModelFactory, and DoubleCheck makes the
      // resulting factory a single instance per component.
      viewModelFactoryProvider = DoubleCheck.provider(new ScoringViewModelFactory_Factory(mapProviderFactoryBuilder.build()));
    }

    /**
     * Assigns the shared view-model factory straight into the fragment's field. The cast is needed
     * because viewModelFactoryProvider is a raw Provider, and the field must stay accessible from
     * this package for the assignment to compile.
     */
    @Override
    public final void injectStartPage(StartPageFragment fragment) {
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    /**
     * Receives the same memoized factory instance as injectStartPage.
     */
    @Override
    public final void injectCheckScoringCode(CheckScoringCodeFragment fragment) {
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    /**
     * Receives that same instance; its BindCardViewModel entry is the one built on the memoized
     * bind-card repository.
     */
    @Override
    public final void injectBindCard(BindCardFragment fragment) {
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    /**
     * Same shared factory; its ScoringVariantsOfSignUpViewModel entry is the only one wired with
     * the scoring-forms configs.
     */
    @Override
    public final void injectScoringVariantsOfSignUp(ScoringVariantsOfSignUpFragment fragment) {
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    /**
     * Same shared factory; the mobile-ID entry reaches the scoring repository through
     * mobileIdRepositoryProvider.
     */
    @Override
    public final void injectMobileIdBottomSheet(MobileIdBottomSheetFragment fragment) {
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    /**
     * Adapts the deps getter to a Provider. get() calls that getter on every request, and
     * checkNotNull throws NullPointerException on null. A missing base URL therefore surfaces when
     * Retrofit or the remote storage factory is first built, not when the component is created.
     */
    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final ScoringDeps scoringDeps;

      public GetBaseUrlProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final BaseUrl get() {
        BaseUrl url = scoringDeps.getBaseUrl();
        // The value passes through Preconditions.checkNotNull, and the same reference is then returned, not a
        // copy.
        Preconditions.checkNotNull(url);
        return url;
      }
    }

    /**
     * Read only by the Retrofit provider, which is memoized, so the client is fetched once per
     * component, and a null client fails on the first API request.
     */
    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final ScoringDeps scoringDeps;

      public GetOkHttpClientProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final OkHttpClient get() {
        OkHttpClient client = scoringDeps.getOkHttpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
    }

    /**
     * Fails with NullPointerException on a null Context at the moment local storage is first
     * built.
     */
    public static final class GetContextProvider implements Provider<Context> {
      public final ScoringDeps scoringDeps;

      public GetContextProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final Context get() {
        Context context = scoringDeps.getContext();
        Preconditions.checkNotNull(context);
        return context;
      }
    }

    /**
     * Feeds the start-page, bind-card and sign-up-variants view-model factories. No caching is
     * applied, so each read calls getConfigProvider again.
     */
    public static final class GetConfigProviderProvider implements Provider<ConfigProvider> {
      public final ScoringDeps scoringDeps;

      public GetConfigProviderProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final ConfigProvider get() {
        ConfigProvider provider = scoringDeps.getConfigProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Passed to all five view-model factories unmemoized, so every get() goes back to ScoringDeps.
     */
    public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
      public final ScoringDeps scoringDeps;

      public GetDispatchersContainerProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final DispatchersContainer get() {
        DispatchersContainer container = scoringDeps.getDispatchersContainer();
        Preconditions.checkNotNull(container);
        return container;
      }
    }

    /**
     * Like the dispatchers, navigation and localization providers, this one reaches all five
     * view-model factories.
     */
    public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      public final ScoringDeps scoringDeps;

      public GetResourcesProviderProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final ResourcesProvider get() {
        ResourcesProvider provider = scoringDeps.getResourcesProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      public final ScoringDeps scoringDeps;

      public GetNavigationDelegateProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final NavigationDelegate get() {
        NavigationDelegate delegate = scoringDeps.getNavigationDelegate();
        Preconditions.checkNotNull(delegate);
        return delegate;
      }
    }

    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final ScoringDeps scoringDeps;

      public GetLocalizationProviderProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final LocalizationProvider get() {
        LocalizationProvider provider = scoringDeps.getLocalizationProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Its only consumer is the memoized remote storage, so raw resources are fetched once per
     * component.
     */
    public static final class GetRawResourceProviderProvider implements Provider<RawResourceProvider> {
      public final ScoringDeps scoringDeps;

      public GetRawResourceProviderProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final RawResourceProvider get() {
        RawResourceProvider provider = scoringDeps.getRawResourceProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Given to four view-model factories; the mobile-ID one does not take metrics.
     */
    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final ScoringDeps scoringDeps;

      public GetMetricsWrapperProviderProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final MetricsWrapperProvider get() {
        MetricsWrapperProvider provider = scoringDeps.getMetricsWrapperProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Read only by the sign-up-variants view-model factory.
     */
    public static final class GetScoringFormsExternalConfigsProvider implements Provider<ScoringFormsExternalConfigs> {
      public final ScoringDeps scoringDeps;

      public GetScoringFormsExternalConfigsProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final ScoringFormsExternalConfigs get() {
        ScoringFormsExternalConfigs configs = scoringDeps.getScoringFormsExternalConfigs();
        Preconditions.checkNotNull(configs);
        return configs;
      }
    }

    /**
     * The logger, price formatter, payments and orders providers are each consumed only by the
     * bind-card view-model factory.
     */
    public static final class GetLoggerProvider implements Provider<PartialLogger> {
      public final ScoringDeps scoringDeps;

      public GetLoggerProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final PartialLogger get() {
        PartialLogger logger = scoringDeps.getLogger();
        Preconditions.checkNotNull(logger);
        return logger;
      }
    }

    public static final class GetPriceFormatterProvider implements Provider<PriceFormatter> {
      public final ScoringDeps scoringDeps;

      public GetPriceFormatterProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final PriceFormatter get() {
        // The deps getter is named getFormatter, not getPriceFormatter.
        PriceFormatter formatter = scoringDeps.getFormatter();
        Preconditions.checkNotNull(formatter);
        return formatter;
      }
    }

    public static final class GetPaymentsProviderProvider implements Provider<PaymentsProvider> {
      public final ScoringDeps scoringDeps;

      public GetPaymentsProviderProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final PaymentsProvider get() {
        PaymentsProvider provider = scoringDeps.getPaymentsProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    public static final class GetOrdersProviderProvider implements Provider<OrdersProvider> {
      public final ScoringDeps scoringDeps;

      public GetOrdersProviderProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final OrdersProvider get() {
        // The deps getter is getOrderProvider, singular, while the type is OrdersProvider.
        OrdersProvider provider = scoringDeps.getOrderProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Consumed only by the mobile-ID view-model factory; a null value fails at its first get().
     */
    public static final class GetAuthProviderProvider implements Provider<AuthProvider> {
      public final ScoringDeps scoringDeps;

      public GetAuthProviderProvider(ScoringDeps scoringDeps) {
        this.scoringDeps = scoringDeps;
      }

      @Override
      public final AuthProvider get() {
        AuthProvider provider = scoringDeps.getAuthProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }
  }
}
