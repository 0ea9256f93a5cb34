package sk.bralaren.ccsi.control

import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import sk.bralaren.ccsi.control.app.data.repository.RoomRepository
import sk.bralaren.ccsi.control.utils.ShareUtils
import timber.log.Timber

@HiltAndroidApp
class ControlApplication : Hilt_ControlApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var roomRepository: RoomRepository

    override fun onCreate() {
        super.onCreate()
        // Planted first, so the logging of the following steps is kept.
        Timber.plant(Timber.DebugTree())

        // RetrofitBuilder and ServerUrlInterceptor read the server URL through
        // ShareUtils.getInstance(null).
        val shareUtils = ShareUtils.getInstance(this)
        // A stored URL is never overwritten, so a URL changed by the user survives a restart.
        if (!shareUtils.existServerUrl()) {
            shareUtils.setServerUrl(getString(R.string.default_server_url))
        }

        // dbInitSettings only fills the settings that are not stored yet; the screens read them as
        // they open, so they are stored before.
        runBlocking {
            // The server URL comes from ShareUtils, so the database setting starts from the same
            // value that the network code reads.
            roomRepository.dbInitSettings(
                resources.getInteger(R.integer.default_object_id),
                shareUtils.serverUrl,
                resources.getBoolean(R.bool.default_controls_photo_enabled),
                resources.getBoolean(R.bool.default_controls_note_enabled),
            )
        }
    }

    /**
     * WorkManager builds the workers through the Hilt factory, so the upload workers receive their
     * injected repositories.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder().setWorkerFactory(workerFactory).build()
}
