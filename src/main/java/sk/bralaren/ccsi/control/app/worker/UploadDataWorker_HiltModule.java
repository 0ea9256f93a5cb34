package sk.bralaren.ccsi.control.app.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

/**
 * Puts the factory of UploadDataWorker into the map that HiltWorkerFactory looks workers up in, under the
 * worker's class name.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface UploadDataWorker_HiltModule {
    /**
     * The key must equal the worker's fully qualified class name, because WorkManager asks for a
     * worker by that name; after moving or renaming the class it would not be found in this map.
     */
    @Binds
    @IntoMap
    @StringKey("sk.bralaren.ccsi.control.app.worker.UploadDataWorker")
    WorkerAssistedFactory<? extends ListenableWorker> bind(UploadDataWorker_AssistedFactory factory);
}
