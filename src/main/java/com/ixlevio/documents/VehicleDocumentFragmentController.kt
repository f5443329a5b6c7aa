/*
 * Wraps a view as a RefreshableView whose swipe calls the given callback, and ties its event-bus
 * registration to an owner lifecycle it observes.
 */
package com.ixlevio.documents

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.zenlabex.RefreshableView

class VehicleDocumentFragmentController(
    view: View,
    private val onSwipeRefreshListener: () -> Unit
) : RefreshableView(view), LifecycleObserver {


    init {
        showContent()
    }

    /**
     * The callback runs before the loading state shows.
     */
    override fun onRefresh() {
        onSwipeRefreshListener()
        showLoadingState()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        unregisterEventBus()
    }

    /**
     * Registered on resume and unregistered on pause; ON_DESTROY unregisters once more.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerEventbus() {
        super.registerEventBus()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterEventbus() {
        super.unregisterEventBus()
    }

}
