package sk.bralaren.ccsi.control.app.worker

/**
 * Names shared by HistoryViewModel and the upload workers.
 */
object WorkerConstants {
    /**
     * These values are WorkManager names and tags, and enqueued work is kept across restarts, so
     * changing one loses track of work queued under the old value.
     */
    const val KEY_SETTINGS_RETRY = "KEY_SETTINGS_RETRY"
    const val WORK_NAME_UNIQUE_UPLOAD_DATA = "WORK_NAME_UNIQUE_UPLOAD_DATA"
    const val TAG_UNIQUE_WORK_UPLOAD_DATA = "TAG_UNIQUE_WORK_UPLOAD_DATA"
    const val TAG_UNIQUE_WORK_UPLOAD_PHOTOS = "TAG_UNIQUE_WORK_UPLOAD_PHOTOS"
}
