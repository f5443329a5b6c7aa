/*
 * Hosts an attachment picker list: a tap on the upload area puts the configured open source into
 * the view model, and the observer of that value asks the host activity to open the camera, the
 * gallery or a chooser dialog. Results arrive through LiveData in the view model, and each
 * observer filters by request code before turning a content URI into an attachment. Images become
 * attachments directly or pass through a crop step first, while PDFs from the file chooser skip
 * cropping. XML attributes read during inflation configure the view model in onCreate, and the
 * view model's attachment repository is both the RecyclerView adapter and the store of selected
 * items.
 */
package com.ixlevio.common.newWidgets.uploadAttachments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import attachments.Attachment
import attachments.AttachmentPickerMode
import attachments.AttachmentsViewModel
import app.binding.UploadAttachmentBinding
import app.helpers.FileUtils
import app.helpers.ToastUtils
import app.ui.tint.cropOptions
import app.ui.tint.setEnabledWithListener
import extensions.setVisible
import com.ixlevio.R
import com.ixlevio.common.base.ActivityResultModel
import com.ixlevio.common.base.BaseFragment
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.UCropFragment
import com.yalantis.ucrop.UCropFragmentCallback

class UploadAttachmentFragment : BaseFragment(), UCropFragmentCallback {

    /**
     * Thrown from onCreate when the fragment has no tag, since the view model needs one for
     * setUploadTag.
     */
    private val missingTagMessage = "android:tag missing .Fragment must contain tag. Use android:tag with uniques tag name from string/image_frag_tags_strings where fragment is defined in XML"
    /**
     * Scoped to this fragment rather than the activity, so each tagged instance keeps its own
     * attachments and settings.
     */
    private val viewModel by viewModels<AttachmentsViewModel>(ownerProducer = { this })
    /**
     * Set in onInflate, which runs before onCreate, and stays null for a fragment that is not
     * inflated from XML.
     */
    private var styledAttributes: TypedArray? = null
    private var binding: UploadAttachmentBinding? = null
    /**
     * Holds the original display name while an image is being cropped, because the crop output is
     * written to a new cache URI.
     */
    private var pendingFileName: String? = null


    /**
     * The intent first targets the host activity's class, and setClass then redirects it to
     * UCropActivity. The options bundle carries the source URI plus a fresh cache URI for the
     * output.
     */
    private fun createCropIntent(uri: Uri, options: UCrop.Options): Intent {
        val intent = Intent(context, requireActivity()::class.java)
        val optionBundle = options.optionBundle
        optionBundle.putParcelable(UCrop.EXTRA_INPUT_URI, uri)
        optionBundle.putParcelable(
            UCrop.EXTRA_OUTPUT_URI,
            FileUtils.createPhotoCacheUri(requireContext())
        )
        intent.putExtras(optionBundle)
        intent.setClass(requireContext(), UCropActivity::class.java)
        return intent
    }

    /**
     * A result without an output URI is dropped. Otherwise the attachment gets the MIME type of
     * the cropped file and the name saved in pendingFileName.
     */
    private fun handleCropResult(data: Intent) {
        val resultUri = UCrop.getOutput(data)
        resultUri?.let { uri ->
            viewModel.addAttachment(uri, requireActivity().contentResolver.getType(uri), pendingFileName)
        }
    }

    /**
     * With cropping on, the name must be read now, because handleCropResult only sees the new
     * output URI.
     */
    private fun handleSelectedUri(uri: Uri) {
        if (viewModel.getCroppableImage() == true) {
            pendingFileName = getFileName(uri)
            launchCrop(uri)
        } else {
            viewModel.addAttachment(uri, requireActivity().contentResolver.getType(uri), getFileName(uri))
        }
    }

    /**
     * Does nothing unless the host is an UploadAttachmentActivity that supplies a crop launcher.
     */
    private fun launchCrop(uri: Uri) {
        (requireActivity() as? UploadAttachmentActivity)?.getCropLauncherRef()?.launch(
            createCropIntent(uri, requireActivity().cropOptions())
        )
    }


//----------------------------------------------- public methods --------------------------------------------------------------------

