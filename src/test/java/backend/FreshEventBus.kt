package backend

import org.greenrobot.eventbus.EventBus
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * A new default event bus for each test. Robolectric empties the main looper between tests, so the
 * old bus's main-thread poster, still waiting for a message that was dropped, would deliver nothing
 * again; the screens of earlier tests also stay registered on it.
 */
class FreshEventBus : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
