/*
 * Tests the settings screen, which stays hidden until a PIN is entered. openSettingsWithPin
 * navigates there, types the PIN and presses its button. The form must then show the values stored
 * in RoomRepository, and saving must write them back and update ShareUtils' server URL. The second
 * test covers a rejected PIN, the exclusive photo and note switches, a refused save and
 * dbInitSettings run on settings that already exist.
 */
package sk.bralaren.ccsi.control.ui.settings

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import androidx.navigation.findNavController
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sk.bralaren.ccsi.control.MainActivity
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.app
import sk.bralaren.ccsi.control.app.data.repository.RoomRepository
import sk.bralaren.ccsi.control.launchMainActivity
import sk.bralaren.ccsi.control.utils.ShareUtils
import sk.bralaren.ccsi.control.waitUntil

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    private lateinit var activity: MainActivity

    /**
     * Each call launches a new activity and stores it for the field, switch and click helpers.
     */
    private fun openSettingsWithPin(pin: String) {
        activity = launchMainActivity()
        activity.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.nav_settings)
        shadowOf(Looper.getMainLooper()).idle()
        field(R.id.settings_pin_txt).setText(pin)
        click(R.id.settings_pin_btn)
    }

    private fun field(id: Int): EditText = activity.findViewById(id)

    private fun switch(id: Int): CompoundButton = activity.findViewById(id)

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs a suspend repository call under runBlocking so stored settings can be read or polled
     * from the test thread.
     */
    private fun <T> setting(read: suspend RoomRepository.() -> T): T = runBlocking { app.roomRepository.read() }

    @Test
    fun pinOpensTheStoredSettingsAndSaveStoresTheNewOnes() {
        openSettingsWithPin("1234")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.settings_default_layout).visibility)
        waitUntil("form") { field(R.id.object_input).text.isNotEmpty() }
        assertEquals("1", field(R.id.object_input).text.toString())
        // The defaults found here are photo off and note on.
        assertEquals(listOf(false, true), listOf(switch(R.id.set_controls_photo_enabled).isChecked, switch(R.id.set_controls_note_enabled).isChecked))

        field(R.id.object_input).setText("5")
        field(R.id.user_input).setText("42")
        field(R.id.server_url_input).setText("http://localhost:9999/")
        click(R.id.setting_save_btn)

        assertEquals(activity.getString(R.string.setting_saved_ok), ShadowToast.getTextOfLatestToast())
        // The object id is read back as an Int, 5, while user and URL are strings; the save also
        // reaches the ShareUtils instance.
        waitUntil("stored") { setting { listOf(getObjectId(), getUserId(), getServerUrl()) } == listOf(5, "42", "http://localhost:9999/") }
        assertEquals("http://localhost:9999/", ShareUtils.getInstance(app).serverUrl)
    }

    @Test
    fun wrongPinBadUrlBlankUserSwitchesAndFirstRunFollowTheRules() {
        runBlocking { app.roomRepository.existAndInsertUserId("42") }
        openSettingsWithPin("0000")
        // A wrong PIN shows a toast and leaves the form GONE.
        assertEquals(activity.getString(R.string.setting_code_nok), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.settings_default_layout).visibility)

        field(R.id.settings_pin_txt).setText(activity.getString(R.string.default_settings_pin))
        click(R.id.settings_pin_btn)
        waitUntil("form") { field(R.id.user_input).text.toString() == "42" }
        val storedUrl = setting { getServerUrl() }

        // Turning photos on turns notes off, and the switches are stored as the strings "true" and
        // "false".
        click(R.id.set_controls_photo_enabled)
        assertEquals(false, switch(R.id.set_controls_note_enabled).isChecked)
        waitUntil("switches") { setting { listOf(getControlsPhotoEnabled(), getControlsNoteEnabled()) } == listOf("true", "false") }

        field(R.id.user_input).setText("")
        // A blank user and a URL without a trailing slash: the save is refused with the URL toast.
        // The stored user is still cleared, while the URL keeps its old value.
        field(R.id.server_url_input).setText("http://localhost:9999")
        click(R.id.setting_save_btn)
        assertEquals(activity.getString(R.string.setting_server_root_url_input_txt_empty), ShadowToast.getTextOfLatestToast())
        waitUntil("user removed") { setting { getUserId() } == null }
        assertEquals(storedUrl, setting { getServerUrl() })

        // Run on settings that already exist, it must change none of them: object 1, the old URL,
        // photo "true" and note "false" remain.
        setting { dbInitSettings(9, "http://localhost:7777/", false, true) }
        assertEquals(listOf(1, storedUrl, "true", "false"), setting { listOf(getObjectId(), getServerUrl(), getControlsPhotoEnabled(), getControlsNoteEnabled()) })
    }
}
