/*
 * Renders control records as rows with number, value, series date, a green or red result button,
 * optional photo and note markers, and a cloud icon for upload state. The adapter and every holder
 * share one ArrayList, which addHistory refills in place; the caller must then notify the adapter.
 * A click is passed from the holder as a position, which the adapter maps to the entity in the
 * shared list at click time.
 */
package sk.bralaren.ccsi.control.ui.history

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.app.retrofit.coroutines.utils.Status
import sk.bralaren.ccsi.control.databinding.ItemHistoryControlLayoutBinding
import timber.log.Timber

class HistoryItemAdapter(private val controlList: ArrayList<ControlEntity>, private val itemClickListener: (ControlEntity) -> Unit) :
    RecyclerView.Adapter<HistoryItemAdapter.DataViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val itemBinding = ItemHistoryControlLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(itemBinding, controlList) { position ->
            Timber.i("click ${controlList[position]}")
            itemClickListener(controlList[position])
        }
    }

    override fun getItemCount(): Int {
        return controlList.size
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val item = controlList[position]
        holder.bind(item)

        // Odd positions (1, 3, 5) get a grey background; even ones keep the layout's default.
        if (position % 2 == 1) {
            holder.itemView.setBackgroundColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.md_grey_200
                )
            )
        }
    }

    /**
     * Each position is its own view type, so a holder is only reused for the row at the same
     * position, and the grey set on odd rows never lands on an even row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Clears then refills without notifying; an empty input leaves the adapter with no rows.
     */
    fun addHistory(list: List<ControlEntity>) {
        controlList.clear()
        controlList.addAll(list)
    }

    class DataViewHolder(private val itemBinding: ItemHistoryControlLayoutBinding, private val controlList: ArrayList<ControlEntity>,
                         clickAtPosition: (Int) -> Unit)
        : RecyclerView.ViewHolder(itemBinding.root) {

        init {
            itemBinding.root.setOnClickListener {
                Timber.d("click: $adapterPosition")
                // adapterPosition is read at click time rather than captured at bind time; it is
                // NO_POSITION while the row is being updated, and such a click is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) clickAtPosition(adapterPosition)
            }
        }

        fun bind(item: ControlEntity) {
            // An entity with id 12 is shown as "# 12".
            itemBinding.controlNumber.text = "# ${item.id}"
            itemBinding.controlTitle.text = "${item.controlValue}"
            itemBinding.controlSeriesDate.text = item.seriesCreated

            val radioBtnDrawable: Int
            // Only a problem value of exactly false takes the green branch; anything else is shown
            // as a problem row in red.
            if(item.problem == false) {
                radioBtnDrawable = R.drawable.radio_button_check_green
                itemBinding.controlRadioBtn.background.setTint(ContextCompat.getColor(itemBinding.root.context, R.color.md_green_500))
                // INVISIBLE keeps the photo's space in a green row, while a red row without a
                // photo uses GONE.
                itemBinding.controlPhotoImageView.visibility = View.INVISIBLE
                itemBinding.controlNoteAddView.visibility = View.GONE
            } else {
                radioBtnDrawable = R.drawable.radio_button_check_red
                itemBinding.controlRadioBtn.buttonTintList = ColorStateList.valueOf(itemBinding.root.context.resources.getColor(R.color.md_red_500))

                if (item.photoPath != null) {
                    Picasso.get().load("file:///" + item.photoPath).into(itemBinding.controlPhotoImageView)
                    itemBinding.controlPhotoImageView.visibility = View.VISIBLE
                } else {
                    itemBinding.controlPhotoImageView.visibility = View.GONE
                }

                if(item.note.isNullOrEmpty()) {
                    itemBinding.controlNoteAddView.visibility = View.GONE
                } else {
                    itemBinding.controlNoteAddView.visibility = View.VISIBLE
                }
            }

            itemBinding.controlRadioBtn.setButtonDrawable(radioBtnDrawable)

            // Cloud icon reflects whether the data and the photo were both uploaded
            val synchronizationDrawable = if(item.httpStatusData.equals(Status.SUCCESS.name) && item.httpStatusPhoto.equals(Status.SUCCESS.name)) {
                    // Statuses are compared by name with Status.SUCCESS. Data SUCCESS with photo
                    // SUCCESS, or with no photo path, gives ok; data SUCCESS with a photo path
                    // whose status is not SUCCESS gives the mixed icon.
                    R.drawable.ic_cloud_ok
                } else if (item.httpStatusData.equals(Status.SUCCESS.name) && item.photoPath.isNullOrEmpty()) {
                    R.drawable.ic_cloud_ok
                } else if (item.httpStatusData.equals(Status.SUCCESS.name) && !item.httpStatusPhoto.equals(Status.SUCCESS.name) && !item.photoPath.isNullOrEmpty()) {
                    R.drawable.ic_cloud_ok_nok
                } else if (!item.httpStatusData.equals(Status.SUCCESS.name) && item.httpStatusPhoto.equals(Status.SUCCESS.name) && item.photoPath.isNullOrEmpty()) {
                    // Data not SUCCESS while photo status is SUCCESS: no photo path gives nok, a
                    // photo path gives the mixed icon.
                    R.drawable.ic_cloud_nok
                } else if (!item.httpStatusData.equals(Status.SUCCESS.name) && item.httpStatusPhoto.equals(Status.SUCCESS.name) && !item.photoPath.isNullOrEmpty()) {
                    R.drawable.ic_cloud_ok_nok
                } else {
                    // Any other case, such as data and photo both not SUCCESS, shows nok.
                    R.drawable.ic_cloud_nok
                }
            itemBinding.controlSynchronizationStatus.setImageResource(synchronizationDrawable)
        }
    }
}
