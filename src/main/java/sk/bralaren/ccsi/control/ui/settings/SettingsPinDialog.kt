package sk.bralaren.ccsi.control.ui.settings

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.databinding.DialogSettingsPinBinding

class SettingsPinDialog : DialogFragment() {

    /* The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks. */
    interface DialogFragmentSettingsPinInterface {
        fun onPinOK()
    }

    private var _binding: DialogSettingsPinBinding? = null
    /**
     * Valid only after onCreateDialog has inflated the binding; reading it earlier throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Use this instance of the interface to deliver action events
    lateinit var listener: DialogFragmentSettingsPinInterface

    /**
     * Throws IllegalStateException when the fragment is not attached to an activity.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {

            _binding = DialogSettingsPinBinding.inflate(layoutInflater)

            // Use the Builder class for convenient dialog construction
            val builder = AlertDialog.Builder(it)
            builder.setView(binding.root)
                    .setTitle(R.string.setting_pin_dialog_txt)
                    .setMessage(R.string.setting_pin_dialog_txt)
                    .setPositiveButton(R.string.ok,
                        DialogInterface.OnClickListener { dialog, id ->

                            val pinDefaultVal = getString(R.string.default_settings_pin)

                            // Leading and trailing whitespace is trimmed before the PIN is
                            // compared with default_settings_pin.
                            if (binding.settingsCodeTxt.text!!.toString().trim() == pinDefaultVal) {

                                dialog.dismiss()

                                // Send the positive button event back to the host activity
                                listener = activity as DialogFragmentSettingsPinInterface
                                listener.onPinOK()
                            } else {
                                // A wrong PIN shows a toast; the dialog itself is dismissed by the
                                // positive button in either case.
                                Toast.makeText(context, R.string.setting_code_nok, Toast.LENGTH_LONG).show()
                            }
                        })

            // Create the AlertDialog object and return it
            builder.create()
        } ?: throw IllegalStateException("Dialog cannot be null")
    }
}
