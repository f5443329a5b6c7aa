/*
 * Pairs a mutable Long timestamp with a privately held Android Context.
 */
package app.callbacks2

import android.content.Context

class TimestampHolder(var timestamp: Long, private var context: Context)
