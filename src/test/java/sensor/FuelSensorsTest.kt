/*
 * Checks four fuel-sensor pieces under Robolectric, and no test depends on another: the tank
 * spinner adapter's rows and its list replacement, the grid span lookup, a FuelSensor's round trip
 * through a Parcel, and the offline-reasons adapter binding its texts. One FrameLayout on the
 * Robolectric application is the parent and context for every row inflated here.
 */
package sensor

import android.os.Parcel
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ixlevio.R
import com.ixlevio.sensor.model.FuelSensor
import com.ixlevio.sensor.model.FuelSensorOfflineBottomSheetData
import com.ixlevio.sensor.viewmodels.GridSpanSizeLookup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FuelSensorsTest {

    private val parent = FrameLayout(RuntimeEnvironment.getApplication())

    @Test
    fun tankPickerShowsEachTankAndTakesANewList() {
        val adapter = FuelTankSpinnerAdapter(parent.context, arrayListOf(FuelSensor(1, "Main tank")))
        assertEquals("Main tank", adapter.getView(0, null, parent).findViewById<TextView>(R.id.name).text)

        // After replaceItems, the count and the positions follow only the new list: two items,
        // where position 1 is the sensor with id 3, in both the item and its drop-down row.
        adapter.replaceItems(listOf(FuelSensor(2, "Left"), FuelSensor(3, "Right")))
        assertEquals(2, adapter.count)
        assertEquals(3L, adapter.getItem(1).sensorId)
        assertEquals("Right", adapter.getDropDownView(1, null, parent).findViewById<TextView>(R.id.name).text)
    }

    @Test
    fun sensorGridLetsOnlyAnOddLastSensorSpanBothColumns() {
        // With 5 sensors, only position 4 spans 2 columns, because it is left without a partner in
        // the pairs. With 4 sensors, every position spans 1.
        val odd = GridSpanSizeLookup(5)
        assertEquals(listOf(1, 1, 1, 1, 2), (0 until 5).map { odd.getSpanSize(it) })
        val even = GridSpanSizeLookup(4)
        assertEquals(listOf(1, 1, 1, 1), (0 until 4).map { even.getSpanSize(it) })
    }

    @Test
    fun fuelSensorKeepsItsFieldsThroughAParcel() {
        val sensor = FuelSensor(7, "Tank", null, "L", "online", 1_700_000_000L)
        val parcel = Parcel.obtain()
        sensor.writeToParcel(parcel, 0)
        // The parcel is rewound to 0 so the constructor reads from the start of what was written.
        parcel.setDataPosition(0)
        assertEquals(sensor, FuelSensor(parcel))
        parcel.recycle()
    }

    @Test
    fun offlineSheetListsEveryReasonWithItsOwnTexts() {
        val reasons = FuelSensorOfflineBottomSheetData.getFuelSensorOfflineInfoDataList()
        val adapter = FuelSensorOfflineAdapter()
        adapter.setData(reasons)
        assertEquals(reasons.size, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(parent, 0)
        // Position 1 is bound rather than 0, so the texts must come from the reason at that
        // position and not from the first one.
        adapter.onBindViewHolder(holder, 1)
        val context = parent.context
        assertEquals(context.getString(reasons[1].itemTitle), holder.itemView.findViewById<TextView>(R.id.title_tv).text)
        assertEquals(context.getString(reasons[1].itemBody), holder.itemView.findViewById<TextView>(R.id.body_tv).text)
    }
}
