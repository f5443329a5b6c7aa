package app.cardlist.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import app.binding.ItemTaltazoBinding
import app.valmebex.BlockUnblockDialog
import app.valmebex.TaltazoCardViewHolder
import com.ixlevio.taltazo.model.TaltaZo
import backend.BackendStandIn
import backend.awaitMain
import backend.close
import backend.fragmentsIn
import backend.startSession
import backend.tap
import backend.tapInView
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.common.manager.AppInitialiser
import com.ixlevio.common.manager.data.TaltaZoDataManager
import com.ixlevio.detailpages.DetailPageActivity
import com.ixlevio.landing.landingdashboard.LandingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The Taltazo tab of an Indian account whose server grants the FASTag (Taltazo) tab and its read,
 * block and limit permissions, and the detail page a tag opens.
 */
@RunWith(RobolectricTestRunner::class)
class CardListFragmentTest {
    private val tags = """
        {"id": "77", "request_status": 11, "vehicle_id": 1, "serial_number": "608268-001", "last_txn_amount": 85.0},
        {"id": "78", "request_status": 11, "vehicle_id": 2, "serial_number": "608268-002", "user_blocked": true}"""
    private val records = """{
        "feature-gates": {"features_list": []}, "partner-preferences": {}, "user-restrictions": {},
        "user-data": {"id": 5, "name": "Owner", "region_name": "India"},
        "navigation-tabs": {"dashboard": true, "vehicles": true, "fastags": true},
        "permissions": {"permissions": {"fastags": {"read": true, "add_money": true, "create_limit": true, "block": true}}},
        "expiring-vehicles": {"success": true, "data": []},
        "vehicle-status-counts": [{"key": "all", "vehicle_details": [{"id": 1}, {"id": 2}]},
          {"key": "running", "vehicle_details": [{"id": 1, "name": "KA01AB1234"}]}, {"key": "stopped", "vehicle_details": [{"id": 2, "name": "MH12EF9012"}]}],
        "fastags": [$tags]}"""
    private lateinit var backend: BackendStandIn
    private var screen: ActivityController<LandingActivity>? = null

    @After
    fun stop() {
        screen?.let(::close) // the landing's loads end before the stand-in stops
        backend.stop()
    }

    /** The app initialised as the splash leaves it for a saved session on these records. */
    private fun start(records: String) {
        backend = startSession(records)
        AppInitialiser.getInstance().destroyAllManagers()
        CoroutineScope(Dispatchers.Default).launch { AppInitialiser.getInstance().softInit() }
        awaitMain { AppInitialiser.getInstance().isInitialised }
    }

