/*
 * Builds a RoomRepository by taking the ControlDatabase from its provider and passing it to the
 * shared DbModule.INSTANCE.providesRepository. checkNotNullFromProvides throws when the result is
 * null.
 */
package sk.bralaren.ccsi.control.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sk.bralaren.ccsi.control.app.data.repository.RoomRepository;
import sk.bralaren.ccsi.control.app.db.room.ControlDatabase;

public final class DbModule_ProvidesRepositoryFactory implements Factory<RoomRepository> {
  private final Provider<ControlDatabase> databaseProvider;

  public DbModule_ProvidesRepositoryFactory(Provider<ControlDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RoomRepository get() {
    // The database provider is queried on each get(), so whether repositories share one database
    // follows that provider's scope.
    return providesRepository(databaseProvider.get());
  }

  public static DbModule_ProvidesRepositoryFactory create(
      Provider<ControlDatabase> databaseProvider) {
    return new DbModule_ProvidesRepositoryFactory(databaseProvider);
  }

  public static RoomRepository providesRepository(ControlDatabase database) {
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.providesRepository(database));
  }
}
