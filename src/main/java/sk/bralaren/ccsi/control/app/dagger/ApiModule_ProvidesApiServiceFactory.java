/*
 * Each get() asks the Retrofit provider for an instance and passes it with the module to the
 * static providesApiService. That calls ApiModule.providesApiService and rejects a null result
 * through Preconditions.checkNotNullFromProvides. create builds the factory object; the static
 * method lets a component make the service without one.
 */
package sk.bralaren.ccsi.control.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sk.bralaren.ccsi.control.app.data.api.ApiService;

/**
 * Dagger factory creating the ApiService from the Retrofit supplied by its provider.
 */
public final class ApiModule_ProvidesApiServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidesApiServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // The provider is asked on every call, so any scoping of Retrofit is decided by that provider,
    // not here.
    return providesApiService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidesApiServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidesApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService providesApiService(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiService(retrofit));
  }
}
