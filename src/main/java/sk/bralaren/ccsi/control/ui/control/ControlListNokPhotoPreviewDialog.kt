/*
 * Shows a read-only view of a stored NOK result: the user number, control number and first item
 * value as the title, the saved note if any, and the photo from entity.photoPath. The OK button
 * only closes the dialog, and nothing is sent back.
 */
package sk.bralaren.ccsi.control.ui.control

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.squareup.picasso.Picasso
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.app.data.model.ControlItem
import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.databinding.DialogControlNokPhotoPreviewBinding
import java.util.ArrayList

class ControlListNokPhotoPreviewDialog(
    private val userId: Int,
    val controlId: Int,
    position: Int,
    private val item: ControlItem,
    private val entity: ControlEntity
) : DialogFragment() {

    /**
     * lateinit, so reading it before it is assigned throws.
     */
    lateinit var listener: DialogFragmentNokPhotoPreviewInterface

    private var _binding: DialogControlNokPhotoPreviewBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment has no activity.
        return activity?.let {
            val inflater = layoutInflater
            val dialogBinding = DialogControlNokPhotoPreviewBinding.inflate(inflater)

            // Each line is the label, a colon, two spaces and the number; userId 42 gives
            // "<label>:  42".
            dialogBinding.itextUserNumber.setText("${getString(R.string.user_number_input_txt)}:  " + userId.toString())
            dialogBinding.itextTrolleyNumber.setText("${getString(R.string.control_number_input_txt)}:  " + controlId.toString())

            // With no note, the field keeps the layout's default text.
            if (entity.note != null) {
                dialogBinding.userPhotoNote.setText("${getString(R.string.main_controls_note_enabled)}: ${entity.note}")
            }

            // photoPath must be non-null; it is loaded as a file URI.
            Picasso.get().load("file:///${entity.photoPath!!}").into(dialogBinding.userPhotoPreview)

            _binding = dialogBinding
            // The title uses the first of item.values, which therefore must not be empty.
            AlertDialog.Builder(it).apply {
                    setView(binding.root)
                        .setTitle(String.format(getString(R.string.control_value_txt), ArrayList(item.values)[0]))
                        .setPositiveButton(R.string.ok) { _, _ ->
                    }
            }.create()
        } ?: throw IllegalStateException("Dialog cannot be null")
    }

    /**
     * Callback type for listener, with a single onShow method.
     */
    interface DialogFragmentNokPhotoPreviewInterface {
        fun onShow()
    }
}
