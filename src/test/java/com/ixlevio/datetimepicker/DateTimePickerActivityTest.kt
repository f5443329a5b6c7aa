/*
 * Drives the date picker the way the share-location dialog uses it. A click on the dialog's date
 * field starts DateTimePickerActivity for a result. The picker, built from that same intent, shows
 * a titled toolbar with a navigation icon and a list of months. Its done item closes it and fills
 * the dialog's date text.
 */
package com.ixlevio.datetimepicker

import android.view.ViewGroup
import android.widget.ListView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.ui.binding.DateTimePickerBinding
import backend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sharelocation.ShareLocationFragment

@RunWith(RobolectricTestRunner::class)
class DateTimePickerActivityTest {

    @Test
    fun anExpiryPickerOffersTheCallersRangeAndHandsBackThePickedTime() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val share = ShareLocationFragment.newInstance(42L)
        share.show(host.supportFragmentManager, "share_location_dialog_tag")
        // The dialog's binding is read only after the dialog resumes, so its views exist by then.
        awaitMain { share.isResumed }
        share.binding.date.performClick()
        // Robolectric records the intent the click launched, together with its request code.
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(DateTimePickerActivity.RQC_PICK_DATE, request.requestCode)

        // Building the picker from the captured intent gives it the range the dialog asked for.
        val picker = Robolectric.buildActivity(DateTimePickerActivity::class.java, request.intent).setup().get()
        val binding = DataBindingUtil.getBinding<DateTimePickerBinding>(picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        // From now to 336 days ahead: this month and the next eleven or twelve, no past ones.
        val months = (binding.calendarPickerView as ListView).adapter.count
        assertEquals(listOf(picker.getString(R.string.date_text), true), listOf(binding.toolbar.title.toString(), binding.toolbar.navigationIcon != null))
        assertEquals(true, months in 12..13)
        binding.toolbar.menu.performIdentifierAction(R.id.dateTimeRangePickerDoneItem, 0)

        assertEquals(true, picker.isFinishing)
        // The test waits until the dialog's date field holds text, which is how the picked time
        // shows up there.
        awaitMain { share.binding.date.text.toString().isNotEmpty() }
    }
}
