/*
 * Retrofit interface for the server endpoints. Three POST calls send an ApiRequest as a JSON body
 * and decode an ApiResponse. One multipart POST uploads an image with its two ids and returns the
 * raw ResponseBody.
 */
package sk.bralaren.ccsi.control.app.data.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import sk.bralaren.ccsi.control.app.data.model.ApiResponse

interface ApiService {
    /**
     * A path that starts with a slash is resolved against the host of the base URL, and any path
     * in the base URL is dropped.
     */
    @Headers("Content-Type: application/json")
    @POST("/control/list.json?api_key=YOUR_API_KEY")
    suspend fun getControlList(@Body apiRequest: ApiRequest): ApiResponse

    @Headers("Content-Type: application/json")
    @POST("/control/senddata.json?api_key=YOUR_API_KEY")
    suspend fun postControlData(@Body apiRequest: ApiRequest): ApiResponse

    @Headers("Content-Type: application/json")
    @POST("/control/uploadimage.json?api_key=YOUR_API_KEY")
    suspend fun postControlPhoto(@Body apiRequest: ApiRequest): ApiResponse

    /**
     * Each RequestBody is sent as a named form part, and the image part carries its own name and
     * filename.
     */
    @Multipart
    @POST("/control/upload/image")
    suspend fun uploadFile(
        @Part("seriesId") seriesId: RequestBody,
        @Part("seriesPhotoId") seriesPhotoId: RequestBody,
        @Part image: MultipartBody.Part,
    ): ResponseBody
}
