package sk.bralaren.ccsi.control.app.data.model.base

/**
 * Error part of a server answer; the message is shown to the user.
 */
data class BaseResponse(
    val message: String
)
