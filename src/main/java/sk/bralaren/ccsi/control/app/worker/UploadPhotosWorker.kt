/*
 * Runs as a WorkManager job that sends the photos of controls whose data has already been
 * synchronized and records each photo's outcome. doWork switches to the IO dispatcher, posts a
 * progress notification, loads the unsynchronized photo controls from RoomRepository and posts
 * them one by one through postControlPhoto. That method marks the row found by series id and photo
 * id as SUCCESS, or as ERROR after an HTTP error.
 */
package sk.bralaren.ccsi.control.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import sk.bralaren.ccsi.control.app.data.api.base.DataHelper
import sk.bralaren.ccsi.control.app.data.repository.EndpointRepository
import sk.bralaren.ccsi.control.app.data.repository.RoomRepository
import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.app.retrofit.coroutines.utils.Status
import timber.log.Timber

/**
 * Context and parameters come from WorkManager through UploadPhotosWorker_AssistedFactory; the
 * repositories come from the singleton component.
 */
class UploadPhotosWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val roomRepository: RoomRepository,
    private val endpointRepository: EndpointRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {

            makeStatusNotification(
                "SYNC > Uploading Photos",
                applicationContext
            )

            return@withContext try {
                // A photo is sent once the data of its series is synchronized.
                val photos = roomRepository.getNotSynchronizedPhotoControls()
                    .filter { it.httpStatusData == Status.SUCCESS.name }
                Timber.d("photoControlList[%s]: %s", photos.size, photos)
                // Sent one after another; postControlPhoto catches each failure itself, so the
                // remaining photos are still tried and the run still succeeds.
                photos.forEach { postControlPhoto(it) }
                Timber.w("PHOTOS - OK - success")
                Result.success()
            } catch (throwable: Throwable) {
                Timber.e("error: %s", throwable)
                // Only a failure while loading the list lands here; Result.failure ends the work
                // without a retry.
                Result.failure()
            }
        }
    }

    private suspend fun postControlPhoto(entity: ControlEntity) {
        try {
            val response = endpointRepository.postControlPhoto(DataHelper.createApiControlPhoto(entity))
            Timber.i("postControlPhoto - response: %s", response)
            // Both ids must be set; a missing one throws here, the catch below only logs it and
            // the row keeps its status.
            roomRepository.updateControlHttpStatusPhoto(Status.SUCCESS.name, entity.seriesId!!, entity.seriesPhotoId!!)
        } catch (e: Exception) {
            // As in UploadDataWorker, only an HTTP error marks the photo as failed.
            if (e is HttpException) {
                // Other exceptions, such as a lost connection, leave the photo status as it was.
                roomRepository.updateControlHttpStatusPhoto(Status.ERROR.name, entity.seriesId!!, entity.seriesPhotoId!!)
            }
            Timber.e("error, message: %s, \ne: %s", e.message, e)
        }
    }
}
