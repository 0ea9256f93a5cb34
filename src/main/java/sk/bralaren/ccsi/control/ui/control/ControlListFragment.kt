/*
 * Shows the control items passed in the fragment arguments as a list where each row is answered
 * OK, or NOK with a camera photo and/or a note, and keeps one ControlEntity per answered row in
 * the adapter. Each click handler first records the row position and answer type in fields, then
 * opens the camera, a permission request or a dialog, whose callbacks read those fields back and
 * call updateControlTags to store the entity. Sending requires network access and an entity for
 * every row. It then stores the entities through the view model and posts the control data, and
 * after that posts each photo in its own request. The screen closes when the last photo succeeds,
 * or as soon as any request fails.
 */
package sk.bralaren.ccsi.control.ui.control

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Date
import java.util.UUID
import sk.bralaren.ccsi.control.CameraXControlActivity
import sk.bralaren.ccsi.control.R
import sk.bralaren.ccsi.control.app.cons.ui.DateFormatConstant
import sk.bralaren.ccsi.control.app.data.api.ApiRequest
import sk.bralaren.ccsi.control.app.data.api.base.ApiData
import sk.bralaren.ccsi.control.app.data.api.base.photo.ApiPhoto
import sk.bralaren.ccsi.control.app.data.model.ControlItem
import sk.bralaren.ccsi.control.app.db.room.ControlEntity
import sk.bralaren.ccsi.control.app.retrofit.coroutines.utils.Status
import sk.bralaren.ccsi.control.databinding.FragmentControlListBinding
import sk.bralaren.ccsi.control.utils.ImageUtils
import sk.bralaren.ccsi.control.utils.network.NetworkUtils
import timber.log.Timber

/**
 * Fragment pre ControlList.
 *
 */
@AndroidEntryPoint
class ControlListFragment : Hilt_ControlListFragment() {

    /**
     * Scoped to this fragment by ViewModelProvider(this) in onCreateView; every database and
     * network call on the send path goes through it.
     */
    private lateinit var controlListViewModel: ControlListViewModel

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * hierarchy after its view is gone.
     */
    private var _binding: FragmentControlListBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Created in initControlList. Its controlEntities, read by row position, are compared by size
     * with controlList to decide whether every row is answered; for example, 5 items and 4
     * entities means one row is still open.
     */
    private lateinit var itemAdapter: ControlItemAdapter

    /**
     * Read from the arguments in initUi and copied into every entity and dialog; a missing key
     * leaves 0.
     */
    private var userNumber = 0
    private var controlNumber = 0

    /**
     * The answer type of the last click. updateControlTags picks the OK or NOK entity layout from
     * this field, so every click handler sets it before opening anything.
     */
    private var controlCheckedId: ControlType? = null
    /**
     * Row position of the last click. The camera, permission and dialog callbacks carry no
     * position of their own and read it from here. It is null until the first click, and the !!
     * uses then throw.
     */
    private var tempAdapterClickPosition: Int? = null

    /**
     * Photo file and content URI for the row being answered. They are written by
     * showCameraActivity, by the CameraX result, or by the note result listener. updateControlTags
     * fills the NOK photo columns from them; a null URI gives an entity without photo data.
     */
    private var tempImageFile: File? = null
    private var tempImageUri: Uri? = null
    /**
     * The photo view of the row being photographed, stored by showCamera so the camera result can
     * display the picture in that row.
     */
    private lateinit var tempImageView: ImageView

    /**
     * One seriesId and creation time per view creation. Every entity from this screen shares them,
     * and after the data post the HTTP status is written for all entities with this seriesId.
     */
    private lateinit var seriesId: String
    private lateinit var seriesCreated: String
    /**
     * Per-photo id and time, regenerated for each new picture in createImageFile and in the
     * CameraX result, and copied into NOK entities.
     */
    private var seriesPhotoId: String? = null
    private var seriesPhotoCreated: String? = null

    val CAMERA_ACTION_CODE = 8

    init {
        Timber.i("init")
    }

    val Fragment.packageName: String?
        get() = activity?.packageName

    /**
     * Alternative way to CameraX,  native camera with preview bitmap.
     */
    private val cameraLauncherPreview = registerForActivityResult(
        ActivityResultContracts.TakePicturePreview()
    ) { bitmap ->
        view?.findViewById<ImageView>(R.id.image)?.setImageBitmap(bitmap)
    }

