/*
 * Builds HomeViewModel instances for Dagger from a RoomRepository provider and an
 * EndpointRepository provider. create stores them, and each get call pulls one of each and passes
 * them to newInstance, which calls the constructor. No instance is kept, so every get returns a
 * new view model; sharing of the repositories depends on the providers' scopes.
 */
package sk.bralaren.ccsi.control.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.bralaren.ccsi.control.app.data.repository.EndpointRepository;
import sk.bralaren.ccsi.control.app.data.repository.RoomRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<EndpointRepository> endpointRepositoryProvider;

  public HomeViewModel_Factory(Provider<RoomRepository> roomRepositoryProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.endpointRepositoryProvider = endpointRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Providers are read per call, so building the factory does not create either repository.
    return newInstance(roomRepositoryProvider.get(), endpointRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<RoomRepository> roomRepositoryProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    return new HomeViewModel_Factory(roomRepositoryProvider, endpointRepositoryProvider);
  }

  public static HomeViewModel newInstance(RoomRepository roomRepository,
      EndpointRepository endpointRepository) {
    return new HomeViewModel(roomRepository, endpointRepository);
  }
}
