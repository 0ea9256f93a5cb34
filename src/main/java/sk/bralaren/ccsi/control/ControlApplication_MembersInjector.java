/*
 * Sets ControlApplication's workerFactory and roomRepository fields from two providers.
 * injectMembers reads each provider once per call, worker factory first, and passes the values to
 * the static setters. Those setters assign the fields directly, so the fields cannot be private.
 */
package sk.bralaren.ccsi.control;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import sk.bralaren.ccsi.control.app.data.repository.RoomRepository;

public final class ControlApplication_MembersInjector implements MembersInjector<ControlApplication> {
    private final Provider<HiltWorkerFactory> workerFactoryProvider;
    private final Provider<RoomRepository> roomRepositoryProvider;

    public ControlApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider, Provider<RoomRepository> roomRepositoryProvider) {
        this.workerFactoryProvider = workerFactoryProvider;
        this.roomRepositoryProvider = roomRepositoryProvider;
    }

    @Override
    public void injectMembers(ControlApplication instance) {
        injectWorkerFactory(instance, workerFactoryProvider.get());
        injectRoomRepository(instance, roomRepositoryProvider.get());
    }

    public static MembersInjector<ControlApplication> create(Provider<HiltWorkerFactory> workerFactoryProvider, Provider<RoomRepository> roomRepositoryProvider) {
        return new ControlApplication_MembersInjector(workerFactoryProvider, roomRepositoryProvider);
    }

    /**
     * Public and static, so a component can assign an already resolved factory without building
     * this injector.
     */
    public static void injectWorkerFactory(ControlApplication instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }

    public static void injectRoomRepository(ControlApplication instance, RoomRepository roomRepository) {
        instance.roomRepository = roomRepository;
    }
}
