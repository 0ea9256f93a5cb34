/*
 * Supplies the ServerUrlInterceptor that the held ApiModule creates. Both get() and the static
 * method end in ApiModule.getServerUrlInterceptor. checkNotNullFromProvides throws when the module
 * returns null, so no consumer ever receives a null interceptor.
 */
package sk.bralaren.ccsi.control.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sk.bralaren.ccsi.control.app.data.api.ServerUrlInterceptor;

public final class ApiModule_GetServerUrlInterceptorFactory implements Factory<ServerUrlInterceptor> {
  private final ApiModule module;

  public ApiModule_GetServerUrlInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ServerUrlInterceptor get() {
    return getServerUrlInterceptor(module);
  }

  public static ApiModule_GetServerUrlInterceptorFactory create(ApiModule module) {
    return new ApiModule_GetServerUrlInterceptorFactory(module);
  }

  public static ServerUrlInterceptor getServerUrlInterceptor(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getServerUrlInterceptor());
  }
}