    /**
     * Alternative way to CameraX - native camera.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess ->
            if (isSuccess) {
                // The camera has written to the file behind tempImageUri, so the row shows the new
                // picture straight from that URI.
                tempImageView.setImageURI(tempImageUri)

                // Registered before the dialog is shown so that its result under this key reaches
                // updateControlTags. Setting a listener for the same key again replaces the
                // earlier one. The bundle must carry controlType, position and note.
                parentFragmentManager.setFragmentResultListener(REQUEST_CODE_DG_PHOTO_NOTE, this) { _, bundle ->
                    val type = bundle.getSerializable("controlType") as ControlType
                    val position = bundle.getInt("position")
                    val note = bundle.getString("note")
                    Timber.i("result $REQUEST_CODE_DG_PHOTO_NOTE, position: $position, note: $note")
                    updateControlTags(type, position, note)
                }

                // Both this item and the !! arguments below rely on the NOK photo click having set
                // tempAdapterClickPosition and controlCheckedId before the camera was launched.
                val item = itemAdapter.getControl(tempAdapterClickPosition)
                // The dialog gets the new file and URI, so it works on the photo just taken rather
                // than on any photo stored for the row earlier.
                val doPhoto = ControlListNokPhotoNoteDialog(
                    userNumber,
                    controlNumber,
                    controlCheckedId!!,
                    tempAdapterClickPosition!!,
                    item,
                    tempImageFile,
                    tempImageUri,
                )
                doPhoto.show(parentFragmentManager, TAG_DIALOG_CONTROLS)

                // The keyboard is opened for the note field; context!! throws if the fragment is
                // no longer attached when the camera returns.
                showKeyboard(context!!)

            } else {
                // Cancelled or failed capture: the row loses its NOK selection and any entity, and
                // the counter colour is recomputed, so the row counts as unanswered again.
                Timber.e("Take picture - NOT success: tempAdapterClickPosition: $tempAdapterClickPosition")
                uncheckRedBtnForNoPhotoTakenOrNoneNote()
                checkControlsCountColor()
            }
        }

    /**
     * Žiadosť o permissions pre kameru; po udelení sa znovu klikne na NOK radio button.
     */
    private var activityResultLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            Timber.i("result: ${permissions.values}")
            // The result is true only if every requested permission was granted; an empty result
            // map also yields true.
            var permissionGranted = true
            permissions.values.forEach {
                permissionGranted = permissionGranted && it
            }
            if (permissionGranted) {
                Timber.w("Permissions granted, do click $tempAdapterClickPosition")
                // Replays the NOK tap on the same row: the selection is cleared, then a click is
                // simulated, so the adapter calls onControlNokPhotoRadioButtonClick again and
                // showCamera now finds the permissions in place. If the row is not on screen, the
                // view holder is null and nothing happens.
                val viewHolder = binding
                    .controlRecyclerView
                    .findViewHolderForAdapterPosition(tempAdapterClickPosition!!)
                val itemView: View? = viewHolder?.itemView
                val radioGroup: RadioGroup? = itemView?.findViewById(R.id.control_radio_group)
                val nokRadioButton: RadioButton? = itemView?.findViewById(R.id.control_nok_radio_btn)
                nokRadioButton?.isChecked = false
                radioGroup?.clearCheck()
                nokRadioButton?.performClick()
            } else {
                Timber.w("Permissions NOT granted")
                // On refusal the row is reset so it does not stay marked NOK without a photo.
                Toast.makeText(context, "Permissions not granted by the user.", Toast.LENGTH_LONG).show()
                uncheckRedBtnForNoPhotoTakenOrNoneNote()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        Timber.i("onCreateView")

        controlListViewModel =
            ViewModelProvider(this).get(ControlListViewModel::class.java)

        // Inflated without attaching; the fragment framework adds the returned root to the
        // container.
        _binding = FragmentControlListBinding.inflate(inflater, container, false)
        val root: View = binding.root

        /**
         * Otvorí CameraX s ukážkovým control item-om.
         */
        binding.showCamera.setOnClickListener {
            // A sample item with a single key1 to value1 entry at position 0. It only opens
            // CameraXControlActivity, whose result is handled by startForResult.
            val ci = ControlItem()
            ci["key1"] = "value1"
            showCameraXActivity(
                0,
                ci,
            )
        }


        // A new view means a new seriesId, so entities saved earlier under another view belong to
        // a different series.
        seriesId = UUID.randomUUID().toString()
        seriesCreated = DateFormatConstant.DATE_TIME_DMYHHMSS.format(Date())
        // Both init calls read the arguments and throw if the fragment was created without them.
        // initControlList creates itemAdapter; the send button's handler in initUi reads it only
        // when clicked.
        initUi(arguments)
        initControlList(arguments)

        return root
    }

