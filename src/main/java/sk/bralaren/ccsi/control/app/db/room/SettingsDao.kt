/*
 * Stores app settings as name/value rows in a Room settings table, with one fixed name per
 * setting. Most settings have the same set of calls: an exist query returns the stored value or
 * null, an insert with IGNORE adds a row, an update rewrites the value, and a get reads it back.
 * The default methods chain these into insert-if-missing steps, and dbInitSettings runs them to
 * seed the table. Values are written as text, so ints and booleans go through toString first.
 */
package sk.bralaren.ccsi.control.app.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SettingsDao {

    @Query(value = "SELECT value FROM settings WHERE name = 'objectId'")
    suspend fun existObjectId(): String?

    @Query(value = "UPDATE settings SET value = :objectId WHERE name = 'objectId'")
    suspend fun updateObjectId(objectId: String)

    /**
     * With IGNORE, an insert that breaks a table constraint is skipped and Room returns -1 instead
     * of throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertObjectId(setting: SettingsEntity): Long

    /**
     * Not suspend, so this blocks the calling thread while the query runs.
     */
    @Query(value = "SELECT value as default_id_value FROM settings WHERE name = 'default_object_id'")
    fun getDefaultObjectId(): String

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertDefaultObjectId(setting: SettingsEntity): Long

    /**
     * Reads the same text value as existObjectId but returns it as Int, so a stored "42" comes
     * back as 42.
     */
    @Query(value = "SELECT value FROM settings WHERE name = 'objectId'")
    suspend fun getObjectId(): Int

    @Query(value = "SELECT value FROM settings WHERE name = 'userId'")
    suspend fun existUserId(): String?

    @Query(value = "UPDATE settings SET value = :userId WHERE name = 'userId'")
    suspend fun updateUserId(userId: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertUserId(setting: SettingsEntity): Long

    @Query(value = "SELECT value FROM settings WHERE name = 'userId'")
    suspend fun getUserId(): String?

    @Query(value = "SELECT value FROM settings WHERE name = 'serverUrl'")
    suspend fun existServerUrl(): String?

    @Query(value = "UPDATE settings SET value = :serverUrl WHERE name = 'serverUrl'")
    suspend fun updateServerUrl(serverUrl: String)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertServerUrl(setting: SettingsEntity): Long

    @Query(value = "SELECT value FROM settings WHERE name = 'serverUrl'")
    suspend fun getServerUrl(): String?

    @Query(value = "DELETE FROM settings WHERE name = 'userId'")
    suspend fun deleteUserId()

    @Query(value = "SELECT value FROM settings WHERE name = 'controlsPhotoEnabled'")
    suspend fun existControlPhotoEnabled(): String?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertControlsPhotoEnabled(setting: SettingsEntity): Long

    @Query(value = "UPDATE settings SET value = :controlsPhotoEnabled WHERE name = 'controlsPhotoEnabled'")
    suspend fun updateControlsPhotoEnabled(controlsPhotoEnabled: String)

    @Query(value = "SELECT value FROM settings WHERE name = 'controlsPhotoEnabled'")
    suspend fun getControlsPhotoEnabled(): String?

    @Query(value = "SELECT value FROM settings WHERE name = 'controlsNoteEnabled'")
    suspend fun existControlNoteEnabled(): String?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertControlsNoteEnabled(setting: SettingsEntity): Long

    @Query(value = "UPDATE settings SET value = :controlsNoteEnabled WHERE name = 'controlsNoteEnabled'")
    suspend fun updateControlsNoteEnabled(controlsNoteEnabled: String)

    @Query(value = "SELECT value FROM settings WHERE name = 'controlsNoteEnabled'")
    suspend fun getControlsNoteEnabled(): String?

    suspend fun existAndInsertObjectId(objectId: Int): Int {
        val objectIdExist = existObjectId()
        // A stored empty string counts as missing, just like null.
        if (objectIdExist.isNullOrEmpty()) {
            insertObjectId(SettingsEntity(name = "objectId", value = objectId.toString()))
        }
        // A stored value is never overwritten, so the argument is used only on first insert. For
        // example, with "7" stored, existAndInsertObjectId(12) returns 7.
        return getObjectId()
    }

    suspend fun existAndInsertUserId(userId: String): String? {
        val userIdExist = existUserId()
        // Unlike objectId and serverUrl, userId is replaced when it already exists, so the result
        // reflects the argument on every call.
        if (userIdExist.isNullOrEmpty()) {
            insertUserId(SettingsEntity(name = "userId", value = userId))
        } else {
            updateUserId(userId)
        }
        return getUserId()
    }

    suspend fun existAndInsertServerUrl(serverUrl: String): String? {
        val serverUrlExist = existServerUrl()
        // Keeps the first stored URL; only updateServerUrl changes it later.
        if (serverUrlExist.isNullOrEmpty()) {
            insertServerUrl(SettingsEntity(name = "serverUrl", value = serverUrl))
        }
        return getServerUrl()
    }

    // Both flags are only inserted when neither of them is stored yet
    suspend fun existAndInsertPhotoAndNoteEnabled(
        controlPhotoEnabled: Boolean,
        controlNoteEnabled: Boolean,
    ) {
        val controlPhotoEnableExist = existControlPhotoEnabled()
        // An existing photo flag returns early before the note flag is checked, so a missing note
        // flag stays missing.
        if (!controlPhotoEnableExist.isNullOrEmpty()) return
        val controlNoteEnableExist = existControlNoteEnabled()
        if (!controlNoteEnableExist.isNullOrEmpty()) return
        // Booleans are stored as the text "true" or "false", which readers must parse back.
        insertControlsPhotoEnabled(
            SettingsEntity(
                name = "controlsPhotoEnabled",
                value = controlPhotoEnabled.toString(),
            ),
        )
        insertControlsNoteEnabled(
            SettingsEntity(
                name = "controlsNoteEnabled",
                value = controlNoteEnabled.toString(),
            ),
        )
    }

    suspend fun dbInitSettings(
        objectId: Int,
        serverUrl: String,
        controlPhotoEnabled: Boolean,
        controlNoteEnabled: Boolean,
    ) {
        // Each step only fills missing rows, so repeated calls leave stored values alone. This
        // seeds objectId, the two flags and serverUrl, but not userId.
        existAndInsertObjectId(objectId)
        existAndInsertPhotoAndNoteEnabled(controlPhotoEnabled, controlNoteEnabled)
        existAndInsertServerUrl(serverUrl)
    }
}
