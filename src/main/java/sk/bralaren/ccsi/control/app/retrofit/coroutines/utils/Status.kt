/*
 * Three outcome states; the upload worker stores their names as the sync status.
 */
package sk.bralaren.ccsi.control.app.retrofit.coroutines.utils

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
