/*
 * A ChipGroup that replaces the flow measure and layout with its own. When collapsed it shows only
 * the first collapsedViewRows rows of chips and hides the rest. onMeasure sizes the group for
 * every non-GONE child wrapped into rows. onLayout then places children row by row, showing all of
 * them only while expanded is true. At the end of each layout pass, collapseThresholdListener
 * reports collapsed overflow. chipRemovalThresholdListener reports that expanded content fits
 * again, and expanded is then reset to false.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import com.google.android.material.chip.ChipGroup
import app.ui.tint.hide
import app.ui.tint.show
import kotlin.math.min

class ExpandableChipGroup(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ChipGroup(context, attrs, defStyleAttr) {

    /**
     * Invoked at the end of every layout pass that is collapsed with more than collapsedViewRows
     * rows, so it can fire many times.
     */
    var collapseThresholdListener: (() -> Unit)? = null
    /**
     * Invoked when an expanded group needs no more than collapsedViewRows rows; expanded is
     * cleared right after.
     */
    var chipRemovalThresholdListener: (() -> Unit)? = null
    var expanded = false
    /**
     * Rows counted in the last onLayout; 0 when there are no children.
     */
    private var rowCount = 0
    var collapsedViewRows = 2

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Example: AT_MOST 300 with a measured 420 gives 300; EXACTLY always gives maxSize;
     * UNSPECIFIED gives the measured size.
     */
    private fun resolveMeasuredSize(maxSize: Int, mode: Int, measuredSize: Int) = when (mode) {
        MeasureSpec.AT_MOST -> min(measuredSize, maxSize)
        MeasureSpec.EXACTLY -> maxSize
        else -> measuredSize
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (childCount == 0) {
            rowCount = 0
            return
        }
        rowCount = 1
        val isRtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL
        val paddingStart: Int = if (isRtl) paddingRight else paddingLeft
        val paddingEnd: Int = if (isRtl) paddingLeft else paddingRight

        var curChildLeft = paddingStart
        var curChildTop = paddingTop
        // Bottom of the last laid out child; a new row starts there
        var curChildBottom = paddingTop
        val right = r - l - paddingEnd

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            // rowCount only grows inside this branch. With collapsedViewRows 2, the first chip
            // that wraps to row 3 sets rowCount to 3 and is hidden below. Every later chip then
            // hides here, so a collapsed count stops at 3.
            if ((expanded || rowCount <= collapsedViewRows)) {
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                var childMarginStart = 0
                var childMarginEnd = 0
                var lp: MarginLayoutParams?

                lp =
                    if (child.layoutParams is MarginLayoutParams) {
                        child.layoutParams as MarginLayoutParams
                    } else {
                        null
                    }

                if (lp != null) {
                    childMarginStart = MarginLayoutParamsCompat.getMarginStart(lp)
                    childMarginEnd = MarginLayoutParamsCompat.getMarginEnd(lp)
                }

                val spacingStart = curChildLeft + childMarginStart
                val spacingEnd = spacingStart + childWidth

                // Only the start margin and width are checked against the content edge; the end
                // margin is not. In single-line mode nothing wraps and rowCount stays 1.
                if (!isSingleLine && spacingEnd > right) {
                    // Move to new row with this child.
                    rowCount++
                    curChildLeft = paddingStart
                    // The new row's top is the bottom of the last placed child, not of the tallest
                    // child in the row.
                    curChildTop = curChildBottom
                }

                if ((expanded || rowCount <= collapsedViewRows)) {
                    child.show()
                    curChildBottom = curChildTop + childHeight
                    val childLeftWithMargin = curChildLeft + childMarginStart
                    val childRightWithMargin = childLeftWithMargin + childWidth

                    // Mirrors x against right. With right 500, curChildLeft 16, start margin 4 and
                    // width 100, the child is laid out from 380 to 480.
                    if (isRtl) {
                        child.layout(
                            right - childRightWithMargin, curChildTop, right - curChildLeft - childMarginStart,
                            curChildBottom
                        )
                    } else {
                        child.layout(
                            childLeftWithMargin, curChildTop, childRightWithMargin, curChildBottom
                        )
                    }

                    // Keep updating the left to right boundary.
                    curChildLeft += childMarginStart + childMarginEnd + childWidth

                } else {
                    child.hide()
                }
            } else {
                child.hide()
            }
        }
        if (!expanded && rowCount > collapsedViewRows) {
            if (collapseThresholdListener != null) {
                collapseThresholdListener?.invoke()
            }
        } else if (expanded && rowCount <= collapsedViewRows) {
            chipRemovalThresholdListener?.invoke()
            expanded = false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // An UNSPECIFIED width gives an unbounded row, so no child wraps.
        val maxWidth =
            if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) widthSize else Int.MAX_VALUE

        var childLeft = paddingLeft
        var childTop = paddingTop
        var maxRight = 0
        val maxChildRight = maxWidth - paddingRight

        var prevTop = childTop

        var lp: MarginLayoutParams?
        for (i in 0 until childCount) {

            val child = getChildAt(i)

            if (child.visibility == View.GONE) {
                continue
            }
            // measureChild uses the parent specs without subtracting child margins.
            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            lp =
                if (child.layoutParams is MarginLayoutParams) {
                    child.layoutParams as MarginLayoutParams
                } else {
                    null
                }

            var childLeftMargin = 0
            var childRightMargin = 0

            if (lp != null) {
                childLeftMargin = lp.leftMargin
                childRightMargin = lp.rightMargin
            }

            // Wrap to the next line if needed, otherwise stay on the current row
            if (childLeft + childLeftMargin + child.measuredWidth > maxChildRight && !isSingleLine) {
                childLeft = paddingLeft
            } else {
                // childTop already holds the previous child's bottom, which is where a wrapped row
                // starts. Staying on the row resets it to that row's top.
                childTop = prevTop
            }

            val childRight = childLeft + childLeftMargin + child.measuredWidth
            val childBottom = childTop + child.measuredHeight

            if (childRight > maxRight) {
                maxRight = childRight
            }
            childLeft += childLeftMargin + childRightMargin + child.measuredWidth
            if (i == childCount - 1) {
                // The trailing right margin counts only for the last child, even if the widest row
                // ends earlier.
                maxRight += childRightMargin
            }
            prevTop = childTop
            childTop = childBottom
        }
        val width = maxRight + paddingRight
        // Height is the bottom of the last child. For example, two rows of 32 px chips with zero
        // padding give 64.
        val height = childTop + paddingBottom

        setMeasuredDimension(
            resolveMeasuredSize(widthSize, widthMode, width), resolveMeasuredSize(heightSize, heightMode, height)
        )
    }
}
