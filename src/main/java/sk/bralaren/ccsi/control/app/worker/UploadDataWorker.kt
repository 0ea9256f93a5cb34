/*
 * WorkManager job that uploads locally stored controls that are not yet synchronized. doWork runs
 * on the IO dispatcher and reads the pending controls from RoomRepository. DataHelper groups them
 * into one ApiRequest per series id, and postControlData sends each one in turn through
 * EndpointRepository. It writes the outcome back as a Status name: SUCCESS keyed by the series id
 * the server returns, or ERROR keyed by the requested one.
 */
package sk.bralaren.ccsi.control.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import sk.bralaren.ccsi.control.app.data.api.ApiRequest
import sk.bralaren.ccsi.control.app.data.api.base.DataHelper
import sk.bralaren.ccsi.control.app.data.model.ApiResponse
import sk.bralaren.ccsi.control.app.data.repository.EndpointRepository
import sk.bralaren.ccsi.control.app.data.repository.RoomRepository
import sk.bralaren.ccsi.control.app.retrofit.coroutines.utils.Status
import timber.log.Timber

class UploadDataWorker @AssistedInject constructor(
    @Assisted private val appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val roomRepository: RoomRepository,
    private val endpointRepository: EndpointRepository
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) {

            // The retry setting is only logged; nothing else in this worker reads it.
            val settingsRetries = inputData.getString(WorkerConstants.KEY_SETTINGS_RETRY)
            Timber.d("settingsRetries: %s", settingsRetries)

            makeStatusNotification(
                "SYNC > Uploading Data",
                applicationContext
            )

            // The per-series results from postControlData are discarded, and it catches its own
            // exceptions, so the work fails only when loading or grouping the data throws or a
            // Throwable that is not an Exception escapes.
            return@withContext try {
                val data = roomRepository.getNotSynchronizedDataControls()
                Timber.d("controlEntityList[%s]: %s", data.size, data)
                DataHelper.createApiControlData(data).forEach { (key, value) ->
                    postControlData(key, value)
                }
                Timber.w("DATA - OK - success")
                Result.success()
            } catch (throwable: Throwable) {
                Timber.e("error: %s", throwable)
                Result.failure()
            }
        }
    }

    @Throws(IOException::class)
    private suspend fun postControlData(seriesId: String, apiRequestData: ApiRequest): Result {
        return try {
            val response: ApiResponse = endpointRepository.postControlData(apiRequestData)
            Timber.i("postControlData - response: %s", response)
            val checkControls = response.controls?.isNotEmpty()
            // When controls is null, checkControls is null and !! throws, which the catch below
            // handles as a non-HTTP error returning failure; an empty list returns failure without
            // touching the store.
            if (checkControls!!) {
                // Only the first returned control is read; its seriesId selects which stored rows
                // become SUCCESS.
                val responseSeriesId = response.controls.get(0)["seriesId"]
                Timber.i("request - seriesId: %s", seriesId)
                Timber.i("response - seriesId: %s", responseSeriesId)

                roomRepository.updateControlsHttpStatusData(
                    Status.SUCCESS.name,
                    responseSeriesId.toString()
                )
                return Result.success()
            }
            Result.failure()
        } catch (e: Exception) {
            val errorMessage = e.message ?: "Error Occurred!!"
            // Only HTTP errors mark the requested series as ERROR; other exceptions write no
            // status.
            if (e is HttpException) {
                roomRepository.updateControlsHttpStatusData(
                    Status.ERROR.name,
                    seriesId
                )
                // An error body that is missing or not JSON is logged as null.
                val errorApiResponse = runCatching { Gson().fromJson(e.response()?.errorBody()?.string(), ApiResponse::class.java) }.getOrNull()
                Timber.e("error, json: %s, message: %s", errorApiResponse, errorMessage)
            } else {
                Timber.e("error, message: %s, \ne: %s", errorMessage, e)
            }
            Result.failure()
        }
    }
}
