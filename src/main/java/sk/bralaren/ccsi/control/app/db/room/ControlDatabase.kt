/*
 * Defines the Room database that stores ControlEntity rows and hands out one lazily built instance
 * per process. getInstance builds the database from the application context on the first call and
 * returns that same object afterwards. A schema version change drops and recreates the tables
 * rather than migrating them. The injectable Callback, when Room reports the database created,
 * reads every stored control on the application coroutine scope and logs each one.
 */
package sk.bralaren.ccsi.control.app.db.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sk.bralaren.ccsi.control.app.dagger.ApplicationScope
import timber.log.Timber

@Database(
    entities = [ControlEntity::class],
    version = 1,
    exportSchema = false
)
abstract class ControlDatabase : RoomDatabase() {

    companion object {

        /**
         * Synchronizing the null check and the build means that concurrent first callers still
         * share a single instance.
         */
        @Synchronized
        fun getInstance(ctx: Context): ControlDatabase {
            if (instance == null) {
                // The application context is used so that the singleton holds no reference to a
                // shorter-lived caller context.
                instance = Room.databaseBuilder(ctx.applicationContext, ControlDatabase::class.java, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
            }
            return instance!!
        }

        private fun populateDatabase(db: ControlDatabase) {
            db.controlsDao()
        }

        private var instance: ControlDatabase? = null
        const val DB_NAME = "dis_controls_database.db"
    }
    abstract fun settingsDao(): SettingsDao
    abstract fun controlsDao(): ControlsDao

    open class Callback @Inject constructor(
        private val controlDatabase: Provider<ControlDatabase>,
        @ApplicationScope private val applicationScope: CoroutineScope
    ) : RoomDatabase.Callback() {

        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            Timber.d("DB Created: %s", DB_NAME)
            // The database is obtained through the Provider only when the callback fires, not when
            // the Callback is constructed.
            val dao = controlDatabase.get().controlsDao()
            // getAllControls is a suspend function, so it runs in a coroutine and onCreate returns
            // before any control is logged.
            applicationScope.launch {
                val allControls = dao.getAllControls()
                for (control in allControls) {
                    Timber.d("control_entity: %s", control)
                }
            }
        }
    }
}
