/*
 * Builds the PDF feature's object graph from a PdfDeps supplied by the host.
 * factory().create(deps) returns a PdfComponentImpl, whose constructor wires adapters over the
 * PdfDeps getters into lambdas and generated factories. Network objects are built through
 * PdfModule.Companion on first use and memoized by DoubleCheck. As a result each component holds
 * one Retrofit, one file-download storage and one view-model factory, while repositories,
 * interactors and view models come from unscoped factories. inject(PdfFragment) gives the fragment
 * the shared ViewModelProvider.Factory.
 */
package ru.zenrolio.pdf.impl.di;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModel;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import retrofit2.Retrofit;
import ru.zenrolio.pdf.impl.data.repository.PdfRepositoryImpl_Factory;
import ru.zenrolio.pdf.impl.domain.PdfInteractor_Factory;
import ru.zenrolio.pdf.impl.presentation.view.PdfViewModel;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import ru.zenrolio.di.core.DispatchersContainer;
import ru.zenrolio.logs.core.PartialLogger;
import ru.zenrolio.navigation.core.NavigationDelegate;
import ru.zenrolio.network.core.BaseUrl;
import ru.zenrolio.pdf.api.PdfDeps;
import ru.zenrolio.pdf.impl.presentation.view.PdfFragment;
import ru.zenrolio.pdf.impl.presentation.view.PdfViewModel_Factory;
import ru.zenrolio.resources.ResourcesProvider;

@DaggerGenerated
public final class DaggerPdfComponent {
  private DaggerPdfComponent() {
  }

  public static PdfComponent.Factory factory() {
    return new Factory();
  }

  public static final class Factory implements PdfComponent.Factory {
    @Override
    public PdfComponent create(PdfDeps deps) {
      // A null PdfDeps throws a NullPointerException here instead of failing inside a later get().
      Preconditions.checkNotNull(deps);
      return new PdfComponentImpl(deps);
    }
  }

  /**
   * The fields are the providers the constructor wires. Raw-typed ones have their results cast
   * where they are read.
   */
  public static final class PdfComponentImpl implements PdfComponent {
    public Provider<Context> contextProvider;

    public Provider<OkHttpClient> okHttpClientProvider;

    public Provider<BaseUrl> baseUrlProvider;

    public Provider<NavigationDelegate> navigationDelegateProvider;

    public Provider<ResourcesProvider> resourcesProviderProvider;

    public Provider<DispatchersContainer> dispatchersContainerProvider;

    public Provider<PartialLogger> loggerProvider;

    public Provider pdfRepositoryProvider;

    public Provider fileDownloadRemoteStorageProvider;

    public Provider pdfInteractorProvider;

    public Provider pdfViewModelProvider;

    public Provider pdfFragmentInjector;

    public PdfViewModel_Factory pdfViewModelFactory;

    public Provider viewModelFactoryProvider;

    public Provider pdfProviderProvider;

    /**
     * The adapters are assigned first because the factories below receive these provider fields as
     * constructor arguments. The lambdas, by contrast, read the instance fields only when they
     * first run.
     */
    public PdfComponentImpl(PdfDeps pdfDeps) {
      this.contextProvider = new GetContextProvider(pdfDeps);
      this.okHttpClientProvider = new GetOkHttpClientProvider(pdfDeps);
      this.baseUrlProvider = new GetBaseUrlProvider(pdfDeps);
      this.navigationDelegateProvider = new GetNavigationDelegateProvider(pdfDeps);
      this.resourcesProviderProvider = new GetResourcesProviderProvider(pdfDeps);
      this.dispatchersContainerProvider = new GetDispatchersContainerProvider(pdfDeps);
      this.loggerProvider = new GetLoggerProvider(pdfDeps);
      // Gson is created inside the lambda, but the Retrofit provider is memoized, so that happens
      // once. The client and base URL are fetched from deps during that same first call.
      Provider<Retrofit> retrofitProvider = DoubleCheck.provider(() -> PdfModule.Companion.provideRetrofit(
          okHttpClientProvider.get(), baseUrlProvider.get(), PdfModule.Companion.provideGson()));
      // The download API and the storage are built together on first use and then reused. The
      // lambda captures the local retrofitProvider, so all of them share one Retrofit.
      this.fileDownloadRemoteStorageProvider = DoubleCheck.provider(() ->
          PdfModule.Companion.provideFileDownloadRemoteStorage(PdfModule.Companion.provideFileDownloadApi(retrofitProvider.get())));
      // Unscoped: each get() makes a new PdfRepositoryImpl, all backed by the single memoized
      // storage.
      this.pdfRepositoryProvider = new PdfRepositoryImpl_Factory(contextProvider, fileDownloadRemoteStorageProvider);
      // The typed local is handed on to PdfViewModel_Factory, and the same object is also stored
      // in the raw field.
      PdfInteractor_Factory pdfInteractorFactory = new PdfInteractor_Factory(contextProvider, pdfRepositoryProvider);
      this.pdfInteractorProvider = pdfInteractorFactory;
      // Unscoped, like the interactor and repository factories it is built from.
      this.pdfViewModelFactory = new PdfViewModel_Factory(pdfInteractorFactory, navigationDelegateProvider,
          resourcesProviderProvider, dispatchersContainerProvider, loggerProvider);
      this.pdfViewModelProvider = pdfViewModelFactory;
      // Collections.singletonMap gives an immutable one-entry map from PdfViewModel.class to its
      // factory. The raw cast adapts PdfViewModel_Factory to javax.inject.Provider<ViewModel>.
      this.viewModelFactoryProvider = DoubleCheck.provider(() -> new PdfViewModelFactory(
          Collections.<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>>singletonMap(
              PdfViewModel.class, (javax.inject.Provider) pdfViewModelFactory)));
    }

