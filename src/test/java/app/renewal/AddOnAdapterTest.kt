/*
 * Binds each add-on row of AddOnAdapter into a fresh holder and reads its title: quantity 3 gives
 * SIM (3), while quantities of 1 and null give plain SIM.
 */
package app.renewal

import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ixlevio.R
import com.ixlevio.renewSubscription.dataModels.ItemAddOnDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddOnAdapterTest {

    /** The add-on sheet of an order: a quantity shows in braces only when more than one is ordered. */
    @Test
    fun addOnRowShowsTheQuantityOnlyAboveOne() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val adapter = AddOnAdapter().apply {
            setData(listOf(ItemAddOnDetails("SIM", 3), ItemAddOnDetails("SIM", 1), ItemAddOnDetails("SIM", null)))
        }
        val titles = (0 until adapter.itemCount).map { position ->
            val holder = adapter.onCreateViewHolder(parent, 0)
            adapter.onBindViewHolder(holder, position)
            holder.itemView.findViewById<TextView>(R.id.title_tv).text.toString()
        }
        assertEquals(listOf("SIM (3)", "SIM", "SIM"), titles)
    }
}
