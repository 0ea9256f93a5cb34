/*
 * Builds an ApiHelper by passing an ApiService to ApiModule.providesApiHelper. It throws instead
 * of handing on a null helper.
 */
package sk.bralaren.ccsi.control.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sk.bralaren.ccsi.control.app.data.api.ApiHelper;
import sk.bralaren.ccsi.control.app.data.api.ApiService;

public final class ApiModule_ProvidesApiHelperFactory implements Factory<ApiHelper> {
  private final ApiModule module;

  private final Provider<ApiService> apiServiceProvider;

  public ApiModule_ProvidesApiHelperFactory(ApiModule module,
      Provider<ApiService> apiServiceProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ApiHelper get() {
    // The ApiService provider is queried on every get(), so whether the helper receives a shared
    // or a fresh service depends on how that provider is scoped.
    return providesApiHelper(module, apiServiceProvider.get());
  }

  public static ApiModule_ProvidesApiHelperFactory create(ApiModule module,
      Provider<ApiService> apiServiceProvider) {
    return new ApiModule_ProvidesApiHelperFactory(module, apiServiceProvider);
  }

  public static ApiHelper providesApiHelper(ApiModule instance, ApiService apiService) {
    return Preconditions.checkNotNullFromProvides(instance.providesApiHelper(apiService));
  }
}
