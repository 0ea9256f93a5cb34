/*
 * Pairs an outcome status with optional data and an optional message; the factories fix the
 * status, and only error sets a message, which it requires.
 */
package sk.bralaren.ccsi.control.app.retrofit.coroutines.utils

data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?
) {
    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        fun <T> error(
            data: T,
            message: String
        ): Resource<T> {
            return Resource(Status.ERROR, data, message)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
