/*
 * Holds the settings and event streams for an attachments view and keeps them across recreation
 * through a SavedStateHandle. Layout attributes are written into the saved state first, and
 * restoreState then copies them into the fields, so the two must run in that order. The attachment
 * list lives in a lazily built AttachmentListAdapter seeded from the saved "attachments" entry,
 * and saveAttachments writes it back.
 */
package attachments

import android.content.res.TypedArray
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixlevio.R
import app.ui.tint.getAppString
import com.ixlevio.common.base.ActivityResultModel as BaseAttachmentEvent
import viewmodel.SingleLiveEvent

internal class AttachmentsViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    /**
     * Each event stream is created only on first access.
     */
    val fileCountState: SingleLiveEvent<Int> by lazy {
        SingleLiveEvent()
    }

    val cropResults: SingleLiveEvent<BaseAttachmentEvent> by lazy {
        SingleLiveEvent()
    }

    val pickerResults: SingleLiveEvent<BaseAttachmentEvent> by lazy {
        SingleLiveEvent()
    }

    val galleryResults: SingleLiveEvent<BaseAttachmentEvent> by lazy {
        SingleLiveEvent()
    }

    val documentResults: SingleLiveEvent<BaseAttachmentEvent> by lazy {
        SingleLiveEvent()
    }

    val toggleState: SingleLiveEvent<Boolean> by lazy {
        SingleLiveEvent()
    }

    /**
     * These defaults hold only until restoreState, which sets every one from the saved state, so a
     * key never written becomes null.
     */
    private var viewTitle: String? = ""
    private var maxFileCount: Int? = 0
    private var openSource: Int? = 0
    private var multiSelection: Boolean? = false
    private var croppableImage: Boolean? = false

    private var attachmentCallback: ((Uri?, Attachment?, Int?) -> Unit)? = null
    private var uploadTag: String? = null
    /**
     * isLoading and uploadTag are not put in the saved state, so they start over in a new view
     * model.
     */
    private var isLoading = false

    fun getUploadTag(): String? = uploadTag

    fun getMaxFileCount(): Int? = maxFileCount

    fun getOpenSource(): Int? = openSource

    fun getAttachments(): List<Attachment> {
        return attachmentRepository.attachmentList
    }

    /**
     * Returns the list stored by saveAttachments, or an empty list when nothing was saved.
     */
    private fun readAttachments(): ArrayList<Attachment> {
        return savedState.get<ArrayList<Attachment>>("attachments") ?: arrayListOf()
    }

    fun getMultiSelection(): Boolean? = multiSelection

    // False only when the attachment count equals the maximum
    fun hasCountChanged(): Boolean =
        maxFileCount?.let { attachmentRepository.attachments.size != it } ?: true

    fun getCroppableImage(): Boolean? = croppableImage

    fun isLoading(): Boolean = isLoading

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    fun setViewTitle(value: String?) {
        viewTitle = value
    }

    fun setMaxFileCount(value: Int?) {
        maxFileCount = value
    }

    fun setOpenSource(value: Int?) {
        openSource = value
    }

    fun setMultiSelection(value: Boolean?) {
        multiSelection = value
    }

    fun setCroppableImage(value: Boolean?) {
        croppableImage = value
    }

    /**
     * Writes only the keys whose attribute is present, and writes them into the saved state, not
     * the fields; a null array does nothing.
     */
    fun loadFromAttributes(
        array: TypedArray?,
    ) {
        array?.let {

            if (it.hasValue(R.styleable.attachmentsView_den_titleText)) {
                // The title is stored as the resolved string rather than as the resource id.
                savedState.set("view_title", getAppString(it.getResourceId(R.styleable.attachmentsView_den_titleText, 0)))
            }

            if (it.hasValue(R.styleable.attachmentsView_den_maxFileCount)) {
                savedState.set("max_file_count", it.getInt(R.styleable.attachmentsView_den_maxFileCount, 0))
            }

            if (it.hasValue(R.styleable.attachmentsView_den_openSource)) {
                savedState.set("open_source", it.getInt(R.styleable.attachmentsView_den_openSource, 0))

            }

            if (it.hasValue(R.styleable.attachmentsView_den_multiSelection)) {
                savedState.set("multi_selection", it.getBoolean(R.styleable.attachmentsView_den_multiSelection, false))
            }

            if (it.hasValue(R.styleable.attachmentsView_den_croppableImage)) {
                savedState.set("croppable_image", it.getBoolean(R.styleable.attachmentsView_den_croppableImage, false))
            }
        }
    }

    fun restoreState() {
        viewTitle = savedState["view_title"]
        maxFileCount = savedState["max_file_count"]
        openSource = savedState["open_source"]
        multiSelection = savedState["multi_selection"]
        croppableImage = savedState["croppable_image"]
    }

    fun saveAttachments() {
        savedState.set("attachments", attachmentRepository.attachments)
    }

    /**
     * Size and type are left null; the timestamp is the current time in milliseconds.
     */
    fun addAttachment(uri: Uri, name: String?, path: String?) {
        attachmentRepository.addAttachment(Attachment(uri.toString(), name, path = path, timestamp = System.currentTimeMillis()))
    }

    fun setUploadTag(value: String?) {
        uploadTag = value
    }

    /**
     * Built on first access with the callback and the maximum count as they are at that moment;
     * later setMaxFileCount calls do not reach the adapter. The adapter's toggle callback is
     * forwarded to toggleState.
     */
    val attachmentRepository: AttachmentListAdapter by lazy {
        AttachmentListAdapter(readAttachments(), attachmentCallback, getMaxFileCount()) { toggleState.value = it }
    }
}
