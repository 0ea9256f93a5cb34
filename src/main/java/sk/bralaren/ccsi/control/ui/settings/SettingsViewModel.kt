/*
 * Backs the settings screen by forwarding reads and writes of stored settings to an injected
 * RoomRepository. Writes run as coroutines in viewModelScope on Dispatchers.IO and return their
 * Job, so callers don't wait for them unless they join it, and the coroutines are cancelled when
 * the ViewModel is cleared. Reads are suspend functions the caller must call from its own
 * coroutine, so a read started right after a write may run before that write finishes.
 */
package sk.bralaren.ccsi.control.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import sk.bralaren.ccsi.control.app.data.repository.RoomRepository
import sk.bralaren.ccsi.control.app.db.room.SettingsEntity

class SettingsViewModel @Inject constructor(
    private val roomRepository: RoomRepository
) : ViewModel() {

    /**
     * Starts with a fixed placeholder message, and nothing in this class changes it afterwards.
     */
    private val _text = MutableLiveData<String>().apply {
        value = "This is Settings Fragment in progress..."
    }
    val text: LiveData<String> = _text


    // general function for existing user_id
    fun existAndInsertUserId(userId: String) = viewModelScope.launch(Dispatchers.IO) {
        roomRepository.existAndInsertUserId(userId)
    }

    // general function for object id
    fun dbUpdateObjectId(objectId: String) = viewModelScope.launch(Dispatchers.IO) {
        roomRepository.updateObjectId(objectId)
    }

    // general function for user id
    fun dbUpdateUserId(userId: String) = viewModelScope.launch(Dispatchers.IO) {
        roomRepository.updateUserId(userId)

    }

    // general function for url
    fun dbUpdateServerUrl(serverUrl: String) = viewModelScope.launch(Dispatchers.IO) {
        roomRepository.updateServerUrl(serverUrl)
    }

    // general function for controls_photo_enabled
    fun dbUpdateControlsPhotoEnabled(controlsPhotoEnabled: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        roomRepository.updateControlsPhotoEnabled(controlsPhotoEnabled)
    }

    // general function for controls_note_enabled
    fun dbUpdateControlsNoteEnabled(controlsNoteEnabled: Boolean) = viewModelScope.launch(Dispatchers.IO) {
        roomRepository.updateControlsNoteEnabled(controlsNoteEnabled)
    }

    /**
     * These getters make no dispatcher switch of their own, so they run in whatever context the
     * calling coroutine uses.
     */
    suspend fun dbGetObjectId() = roomRepository.getObjectId()
    suspend fun dbGetUserId() = roomRepository.getUserId()
    suspend fun dbGetServerUrl() = roomRepository.getServerUrl()
    suspend fun dbGetControlsPhotoEnabled() = roomRepository.getControlsPhotoEnabled()
    suspend fun dbGetControlsNoteEnabled() = roomRepository.getControlsNoteEnabled()

    fun dbDeleteUserId(userId: String) = viewModelScope.launch(Dispatchers.IO) {
        // Wraps the id in an entity whose key is the literal "userId", because the repository's
        // delete takes an entity rather than a plain string.
        val settingsEntity = SettingsEntity("userId", userId)
        roomRepository.dbDeleteUserId(settingsEntity)
    }

}
