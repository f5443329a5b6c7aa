/*
 * Attaches child views to a caller-supplied ViewGroup and detaches them, setting layout params and
 * optionally a string tag before each add. The tag written by the tagged add methods is what
 * removeViewByTag later looks up, so both must use the same tag string. No state is kept, and each
 * call acts only on the views passed in.
 */
package com.ixlevio.landing.dashboard

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleObserver

class DashboardCardsViewController : LifecycleObserver {
    fun addView(view: View?, layoutParam: LinearLayout.LayoutParams, rootLayout: ViewGroup?) {
        view?.let {
            it.layoutParams = layoutParam
        }
        rootLayout?.let {
            it.addView(view)
        }
    }

    fun addTaggedViewAt(view: View?, viewTag: String, layoutParam: LinearLayout.LayoutParams, index:Int, rootLayout: ViewGroup?) {
        view?.let {
            it.tag = viewTag
        }
        view?.let {
            it.layoutParams = layoutParam
        }
        rootLayout?.let {
            // The index follows ViewGroup.addView rules: -1 appends, and any other value must lie
            // within the current child count.
            it.addView(view, index)
        }
    }

    fun addTaggedView(view: View?, viewTag: String, layoutParam: LinearLayout.LayoutParams, rootLayout: ViewGroup?) {
        view?.let {
            it.tag = viewTag
        }
        view?.let {
            it.layoutParams = layoutParam
        }
        rootLayout?.let {
            it.addView(view)
        }
    }

    fun removeViewByTag(viewTag: String, rootLayout: ViewGroup?) {
        rootLayout?.let {
            // Only the first view with this tag is found, so views sharing a tag need one call
            // each.
            val taggedView =  it.findViewWithTag<View>(viewTag)
            taggedView?.let { rootLayout.removeView(taggedView) }
        }
    }
}
