package com.ixlevio.common.widget

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

/**
 * [TouchSupportMapFragment] is a `SupportMapFragment` whose map view is wrapped
 * in a frame that reports every touch event to an optional callback.
 */
class TouchSupportMapFragment : SupportMapFragment() {

    /** Optional hook that allows callers to observe raw touch events. */
    fun interface TouchInterceptor {
        fun onTouch(event: MotionEvent?): Boolean
    }

    /**
     * Set in onCreateView.
     */
    lateinit var mTouchView: TouchView
    private var mapView: View? = null
    private var touchListener: TouchInterceptor? = null

    /**
     * Returns the wrapper, not the map view, so callers see the touch frame.
     */
    override fun getView(): View? = super.getView()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mapView = super.onCreateView(inflater, container, savedInstanceState)
        // The map view is placed inside TouchView so every touch passes through dispatchTouchEvent
        // first.
        mTouchView = TouchView(requireActivity()).also { it.addView(mapView) }
        return mTouchView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the map reference is dropped; mTouchView keeps the last wrapper.
        mapView = null
    }

    /**
     * Registers a custom [TouchInterceptor] that sees every touch event before
     * the map handles it.
     */
    fun setTouchListener(listener: TouchInterceptor?) {
        // Pass null to stop observing touches.
        touchListener = listener
    }

    inner class TouchView(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
            // The callback result is ignored; the event always continues to the map.
            touchListener?.onTouch(ev)
            return super.dispatchTouchEvent(ev)
        }
    }
}
