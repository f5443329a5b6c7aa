/*
 * Room entity for one handled push: its id, status code and optional failure reason, plus a
 * generated key and a creation time.
 */
package com.ixlevio.notification.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class NotificationEvent(
    var id: Int,
    var state: Int?,
    var failure_reason: String?
) {

    /**
     * Left at 0 so that Room generates the key on insert; id is not the key, so repeated pushes
     * each get their own row.
     */
    @PrimaryKey(autoGenerate = true)
    var uniqueId: Int = 0

    /**
     * Set when the object is constructed; findByTime compares against it.
     */
    @ColumnInfo(name = "ts")
    var ts: Long = System.currentTimeMillis()

}
