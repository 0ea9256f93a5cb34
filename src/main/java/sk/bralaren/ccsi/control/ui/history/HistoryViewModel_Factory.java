/*
 * Builds HistoryViewModel instances for Dagger from three providers: an Android Context, a
 * RoomRepository and an EndpointRepository. create stores the providers. Each get call asks every
 * provider for a value in that order and hands the values to newInstance, which calls the
 * constructor. Nothing is cached, so each get yields a new view model, and sharing of the
 * dependencies depends on how the providers are scoped.
 */
package sk.bralaren.ccsi.control.ui.history;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import sk.bralaren.ccsi.control.app.data.repository.EndpointRepository;
import sk.bralaren.ccsi.control.app.data.repository.RoomRepository;

public final class HistoryViewModel_Factory implements Factory<HistoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RoomRepository> roomRepositoryProvider;

  private final Provider<EndpointRepository> endpointRepositoryProvider;

  public HistoryViewModel_Factory(Provider<Context> contextProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.roomRepositoryProvider = roomRepositoryProvider;
    this.endpointRepositoryProvider = endpointRepositoryProvider;
  }

  @Override
  public HistoryViewModel get() {
    // Dependencies are resolved only here, per call, not when the factory is built.
    return newInstance(contextProvider.get(), roomRepositoryProvider.get(), endpointRepositoryProvider.get());
  }

  public static HistoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<RoomRepository> roomRepositoryProvider,
      Provider<EndpointRepository> endpointRepositoryProvider) {
    return new HistoryViewModel_Factory(contextProvider, roomRepositoryProvider, endpointRepositoryProvider);
  }

  public static HistoryViewModel newInstance(Context context, RoomRepository roomRepository,
      EndpointRepository endpointRepository) {
    // Argument order must match HistoryViewModel's constructor.
    return new HistoryViewModel(context, roomRepository, endpointRepository);
  }
}
