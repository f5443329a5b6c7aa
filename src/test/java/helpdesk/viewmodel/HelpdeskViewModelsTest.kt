/*
 * Exercises each helpdesk view model directly against one backend session that maps request paths
 * to JSON answers. Most tests call a load method, wait for a LiveData value or an adapter count,
 * then compare one field. Categories travel over the default EventBus as a FleetEventMessage, so
 * this class subscribes itself and onEvent stores the page in categories. stop() unregisters the
 * class and stops the backend after every test. Two tests stop the backend first to see how
 * failures surface.
 */
package helpdesk.viewmodel

import android.widget.FrameLayout
import app.helpdesk.TicketCallbacks
import app.helpdesk.adapters.SupportTicketAdapter
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import app.fleet.events.FleetEventMessage
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.helpdesk.models.IssueCategoryModel
import com.ixlevio.helpdesk.models.SupportTicket
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import com.ixlevio.R

/** The helpdesk screens' view models, injected as the screens get them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HelpdeskViewModelsTest {
    /**
     * The filters array feeds the list's filter tabs and the two data entries feed its rows.
     * Ticket 11 is the one the detail, comment and reopen tests ask about.
     */
    private val backend: BackendStandIn = startSession(
        """{
        "support-tickets": {"success": true, "filters": [{"label": "Open", "value": "open", "count": 2}],
            "data": [{"id": 11, "ticket_number": "T-11", "masked_status": "open"},
                     {"id": 12, "ticket_number": "T-12", "masked_status": "closed"}]},
        "support-issue-ticket-details/11": {"success": true, "data": {"id": 11, "ticket_number": "T-11", "category": "GPS"}},
        "support-tickets/11/comments": {"success": true, "data": [{"id": 1, "body": "Device replaced"}]},
        "support-issue-categories": {"success": true, "data": [{"id": 1, "name": "GPS not updating"}]},
        "search-knowledge-base-articles": {"success": true, "data": {"articles": [{"title": "Reset the device", "url": "u"}]}}
        }"""
    )

    /**
     * Set by onEvent only for the category success message. It stays null until then, which is
     * what theIssueCategoriesFillThePicker waits on.
     */
    private var categories: PaginatedResponseModel<*>? = null

    @Subscribe
    fun onEvent(event: FleetEventMessage) {
        // Other messages on the bus are ignored, and the cast expects the category page to arrive
        // as a PaginatedResponseModel.
        if (event.message == "support_issue_category_received_success") categories = event.getObject() as PaginatedResponseModel<*>
    }

    @After
    fun stop() {
        // Removes this test from the default bus so it receives no events meant for the next test.
        EventBus.getDefault().unregister(this)
        backend.stop()
    }

    /** The ticket list screen: the first page fills its adapter and the filter tabs. */
    @Test
    fun theTicketListShowsTheServersTicketsAndFilters() {
        // Constructing the view model is enough to start the first page's load; no load method is
        // called here.
        val viewModel = SupportTicketListFragmentViewModel()
        val adapter = SupportTicketAdapter(object : TicketCallbacks {
            override fun onTicketSelected(supportTicket: SupportTicket) {}
            override fun formatText(value: String) = value
            override fun onRatingChanged(rating: Float?, ticketId: Int?) {}
        })
        // The adapter is attached after construction, yet the test still expects it to receive
        // both tickets.
        viewModel.ticketAdapter = adapter

        awaitMain { adapter.itemCount == 2 }
        // Rows keep the server's order, T-11 then T-12.
        assertEquals(listOf("T-11", "T-12"), adapter.getItems().map { it.ticketNumber })
        // Only one filter, labelled Open, reaches filterList.
        assertEquals(listOf("Open"), viewModel.filterList.value?.map { it.label })
    }

    /** A ticket row that the list binds again to another ticket reports no rating for the ticket it showed before. */
    @Test
    fun aReboundTicketRowRatesNoOtherTicket() {
        // Collects every rating callback the adapter makes, as rating and ticket id pairs.
        val rated = mutableListOf<Pair<Float?, Int?>>()
        val adapter = SupportTicketAdapter(object : TicketCallbacks {
            override fun onTicketSelected(supportTicket: SupportTicket) {}
            override fun formatText(value: String) = value
            override fun onRatingChanged(rating: Float?, ticketId: Int?) { rated += rating to ticketId }
        })
        // Both tickets are closed with actions allowed; only the second starts with a rating, 4.
        val first = SupportTicket(id = 11, actionAllowed = true, isIssueClosed = true)
        val second = SupportTicket(id = 12, actionAllowed = true, isIssueClosed = true).apply { rating = 4f }
        adapter.addPaginatedItems(listOf(first, second))
        // The row is created outside any RecyclerView, with a plain FrameLayout as its parent.
        val row = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(row, 0)
        // The same holder is bound to ticket 11 and then to ticket 12, which has rating 4. Any
        // callback fired by that rebinding would land in rated.
        adapter.onBindViewHolder(row, 1)

        // Binding alone must fire no rating callback at all.
        assertEquals(emptyList<Pair<Float?, Int?>>(), rated)
        // Ticket 11 keeps rating 0 rather than taking the 4 shown after the rebinding.
        assertEquals(0f, first.rating)
    }

    /** Select an issue: the categories' page reaches the picker sheet as the type it reads, and fills the picker. */
    @Test
    fun theIssueCategoriesFillThePicker() {
        // Registering before resetAndLoad ensures the category event finds a subscriber when it is
        // posted.
        EventBus.getDefault().register(this)
        val viewModel = SupportTicketCategoryViewModel()
        viewModel.resetAndLoad()

        // categories is filled from the bus, not from a value returned by the view model.
        awaitMain { categories != null }
        // The test hands the page back to the view model itself. It keeps only the
        // IssueCategoryModel entries and passes the page's isFirstCall flag along.
        viewModel.onCategoriesFetched(categories!!.responseList.filterIsInstance<IssueCategoryModel>(), categories!!.isFirstCall)
        assertEquals(listOf("GPS not updating"), viewModel.getAdapter().getItems().map { it.categoryName })
    }

    @Test
    fun aTicketsDetailsArrive() {
        val viewModel = SupportTicketDetailViewModel()
        // Ticket 11 is served from support-issue-ticket-details/11, whose category is GPS.
        viewModel.getSupportTicketDetails(11)

        awaitMain { viewModel.ticketDetails.value != null }
        assertEquals("GPS", viewModel.ticketDetails.value?.data?.category)
    }

    @Test
    fun aTicketsCommentsArrive() {
        val viewModel = SupportCommentsViewModel()
        viewModel.fetchSupportComments(11)

        awaitMain { viewModel.comments.value != null }
        // The JSON body field surfaces as commentBody.
        assertEquals(listOf("Device replaced"), viewModel.comments.value?.map { it.commentBody })
    }

    /** A comment that can't reach the server is reported as not sent, so the comment field takes input again. */
    @Test
    fun aCommentThatCannotBeSentIsReportedAsNotSent() {
        // The backend is stopped before posting, so the request fails. The view model must then
        // post false rather than leave the status null.
        backend.stop()
        val viewModel = SupportCommentsViewModel()
        viewModel.postComment(11, "Thanks")

        awaitMain { viewModel.commentPostStatus.value == false }
    }

    @Test
    fun faqArticlesForAnIssueArrive() {
        val viewModel = SupportFaqViewModel()
        viewModel.fetchQueryArticles("gps")

        awaitMain { viewModel.faq.value != null }
        // The articles sit inside data, which maps to articleData.articlesList. single() also
        // requires exactly one article.
        assertEquals("Reset the device", viewModel.faq.value?.articleData?.articlesList?.single()?.articleTitle)
    }

    @Test
    fun reopeningATicketSendsTheUsersComment() {
        val viewModel = ReopenTicketViewModel()
        viewModel.reopenSupportTicket(11, "Still not tracking")

        awaitMain { viewModel.ticketDetails.value != null }
        // The body sent to the reopen path is read back, with the action at the top level and the
        // comment nested in reopen_params.
        val sent = backend.record("support-tickets/11/reopen")!!.asJsonObject
        assertEquals("reopen", sent["action"].asString)
        assertEquals("Still not tracking", sent.getAsJsonObject("reopen_params")["comment"].asString)
    }

    /** Failures reach the user as a toast: the server's refusal of the ticket list, then a dropped connection. */
    @Test
    fun failuresAreToldToTheUser() {
        // The shared backend is replaced with one holding nothing. The ticket list's request then
        // gets a refusal from a running server instead of a dropped connection.
        backend.stop()
        val empty = startSession("{}")
        SupportTicketListFragmentViewModel()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        // The refusal text, starting "Nothing stored under /support-tickets", reaches the toast as
        // is.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Nothing stored under /support-tickets"))

        // Stopping this backend too leaves no server at all, which the comments view model reports
        // with the no_internet string.
        empty.stop()
        SupportCommentsViewModel().fetchSupportComments(11)
        val noInternet = RuntimeEnvironment.getApplication().getString(R.string.no_internet)
        // The wait compares against no_internet, because the earlier refusal toast stays the
        // latest until the new one appears.
        awaitMain { ShadowToast.getTextOfLatestToast() == noInternet }
    }
}
