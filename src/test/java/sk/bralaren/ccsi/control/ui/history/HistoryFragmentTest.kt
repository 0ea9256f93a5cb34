/*
 * Covers the history screen and its synchronisation. Tests seed Room through store, open the
 * history destination, and read the RecyclerView rows: title, number, date, the cloud icon chosen
 * from data and photo upload statuses, and the note and photo markers. The first test also
 * refreshes through the SwipeRefreshLayout listener and holds the database read in flight to check
 * the list reloads after a round trip to settings. The second runs the sync against a dispatcher
 * that answers every request, then checks which statuses changed and which endpoints were called.
 */
package sk.bralaren.ccsi.control.ui.history

import android.app.NotificationManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import sk.bralaren.ccsi.control.MainActivity
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.app
import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.launchMainActivity
import sk.bralaren.ccsi.control.serveApp
import sk.bralaren.ccsi.control.snackbarText
import sk.bralaren.ccsi.control.waitUntil

@RunWith(RobolectricTestRunner::class)
class HistoryFragmentTest {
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
     * Builds a ControlEntity by position. Photo fields such as the photo id, photo date, photo
     * count and file name are set only when photoPath is given, and the problem flag is true when
     * there is a photo or a note. Object 1, user 42 and trolley 7 are fixed; data and photo are
     * the two upload statuses.
     */
    private fun control(series: String, text: String, data: String?, photo: String? = null, photoPath: String? = null, note: String? = null) =
        ControlEntity(
            series, photoPath?.let { "$series-photo" }, "01.12.2026 10:00:00", photoPath?.let { "01.12.2026 10:00:05" },
            1, 42, 7, "key-$text", text, photoPath != null || note != null, note,
            photoPath?.let { 1 }, photoPath?.let { File(it).name }, null, photoPath, null, null, data, photo
        )

    private fun store(vararg controls: ControlEntity) = runBlocking { app.roomRepository.insertControls(controls.toList()) }

    /**
     * Writes a three-byte file so the stored path points to a real file, and returns its absolute
     * path.
     */
    private fun photoFile(name: String) = File(app.filesDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }.absolutePath

    private fun openHistory() {
        activity = launchMainActivity()
        activity.findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.nav_history)
        // Idling completes the navigation so the fragment's views exist when the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(): RecyclerView = activity.findViewById(R.id.history_recycler_view)

    private fun row(position: Int): View = rows().getChildAt(position)

