/*
 * Supplies the dependency graph with the Room database, its two DAOs, a RoomRepository over them
 * and an application-wide coroutine scope.
 */
package sk.bralaren.ccsi.control.app.dagger

import android.app.Application
import androidx.room.Room
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import sk.bralaren.ccsi.control.app.data.repository.RoomRepository
import sk.bralaren.ccsi.control.app.db.room.ControlDatabase
import sk.bralaren.ccsi.control.app.db.room.ControlsDao
import sk.bralaren.ccsi.control.app.db.room.SettingsDao

@Module
object DbModule {

    @Singleton
    @Provides
    fun provideDatabase(application: Application,
                        callback: ControlDatabase.Callback): ControlDatabase{

        return Room.databaseBuilder(application, ControlDatabase::class.java,
                                   ControlDatabase.DB_NAME)
            .fallbackToDestructiveMigration()
            .addCallback(callback)
            .build()
    }

    @Singleton
    @Provides
    fun provideDao(database: ControlDatabase): ControlsDao = database.controlsDao()

    @Singleton
    @Provides
    fun provideSettingsDao(database: ControlDatabase): SettingsDao = database.settingsDao()

    /**
     * This provider is unscoped, so each injection gets a new RoomRepository, while the database
     * under it stays the shared singleton.
     */
    @Provides
    fun providesRepository(database:ControlDatabase): RoomRepository {
        return RoomRepository(database.controlsDao(), database.settingsDao())
    }

    @ApplicationScope
    @Provides
    @Singleton
    fun providesApplicationScope() = CoroutineScope(SupervisorJob())
}
