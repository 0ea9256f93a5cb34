/*
 * Stand-in for navigation-ui-ktx, which the registry does not serve: the Kotlin forms that
 * MainActivity calls, each handing on to NavigationUI and AppBarConfiguration.Builder of the served
 * navigation-ui.
 */
package androidx.navigation.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import com.google.android.material.navigation.NavigationView

/**
 * Unlike navigation-ui-ktx, neither drawerLayout nor the listener has a default.
 */
fun AppBarConfiguration(
    topLevelDestinationIds: Set<Int>,
    drawerLayout: Openable?,
    fallbackOnNavigateUpListener: () -> Boolean
): AppBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
    .setOpenableLayout(drawerLayout)
    .setFallbackOnNavigateUpListener { fallbackOnNavigateUpListener() }
    .build()

fun AppCompatActivity.setupActionBarWithNavController(
    navController: NavController,
    configuration: AppBarConfiguration
) = NavigationUI.setupActionBarWithNavController(this, navController, configuration)

fun NavigationView.setupWithNavController(navController: NavController) =
    NavigationUI.setupWithNavController(this, navController)

fun NavController.navigateUp(appBarConfiguration: AppBarConfiguration): Boolean =
    NavigationUI.navigateUp(this, appBarConfiguration)
