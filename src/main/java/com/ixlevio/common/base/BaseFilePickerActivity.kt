/*
 * Lets subclasses pick images and documents from the camera, the gallery or a document picker, and
 * receive crop results. Each picker is gated by a camera or storage permission: when the
 * permission is missing, the action waits as a LiveData observer until onRequestPermissionsResult
 * reports a grant. Each open call first stores the target fragment tag and FragmentManager. The
 * result callbacks later use them to find the FileSelectorFragment and post an ActivityResultModel
 * into its matching LiveData. The tag and the camera output URI survive recreation through the
 * saved instance state.
 */
package com.ixlevio.common.base

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import attachments.Attachment2
import attachments.AttachmentEvent
import com.ixlevio.common.widget.imageSelector.FileSelectorFragment
import app.documents2.DocumentErrorEvent
import app.documents2.DocumentRefreshEvent
import app.deeplink.ActivityNavigator
import app.valmebex.FilePickerDialog
import app.valmebex.FilePickerOption
import app.helpers.FileUtils
import app.helpers.InstallPermissionHelper
import org.greenrobot.eventbus.EventBus

abstract class BaseFilePickerActivity : BaseActivity() {

    /**
     * Permission callbacks reach callers through these LiveData; each observer is added once (a
     * storage request's replaces the activity's earlier one, so a grant runs the action asked for
     * last) and then fires on every later grant for the same code.
     */
    private val cameraPermissionResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val storagePermissionResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    private val attachmentActionResult: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    /**
     * Replaced by whichever manager the open and find methods receive; result callbacks search
     * only this manager, so a fragment living in another manager is not found.
     */
    var currentFragmentManager: FragmentManager? = supportFragmentManager
    /**
     * Holds the FileProvider content URI of the file the camera is asked to write into;
     * onCameraResult hands it back as the result's data.
     */
    var cameraImageUri: String? = null
        private set
    /**
     * Read by every result callback; reading it before any open call or restore sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activeFragmentTag: String

    /**
     * Launchers are created as field initializers, because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    private val documentPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onDocumentResult(it)
        }

    private val galleryLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onGalleryResult(it)
        }

    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onCameraResult(it)
        }

    private val cropLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        onCropResult(it)
    }

    /**
     * Posts only on RESULT_OK and only when a camera URI is known; the posted data is a fresh
     * Intent carrying that URI, under request code 10.
     */
    private fun onCameraResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val filePickerResult = ActivityResultModel(
                requestCode = 10,
                resultCode = activityResult.resultCode,
                data = activityResult.data
            )
            val backData = Intent()
            val imageUri = cameraImageUri
            // Restored from the bundle if the activity was recreated while the camera was open.
            if (imageUri != null) {
                backData.data = Uri.parse(imageUri)
                filePickerResult.data = backData
                findFileSelectorFragmentByTag(activeFragmentTag)?.getCameraResultLiveData()?.value =
                    filePickerResult
            }
        }
    }

    /**
     * Forwards a successful document pick under request code 1000; cancelled picks post nothing.
     */
    private fun onDocumentResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            findFileSelectorFragmentByTag(activeFragmentTag)?.getPickerResultLiveData()?.value =
                ActivityResultModel(
                    requestCode = 1000,
                    resultCode = activityResult.resultCode, data = activityResult.data
                )
        }
    }

    /**
     * Forwards a successful gallery pick under request code 9000; cancelled picks post nothing.
     */
    private fun onGalleryResult(activityResult: ActivityResult) {
        if (activityResult.resultCode == Activity.RESULT_OK) {
            findFileSelectorFragmentByTag(activeFragmentTag)?.getGalleryResultLiveData()?.value =
                ActivityResultModel(
                    requestCode = 9000,
                    resultCode = activityResult.resultCode, data = activityResult.data
                )
        }
    }

    /**
     * The model is built for any result, but it reaches the fragment only when the result is OK
     * and carries data, under request code 69.
     */
    private fun onCropResult(activityResult: ActivityResult?) {
        activityResult?.let {
            val result = ActivityResultModel(
                requestCode = 69,
                resultCode = it.resultCode, data = it.data
            )
            if (it.resultCode == Activity.RESULT_OK && activityResult.data != null) {
                findFileSelectorFragmentByTag(activeFragmentTag)?.getCropResultLiveData()?.value = result
            }
        }
    }

    /**
     * Open so subclasses can supply other launchers; the open helpers launch only through these
     * getters.
     */
    open fun getCameraLauncherRef(): ActivityResultLauncher<Intent> = cameraLauncher
    open fun getDocumentLauncher(): ActivityResultLauncher<Intent> = documentPickerLauncher
    open fun getGalleryLauncherRef(): ActivityResultLauncher<Intent> = galleryLauncher
    open fun getCropLauncherRef(): ActivityResultLauncher<Intent> = cropLauncher

    /**
     * Besides looking up the fragment, it makes this manager the one later result callbacks
     * search. It returns null when no fragment has the tag or when that fragment is not a
     * FileSelectorFragment.
     */
    fun findFileSelectorFragment(
        fragmentManager: FragmentManager, fragmentTag: String
    ): FileSelectorFragment? {
        currentFragmentManager = fragmentManager
        return fragmentManager?.findFragmentByTag(fragmentTag) as? FileSelectorFragment
    }

    /**
     * Returns null when no manager is stored, when no fragment has the tag, or when that fragment
     * has another type.
     */
    fun findFileSelectorFragmentByTag(fragmentTag: String): FileSelectorFragment? {
        return currentFragmentManager?.findFragmentByTag(fragmentTag) as? FileSelectorFragment
    }

    /**
     * Unlike the picker methods, this does not touch the stored tag or manager, because the
     * attachment screen is opened through navigation, not through a fragment's LiveData.
     */
    open fun uploadAttachments(
        attachments: ArrayList<Attachment2>, allowedAll: Boolean,
        attachmentType: Int
    ) {
        // Without storage permission, upload waits for the storage grant; a second call before the
        // grant replaces the first call's attachments.
        if (InstallPermissionHelper.isStorageGranted(this@BaseFilePickerActivity)) {
            ActivityNavigator.openDocumentAttachment(attachments, attachmentType, allowedAll, this@BaseFilePickerActivity)
        } else {
            requestStoragePermission().apply {
                removeObservers(this@BaseFilePickerActivity)
                if (!this.hasObservers())
                    this.observe(this@BaseFilePickerActivity, { _ ->
                        ActivityNavigator.openDocumentAttachment(attachments, attachmentType, allowedAll,
                            this@BaseFilePickerActivity)
                    })
            }
        }
    }

    /**
     * The stored tag and manager are what openCamera's eventual result uses. Any camera observer
     * already present is kept, which is enough because openCamera reads no arguments.
     */
    fun checkCameraPermissionAndOpen(fragmentManager: FragmentManager, fragmentTag: String) {
        activeFragmentTag = fragmentTag
        currentFragmentManager = fragmentManager
        if (InstallPermissionHelper.isCameraGranted(this@BaseFilePickerActivity)) {
            openCamera()
        } else {
            requestCameraPermission().apply {
                if (!this.hasObservers())
                    this.observe(this@BaseFilePickerActivity, { _ -> openCamera() })
            }
        }
    }

    /**
     * When FileUtils cannot create the file, nothing is launched and no error reaches the caller.
     * The authority passed to FileProvider must match a provider declared by the app, or
     * getUriForFile throws.
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imageFile = FileUtils.createImageFile(context = this@BaseFilePickerActivity)
        if (imageFile != null) {
            val cameraUri = FileProvider.getUriForFile(
                this@BaseFilePickerActivity,
                "com.ixlevio.provider", imageFile
            )
            cameraImageUri = cameraUri.toString()
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            getCameraLauncherRef().launch(intent)
        }
    }

    /**
     * The intent's final action is ACTION_GET_CONTENT; the wildcard type is narrowed to PDFs and
     * images by EXTRA_MIME_TYPES.
     */
    private fun openDocumentPicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("application/pdf", "image/*"))
        intent.action = Intent.ACTION_GET_CONTENT
        getDocumentLauncher().launch(intent)
    }

    /**
     * The read and write grant flags go on the inner pick intent, and the chooser wraps it so the
     * user can choose which gallery app to use.
     */
    private fun openGallery(isMultipleAllowed: Boolean) {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultipleAllowed)
        getGalleryLauncherRef().launch(Intent.createChooser(intent, "Select Picture"))
    }

    /**
     * With a null manager nothing is shown. The camera and file options go through their
     * permission-gated flows with the same tag and manager. The gallery option always allows a
     * single image only, and any other option returns without action.
     */
    fun showImagePickerDialog(
        fragmentManager: FragmentManager?, fragmentTag: String,
        attachmentType: Int
    ) {
        fragmentManager?.let {
            FilePickerDialog.newInstance(attachmentType).apply {
                setSourceSelectedListener a@{ filePickerOption ->
                    run {
                        when (filePickerOption) {
                            FilePickerOption.OPEN_DEFAULT_CAMERA -> {
                                checkCameraPermissionAndOpen(it, fragmentTag)
                            }
                            FilePickerOption.OPEN_DEFAULT_GALLERY -> {
                                openGalleryWithPermission(it, false, fragmentTag)
                            }
                            FilePickerOption.OPEN_DEFAULT_FILE -> {
                                openDocumentWithPermission(fragmentTag, it)
                            }
                            else -> return@a
                        }
                    }
                }
            }.show(it, "Image_Picker_Dialog")
        }

    }

    /**
     * Stores the tag and manager before any launch, because the gallery result may arrive after a
     * permission round trip.
     */
    fun openGalleryWithPermission(
        fragmentManager: FragmentManager, isMultipleAllowed: Boolean,
        fragmentTag: String
    ) {
        activeFragmentTag = fragmentTag
        currentFragmentManager = fragmentManager
        if (InstallPermissionHelper.isStorageGranted(this@BaseFilePickerActivity)) {
            openGallery(isMultipleAllowed)
        } else {
            requestStoragePermission().apply {
                removeObservers(this@BaseFilePickerActivity)
                if (!this.hasObservers())
                    this.observe(this@BaseFilePickerActivity,
                        { _ -> openGallery(isMultipleAllowed) })
            }
        }
    }

    /**
     * Takes the tag before the manager, the reverse order from the gallery variant.
     */
    fun openDocumentWithPermission(fragmentTag: String, fragmentManager: FragmentManager) {
        activeFragmentTag = fragmentTag
        currentFragmentManager = fragmentManager
        if (InstallPermissionHelper.isStorageGranted(this@BaseFilePickerActivity)) {
            openDocumentPicker()
        } else {
            requestStoragePermission().apply {
                removeObservers(this@BaseFilePickerActivity)
                if (!this.hasObservers())
                    this.observe(this@BaseFilePickerActivity,
                        { _ -> openDocumentPicker() })
            }
        }
    }

    /**
     * The request uses code 1000, which onRequestPermissionsResult treats as storage. The same
     * LiveData is returned whether or not a request was made.
     */
    fun requestStoragePermission(): LiveData<Boolean> {
        if (!InstallPermissionHelper.isStorageGranted(this@BaseFilePickerActivity)) {
            InstallPermissionHelper.requestPermission(this@BaseFilePickerActivity, 1000)
        }
        return storagePermissionResult
    }

    /**
     * Always asks again with code 10, even when the permission is already granted; callers check
     * first.
     */
    fun requestCameraPermission(): LiveData<Boolean> {
        ActivityCompat.requestPermissions(this@BaseFilePickerActivity,
            arrayOf(Manifest.permission.CAMERA), 10)
        return cameraPermissionResult
    }

    /**
     * Only a full grant sets a result. On denial no LiveData changes, so pending actions do not
     * run and stay observed until a later grant of the same code.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        InstallPermissionHelper.logPermissions(this, permissions)
        if (InstallPermissionHelper.allGranted(grantResults)) {
            // 10: camera, 1000 / 9000: storage, 1002: share, 1003: download
            when (requestCode) {
                10 -> cameraPermissionResult.setValue(true)
                1000, 9000 -> {
                    EventBus.getDefault().post(DocumentErrorEvent("file_premission_approved"))
                    storagePermissionResult.setValue(true)
                }
                1002 -> {
                    EventBus.getDefault().post(AttachmentEvent("share_attachment"))
                    EventBus.getDefault().post(DocumentRefreshEvent("share_document_file"))
                    attachmentActionResult.setValue(true)
                }
                1003 -> {
                    EventBus.getDefault().post(AttachmentEvent("download_attachment"))
                    EventBus.getDefault().post(DocumentRefreshEvent("download_document_file"))
                    attachmentActionResult.setValue(true)
                }
            }
        }

    }
    override fun initViews() {

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key yields null, and the nullable toString turns it into the text "null"; no
        // fragment with that tag is then found.
        activeFragmentTag = (savedInstanceState.getString("activity_fragment_tag") as String?).toString()
        cameraImageUri = savedInstanceState.getString("camera_image_uri")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving an unset lateinit would throw, so the tag is written only once an open call has
        // set it; the URI is written even when null.
        if (this::activeFragmentTag.isInitialized)
            outState.putString("activity_fragment_tag", activeFragmentTag)
        outState.putString("camera_image_uri", cameraImageUri)
    }

}
