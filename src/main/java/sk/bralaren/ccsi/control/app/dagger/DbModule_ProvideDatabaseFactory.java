/*
 * Creates the ControlDatabase through DbModule.INSTANCE.provideDatabase from the Application and a
 * ControlDatabase.Callback, each taken from its own provider. A null database throws. The DAO and
 * repository factories take a Provider of this same type.
 */
package sk.bralaren.ccsi.control.app.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sk.bralaren.ccsi.control.app.db.room.ControlDatabase;

public final class DbModule_ProvideDatabaseFactory implements Factory<ControlDatabase> {
  private final Provider<Application> applicationProvider;

  private final Provider<ControlDatabase.Callback> callbackProvider;

  public DbModule_ProvideDatabaseFactory(Provider<Application> applicationProvider,
      Provider<ControlDatabase.Callback> callbackProvider) {
    this.applicationProvider = applicationProvider;
    this.callbackProvider = callbackProvider;
  }

  @Override
  public ControlDatabase get() {
    // Both providers are read on every call, and DbModule.provideDatabase is called again each
    // time with the arguments just fetched.
    return provideDatabase(applicationProvider.get(), callbackProvider.get());
  }

  public static DbModule_ProvideDatabaseFactory create(
      Provider<Application> applicationProvider,
      Provider<ControlDatabase.Callback> callbackProvider) {
    return new DbModule_ProvideDatabaseFactory(applicationProvider, callbackProvider);
  }

  public static ControlDatabase provideDatabase(Application application,
      ControlDatabase.Callback callback) {
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideDatabase(application, callback));
  }
}
