/*
 * Obtains a ControlsDao by taking the ControlDatabase from its provider and passing it to the
 * shared DbModule.INSTANCE, so the factory holds no module object. A null DAO throws instead of
 * being injected.
 */
package sk.bralaren.ccsi.control.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sk.bralaren.ccsi.control.app.db.room.ControlDatabase;
import sk.bralaren.ccsi.control.app.db.room.ControlsDao;

public final class DbModule_ProvideDaoFactory implements Factory<ControlsDao> {
  private final Provider<ControlDatabase> databaseProvider;

  public DbModule_ProvideDaoFactory(Provider<ControlDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ControlsDao get() {
    // Each get() asks the provider for the database again. Whether every DAO comes from one
    // database instance depends on that provider's scope.
    return provideDao(databaseProvider.get());
  }

  public static DbModule_ProvideDaoFactory create(Provider<ControlDatabase> databaseProvider) {
    return new DbModule_ProvideDaoFactory(databaseProvider);
  }

  public static ControlsDao provideDao(ControlDatabase database) {
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideDao(database));
  }
}
