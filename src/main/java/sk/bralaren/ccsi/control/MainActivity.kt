/*
 * Hosts the navigation drawer and toolbar and ties them to one navigation controller, treating the
 * home, history and settings screens as top-level. It also shows the app version in the drawer
 * header. onCreate must run first, because it sets the binding, the app bar configuration and the
 * analytics handle that onPinOK, onSupportNavigateUp and firebaseLog later read. The PIN dialog
 * reports success through onPinOK, which closes the drawer and moves to the settings screen.
 */
package sk.bralaren.ccsi.control

import android.os.Bundle
import android.view.Menu
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import sk.bralaren.ccsi.control.databinding.ActivityMainBinding
import sk.bralaren.ccsi.control.ui.settings.SettingsPinDialog
import sk.bralaren.ccsi.control.utils.DeviceUtils
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), SettingsPinDialog.DialogFragmentSettingsPinInterface {

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private lateinit var firebaseAnalytics : FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = Firebase.analytics

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarMain.toolbar)

        val drawerLayout: DrawerLayout = binding.drawerLayout
        val navView: NavigationView = binding.navView
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home,
                R.id.nav_history,
                R.id.nav_settings
            ), drawerLayout
        ){
            // This is the fallback for navigating up when the controller cannot, and returning
            // false hands the event to the superclass in onSupportNavigateUp.
            false
        }
        setupActionBarWithNavController(navController, appBarConfiguration)
        navView.setupWithNavController(navController)

        // Fills the resource's pattern with the version name and then the version code, for
        // example name 1.4 and code 12.
        val versionName = String.format(
            getString(R.string.app_version_name_code),
            DeviceUtils.getVersionName(applicationContext),
            DeviceUtils.getVersionCode(applicationContext)
        )

        // The drawer header is at index 0, and the version text goes into its app_version view.
        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.app_version).text = versionName
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Adds no items, and returning true still lets the options menu be shown.
        return true
    }

    private fun showSettingsPinDialog() {
        val dialog = SettingsPinDialog()
        dialog.show(supportFragmentManager, TAG_DG_SETTINGS_PIN)
    }

    override fun onPinOK() {
        Timber.e("onPinOK")

        // Closes the drawer first so it does not stay open over the settings screen.
        binding.drawerLayout.close()
        findNavController(R.id.nav_host_fragment_content_main).navigate(R.id.nav_settings)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // At a top-level screen this opens the drawer and elsewhere it pops the back stack; the
        // superclass gets the event only if neither happens.
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }

    private fun firebaseLog(id:String, name:String, result:String){
        val b = Bundle()
        b.putString(FirebaseAnalytics.Param.ITEM_ID, id)
        b.putString(FirebaseAnalytics.Param.ITEM_NAME, name)
        b.putString(FirebaseAnalytics.Param.CONTENT_TYPE, result)
        // Logs a select-item event that carries the result string as its content type, so
        // firebaseAnalytics must already be set by onCreate.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_ITEM, b)
    }

    companion object {
        const val TAG_DG_SETTINGS_PIN = "DIALOG_SETTINGS_PIN"
    }
}