    val imageResultLiveData: MutableLiveData<ActivityResultModel>
        get() = viewModel.cropResults
    val captureResultLiveData: MutableLiveData<ActivityResultModel>
        get() = viewModel.galleryResults
    val cropResultLiveData: MutableLiveData<ActivityResultModel>
        get() = viewModel.pickerResults
    val attachments: List<Attachment>
        get() = viewModel.getAttachments()
    val removalLiveData: MutableLiveData<ActivityResultModel>
        get() = viewModel.documentResults

    /**
     * Replaces the adapter contents. With flag true the label reads as optional and its visibility
     * follows isLoading. Otherwise it shows the new attachment count in braces, for example "(3)"
     * after three items.
     */
    fun setAttachments(list: List<Attachment>, flag: Boolean) {
        viewModel.attachmentRepository.replaceAttachments(list)
        binding?.attachmentOptional?.let {
            it.text = if (flag) {
                binding?.attachmentOptional?.setVisible(viewModel.isLoading())
                getString(R.string.braces_str_braces, getString(R.string.optional))
            } else {
                getString(R.string.braces_str_braces, attachments.size.toString())
            }
        }
        setControlsVisible(flag)
    }

    /**
     * The visible flag also sets whether the adapter allows deletion, so hidden controls mean
     * read-only items.
     */
    fun setControlsVisible(visible: Boolean) {
        viewModel.attachmentRepository.deletable = visible
        binding?.uploadLayout?.setVisible(visible)
        binding?.descriptionView?.setVisible(visible)
        binding?.attachmentHeading?.let {
            TextViewCompat.setTextAppearance(
                it,
                if (visible) R.style.BodyRegular16sp2sp else R.style.BodySemiBold16sp2sp
            )
        }
    }

    /**
     * The adapter's callback takes nullable arguments, and the !! unwraps throw if any of them
     * arrive as null.
     */
    fun setOnFileSelectedListener(listener: ((Uri, Attachment, Int) -> Unit)) {
        viewModel.attachmentRepository.onItemClickListener = { uri, attachment, position ->
            listener(uri!!, attachment!!, position!!)
        }
    }

//----------------------------------------------------------------------------------------------------------------

    override fun setViewId(): Int {
        return R.layout.layout_upload_attachment
    }

