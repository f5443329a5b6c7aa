/*
 * Tests the range pickers reached from DatePickerFragment's range bar. A click on the bar opens a
 * DateRangeBottomSheet with five preset rows. The fifth row starts DateTimeRangePickerActivity,
 * and its result, handed back to the host, should end up as exactly one DatePickerEvent caught by
 * this class's EventBus subscriber. The other tests check that an open sheet is gone after the
 * activity is recreated, and that the picker labels its ends and closes from its toolbar arrow.
 */
package com.ixlevio.datetimepicker

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DateTimeRangePickerBinding
import backend.tap
import com.ixlevio.R
import com.ixlevio.common.widget.date_time_picker.DatePickerEvent
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import me.DateRangeBottomSheet
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import pairs.Pair2
import android.widget.ImageButton
import java.util.TimeZone
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DateTimeRangePickerActivityTest {
    /**
     * Collects every DatePickerEvent the default bus delivers to this instance while it is
     * registered, in arrival order.
     */
    private val posted = mutableListOf<DatePickerEvent>()

    @Subscribe
    fun on(event: DatePickerEvent) {
        posted += event
    }

    /**
     * The default bus is shared across tests, so this instance is taken off it after each one.
     */
    @After
    fun unregister() = EventBus.getDefault().unregister(this)

    @Test
    fun aCustomRangeIsPickedForAReportScreenAndPostedForIt() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dates = DatePickerFragment().apply { setHost(DatePickerFragment.Host.MOVEMENTS) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, dates).commitNow()
        // The test registers only after the fragment is in place, so posted collects what the flow
        // below posts.
        EventBus.getDefault().register(this)

        // The range bar offers the preset ranges in its sheet; the fifth is the custom one.
        dates.requireView().findViewById<View>(R.id.view_container_cl).performClick()
        // Runs the sheet's pending add at once so the sheet can be found among the child
        // fragments.
        dates.childFragmentManager.executePendingTransactions()
        val ranges = (dates.childFragmentManager.fragments.single() as DateRangeBottomSheet).requireView()
            .findViewById<RecyclerView>(R.id.options_list_rv)
        // Lets queued main-thread work run so the recycler has laid out its option rows before
        // they are counted.
        ShadowLooper.idleMainLooper()
        assertEquals(5, ranges.childCount)
        assertEquals(host.getString(R.string.today), ranges.getChildAt(0).findViewById<TextView>(R.id.radio_button_text_tv).text.toString())
        tap(ranges.getChildAt(4))
        val request = shadowOf(host).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(DateTimeRangePickerActivity::class.java, request.intent).setup().get()
        val binding = DataBindingUtil.getBinding<DateTimeRangePickerBinding>(picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        binding.toolbar.menu.performIdentifierAction(R.id.dateTimeRangePickerDoneItem, 0)
        // Hands the picker's result code and intent back to the host, the way a returning picker
        // would.
        shadowOf(host).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        val result = shadowOf(picker).resultIntent
        // -1 is the fallback when an extra is missing, so a lost extra makes this pair differ from
        // the event's.
        val range = Pair2(result.getLongExtra("defaultTimeInMillis", -1), result.getLongExtra("endTimeInMillis", -1))
        val event = posted.single()
        // The event must name MOVEMENTS, the host set on the fragment, and carry exactly the
        // picked start and end.
        assertEquals(listOf(DatePickerFragment.Host.MOVEMENTS, range), listOf(event.callback, event.getObject()))
    }

    /** The range sheet, open when the phone turns, closes; the range bar opens it again. */
    @Test
    fun theRangeSheetOpenWhenThePhoneTurnsCloses() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        screen.get().supportFragmentManager.beginTransaction().add(android.R.id.content, DatePickerFragment(), "dates").commitNow()
        // This is a lookup rather than a saved reference, because recreate replaces the fragment
        // with a new instance that is found again by its tag.
        val dates = { screen.get().supportFragmentManager.findFragmentByTag("dates")!! }
        dates().requireView().findViewById<View>(R.id.view_container_cl).performClick()
        dates().childFragmentManager.executePendingTransactions()

        screen.recreate()
        ShadowLooper.idleMainLooper()
        // After recreation the fragment has no child fragments, so the sheet that was open is
        // gone.
        assertEquals(0, dates().childFragmentManager.fragments.size)
        dates().requireView().findViewById<View>(R.id.view_container_cl).performClick()
        dates().childFragmentManager.executePendingTransactions()
        val ranges = (dates().childFragmentManager.fragments.single() as DateRangeBottomSheet).requireView()
            .findViewById<RecyclerView>(R.id.options_list_rv)
        ShadowLooper.idleMainLooper()
        assertEquals(5, ranges.childCount)
    }

    /** The picked range names its ends From and To, under a titled bar whose arrow, tapped by finger, closes the picker. */
    @Test
    fun theRangeNamesItsEndsAndItsArrowGoesBack() {
        val app = RuntimeEnvironment.getApplication()
        val now = System.currentTimeMillis()
        // Times are in milliseconds at 86_400_000 per day: three days before now, ninety days
        // before now, and now itself.
        val picker = Robolectric.buildActivity(DateTimeRangePickerActivity::class.java,
            DateTimeRangePickerActivity.newIntent(app, TimeZone.getDefault(), now - 3 * 86_400_000L, now, now - 90 * 86_400_000L, now, 30, true)).setup().get()
        // Returns true when some view whose text matches the given string is on screen, not merely
        // in the view tree.
        fun shown(word: Int) = ArrayList<View>().also { picker.window.decorView.findViewsWithText(it, app.getString(word), View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
        val toolbar = DataBindingUtil.getBinding<DateTimeRangePickerBinding>(picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!.toolbar
        assertEquals(listOf(true, true, app.getString(R.string.date_range)), listOf(shown(R.string.from), shown(R.string.to), toolbar.title.toString()))

        // The toolbar's one ImageButton is its arrow; single fails if the toolbar has none or
        // several.
        tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton })
        assertEquals(true, picker.isFinishing)
    }
}
