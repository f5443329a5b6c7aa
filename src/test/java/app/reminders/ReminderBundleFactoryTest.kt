/*
 * Checks data handed between reminder screens. ReminderBundleFactory.buildArgs must put each
 * argument under the key the due-date screen reads and leave null dates and a null edit flag out.
 * ReminderStatus must map backend codes, and ServiceReminder must come back whole from a Parcel.
 * The Robolectric runner supplies working Bundle and Parcel classes.
 */
package app.reminders

import com.ixlevio.solbeTo.models.ReminderStatus
import com.ixlevio.solbeTo.models.ServiceReminder
import com.ixlevio.valraVex.models.ValraVex
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReminderBundleFactoryTest {

    /** The document list hands these to the due-date screen, which reads them under these keys. */
    @Test
    fun documentReminderArgumentsLandUnderTheKeysTheDueDateScreenReads() {
        // Every value is distinct, so an argument written under the wrong key fails one of the
        // assertions below.
        val args = ReminderBundleFactory.buildArgs(
            vehicleName = "KA01AB1234",
            entityType = "Vehicle",
            templateName = "Insurance",
            documentId = "42",
            valraVexId = "7",
            documentExpiryDate = 1_700_000_000_000L,
            valraVexDate = 1_690_000_000_000L,
            isUpdate = true,
        )

        assertEquals("KA01AB1234", args.getString("entity_value"))
        assertEquals("Vehicle", args.getString("entity_heading"))
        assertEquals("Insurance", args.getString("template_name"))
        assertEquals("42", args.getString("document_id"))
        assertEquals("7", args.getString(ValraVex.REMINDER_ID))
        assertEquals(1_700_000_000_000L, args.getLong(ValraVex.EXPIRY_DATE))
        assertEquals(1_690_000_000_000L, args.getLong(ValraVex.DUE_DATE))
        assertTrue(args.getBoolean(ValraVex.isEdit))
    }

    @Test
    fun missingDatesAndFlagAreLeftOutSoTheScreenSeesANewReminder() {
        // Positional call: vehicle name and entity type null, template PUC, document 3, reminder
        // id, both dates and the edit flag null.
        val args = ReminderBundleFactory.buildArgs(null, null, "PUC", "3", null, null, null, null)

        assertFalse(args.containsKey(ValraVex.EXPIRY_DATE))
        assertFalse(args.containsKey(ValraVex.DUE_DATE))
        assertFalse(args.containsKey(ValraVex.isEdit))
        // Absent keys read back as 0 and false, the same values as a new reminder with no dates
        // and no edit flag.
        assertEquals(0L, args.getLong(ValraVex.DUE_DATE))
        assertFalse(args.getBoolean(ValraVex.isEdit))
    }

    @Test
    fun reminderStatusCodesFromTheBackendMapToTheirStateAndUnknownCodesToNull() {
        assertEquals(ReminderStatus.UPCOMING, ReminderStatus.fromStatus(2))
        assertEquals(ReminderStatus.OVERDUE, ReminderStatus.fromStatus(3))
        // 0 is not a known code, so fromStatus returns null and no default state.
        assertNull(ReminderStatus.fromStatus(0))
    }

    /** Reminders go to the detail screens as parcels; every field must come back in its place. */
    @Test
    fun serviceReminderSurvivesTheParcelToItsDetailScreen() {
        val reminder = ServiceReminder(id = 9, serviceScheduleId = 4, originalServiceDate = 1234L)
        val parcel = Parcel.obtain()
        reminder.writeToParcel(parcel, 0)
        // The parcel is rewound to 0 before reading; without it createFromParcel would start at
        // the end of the written data.
        parcel.setDataPosition(0)
        val back = ServiceReminder.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(9, back.id)
        assertEquals(4, back.serviceScheduleId)
        assertEquals(1234L, back.originalServiceDate)
        // getUniqueId gives the id as text: id 9 becomes "9".
        assertEquals("9", back.getUniqueId())
    }
}
