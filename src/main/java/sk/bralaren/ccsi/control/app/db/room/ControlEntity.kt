/*
 * One row of the controls table, also Parcelable so it can be passed between Android components.
 * The Jackson annotations make JSON reading ignore unknown properties and make JSON writing omit
 * empty values. Every column is nullable. id sits outside the primary constructor, so it takes no
 * part in equals, hashCode, copy or toString. The Parcel constructor and writeToParcel must handle
 * fields in exactly the same order, or values land in the wrong properties.
 */
package sk.bralaren.ccsi.control.app.db.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@Entity(tableName = ControlsTable.NAME)
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ControlEntity (
    val seriesId: String?,
    val seriesPhotoId: String?,
    val seriesCreated: String?,
    val seriesPhotoCreated: String?,
    val objectId: Int?,
    val userNumber: Int?,
    val trolleyNumber: Int?,
    val controlKey: String?,
    val controlValue: String?,
    val problem: Boolean?,
    val note: String?,

    val photoCount: Int?,

    val photoName: String?,
    val photoUri: String?,
    val photoPath: String?,

    val photoSize: String?,
    val photoDimension: String?,

    var httpStatusData: String?,
    var httpStatusPhoto: String?
) : Parcelable {
    /**
     * With autoGenerate, an id of 0 counts as unset, so Room assigns a fresh row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**
     * Nullable Int and Boolean fields are read with readValue and a safe cast so that a written
     * null comes back as null. The order mirrors writeToParcel, for example the fifth value read
     * is objectId.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
        // The id is read last because it is written last, and it is set after the primary
        // constructor has run.
        id = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(seriesId)
        parcel.writeString(seriesPhotoId)
        parcel.writeString(seriesCreated)
        parcel.writeString(seriesPhotoCreated)
        // writeValue stores a type tag with the value, so a null Int survives the round trip,
        // which writeInt could not do.
        parcel.writeValue(objectId)
        parcel.writeValue(userNumber)
        parcel.writeValue(trolleyNumber)
        parcel.writeString(controlKey)
        parcel.writeString(controlValue)
        parcel.writeValue(problem)
        parcel.writeString(note)
        parcel.writeValue(photoCount)
        parcel.writeString(photoName)
        parcel.writeString(photoUri)
        parcel.writeString(photoPath)
        parcel.writeString(photoSize)
        parcel.writeString(photoDimension)
        parcel.writeString(httpStatusData)
        parcel.writeString(httpStatusPhoto)
        // The id is written last, matching the final readLong in the Parcel constructor.
        parcel.writeLong(id)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static CREATOR field, and naming the companion CREATOR
     * provides that field.
     */
    companion object CREATOR : Parcelable.Creator<ControlEntity> {
        override fun createFromParcel(parcel: Parcel): ControlEntity {
            return ControlEntity(parcel)
        }

        override fun newArray(size: Int): Array<ControlEntity?> {
            return arrayOfNulls(size)
        }
    }
}
