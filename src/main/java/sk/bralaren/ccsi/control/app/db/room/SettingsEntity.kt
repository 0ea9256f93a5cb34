package sk.bralaren.ccsi.control.app.db.room

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One setting stored by name, its value as text; a name is stored once.
 */
@Entity(tableName = "settings")
data class SettingsEntity(
    @PrimaryKey val name: String,
    val value: String
)
