package com.ixlevio.nodata

/** The screen's layout has no place for the empty or error state view. */
class LayoutNotAddedToXmlException(message: String) : RuntimeException(message)
