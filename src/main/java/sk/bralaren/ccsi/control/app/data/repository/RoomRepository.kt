package sk.bralaren.ccsi.control.app.data.repository

import javax.inject.Inject

import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.app.db.room.ControlsDao
import sk.bralaren.ccsi.control.app.db.room.SettingsDao
import sk.bralaren.ccsi.control.app.db.room.SettingsEntity

/**
 * Repository class for performing local db room tasks
 *
 * @property daoControls DAO: ControlsDao
 * @property daoSettings DAO: SettingsDao
 */
class RoomRepository @Inject constructor(
    private val daoControls: ControlsDao,
    private val daoSettings: SettingsDao,
) {

    /**
     * Performs local db room INSERT operation into SETTINGS Table
     *
     * @param objectId Object id value
     * @param serverUrl Server url string value
     * @param controlPhotoEnabled Enabled Controls photo boolean value
     * @param controlNoteEnabled Enabled Controls note boolean value
     */
    suspend fun dbInitSettings(
        objectId: Int,
        serverUrl: String,
        controlPhotoEnabled: Boolean,
        controlNoteEnabled: Boolean,
    ) = daoSettings.dbInitSettings(
        objectId,
        serverUrl,
        controlPhotoEnabled,
        controlNoteEnabled
    )

    /**
     * Performs local db room INSERT userId value into SETTINGS Table
     *
     * @param userId User Id value
     */
    suspend fun existAndInsertUserId(userId: String) = daoSettings.existAndInsertUserId(userId)

    /**
     * Performs local db room UPDATE objectId value into SETTINGS Table
     *
     * @param objectId Object id value
     */
    suspend fun updateObjectId(objectId: String) = daoSettings.updateObjectId(objectId)

    /**
     * Performs local db room UPDATE userId value into SETTINGS Table
     *
     * @param userId User id value
     */
    suspend fun updateUserId(userId: String) = daoSettings.updateUserId(userId)

    /**
     * Performs local db room UPDATE serverUrl value into SETTINGS Table
     *
     * @param serverUrl Server url value
     */
    suspend fun updateServerUrl(serverUrl: String) = daoSettings.updateServerUrl(serverUrl)

    /**
     * Performs local db room UPDATE controlsPhotoEnabled value into SETTINGS Table
     *
     * @param controlsPhotoEnabled Controls photo boolean value
     */
    suspend fun updateControlsPhotoEnabled(controlsPhotoEnabled: Boolean) =
        daoSettings.updateControlsPhotoEnabled(controlsPhotoEnabled.toString())

    /**
     * Performs local db room UPDATE controlsNoteEnabled value into SETTINGS Table
     *
     * @param controlsNoteEnabled Controls note boolean value
     */
    suspend fun updateControlsNoteEnabled(controlsNoteEnabled: Boolean) =
        daoSettings.updateControlsNoteEnabled(controlsNoteEnabled.toString())

    /**
     * Performs local db room SELECT defaultObjectId value from SETTINGS Table
     *
     * @return Default Object Id String value
     */
    fun getDefaultObjectId() = daoSettings.getDefaultObjectId()

    /**
     * Performs local db room SELECT objectId value from SETTINGS Table
     *
     * @return Object Id Integer value
     */
    suspend fun getObjectId() = daoSettings.getObjectId()

    /**
     * Performs local db room SELECT userId value from SETTINGS Table
     *
     * @return User Id String value
     */
    suspend fun getUserId() = daoSettings.getUserId()

    /**
     * Performs local db room SELECT serverUrl value from SETTINGS Table
     *
     * @return Server url String value
     */
    suspend fun getServerUrl() = daoSettings.getServerUrl()

    /**
     * Performs local db room SELECT ControlsPhotoEnabled value from SETTINGS Table
     *
     * @return Enabled Controls photo String value
     */
    suspend fun getControlsPhotoEnabled() = daoSettings.getControlsPhotoEnabled()

    /**
     * Performs local db room SELECT ControlsNoteEnabled value from SETTINGS Table
     *
     * @return Enabled Controls note String value
     */
    suspend fun getControlsNoteEnabled() = daoSettings.getControlsNoteEnabled()

    /**
     * Performs local db room Delete operation on SETTINGS TABLE
     *
     * @param entity SettingsEntity Object
     */
    suspend fun dbDeleteUserId(entity: SettingsEntity) = daoSettings.deleteUserId()

    /**
     * Performs local db room INSERT List of ControlEntities into CONTROLS TABLE
     *
     * @param controls Control Entities List
     */
    suspend fun insertControls(controls: List<ControlEntity>) =
        daoControls.insertControls(controls)

    /**
     * Performs local db room UPDATE httpStatusData into CONTROLS TABLE
     *
     * @param httpStatus HttpStatus String value
     * @param seriesId SeriesId String value
     */
    suspend fun updateControlsHttpStatusData(
        httpStatus: String,
        seriesId: String
    ) = daoControls.updateControlsHttpStatusData(httpStatus, seriesId)

    /**
     * Performs local db room UPDATE PhotoHttpStatus into CONTROLS TABLE
     *
     * @param httpStatus PhotoHttpStatus String value
     * @param seriesId Id String value
     * @param seriesPhotoId PhotoId String value
     */
    suspend fun updateControlHttpStatusPhoto(
        httpStatus: String,
        seriesId: String,
        seriesPhotoId: String
    ) = daoControls.updateControlHttpStatusPhoto(httpStatus, seriesId, seriesPhotoId)

    /**
     * Performs local db room SELECT of controls from CONTROLS Table
     *
     * @return  Controls Entity List
     */
    suspend fun getHistoryControls() = daoControls.getAllControls()

    /**
     * Performs local db room SELECT of not synchronized data controls from CONTROLS Table
     *
     * @return Controls Entity List
     */
    suspend fun getNotSynchronizedDataControls() = daoControls.getNotSynchronizedDataControls()

    /**
     * Performs local db room SELECT of not synchronized photo controls from CONTROLS Table
     *
     * @return Controls Entity List
     */
    suspend fun getNotSynchronizedPhotoControls() = daoControls.getNotSynchronizedPhotoControls()
}