    /**
     * Inicializácia UI.
     *
     * User Number TextView
     * Trolley Number TextView
     * FAB
     */
    private fun initUi(bundle: Bundle?) {

        // getInt returns 0 for a key that is absent from the bundle.
        objectId = bundle!!.getInt(KEY_OBJECT_ID)

        userNumber =
            bundle.getInt(KEY_USER_NUMBER)
        controlNumber =
            bundle.getInt(KEY_CONTROL_NUMBER)
        Timber.i("objectId: $objectId, userNumber: $userNumber, trolleyNumber: $controlNumber, controlsPhotoEnabled: $controlsPhotoEnabled, controlsNoteEnabled: $controlsNoteEnabled")
        binding.itextUserNumber.setText(
            getString(R.string.user_number_input_txt) + ":  " + userNumber.toString())
        binding.itextTrolleyNumber.setText(
            getString(R.string.control_number_input_txt) + ":  " + controlNumber.toString())

        // Send only when online and every row has an entity. Otherwise a snackbar explains why,
        // for example when 4 of 5 rows are answered.
        binding.fabSend.setOnClickListener { view ->
            if (NetworkUtils.isOnline(context)) {
                Timber.i("controlList size: ${itemAdapter.controlList.size}")
                Timber.i("controlEntityList size[${itemAdapter.controlEntities.size}]: ${itemAdapter.controlEntities}")
                if (itemAdapter.controlList.size == itemAdapter.controlEntities.size) {

                    // The list follows the order of the adapter's entity values;
                    // createApiControlData takes the request header from element 0.
                    val controlEntityList: ArrayList<ControlEntity> =
                        ArrayList(itemAdapter.controlEntities.values.toList())
                    // The progress dialog starts the network post once it is shown, while the
                    // database insert is started here right after.
                    showProgressDialog(controlEntityList)
                    controlListViewModel.dbInsertControls(controlEntityList)
                } else {
                    Snackbar.make(view, R.string.control_item_not_all_checked, Snackbar.LENGTH_LONG)
                        .show()
                }
            } else {
                Snackbar.make(
                    view,
                    R.string.network_wifi_or_mobile_data_enable,
                    Snackbar.LENGTH_LONG,
                ).show()

            }
        }
    }

    /**
     * Inicializácia Controls zoznamu.
     *
     * Zoznam je vytvorený z argumentu "controls".
     */
    private fun initControlList(bundle: Bundle?) {

        // A missing flag reads as false and is handed to the adapter, which decides per row what
        // the NOK controls offer.
        controlsPhotoEnabled = bundle!!.getBoolean(KEY_CONTROLS_PHOTO_ENABLED)
        controlsNoteEnabled = bundle.getBoolean(KEY_CONTROLS_NOTE_ENABLED)
        Timber.i("controlsPhotoEnabled: $controlsPhotoEnabled, controlsNoteEnabled: $controlsNoteEnabled")

        // The arguments must contain this list; the !! below throws otherwise. Its size is shown
        // in the counter text.
        val controlList = bundle.getParcelableArrayList<ControlItem>(KEY_CONTROLS)
        Timber.i("controls: $controlList")

        binding.controlsCount.text =
            String.format(getString(R.string.control_count), controlList!!.size)

        binding.controlRecyclerView.layoutManager = LinearLayoutManager(context)
        // The row-click lambda only logs; answers arrive through the listener set below.
        itemAdapter =
            ControlItemAdapter(controlsPhotoEnabled, controlsNoteEnabled, controlList) { position, item ->
                Timber.i("Click row - position: $position, item: $item")
            }

        binding.controlRecyclerView.adapter = itemAdapter
        // Each handler records the answer type and position before acting, because every later
        // callback and updateControlTags read them from the fields.
        itemAdapter.setOnItemClickListener(object : ControlItemAdapter.OnItemClickListener {

            override fun onControlOkRadioButtonClick(position: Int, item: ControlItem) {
                Timber.i("OK - Position: $position, data: $item")
                controlCheckedId = ControlType.OK
                tempAdapterClickPosition = position
                // An OK answer needs no photo or note, so its entity is stored at once.
                updateControlTags(ControlType.OK, position)
            }

            override fun onControlNokPhotoRadioButtonClick(
                position: Int,
                item: ControlItem,
            ) {
                Timber.i("NOK Photo- Position: $position, data: $item")
                controlCheckedId = ControlType.NOK
                tempAdapterClickPosition = position
                // A NOK photo answer stores nothing yet; the entity is built only after a picture
                // is taken and the photo-note dialog returns.
                showCamera(ControlType.NOK, position, item)
            }

            override fun onControlNokImageViewClick(position: Int, item: ControlItem) {
                Timber.i("NOK - EditPhoto-Camera - Position: $position, data: $item")

                // The cast throws if the tapped row has no entity yet, so this path expects a row
                // that has already been answered.
                val controlEntity = itemAdapter.controlEntities[position] as ControlEntity
                showControlNokPhotoPreviewDialog(
                    position,
                    item,
                    controlEntity
                )
            }

            override fun onControlNokNoteViewClick(
                position: Int, item: ControlItem
            ) {
                Timber.i("NOK Note - Position: $position, data: $item")
                controlCheckedId = ControlType.NOK
                tempAdapterClickPosition = position

                // The note dialog's result decides whether the row keeps its NOK answer.
                showControlNokNoteDialog(
                    ControlType.NOK,
                    position,
                    item,
                )
            }

        })
    }

