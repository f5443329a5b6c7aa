/*
 * Hosts an attachment picker that shows picked images and PDFs in a three-column grid and keeps
 * the selection state in AttachmentViewModel. Configuration comes from XML attributes captured in
 * onInflate and copied into the view model in onCreate. When no attributes were captured, it comes
 * from state the view model saved in onSaveInstanceState. A chosen source arrives on countEvents
 * and is routed to the hosting GalleryCameraActivity together with the fragment tag, and the
 * activity posts results back into the four LiveData streams exposed at the end, each filtered by
 * request code. Image results may pass through a uCrop step before being added, while PDFs are
 * added directly.
 */
package com.ixlevio.common.widget.imageSelector

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import attachments.Attachment
import app.binding.FileSelectorBinding
import com.ixlevio.R
import com.ixlevio.common.base.ActivityResultModel
import com.ixlevio.common.base.BaseFragment
import com.ixlevio.common.base.GalleryCameraActivity
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback
import app.ui.tint.cropOptions
import app.attachment.AttachmentViewModel
import app.attachment.PickerSource
import app.helpers.FileUtils
import app.helpers.ToastUtils

/**
 * Implements UCropFragmentCallback so that an embedded crop fragment can report back through
 * onCropFinish, which shares handleCropOutput with the activity-based crop path.
 */
class FileSelectorFragment : BaseFragment(), UCropFragmentCallback {

    private val viewModel by viewModels<AttachmentViewModel>()
    private lateinit var fileSelectorBinding: FileSelectorBinding
    /**
     * Thrown from onCreate when the fragment has no tag, because the tag is what identifies this
     * selector when pickers are opened.
     */
    private val missingTagMessage =
        "android:tag missing .Fragment must contain tag. Use android:tag with uniques tag name from " +
            "string/image_frag_tags_strings where fragment is defined in XML"
    /**
     * Set only in onInflate, so it stays null for a fragment that was not inflated before
     * onCreate. readStyleAttributes recycles it after copying values, and a null value there
     * selects restoreFromState instead.
     */
    private var styleAttributes: TypedArray? = null

    override fun setViewId(): Int = R.layout.fragment_file_selector

    override fun setupComponents() {
    }

    companion object {}

    override fun getScreenName(): String {
        return "Image_Selector_Fragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag is kept as hintText and passed to every picker call in handleOpeningSource; a
        // fragment without a tag fails here before any UI is built.
        viewModel.hintText = tag ?: throw Exception(missingTagMessage)
        // Must run before readStyleAttributes, which recycles the same TypedArray.
        viewModel.readAttributes(styleAttributes)
        readStyleAttributes()
    }

