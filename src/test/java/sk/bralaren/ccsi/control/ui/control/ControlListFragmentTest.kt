/*
 * Exercises the control checklist against a MockWebServer that is started and given serveApp
 * before each test and shut down after it. Each test opens the list through launchMainActivity and
 * openControlList with photo and note flags, answers the three rows with the OK or NOK radio
 * buttons, and presses the send button. It then checks the JSON the server received, the toast,
 * the return to HomeFragment and the rows kept in Room with their upload status. Answers are
 * enqueued in the order the requests are expected, because MockWebServer hands out queued
 * responses first in, first out.
 */
package sk.bralaren.ccsi.control.ui.control

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sk.bralaren.ccsi.control.MainActivity
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.app
import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.currentFragment
import sk.bralaren.ccsi.control.launchMainActivity
import sk.bralaren.ccsi.control.openControlList
import sk.bralaren.ccsi.control.serveApp
import sk.bralaren.ccsi.control.snackbarText
import sk.bralaren.ccsi.control.ui.home.HomeFragment
import sk.bralaren.ccsi.control.waitUntil

@RunWith(RobolectricTestRunner::class)
class ControlListFragmentTest {
    /**
     * A field initialiser, and JUnit makes a new test instance per test, so each test gets its own
     * server and request count.
     */
    private val server = MockWebServer()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        server.start()
        server.serveApp()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Sets the activity that row, send and countColor read, so it must run before any of them.
     */
    private fun openControlList(photo: Boolean, note: Boolean) {
        activity = launchMainActivity()
        activity.openControlList(photo, note)
    }

    /**
     * getChildAt indexes the views currently laid out, so a position matches a list row only while
     * all three rows are on screen.
     */
    private fun row(position: Int): View = activity.findViewById<RecyclerView>(R.id.control_recycler_view).getChildAt(position)

