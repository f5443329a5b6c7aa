package helpers

import app.helpers.DimensionUtils

/** A currency code as its symbol, the rupee sign when there is none. */
fun String?.formatText(): String = DimensionUtils.getCurrencySymbol(this)
