/*
 * Ties a SavedStateRegistry to a SavedStateOwner's lifecycle and passes restore and save calls
 * through to it. attach has to run while the lifecycle is still INITIALIZED. performRestore
 * attaches on first use and has to run before the owner reaches STARTED.
 */
package savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry

class SavedStateController private constructor(private val owner: SavedStateOwner) {
    val registry = SavedStateRegistry()

    private var attached = false

    fun attach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }

        // The Recreator observer is added before the registry attaches to the same lifecycle.
        lifecycle.addObserver(Recreator(owner))

        registry.performAttach(lifecycle)
        attached = true
    }

    /**
     * check throws IllegalStateException once the owner is STARTED or later.
     */
    fun performRestore(savedState: Bundle?) {
        if (!attached) attach()

        val lifecycle = owner.lifecycle
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }

        registry.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        registry.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController = SavedStateController(owner)
    }
}