    private fun text(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    /**
     * Robolectric records the drawable's resource id, so the icon is compared against R.drawable
     * ids.
     */
    private fun cloud(position: Int) =
        shadowOf(row(position).findViewById<ImageView>(R.id.control_synchronization_status).drawable).createdFromResId

    @Test
    @Config(qualifiers = "h1000dp")
    fun storedControlsAreListedNewestFirstWithTheirUploadState() {
        store(
            control("s1", "Wheels", "SUCCESS"),
            control("s1", "Seals", "SUCCESS", "SUCCESS", photoFile("a.jpg"), "Torn"),
            control("s1", "Brakes", "SUCCESS", "ERROR", photoFile("b.jpg")),
            control("s2", "Doors", "ERROR", "SUCCESS"),
            control("s2", "Drawers", "ERROR", "SUCCESS", photoFile("c.jpg")),
            control("s3", "Lights", null),
        )
        openHistory()
        waitUntil("rows") { rows().childCount == 6 }

        // Newest first is the reverse of insertion order, and the top row is numbered "# 6".
        assertEquals(listOf("Lights", "Drawers", "Doors", "Brakes", "Seals", "Wheels"), (0..5).map { text(it, R.id.control_title) })
        assertEquals("# 6", text(0, R.id.control_number))
        assertEquals("01.12.2026 10:00:00", text(0, R.id.control_series_date))
        // Traced per row: Lights has no data status and gets nok. Drawers (data ERROR, photo
        // SUCCESS) and Brakes (SUCCESS, ERROR) get ok_nok. Doors also has photo SUCCESS but no
        // photo path, and gets nok like a failed data upload. Seals (both SUCCESS) and Wheels
        // (data SUCCESS, no photo) get ok.
        assertEquals(
            listOf(R.drawable.ic_cloud_nok, R.drawable.ic_cloud_ok_nok, R.drawable.ic_cloud_nok, R.drawable.ic_cloud_ok_nok, R.drawable.ic_cloud_ok, R.drawable.ic_cloud_ok),
            (0..5).map { cloud(it) }
        )
        assertEquals(View.VISIBLE, row(4).findViewById<View>(R.id.control_note_add_view).visibility)
        assertEquals(View.VISIBLE, row(4).findViewById<View>(R.id.control_photo_image_view).visibility)
        // Row 4 is Seals, with a note and a photo; row 5, Wheels, keeps its photo slot INVISIBLE
        // rather than GONE.
        assertEquals(View.INVISIBLE, row(5).findViewById<View>(R.id.control_photo_image_view).visibility)

        store(control("s4", "Handles", "SUCCESS"))
        // Reads SwipeRefreshLayout's private listener field by reflection so the refresh can be
        // called without simulating a pull gesture; a renamed field in the library breaks this
        // line.
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        val pull = refresh.get(activity.findViewById(R.id.history_swipe_refresh_layout)) as SwipeRefreshLayout.OnRefreshListener
        pull.onRefresh()
        waitUntil("refreshed") { rows().childCount == 7 }
        assertEquals("Handles", text(0, R.id.control_title))

        // Settings opened while a refresh still reads the database: the list loads again on return.
        val held = ArrayList<Runnable>()
        // Main-thread posts and the main-thread check go to the default executor, while disk work
        // is only collected, so the refresh's database read stays pending.
        val device = DefaultTaskExecutor()
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) { held += runnable }
            override fun postToMainThread(runnable: Runnable) = device.postToMainThread(runnable)
            override fun isMainThread() = device.isMainThread
        })
        try {
            pull.onRefresh()
            activity.onPinOK()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Restores the default executor even on failure so later code sees normal background
            // work.
            ArchTaskExecutor.getInstance().setDelegate(null)
        }
        assertTrue(held.isNotEmpty())
        // The held reads run on another thread as disk work would, and join waits for them before
        // their results reach the main looper.
        thread { held.forEach { it.run() } }.join()
        // What the main thread does not catch would end the app on a device.
        val uncaught = ArrayList<Throwable>()
        // Collects whatever the looper's tasks throw so the assertion below can list it.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> uncaught += e }
        try {
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            // Clearing the handler restores the default handling for later tests.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
        assertEquals(emptyList<Throwable>(), uncaught)
        // Back returns to history, whose list must load all seven rows again.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil("reloaded") { activity.findViewById<RecyclerView>(R.id.history_recycler_view)?.childCount == 7 }
    }

    @Test
    fun synchronizationUploadsWhatIsNotSynchronized() {
        // Expected outcome per row: Wheels' data is resent; Seals' data and photo are both resent;
        // only Brakes' photo is resent; Doors is fully sent and skipped; Lights has no data status
        // and is not touched.
        store(
            control("s1", "Wheels", "ERROR"),
            control("s1", "Seals", "ERROR", "ERROR", photoFile("a.jpg")),
            control("s2", "Brakes", "SUCCESS", "ERROR", photoFile("b.jpg")),
            control("s3", "Doors", "SUCCESS", "SUCCESS", photoFile("c.jpg")),
            control("s4", "Lights", null, "ERROR", photoFile("d.jpg")),
        )
        // Echoes each request's series id: from the first control for a data request, or from the
        // top-level seriesId for a photo upload.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val body = JSONObject(request.body.readUtf8())
                val series = body.optJSONArray("controls")?.getJSONObject(0)?.getString("seriesId") ?: body.getString("seriesId")
                return MockResponse().setBody("""{"controls":[{"seriesId":"$series"}]}""")
            }
        }
        openHistory()
        // WorkManager's CONNECTED constraint wants a validated network, as a device's usually is.
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, validated)
        activity.findViewById<View>(R.id.fab_send).performClick()
        waitUntil("start") { activity.snackbarText() == activity.getString(R.string.synchronization_start) }
        // Keyed by title, since each title appears once in this seed.
        fun stored() = runBlocking { app.roomRepository.getHistoryControls() }.associateBy { it.controlValue }
        // The photo worker takes the newest first, so Seals is the last upload.
        waitUntil("uploads") { stored()["Seals"]!!.httpStatusPhoto == "SUCCESS" }

        assertEquals(listOf("SUCCESS", "SUCCESS", null), listOf("Wheels", "Seals", "Lights").map { stored()[it]!!.httpStatusData })
        assertEquals(listOf("SUCCESS", "ERROR"), listOf("Brakes", "Lights").map { stored()[it]!!.httpStatusPhoto })
        // Reads every recorded request and drops the query string: one data request for Wheels and
        // Seals together, then two photo uploads.
        val paths = (1..server.requestCount).map { server.takeRequest().path!!.substringBefore('?') }
        assertEquals(listOf("/control/senddata.json", "/control/uploadimage.json", "/control/uploadimage.json"), paths)
        val notifications = app.getSystemService(NotificationManager::class.java)
        // The sync must post at least one notification.
        assertTrue(shadowOf(notifications).allNotifications.isNotEmpty())

        // With no active network, the send button shows the enable-network snackbar instead of
        // starting a sync.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        activity.findViewById<View>(R.id.fab_send).performClick()
        waitUntil("offline") { activity.snackbarText() == activity.getString(R.string.network_wifi_or_mobile_data_enable) }
    }
}
