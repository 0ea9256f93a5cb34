/*
 * Lets the user enter a user number and a control number, checks them, and sends them with the
 * stored object id through the view model. When the response carries controls, it navigates to the
 * control list with those values in a bundle. initUi loads the object id, the saved user id and
 * the photo and note flags from the database in a view-scoped coroutine, and wires the check
 * button. A tap flows through idClickListener, showProgressDialog and getControlList. The request
 * starts only once the progress dialog is shown, and the dialog closes when a success or error
 * result arrives.
 */
package sk.bralaren.ccsi.control.ui.home

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.app.data.api.ApiRequest
import sk.bralaren.ccsi.control.app.data.model.ApiResponse
import sk.bralaren.ccsi.control.app.retrofit.coroutines.utils.Status
import sk.bralaren.ccsi.control.databinding.FragmentHomeBinding
import sk.bralaren.ccsi.control.utils.network.NetworkUtils
import timber.log.Timber

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment() {

    /**
     * Taken from the container in onCreateView and later used to hide the keyboard.
     */
    private lateinit var _context: Context
    private lateinit var homeViewModel: HomeViewModel
    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics = Firebase.analytics
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The container is asserted non-null, so creating this view without a parent view group
        // throws here.
        _context = container!!.context
        // Scoped to this fragment, so the same HomeViewModel survives configuration changes while
        // the fragment lives.
        homeViewModel = ViewModelProvider(this).get(HomeViewModel::class.java)

        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val textHome: TextView? = binding.textHome
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicates.
        homeViewModel.text.observe(viewLifecycleOwner) {
            textHome?.text = it
        }
        val controlInput: TextView? = binding.controlInput
        homeViewModel.controlIdText.observe(viewLifecycleOwner){
            controlInput?.setText(it, TextView.BufferType.EDITABLE)
        }

        initUi()

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy; reading binding after this point throws.
        _binding = null
    }

    /**
     * Checks connectivity, builds the request and shows a blocking spinner whose show listener
     * starts the call, so the call never runs without the dialog on screen. When offline, only a
     * snackbar is shown. The keyboard is hidden in every branch except the early return for a
     * missing object id.
     */
    private fun showProgressDialog(userNumber: Int, trolleyNumber: Int) {
        Timber.d("userNumber: %s, trolleyNumber: %s", userNumber, trolleyNumber)
        if (NetworkUtils.isOnline(context)) {
            // objectId is loaded asynchronously in initUi; a tap before that load finishes is
            // refused.
            if (objectId == null) return showToast(resourceId = R.string.object_number_not_loaded)
            // Kept in a field so the show listener below can read it when the dialog appears.
            apiRequest = ApiRequest(
                objectId = objectId!!,
                userNumber = userNumber,
                controlId = trolleyNumber
            )
            progressDialog = ProgressDialog(activity).apply {
                setMessage(getString(R.string.data_sending_in_progress_titile))
                setProgressStyle(ProgressDialog.STYLE_SPINNER)
                isIndeterminate = true
                // Not cancelable, so the back key cannot close it; only the SUCCESS and ERROR
                // branches in getControlList dismiss it.
                setCancelable(false)
                setOnShowListener {
                    getControlList(apiRequest!!)
                }
            }
            progressDialog!!.show()
        } else {
            showSnackBar(
                resourceId = R.string.network_error_offline_state,
                textColor = R.color.md_red_A400
            )
        }
        hideKeyboard(_context)
    }

    private fun getControlList(apiRequest: ApiRequest) {
        Timber.d("api: %s", apiRequest)
        // Each call adds a new observer to the LiveData returned for this request. It lives as
        // long as the view, and null values are skipped.
        homeViewModel.getControlList(apiRequest).observe(viewLifecycleOwner, { resource ->
            resource?.let {
                Timber.d("resource: %s", resource)
                when (resource.status) {
                    Status.SUCCESS -> {
                        Timber.d("SUCCESS")
                        progressDialog?.dismiss()
                        // A SUCCESS can still carry an error. Its message is shown, and if
                        // controls are also present, navigation follows as well.
                        var error = resource.data?.error
                        if (error != null) {
                            showSnackBar(
                                message = error.message,
                                textColor = R.color.md_red_500
                            )
                        }
                        if (resource.data?.controls != null) {

                            showControlListFragment(resource.data, apiRequest)
                        }

                        // The event id joins both numbers into one string: user 12 and control 5
                        // give "USER ID and Trolley ID SUCCESS12, trolleyId:5".
                        firebaseLog(
                            eventName = "USER_TROLLEY_INPUT",
                            eventId = "USER ID and Trolley ID SUCCESS" + apiRequest.userNumber + ", trolleyId:" + apiRequest.controlId,
                            eventResponse = resource.status.name + " - " + resource.message
                        )
                    }
                    Status.ERROR -> {
                        Timber.e("ERROR: %s", resource)
                        progressDialog?.dismiss()
                        // For a message of "timeout" this gives "ERROR - timeout". The analytics
                        // event is logged only when the data also carries an error, while the
                        // snackbar is shown in both cases.
                        val errorMsg = resource.status.name + " - " + resource.message
                        if (resource.data?.error != null) {
                            firebaseLog(
                                eventName = "USER_TROLLEY_INPUT",
                                eventId = "USER ID and Trolley ID ERROR",
                                eventResponse = errorMsg
                            )
                            Timber.w(errorMsg)
                        }
                        showSnackBar(
                            message = errorMsg,
                            textColor = R.color.md_red_500
                        )
                    }
                    // The dialog stays up during LOADING; a later SUCCESS or ERROR closes it.
                    Status.LOADING -> {
                        Timber.d("LOADING - waiting for mobile+pin response")
                    }
                }
            }
        })
    }

    /**
     * Does nothing when the response or its controls are null. Otherwise it puts the request
     * numbers, the controls and the two flags set in initUi into the bundle for the control list
     * destination.
     */
    private fun showControlListFragment(apiResponse: ApiResponse?, apiRequest: ApiRequest) {
        apiResponse?.controls?.let {
            Timber.i("apiRequest: $apiRequest")
            Timber.i("apiResponse: $it")
            val bundle = bundleOf(
                KEY_OBJECT_ID to apiRequest.objectId,
                KEY_USER_NUMBER to apiRequest.userNumber,
                KEY_CONTROL_NUMBER to apiRequest.controlId,
                KEY_CONTROLS to it,
                KEY_CONTROLS_PHOTO_ENABLED to controlsPhotoEnabled,
                KEY_CONTROLS_NOTE_ENABLED to controlsNoteEnabled
            )
            Timber.i("bundle: $bundle")
            // The nav controller is found from the binding root, so this must run while the view
            // exists.
            Navigation.findNavController(binding.root)
                    .navigate(R.id.navigate_to_control_list, bundle)
        }
    }

    private var apiRequest: ApiRequest? = null
    /**
     * Only the check button is handled; clicks on any other id fall through the when without
     * effect.
     */
    private val idClickListener = View.OnClickListener() { it ->
        when (it.id) {
            R.id.check_user_control_btn -> {
                val userId = binding.userInputLayout.editText?.text.toString()
                val controlId = binding.controlInputLayout.editText?.text.toString()
                // Blank input is rejected here, and text that is not a number in the Int range below.
                if (!userId.isNullOrBlank() && !controlId.isNullOrBlank()) {
                    // For example, "12a" or "99999999999" gives null here and leads to the
                    // invalid-input toast.
                    val userNumber = userId.toIntOrNull()
                    val trolleyNumber = controlId.toIntOrNull()
                    if (userNumber != null && trolleyNumber != null) showProgressDialog(userNumber, trolleyNumber)
                    else showToast(resourceId = R.string.user_control_input_txt_invalid)
                } else {
                    showToast(resourceId = R.string.user_control_input_txt_empty)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initUi() {
        // The coroutine is scoped to the view lifecycle, so the database reads are cancelled if
        // the view is destroyed before they finish. It waits for the started view, by when the
        // activity has set its toolbar as the action bar.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            objectId = homeViewModel.dbGetObjectId()
            Timber.i("objectId-1: $objectId")

            var appBar = activity as AppCompatActivity
            // The object id is concatenated as loaded, so a null id shows as the text null in the
            // subtitle.
            appBar.supportActionBar!!.subtitle =
                    getString(R.string.object_number_input_txt) + ": " + objectId
            var userId = homeViewModel.dbGetUserId()
            Timber.i("userId-1: $userId")
            // A saved user id prefills the user field, so the user only has to type the control
            // number.
            if (userId != null) {
                binding.userInputLayout.editText?.setText(userId, TextView.BufferType.EDITABLE)
            }
            // toBoolean gives true only for the text "true" in any letter case; any other text
            // turns the feature off.
            controlsPhotoEnabled = homeViewModel.getControlsPhotoEnabled().toBoolean()
            controlsNoteEnabled = homeViewModel.getControlsNoteEnabled().toBoolean()
        }
        // Set right away, outside the coroutine, so a tap can arrive before the object id and
        // flags have loaded.
        binding.checkUserControlBtn.setOnClickListener(idClickListener)
    }
}
