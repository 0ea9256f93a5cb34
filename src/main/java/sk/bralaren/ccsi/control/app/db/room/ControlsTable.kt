package sk.bralaren.ccsi.control.app.db.room

/**
 * Names of the controls table and of the columns that ControlsDao's queries use.
 */
object ControlsTable {
    /**
     * Must match the table and column names in ControlDatabase_Impl's CREATE statement; changing
     * only one side breaks the queries that use these names.
     */
    const val NAME = "controls"
    const val SERIES_ID = "series_id"
    const val SERIES_PHOTO_ID = "series_photo_id"
    const val HTTP_STATUS_DATA = "http_status_data"
    const val HTTP_STATUS_PHOTO = "http_status_photo"
}
