package app.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import backend.BackendStandIn
import backend.awaitMain
import backend.startSession
import com.google.gson.JsonParser
import com.ixlevio.R
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.dashboard.activity.DashboardActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The wallet passbook, as openWalletPassbook shows it in DashboardActivity, on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletPassbookFragmentTest {
    private val records = """{"wallet-passbook/0": [
            {"transaction_type": 0, "transaction_amount": 250, "transaction_reference_number": "R-1"},
            {"transaction_type": 1, "transaction_amount": 90, "transaction_reference_number": "R-2"}]}"""

    private lateinit var standIn: BackendStandIn

    @Before
    fun start() {
        standIn = startSession(records)
    }

    @After
    fun stop() = standIn.stop()

    @Test
    fun theWalletsTransactionsAreListedWithTheirReferences() {
        val app = RuntimeEnvironment.getApplication()
        AppInitialiser.getInstance().run { AppComponent.getInstance().getComponent().inject(this); isInitialised = true }
        ActivityNavigator.openWalletPassbook(app, 0)
        val activity = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { (list.adapter?.itemCount ?: 0) >= 2 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)

        val references = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.refrence_number).text.toString() }
        assertEquals(listOf("Ref noR-1", "Ref noR-2"), references)
    }
}
