/*
 * Reads history controls from the Room repository and schedules a background upload of data,
 * followed by photos, through WorkManager. It exposes three LiveData lists of WorkInfo for
 * observers. One list follows a unique work name. The other two follow the tags that
 * startSynchronizationByWorkers adds to its two requests, so they track those requests through
 * their states. getHistoryControls suspends, so it must be called from a coroutine.
 */
package sk.bralaren.ccsi.control.ui.history

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import sk.bralaren.ccsi.control.app.data.repository.EndpointRepository
import sk.bralaren.ccsi.control.app.data.repository.RoomRepository
import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.app.worker.UploadDataWorker
import sk.bralaren.ccsi.control.app.worker.UploadPhotosWorker
import sk.bralaren.ccsi.control.app.worker.WorkerConstants

class HistoryViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val roomRepository: RoomRepository,
    private val endpointRepository: EndpointRepository,
) : ViewModel() {

        private val workManager = WorkManager.getInstance(context)

        internal val outputWorkInfosByName: LiveData<List<WorkInfo>> =
            workManager.getWorkInfosForUniqueWorkLiveData(WorkerConstants.WORK_NAME_UNIQUE_UPLOAD_DATA)

        /**
         * A tag list holds every request with that tag. Requests from earlier calls stay in it
         * beside the newest one until WorkManager prunes finished work.
         */
        internal val outputWorkInfosData: LiveData<List<WorkInfo>> =
            workManager.getWorkInfosByTagLiveData(WorkerConstants.TAG_UNIQUE_WORK_UPLOAD_DATA)
        internal val outputWorkInfosPhotos: LiveData<List<WorkInfo>> =
            workManager.getWorkInfosByTagLiveData(WorkerConstants.TAG_UNIQUE_WORK_UPLOAD_PHOTOS)

        /**
         * Seeded inside apply, so the first observer receives this text straight away.
         */
        private val _text = MutableLiveData<String>().apply {
            value = "This is history Fragment"
        }
        val text: LiveData<String> = _text

    /**
     * Suspends while the Room repository loads the history.
     */
    suspend fun getHistoryControls(): List<ControlEntity> = roomRepository.getHistoryControls()

    /**
     * Creates the input data for the upload workers
     * @return Data which contains the retry count as an Integer
     */
    private fun createInputDataForWorker(): Data {
        // Each call builds a new Data carrying the retry setting 3, so both requests get equal but
        // separate inputs.
        val builder = Data.Builder()
        builder.putInt(WorkerConstants.KEY_SETTINGS_RETRY, 3)
        return builder.build()
    }

    /**
     * Both requests need only a connected network and use exponential backoff from 10 seconds, so
     * a retried run waits about 10, then 20, then 40 seconds. Photos run only after the data
     * request succeeds; if that request fails or is cancelled, the photos request does not run.
     * Each call enqueues a new chain, so two calls give two chains.
     */
    fun startSynchronizationByWorkers() {
        /** Set required Constraints */
        val constraints = Constraints.Builder()
            .setRequiresCharging(false)
            .setRequiresBatteryNotLow(false)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        /** Add WorkRequest to upload dataArray */
        val uploadDataWorker = OneTimeWorkRequest.Builder(UploadDataWorker::class.java)
            .setInputData(createInputDataForWorker())
            .addTag(WorkerConstants.TAG_UNIQUE_WORK_UPLOAD_DATA)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .build()

        /** Add WorkRequest to upload photos */
        val uploadPhotosWorker = OneTimeWorkRequest.Builder(UploadPhotosWorker::class.java)
            .setInputData(createInputDataForWorker())
            .addTag(WorkerConstants.TAG_UNIQUE_WORK_UPLOAD_PHOTOS)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10, TimeUnit.SECONDS)
            .setConstraints(constraints)
            .build()

        /** Enqueue workers */
        workManager.beginWith(uploadDataWorker)
            .then(uploadPhotosWorker)
            .enqueue()
    }

    /**
     * Cancels the unique data upload work in the workManager
     */
    internal fun cancelWork() {
        // WorkManager cancels every request enqueued under this name, together with any work that
        // depends on them.
        workManager.cancelUniqueWork(WorkerConstants.WORK_NAME_UNIQUE_UPLOAD_DATA)
    }

}
