/*
 * Backs a screen with two text LiveData values, forwards suspend reads of stored IDs and photo and
 * note flags to roomRepository, and turns a remote control-list request into a LiveData stream.
 * That stream emits loading first, then one success or error Resource, and on an HTTP failure it
 * carries the server's parsed error body.
 */
package sk.bralaren.ccsi.control.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException
import sk.bralaren.ccsi.control.app.data.api.ApiRequest
import sk.bralaren.ccsi.control.app.data.model.ApiResponse
import sk.bralaren.ccsi.control.app.data.repository.EndpointRepository
import sk.bralaren.ccsi.control.app.data.repository.RoomRepository
import sk.bralaren.ccsi.control.app.retrofit.coroutines.utils.Resource
import timber.log.Timber

class HomeViewModel @Inject constructor(
    private val roomRepository: RoomRepository,
    private val endpointRepository: EndpointRepository? = null,
    ) : ViewModel() {


    private val _text = MutableLiveData<String>().apply {
        value = "This is home Fragment"
    }
    val text: LiveData<String> = _text


    private val _controlIdText = MutableLiveData<String>().apply {
        value = ""
    }
    val controlIdText: LiveData<String> = _controlIdText

    /**
     * These suspend reads pass straight to roomRepository and return its nullable result
     * unchanged, so callers must run them in a coroutine.
     */
    suspend fun dbGetObjectId(): Int? {
        return roomRepository.getObjectId()
    }


    suspend fun dbGetUserId(): String? {
        return roomRepository.getUserId()
    }

    suspend fun getControlsPhotoEnabled(): String? {
        return roomRepository.getControlsPhotoEnabled()
    }

    suspend fun getControlsNoteEnabled(): String? {
        return roomRepository.getControlsNoteEnabled()
    }

    /**
     * Each call builds a new LiveData whose block runs on the IO dispatcher once observed, so each
     * call makes its own request.
     */
    fun getControlList(apiRequestData: ApiRequest): LiveData<Resource<ApiResponse?>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            emit(Resource.success(data = endpointRepository!!.getControlList(apiRequestData)))
        } catch (exception: Exception) {
            if (exception is HttpException) {
                // The server's error body is parsed as an ApiResponse and passed along with the error
                val gson = Gson()
                // An error body that is missing, empty or not JSON gives null data.
                val errorResponse: ApiResponse? = runCatching { gson.fromJson(exception.response()?.errorBody()?.string(), ApiResponse::class.java) }.getOrNull()
                Timber.d("errorJson: %s", errorResponse)
                // A null exception message falls back to the fixed "Error Occurred!!" text.
                emit(Resource.error(data = errorResponse, message = exception.message ?: "Error Occurred!!"))
            } else emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!!"))
        }
    }



}
