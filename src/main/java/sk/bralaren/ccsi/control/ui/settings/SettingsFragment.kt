/*
 * Shows a settings screen whose fields appear once a typed PIN matches a string resource, then
 * loads stored values into its inputs and switches and writes edits back through
 * SettingsViewModel. onCreateView obtains the view model and inflates the binding before initUi
 * runs, because initUi reads both. Database reads and the switch writes run in coroutines on the
 * view lifecycle scope. The photo and note switches are kept mutually exclusive. Saving checks
 * each field on its own, so valid fields are stored even when another field shows an error toast.
 */
package sk.bralaren.ccsi.control.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.databinding.FragmentSettingsBinding
import sk.bralaren.ccsi.control.utils.ShareUtils
import timber.log.Timber

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {

    private lateinit var settingsViewModel: SettingsViewModel
    private var _binding: FragmentSettingsBinding? = null

    /**
     * Non-null accessor for _binding; it throws if used before onCreateView assigns it or after
     * onDestroyView clears it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        settingsViewModel =
            ViewModelProvider(this).get(SettingsViewModel::class.java)

        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textView: TextView = binding.textSettings
        // The observer is tied to viewLifecycleOwner, so it stops with the view, not with the
        // fragment.
        settingsViewModel.text.observe(viewLifecycleOwner) {
            textView.text = it
        }

        // Init UI (input fields etc.)
        initUi()

        return root
    }

    /**
     * Initialize UI.
     */
    private fun initUi() {

        // Runs on the view lifecycle scope, so the filling is cancelled if the view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {

            binding.objectInputLayout.editText?.setText(settingsViewModel.dbGetObjectId()!!.toString(), TextView.BufferType.EDITABLE)
            binding.userInputLayout.editText?.setText(settingsViewModel.dbGetUserId(), TextView.BufferType.EDITABLE)
            binding.serverUrlInputLayout.editText?.setText(settingsViewModel.dbGetServerUrl(), TextView.BufferType.EDITABLE)

            // Only a stored value equal to "true", ignoring case, turns a switch on.
            binding.setControlsPhotoEnabled.isChecked = settingsViewModel.dbGetControlsPhotoEnabled().toBoolean()
            binding.setControlsNoteEnabled.isChecked = settingsViewModel.dbGetControlsNoteEnabled().toBoolean()
        }

        binding.setControlsPhotoEnabled.setOnClickListener{
            // Read inside the click listener, after the switch has toggled, so this is the new
            // state.
            val isChecked = binding.setControlsPhotoEnabled.isChecked

            viewLifecycleOwner.lifecycleScope.launch {
                settingsViewModel.dbUpdateControlsPhotoEnabled(isChecked)
                settingsViewModel.dbUpdateControlsNoteEnabled(isChecked.not())
            }

            // Mirrors the stored pair on screen: checking photo stores photo=true and note=false.
            // Setting isChecked in code does not fire the other switch's click listener, so the
            // two listeners do not trigger each other.
            binding.setControlsNoteEnabled.isChecked = isChecked.not()
        }

        binding.setControlsNoteEnabled.setOnClickListener{
            val isChecked = binding.setControlsNoteEnabled.isChecked

            viewLifecycleOwner.lifecycleScope.launch {
                settingsViewModel.dbUpdateControlsPhotoEnabled(isChecked.not())
                settingsViewModel.dbUpdateControlsNoteEnabled(isChecked)
            }

            // Same exclusivity from the note side: checking note stores note=true and photo=false.
            binding.setControlsPhotoEnabled.isChecked = isChecked.not()
        }

        binding.settingSaveBtn.setOnClickListener{
            // Save data
            val objectIdText = binding.objectInputLayout.editText?.text.toString()
            // A blank object id is not saved, but the rest of the save still runs.
            if (objectIdText.isNotBlank()) {
                settingsViewModel.dbUpdateObjectId(objectIdText)
            } else {
                showToast(R.string.user_control_input_txt_empty)
            }

            // Handle user id state
            val userIdText = binding.userInputLayout.editText?.text.toString()
            // A non-blank id goes to existAndInsertUserId, and a blank field goes to
            // dbDeleteUserId.
            if (userIdText.isNotBlank()) {
                Timber.d("update - userIdText: $userIdText")

                settingsViewModel.existAndInsertUserId(userId = userIdText)

            } else {
                Timber.d("remove - userIdText: $userIdText")
                settingsViewModel.dbDeleteUserId(userId = userIdText)
            }

            // Check server root url
            val serverUrlText = binding.serverUrlInputLayout.editText?.text.toString()
            if (serverUrlText.isNotBlank() && serverUrlText.endsWith("/")) {
                settingsViewModel.dbUpdateServerUrl(serverUrlText)
                ShareUtils.getInstance(requireContext()).setServerUrl(serverUrlText)
            } else {
                showToast(R.string.setting_server_root_url_input_txt_empty)
            }

            // All inputs valid
            if (objectIdText.isNotBlank() &&
                serverUrlText.isNotBlank() &&
                serverUrlText.endsWith("/")) {

                // Show successful message
                showToast(R.string.setting_saved_ok)

                // Hide keyboard
                val view = requireView()
                // The success toast and keyboard hiding depend only on the object id and URL
                // checks; the user id branch never blocks them.
                hideKeyboard(view)
            }
        }

        binding.settingsPinBtn.setOnClickListener {

            val pinDefaultVal = getString(R.string.default_settings_pin)
            val pinInputVal = binding.settingsPinTxt.text.toString()

            // The comparison is exact, with no trimming of the typed value.
            if (pinInputVal == pinDefaultVal) {
                // Switch on UI
                hideKeyboard(binding.root)
                // The entered PIN is cleared before the PIN layout is hidden, so it is not left in
                // the field.
                binding.settingsPinTxt.text?.clear()
                binding.settingsPinLayout.visibility = View.GONE
                binding.settingsDefaultLayout.visibility = View.VISIBLE
            } else {
                Toast.makeText(context, R.string.setting_code_nok, Toast.LENGTH_LONG).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; any binding access after this throws.
        _binding = null
    }
}
