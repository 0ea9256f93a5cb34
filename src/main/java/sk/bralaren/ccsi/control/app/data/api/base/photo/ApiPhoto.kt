/*
 * Photo metadata inside a control: series photo ID, name and creation value.
 */
package sk.bralaren.ccsi.control.app.data.api.base.photo

import androidx.annotation.Keep
import sk.bralaren.ccsi.control.app.data.api.dto.JsonData

@Keep
data class ApiPhoto(
    val seriesPhotoId: String,
    val name: String,
    val created: String,
) : JsonData
