/*
 * Pages template documents for one entity into a list headed by an add-document row, and turns
 * taps into one-shot events. The paging base calls makeServerRequestForPage, which queries the
 * repository with the entity and search filters, stores the returned page size and publishes the
 * page through templatesEvents. Row taps surface through actionEvents or flaggedEvents for the
 * screen to observe.
 */
package app.documents.forms

import androidx.recyclerview.widget.ConcatAdapter
import app.callbacks.SubscriptionEditListener
import app.di2.AppComponent
import app.documents.ui.AddDocumentAdapter
import app.documents.ui.TemplateDocumentAdapter
import app.documents2.DocumentsRepository
import com.ixlevio.common.base.BaseListViewModel
import com.ixlevio.common.base.BasePaginatedListAdapter
import com.ixlevio.documents.models.TemplateDocument
import javax.inject.Inject
import viewmodel.SingleLiveEvent

class TemplateDocumentListViewModel : BaseListViewModel<TemplateDocument>() {

    @Inject
    lateinit var documentRepository: DocumentsRepository

    init {
        AppComponent.getInstance().getComponent().injectTemplateDocumentListViewModel(this)
    }

    /**
     * Search query
     */
    var searchQuery: String? = null

    /**
     * Entity filters passed to every template fetch; set them before paging starts, since each
     * request reads their current values.
     */
    var entityName: String? = null
    var entityId: String? = null


    // Single Live event for templates
    val templatesEvents: SingleLiveEvent<List<TemplateDocument>> = SingleLiveEvent()
    override fun getPageSize(): Int = 50

    override fun getDataSource(): BasePaginatedListAdapter<TemplateDocument> = templateDocumentAdapter

    /**
     * The scroll listener reads this as its loading flag, so it is true, and paging stops, once the
     * last page the server returned was short.
     */
    override fun hasMorePages(): Boolean = totalCount < getPageSize()

    override fun makeServerRequestForPage(startPosition: Int, pageSize: Int, isFirstPage: Boolean) {
        documentRepository.fetchTemplateDocuments(entityName, entityId, searchQuery, startPosition, pageSize) {
            // On a null result nothing is recorded or published.
            if (it != null) {
                setTotalCount(it.size)
                templatesEvents.value = it
            }
        }
    }

    /** The size of the last page that the server reported. */
    private var totalCount = 0

    /**
     * Example: a page of 20 items gives totalCount 20, which is below 50, so hasMorePages returns
     * true; a full page of 50 makes it false.
     */
    fun setTotalCount(count: Int) {
        totalCount = count
    }

    /**
     * Carries an action name with an optional document id: create_document with null from the add
     * row, show_document with the row's id.
     */
    val actionEvents: SingleLiveEvent<Pair<String, Int?>> = SingleLiveEvent()
    val flaggedEvents: SingleLiveEvent<Pair<Boolean?, Int?>> = SingleLiveEvent()

    private val createAdapter: AddDocumentAdapter by lazy {
        AddDocumentAdapter {
            actionEvents.value = Pair("create_document", null)
        }
    }

    val templateDocumentAdapter: TemplateDocumentAdapter by lazy {
        TemplateDocumentAdapter(
            object : SubscriptionEditListener {
                override fun onSubscriptionSaved(
                    subscriptionId: String?,
                    name: String?,
                    startTime: Long?,
                    endTime: Long?,
                    enabled: Boolean?,
                ) {
                }

                override fun onSubscriptionAlertChanged(
                    documentId: Int?,
                    fromReminder: Boolean?,
                    flagged: Boolean?,
                ) {
                    // Reminder-driven alert changes report the flag state; any other change,
                    // including a null fromReminder, asks to show the document.
                    if (fromReminder == true) {
                        flaggedEvents.value = Pair(flagged, documentId)
                    } else {
                        actionEvents.value = Pair("show_document", documentId)
                    }

                }
            },
        )
    }

    /**
     * The add row comes first; getDataSource returns only the template adapter, so paging never
     * sees the add row.
     */
    val concatAdapter: ConcatAdapter by lazy { ConcatAdapter(createAdapter, templateDocumentAdapter) }
}
