/*
 * Checks LimitingTaltazoDescription on two paths: through a Bundle under limit_obj into a Parcel
 * and back, equal to the original with its nulls kept, and from server JSON through Gson, where
 * absent fields keep -1 and an explicit null stays null.
 */
package app.taltazo.limit

import android.os.Bundle
import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LimitingTaltazoDescriptionTest {

    @Test
    fun limitHandedOnInTheLimitObjArgumentSurvivesParcellingWithItsNulls() {
        val limit = LimitingTaltazoDescription("Daily", 500f, 120L, 1000L, null, null, 2)
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("limit_obj", limit) }.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val args = Bundle.CREATOR.createFromParcel(parcel)
        // The class loader is set before getParcelable, since the Bundle rebuilt from the parcel
        // needs it to find the limit's class.
        args.classLoader = LimitingTaltazoDescription::class.java.classLoader
        parcel.recycle()

        assertEquals(limit, args.getParcelable<LimitingTaltazoDescription>("limit_obj"))
    }

    @Test
    fun serverLimitMissingFieldsKeepMinusOneAndExplicitNullsStayNull() {
        val limit = Gson().fromJson(
            """{"name":"Monthly","amount":2500.5,"amount_spent":null}""",
            LimitingTaltazoDescription::class.java
        )

        assertEquals("Monthly", limit.name)
        assertEquals(2500.5f, limit.amount, 0f)
        assertNull(limit.amountSpent)
        // active_since and limiting_type are absent from the JSON, so they keep -1, while
        // amount_spent was sent as null and reads back null.
        assertEquals(-1L, limit.activeSince)
        assertEquals(-1, limit.limitingType)
    }
}
