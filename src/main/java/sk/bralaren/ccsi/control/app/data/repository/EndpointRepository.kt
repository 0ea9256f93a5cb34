package sk.bralaren.ccsi.control.app.data.repository

import javax.inject.Inject

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import sk.bralaren.ccsi.control.app.data.api.ApiHelper
import sk.bralaren.ccsi.control.app.data.api.ApiRequest
import sk.bralaren.ccsi.control.app.data.model.ApiResponse

/**
 * Repository class for performing endpoint tasks
 *
 * @property apiHelper Helper Class for api functionality
 */
class EndpointRepository @Inject constructor(private val apiHelper: ApiHelper) {

    /**
     * Performs api call to get control list
     *
     * @param apiRequestData Object class consisting of data to request
     * @return Data payload
     */
    suspend fun getControlList(apiRequestData: ApiRequest): ApiResponse = apiHelper.getControlList(apiRequestData)

    /**
     * Performs api call to post control data
     *
     * @param apiRequestData Object class consisting of data to request
     * @return Data payload
     */
    suspend fun postControlData(apiRequestData: ApiRequest): ApiResponse = apiHelper.postControlData(apiRequestData)

    /**
     * Performs api call to post control photo
     *
     * @param apiRequestData Object class consisting of data to request
     * @return Data payload
     */
    suspend fun postControlPhoto(apiRequestData: ApiRequest): ApiResponse = apiHelper.postControlPhoto(apiRequestData)

    /**
     * Api call to upload File / Photo
     *
     * @param seriesId String id of a series that contains attached image
     * @param seriesPhotoId String id of a specific photo taken
     * @param file MultipartBody created from image uri taken
     * @return Data payload
     */
    suspend fun postUploadFile(
        seriesId: RequestBody,
        seriesPhotoId: RequestBody,
        file: MultipartBody.Part
    ): ResponseBody = apiHelper.postUploadFile(seriesId, seriesPhotoId, file)
}
