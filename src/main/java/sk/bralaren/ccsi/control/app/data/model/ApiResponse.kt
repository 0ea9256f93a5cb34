/*
 * Pairs a response error object with an optional, mutable list of control items.
 */
package sk.bralaren.ccsi.control.app.data.model

import sk.bralaren.ccsi.control.app.data.model.base.BaseResponse

data class ApiResponse(
    val error: BaseResponse,
    val controls: MutableList<ControlItem>?
)
