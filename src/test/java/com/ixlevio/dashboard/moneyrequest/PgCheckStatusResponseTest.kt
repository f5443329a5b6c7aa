/*
 * Sends a PgCheckStatusResponse through a Bundle argument and a Parcel and checks what comes back.
 * All payment fields return equal, but from_notification and request_id come back as false and
 * null. A second round trip of a default-constructed instance shows that its unset amount and
 * stopHittingApi read back as null, not as zero or false.
 */
package com.ixlevio.dashboard.moneyrequest

import android.os.Bundle
import android.os.Parcel
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PgCheckStatusResponseTest {

    /** The payment status travels to the load-money screen as the PG_RESPONSE_OBJ argument. */
    @Test
    fun paymentStatusSurvivesTheArgumentsParcelWithoutTheNotificationFields() {
        val sent = PgCheckStatusResponse(
            amount = 250.5, deepLink = "app://pg", pgSupportPhone = "1800", status = 2,
            stopHittingApi = true, txnEpoch = 1700000000L, txnId = "T1", vehicle_number = "KA01",
            from_notification = true, request_id = "R9"
        )
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("PG_RESPONSE_OBJ", sent) }.writeToParcel(parcel, 0)
        // Rewinds the parcel so reading starts at the bytes writeToParcel just wrote.
        parcel.setDataPosition(0)
        // The class loader lets getParcelable rebuild the app's own Parcelable type from the
        // unmarshalled Bundle.
        val args = Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = PgCheckStatusResponse::class.java.classLoader }

        val received = args.getParcelable<PgCheckStatusResponse>("PG_RESPONSE_OBJ")!!
        assertEquals(sent.copy(from_notification = false, request_id = null), received)

        val empty = PgCheckStatusResponse.createFromParcel(Parcel.obtain().apply {
            PgCheckStatusResponse().writeToParcel(this, 0); setDataPosition(0)
        })
        assertNull(empty.amount)
        assertNull(empty.stopHittingApi)
    }
}
