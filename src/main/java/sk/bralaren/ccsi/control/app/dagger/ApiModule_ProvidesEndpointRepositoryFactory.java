/*
 * Creates an EndpointRepository by handing an ApiHelper to ApiModule.providesEndpointRepository. A
 * null result throws instead of being injected. The ApiHelper comes from a provider, so this
 * factory can sit downstream of one that supplies ApiHelper.
 */
package sk.bralaren.ccsi.control.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sk.bralaren.ccsi.control.app.data.api.ApiHelper;
import sk.bralaren.ccsi.control.app.data.repository.EndpointRepository;

public final class ApiModule_ProvidesEndpointRepositoryFactory implements Factory<EndpointRepository> {
  private final ApiModule module;

  private final Provider<ApiHelper> apiHelperProvider;

  public ApiModule_ProvidesEndpointRepositoryFactory(ApiModule module,
      Provider<ApiHelper> apiHelperProvider) {
    this.module = module;
    this.apiHelperProvider = apiHelperProvider;
  }

  @Override
  public EndpointRepository get() {
    // The ApiHelper is fetched from its provider at each get() rather than at construction, so
    // building this factory does not build the helper.
    return providesEndpointRepository(module, apiHelperProvider.get());
  }

  public static ApiModule_ProvidesEndpointRepositoryFactory create(ApiModule module,
      Provider<ApiHelper> apiHelperProvider) {
    return new ApiModule_ProvidesEndpointRepositoryFactory(module, apiHelperProvider);
  }

  /**
   * Lets a caller that already holds an ApiHelper get the repository without going through a
   * provider.
   */
  public static EndpointRepository providesEndpointRepository(ApiModule instance,
      ApiHelper apiHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providesEndpointRepository(apiHelper));
  }
}
