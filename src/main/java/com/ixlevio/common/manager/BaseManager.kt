package com.ixlevio.common.manager

import app.ui.tint.unregisterFromBus
import org.greenrobot.eventbus.EventBus

/**
 * A manager initialises once all of its dependencies have: softInit starts it (and them), onInit
 * does its work and returns true when it is ready at once, or false when it calls setInitialised
 * later. Becoming initialised posts its InitialisingEvent, runs postInit and wakes the managers
 * waiting on it.
 */
abstract class BaseManager {

    private val dependents = LinkedHashSet<BaseManager>()
    private var initialising = false

    @Volatile
    @get:JvmName("getInitialisedFlag")
    @set:JvmName("setInitialisedFlag")
    var isInitialised = false
        set(value) {
            val becameReady = value && !field
            field = value
            if (becameReady) onInitialised()
        }

    fun isInitialised() = isInitialised

    fun setInitialised(initialised: Boolean) {
        isInitialised = initialised
    }

    /** Starts initialising unless already initialised or on its way. */
    fun softInit() {
        if (isInitialised || initialising) return
        initialiseWithDependencies()
    }

    /** Initialises again even when already initialised. */
    fun hardInit() {
        isInitialised = false
        initialising = false
        initialiseWithDependencies()
    }

    private fun initialiseWithDependencies() {
        initialising = true
        // A dependency that becomes ready wakes the dependents it holds then, so one is waited on
        // only if it is still not ready when this manager joins them.
        val pending = provideDependencies().filterNotNull().filter { dependency ->
            synchronized(dependency.dependents) { (!dependency.isInitialised).also { if (it) dependency.dependents.add(this) } }
        }
        if (pending.isEmpty()) {
            runInit()
            return
        }
        pending.forEach { it.softInit() }
    }

    private fun runInit() {
        initialising = true
        val ready = onInit()
        initialising = false
        if (ready) isInitialised = true
    }

    private fun onDependencyInitialised() {
        // One that woke this manager before may be not ready again (the permissions reloading): wait on it anew.
        if (provideDependencies().filterNotNull().any { dependency ->
            synchronized(dependency.dependents) { (!dependency.isInitialised).also { if (it) dependency.dependents.add(this) } }
        }) return
        if (!isInitialised || reinitialiseWithDependencies()) {
            isInitialised = false
            runInit()
        }
    }

    private fun onInitialised() {
        initialising = false
        provideInitialisingEvent()?.let { EventBus.getDefault().post(it) }
        postInit()
        val waiting = synchronized(dependents) { dependents.toList().also { dependents.clear() } }
        waiting.forEach { it.onDependencyInitialised() }
    }

    protected abstract fun onInit(): Boolean

    open fun postInit() {}

    abstract fun provideDependencies(): List<BaseManager?>

    abstract fun provideInitialisingEvent(): InitialisingEvent?

    fun unRegisterEventBus() = unregisterFromBus()

    /** Whether a dependency that initialises again makes this manager run onInit again. */
    open fun reinitialiseWithDependencies(): Boolean = true
}
