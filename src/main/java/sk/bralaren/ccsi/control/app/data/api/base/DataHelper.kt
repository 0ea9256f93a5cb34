/*
 * Converts stored control rows into upload requests. createApiControlData groups rows by series ID
 * and builds one request per series, copying each row into an ApiData with at most one photo's
 * metadata. createApiControlPhoto builds a separate request that carries one row's photo file as
 * Base64 text. Every field read with !! must be non-null or the call throws.
 */
package sk.bralaren.ccsi.control.app.data.api.base

import sk.bralaren.ccsi.control.app.data.api.ApiRequest
import sk.bralaren.ccsi.control.app.data.api.base.photo.ApiPhoto
import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.utils.ImageUtils

import timber.log.Timber

class DataHelper {

    companion object {

        @JvmStatic
        fun createApiControlData(controlEntityList: List<ControlEntity>): Map<String, ApiRequest> {
            // group by object's seriesId - 1.)
            val seriesIdMap = controlEntityList.groupBy { it.seriesId }

            // LinkedHashMap keeps the series in that same grouped order for the caller.
            val apiRequestMap = LinkedHashMap<String, ApiRequest>()
            // group by object's seriesId - 2.)
            seriesIdMap.forEach { (seriesId, entityList) ->
                Timber.w("seriesId[" + entityList.size + "]: " + entityList)
                val list: ArrayList<ApiData> = ArrayList(entityList.size)

                // The object, user and trolley numbers come only from the group's first row; other
                // rows' values are not read.
                if (!apiRequestMap.contains(seriesId)) {
                    // ApiRequestData pre seriesId
                    val apiRequestData = ApiRequest(
                        entityList[0].objectId!!,
                        entityList[0].userNumber!!,
                        entityList[0].trolleyNumber!!
                    )

                    // add ApiDataList
                    entityList.forEach {
                        // Stays null when the row has no photo path, so ApiData gets null rather
                        // than an empty list.
                        var photos: ArrayList<ApiPhoto>? = null
                        if (it.photoPath != null) {
                            photos = ArrayList<ApiPhoto>()
                            // Only photo metadata goes here; the file content is encoded only by
                            // createApiControlPhoto.
                            photos.add(ApiPhoto(it.seriesPhotoId!!, it.photoName!!, it.seriesPhotoCreated!!))
                        }
                        list.add(
                            ApiData(
                                it.controlKey!!,
                                it.problem!!,
                                it.note,
                                it.seriesId!!,
                                photos
                            )
                        )
                    }
                    apiRequestData.controls = list
                    Timber.w("Ready POST - apiRequestData: " + apiRequestData.toString() + ", list[" + list.size + "]: " + apiRequestData.controls)

                    // add do final
                    apiRequestMap[seriesId!!] = apiRequestData
                } else {
                    Timber.e("apiRequestMap contains seriesId: $seriesId")
                }
            }

            Timber.w("Ready POST - apiRequestMap: " + apiRequestMap.toString())
            return apiRequestMap
        }


        @JvmStatic
        fun createApiControlPhoto(entity: ControlEntity): ApiRequest {
            // The photo path must be non-null; the file is read and Base64-encoded into the
            // request.
            return ApiRequest(entity.objectId!!, entity.userNumber!!, entity.trolleyNumber!!, entity.seriesId, entity.seriesPhotoId, entity.photoName, ImageUtils.fileToBase64String(entity.photoPath!!))
        }
    }
}
