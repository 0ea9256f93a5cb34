/*
 * Supplies the HttpLoggingInterceptor that the held ApiModule creates. Both get() and the static
 * method end in ApiModule.getHttpLoggingInterceptor. checkNotNullFromProvides throws when the
 * module returns null, so no consumer ever receives a null interceptor.
 */
package sk.bralaren.ccsi.control.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiModule_GetHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final ApiModule module;

  public ApiModule_GetHttpLoggingInterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return getHttpLoggingInterceptor(module);
  }

  public static ApiModule_GetHttpLoggingInterceptorFactory create(ApiModule module) {
    return new ApiModule_GetHttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor getHttpLoggingInterceptor(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getHttpLoggingInterceptor());
  }
}
