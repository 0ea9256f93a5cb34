package sk.bralaren.ccsi.control

import android.content.ContentProvider
import android.content.pm.PackageManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/**
 * What a device does for the app and Robolectric leaves out: the content providers of the manifest
 * (FileProvider, FirebaseInitProvider, PicassoProvider) are started.
 */
@Suppress("UNCHECKED_CAST")
fun startProviders() {
    val app = RuntimeEnvironment.getApplication()
    app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.forEach {
        Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
    }
}