    private fun showControlNokPhotoPreviewDialog(
        position: Int,
        item: ControlItem,
        controlEntity: ControlEntity,
    ) {
        // Shown through the activity's fragment manager; no result listener is registered for this
        // dialog.
        val preview = ControlListNokPhotoPreviewDialog(
            userNumber,
            controlNumber,
            position,
            item,
            controlEntity
        )
        preview.show(requireActivity().supportFragmentManager, TAG_DIALOG_CONTROLS)
    }

    private fun showControlNokNoteDialog(
        controlCheckedId: ControlType,
        position: Int,
        item: ControlItem,
    ) {
        // Read before the dialog opens and captured by the listener below. It is null for a row
        // that has not been answered yet, which leaves the photo fields null as well.
        val controlEntity = itemAdapter.controlEntities[position]
        parentFragmentManager.setFragmentResultListener(REQUEST_CODE_DG_NOTE, this) { _, bundle ->
            val type = bundle.getSerializable("controlType") as ControlType
            val position = bundle.getInt("position")
            val note = bundle.getString("note")

            Timber.i("result $REQUEST_CODE_DG_NOTE, position: $position, note: $note")
            // The row keeps its own photo, not the one last captured for another row.
            tempImageFile = controlEntity?.photoPath?.let { File(it) }
            tempImageUri = controlEntity?.photoUri?.let { Uri.parse(it) }
            seriesPhotoId = controlEntity?.seriesPhotoId
            seriesPhotoCreated = controlEntity?.seriesPhotoCreated
            // A null note from the dialog removes the row's NOK answer and entity instead of
            // storing one.
            if (note != null) updateControlTags(type, position, note)
            else uncheckRedBtnForNoPhotoTakenOrNoneNote()
        }

        val doPhoto = ControlListNokNoteDialog(
            userNumber,
            controlNumber,
            controlCheckedId,
            position,
            item,
            controlEntity,
        )
        doPhoto.show(parentFragmentManager, TAG_DIALOG_CONTROLS)

        showKeyboard(requireContext())
    }

    private fun showProgressDialog(controlEntityList: ArrayList<ControlEntity>) {
        if (NetworkUtils.isOnline(context)) {

            // A new non-cancelable spinner is created per send. Every completion branch of the
            // data and photo posts dismisses this same field.
            progressDialog = ProgressDialog(context)
            progressDialog.setMessage(getString(R.string.data_sending_in_progress_titile))
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog.isIndeterminate = true
            progressDialog.setCancelable(false)

            progressDialog.apply {
                // The post starts only once the dialog is on screen, so the spinner is visible for
                // the whole request.
                setOnShowListener {

                    Timber.d("ShowProgressDialog - setOnShowListener")
                    postControlData(controlEntityList)
                }
            }
            progressDialog.show()
        } else {
            showSnackBar(R.string.network_error_offline_state, R.color.md_red_A400)
        }
    }

