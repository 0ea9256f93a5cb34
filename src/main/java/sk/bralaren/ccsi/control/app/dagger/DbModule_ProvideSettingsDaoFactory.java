/*
 * Obtains a SettingsDao by taking the ControlDatabase from its provider and passing it to the
 * shared DbModule.INSTANCE.provideSettingsDao. checkNotNullFromProvides throws when the result is
 * null.
 */
package sk.bralaren.ccsi.control.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sk.bralaren.ccsi.control.app.db.room.ControlDatabase;
import sk.bralaren.ccsi.control.app.db.room.SettingsDao;

public final class DbModule_ProvideSettingsDaoFactory implements Factory<SettingsDao> {
  private final Provider<ControlDatabase> databaseProvider;

  public DbModule_ProvideSettingsDaoFactory(Provider<ControlDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SettingsDao get() {
    // The database is fetched at get() time, not when the factory is built, so the database
    // provider is not touched until a SettingsDao is first requested.
    return provideSettingsDao(databaseProvider.get());
  }

  public static DbModule_ProvideSettingsDaoFactory create(
      Provider<ControlDatabase> databaseProvider) {
    return new DbModule_ProvideSettingsDaoFactory(databaseProvider);
  }

  public static SettingsDao provideSettingsDao(ControlDatabase database) {
    return Preconditions.checkNotNullFromProvides(DbModule.INSTANCE.provideSettingsDao(database));
  }
}
