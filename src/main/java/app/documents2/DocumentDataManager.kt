/*
 * Keeps an in-memory document cache as a process-wide singleton built on BaseDataManager.
 * refreshCounts asks the repository for per-category counts, then runDocumentDataCallJob pulls
 * documents page by page on an IO coroutine and hands them to updateAllDocuments, which stores
 * them, posts an event and calls softInit. Single updates and removals change the cached map and
 * post a refresh event on the default EventBus. The suspend getters filter a snapshot of the cache
 * on the Default dispatcher.
 */
package app.documents2

import app.di2.AppComponent
import com.ixlevio.common.manager.BaseDataManager
import com.ixlevio.common.manager.BaseManager
import com.ixlevio.common.manager.InitialisingEvent
import com.ixlevio.valraVex.models.ValraVexListItem
import com.ixlevio.documents.models.Document
import com.ixlevio.documents.models.DocumentCount
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class DocumentDataManager : BaseDataManager<Document>() {

    @Inject
    lateinit var documentsRepository: DocumentsRepository
    /**
     * Holds the page-fetch job; refreshCounts checks it so no second job starts while one is
     * active, and destroyManager cancels it.
     */
    var dataJob: Job? = null
        private set

    val dataList: List<Document>
        get() = getAllData().filterNotNull()

    init {
        // Injection runs in the constructor, so documentsRepository is set before any fetch method
        // can use it.
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun provideDependencies(): List<BaseManager> {
        return emptyList()
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("document_data_manager_initialised", this)
    }

    override fun onInit(): Boolean {
        return true
    }

    /**
     * Clearing instance makes the next getInstance build a fresh manager, and cancelling the job
     * stops the page loop at its next isActive check.
     */
    override fun destroyManager() {
        instance = null
        dataJob?.cancel()
    }

    /**
     * Reads only the cached map through getDocument; no fetch happens here.
     */
    override fun getAndFetch(uniqueId: String): Document? {
        return getDocument(uniqueId)
    }

    fun getDocument(id: String): Document? {
        return getDataObject(id)
    }

    fun updateDocument(document: Document) {
        updateData(document)
        EventBus.getDefault().post(DocumentRefreshEvent("refresh_document_list"))
    }

    /**
     * The entity id is the cache key in string form, so 42 looks up "42"; the default null
     * reminder clears the reminder on the new copy.
     */
    fun updateReminder(entityId: Int, reminder: ValraVexListItem? = null) {
        val document: Document? = getDocument(entityId.toString())
        val newDocument: Document = Document.getNewDocumentToUpdateInDocumentManager(document)
        newDocument.reminder = reminder
        updateDocument(newDocument)
    }

    /**
     * The refresh event is posted even when the id was not in the map.
     */
    fun removeDocument(id: String) {
        if (getMyDataMap().containsKey(id)) {
            getMyDataMap().remove(id)
        }
        EventBus.getDefault().post(DocumentRefreshEvent("refresh_document_list"))
    }

    private fun updateAllDocuments(documentList: Collection<Document>) {
        updateAllData(documentList)
        EventBus.getDefault().post(DocumentRefreshEvent("doc_list_fetched"))
        // softInit runs only after the whole list is stored and the fetched event posted.
        softInit()
    }

    // Fetches all documents in pages of 100 while the job stays active.
    private fun runDocumentDataCallJob(documentCount: DocumentCount) {
        // Total across the five categories, rounded up to whole pages below: 250 gives quotient 2
        // with remainder 50, so 3 pages with windows 0-100, 100-200 and 200-300; exactly 200 gives
        // 2 pages; 0 gives no request at all.
        val count = documentCount.Vehicle + documentCount.Company + documentCount.Driver +
                documentCount.Others + documentCount.User
        val perCallCount = 100
        val quotient = count / perCallCount
        val finalCount = if ((count % perCallCount) == 0) {
            quotient
        } else {
            quotient + 1
        }
        var startIndex = 0
        var endIndex = startIndex + perCallCount
        val documentList: ArrayList<Document> = ArrayList()
        dataJob = CoroutineScope(Dispatchers.IO).launch {
            for (i in 1..finalCount) {
                // A failed page cancels the job, which stops any later pages from being requested
                // here.
                // The launched job's own state: dataJob is only set once launch returns.
                if (isActive) {
                    documentsRepository.fetchDocuments(
                        startIndex,
                        endIndex
                    ) { listOfDocument ->
                        if (listOfDocument != null) {
                            documentList.addAll(listOfDocument)
                        } else {
                            cancel()
                        }
                    }
                    // Both ends of the window advance by one page whatever the callback received.
                    startIndex += perCallCount
                    endIndex += perCallCount
                } else {
                    break
                }
            }
            // Runs once the loop finishes or breaks, so the documents gathered so far are passed
            // on, an empty list when the count is 0.
            updateAllDocuments(documentList)
        }
    }

    fun refreshCounts() {
        // Returns at once while a page job is running, so a call during that job starts no second
        // fetch.
        if (dataJob?.isActive == true) {
            return
        } else {
            documentsRepository.fetchDocumentCount { count ->
                count?.let {
                    runDocumentDataCallJob(count)
                }
            }
        }
    }

    companion object {
        fun getInstance(): DocumentDataManager {
            // The lock is taken only while no instance exists; the inner check stops two waiting
            // threads from each creating one.
            return instance ?: synchronized(DocumentDataManager::class.java) {
                instance ?: DocumentDataManager().also { instance = it }
            }
        }

        fun getCurrentInstance(): DocumentDataManager = getInstance()

        private var instance: DocumentDataManager? = null
    }

    /**
     * Returns a new list, empty when no cached document has this entity id.
     */
    suspend fun getDocumentsFromEntityId(entityId: Int): List<Document> {
        return withContext(Dispatchers.Default) {
            val list: ArrayList<Document> = ArrayList()
            dataList.forEach { document ->
                if (document.entityId == entityId) {
                    list.add(document)
                }
            }
            return@withContext list
        }
    }

    suspend fun getVehicleDocuments(): List<Document> {
        return withContext(Dispatchers.Default) {
            val list: ArrayList<Document> = ArrayList()
            dataList.forEach { document ->
                if (document.entityType == "vehicle") {
                    list.add(document)
                }
            }
            return@withContext list
        }
    }

    suspend fun getDriverDocuments(): List<Document> {
        return withContext(Dispatchers.Default) {
            val list: ArrayList<Document> = ArrayList()
            dataList.forEach { document ->
                if (document.entityType == "driver") {
                    list.add(document)
                }
            }
            return@withContext list
        }
    }

    /**
     * Consigner documents are those whose entity type is "company".
     */
    suspend fun getConsignerDocuments(): List<Document> {
        return withContext(Dispatchers.Default) {
            val list: ArrayList<Document> = ArrayList()
            dataList.forEach { document ->
                if (document.entityType == "company") {
                    list.add(document)
                }
            }
            return@withContext list
        }
    }

    suspend fun getOtherDocuments(): List<Document> {
        return withContext(Dispatchers.Default) {
            val list: ArrayList<Document> = ArrayList()
            dataList.forEach { document ->
                if (document.entityType == "others") {
                    list.add(document)
                }
            }
            return@withContext list
        }
    }

    suspend fun getUserDocuments(): List<Document> {
        return withContext(Dispatchers.Default) {
            val list: ArrayList<Document> = ArrayList()
            dataList.forEach { document ->
                if (document.entityType == "user") {
                    list.add(document)
                }
            }
            return@withContext list
        }
    }
}