    /** The landing that the start opens. */
    private fun land(records: String = this.records): LandingActivity {
        start(records)
        return Robolectric.buildActivity(LandingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LandingActivity::class.java)).setup().also { screen = it }.get()
    }

    /** The landing opens on the Taltazo tab, which lists the account's tags; a tag opens its detail page. */
    @Test
    fun theTaltazoTabListsTheTagsAndATagOpensItsDetail() {
        val landing = land()
        lateinit var list: RecyclerView
        awaitMain {
            val cards = fragmentsIn(landing.supportFragmentManager).filterIsInstance<CardListFragment>().firstOrNull()
            cards?.view?.findViewById<RecyclerView>(R.id.cards_recycler)?.also { list = it }?.adapter?.itemCount == 2
        }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        val numbers = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.card_number).text.toString() }
        assertEquals(listOf("608268-001", "608268-002"), numbers.sorted())

        list.getChildAt(numbers.indexOf("608268-001")).performClick()
        val next = generateSequence { shadowOf(landing).nextStartedActivity }.first { it.component?.className == DetailPageActivity::class.java.name }
        assertEquals("77", next.getStringExtra("taltazo_id"))
    }

    /**
     * A tag's detail page names its vehicle and offers what the permissions allow: the block switch
     * (on for a tag the user blocked, with its notice) and a new limit for a tag with none.
     */
    @Test
    fun aTagsDetailShowsItsVehicleAndTheBlockAndLimitControls() {
        land()
        val detail = { id: String ->
            Robolectric.buildActivity(DetailPageActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), DetailPageActivity::class.java).putExtra("taltazo_id", id)).setup().get()
        }
        awaitMain { TaltaZoDataManager.getInstance().getDataList().size == 2 }
        val open = detail("77")
        val blocked = detail("78")
        awaitMain { listOf(open, blocked).all { it.findViewById<TextView>(R.id.tv_vehicle_number).text.isNotEmpty() } }

        val shown = { page: DetailPageActivity, id: Int -> page.findViewById<View>(id).visibility == View.VISIBLE }
        val blockedSwitch = { page: DetailPageActivity -> page.findViewById<CompoundButton>(R.id.block_unblock_switch).isChecked }
        assertEquals(listOf("KA01AB1234", "MH12EF9012"), listOf(open, blocked).map { it.findViewById<TextView>(R.id.tv_vehicle_number).text.toString() })
        assertEquals(listOf(true, true, false, false), listOf(shown(open, R.id.block_switch_layout), shown(open, R.id.createNewLimitRl), blockedSwitch(open), shown(open, R.id.tv_block)))
        assertEquals(listOf(true, true), listOf(blockedSwitch(blocked), shown(blocked, R.id.tv_block)))
    }

    /**
     * A finger on a tag's page opens a new limit for a tag without one, the certificate (its
     * holder's details from the server, as there is no certificate yet) and the limit of a tag
     * that has one.
     */
    @Test
    fun theRowsOfATagsPageOpenTheirScreensWhenTapped() {
        land(records.replace("\"user_blocked\": true", "\"limiting_request_attrs\": {\"amount\": 500, \"amount_spent\": 85, \"limit_type\": 0}")
            .replace("\"fastags\": [", "\"taltazo-user-details/77\": {}, \"fastags\": ["))
        awaitMain { TaltaZoDataManager.getInstance().getDataList().size == 2 }
        val app = RuntimeEnvironment.getApplication()
        val page = { id: String ->
            Robolectric.buildActivity(DetailPageActivity::class.java, Intent(app, DetailPageActivity::class.java).putExtra("taltazo_id", id))
                .setup().also { page -> awaitMain { page.get().findViewById<TextView>(R.id.tv_vehicle_number).text.isNotEmpty() } }
        }
        val opened = { row: View ->
            // What the landing started before (its permission requests) is not the row's.
            while (shadowOf(app).nextStartedActivity != null) Unit
            tapInView(row)
            lateinit var next: Intent
            awaitMain { shadowOf(app).nextStartedActivity?.also { next = it } != null }
            next.extras!!.keySet().sorted()
        }
        val withoutLimit = page("77")
        val newLimit = opened(withoutLimit.get().findViewById(R.id.createNewLimitRl))
        val certificate = opened(withoutLimit.get().findViewById(R.id.get_taltazo_certricate))
        // A page listens for its tag's certificate until it stops.
        withoutLimit.pause().stop().destroy()
        val limit = opened(page("78").get().findViewById(R.id.limitingLinearLayout))

        assertEquals(listOf(listOf("create_new_limit_fragment", "taltazo_id"), listOf("install_taltazo_certi", "taltazo_id", "taltazo_user_obj"),
            listOf("IS_BLOCKED", "active_breached_limit_fragment", "limit_obj", "taltazo_id")), listOf(newLimit, certificate, limit))
    }

    /** The tab needs the FASTag read permission as well: a server that grants the tab but not reading tags gives none. */
    @Test
    fun withoutTheReadPermissionThereIsNoTaltazoTab() {
        start(records.replace("\"read\": true", "\"read\": false"))
        assertEquals(false, CardListFragment.canShowTaltazoCards())
    }

    /**
     * On a phone, the status tabs count their tags and, tapped by finger, list the same tags: the Rejected tab lists the
     * rejected tag, No Taltazo the one without a tag; Under verification, with none, says so in the list's place, under the search and the tabs.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun theStatusTabsListTheirOwnTagsOrSaySoUnderTheSearch() {
        val landing = land(records.replace(tags, """
            {"id": "77", "request_status": 11, "vehicle_id": 1, "serial_number": "608268-001"},
            {"id": "79", "request_status": 12, "vehicle_id": 2, "serial_number": "608268-003"},
            {"id": "80", "request_status": 0, "vehicle_id": 2, "serial_number": "608268-004"}"""))
        lateinit var list: RecyclerView
        lateinit var strip: View
        awaitMain {
            val cards = fragmentsIn(landing.supportFragmentManager).filterIsInstance<CardListFragment>().firstOrNull()
            cards?.view?.findViewById<View>(R.id.ll_filters)?.also { strip = it }?.findViewById<View>(14) != null &&
                cards.requireView().findViewById<RecyclerView>(R.id.cards_recycler).also { list = it }.adapter != null
        }
        fun bars(v: View): List<TabLayout> = listOfNotNull(v as? TabLayout) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { bars(g.getChildAt(it)) } } ?: emptyList())
        val bar = bars(landing.window.decorView).first()
        tap(bar.getTabAt((0 until bar.tabCount).first { bar.getTabAt(it)!!.text.toString().equals("Taltazo", ignoreCase = true) })!!.view)
        awaitMain {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) // the pager slides to the tab
            IntArray(2).also { strip.getLocationInWindow(it) }[0] == 0
        }
        val first = { list.getChildAt(0)?.findViewById<TextView>(R.id.card_number)?.text?.toString() }
        val listed = { tab: Int ->
            val before = first()
            tapInView(strip.findViewById(tab))
            awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); list.adapter?.itemCount == 1 && first() != before }
            first()
        }
        assertEquals(listOf("608268-003", "608268-004"), listOf(listed(14), listed(15)))
        val none = (list.parent as View).findViewById<View>(R.id.placeholder)
        tapInView(strip.findViewById(11))
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        // Once laid out, where the list would be.
        awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); none.isShown && top(none) == top(list) }
        assertTrue(top(none) >= top(strip) + strip.height)
    }

    /**
     * On a phone, the Taltazo tab's list of 17 tags, dragged up by finger, reaches its last row whole, above the screen's
     * bottom. Its picture is in target/taltazo-list-end.png.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aLongListDraggedByFingerReachesItsLastRow() {
        val many = (1..17).joinToString { """{"id": "${100 + it}", "request_status": 11, "vehicle_id": 1, "serial_number": "608268-${100 + it}"}""" }
        val landing = land(records.replace(tags, many))
        lateinit var list: RecyclerView
        awaitMain {
            val cards = fragmentsIn(landing.supportFragmentManager).filterIsInstance<CardListFragment>().firstOrNull()
            cards?.view?.findViewById<RecyclerView>(R.id.cards_recycler)?.also { list = it }?.adapter?.itemCount == 17
        }
        fun bars(v: View): List<TabLayout> = listOfNotNull(v as? TabLayout) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { bars(g.getChildAt(it)) } } ?: emptyList())
        val bar = bars(landing.window.decorView).first()
        tap(bar.getTabAt((0 until bar.tabCount).first { bar.getTabAt(it)!!.text.toString().equals("Taltazo", ignoreCase = true) })!!.view)
        awaitMain { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); IntArray(2).also { list.getLocationInWindow(it) }[0] == 0 }
        val screen = landing.window.decorView
        repeat(8) { // a finger drags up from low on the screen, again and again
            val (x, y, t) = Triple(screen.width / 2f, screen.height * 0.8f, SystemClock.uptimeMillis())
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            (1..20).forEach { screen.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 20L, MotionEvent.ACTION_MOVE, x, y - it * 20f, 0)) }
            screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 420, MotionEvent.ACTION_UP, x, y - 400f, 0))
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        val picture = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) }
        File("target/taltazo-list-end.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val last = list.findViewHolderForAdapterPosition(16)!!.itemView
        val bottom = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] + v.height }
        assertTrue(bottom(last) <= bottom(list.parent as View) && bottom(list.parent as View) <= screen.height)
    }

    /** Switching a tag's block on asks first, and only a confirmed block goes to the server. */
    @Test
    fun blockingATagIsSentOnceConfirmed() {
        land()
        awaitMain { TaltaZoDataManager.getInstance().getDataList().size == 2 }
        val page = Robolectric.buildActivity(DetailPageActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DetailPageActivity::class.java).putExtra("taltazo_id", "77")).setup().get()
        awaitMain { page.findViewById<TextView>(R.id.tv_vehicle_number).text.isNotEmpty() }

        page.findViewById<CompoundButton>(R.id.block_unblock_switch).performClick()
        val dialog = { fragmentsIn(page.supportFragmentManager).filterIsInstance<BlockUnblockDialog>().firstOrNull() }
        awaitMain { dialog()?.isAdded == true }
        assertNull(backend.record("block-taltazo/77"))
        dialog()!!.binding.tvConfirm.performClick()

        awaitMain { backend.record("block-taltazo/77") != null }
    }

    /** A row that showed a blocked active tag, bound again to a tag of a status without its own look, shows that tag's number and not the old tag's label. */
    @Test
    fun aReusedRowShowsATagOfAnotherStatusWithoutTheOldLabel() {
        start(records)
        val binding = ItemTaltazoBinding.inflate(LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()), null, false)
        val row = TaltazoCardViewHolder(binding)
        row.setData(TaltaZo().apply { status = 11; serialNumber = "608268-002"; isUserBlocked = true })
        row.setData(TaltaZo().apply { status = 4; serialNumber = "608268-005" })

        assertEquals("608268-005" to View.GONE, binding.cardNumber.text.toString() to binding.cardState.visibility)
    }
}
