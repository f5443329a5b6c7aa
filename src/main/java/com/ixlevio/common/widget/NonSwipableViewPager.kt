/*
 * A ViewPager whose swiping can be switched off with a flag; when it is off, the pager neither
 * intercepts touches from its pages nor scrolls on touches that reach it.
 */
package com.ixlevio.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NonSwipableViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var pagingEnabled: Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onTouchEvent(event)
        } else {
            // Returning true consumes the event, so the base pager never sees a drag while paging
            // is off.
            return true
        }
    }

    fun setPagingEnabled(enabled: Boolean) {
        pagingEnabled = enabled
    }

    fun getPagingEnabled(): Boolean {
        return pagingEnabled
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        try {
            return if (this.pagingEnabled) {
                super.onInterceptTouchEvent(event)
            } else {
                return false
            }
        } catch (e: Exception) {
        }

        return false;
    }
}