    private fun click(position: Int, id: Int) {
        row(position).findViewById<View>(id).performClick()
        // Idling runs the dialogs, toasts and posted work the click started before the next
        // assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fails with a cast exception if no dialog has been shown yet or the latest one is not an
     * AlertDialog.
     */
    private fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    private fun countColor() = activity.findViewById<TextView>(R.id.controls_count).currentTextColor

    private fun send() {
        activity.findViewById<View>(R.id.fab_send).performClick()
    }

    /**
     * Reads Room on the test thread so waitUntil can poll upload statuses that are written in the
     * background.
     */
    private fun storedControls(): List<ControlEntity> = runBlocking { app.roomRepository.getHistoryControls() }

    /**
     * One control with id "101" in series "s". The photo test takes the photo id from the request
     * it sent, not from this answer.
     */
    private fun seriesAnswer() = MockResponse().setBody("""{"controls":[{"controlId":"101","seriesId":"s"}]}""")

    @Test
    fun answeredSeriesIsStoredSentAndMarked() {
        server.enqueue(seriesAnswer())
        openControlList(photo = false, note = true)
        // The list shows its rows in reverse number order, so screen position 0 is "#3".
        assertEquals(listOf("#3", "#2", "#1"), (0..2).map { row(it).findViewById<TextView>(R.id.control_num).text.toString() })

        click(0, R.id.control_ok_radio_btn)
        click(1, R.id.control_ok_radio_btn)
        // With notes on, NOK opens a note dialog; a non-blank note and the positive button close
        // it.
        click(2, R.id.control_nok_radio_btn)
        dialog().findViewById<EditText>(R.id.user_input_note).setText("Torn seal")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("note") { !dialog().isShowing }
        // Green only once every row has an answer; the blank-note test expects black while one row
        // is still open.
        assertEquals(activity.getColor(R.color.md_green_500), countColor())

        send()
        waitUntil("back home") { activity.currentFragment() is HomeFragment }
        assertEquals(activity.getString(R.string.data_sending_success_progress_titile), ShadowToast.getTextOfLatestToast())

        // takeRequest blocks until the first request arrives. Object 1, user 42 and trolley 7 come
        // from the app's stored setup and the values typed on the home screen.
        val body = JSONObject(server.takeRequest().body.readUtf8())
        assertEquals(listOf(1, 42, 7), listOf(body.getInt("object_id"), body.getInt("userNumber"), body.getInt("trolleyNumber")))
        val controls = body.getJSONArray("controls")
        assertEquals(listOf("101", "102", "103"), (0..2).map { controls.getJSONObject(it).getString("controlId") })
        // Only the row answered NOK, the third on screen, is sent with problem true and carries
        // the note.
        assertEquals(listOf(false, false, true), (0..2).map { controls.getJSONObject(it).getBoolean("problem") })
        assertEquals("Torn seal", controls.getJSONObject(2).getString("note"))

        // The status is written after the response arrives, so it is polled instead of read once.
        waitUntil("status") { storedControls().all { it.httpStatusData == "SUCCESS" } }
        assertEquals(listOf("Seals", "Brakes", "Wheels"), storedControls().map { it.controlValue })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun nokPhotoIsTakenPreviewedAndSentAfterTheSeries() {
        // With the camera permission granted, NOK starts the capture intent directly instead of
        // asking for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        server.enqueue(seriesAnswer())
        // Answers the second request, the photo upload that follows the series.
        server.enqueue(MockResponse().setBody("""{"controls":[]}"""))
        openControlList(photo = true, note = false)

        click(1, R.id.control_nok_radio_btn)
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val output = camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The test acts as the camera app: it writes a 4 by 3 JPEG to the EXTRA_OUTPUT uri, so the
        // picture is read from there and not from the result intent.
        val picture = BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB)
        app.contentResolver.openOutputStream(output)!!.use { ImageIO.write(picture, "jpg", it) }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        waitUntil("photo dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        dialog().findViewById<EditText>(R.id.user_input_note).setText("Dent")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("photo note") { !dialog().isShowing }

        click(1, R.id.control_photo_image_view)
        // The preview dialog tapped from the row thumbnail ends its note text with the note typed
        // for the photo.
        assertTrue(dialog().findViewById<TextView>(R.id.user_photo_note).text.endsWith("Dent"))
        dialog().dismiss()

        click(0, R.id.control_ok_radio_btn)
        click(2, R.id.control_ok_radio_btn)
        send()
        waitUntil("back home") { activity.currentFragment() is HomeFragment }
        assertEquals(activity.getString(R.string.photo_sending_success_progress_titile), ShadowToast.getTextOfLatestToast())

        // Requests come in sending order: the series first, then the photo. Row 1 on screen is
        // controls[1] in the body.
        val series = JSONObject(server.takeRequest().body.readUtf8()).getJSONArray("controls").getJSONObject(1)
        val photo = JSONObject(server.takeRequest().body.readUtf8())
        val photoId = series.getJSONArray("photos").getJSONObject(0).getString("seriesPhotoId")
        assertEquals(photoId, photo.getString("seriesPhotoId"))
        // The upload's base64 must decode to exactly the bytes written to the output uri.
        assertArrayEquals(app.contentResolver.openInputStream(output)!!.readBytes(), Base64.decode(photo.getString("base64"), Base64.DEFAULT))

        waitUntil("photo status") { storedControls().any { it.httpStatusPhoto == "SUCCESS" } }
        // single also fails if there is not exactly one problem row.
        val stored = storedControls().single { it.problem == true }
        assertEquals(listOf(photoId, "4x3", "SUCCESS"), listOf(stored.seriesPhotoId, stored.photoDimension, stored.httpStatusData))
    }

    @Test
    fun unansweredBlankOrCancelledControlsAreNotSent() {
        // Nothing is enqueued, so a request would hang in takeRequest; the final count of 0 proves
        // none was sent.
        openControlList(photo = false, note = true)
        click(0, R.id.control_ok_radio_btn)
        click(1, R.id.control_ok_radio_btn)

        click(2, R.id.control_nok_radio_btn)
        // A note of only spaces counts as blank: a toast is shown and the dialog stays open.
        dialog().findViewById<EditText>(R.id.user_input_note).setText("  ")
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(activity.getString(R.string.control_add_note_settings_mandatory), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog().isShowing)

        // Cancelling the note dialog clears the NOK answer, and the count stays black.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil("cancel") { !dialog().isShowing }
        assertFalse(row(2).findViewById<RadioButton>(R.id.control_nok_radio_btn).isChecked)
        assertEquals(activity.getColor(R.color.md_black_1000), countColor())

        // A tap on a row that is being rebound counts for nothing.
        activity.findViewById<RecyclerView>(R.id.control_recycler_view).adapter!!.notifyDataSetChanged()
        click(2, R.id.control_ok_radio_btn)

        // Row 2 is still unanswered after the ignored tap, so the send is refused with the
        // not-all-checked snackbar.
        send()
        waitUntil("snackbar") { activity.snackbarText() != null }
        assertEquals(activity.getString(R.string.control_item_not_all_checked), activity.snackbarText())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun cancelledPictureUnchecksTheRow() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        openControlList(photo = true, note = false)

        click(0, R.id.control_nok_radio_btn)
        val camera = shadowOf(activity).nextStartedActivityForResult
        // A cancelled capture with no data intent clears the NOK answer, and this happens
        // asynchronously, hence the wait.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        waitUntil("result") { !row(0).findViewById<RadioButton>(R.id.control_nok_radio_btn).isChecked }

        click(1, R.id.control_ok_radio_btn)
        click(2, R.id.control_ok_radio_btn)
        send()
        waitUntil("snackbar") { activity.snackbarText() != null }
        assertEquals(activity.getString(R.string.control_item_not_all_checked), activity.snackbarText())
    }

    @Test
    fun refusedSeriesIsMarkedError() {
        // The error body is the server's JSON, or a page that is not JSON.
        listOf("""{"error":{"message":"Storage full"}}""", "<html>Bad gateway</html>").forEachIndexed { i, body ->
            server.enqueue(MockResponse().setResponseCode(500).setBody(body))
            // A new activity each pass, opened without photo or note, so three OK answers complete
            // the list.
            openControlList(photo = false, note = false)
            (0..2).forEach { click(it, R.id.control_ok_radio_btn) }

            send()
            waitUntil("back home") { activity.currentFragment() is HomeFragment }
            assertEquals(activity.getString(R.string.data_sending_unsuccess_progress_titile), ShadowToast.getTextOfLatestToast())
            waitUntil("status") { storedControls().size == 3 * (i + 1) && storedControls().all { it.httpStatusData == "ERROR" } }
        }
    }
}
