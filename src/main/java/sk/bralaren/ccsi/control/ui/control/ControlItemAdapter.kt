/*
 * Shows each ControlItem as a row with an OK and a NOK radio button and, depending on the two
 * flags, a photo icon and a note view. A tap on the row itself goes to the itemClickListener
 * lambda with the position and item. Taps on the buttons go to the OnItemClickListener, which each
 * view holder captures when it is created. Holders read the same controlList as the adapter and
 * index it by adapter position. Beside this, controlEntities keeps ControlEntity objects keyed by
 * position in ascending order, changed only through addControlEntity and removeControlEntity.
 */
package sk.bralaren.ccsi.control.ui.control

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.app.data.model.ControlItem
import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.databinding.ItemControlLayoutBinding
import timber.log.Timber
import java.util.SortedMap
import java.util.TreeMap

class ControlItemAdapter(
        private val isPhotoEnabled: Boolean,
        private val isNoteEnabled: Boolean,
        internal val controlList: ArrayList<ControlItem>,
        private val itemClickListener: (Int, ControlItem) -> Unit
) :
        RecyclerView.Adapter<ControlItemAdapter.DataViewHolder>() {

    /**
     * onCreateViewHolder reads this, so creating a holder before setOnItemClickListener has run
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mListener: OnItemClickListener
    internal var controlEntities: SortedMap<Int, ControlEntity> = TreeMap()

    interface OnItemClickListener {
        fun onControlOkRadioButtonClick(position: Int, item: ControlItem)
        fun onControlNokPhotoRadioButtonClick(position: Int, item: ControlItem)
        fun onControlNokImageViewClick(position: Int, item: ControlItem)
        fun onControlNokNoteViewClick(position: Int, item: ControlItem)
    }

    // Must be set before the first view holder is created.
    fun setOnItemClickListener(listener: OnItemClickListener) {
        mListener = listener
    }

    /**
     * Receives the adapter's own list rather than a copy, so its indexes match adapterPosition.
     * The listener is fixed per holder, so a later setOnItemClickListener call does not reach
     * holders already created.
     */
    class DataViewHolder(
            private val itemBinding: ItemControlLayoutBinding,
            private val isPhotoEnabled: Boolean,
            private val isNoteEnabled: Boolean,
            private val controlList: ArrayList<ControlItem>,
            private val listener: ControlItemAdapter.OnItemClickListener,
            clickAtPosition: (Int) -> Unit
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.root.setOnClickListener {
                Timber.d("click: $adapterPosition")
                if (adapterPosition != RecyclerView.NO_POSITION) clickAtPosition(adapterPosition)
            }

            itemBinding.controlOkRadioBtn.setOnClickListener {
                // adapterPosition is NO_POSITION (-1) while the item is being removed or rebound,
                // so a click then is ignored, here and in the listeners below.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener.onControlOkRadioButtonClick(adapterPosition, controlList[adapterPosition])
                // Choosing OK puts the photo icon back to its grey image.
                itemBinding.controlPhotoImageView.setImageResource(R.drawable.ic_photo_grey)
            }
            itemBinding.controlNokRadioBtn.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                // NOK triggers a callback only when exactly one of photo or note is enabled: photo
                // alone goes to the photo callback and note alone goes to the note callback. With
                // both or neither enabled, the click calls nothing.
                if (isPhotoEnabled && !isNoteEnabled)
                    listener.onControlNokPhotoRadioButtonClick(adapterPosition, controlList[adapterPosition])
                else if (!isPhotoEnabled && isNoteEnabled)
                    listener.onControlNokNoteViewClick(adapterPosition, controlList[adapterPosition])
            }

            itemBinding.controlPhotoImageView.setOnClickListener {
                // Photo and note taps count only while NOK is checked.
                if (itemBinding.controlNokRadioBtn.isChecked && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onControlNokImageViewClick(adapterPosition, controlList[adapterPosition])
                }
            }

            itemBinding.controlNoteAddView.setOnClickListener {
                if (itemBinding.controlNokRadioBtn.isChecked && adapterPosition != RecyclerView.NO_POSITION) {
                    listener.onControlNokNoteViewClick(adapterPosition, controlList[adapterPosition])
                }
            }
        }

        fun bind(item: ControlItem) {
            Timber.w("item: $item")
            val values = ArrayList(item.values)
            // Rows are numbered downwards from the list size: with 5 items, position 0 shows #5
            // and position 4 shows #1.
            var controlNum = "#" + (controlList.size - layoutPosition)
            itemBinding.controlNum.text = controlNum
            // The title is the first of the item's values, so an item with no values throws
            // IndexOutOfBoundsException here.
            itemBinding.controlTitle.text = values[0].toString()

            itemBinding.controlPhotoImageView.visibility = if (isPhotoEnabled) View.VISIBLE else View.GONE
            itemBinding.controlNoteAddView.visibility = if (isNoteEnabled) View.VISIBLE else View.GONE
        }
    }

    // to inflate a view and return a DataViewHolder, which will hold a reference to that inflated view.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ControlItemAdapter.DataViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding = ItemControlLayoutBinding.inflate(inflater, parent, false)
        // Turns the holder's position into the matching item before calling the row listener.
        val clickAtPosition = { position: Int ->
            itemClickListener(position, controlList[position])
        }
        return ControlItemAdapter.DataViewHolder(itemBinding, isPhotoEnabled, isNoteEnabled, controlList, mListener, clickAtPosition)
    }

    override fun getItemCount() = controlList.size

    // to populate, adds values to the view
    override fun onBindViewHolder(holder: ControlItemAdapter.DataViewHolder, position: Int) {
        val item = controlList[position]
        holder.bind(item)

        // Odd positions (1, 3, 5 and so on) are shaded, and nothing here sets a color on even
        // rows.
        if (position % 2 == 1) {
            // Set a different background color to every second row.
            holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, R.color.md_grey_200))
        }
    }

    override
    fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the same
        // position. This keeps the shading and the checked radio buttons of one row from showing
        // up on another.
        return position
    }

    fun getControl(position: Int?): ControlItem {
        // A null position throws NullPointerException, and an out-of-range one throws
        // IndexOutOfBoundsException.
        return controlList[position!!]
    }

    fun addControlEntity(position: Int, entity: ControlEntity) {
        // A second put at the same position replaces the earlier entity.
        controlEntities.put(position, entity)
        Timber.w("Map.put($position)>controlEntities[${controlEntities.size}]: $entity")
    }

    fun removeControlEntity(position: Int) {
        // Removing a position that has no entity leaves the map unchanged.
        controlEntities.remove(position)
        Timber.e("Map.remove($position)>controlEntities[${controlEntities.size}]: $controlEntities")
    }
}
