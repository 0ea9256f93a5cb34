/*
 * Supplies the Retrofit instance from the held ApiModule's providesRetrofit on every get().
 * checkNotNullFromProvides throws when the module returns null.
 */
package sk.bralaren.ccsi.control.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  public ApiModule_ProvidesRetrofitFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(module);
  }

  public static ApiModule_ProvidesRetrofitFactory create(ApiModule module) {
    return new ApiModule_ProvidesRetrofitFactory(module);
  }

  public static Retrofit providesRetrofit(ApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit());
  }
}
