/*
 * Checks the screen after launch: the navigation controller is on the home destination, and the
 * toolbar shows the home title. The drawer menu holds home, history and settings in exactly that
 * order, and the drawer header shows "Version 1.0 (1)".
 */
package sk.bralaren.ccsi.control

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun startsOnHomeWithToolbarDrawerAndVersion() {
        val activity = launchMainActivity()

        assertEquals(R.id.nav_home, activity.findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id)
        assertEquals(activity.getString(R.string.menu_home), activity.findViewById<Toolbar>(R.id.toolbar).title.toString())

        val navView = activity.findViewById<NavigationView>(R.id.nav_view)
        val menu = navView.menu
        // Compares the full ordered list of item ids, so an added, removed or reordered drawer
        // entry fails here.
        assertEquals(listOf(R.id.nav_home, R.id.nav_history, R.id.nav_settings), (0 until menu.size()).map { menu.getItem(it).itemId })
        assertEquals("Version 1.0 (1)", navView.getHeaderView(0).findViewById<TextView>(R.id.app_version).text.toString())
    }
}
