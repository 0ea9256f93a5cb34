/*
 * Injectable wrapper that passes each call straight to ApiService, so callers get the same suspend
 * results and exceptions the Retrofit interface produces.
 */
package sk.bralaren.ccsi.control.app.data.api

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody

class ApiHelper @Inject constructor(private val apiService: ApiService)   {
    suspend fun getControlList(apiRequestData: ApiRequest) = apiService.getControlList(apiRequestData)
    suspend fun postControlData(apiRequestData: ApiRequest) = apiService.postControlData(apiRequestData)
    suspend fun postControlPhoto(apiRequestData: ApiRequest) = apiService.postControlPhoto(apiRequestData)
    /**
     * The caller must build the id bodies and the file part before the upload.
     */
    suspend fun postUploadFile(seriesId: RequestBody, seriesPhotoId: RequestBody, file: MultipartBody.Part) = apiService.uploadFile(seriesId, seriesPhotoId, file)
}
