/*
 * Error payload with a code, a description and a message, each private and null until assigned.
 */
package sk.bralaren.ccsi.control.app.data.api.base

import androidx.annotation.Keep
import sk.bralaren.ccsi.control.app.data.api.dto.JsonData

@Keep
class ApiError : JsonData {

    private var code: Int? = null
    private var description: String? = null
    private var message: String? = null

}
