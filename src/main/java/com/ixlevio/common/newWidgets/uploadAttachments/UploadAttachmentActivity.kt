/*
 * Hosts attachment picking, opening, uploading and downloading for an upload fragment. Four
 * activity-result launchers are registered at construction and handed to BaseFilePickerActivity
 * through the getter overrides. Each OK result is wrapped in an ActivityResultModel with a fixed
 * request code and posted to a LiveData field of the UploadAttachmentFragment found under
 * activeFragmentTag in currentFragmentManager. getOrAttachFragment must set that manager before
 * results arrive, and openAttachmentPicker clears it. Storage permission is checked before
 * opening, uploading or downloading, and is requested when missing.
 */
package com.ixlevio.common.newWidgets.uploadAttachments

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import attachments.Attachment
import attachments.AttachmentUtils
import com.ixlevio.common.base.ActivityResultModel
import com.ixlevio.common.base.BaseFilePickerActivity
import com.ixlevio.documents.models.Document
import com.ixlevio.taltazo.FileDownloader
import app.deeplink.ActivityNavigator
import downloads.DocumentDownloader
import app.helpers.InstallPermissionHelper

open class UploadAttachmentActivity : BaseFilePickerActivity() {

    /**
     * Built on the first download with the activity as context, and then shared by every later
     * download.
     */
    private val taltazoHelper: FileDownloader by lazy {
        FileDownloader(this)
    }