    @Override
    public final void inject(PdfFragment fragment) {
      // Direct field write, so PdfFragment.viewModelFactory must be visible from this package.
      // Repeated injections get the same memoized factory.
      fragment.viewModelFactory = (ViewModelProvider.Factory) viewModelFactoryProvider.get();
    }

    /**
     * Adapters of this shape turn each PdfDeps getter into a Provider that the generated factories
     * and the lambdas above can consume.
     */
    public static final class GetContextProvider implements Provider<Context> {
      public final PdfDeps pdfDeps;

      public GetContextProvider(PdfDeps pdfDeps) {
        this.pdfDeps = pdfDeps;
      }

      @Override
      public final Context get() {
        // PdfDeps is queried on every call and nothing is cached. The result goes through
        // Preconditions.checkNotNull before it is returned, as in every adapter in this class.
        Context result = pdfDeps.getContext();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    /**
     * Read only inside the memoized Retrofit lambda, so getOkHttpClient runs once per component.
     */
    public static final class GetOkHttpClientProvider implements Provider<OkHttpClient> {
      public final PdfDeps pdfDeps;

      public GetOkHttpClientProvider(PdfDeps pdfDeps) {
        this.pdfDeps = pdfDeps;
      }

      @Override
      public final OkHttpClient get() {
        OkHttpClient result = pdfDeps.getOkHttpClient();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    /**
     * Also read only during that first Retrofit build.
     */
    public static final class GetBaseUrlProvider implements Provider<BaseUrl> {
      public final PdfDeps pdfDeps;

      public GetBaseUrlProvider(PdfDeps pdfDeps) {
        this.pdfDeps = pdfDeps;
      }

      @Override
      public final BaseUrl get() {
        BaseUrl result = pdfDeps.getBaseUrl();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    /**
     * This adapter and the three after it feed PdfViewModel_Factory, which is not memoized. None
     * of them is called at construction, so a null from their getters shows up only when a
     * provider asks.
     */
    public static final class GetNavigationDelegateProvider implements Provider<NavigationDelegate> {
      public final PdfDeps pdfDeps;

      public GetNavigationDelegateProvider(PdfDeps pdfDeps) {
        this.pdfDeps = pdfDeps;
      }

      @Override
      public final NavigationDelegate get() {
        NavigationDelegate result = pdfDeps.getNavigationDelegate();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    public static final class GetResourcesProviderProvider implements Provider<ResourcesProvider> {
      public final PdfDeps pdfDeps;

      public GetResourcesProviderProvider(PdfDeps pdfDeps) {
        this.pdfDeps = pdfDeps;
      }

      @Override
      public final ResourcesProvider get() {
        ResourcesProvider result = pdfDeps.getResourcesProvider();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    public static final class GetDispatchersContainerProvider implements Provider<DispatchersContainer> {
      public final PdfDeps pdfDeps;

      public GetDispatchersContainerProvider(PdfDeps pdfDeps) {
        this.pdfDeps = pdfDeps;
      }

      @Override
      public final DispatchersContainer get() {
        DispatchersContainer result = pdfDeps.getDispatchersContainer();
        Preconditions.checkNotNull(result);
        return result;
      }
    }

    /**
     * Adapts getLogger to the PartialLogger input of PdfViewModel_Factory.
     */
    public static final class GetLoggerProvider implements Provider<PartialLogger> {
      public final PdfDeps pdfDeps;

      public GetLoggerProvider(PdfDeps pdfDeps) {
        this.pdfDeps = pdfDeps;
      }

      @Override
      public final PartialLogger get() {
        PartialLogger result = pdfDeps.getLogger();
        Preconditions.checkNotNull(result);
        return result;
      }
    }
  }
}
