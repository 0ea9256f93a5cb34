/*
 * Supplies the OkHttpClient from the held ApiModule. Each get() calls provideHttpClient on the
 * module again, and the static method returns the module's result as it is, with no null check.
 */
package sk.bralaren.ccsi.control.app.dagger;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;

  public ApiModule_ProvideHttpClientFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClient(module);
  }

  public static ApiModule_ProvideHttpClientFactory create(ApiModule module) {
    return new ApiModule_ProvideHttpClientFactory(module);
  }

  public static OkHttpClient provideHttpClient(ApiModule instance) {
    return instance.provideHttpClient();
  }
}
