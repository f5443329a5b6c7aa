package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ExpandableListView

/**
 * The app's expandable list, as layouts name it; the input report shows its groups of input
 * changes in it.
 */
class LocoExpandableListView(context: Context, attrs: AttributeSet?) : ExpandableListView(context, attrs)
