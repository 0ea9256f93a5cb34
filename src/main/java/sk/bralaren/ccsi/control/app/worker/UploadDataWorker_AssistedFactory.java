package sk.bralaren.ccsi.control.app.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Creates UploadDataWorker with the context and parameters that WorkManager hands over.
 */
@AssistedFactory
public interface UploadDataWorker_AssistedFactory extends WorkerAssistedFactory<UploadDataWorker> {
}