    /**
     * The header fields come from the first entity, so the list must not be empty. All entities
     * from one screen carry the same objectId, userNumber and controlNumber. Each entity becomes
     * one ApiData, with a one-element photo list when it has a photoPath and null otherwise. For
     * example, 3 entities with one photo give 3 ApiData, one of them with a single ApiPhoto.
     */
    private fun createApiControlData(controlEntityList: ArrayList<ControlEntity>): ApiRequest {

        val apiRequestData = ApiRequest(
            controlEntityList[0].objectId!!,
            controlEntityList[0].userNumber!!,
            controlEntityList[0].trolleyNumber!!,
        )
        val controlList: ArrayList<ApiData> = arrayListOf()
        for (control in controlEntityList) {
            // An entity with a photo path must also have a photo id, a name and a creation time,
            // or the !! throws.
            val photoList: ArrayList<ApiPhoto>? = control.photoPath?.let {
                arrayListOf(
                    ApiPhoto(
                        control.seriesPhotoId!!,
                        control.photoName!!,
                        control.seriesPhotoCreated!!,
                    )
                )
            }

            controlList.add(
                ApiData(
                    control.controlKey!!,
                    control.problem!!,
                    control.note,
                    control.seriesId!!,
                    photoList
                )
            )
        }

        apiRequestData.controls = controlList

        Timber.w("Ready POST - apiRequestData: $apiRequestData")

        return apiRequestData
    }

    private fun postControlData(controlEntityList: ArrayList<ControlEntity>) {
        /**
         * Vytvorenie OBJECT, POST Request
         */
        val data: ApiRequest = createApiControlData(controlEntityList)

        // Observed with the view's lifecycle, so updates stop once the view is destroyed. Only
        // SUCCESS and ERROR are final; their status name is written to the database for every
        // entity in this seriesId.
        controlListViewModel.postControlData(data)
            .observe(viewLifecycleOwner) { apiResource ->
                apiResource?.let {
                    Timber.d("postControlData - resource: %s", apiResource)

                    if (apiResource.status == Status.SUCCESS || apiResource.status == Status.ERROR) {
                        val httpStatus = apiResource.status.name
                        controlListViewModel
                            .dbUpdateControlsHttpStatusData(httpStatus, seriesId)
                    }

                    when (apiResource.status) {
                        Status.SUCCESS -> {
                            Timber.d("SUCCESS")

                            // Only entities with a photo path go on to the photo upload, and the
                            // spinner stays open while it runs. With no photos the flow finishes
                            // here.
                            val controlEntityListFilterPhotos =
                                controlEntityList.filter {
                                    it.photoPath != null
                                }
                            Timber.w("controlEntityListFilterPhotos[${controlEntityListFilterPhotos.size}]: $controlEntityListFilterPhotos")
                            if (controlEntityListFilterPhotos.isNotEmpty()) {
                                postControlImage(controlEntityListFilterPhotos)
                            } else {
                                progressDialog.dismiss()
                                showToast(R.string.data_sending_success_progress_titile)
                                requireActivity().onBackPressed()
                            }
                        }

                        // On failure no photos are sent; the screen closes after the message.
                        Status.ERROR -> {
                            Timber.e("ERROR: %s", apiResource)
                            showToast(R.string.data_sending_unsuccess_progress_titile)
                            showSnackBar(
                                "${apiResource.status} - ${apiResource.data?.error?.message}",
                                R.color.md_red_500
                            )
                            progressDialog.dismiss()
                            requireActivity().onBackPressed()
                        }

                        Status.LOADING -> {
                            Timber.d("LOADING waiting for Controls response")
                        }
                    }
                }
            }
    }

