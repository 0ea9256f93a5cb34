/*
 * Room data access for the controls table, where every call is a suspend function. httpStatusData
 * and httpStatusPhoto record upload results for a row's data and its photo. A row counts as
 * pending for photo upload only once its data status is 200.
 */
package sk.bralaren.ccsi.control.app.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ControlsDao {
    /**
     * REPLACE deletes any row with the same id and inserts the new one, while id 0 gets a new id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertControls(entityList: List<ControlEntity>)

    /**
     * Every row of the series gets the same data status.
     */
    @Query("UPDATE ${ControlsTable.NAME} set ${ControlsTable.HTTP_STATUS_DATA} = :httpStatus WHERE ${ControlsTable.SERIES_ID} = :seriesId")
    suspend fun updateControlsHttpStatusData(httpStatus: String?, seriesId: String?)

    /**
     * Narrows the update to a single photo within the series.
     */
    @Query("UPDATE ${ControlsTable.NAME} set ${ControlsTable.HTTP_STATUS_PHOTO} = :httpStatus WHERE ${ControlsTable.SERIES_ID} = :seriesId AND ${ControlsTable.SERIES_PHOTO_ID} = :seriesPhotoId")
    suspend fun updateControlHttpStatusPhoto(httpStatus: String?, seriesId: String?, seriesPhotoId: String?)

    @Query("SELECT * FROM ${ControlsTable.NAME}")
    suspend fun getAllControls(): List<ControlEntity>

    /**
     * A row with a null status matches neither query, because a comparison with NULL is never true
     * in SQLite.
     */
    @Query("SELECT * FROM ${ControlsTable.NAME} WHERE ${ControlsTable.HTTP_STATUS_DATA} != 200")
    suspend fun getNotSynchronizedDataControls(): List<ControlEntity>

    @Query("SELECT * FROM ${ControlsTable.NAME} WHERE ${ControlsTable.HTTP_STATUS_DATA} == 200 AND ${ControlsTable.HTTP_STATUS_PHOTO} != 200")
    suspend fun getNotSynchronizedPhotoControls(): List<ControlEntity>
}
