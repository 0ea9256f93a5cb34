package sk.bralaren.ccsi.control

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sk.bralaren.ccsi.control.app.data.model.ControlItem
import sk.bralaren.ccsi.control.utils.ShareUtils

/**
 * The running test's Robolectric application, cast to the app's own class.
 */
val app: ControlApplication
    get() = RuntimeEnvironment.getApplication() as ControlApplication

/**
 * Opens the app as a device does, with what Robolectric leaves out: the content providers of the
 * manifest start, and no FileProvider paths or WorkManager instance are left from an earlier test's
 * process.
 */
@Suppress("UNCHECKED_CAST")
fun launchMainActivity(): MainActivity {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    // Both WorkManager singletons are cleared so the app initializes a fresh one for this test.
    listOf("sDefaultInstance", "sDelegatedInstance").forEach {
        WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }
    // Without GET_PROVIDERS the providers array is null. Robolectric starts no manifest providers,
    // so each one is created here with its ProviderInfo.
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
    // setup() takes the activity through create, start, resume and visible.
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Points the app's requests at the local peer, as a server URL saved in Settings does. */
fun MockWebServer.serveApp() {
    // Stores the peer's root URL, ending in a slash, where the app reads its server URL.
    ShareUtils.getInstance(app).setServerUrl(url("/").toString())
}

/** Runs the main looper until the condition holds; background work goes on meanwhile. */
fun waitUntil(what: String, condition: () -> Boolean) {
    // 15 seconds of wall time, checked before each idle.
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "Timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        // Sleeps 10 ms so background threads can progress between idles.
        Thread.sleep(10)
    }
}

/** Opens the control list as Home does after the server answered three controls. */
fun MainActivity.openControlList(photo: Boolean, note: Boolean) {
    val controls = listOf("101" to "Wheels", "102" to "Brakes", "103" to "Seals").map { (key, text) ->
        ControlItem().apply { put(key, text) }
    }
    // The bundle keys and value types must be those the control list destination reads.
    findNavController(R.id.nav_host_fragment_content_main).navigate(
        R.id.navigate_to_control_list, bundleOf(
            "objectId" to 1, "userNumber" to 42, "trolleyId" to 7, "controls" to ArrayList(controls),
            "controlsPhotoEnabled" to photo, "controlsNoteEnabled" to note
        )
    )
    // One row per control; the rows are laid out later, hence the wait.
    waitUntil("rows") { findViewById<RecyclerView>(R.id.control_recycler_view)?.childCount == 3 }
}

/**
 * The fragment the nav host shows now; throws if none is shown yet.
 */
fun MainActivity.currentFragment(): Fragment =
    (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment!!

/**
 * null while no Snackbar is shown.
 */
fun MainActivity.snackbarText(): String? = findViewById<TextView>(R.id.snackbar_text)?.text?.toString()