    private fun postControlImage(
        controlEntityList: List<ControlEntity>,
    ) {
        /**
         * Vytvorenie OBJECT, POST Request
         */
        // postCount counts final responses, success or error, across all photo uploads; for 3
        // photos the flow finishes on the third final response when it is a success.
        var postCount = 0
        // Each photo is sent in its own request and observed separately. All observers share
        // postCount through the closure, and entities without a photo path are skipped.
        for (controlEntity in controlEntityList) {
            if (controlEntity.photoPath != null) {
                Timber.i("LOOP - Uploading ONE Photo Request: $controlEntity")
                // The seriesId and seriesPhotoId tie the upload to the control sent earlier. The
                // file at photoPath is read and sent as a Base64 string.
                val data: ApiRequest = ApiRequest(
                    controlEntity.objectId!!,
                    controlEntity.userNumber!!,
                    controlEntity.trolleyNumber!!,
                    controlEntity.seriesId,
                    controlEntity.seriesPhotoId,
                    controlEntity.photoName,
                    ImageUtils.fileToBase64String(controlEntity.photoPath)
                )

                /**
                 * Odoslanie fotiek na server.
                 */
                controlListViewModel.postControlPhoto(data)
                    .observe(viewLifecycleOwner) { resource ->
                        resource?.let {

                            if (resource.status == Status.SUCCESS || resource.status == Status.ERROR) {
                                postCount++

                                val httpStatus = resource.status.name
                                // The status is stored per photo, keyed by seriesId plus
                                // seriesPhotoId, so both must be non-null.
                                controlListViewModel
                                    .dbUpdateControlHttpStatusPhoto(
                                        httpStatus,
                                        controlEntity.seriesId!!,
                                        controlEntity.seriesPhotoId!!
                                    )
                            }

                            Timber.i("postControlData[$postCount] - resource: $resource")
                            Timber.i("postCount: $postCount VS controlEntityList-size: ${controlEntityList.size}")
                            Timber.i("seriesId: ${controlEntity.seriesId} - seriesPhotoId: ${controlEntity.seriesPhotoId}")

                            when (resource.status) {
                                Status.SUCCESS -> {
                                    Timber.d("SUCCESS[$postCount]: entity: $controlEntity")

                                    // The list holds only photo entities, so its size equals the
                                    // number of requests sent. The screen closes on the success
                                    // that brings postCount to that size.
                                    if (postCount == controlEntityList.size) {
                                        showToast(R.string.photo_sending_success_progress_titile)
                                        progressDialog.dismiss()
                                        requireActivity().onBackPressed()
                                    }
                                }

                                // The first failed upload closes the dialog and the screen;
                                // responses still arriving after that find no active observer once
                                // the view is gone.
                                Status.ERROR -> {
                                    Timber.e("ERROR[$postCount] - entity: $controlEntity error: %s", resource)
                                    showToast(R.string.photo_sending_unsuccess_progress_titile)
                                    showSnackBar(
                                        "${resource.status} - ${resource.data}",
                                        R.color.md_red_500
                                    )
                                    progressDialog.dismiss()
                                    requireActivity().onBackPressed()
                                }

                                Status.LOADING -> {
                                    Timber.d("LOADING waiting for Controls response")
                                }
                            }
                        }
                    }
            }
        }
    }

    /**
     * The entity type and row come from controlCheckedId and tempAdapterClickPosition; the
     * controlType and position arguments appear only in the log lines.
     */
    private fun updateControlTags(controlType: ControlType, position: Int?, note: String? = null) {
        Timber.w("updateControlTags, controlType: $controlType, position: $position, note: $note")
        Timber.i("updateControlTags, controlCheckedId: $controlCheckedId, tempAdapterClickPosition: $tempAdapterClickPosition")
        val item = itemAdapter.getControl(tempAdapterClickPosition)

        // The item's first key and value identify the control; an item with one entry key1 to
        // value1 gives controlKey "key1" and controlValue "value1". An empty item throws on index
        // 0.
        val controlKey: String = ArrayList(item.keys)[0].toString()
        val controlValue: String = ArrayList(item.values)[0].toString()
        Timber.i("item: $item, controlKey: $controlKey - controlValue: $controlValue")

        var controlEntity: ControlEntity? = null
        when (controlCheckedId) {
            ControlType.OK -> {
                // An OK entity carries the series id and time but no photo id, note or photo data.
                controlEntity = ControlEntity(
                    seriesId,
                    null,
                    seriesCreated,
                    null,
                    objectId,
                    userNumber,
                    controlNumber,
                    controlKey,
                    controlValue,
                    false,
                    null,
                    1,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                )
                Timber.i("OK Control - ControlEntity: $controlEntity")
            }
            ControlType.NOK -> {
                // A NOK entity takes its photo columns from the temp fields, so they must belong
                // to this row: the camera path sets them, and the note path reloads them from the
                // row's stored entity. The size and dimensions are filled only when a photo
                // exists; dimensions read as width x height, for example "1920x1080".
                controlEntity = ControlEntity(
                    seriesId,
                    seriesPhotoId,
                    seriesCreated,
                    seriesPhotoCreated,
                    objectId,
                    userNumber,
                    controlNumber,
                    controlKey,
                    controlValue,
                    true,
                    note,
                    if (tempImageUri != null) 1 else null,
                    tempImageFile?.name,
                    tempImageUri?.toString(),
                    tempImageFile?.absolutePath,
                    if (tempImageUri != null)  ImageUtils.getPhotosSize(requireContext(), tempImageUri) else null,
                    tempImageFile?.let { "${ImageUtils.getWidth(it)}x${ImageUtils.getHeight(it)}" },
                    null,
                    null,
                )
                Timber.i("NOK Control - ControlEntity: $controlEntity")

            }
            // With no click recorded, controlEntity stays null and the !! below throws.
            null -> {}
        }

        Timber.w("updateControlTags, controlCheckedId: $controlCheckedId, position: $tempAdapterClickPosition -> entity: $controlEntity")
        // The entity is stored at the clicked row, and the counter colour is then recomputed from
        // the new entity count.
        itemAdapter.addControlEntity(
            tempAdapterClickPosition!!,
            controlEntity!!,
        )

        checkControlsCountColor()
    }

