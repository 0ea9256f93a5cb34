/*
 * Holds device and app version details as nullable fields that all default to null; only vendor
 * can be reassigned after construction.
 */
package sk.bralaren.ccsi.control.app.data.api.dto.`in`

import sk.bralaren.ccsi.control.app.data.api.dto.JsonData

class DeviceInfo(
    val platform: String? = null,
    var vendor: String? = null,
    val model: String? = null,
    val uniquePseudoId: String? = null,
    val id: String? = null,
    val versionOS: String? = null,
    val versionSDK: String? = null,
    val versionName: String? = null,
    val versionCode: String? = null
) : JsonData
