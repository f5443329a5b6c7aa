package com.ixlevio.wallet.fragment

import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.passbook.PassbookDownloadDialog
import app.wallet.WalletPassbookFragment
import backend.BackendStandIn
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.startSession
import backend.tap
import com.google.android.material.textfield.TextInputLayout
import com.ixlevio.R
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.wallet.PassbookDownloadService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Yes wallet's passbook, opened from its wallet card (passbook type 2) in an app the start has initialised. */
@RunWith(RobolectricTestRunner::class)
class YesWalletControllerTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var backend: BackendStandIn

    @Before
    fun start() {
        appInitialised()
        // A wallet manager on this test's event bus, as the landing's wallet card leaves it
        WalletDataManager.getInstance().destroyManager()
        WalletDataManager.getInstance()
    }

    @After
    fun stop() {
        backend.stop()
        WalletDataManager.getInstance().destroyManager()
        appNotInitialised()
    }

    private fun open(records: String): DashboardActivity {
        backend = startSession(records)
        ActivityNavigator.openWalletPassbook(app, 2)
        return Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** Taps the download button and the dialog's submit (a PDF, the dialog's default); returns the dialog's lookup. */
    private fun submitDownload(activity: DashboardActivity): () -> PassbookDownloadDialog? {
        val passbook = activity.supportFragmentManager.fragments.single { it is WalletPassbookFragment }.childFragmentManager
        val dialog = { passbook.findFragmentByTag("passbook_download_dialog_tag") as PassbookDownloadDialog? }
        activity.findViewById<View>(R.id.downloadButton).performClick()
        awaitMain { dialog()?.isAdded == true }
        dialog()!!.dialogBinding.submitButton.performClick()
        return dialog
    }

    private fun DashboardActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The passbook shows the wallet's balance, the period's totals and its transactions. */
    @Test
    fun thePassbookShowsTheBalanceTotalsAndTransactions() {
        val activity = open(
            """{"wallet/2": {"type": 2, "balance": 415.0},
                "wallet-transactions/2": {"total_credits": 500.0, "total_debits": 85.0, "txns": [
                 {"type": 1, "transaction_time": 1700000000000, "transaction_amount": 85.0, "value_point_1": "Toll plaza A", "value_point_2": "XX12", "value_point_3": "R1"},
                 {"type": 0, "transaction_time": 1700000100000, "transaction_amount": 500.0, "value_point_1": "Recharge"}]}}"""
        )
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { list.adapter?.itemCount == 2 && activity.text(R.id.balance_text).isNotEmpty() }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        val row = { i: Int, id: Int -> list.getChildAt(i).findViewById<TextView>(id).text.toString() }

        assertEquals(activity.getString(R.string.yes_wallet_balance), activity.text(R.id.text_wallet_type))
        assertEquals(activity.getString(R.string.price_format, "415.00"), activity.text(R.id.balance_text))
        assertEquals(activity.getString(R.string.price_format, "500.00"), activity.text(R.id.credit_amount))
        assertEquals(activity.getString(R.string.price_format, "85.00"), activity.text(R.id.amount))
        assertEquals(listOf("Toll plaza A", "XX12", "-₹85.00"),
            listOf(row(0, R.id.transaction_type), row(0, R.id.card_number), row(0, R.id.amount)))
        assertEquals(activity.getString(R.string.credit_amount, "500.00"), row(1, R.id.amount))
    }

    /** Sent by e-mail, the passbook asks for an address in a field named for it: "Invalid email" shows only once an invalid one is sent. */
    @Test
    fun anInvalidEmailIsToldOnlyOnceSent() {
        val activity = open("""{"wallet-transactions/2": {"txns": []}}""")
        val passbook = activity.supportFragmentManager.fragments.single { it is WalletPassbookFragment }.childFragmentManager
        val dialog = { passbook.findFragmentByTag("passbook_download_dialog_tag") as PassbookDownloadDialog? }
        activity.findViewById<View>(R.id.downloadButton).performClick()
        awaitMain { dialog()?.dialog?.isShowing == true }
        val view = dialog()!!.requireDialog()
        val invalid = view.findViewById<View>(R.id.tv_invalid_email)

        tap(view.findViewById(R.id.email_radio_button))
        val shownBeforeSending = invalid.isShown
        val named = view.findViewById<TextInputLayout>(R.id.input_layout_email).hint?.toString()
        view.findViewById<EditText>(R.id.input_username).setText("asha@")
        tap(view.findViewById(R.id.submitButton))

        assertEquals(listOf(false, "Email ID", true), listOf(shownBeforeSending, named, invalid.isShown))
    }

    /**
     * A PDF download asks the server for the report, and the download service polls for its file
     * and hands it to the download manager; while it runs, the button only says it is queued.
     */
    @Test
    fun aDownloadPollsForTheReportAndFetchesItsFile() {
        val activity = open(
            """{"wallet-transactions/2": {"txns": []},
                "download-passbook-report": {"scheduled": true, "token": "T1"},
                "passbook-download-url/T1": {"performed": true, "url": "http://127.0.0.1:9/passbook.pdf"}}"""
        )
        val dialog = submitDownload(activity)

        var started: android.content.Intent? = null
        awaitMain { shadowOf(app).nextStartedService?.also { started = it } != null }
        assertEquals("T1", started!!.getStringExtra("DOWNLOAD_TOKEN"))
        val service = Robolectric.buildService(PassbookDownloadService::class.java, started).create().startCommand(0, 1)
        val downloads = shadowOf(app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        awaitMain { downloads.requestCount == 1 }
        assertEquals("http://127.0.0.1:9/passbook.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
        assertTrue(shadowOf(service.get()).isStoppedBySelf)

        activity.findViewById<View>(R.id.downloadButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.download_queued_toast), ShadowToast.getTextOfLatestToast())
        assertNull(dialog())
        service.destroy()
    }

    /** A report the server doesn't schedule starts no download and shows the server's errors. */
    @Test
    fun anUnscheduledReportShowsTheServersErrors() {
        val activity = open(
            """{"wallet-transactions/2": {"txns": []},
                "download-passbook-report": {"scheduled": false, "errors": "No transactions in this period"}}"""
        )
        submitDownload(activity)
        awaitMain { ShadowToast.getTextOfLatestToast() == "No transactions in this period" }
        assertNull(shadowOf(app).nextStartedService)
    }

    /** The filter button opens the filter sheet, its categories over Reset and Apply; Reset closes it. */
    @Test
    fun theFilterSheetOpensAndResetClosesIt() {
        val activity = open("""{"wallet-transactions/2": {"txns": []}}""")
        val passbook = activity.supportFragmentManager.fragments.single { it is WalletPassbookFragment }.childFragmentManager
        val sheet = { passbook.findFragmentByTag("PASSBOOK_FILTER_DIALOG") }
        activity.findViewById<View>(R.id.passbook_filter_iv).performClick()
        awaitMain { sheet()?.view != null }
        val view = sheet()!!.requireView()
        assertTrue(view.findViewById<RecyclerView>(R.id.recycler_filter).adapter!!.itemCount > 0)
        assertEquals(listOf(app.getString(R.string.reset), app.getString(R.string.apply)),
            listOf(R.id.tv_cancel, R.id.tv_confirm).map { view.findViewById<TextView>(it).text.toString() })
        view.findViewById<View>(R.id.tv_cancel).performClick()
        awaitMain { sheet() == null }
    }

    /** The filter sheet, open when the phone turns, closes; the filter button opens it again. */
    @Test
    fun theFilterSheetOpenWhenThePhoneTurnsCloses() {
        backend = startSession("""{"wallet-transactions/2": {"txns": []}}""")
        ActivityNavigator.openWalletPassbook(app, 2)
        val screen = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val sheets = { screen.get().supportFragmentManager.fragments.filterIsInstance<WalletPassbookFragment>()
            .mapNotNull { it.childFragmentManager.findFragmentByTag("PASSBOOK_FILTER_DIALOG") } }
        screen.get().findViewById<View>(R.id.passbook_filter_iv).performClick()
        awaitMain { sheets().singleOrNull()?.view != null }

        screen.recreate()
        awaitMain { sheets().isEmpty() }
        screen.get().findViewById<View>(R.id.passbook_filter_iv).performClick()
        awaitMain { sheets().singleOrNull()?.view != null }
    }

    /** A category picked in the filter sheet (Debit) is in the passbook's reload when the sheet closes. */
    @Test
    fun aPickedCategoryIsAskedForWhenTheSheetCloses() {
        assertEquals("DEBIT", pickDebitAndTap(R.id.iv_filter_close).first)
    }

    /** Apply in the filter sheet reloads the passbook with the category picked there (Debit) and closes the sheet. */
    @Test
    fun applyReloadsThePassbookWithThePickedCategory() {
        val (type, sheet) = pickDebitAndTap(R.id.tv_confirm)
        assertEquals("DEBIT", type)
        awaitMain { sheet() == null }
    }

    /**
     * Opens the passbook's filter sheet, picks Debit, taps [button] and returns the type that the
     * passbook's reload asks for (its controller's request; the timeframe is the current day's)
     * with a look-up of the sheet.
     */
    private fun pickDebitAndTap(button: Int): Pair<String?, () -> androidx.fragment.app.Fragment?> {
        val activity = open(
            """{"wallet-transactions/2": {"txns": [{"type": 0, "transaction_time": 1700000100000, "transaction_amount": 500.0, "value_point_1": "Recharge"}]}}"""
        )
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { list.adapter?.itemCount == 1 }
        val passbook = activity.supportFragmentManager.fragments.single { it is WalletPassbookFragment }
        val sheet = { passbook.childFragmentManager.findFragmentByTag("PASSBOOK_FILTER_DIALOG") }
        activity.findViewById<View>(R.id.passbook_filter_iv).performClick()
        awaitMain { sheet()?.view != null }
        val options = sheet()!!.requireView().findViewById<RecyclerView>(R.id.recycler_subfilter)
        options.measure(0, 0)
        options.layout(0, 0, 1000, 1000)
        (0 until options.childCount).map { options.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_subfilter_name).text == app.getString(R.string.debit) }.performClick()
        sheet()!!.requireView().findViewById<View>(button).performClick()

        val controller = WalletPassbookFragment::class.java.getDeclaredField("controller").apply { isAccessible = true }.get(passbook)
        val reload = YesWalletController::class.java.getDeclaredField("walletRequest").apply { isAccessible = true }.get(controller) as retrofit2.Call<*>
        return reload.request().url.queryParameter("type") to sheet
    }
}