    private fun checkControlsCountColor() {
        // Green and bold when every row has an entity, for example 5 of 5; otherwise black and
        // regular.
        if (itemAdapter.controlList.size == itemAdapter.controlEntities.size) {
            binding.controlsCount.setTextColor(ContextCompat.getColor(context!!, R.color.md_green_500))
            binding.controlsCount.typeface = Typeface.DEFAULT_BOLD
        } else {
            binding.controlsCount.setTextColor(ContextCompat.getColor(context!!, R.color.md_black_1000))
            binding.controlsCount.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Create an image file
     */
    private fun createImageFile(): File {

        /**
         * Vytvorenie ID fotografie, na vybranie z DB k jednému [seriesPhotoId].
         */
        seriesPhotoId =
            UUID.randomUUID().toString()
        // Each new file gets a fresh photo id and time, so no two captures share a seriesPhotoId.
        // The name embeds that id and the current millis, and createTempFile adds its own unique
        // part. If the external pictures directory is unavailable, createTempFile falls back to
        // the default temporary directory.
        seriesPhotoCreated = DateFormatConstant.DATE_TIME_DMYHHMSS.format(Date())

        val storageDir: File? =
            context?.getExternalFilesDir(
                Environment.DIRECTORY_PICTURES
            )
        return File.createTempFile(
            "img_control_${seriesPhotoId}_${System.currentTimeMillis()}",
            ".jpg",
            storageDir
        )
    }

    /**
     * True only if every required permission is granted; an empty permission array would also give
     * true.
     */
    private fun allPermissionsGranted() = CameraXControlActivity.REQUIRED_PERMISSIONS.all {
        Timber.i("Perms: $it = ${ContextCompat.checkSelfPermission(
            requireContext(),
            it
        )}")
        ContextCompat.checkSelfPermission(
            requireContext(),
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Vyvolanie kamery pre kliknutý item.
     */
    private fun showCamera(controlType: ControlType, position: Int, it: ControlItem) {

        // The row must be laid out on screen, or the !! throws. Its image view is kept for the
        // camera result.
        val viewHolder = binding
            .controlRecyclerView
            .findViewHolderForAdapterPosition(position)
        val itemPhotoImageView: AppCompatImageView =
            viewHolder!!.itemView.findViewById<AppCompatImageView>(R.id.control_photo_image_view)
        tempImageView = itemPhotoImageView

        // Without permissions the request is launched instead, and its callback replays the NOK
        // click once they are granted.
        if (allPermissionsGranted()) {
            showCameraActivity(controlType, position, it)
        } else {
            activityResultLauncher.launch(CameraXControlActivity.REQUIRED_PERMISSIONS)
        }
    }

    private fun showCameraActivity(controlType: ControlType, position: Int, it: ControlItem) {
        Timber.i("Native Camera - Click Position: position, ControlItem: $it")

        val applicationContext = requireActivity().applicationContext

        tempImageFile = createImageFile()
        Timber.i("Photo : $tempImageFile")
        Timber.i("Photo name: ${tempImageFile?.name}")
        Timber.i("Photo totalSpace: ${tempImageFile?.totalSpace}")
        Timber.i("Photo absolutePath: ${tempImageFile?.absolutePath}")
        // The authority must match a FileProvider declared for the app; the camera app writes the
        // picture through this content URI.
        val photoURI = FileProvider.getUriForFile(
            applicationContext,
            "sk.bralaren.ccsi.control.provider",
            tempImageFile!!
        )

        // Stored before launch because the camera callback receives only a success flag and reads
        // the URI and file from the fields.
        tempImageUri = photoURI

        // Native Camera Implementation
        cameraLauncher.launch(photoURI)
    }

    /**
     * Handles the CameraXControlActivity result. It expects a position extra and a uri_photo
     * extra, turns the URI into a file path and file URI, and creates a new photo id. It updates
     * only the temp fields; no entity is stored here.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            Timber.i("result.resultCode: ${result.resultCode}")
            Timber.i("result.data: ${result.data}")
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data
                val extras: Bundle? = data?.extras
                Timber.i("return intent: ${data?.extras}")
                // Null when the result carries no extras; the reset below then throws on the !!
                // for the position.
                tempAdapterClickPosition = extras?.getInt("position")
                if (data!!.hasExtra("uri_photo")) {
                    val photoUri = data.getParcelableExtra<Uri>("uri_photo")
                    val realPath = ImageUtils.getRealPathFromURI(requireContext(), photoUri!!)
                    val fileFromPath = File(realPath)
                    tempImageFile = fileFromPath
                    tempImageUri = Uri.fromFile(tempImageFile)
                    Timber.i("position: $tempAdapterClickPosition -> tempImageUri: $tempImageUri, file: ${tempImageFile!!.absolutePath}")
                    seriesPhotoId =
                        UUID.randomUUID().toString()
                    seriesPhotoCreated = DateFormatConstant.DATE_TIME_DMYHHMSS.format(Date())
                } else {
                    uncheckRedBtnForNoPhotoTakenOrNoneNote()
                }
            } else {
                Timber.i("result.resultCode: ${result.resultCode}")
            }
        }

    /**
     * Alternativa k [cameraLauncher].
     */
    private fun showCameraXActivity(position: Int, it: ControlItem) {
        Timber.i("CameraX - Click Position: position, ControlItem: $it")
        // The position travels through the activity and comes back in the result extras.
        val cameraXIntent = Intent(context, CameraXControlActivity::class.java).apply {
            putExtra("position", position)
        }
        startForResult.launch(cameraXIntent)
    }

    /**
     * Uncheck RadioBtnNok.
     */
    private fun uncheckRedBtnForNoPhotoTakenOrNoneNote() {
        // Needs a recorded position. When the row is off screen, the view holder is null, the view
        // updates are skipped, and only the entity is removed.
        val viewHolder = binding
            .controlRecyclerView
            .findViewHolderForAdapterPosition(tempAdapterClickPosition!!)
        val itemView: View? = viewHolder?.itemView
        val radioGroup: RadioGroup? =
            itemView?.findViewById(R.id.control_radio_group)
        val nokRadioButton: RadioButton? = itemView?.findViewById(R.id.control_nok_radio_btn)
        nokRadioButton?.isChecked = false
        radioGroup?.clearCheck()

        val itemPhotoImageView: AppCompatImageView? =
            itemView?.findViewById<AppCompatImageView>(R.id.control_photo_image_view)
        itemPhotoImageView?.setImageResource(R.drawable.ic_photo_grey)

        // Removing the entity makes the row count as unanswered, which blocks sending until it is
        // answered again.
        itemAdapter.removeControlEntity(tempAdapterClickPosition!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any access to binding after this point throws, since the getter uses !!.
        _binding = null
    }

    companion object {
        /**
         * These result keys must match the ones the note and photo-note dialogs use when they set
         * their results; the tag is shared by all dialogs shown here.
         */
        const val REQUEST_CODE_DG_NOTE = "REQUEST_CODE_DG_NOTE"
        const val REQUEST_CODE_DG_PHOTO_NOTE = "REQUEST_CODE_DG_PHOTO_NOTE"
        const val TAG_DIALOG_CONTROLS = "TAG_DIALOG_CONTROLS"
    }
}
