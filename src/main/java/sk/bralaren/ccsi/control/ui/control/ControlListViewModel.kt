/*
 * Connects a control-list screen to the local database and to the remote endpoint. The db methods
 * start coroutines on the IO dispatcher that write control rows through RoomRepository and only
 * log what the repository returns. The post methods return a LiveData that sends its request once
 * it is observed. It emits a loading Resource and then a success or an error Resource. On an HTTP
 * error the error carries the server's body parsed as ApiResponse; on any other failure it carries
 * null.
 */
package sk.bralaren.ccsi.control.ui.control

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException
import sk.bralaren.ccsi.control.app.data.api.ApiRequest
import sk.bralaren.ccsi.control.app.data.model.ApiResponse
import sk.bralaren.ccsi.control.app.data.repository.EndpointRepository
import sk.bralaren.ccsi.control.app.data.repository.RoomRepository
import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.app.retrofit.coroutines.utils.Resource
import timber.log.Timber

class ControlListViewModel @Inject constructor(
    private val roomRepository: RoomRepository,
    private val endpointRepository: EndpointRepository
) : ViewModel() {

    /**
     * The mutable holder stays private, so only this class can change the text that observers read
     * through text.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is control list Fragment"
    }
    val text: LiveData<String> = _text


    /**
     * Returns the launched Job. The insert runs off the main thread and its result is only logged,
     * so a caller that needs to know it finished must join or track that Job.
     */
    fun dbInsertControls(controls: List<ControlEntity>) = viewModelScope.launch(Dispatchers.IO) {
        Timber.d("dbInsertControls - controls: ${controls}")
        val resultOfInsert = roomRepository.insertControls(controls)
        Timber.w("dbInsertControls - result of insert: $resultOfInsert")
    }

    /**
     * Works like dbInsertControls: it hands the status and seriesId to the repository, returns a
     * Job and reports the update result only to the log.
     */
    fun dbUpdateControlsHttpStatusData(httpStatus: String, seriesId: String) = viewModelScope.launch(Dispatchers.IO) {
        Timber.d("httpStatus: $httpStatus > seriesId: $seriesId")
        val resultUpdate = roomRepository.updateControlsHttpStatusData(httpStatus, seriesId)
        Timber.w("result of update: $resultUpdate")
    }

    /**
     * Same as dbUpdateControlsHttpStatusData, but it also passes seriesPhotoId, so the repository
     * gets both ids to pick the row by.
     */
    fun dbUpdateControlHttpStatusPhoto(httpStatus: String, seriesId: String, seriesPhotoId: String) = viewModelScope.launch(Dispatchers.IO) {
        Timber.d("httpStatus: $httpStatus > seriesId: $seriesId > seriesPhotoId: $seriesPhotoId")
        val resultUpdate = roomRepository.updateControlHttpStatusPhoto(httpStatus, seriesId, seriesPhotoId)
        Timber.w("result of update: $resultUpdate")
    }

    /**
     * Each call builds a new LiveData, and its block runs once that LiveData has an active
     * observer. Calling again and observing again sends the request a second time.
     */
    fun postControlData(apiRequestData: ApiRequest) =
        liveData(Dispatchers.IO) {
            // Loading comes first so observers can show progress before the network call finishes.
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = endpointRepository.postControlData(apiRequestData)))
            } catch (exception: Exception) {
                // Retrofit throws HttpException for a non-2xx reply. Other failures, such as lost
                // connections, have no server body, so they emit null data.
                if (exception is HttpException) {
                    val gson = Gson()
                    // A non-2xx reply from the server is parsed as ApiResponse so observers get
                    // its error fields as data, or null when it has none in JSON; the error body
                    // can be read only once, so it is read here and nowhere else.
                    val errorJson = runCatching { gson.fromJson(exception.response()?.errorBody()?.string(), ApiResponse::class.java) }.getOrNull()
                    Timber.d("errorJson: %s", errorJson)
                    // When the exception has no message, observers get the fixed text "Error
                    // Occurred!!".
                    emit(Resource.error(data = errorJson, message = exception.message ?: "Error Occurred!!"))
                } else {
                    emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!!"))
                }

            }
        }

    /**
     * Follows the same loading, success and error sequence as postControlData, but sends the
     * request to the photo endpoint.
     */
    fun postControlPhoto(apiRequestData: ApiRequest) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(data = null))
            try {
                emit(Resource.success(data = endpointRepository.postControlPhoto(apiRequestData)))
            } catch (exception: Exception) {
                if (exception is HttpException) {
                    val gson = Gson()
                    // If the body is not valid JSON, Gson throws; runCatching turns that into null
                    // data instead of failing the coroutine.
                    val errorJson = runCatching { gson.fromJson(exception.response()?.errorBody()?.string(), ApiResponse::class.java) }.getOrNull()
                    Timber.d("errorJson: %s", errorJson)
                    emit(Resource.error(data = errorJson, message = exception.message ?: "Error Occurred!!"))
                } else {
                    emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!!"))
                }

            }
        }

    /**
     * Overload that uploads the photo from a local path as a multipart form instead of passing an
     * ApiRequest.
     */
    @Deprecated("Northwind want file as Base64 in JSON")
    fun postControlPhoto(seriesId: String, seriesPhotoId: String, filePath: String) =
            liveData(Dispatchers.IO) {
                emit(Resource.loading(data = null))

                // Multipart upload: both ids as form fields plus the image file
                try {
                    val requestFieldId = seriesId.toRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )

                    val requestFieldPhotoId = seriesPhotoId.toRequestBody(
                            "multipart/form-data".toMediaTypeOrNull()
                    )

                    // The path is not checked here. asRequestBody opens the file only when the
                    // request is written, so a missing file shows up as an exception below and is
                    // emitted as an error with null data.
                    val imageFile = File(filePath)
                    val requestFile = imageFile.asRequestBody(
                        "multipart/form-data".toMediaTypeOrNull()
                    )



                    // The file goes in the form field "image" and keeps its own name as the
                    // uploaded filename.
                    val filePart: MultipartBody.Part = MultipartBody.Part.createFormData(
                        "image",
                            imageFile.name,
                            requestFile
                        )

                    emit(Resource.success(data = endpointRepository.postUploadFile(requestFieldId, requestFieldPhotoId, filePart)))
                } catch (exception: Exception) {
                    if (exception is HttpException) {
                        val gson = Gson()
                        val errorJson = runCatching { gson.fromJson(exception.response()?.errorBody()?.string(), ApiResponse::class.java) }.getOrNull()
                        Timber.d("errorJson: %s", errorJson)
                        emit(Resource.error(data = errorJson, message = exception.message ?: "Error Occurred!!"))
                    } else {
                        emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!!"))
                    }

                }
            }
}
