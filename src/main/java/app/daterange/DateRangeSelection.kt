/*
 * Mutable range choice; the no-argument constructor sets compareRange to 0 and everything else to
 * null.
 */
package app.daterange

import pairs.Pair2

class DateRangeSelection(var compareRange: Int,
						 var type: String?,
						 var range: Pair2<Long, Long>?,
						 var title: String?,
						 var label: Pair2<Long, Long>? = null)
{
	constructor() : this(0, null, null, null)
}
