package app.attachment

import android.content.res.TypedArray
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.ConcatAdapter
import app.ui.tint.getAppString
import attachments.Attachment2
import com.ixlevio.common.base.ActivityResultModel as Event
import viewmodel.SingleLiveEvent

/**
 * Attachment ViewModel
 * Manages the attachment state and business logic
 */
class AttachmentViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    // UI Events
    val countEvents by lazy { SingleLiveEvent<Int?>() }
    val toastEvents by lazy { SingleLiveEvent<Event>() }
    val navigationEvents by lazy { SingleLiveEvent<Event>() }
    val dialogEvents by lazy { SingleLiveEvent<Event>() }
    val errorEvents by lazy { SingleLiveEvent<Event>() }

    // State Variables
    var hintText: String? = null
    var maxFileCount: Int? = 0
    var viewTitle: String? = ""
    var openSource: Int? = 0
    var multiSelection: Boolean? = false
    var croppable: Boolean? = false
    private var previewCallback: ((Uri, Attachment2, Int) -> Unit)? = null

    // Adapters
    private val captionAdapter by lazy {
        // viewTitle is read when this adapter is first built, so restoreFromState must run before
        // first access.
        CaptionAdapter(viewTitle) {
            // Caption tap emits openSource so the view can start the matching picker.
            countEvents.value = openSource
        }
    }

    val attachmentAdapter by lazy {
        // Restores attachments saved by saveAttachments, or starts empty.
        val attachments = loadAttachments()
        // previewCallback and maxFileCount are captured once here; later changes do not reach this
        // adapter.
        AttachmentAdapter(attachments, previewCallback, maxFileCount, {
            // The caption row shows only while more files may be added.
            captionAdapter.setShown(it)
        })
    }

    val concatAdapter: ConcatAdapter by lazy {
        // Caption row comes first, then the attachment thumbnails.
        ConcatAdapter(captionAdapter, attachmentAdapter)
    }

    /**
     * Sets the display limit for attachments
     * @param limit Maximum number of attachments shown
     */
    fun setFileLimit(limit: Int) {
        // Rebinds because a lower limit changes the item count.
        attachmentAdapter.limit = limit
        attachmentAdapter.notifyDataSetChanged()
    }

    /**
     * Gets all attachments
     * @return List of attachments
     */
    fun getAttachments() = attachmentAdapter.attachmentList

    /**
     * Loads saved attachments from SavedStateHandle
     * @return ArrayList of attachments
     */
    private fun loadAttachments(): ArrayList<Attachment2> =
        savedState.get<ArrayList<Attachment2>>("attachments") ?: arrayListOf()

    /**
     * Checks if current attachment count has not reached the max file count
     * @return true if more files can be added
     */
    fun isBelowLimit() =
        attachmentAdapter.attachments.count() != maxFileCount

    /**
     * Saves current attachments to SavedStateHandle
     */
    fun saveAttachments() {
        // Stores the live list object, so later edits are visible in this entry too.
        savedState["attachments"] = attachmentAdapter.attachments
    }

    /**
     * Saves attributes passed from the view
     * @param attributes TypedArray containing custom attributes
     */
    fun readAttributes(attributes: TypedArray?) {
        // Indexes are positions in the styleable array; only present values overwrite saved state,
        // so defaults survive recreation.
        attributes?.run {
            if (hasValue(0)) apply {
                // Resource id 0 is passed when the value is not a resource reference.
                savedState["view_title"] = this@AttachmentViewModel.getAppString(getResourceId(0, 0))
            }
            if (hasValue(4)) apply {
                savedState["max_file_count"] = getInt(4, 0)
            }
            if (hasValue(5)) apply {
                savedState["open_source"] = getInt(5, 0)
            }
            if (hasValue(2)) apply {
                savedState["multi_selection"] = getBoolean(2, false)
            }
            if (hasValue(1)) apply {
                savedState["croppable_image"] = getBoolean(1, false)
            }
        }
    }

    /**
     * Restores attributes from SavedStateHandle
     */
    fun restoreFromState() {
        // Keys never written by readAttributes restore as null, replacing the field defaults.
        viewTitle = savedState["view_title"]
        maxFileCount = savedState["max_file_count"]
        openSource = savedState["open_source"]
        multiSelection = savedState["multi_selection"]
        croppable = savedState["croppable_image"]
    }

    /**
     * Adds a single attachment to the adapter
     * @param uri Uri of the attachment
     * @param fileName Name of the file (optional)
     */
    fun addAttachment(uri: Uri, fileName: String?) {
        // The uri is kept as a string so the attachment can be stored in saved state.
        val attachment = Attachment2(uri = uri.toString(), name = fileName)
        attachmentAdapter.addAttachment(attachment)
    }
}
