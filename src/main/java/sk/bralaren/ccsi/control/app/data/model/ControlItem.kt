/*
 * Represents one control as a map from string keys to values of any type, which can also be passed
 * through a Parcel. The overridden map members only forward to HashMap. Parceling carries no
 * entries, since writeToParcel writes nothing and the Parcel constructor reads nothing, so an item
 * created from a Parcel starts empty.
 */
package sk.bralaren.ccsi.control.app.data.model

import android.os.Parcel
import android.os.Parcelable

class ControlItem() : HashMap<String, Any?>(), Parcelable {
    /*
     * Empty parcelable constructor, can be modified if needed
     */
    constructor(parcel: Parcel) : this() {
    }

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any?>>
        get() = super.entries

    override fun get(key: String): Any? {
        return super.get(key)
    }

    override val keys: MutableSet<String>
        get() = super.keys

    override fun getOrDefault(key: String, defaultValue: Any?): Any? {
        return super.getOrDefault(key, defaultValue)
    }

    override val size: Int
        get() = super.size

    override val values: MutableCollection<Any?>
        get() = super.values

    override fun remove(key: String): Any? {
        return super.remove(key)
    }

    override fun remove(key: String, value: Any?): Boolean {
        return super.remove(key, value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

    }

    /**
     * CREATOR is the name Android looks up to rebuild items, and newArray gives a null-filled
     * array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<ControlItem> {
        override fun createFromParcel(parcel: Parcel): ControlItem {
            return ControlItem(parcel)
        }

        override fun newArray(size: Int): Array<ControlItem?> {
            return arrayOfNulls(size)
        }
    }
}
