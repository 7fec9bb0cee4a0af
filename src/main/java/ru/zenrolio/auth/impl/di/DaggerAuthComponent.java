/*
 * Builds the auth feature's object graph from a single AuthDeps supplied by the host.
 * Factory.create checks deps for null and hands it to AuthComponentImpl, whose constructor wires
 * providers in dependency order without calling any of them; values are produced only when an
 * inject method or getAuthProvider asks. Host objects such as the base URL, HTTP client and
 * context are read from deps on each request through small adapter providers. The storages,
 * Retrofit, the repository, the biometric provider, the view-model factory and AuthProvider are
 * memoized with DoubleCheck, so each exists once per component.
 */
package ru.zenrolio.auth.impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.auth.api.AuthDeps;
import ru.zenrolio.auth.api.AuthProvider;
import ru.zenrolio.auth.impl.data.mapper.AgreementResultDtoToModelMapper_Factory;
import ru.zenrolio.auth.impl.data.mapper.AuthResultDtoToModelMapper_Factory;
import ru.zenrolio.auth.impl.data.mapper.UserDtoToModelMapper_Factory;
import ru.zenrolio.auth.impl.data.repository.AuthRepositoryImpl_Factory;
import ru.zenrolio.auth.impl.domain.AuthProviderImpl_Factory;
import ru.zenrolio.auth.impl.domain.main.AuthMainInteractor_Factory;
import ru.zenrolio.auth.impl.domain.otp.AuthOtpInteractor_Factory;
import ru.zenrolio.auth.impl.domain.phone.AuthPhoneInteractor_Factory;
import ru.zenrolio.auth.impl.domain.pincode.AuthPinCodeInteractor_Factory;
import ru.zenrolio.auth.impl.domain.pincode.LoginWithPinCodeInteractor_Factory;
import ru.zenrolio.auth.impl.presentation.auth.AuthFragment;
import ru.zenrolio.auth.impl.presentation.auth.AuthViewModel;
import ru.zenrolio.auth.impl.presentation.auth.AuthViewModel_Factory;
import ru.zenrolio.auth.impl.presentation.bio.view.BiometryConfirmationDialog;
import ru.zenrolio.auth.impl.presentation.bio.viewmodel.BiometryConfirmationViewModel;
import ru.zenrolio.auth.impl.presentation.bio.viewmodel.BiometryConfirmationViewModel_Factory;
import ru.zenrolio.auth.impl.presentation.otp.view.AuthOtpFragment;
import ru.zenrolio.auth.impl.presentation.otp.viewmodel.AuthOtpViewModel;
import ru.zenrolio.auth.impl.presentation.otp.viewmodel.AuthOtpViewModel_Factory;
import ru.zenrolio.auth.impl.presentation.phone.view.AuthPhoneFragment;
import ru.zenrolio.auth.impl.presentation.phone.viewmodel.AuthPhoneViewModel;
import ru.zenrolio.auth.impl.presentation.phone.viewmodel.AuthPhoneViewModel_Factory;
import ru.zenrolio.auth.impl.presentation.pincode.view.AuthPinCodeFragment;
import ru.zenrolio.auth.impl.presentation.pincode.view.LoginWithPinCodeFragment;
import ru.zenrolio.auth.impl.presentation.pincode.viewmodel.AuthPinCodeViewModel;
import ru.zenrolio.auth.impl.presentation.pincode.viewmodel.AuthPinCodeViewModel_Factory;
import ru.zenrolio.auth.impl.presentation.pincode.viewmodel.LoginWithPinCodeViewModel;
import ru.zenrolio.auth.impl.presentation.pincode.viewmodel.LoginWithPinCodeViewModel_Factory;
import ru.zenrolio.chat.delegate.ChatMediatorDelegate;
import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.localization.api.LocalizationProvider;
import ru.zenrolio.metrics.api.MetricsWrapperProvider;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.network.core.BaseUrl;
import ru.zenrolio.notification.api.NotificationProvider;
import ru.zenrolio.orders.api.OrdersProvider;
import ru.zenrolio.raw.RawResourceProvider;
import ru.zenrolio.resources.ResourcesProvider;
import ru.cylevik.auth.bio.api.AuthBioProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAuthComponent {
  // Each call returns a new stateless Factory; every create yields an independent graph with its
  // own memoized instances, and separate components share none of them.
  public static AuthComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements AuthComponent.Factory {
    @Override
    public AuthComponent create(AuthDeps deps) {
      // Rejects a null deps at once with a NullPointerException, instead of failing later inside a
      // provider.
      Preconditions.checkNotNull(deps);
      return new AuthComponentImpl(deps);
    }
  }

  // Holds one provider per binding; the memoized ones keep their instance for the life of this
  // object, so discarding the component discards those instances too.
  public static final class AuthComponentImpl implements AuthComponent {
    /**
     * Kept for injectBiometryConfirmationDialog, which reads the localization provider directly
     * rather than through a provider.
     */
    public final AuthDeps deps;

    /**
     * Raw Provider fields mean every get result needs a cast where it is used, as in the inject
     * methods. The base URL goes to both the remote storage factory and Retrofit bindings, and it
     * is not memoized.
     */
    public final Provider baseUrlProvider;

    public final Provider authRemoteStorageFactoryProvider;

    /**
     * Only the Retrofit binding receives the HTTP client.
     */
    public final Provider okHttpClientProvider;

    public final Provider provideGsonProvider;

    /**
     * Built from the HTTP client, base URL and Gson providers, so those fields must be assigned
     * before it.
     */
    public final Provider provideRetrofitProvider;

    /**
     * Depends only on the Retrofit provider and feeds the remote storage binding.
     */
    public final Provider provideGarbetixRetrofitApiProvider;

    // Never assigned.
    public Provider rawResourceProvider;

    public final Provider provideAuthRemoteStorageProvider;

    /**
     * Shared by the local storage and biometric bindings.
     */
    public final Provider contextProvider;

    public final Provider provideAuthLocalStorageProvider;

    /**
     * Memoized, so every interactor and AuthProviderImpl receive the same repository instance.
     */
    public final Provider authRepositoryImplProvider;

    public final Provider navigationDelegateProvider;

    public final Provider dispatchersContainerProvider;

    /**
     * Typed as the concrete factory; it is placed in the view-model map under AuthViewModel.class.
     */
    public final AuthViewModel_Factory authViewModelProvider;

    public final Provider resourcesProvider;

    public final Provider localizationProvider;

    public final Provider metricsWrapperProvider;

    public final AuthPhoneViewModel_Factory authPhoneViewModelProvider;

    /**
     * Every OtpTimer requested through this provider is the same instance, since it wraps the
     * shared stateless factory in DoubleCheck.
     */
    public final Provider provideAuthTimerProvider;

    public final AuthOtpViewModel_Factory authOtpViewModelProvider;

    /**
     * One biometric provider per component, shared by the pin-code interactors and view model, the
     * two pin-code fragments and AuthProviderImpl.
     */
    public final Provider provideBioProvider;

    // Never assigned.
    public Provider notificationProvider;

    // Never assigned.
    public Provider ordersProvider;

    public final AuthPinCodeViewModel_Factory authPinCodeViewModelProvider;

    /**
     * Used by the login-with-pin-code interactor and by AuthProviderImpl.
     */
    public final Provider chatMediatorDelegateProvider;

    public final LoginWithPinCodeViewModel_Factory loginWithPinCodeViewModelProvider;

    public final BiometryConfirmationViewModel_Factory biometryConfirmationViewModelProvider;

    /**
     * Memoized, so every fragment injected by this component shares one view-model factory built
     * over the six-entry map.
     */
    public final Provider viewModelFactoryProvider;

    /**
     * A single AuthProvider, shared by getAuthProvider and injectAuthPhoneFragment.
     */
    public final Provider authProvider;

    /**
     * Order matters: later statements read each final field, so moving an assignment below its
     * first use does not compile. No provider's get runs here, so a null returned by deps goes
     * unnoticed until that binding is first requested.
     */
    public AuthComponentImpl(AuthDeps deps) {
      this.deps = deps;
      this.baseUrlProvider = new GetBaseUrlProvider(deps);
      // Memoized remote storage factory that depends only on the base URL.
      this.authRemoteStorageFactoryProvider = DoubleCheck.provider(new AuthModule_Companion_ProvideAuthRemoteStorageFactoryFactory(baseUrlProvider));
      this.okHttpClientProvider = new GetOkHttpClientProvider(deps);
      // Gson has no inputs; memoizing keeps a single instance for Retrofit.
      this.provideGsonProvider = DoubleCheck.provider(AuthModule_Companion_ProvideGsonFactory.Companion.create());
      this.provideRetrofitProvider = DoubleCheck.provider(new AuthModule_Companion_ProvideRetrofitFactory(okHttpClientProvider, baseUrlProvider, provideGsonProvider));
      this.provideGarbetixRetrofitApiProvider = DoubleCheck.provider(new AuthModule_Companion_ProvideGarbetixRetrofitApiFactory(provideRetrofitProvider));
      // Kept as a local, since only the remote storage binding below uses it.
      GetRawResourceProviderProvider rawResourceProviderProvider = new GetRawResourceProviderProvider(deps);
      this.provideAuthRemoteStorageProvider = DoubleCheck.provider(new AuthModule_Companion_ProvideAuthRemoteStorageFactory(authRemoteStorageFactoryProvider, provideGarbetixRetrofitApiProvider, rawResourceProviderProvider));
      this.contextProvider = new GetContextProvider(deps);
      this.provideAuthLocalStorageProvider = DoubleCheck.provider(new AuthModule_Companion_ProvideAuthLocalStorageFactory(contextProvider));
      // The mapper factories are not memoized; the user mapper feeds the auth-result mapper, and
      // the agreement mapper comes from a static create.
      UserDtoToModelMapper_Factory userDtoToModelMapperProvider = new UserDtoToModelMapper_Factory();
      AuthResultDtoToModelMapper_Factory authResultDtoToModelMapperProvider = new AuthResultDtoToModelMapper_Factory(userDtoToModelMapperProvider);
      AgreementResultDtoToModelMapper_Factory agreementResultDtoToModelMapperProvider = AgreementResultDtoToModelMapper_Factory.create();
      // Wrapping in DoubleCheck turns the per-call construction in AuthRepositoryImpl_Factory.get
      // into one repository per component.
      this.authRepositoryImplProvider = DoubleCheck.provider(new AuthRepositoryImpl_Factory(provideAuthRemoteStorageProvider, provideAuthLocalStorageProvider, authResultDtoToModelMapperProvider, agreementResultDtoToModelMapperProvider));
      // Interactor factories stay locals because each one is captured by a single view-model
      // factory and needs no field.
      AuthMainInteractor_Factory authMainInteractorProvider = new AuthMainInteractor_Factory(authRepositoryImplProvider);
      this.navigationDelegateProvider = new GetNavigationDelegateProvider(deps);
      this.dispatchersContainerProvider = new GetDispatchersContainerProvider(deps);
      this.authViewModelProvider = new AuthViewModel_Factory(authMainInteractorProvider, navigationDelegateProvider, dispatchersContainerProvider);
      AuthPhoneInteractor_Factory authPhoneInteractorProvider = new AuthPhoneInteractor_Factory(authRepositoryImplProvider);
      this.resourcesProvider = new GetResourcesProviderProvider(deps);
      this.localizationProvider = new GetLocalizationProviderProvider(deps);
      this.metricsWrapperProvider = new GetMetricsWrapperProviderProvider(deps);
      this.authPhoneViewModelProvider = new AuthPhoneViewModel_Factory(authPhoneInteractorProvider, navigationDelegateProvider, resourcesProvider, localizationProvider, dispatchersContainerProvider, metricsWrapperProvider);
      // The timer is created on first request and then reused.
      this.provideAuthTimerProvider = DoubleCheck.provider(AuthModule_Companion_ProvideAuthTimerFactory.InstanceHolder.INSTANCE);
      AuthOtpInteractor_Factory authOtpInteractorProvider = new AuthOtpInteractor_Factory(authRepositoryImplProvider);
      this.authOtpViewModelProvider = new AuthOtpViewModel_Factory(provideAuthTimerProvider, authOtpInteractorProvider, resourcesProvider, navigationDelegateProvider, localizationProvider, dispatchersContainerProvider, metricsWrapperProvider);
      this.provideBioProvider = DoubleCheck.provider(new AuthModule_Companion_ProvideBioProviderFactory(contextProvider));
      AuthPinCodeInteractor_Factory authPinCodeInteractorProvider = new AuthPinCodeInteractor_Factory(provideBioProvider, authRepositoryImplProvider);
      // Notification and orders adapters are locals shared by the two pin-code view-model
      // factories.
      GetNotificationProviderProvider notificationProviderProvider = new GetNotificationProviderProvider(deps);
      GetOrdersProviderProvider ordersProviderProvider = new GetOrdersProviderProvider(deps);
      this.authPinCodeViewModelProvider = new AuthPinCodeViewModel_Factory(authPinCodeInteractorProvider, navigationDelegateProvider, resourcesProvider, localizationProvider, provideBioProvider, dispatchersContainerProvider, notificationProviderProvider, metricsWrapperProvider, ordersProviderProvider);
      this.chatMediatorDelegateProvider = new GetChatMediatorDelegateProvider(deps);
      LoginWithPinCodeInteractor_Factory loginWithPinCodeInteractorProvider = new LoginWithPinCodeInteractor_Factory(chatMediatorDelegateProvider, provideBioProvider, authRepositoryImplProvider);
      this.loginWithPinCodeViewModelProvider = new LoginWithPinCodeViewModel_Factory(loginWithPinCodeInteractorProvider, resourcesProvider, localizationProvider, navigationDelegateProvider, dispatchersContainerProvider, notificationProviderProvider, metricsWrapperProvider, ordersProviderProvider);
      // Needs only localization; the dialog itself is injected by a separate path.
      this.biometryConfirmationViewModelProvider = new BiometryConfirmationViewModel_Factory(localizationProvider);
      // The argument is the expected entry count for the six put calls below; keys are ViewModel
      // classes and values are their factories.
      MapProviderFactory.Builder builder = MapProviderFactory.builder(6);
      builder.put(AuthViewModel.class, authViewModelProvider);
      builder.put(AuthPhoneViewModel.class, authPhoneViewModelProvider);
      builder.put(AuthOtpViewModel.class, authOtpViewModelProvider);
      builder.put(AuthPinCodeViewModel.class, authPinCodeViewModelProvider);
      builder.put(LoginWithPinCodeViewModel.class, loginWithPinCodeViewModelProvider);
      builder.put(BiometryConfirmationViewModel.class, biometryConfirmationViewModelProvider);
      MapProviderFactory mapOfClassOfAndProviderOfViewModelProvider = builder.build();
      // The map is captured once, so the memoized factory sees the same six providers for the
      // component's lifetime.
      this.viewModelFactoryProvider = DoubleCheck.provider(new AuthViewModelFactory_Factory(mapOfClassOfAndProviderOfViewModelProvider));
      // Built from the shared repository, chat delegate, biometric provider and dispatchers.
      AuthProviderImpl_Factory authProviderImplProvider = new AuthProviderImpl_Factory(authRepositoryImplProvider, chatMediatorDelegateProvider, provideBioProvider, dispatchersContainerProvider);
      this.authProvider = DoubleCheck.provider(authProviderImplProvider);
    }

    @Override
    public void injectAuthFragment(AuthFragment fragment) {
      // The first inject call creates the view-model factory, and later calls reuse it.
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    @Override
    public void injectAuthPhoneFragment(AuthPhoneFragment fragment) {
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
      // Same AuthProvider instance that getAuthProvider returns.
      fragment.authProvider = (AuthProvider) authProvider.get();
    }

    @Override
    public void injectAuthOtpFragment(AuthOtpFragment fragment) {
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    @Override
    public void injectAuthPinCodeFragment(AuthPinCodeFragment fragment) {
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
      // Same biometric provider instance the pin-code view models and interactors receive.
      fragment.authBioProvider = (AuthBioProvider) provideBioProvider.get();
    }

    @Override
    public void injectLoginWithPinCodeFragment(LoginWithPinCodeFragment fragment) {
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
      fragment.authBioProvider = (AuthBioProvider) provideBioProvider.get();
    }

    @Override
    public void injectBiometryConfirmationDialog(BiometryConfirmationDialog fragment) {
      // Bypasses the map and the memoized factory: each injection creates a new
      // BiometryConfirmationViewModel straight from deps.
      LocalizationProvider provider = deps.getLocalizationProvider();
      // A null localization provider throws NullPointerException here, before the view model is
      // built.
      Preconditions.checkNotNull(provider);
      fragment.viewModel = new BiometryConfirmationViewModel(provider);
    }

    @Override
    public AuthProvider getAuthProvider() {
      // The first call triggers construction through AuthProviderImpl_Factory; later calls return
      // the cached instance.
      return (AuthProvider) authProvider.get();
    }

    /**
     * All adapters below follow one pattern: read from deps on each get, reject null with
     * NullPointerException, and return the value uncached. Memoization, where wanted, comes from
     * DoubleCheck around the consuming binding.
     */
    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final AuthDeps authDeps;

      public GetBaseUrlProvider(AuthDeps authDeps) {
        this.authDeps = authDeps;
      }

      @Override
      public BaseUrl get() {
        BaseUrl url = authDeps.getBaseUrl();
        // A null base URL fails here at the first request.
        Preconditions.checkNotNull(url);
        return url;
      }
    }

    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final AuthDeps authDeps;

      public GetOkHttpClientProvider(AuthDeps authDeps) {
        this.authDeps = authDeps;
      }

      @Override
      public OkHttpClient get() {
        OkHttpClient client = authDeps.getOkHttpClient();
        Preconditions.checkNotNull(client);
        return client;
      }
    }

    /**
     * Read by the remote storage binding only.
     */
    public static final class GetRawResourceProviderProvider implements Provider<RawResourceProvider> {
      public final AuthDeps authDeps;

      public GetRawResourceProviderProvider(AuthDeps authDeps) {
        this.authDeps = authDeps;
      }

      @Override
      public RawResourceProvider get() {
        RawResourceProvider provider = authDeps.getRawResourceProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * The memoized local storage and biometric bindings are built once, from whatever Context deps
     * returns at that moment.
     */
    public static final class GetContextProvider implements Provider<Context> {
      public final AuthDeps authDeps;

      public GetContextProvider(AuthDeps authDeps) {
        this.authDeps = authDeps;
      }

      @Override
      public Context get() {
        Context context = authDeps.getContext();
        Preconditions.checkNotNull(context);
        return context;
      }
    }

    /**
     * Passed unmemoized to five view-model factories, so each get reads deps again.
     */
    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      public final AuthDeps authDeps;

      public GetNavigationDelegateProvider(AuthDeps authDeps) {
        this.authDeps = authDeps;
      }

      @Override
      public NavigationDelegate get() {
        NavigationDelegate delegate = authDeps.getNavigationDelegate();
        Preconditions.checkNotNull(delegate);
        return delegate;
      }
    }

    /**
     * The widest-used adapter: five view-model factories and AuthProviderImpl receive it.
     */
    public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
      public final AuthDeps authDeps;

      public GetDispatchersContainerProvider(AuthDeps authDeps) {
        this.authDeps = authDeps;
      }

      @Override
      public DispatchersContainer get() {
        DispatchersContainer container = authDeps.getDispatchersContainer();
        Preconditions.checkNotNull(container);
        return container;
      }
    }

    /**
     * Consumed by the phone, OTP and both pin-code view-model factories.
     */
    public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      public final AuthDeps authDeps;

      public GetResourcesProviderProvider(AuthDeps authDeps) {
        this.authDeps = authDeps;
      }

      @Override
      public ResourcesProvider get() {
        ResourcesProvider provider = authDeps.getResourcesProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Goes to five view-model factories; the biometry dialog reads the same value straight from
     * deps instead.
     */
    public static final class GetLocalizationProviderProvider implements Provider<LocalizationProvider> {
      public final AuthDeps authDeps;

      public GetLocalizationProviderProvider(AuthDeps authDeps) {
        this.authDeps = authDeps;
      }

      @Override
      public LocalizationProvider get() {
        LocalizationProvider provider = authDeps.getLocalizationProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Consumed by the same four view-model factories as the resources provider.
     */
    public static final class GetMetricsWrapperProviderProvider implements Provider<MetricsWrapperProvider> {
      public final AuthDeps authDeps;

      public GetMetricsWrapperProviderProvider(AuthDeps authDeps) {
        this.authDeps = authDeps;
      }

      @Override
      public MetricsWrapperProvider get() {
        MetricsWrapperProvider provider = authDeps.getMetricsWrapperProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Only the two pin-code view-model factories use it.
     */
    public static final class GetNotificationProviderProvider implements Provider<NotificationProvider> {
      public final AuthDeps authDeps;

      public GetNotificationProviderProvider(AuthDeps authDeps) {
        this.authDeps = authDeps;
      }

      @Override
      public NotificationProvider get() {
        NotificationProvider provider = authDeps.getNotificationProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Like the notification adapter, it is shared by the two pin-code view-model factories.
     */
    public static final class GetOrdersProviderProvider implements Provider<OrdersProvider> {
      public final AuthDeps authDeps;

      public GetOrdersProviderProvider(AuthDeps authDeps) {
        this.authDeps = authDeps;
      }

      @Override
      public OrdersProvider get() {
        OrdersProvider provider = authDeps.getOrdersProvider();
        Preconditions.checkNotNull(provider);
        return provider;
      }
    }

    /**
     * Shared by the login-with-pin-code interactor and AuthProviderImpl.
     */
    public static final class GetChatMediatorDelegateProvider implements Provider<ChatMediatorDelegate> {
      public final AuthDeps authDeps;

      public GetChatMediatorDelegateProvider(AuthDeps authDeps) {
        this.authDeps = authDeps;
      }

      @Override
      public ChatMediatorDelegate get() {
        ChatMediatorDelegate delegate = authDeps.getChatMediatorDelegate();
        Preconditions.checkNotNull(delegate);
        return delegate;
      }
    }
  }
}
