/*
 * Asks for a mandatory note on a control item and sends it back through the fragment result API
 * under REQUEST_CODE_DG_NOTE. onCreateDialog builds a non-cancelable AlertDialog, filled in with
 * the entity's saved note when there is one. onResume then swaps in its own handler on the OK
 * button. Both buttons send controlType and position, and only a non-blank OK adds "note".
 */
package sk.bralaren.ccsi.control.ui.control

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.app.data.model.ControlItem
import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.databinding.DialogControlNokNoteBinding
import java.util.ArrayList

class ControlListNokNoteDialog(
    private val userId: Int,
    val controlId: Int,
    private val controlType: ControlType,
    private val position: Int,
    private val item: ControlItem,
    private val entity: ControlEntity?
    ) : DialogFragment() {

    /**
     * Holds the view binding from onCreateDialog, and the binding getter throws if it is read
     * before that call.
     */
    private var _binding: DialogControlNokNoteBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog can only be built while the fragment is attached to an activity.
        val activity = activity ?: throw IllegalStateException("Dialog cannot be null")
        val inflater = layoutInflater
        val dialogBinding = DialogControlNokNoteBinding.inflate(inflater)

        // The field is filled in only when an entity exists and its note is non-null; otherwise it
        // keeps the layout's default text.
        entity?.let {
            if (it.note != null) {
                    dialogBinding.userInputNote.setText(it.note, TextView.BufferType.EDITABLE)
            }
        }

        // Must be set before the builder reads binding.root below; the message formats the first
        // of item.values, so values must not be empty.
        _binding = dialogBinding
        return AlertDialog.Builder(activity)
            .setView(binding.root)
            .setTitle(R.string.control_add_note_txt)
            .setMessage(String.format(getString(R.string.control_value_txt), ArrayList(item.values)[0]))
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { _, _ ->
            }
            .setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                setFragmentResult(ControlListFragment.REQUEST_CODE_DG_NOTE, bundleOf("controlType" to controlType, "position" to position))
                // Cancel sends a result without a "note" key and closes the dialog.
                dialogInterface.dismiss()
            }
            .create()
            .apply {
                // With touch-outside and back cancellation off, only the buttons can close the
                // dialog.
                setCanceledOnTouchOutside(false)
            }
    }

    /**
     * Runs after the dialog is shown, so getButton returns the real button. A plain View listener
     * here replaces the builder's empty one and avoids AlertDialog's automatic dismissal on OK.
     */
    override fun onResume() {
        super.onResume()

        dialog?.let {
            // The dialog is always the AlertDialog built in onCreateDialog.
            val alertDialog = it as AlertDialog
            val positiveButton: Button = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setOnClickListener {
                var wantToCloseDialog = false
                // Trimming makes a note of only spaces count as empty.
                val userNoteTemp = binding.userInputNote.text.toString().trim()

                if(userNoteTemp.isNotEmpty()) {
                    wantToCloseDialog = true
                    setFragmentResult(
                        ControlListFragment.REQUEST_CODE_DG_NOTE,
                        bundleOf(
                            "controlType" to controlType,
                            "position" to position,
                            "note" to userNoteTemp
                        )
                    )
                } else {
                    // A blank note only shows a toast and leaves the dialog open for another try.
                    Toast.makeText(requireContext(),
                        getString(R.string.control_add_note_settings_mandatory), Toast.LENGTH_SHORT).show()
                }

                // The dialog closes only after the result is sent.
                if(wantToCloseDialog) {
                    alertDialog.dismiss()
                }
            }
        }
    }
}
