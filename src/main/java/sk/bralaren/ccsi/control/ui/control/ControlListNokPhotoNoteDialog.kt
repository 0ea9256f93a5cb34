/*
 * Shows the photo just taken from tempImageFile with an optional note field, and reports through
 * the fragment result API under REQUEST_CODE_DG_PHOTO_NOTE. Both OK and Skip send controlType and
 * position and then close the dialog. OK also always sends "note", set to null when the trimmed
 * input is blank, while Skip leaves that key out. The window asks for the soft keyboard to show so
 * the note can be typed at once.
 */
package sk.bralaren.ccsi.control.ui.control

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.textfield.TextInputLayout
import com.squareup.picasso.Picasso
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.app.data.model.ControlItem
import sk.bralaren.ccsi.control.databinding.DialogControlNokPhotoNoteBinding
import java.io.File
import java.util.ArrayList

class ControlListNokPhotoNoteDialog(
    private val userId: Int,
    val controlId: Int,
    private val controlType: ControlType,
    private val position: Int,
    private val item: ControlItem,
    private val tempImageFile: File?,
    private val tempImageUri: Uri?
) : DialogFragment() {

    /**
     * Holds the binding from onCreateDialog, and the getter throws if it is read earlier.
     */
    private var _binding: DialogControlNokPhotoNoteBinding? = null
    private val binding get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity ?: throw IllegalStateException("Dialog cannot be null")
        val inflater = layoutInflater
        val dialogBinding = DialogControlNokPhotoNoteBinding.inflate(inflater)

        // tempImageFile must be non-null here, or the !! throws before the dialog is built.
        Picasso.get().load(tempImageFile!!).into(dialogBinding.userPhotoPreview)

        _binding = dialogBinding
        return AlertDialog.Builder(activity)
            .setView(binding.root)
            .setTitle(R.string.control_add_note_txt)
            .setMessage(String.format(getString(R.string.control_value_txt), ArrayList(item.values)[0]))
            .setCancelable(false)
            .setPositiveButton(R.string.ok) { dialogInterface, _ ->
                val userNoteTemp = binding.userInputNote.text.toString().trim()
                // A note such as "  " trims to empty and is sent as null, so the "note" key is
                // present even when it holds no text.
                setFragmentResult(ControlListFragment.REQUEST_CODE_DG_PHOTO_NOTE,
                    bundleOf(
                        "controlType" to controlType,
                        "position" to position,
                        "note" to if(userNoteTemp.isNotEmpty()) userNoteTemp else null
                    )
                )
                // Dismissal follows the result so the result is sent before the dialog goes away.
                dialogInterface.dismiss()
            }
            .setNegativeButton(R.string.skip) { dialogInterface, _ ->
                setFragmentResult(ControlListFragment.REQUEST_CODE_DG_PHOTO_NOTE, bundleOf("controlType" to controlType, "position" to position))
                // Skip sends no "note" key.
                dialogInterface.dismiss()
            }
            .create()
            .apply {
                // Only the two buttons can close the dialog.
                setCanceledOnTouchOutside(false)
                // The keyboard is asked for whenever the dialog window gets focus.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
    }

    /**
     * Asks the input method service to show the keyboard for this layout; SHOW_IMPLICIT marks the
     * request as not made directly by the user.
     */
    fun TextInputLayout.requestKeyboardFocus() {
        val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
