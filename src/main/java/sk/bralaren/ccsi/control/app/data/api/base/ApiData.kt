/*
 * One control result for upload: control key, problem flag, optional note, series ID and optional
 * photo list.
 */
package sk.bralaren.ccsi.control.app.data.api.base

import androidx.annotation.Keep
import sk.bralaren.ccsi.control.app.data.api.base.photo.ApiPhoto
import sk.bralaren.ccsi.control.app.data.api.dto.JsonData

@Keep
data class ApiData(
    val controlId: String,
    val problem: Boolean,
    var note: String?,
    var seriesId: String,
    val photos: List<ApiPhoto>?) : JsonData
