/*
 * Builds SettingsViewModel instances for Dagger from one RoomRepository provider. Each get call
 * pulls a repository and passes it to newInstance, which calls the constructor, so every call
 * returns a new view model.
 */
package sk.bralaren.ccsi.control.ui.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.bralaren.ccsi.control.app.data.repository.RoomRepository;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  public SettingsViewModel_Factory(Provider<RoomRepository> roomRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The repository is resolved here on each call, not when the factory is built.
    return newInstance(roomRepositoryProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<RoomRepository> roomRepositoryProvider) {
    return new SettingsViewModel_Factory(roomRepositoryProvider);
  }

  public static SettingsViewModel newInstance(RoomRepository roomRepository) {
    return new SettingsViewModel(roomRepository);
  }
}
