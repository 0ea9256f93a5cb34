/*
 * Builds ControlListViewModel instances for Dagger. create wraps a RoomRepository provider and an
 * EndpointRepository provider in a factory. Each get call pulls one value from each provider and
 * passes both to newInstance, which calls the constructor. Nothing is cached here, so every get
 * yields a new view model, and whether the repositories are shared depends on how their providers
 * are scoped.
 */
package sk.bralaren.ccsi.control.ui.control;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.bralaren.ccsi.control.app.data.repository.EndpointRepository;
import sk.bralaren.ccsi.control.app.data.repository.RoomRepository;

public final class ControlListViewModel_Factory implements Factory<ControlListViewModel> {
  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<EndpointRepository> endpointRepositoryProvider;

  public ControlListViewModel_Factory(Provider<RoomRepository> roomRepositoryProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.endpointRepositoryProvider = endpointRepositoryProvider;
  }

  @Override
  public ControlListViewModel get() {
    // Repositories are resolved on each call rather than in the constructor, so building the
    // factory does not create them.
    return newInstance(roomRepositoryProvider.get(), endpointRepositoryProvider.get());
  }

  public static ControlListViewModel_Factory create(
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    return new ControlListViewModel_Factory(roomRepositoryProvider, endpointRepositoryProvider);
  }

  public static ControlListViewModel newInstance(RoomRepository roomRepository,
      EndpointRepository endpointRepository) {
    return new ControlListViewModel(roomRepository, endpointRepository);
  }
}
