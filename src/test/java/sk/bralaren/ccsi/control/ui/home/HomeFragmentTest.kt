/*
 * Tests the home screen's check button against a MockWebServer started with serveApp before each
 * test. The user and trolley fields are filled and checked through the check extension. A valid,
 * online check must post the object, user and trolley to the list endpoint and open
 * ControlListFragment with one row per returned control. Blank or invalid input and an offline
 * network must send nothing, and a server error must show a snackbar and stay on home.
 */
package sk.bralaren.ccsi.control.ui.home

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sk.bralaren.ccsi.control.MainActivity
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.app
import sk.bralaren.ccsi.control.currentFragment
import sk.bralaren.ccsi.control.launchMainActivity
import sk.bralaren.ccsi.control.serveApp
import sk.bralaren.ccsi.control.snackbarText
import sk.bralaren.ccsi.control.ui.control.ControlListFragment
import sk.bralaren.ccsi.control.waitUntil

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val server = MockWebServer()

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
     * Does not idle the looper, so checks of async results go through waitUntil; validation toasts
     * are read straight after.
     */
    private fun MainActivity.check(user: String, trolley: String) {
        findViewById<EditText>(R.id.user_input).setText(user)
        findViewById<EditText>(R.id.control_input).setText(trolley)
        findViewById<Button>(R.id.check_user_control_btn).performClick()
    }

    @Test
    fun checkFetchesTheTrolleysChecklistAndOpensIt() {
        // A stored user 42 must prefill the user field at launch.
        runBlocking { app.roomRepository.existAndInsertUserId("42") }
        // Each control is a one-key object mapping id to title; two entries give two rows and
        // "Controls: 2".
        server.enqueue(MockResponse().setBody("""{"controls":[{"101":"Wheels"},{"102":"Brakes"}]}"""))
        val activity = launchMainActivity()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        // The subtitle is set asynchronously from the stored object id, so it is polled.
        waitUntil("object number") { toolbar.subtitle != null }
        assertEquals("Object: 1", toolbar.subtitle.toString())
        assertEquals("42", activity.findViewById<EditText>(R.id.user_input).text.toString())

        activity.check("42", "7")
        waitUntil("control list") { activity.currentFragment() is ControlListFragment }

        val request = server.takeRequest()
        // The full path includes the api_key query.
        assertEquals("/control/list.json?api_key=YOUR_API_KEY", request.path)
        val body = JSONObject(request.body.readUtf8())
        assertEquals(listOf(1, 42, 7), listOf(body.getInt("object_id"), body.getInt("userNumber"), body.getInt("trolleyNumber")))
        val list = activity.findViewById<RecyclerView>(R.id.control_recycler_view)
        waitUntil("rows") { list.childCount == 2 }
        assertEquals("Controls: 2", activity.findViewById<android.widget.TextView>(R.id.controls_count).text.toString())
    }

    @Test
    fun blankFieldOrOfflineSendsNothing() {
        val activity = launchMainActivity()

        // A trolley of only a space counts as empty.
        activity.check("42", " ")
        assertEquals(activity.getString(R.string.user_control_input_txt_empty), ShadowToast.getTextOfLatestToast())
        // Eleven digits, a value larger than Int.MAX_VALUE (2147483647), must be rejected as
        // invalid.
        activity.check("42", "99999999999")
        assertEquals(activity.getString(R.string.user_control_input_txt_invalid), ShadowToast.getTextOfLatestToast())

        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the check shows the offline snackbar, and requestCount 0 proves
        // nothing was sent.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.check("42", "7")
        waitUntil("snackbar") { activity.snackbarText() != null }
        assertEquals(activity.getString(R.string.network_error_offline_state), activity.snackbarText())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun serverErrorIsShownAndStaysHome() {
        // An HTTP 404 with a JSON error body.
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"error":{"message":"Unknown trolley 99"}}"""))
        val activity = launchMainActivity()

        activity.check("42", "99")
        waitUntil("snackbar") { activity.snackbarText() != null }

        // The snackbar text is also the assertion message, so a failure shows what was displayed.
        assertTrue(activity.snackbarText()!!, activity.snackbarText()!!.startsWith("ERROR - HTTP 404"))
        assertTrue(activity.currentFragment() is HomeFragment)

        // An error page that is not JSON is shown the same way.
        server.enqueue(MockResponse().setResponseCode(502).setBody("<html>Bad gateway</html>"))
        activity.check("42", "99")
        // Polled on the 502 prefix because the earlier 404 snackbar text is still present.
        waitUntil("second snackbar") { activity.snackbarText()!!.startsWith("ERROR - HTTP 502") }
        assertTrue(activity.currentFragment() is HomeFragment)
    }
}