    override fun loadingProgress(loading: Boolean) {  }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here and read by setupRecyclerView from onViewCreated, so the lateinit is
        // always set before use.
        fileSelectorBinding = FileSelectorBinding.inflate(inflater, container, false)
        return fileSelectorBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupRecyclerView()
    }

    private fun handleCropOutput(data: Intent) {
        // getOutput reads the output URI placed in the intent by createCropIntent, and a null
        // result adds nothing. The MIME type is looked up from the cropped file itself.
        val resultUri = UCrop.getOutput(data)
        if (resultUri != null) {
            viewModel.addAttachment(
                resultUri, requireActivity().contentResolver.getType(resultUri)
            )
        }
    }

    private fun handleImageUri(uri: Uri) {
        // croppable is nullable, and null counts as not croppable, so the image is added
        // uncropped.
        if (viewModel.croppable == true) {
            launchCropper(uri)
        } else {
            viewModel.addAttachment(uri, requireActivity().contentResolver.getType(uri))
        }
    }

    private fun launchCropper(uri: Uri) {
        // The crop launcher belongs to the host activity; for any other host this cast fails with
        // ClassCastException.
        val activity = requireActivity() as GalleryCameraActivity
        val options = requireActivity().cropOptions()
        val intent = createCropIntent(uri, options)
        activity.getCropLauncherRef().launch(intent)
    }

    private fun setupRecyclerView() {
        val recyclerView = fileSelectorBinding.attachmentsList
        // The adapter is owned by the view model, so a recreated view reattaches the same adapter
        // and its items.
        val gridLayoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = viewModel.concatAdapter
    }

    private fun observeViewModel() {

        // Each stream is observed only if it has no active observer (countEvents: no observer at
        // all), so recreating the view does not register duplicate handlers.
        if (!viewModel.toastEvents.hasActiveObservers()) viewModel.toastEvents.observe(
            viewLifecycleOwner
        ) { handleCameraResult(it) }

        if (!viewModel.navigationEvents.hasActiveObservers()) viewModel.navigationEvents.observe(
            viewLifecycleOwner
        ) { handleGalleryResult(it) }

        if (!viewModel.dialogEvents.hasActiveObservers()) viewModel.dialogEvents.observe(
            viewLifecycleOwner
        ) { handlePickerResult(it) }

        if (!viewModel.errorEvents.hasActiveObservers()) viewModel.errorEvents.observe(
            viewLifecycleOwner
        ) { handleCropResult(it) }

        if (!viewModel.countEvents.hasObservers()) {

            viewModel.countEvents.observe(this) { handleOpeningSource(it) }
        }
    }

    private fun handlePickerResult(result: ActivityResultModel) {
        // Only request code 1000 is handled. The MIME type picks the path: application/pdf
        // contains "pdf" and is added as is, image/jpeg contains "image" and may be cropped, and
        // any other or unknown type is dropped.
        if (result.requestCode == 1000) {
            val intent = result.data ?: return
            val data = intent.data ?: return
            val mime = requireActivity().contentResolver.getType(data)
            if (mime?.contains("pdf") == true) {
                viewModel.addAttachment(data, mime)
            } else if (mime?.contains("image") == true) {
                handleImageUri(data)
            }
        }
    }

    private fun handleCropResult(result: ActivityResultModel) {
        // A result without data is ignored; otherwise the crop output URI is read from it.
        handleCropOutput(result.data ?: return)
    }

    private fun handleOpeningSource(openingSource: Int?) {

        // The limit is checked before the source is looked at. A full selector therefore only
        // shows the toast, formatted with the current count (for example 5 attachments puts 5 in
        // the message), and no picker opens.
        if (viewModel.isBelowLimit().not()) {
            val msg = String.format(
                getString(R.string.image_selection_limit_error),
                viewModel.getAttachments().size
            )
            ToastUtils.postShortToast(msg)
            return
        }
        // Each null value or non-GalleryCameraActivity host below returns silently.
        val resId = openingSource ?: return
        val tag = viewModel.hintText ?: return
        val activity = requireActivity()
        if (activity !is GalleryCameraActivity) return
        // The manager this selector sits in, where the activity finds it again by tag for the result.
        val fm: FragmentManager = parentFragmentManager

        // openingSource is compared with PickerSource ordinals, so reordering that enum changes
        // which action a given number triggers. A value matching no case does nothing.
        when (resId) {
            PickerSource.GALERYONLY.ordinal -> {

                activity.openGalleryWithPermission(
                    fm, viewModel.multiSelection ?: false, tag
                )
            }

            PickerSource.CAMERAONLY.ordinal -> {
                activity.checkCameraPermissionAndOpen(fm, tag)
            }

            PickerSource.CAMERAGALLERY.ordinal -> {
                // Both combined sources open the same dialog, and the ordinal passed with it tells
                // the dialog which pair of options to offer.
                activity.showImagePickerDialog(fm, tag, PickerSource.CAMERAGALLERY.ordinal)
            }

            PickerSource.CAMERAFILE.ordinal -> {
                activity.showImagePickerDialog(fm, tag, PickerSource.CAMERAFILE.ordinal)
            }
        }
    }

    private fun handleCameraResult(result: ActivityResultModel) {
        // Only request code 10 is taken as a camera result. The image then follows the same
        // crop-or-add path as gallery images.
        if (result.requestCode != 10) return
        val intent = result.data ?: return
        val data = intent.data ?: return
        handleImageUri(data)
    }

    private fun handleGalleryResult(result: ActivityResultModel) {
        // Only request code 9000 is taken as a gallery result; as with the camera, the image may
        // be cropped before it is added.
        if (result.requestCode != 9000) return
        val intent = result.data ?: return
        val data = intent.data ?: return
        handleImageUri(data)
    }

    private fun readStyleAttributes() {
        // Copied to a local so the smart cast to non-null holds for the whole block.
        val attributes = styleAttributes
        if (attributes != null) {
            // Each attribute is applied only when it is present in XML, so view model values stay
            // for the rest. titleText holds a string resource id that is resolved here.
            if (attributes.hasValue(R.styleable.FileSelectorAttr_titleText)) {
                viewModel.viewTitle = (
                    getString(
                        attributes.getResourceId(
                            R.styleable.FileSelectorAttr_titleText, 0
                        )
                    )
                )
            }

            if (attributes.hasValue(R.styleable.FileSelectorAttr_maxFileCount)) {
                viewModel.maxFileCount = (
                    attributes.getInt(
                        R.styleable.FileSelectorAttr_maxFileCount, 0
                    )
                )
            }

            if (attributes.hasValue(R.styleable.FileSelectorAttr_openSource)) {
                viewModel.openSource = (
                    attributes.getInt(
                        R.styleable.FileSelectorAttr_openSource, 0
                    )
                )
            }

            if (attributes.hasValue(R.styleable.FileSelectorAttr_multiSelection)) {
                viewModel.multiSelection = (
                    attributes.getBoolean(
                        R.styleable.FileSelectorAttr_multiSelection, false
                    )
                )
            }

            if (attributes.hasValue(R.styleable.FileSelectorAttr_croppableImage)) {
                viewModel.croppable = (
                    attributes.getBoolean(
                        R.styleable.FileSelectorAttr_croppableImage, false
                    )
                )
            }

            // Recycled once all values are read, which is why onInflate suppresses the Recycle
            // lint warning.
            attributes.recycle()

        } else {
            // No TypedArray means onInflate did not run for this instance before onCreate, so the
            // view model's saved state is used instead.
            viewModel.restoreFromState()
        }

    }

    private fun createCropIntent(uri: Uri, options: UCrop.Options): Intent {
        // The intent is created with the host activity class, and setClass below retargets it to
        // UCropActivity. The crop settings come from the cropOptions bundle, to which the input
        // and output URIs are added.
        val intent = Intent(context, requireActivity().javaClass)
        val bundle = options.optionBundle
        bundle.putParcelable(UCrop.EXTRA_INPUT_URI, uri)
        bundle.putParcelable(
            UCrop.EXTRA_OUTPUT_URI, FileUtils.createPhotoCacheUri(requireContext())
        )
        intent.putExtras(bundle)
        intent.setClass(requireContext(), UCropActivity::class.java)
        return intent
    }

    @SuppressLint("Recycle")
    override fun onInflate(
        context: Context, attrs: AttributeSet, savedInstanceState: Bundle?
    ) {
        super.onInflate(context, attrs, savedInstanceState)
        styleAttributes = context.obtainStyledAttributes(attrs, R.styleable.FileSelectorAttr)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the attachments along with the fragment state; restoreFromState in
        // readStyleAttributes is the matching restore call.
        viewModel.saveAttachments()
    }

    override fun onCropFinish(result: UCropFragment.UCropResult?) {
        if (result == null) return
        // RESULT_OK adds the crop output and RESULT_ERROR shows the error text. Any other code,
        // such as a cancellation, is ignored.
        when (result.mResultCode) {
            Activity.RESULT_OK -> handleCropOutput(result.mResultData)
            UCrop.RESULT_ERROR -> ToastUtils.postShortToast(
                UCrop.getError(
                    result.mResultData
                ).toString()
            )
        }
    }

    fun setSelectionLimit(limit: Int) {
        viewModel.setFileLimit(limit)
    }

    fun setMultipleSelection(multiple: Boolean) {
        viewModel.multiSelection = multiple
    }

    /**
     * This is the same check handleOpeningSource uses before opening a picker.
     */
    fun canSelectMore(): Boolean {
        return viewModel.isBelowLimit()
    }

    /** Whether attachments may be added and removed; KYC locks them until the server rejects one. */
    fun setAttachmentEnabled(enabled: Boolean) {
        viewModel.attachmentAdapter.addAllowed = enabled
    }

    fun isAttachmentEnabled(): Boolean = viewModel.attachmentAdapter.addAllowed

    /** Shows the row that adds an attachment, as enabling does. */
    fun addAttchmentLayout() {
        viewModel.attachmentAdapter.addAllowed = true
    }

    fun getAttachments(): List<Attachment> {
        return viewModel.getAttachments()
    }

    fun clearAttachments() {
        viewModel.attachmentAdapter.clearAttachments()
    }

    fun setAttachments(list: List<Attachment>) {
        viewModel.attachmentAdapter.addAllAttachments(list)
    }

    fun setAttachmentAddedListener(attachmentAddedListener: (Attachment) -> Unit) {
        viewModel.attachmentAdapter.addListener = attachmentAddedListener
    }

    fun setAttachmentRemovedListener(attachmentRemovedListener: (Attachment) -> Unit) {
        viewModel.attachmentAdapter.removeListener = attachmentRemovedListener
    }

    fun setItemClickListener(listener: ((Uri, Attachment, Int) -> Unit)?) {
        viewModel.attachmentAdapter.previewListener = listener
    }

    fun removeAttachment(position: Int) {
        viewModel.attachmentAdapter.removeAt(position)
    }

    /**
     * The four getters expose the streams observed in observeViewModel, so the host can post
     * results into them. Each name matches its handler; for example, errorEvents feeds
     * handleCropResult and toastEvents feeds handleCameraResult.
     */
    fun getCropResultLiveData(): MutableLiveData<ActivityResultModel> {
        return viewModel.errorEvents
    }

    fun getCameraResultLiveData(): MutableLiveData<ActivityResultModel> {
        return viewModel.toastEvents
    }

    fun getPickerResultLiveData(): MutableLiveData<ActivityResultModel> {
        return viewModel.dialogEvents
    }

    fun getGalleryResultLiveData(): MutableLiveData<ActivityResultModel> {
        return viewModel.navigationEvents
    }
}
