/*
 * Drives the wallet and Taltazo flows of DashboardActivity under Robolectric. Each test starts a
 * session whose JSON answers the screen's requests, opens the screen through ActivityNavigator and
 * builds DashboardActivity from the intent that call started, then waits with awaitMain for the
 * view state. Writes are checked through backend.record, which holds the JSON body sent to a path,
 * or null when nothing was sent. Tests that need onResume call setup after appInitialised and undo
 * it with appNotInitialised in a finally, so later tests see the app uninitialised again;
 * backend.stop ends each session.
 */
package com.ixlevio.dashboard.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.moneyrequest.TransactionStatusFragment
import app.taltazo.limit.DeactivateLimitDialog
import app.taltazo.limit.LimitDetailFragment
import app.taltazo.limit.LimitingTaltazoDescription
import app.taltazo.limit.TaltazoBlockedDialog
import backend.appInitialised
import backend.appNotInitialised
import backend.awaitMain
import backend.deviceOnline
import backend.startSession
import backend.store
import backend.tap
import backend.textViews
import com.ixlevio.R
import com.ixlevio.notification.NotificationEvent
import com.ixlevio.taltazo.model.FastCertficateUserDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The wallet and Taltazo screens that DashboardActivity hosts. They are built without onResume:
 * there BaseActivity sends an app that the splash has not initialised back to the splash, and
 * that check stays.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardActivityWalletTest {

    /**
     * navigate must start DashboardActivity; the intent it started is taken back from the
     * application's shadow and the activity is built from it.
     */
    private fun open(navigate: (android.content.Context) -> Unit): DashboardActivity {
        val app = RuntimeEnvironment.getApplication()
        navigate(app)
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(DashboardActivity::class.java, intent).create().start().postCreate(null).get()
    }

    /** The passbook lists the wallet's transactions with their reference numbers. */
    @Test
    fun passbookListsTheWalletsTransactions() {
        // Two transactions: one with a reference number and one with a card display number, which
        // the rows below read back.
        val backend = startSession(
            """{"wallet-passbook/0": [
                 {"transaction_type": 0, "transacted_at": 1700000000000, "transaction_amount": 500.0, "transaction_reference_number": "R1"},
                 {"transaction_type": 1, "transacted_at": 1700000100000, "transaction_amount": 120.0, "card_display_number": "XX12"}]}"""
        )
        val activity = open { ActivityNavigator.openWalletPassbook(it, 0) }

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Waits until both answered rows are in the adapter before laying out.
        awaitMain { list.adapter?.itemCount == 2 }
        // RecyclerView adds no child views until it is measured and laid out, so getChildAt would
        // return null without these calls.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        // The test expects rows in the answer's order, so row 1 is the card transaction.
        assertEquals("XX12", list.getChildAt(1).findViewById<TextView>(R.id.card_number).text.toString())
        // endsWith leaves room for a label before the reference number in the same text.
        assertTrue(list.getChildAt(0).findViewById<TextView>(R.id.refrence_number).text.endsWith("R1"))
        backend.stop()
    }

    /** Two passbooks open at once, of wallet types 0 and 1, each list their own transactions alone. */
    @Test
    fun twoOpenPassbooksListOnlyTheirOwnTransactions() {
        // Each wallet type has its own path: one entry for type 0, two for type 1.
        val backend = startSession(
            """{"wallet-passbook/0": [{"transaction_type": 0, "transacted_at": 1700000000000, "transaction_amount": 500.0, "transaction_reference_number": "R1"}],
                "wallet-passbook/1": [{"transaction_type": 1, "transacted_at": 1700000100000, "transaction_amount": 120.0, "transaction_reference_number": "R2"},
                  {"transaction_type": 1, "transacted_at": 1700000200000, "transaction_amount": 80.0, "transaction_reference_number": "R3"}]}"""
        )
        val wallet = open { ActivityNavigator.openWalletPassbook(it, 0) }.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { wallet.adapter?.itemCount == 1 }
        val other = open { ActivityNavigator.openWalletPassbook(it, 1) }.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { other.adapter?.itemCount == 2 }

        // Read after both have loaded, so a second passbook that changed the first list would show
        // here.
        assertEquals(1 to 2, wallet.adapter?.itemCount to other.adapter?.itemCount)
        backend.stop()
    }

    /** A new limit goes to the tag's limit record, and the screen closes once the server takes it. */
    @Test
    fun createLimitSendsTheLimitForTheTag() {
        val backend = startSession("""{}""")
        // 42 is the tag id and ends the path the limit is sent to.
        val activity = open { ActivityNavigator.openCreateLimit(it, "42") }

        activity.findViewById<EditText>(R.id.limitAmountTv).setText("500")
        activity.findViewById<EditText>(R.id.limitNameTv).setText("Daily")
        activity.findViewById<TextView>(R.id.applyLimitButton).performClick()

        awaitMain { activity.isFinishing }
        // The typed 500 is sent as the number 500.0 next to the name.
        assertEquals("""{"amount":500.0,"limit_name":"Daily"}""", backend.record("taltazo-limit/42").toString())
        backend.stop()
    }

    /** An amount that isn't whole digits, or a blank name, sends nothing and says why. */
    @Test
    fun createLimitRejectsABadAmountOrABlankName() {
        val backend = startSession("""{}""")
        val activity = open { ActivityNavigator.openCreateLimit(it, "42") }
        val amount = activity.findViewById<EditText>(R.id.limitAmountTv)
        val name = activity.findViewById<EditText>(R.id.limitNameTv)
        val submit = activity.findViewById<TextView>(R.id.applyLimitButton)

        // 12.5 is refused for its decimal point even with a valid name.
        amount.setText("12.5")
        name.setText("Daily")
        submit.performClick()
        // Idling the main looper runs posted work, so the toast exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val badAmount = ShadowToast.getTextOfLatestToast()
        amount.setText("500")
        // A single space counts as blank, so the now valid amount does not let it through.
        name.setText(" ")
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.amount_is_not_valid), badAmount)
        assertEquals(activity.getString(R.string.limit_name_not_valid), ShadowToast.getTextOfLatestToast())
        // Neither attempt may reach the server, so nothing is recorded for the tag.
        assertNull(backend.record("taltazo-limit/42"))
        backend.stop()
    }

    /** Payment modes list the enabled methods and say why the disabled ones are off. */
    @Test
    fun paymentModesListTheServersMethods() {
        // The fee path carries the amount given to openPaymentMode, 500; the disabled group's
        // max_amount of 300 feeds the error text.
        val backend = startSession(
            """{"convenience-fee/500": {"request_url": "https://pay.example/1", "payment_methods": {
                 "enabled": {"methods": [{"payment_method_title": "UPI", "fee_amount": 0.0}, {"payment_method_title": "Card", "fee_amount": 5.0}]},
                 "disabled": {"error_code": 1, "max_amount": 300, "methods": [{"payment_method_title": "Net banking"}]}}}}"""
        )
        val activity = open { ActivityNavigator.openPaymentMode(it, 500L, "taltazo@upi") }

        val list = activity.findViewById<RecyclerView>(R.id.paymentModeRv)
        awaitMain { list.adapter != null }
        assertEquals(2, list.adapter?.itemCount)
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.disabledPaymentModeRv).adapter?.itemCount)
        assertEquals(
            activity.getString(R.string.transaction_cannot_exceed, "300"),
            activity.findViewById<TextView>(R.id.errorMsgTv).text.toString()
        )
        backend.stop()
    }

    /** Adding money shows the wallet's balance; an amount goes on to the payment modes with the wallet's UPI address. */
    @Test
    fun addMoneyShowsTheBalanceAndGoesOnToThePaymentModes() {
        // The balance and the first account detail's UPI address both come from the
        // payment-preferences answer.
        val backend = startSession(
            """{"payment-preferences": {"yap_account_balance": 415.0,
                 "account_details": [{"title": "UPI", "content": {"upi_address": "taltazo@upi"}}]}}"""
        )
        deviceOnline()
        val activity = open { ActivityNavigator.openLoadMoney(it, 2) }
        val balance = activity.findViewById<TextView>(R.id.accountBalanceValueTv)
        awaitMain { balance.text.isNotEmpty() }

        // The text carries the rupee sign the field shows; the amount sent on must still be 500.
        activity.findViewById<EditText>(R.id.amoutEt).setText(activity.getString(R.string.rupee) + "500")
        activity.findViewById<TextView>(R.id.proceedMoneyButton).performClick()

        // The click starts the payment-mode screen at once, so its intent is read without waiting.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // price_format gets the balance with two decimals: 415.0 shows as 415.00.
        assertEquals(activity.getString(R.string.price_format, "415.00"), balance.text.toString())
        assertEquals(500L, next.getLongExtra("data_amount", -1))
        assertEquals("taltazo@upi", next.getStringExtra("KEY_UPI_ADDRESS"))
        backend.stop()
    }

    /** Once a pending payment has cleared, the gateway's notice reloads the page and offers the amount again. */
    @Test
    fun aClearedPendingPaymentOffersTheAmountAgain() {
        val backend = startSession("""{"payment-preferences": {"yap_account_balance": 415.0, "last_txn_details": {"amount": 300, "processing": true}}}""")
        val activity = open { ActivityNavigator.openLoadMoney(it, 2) }
        val proceed = activity.findViewById<View>(R.id.proceedMoneyButton)
        // A last transaction that is still processing shows the warning and hides proceed.
        awaitMain { activity.findViewById<View>(R.id.warningRl).visibility == View.VISIBLE }
        assertEquals(View.GONE, proceed.visibility)

        // The new answer has no pending transaction and a lower balance, and it is stored before
        // the notice asks for a reload.
        store("payment-preferences", """{"yap_account_balance": 115.0}""")
        // The gateway's notice reaches the screen as this event on the default EventBus.
        EventBus.getDefault().post(NotificationEvent(NotificationEvent.NOTIFICATION_PG_RECEIVED))
        val balance = activity.findViewById<TextView>(R.id.accountBalanceValueTv)
        // 115.0 shows as 115.00 once the reload is done; proceed must then be visible again.
        awaitMain { balance.text.toString() == activity.getString(R.string.price_format, "115.00") }

        assertEquals(View.VISIBLE, proceed.visibility)
        backend.stop()
    }

    /** On a phone the amount offers a number keyboard, and keys typed into it keep its digits alone: "5x0" leaves 50, which goes on to the payment modes. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun anAmountTakesOnlyTheDigitsTypedIntoIt() {
        val backend = startSession("""{"payment-preferences": {"yap_account_balance": 415.0, "account_details": [{"content": {"upi_address": "taltazo@upi"}}]}}""")
        deviceOnline()
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openLoadMoney(app, 2)
        // Needed because setup runs onResume; the finally undoes it so later tests start with an
        // uninitialised app.
        appInitialised()
        try {
            val activity = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            awaitMain { activity.findViewById<TextView>(R.id.accountBalanceValueTv).text.isNotEmpty() }
            val amount = activity.findViewById<EditText>(R.id.amoutEt)
            // Tapping focuses the field, as a finger would, before the input connection is
            // created.
            tap(amount)
            val keyboard = EditorInfo()
            // onCreateInputConnection fills keyboard with the field's input type; the test expects
            // the committed 5x0 to lose its x, as typed keys would.
            amount.onCreateInputConnection(keyboard)!!.commitText("5x0", 1)
            // TYPE_MASK_CLASS keeps the class bits alone, so flags such as decimal or signed don't
            // change the comparison; the rupee sign stays ahead of 50.
            assertEquals(EditorInfo.TYPE_CLASS_NUMBER to activity.getString(R.string.rupee) + "50", (keyboard.inputType and EditorInfo.TYPE_MASK_CLASS) to amount.text.toString())
            tap(activity.findViewById(R.id.proceedMoneyButton))
            // -1 is returned only when the extra is missing; the typed 50 must arrive as a long.
            assertEquals(50L, shadowOf(app).nextStartedActivity.getLongExtra("data_amount", -1))
        } finally {
            appNotInitialised()
            backend.stop()
        }
    }

    /** After paying, the gateway's link to the add-money page opens it with the payment's status. */
    @Test
    fun afterPayingTheGatewaysLinkShowsThePaymentsStatus() {
        val backend = startSession("""{"payment-preferences": {"yap_account_balance": 915.0}}""")
        val app = RuntimeEnvironment.getApplication()
        // The test expects this link to show the transaction as a success for 500.0 and to leave
        // the screen open.
        ActivityNavigator.openDeepLink(app, "https://ixlevio.app/pg_status?screen=load_money_request_page&wallet_passbook=2" +
            "&txn_id=T1&amount=500.0&pg_support_phone=1800&status=3&txn_epoch=1700000000000")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity)
            .create().start().postCreate(null).get()

        // A lookup on each call, since the fragment may not be added yet when this is defined.
        val status = { activity.supportFragmentManager.findFragmentByTag("transaction_dialog") as TransactionStatusFragment? }
        awaitMain { status()?.view != null }
        val text = { id: Int -> status()!!.requireView().findViewById<TextView>(id).text.toString() }
        assertEquals(activity.getString(R.string.transaction_success), text(R.id.tv_transaction_status))
        assertEquals(activity.getString(R.string.txn_success_amount_text, "500.0"), text(R.id.tv_payment_amount))
        assertEquals(false, activity.isFinishing)
        backend.stop()
    }

    /** The payment's status shows again, once, after the phone turns. */
    @Test
    fun thePaymentsStatusShowsOnceAfterThePhoneTurns() {
        val backend = startSession("""{"payment-preferences": {"yap_account_balance": 915.0}}""")
        val app = RuntimeEnvironment.getApplication()
        ActivityNavigator.openDeepLink(app, "https://ixlevio.app/pg_status?screen=load_money_request_page&wallet_passbook=2" +
            "&txn_id=T1&amount=500.0&pg_support_phone=1800&status=3&txn_epoch=1700000000000")
        appInitialised()
        try {
            // setup runs onResume, so appInitialised above keeps the screen from going to the
            // splash.
            val screen = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            awaitMain { screen.get().supportFragmentManager.findFragmentByTag("transaction_dialog")?.view != null }

            // recreate destroys the activity and builds a new one from its saved state, as a
            // rotation does.
            val activity = screen.recreate().get()
            // Collects the status text of every TransactionStatusFragment, so a copy restored from
            // saved state plus one made again from the link would give two entries and fail.
            val shown = { activity.supportFragmentManager.fragments.filterIsInstance<TransactionStatusFragment>()
                .map { it.view?.findViewById<TextView>(R.id.tv_transaction_status)?.text.toString() } }
            awaitMain { shown() == listOf(activity.getString(R.string.transaction_success)) }
        } finally {
            appNotInitialised()
            backend.stop()
        }
    }

    /** An active limit's page deactivates it once confirmed, and closes when the server has reset it. */
    @Test
    fun anActiveLimitIsDeactivatedOnceConfirmed() {
        val backend = startSession("""{"taltazo-limit/42": {"transactions": []}}""")
        val limit = LimitingTaltazoDescription("Daily", 500f, 120L, 1700000000000L, null, null, DashboardActivity.ACTIVE_LIMIT_TYPE)
        // false leaves the tag unblocked, so Deactivate asks its question.
        val activity = open { ActivityNavigator.openSetLimit(it, DashboardActivity.ACTIVE_LIMIT_TYPE, "42", limit, false) }
        val page = activity.supportFragmentManager.fragments.single { it is LimitDetailFragment }

        activity.findViewById<TextView>(R.id.tv_confirm).performClick()
        // The question is a child of LimitDetailFragment, so it is looked up in the page's child
        // manager.
        val confirm = { page.childFragmentManager.findFragmentByTag("CONFIRM_DEACTIVATE_LIMIT_DIALOG") as DeactivateLimitDialog? }
        awaitMain { confirm()?.isAdded == true }
        // Showing the question alone sends no reset.
        assertNull(backend.record("reset-taltazo-limit/42"))
        confirm()!!.binding.okTv.performClick()

        awaitMain { activity.isFinishing }
        // The reset goes out with an empty JSON body.
        assertEquals("{}", backend.record("reset-taltazo-limit/42").toString())
        backend.stop()
    }

    /** On a phone, a finger on an active limit's Deactivate asks first, with Cancel and Ok under the question; Cancel closes the question and sends nothing. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theDeactivateQuestionNamesCancelWhichSendsNothing() {
        val backend = startSession("""{"taltazo-limit/42": {"transactions": []}}""")
        val limit = LimitingTaltazoDescription("Daily", 500f, 120L, 1700000000000L, null, null, DashboardActivity.ACTIVE_LIMIT_TYPE)
        ActivityNavigator.openSetLimit(RuntimeEnvironment.getApplication(), DashboardActivity.ACTIVE_LIMIT_TYPE, "42", limit, false)
        appInitialised()
        try {
            val activity = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
            val page = activity.supportFragmentManager.fragments.single { it is LimitDetailFragment }
            tap(activity.findViewById(R.id.tv_confirm))
            val confirm = { page.childFragmentManager.findFragmentByTag("CONFIRM_DEACTIVATE_LIMIT_DIALOG") as DeactivateLimitDialog? }
            awaitMain { confirm()?.isAdded == true }
            // The dialog draws in its own window, so its decor view is searched and not the
            // activity's.
            val dialog = confirm()!!.requireDialog().window!!.decorView
            // The expected order puts the title and question first and the two buttons last, as
            // textViews lists them.
            assertEquals(listOf(activity.getString(R.string.deactivating_taltazo_limit), activity.getString(R.string.are_you_sure_deactivate_limit), "Cancel", "Ok"),
                textViews(dialog).map { it.text.toString() })

            tap(confirm()!!.binding.cancelTv)
            // A null lookup shows the dialog was removed, not only hidden.
            awaitMain { confirm() == null }
            assertNull(backend.record("reset-taltazo-limit/42"))
            assertEquals(false, activity.isFinishing)
        } finally {
            appNotInitialised()
            backend.stop()
        }
    }

    /** A blocked tag's limit can't be changed: its button explains the block and asks nothing of the server. */
    @Test
    fun aBlockedTagsLimitButtonExplainsTheBlock() {
        val backend = startSession("""{"taltazo-limit/42": {"transactions": []}}""")
        val limit = LimitingTaltazoDescription("Daily", 500f, 120L, 1700000000000L, null, null, DashboardActivity.ACTIVE_LIMIT_TYPE)
        // true marks the tag blocked, unlike the tests above.
        val activity = open { ActivityNavigator.openSetLimit(it, DashboardActivity.ACTIVE_LIMIT_TYPE, "42", limit, true) }
        val page = activity.supportFragmentManager.fragments.single { it is LimitDetailFragment }

        activity.findViewById<TextView>(R.id.tv_confirm).performClick()

        awaitMain { (page.childFragmentManager.findFragmentByTag("taltazo_isBlocked_dailog") as TaltazoBlockedDialog?)?.isAdded == true }
        // The block stops the click before the deactivate question is added.
        assertNull(page.childFragmentManager.findFragmentByTag("CONFIRM_DEACTIVATE_LIMIT_DIALOG"))
        backend.stop()
    }

    /** A tag's certificate is asked for with the owner's details, and the page closes once its download is ready. */
    @Test
    fun aCertificateIsAskedForAndThePageClosesOnceItsDownloadIsReady() {
        // The answer is keyed by tag 77, the id passed to openTaltazoCertificate below.
        val backend = startSession("""{"taltazo-certificate-download/77": {"link": "http://127.0.0.1:9/certificate.png"}}""")
        val owner = FastCertficateUserDetails("Asha Rao", "12 Ring Road", "Tata Ace", "CH123")
        val activity = open { ActivityNavigator.openTaltazoCertificate(it, owner, "77") }

        activity.findViewById<TextView>(R.id.buttonGetTaltazoCertificate).performClick()

        awaitMain { activity.isFinishing }
        // The owner's four details go to the generate path for the same tag under these JSON
        // names.
        assertEquals("""{"name":"Asha Rao","address":"12 Ring Road","vehicle_make":"Tata Ace","chassis_number":"CH123"}""",
            backend.record("generate-taltazo-certificate/77").toString())
        backend.stop()
    }

    /** A Taltazo payment whose check can't reach the server shows the error once and closes; the check is not sent again and again. */
    @Test
    fun aFailedTaltazoPaymentCheckShowsItsErrorOnce() {
        // Stopping the session at once leaves no server to answer, so the payment check fails to
        // connect.
        startSession("{}").stop()
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java)
            .putExtra("TALTAZO_CHECK_PAYMENT_STATUS_FRAGMENT", "TALTAZO_CHECK_PAYMENT_STATUS_FRAGMENT").putExtra("taltazoInvoiceId", "INV1")
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, intent).create().start().postCreate(null).get()

        awaitMain { activity.isFinishing }
        // Draining the main looper for a further second gives a repeated check time to post
        // another toast; the count must still be 1.
        val end = System.currentTimeMillis() + 1000
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertEquals(1, ShadowToast.shownToastCount())
    }

    /**
     * A UPI app's answer is checked with the server, with the amount and the app's response; once
     * the server's check (201 Created) says to stop, its link to the payment's status opens.
     */
    @Test
    fun aUpiPaymentIsCheckedWithTheServerWhichOpensThePaymentsStatus() {
        val link = "https://ixlevio.app/pg_status?screen=load_money_request_page&txn_id=T1&status=3"
        val backend = startSession("""{"check-upi-payment-progress/REF1": {"stop_hitting_api": true, "deep_link": "$link"}}""")
        // REF1 names the check path; 500 and the UPI app's raw response must reach the server.
        val activity = open { ActivityNavigator.openPaymentResult(it, "REF1", 500, "txnId=1&Status=SUCCESS") }

        awaitMain { activity.isFinishing }
        val sent = backend.record("check-upi-payment-progress/REF1")!!.asJsonObject
        // asString reads a JSON number or a string alike, so 500 sent either way gives "500".
        assertEquals(listOf("500", "txnId=1&Status=SUCCESS"), listOf(sent["amount"].asString, sent["intent_response"].asString))
        // The server's deep_link becomes the data of the next started activity.
        assertEquals(link, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
        backend.stop()
    }
}
