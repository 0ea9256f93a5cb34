package sk.bralaren.ccsi.control.app.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Creates UploadPhotosWorker with the context and parameters that WorkManager hands over.
 */
@AssistedFactory
public interface UploadPhotosWorker_AssistedFactory extends WorkerAssistedFactory<UploadPhotosWorker> {
}