    /**
     * Launchers whose results are delivered to the UploadAttachmentFragment
     * through its LiveData fields.
     */
    private val galleryLauncher2: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleGalleryResult(result) }

    /**
     * These launchers are registered as property initialisers, so registration happens during
     * construction, before the activity starts, as registerForActivityResult requires.
     */
    private val documentPickerLauncher2: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleDocumentResult(result) }

    private val cameraLauncher2: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleCameraResult(result) }

    private val cropLauncher2: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> handleCropResult(result) }

    /**
     * Launchers handed to BaseFilePickerActivity
     */
    override fun getCameraLauncherRef(): ActivityResultLauncher<Intent> = cameraLauncher2
    /**
     * The base class starts its intents through these launchers, so every result comes back to the
     * private handlers in this class.
     */
    override fun getGalleryLauncherRef(): ActivityResultLauncher<Intent> = galleryLauncher2
    override fun getCropLauncherRef(): ActivityResultLauncher<Intent> = cropLauncher2
    override fun getDocumentLauncher(): ActivityResultLauncher<Intent> = documentPickerLauncher2

    /**
     * Sets the current fragment manager and returns the UploadAttachmentFragment
     * found under the given tag, if any.
     *
     * @param fragmentManager The FragmentManager to use
     * @param fragmentTag The tag to find the fragment with
     * @return The UploadAttachmentFragment instance, or null
     */
    fun getOrAttachFragment(fragmentManager: FragmentManager, fragmentTag: String): UploadAttachmentFragment? {
        // Every result handler looks the fragment up through this manager, so it must be set
        // before a picker result returns.
        currentFragmentManager = fragmentManager

        // Nothing is attached here: a tag with no fragment, or a fragment of another type, yields
        // null.
        return findUploadFragment(fragmentTag)
    }

    /**
     * Find the UploadAttachmentFragment in current fragment manager.
     */
    private fun findUploadFragment(tag: String?): UploadAttachmentFragment? {
        // A null manager and a failed safe cast both give null, and the handlers that post results
        // then do nothing.
        return currentFragmentManager?.findFragmentByTag(tag) as? UploadAttachmentFragment
    }

    /**
     * Handles the attachment once the storage permission is granted, requesting it otherwise
     */
    fun uploadAttachment(attachment: Attachment?) {
        // Below API 23 the selection proceeds without a check. From 23 up, a missing permission
        // issues a request with code 1002, and the attachment is not handled in this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (InstallPermissionHelper.hasPermission(this)) {
                handleAttachmentSelection(attachment)
            } else {
                InstallPermissionHelper.requestPermission(this, 1002)
            }
        } else {
            handleAttachmentSelection(attachment)
        }
    }

    /**
     * Download attachment
     */
    fun downloadAttachment(attachment: Attachment?) {
        // There is no API-level branch here. Without permission, a request with code 1003 is made
        // and nothing downloads.
        if (InstallPermissionHelper.hasPermission(this)) {
            val fileName = AttachmentUtils.getFileName(attachment?.uri, attachment?.size)
            // A name that isPdf accepts downloads as PDF_DOC_TYPE and any other name as
            // IMG_DOC_TYPE. A null attachment or uri downloads nothing.
            if (AttachmentUtils.isPdf(attachment?.name)) {
                attachment?.uri?.let {
                    taltazoHelper.startDownload(
                        it,
                        PDF_DOC_TYPE,
                        fileName,
                        "event_download_pdf_view"
                    )
                }
            } else {
                attachment?.uri?.let {
                    taltazoHelper.startDownload(
                        it,
                        IMG_DOC_TYPE,
                        fileName,
                        "event_download_corousel_image"
                    )
                }
            }
        } else {
            InstallPermissionHelper.requestPermission(this, 1003)
        }
    }

    private fun handleAttachmentSelection(attachment: Attachment?) {

            // PDF names go to AttachmentUtils.shareDocument with the attachment type. Other
            // attachments are downloaded from their uri string.
            if (AttachmentUtils.isPdf(attachment?.name)) {
                AttachmentUtils.shareDocument(this, attachment?.type)
            } else {
                uploadFromUri(attachment?.uri)
            }

    }

    private fun uploadFromUri(uri: String?) {
        if (uri != null) {
            // A new Document is passed to DocumentDownloader with the single parsed uri. A null
            // uri skips the download.
            val document = Document()
            DocumentDownloader(this, document, listOf(Uri.parse(uri))).start()
        }
    }

    /**
     * Opens the attachments when the storage permission is granted; otherwise waits
     * for the permission result before opening them.
     */
    override fun uploadAttachments(
        attachments: ArrayList<Attachment>,
        isEditable: Boolean,
        position: Int
    ) {
        val isPermissionGranted = InstallPermissionHelper.hasPermission(this)
        if (isPermissionGranted) {
            ActivityNavigator.openDocumentAttachment(attachments, position, isEditable, this)
        } else {
            // A permission LiveData is requested on every call made while the permission is
            // missing.
            val permissionLiveData: LiveData<Boolean> = requestStoragePermission()
            // The earlier call's observer is dropped, so a grant opens the attachments asked for
            // last, once.
            permissionLiveData.removeObservers(this)
            // If another lifecycle owner still observes this LiveData, no observer is added, and
            // this call opens nothing when the permission result arrives.
            if (!permissionLiveData.hasObservers()) {
                permissionLiveData.observe(this, Observer {
                    deliverAttachments(attachments, position, isEditable, it)
                })
            }
        }
    }

    private fun deliverAttachments(
        attachments: ArrayList<Attachment>,
        position: Int,
        isEditable: Boolean,
        isConfirmed: Boolean
    ) {
        ActivityNavigator.openDocumentAttachment(attachments, position, isEditable, this)
    }

    // region Private result handlers
    // Each result goes to the fragment's live data whose observer handles its request code.

    private fun handleGalleryResult(result: ActivityResult) {
        // Cancelled or failed picks are dropped. An OK gallery result is tagged 1000 and posted to
        // captureResultLiveData.
        if (result.resultCode == Activity.RESULT_OK) {
            val activityResultData = ActivityResultModel(
                1000,
                result.resultCode,
                result.data
            )
            findUploadFragment(activeFragmentTag)?.captureResultLiveData?.value = activityResultData
        }
    }

    private fun handleCameraResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val activityResultData = ActivityResultModel(
                10,
                result.resultCode,
                result.data
            )
            // The fragment receives a new Intent whose data is the stored cameraImageUri instead
            // of result.data. With no stored uri, nothing is posted even on RESULT_OK.
            val intent = Intent()
            if (cameraImageUri != null) {
                intent.data = Uri.parse(cameraImageUri)
                activityResultData.data = intent
                findUploadFragment(activeFragmentTag)?.imageResultLiveData?.value = activityResultData
            }
        }
    }

    private fun handleCropResult(result: ActivityResult) {
        // This handler alone also requires non-null data before it posts code 69 to
        // removalLiveData.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val activityResultData = ActivityResultModel(
                69,
                result.resultCode,
                result.data
            )
            findUploadFragment(activeFragmentTag)?.removalLiveData?.value = activityResultData
        }
    }

    private fun handleDocumentResult(result: ActivityResult) {
        // Document picks are tagged 9000 and go to cropResultLiveData, whose observer acts on that
        // code.
        if (result.resultCode == Activity.RESULT_OK) {
            val activityResultData = ActivityResultModel(
                9000,
                result.resultCode,
                result.data
            )
            findUploadFragment(activeFragmentTag)?.cropResultLiveData?.value = activityResultData
        }
    }

    // endregion

    companion object {
        /**
         * Type keys passed to startDownload to tell PDF downloads from image downloads.
         */
        private const val PDF_DOC_TYPE = "type_doc_pdf"
        private const val IMG_DOC_TYPE = "type_doc_image"
    }

    /**
     * Clears the current fragment manager.
     */
    fun openAttachmentPicker() {
        // After this, result handlers find no fragment and drop results until getOrAttachFragment
        // sets a manager again.
        currentFragmentManager = null
    }
}