    @SuppressLint("Recycle")
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        // The TypedArray is recycled in applyStyledAttributes, not here.
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.FileSelectorAttr)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the tag is null, the lambda after the elvis is invoked at once and throws, which
        // stops creation.
        tag?.let {
            viewModel.setUploadTag(it)
        } ?: {
            throw Exception(missingTagMessage)
        }()
        // The raw attributes go to the view model first, and then applyStyledAttributes copies
        // each attribute that is present.
        viewModel.loadFromAttributes(styledAttributes)
        applyStyledAttributes()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveAttachments()
    }

    override fun setupComponents() {
        // no op override
    }

    override fun loadingProgress(show: Boolean) {
        // no op override
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = UploadAttachmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Observers are registered before the add listener is enabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setAddEnabled(true)
        setupRecycler()
        setupOptionalLabel()
    }

    /**
     * Only RESULT_OK and UCrop.RESULT_ERROR are handled, so any other code, such as a cancel, is
     * ignored silently.
     */
    override fun onCropFinish(result: UCropFragment.UCropResult?) {
        if (result == null) return
        when (result.mResultCode) {
            Activity.RESULT_OK -> {
                handleCropResult(result.mResultData)
            }

            UCrop.RESULT_ERROR -> ToastUtils.postShortToast("${UCrop.getError(result.mResultData)}")
        }
    }

    override fun getScreenName(): String {
        return "upload attachment fragment"
    }

    private fun setupRecycler() {
        binding?.attachmentsList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.attachmentsList?.adapter = viewModel.attachmentRepository
    }

    /**
     * The hasObservers guard stops a second registration when the view is recreated while the old
     * observer is still attached.
     */
    private fun observeUploadAllowed() {
        val owner = viewLifecycleOwner
        if (!viewModel.toggleState.hasObservers()) {
            viewModel.toggleState.observe(owner, Observer<Boolean> { allowed ->
                onUploadAllowedChanged(allowed)
            })
        }
    }

    private fun onUploadAllowedChanged(allowed: Boolean) {
        setAddEnabled(allowed)
    }


    // each source is observed only while it has no observer yet
    private fun observeViewModel() {
        observeUploadAllowed()
        val cropOwner = viewLifecycleOwner
        if (!viewModel.cropResults.hasObservers()) {
            viewModel.cropResults.observe(cropOwner, Observer { onCameraResult(it) })
        }
        val pickerOwner = viewLifecycleOwner
        if (!viewModel.pickerResults.hasObservers()) {
            viewModel.pickerResults.observe(pickerOwner, Observer { onGalleryResult(it) })
        }
        val galleryOwner = viewLifecycleOwner
        if (!viewModel.galleryResults.hasObservers()) {
            viewModel.galleryResults.observe(galleryOwner, Observer { onFileChooserResult(it) })
        }
        val documentOwner = viewLifecycleOwner
        if (!viewModel.documentResults.hasObservers()) {
            viewModel.documentResults.observe(documentOwner, Observer { onEditResult(it) })
        }
        if (!viewModel.fileCountState.hasObservers()) {
            viewModel.fileCountState.observe(this, Observer { onSourceSelected(it) })
        }
    }
    private fun onSourceSelected(openingSource: Int?) {
        // When the view model reports no change in count, the limit toast shows the maximum, for
        // example the limit 5, and no picker opens.
        if (!viewModel.hasCountChanged()) {
            val errorMessage = String.format(getString(R.string.image_selection_limit_error), viewModel.getMaxFileCount())
            ToastUtils.postShortToast(errorMessage)
            return
        }

        // The source is compared by AttachmentPickerMode ordinal, so a value outside these four
        // modes opens nothing. Every branch needs an upload tag and a host that is an
        // UploadAttachmentActivity.
        when (openingSource) {
            AttachmentPickerMode.CAMERA_ONLY.ordinal -> {
                viewModel.getUploadTag()?.let { uploadTag ->
                    (requireActivity() as? UploadAttachmentActivity)?.checkCameraPermissionAndOpen(parentFragmentManager, uploadTag)
                }
            }
            AttachmentPickerMode.GALLERY_ONLY.ordinal -> {
                viewModel.getUploadTag()?.let { uploadTag ->
                    (requireActivity() as? UploadAttachmentActivity)?.openGalleryWithPermission(parentFragmentManager, viewModel.getMultiSelection() ?: false, uploadTag)
                }
            }
            // Both combined modes open the same dialog, and the mode is passed on so the dialog
            // can offer the matching choices.
            AttachmentPickerMode.CAMERA_GALLERY.ordinal,
            AttachmentPickerMode.CAMERA_FILE.ordinal -> {
                viewModel.getUploadTag()?.let { uploadTag ->
                    (requireActivity() as? UploadAttachmentActivity)?.showImagePickerDialog(parentFragmentManager, uploadTag, openingSource!!)
                }
            }
        }
    }

    /**
     * Results are accepted only when their request code matches this source's code, and a result
     * without a data URI is ignored.
     */
    private fun onCameraResult(activityResult: ActivityResultModel) {
        (activityResult.takeIf { it.requestCode == 10 })?.let { result ->
            result.data?.data?.let { uri ->
                handleSelectedUri(uri)
            }
        }
    }

    private fun onGalleryResult(activityResult: ActivityResultModel) {
        (activityResult.takeIf { it.requestCode == 9000 })?.let { result ->
            result.data?.data?.let { uri ->
                handleSelectedUri(uri)
            }
        }
    }

    /**
     * The MIME type decides the path: PDF types are added as they are, image types may be cropped,
     * and all other types are dropped.
     */
    private fun onFileChooserResult(activityResult: ActivityResultModel) {
        (activityResult.takeIf { it.requestCode == 1000 })?.let { result ->
            result.data?.data?.let { uri ->
                val mimeType = requireActivity().contentResolver.getType(uri)
                if (mimeType?.contains("pdf") == true)
                    viewModel.addAttachment(uri, mimeType, getFileName(uri))
                else if (mimeType?.contains("image") == true) {
                    handleSelectedUri(uri)
                }
            }
        }
    }

    /**
     * Any result that carries data here is treated as crop output, with no request code check.
     */
    private fun onEditResult(activityResult: ActivityResultModel) {
        activityResult.data?.let { data ->
            handleCropResult(data)
        }
    }



    private fun setupOptionalLabel() {
        binding?.attachmentOptional?.text = getString(R.string.braces_str_braces, getString(R.string.optional))
    }

    private fun applyStyledAttributes() {
        // Only attributes present in XML overwrite view model values. The elvis branch runs only
        // when styledAttributes is null, because recycle returns Unit, and in that case the view
        // model restores its saved state.
        styledAttributes?.run {
            if (hasValue(R.styleable.FileSelectorAttr_titleText)) {
                viewModel.setViewTitle(this@UploadAttachmentFragment.getString(getResourceId(R.styleable.FileSelectorAttr_titleText, 0)))
            }
            if (hasValue(R.styleable.FileSelectorAttr_maxFileCount)) {
                viewModel.setMaxFileCount(getInt(R.styleable.FileSelectorAttr_maxFileCount, 0))
            }
            if (hasValue(R.styleable.FileSelectorAttr_openSource)) {
                viewModel.setOpenSource(getInt(R.styleable.FileSelectorAttr_openSource,0))
            }
            if (hasValue(R.styleable.FileSelectorAttr_multiSelection)) {
                viewModel.setMultiSelection(getBoolean(R.styleable.FileSelectorAttr_multiSelection,false))
            }
            if (hasValue(R.styleable.FileSelectorAttr_croppableImage)) {
                viewModel.setCroppableImage(getBoolean(R.styleable.FileSelectorAttr_croppableImage,false))
            }
            if (hasValue(R.styleable.FileSelectorAttr_isLoading)) {
                viewModel.setLoading(getBoolean(R.styleable.FileSelectorAttr_isLoading, false))
            }
            recycle()
        } ?: viewModel.restoreState()
    }

    private fun setAddEnabled(enabled: Boolean) {
        // Enabling attaches the click handler that starts source selection through onAddClicked.
        if(enabled) binding?.uploadLayout?.setEnabledWithListener(true) { onAddClicked(it) }
        else binding?.uploadLayout?.setEnabledWithListener(true, null)
    }

    /**
     * Setting fileCountState triggers its observer, onSourceSelected, with the configured open
     * source.
     */
    private fun onAddClicked(view: View) {
        viewModel.fileCountState.value = viewModel.getOpenSource()
    }

    /**
     * Returns null when the query yields no cursor. Otherwise it reads the DISPLAY_NAME column
     * from the first row and closes the cursor through use.
     */
    private fun getFileName(uri: Uri): String? {
        val contentResolver: ContentResolver = requireActivity().contentResolver
        return contentResolver.query(uri, null, null, null, null)?.use { cursor ->
            val nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            cursor.moveToFirst()
            cursor.getString(nameIndex)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is detached before the binding is released, so the RecyclerView no longer
        // holds the view model's repository.
        binding?.attachmentsList?.adapter = null
        binding = null
        styledAttributes = null
        pendingFileName = null
        (requireActivity() as? UploadAttachmentActivity)?.openAttachmentPicker()
    }
}
