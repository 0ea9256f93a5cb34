/*
 * Gson body sent to the JSON control endpoints, with controlId carried under the JSON key
 * trolleyNumber and objectId under object_id.
 */
package sk.bralaren.ccsi.control.app.data.api

import com.google.gson.annotations.SerializedName

import sk.bralaren.ccsi.control.app.data.api.base.ApiData
import sk.bralaren.ccsi.control.app.data.api.base.ApiError
import sk.bralaren.ccsi.control.app.data.api.dto.JsonData

data class ApiRequest constructor(
    @SerializedName("object_id") var objectId: Int,
    var userNumber: Int?,
    @SerializedName("trolleyNumber") var controlId: Int,
    var seriesId: String? = null,
    var seriesPhotoId: String? = null,
    var filename: String? = null,
    var base64: String? = null
): JsonData {
    /**
     * These sit outside the constructor, so equals, hashCode, copy and toString ignore them; by
     * default Gson leaves null fields out of the JSON.
     */
    var controls: List<ApiData>? = null
    var error: ApiError? = null
}
