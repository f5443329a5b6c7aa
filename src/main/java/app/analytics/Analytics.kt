/*
 * Gates every analytics call behind a shared enabled flag, which starts false, so nothing is sent
 * until setEnabled(true) is called. The convenience methods build an EventParams bundle and funnel
 * into logEvent, which hands the bundle to FirebaseWrapper. User properties take the same gated
 * path.
 */
package app.analytics

import android.os.Bundle

object Analytics {

    enum class Provider {
        FIREBASE
    }

    private var enabled = false

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    @JvmStatic @JvmOverloads
    fun logEvent(eventName: String, eventParams: EventParams? = null, provider: Provider = Provider.FIREBASE) {
        if (!enabled) return
        // Provider has only FIREBASE, so this when covers every case; a new provider needs its own
        // branch here.
        when (provider) {
            Provider.FIREBASE -> FirebaseWrapper.logEvent(eventName, eventParams?.getBundle())
        }
    }

    fun setUserProperties(userProps: EventParams){
        if (!enabled) return
        FirebaseWrapper.setUserProperties(userProps.getBundle())
    }

    @JvmStatic
    fun logEvent(eventName: String, bundle: Bundle?) {
        if (!enabled) return
        FirebaseWrapper.logEvent(eventName, bundle)
    }

    @JvmStatic
    fun logEvent(eventName: String, type: String) = logEvent(eventName, EventParams().putString("Type", type))

    @JvmStatic
    fun trackEvent(eventName: String) = logEvent(eventName)

    @JvmStatic
    fun track(eventName: String) = logEvent(eventName)

    @JvmStatic
    fun logEventWithProperty(eventName: String, key: String, value: Int) = logEvent(eventName, EventParams().putInt(key, value))

    @JvmStatic
    fun logTab(position: Int) = logEventWithProperty("Tab_Selected", "Position", position)

    @JvmStatic
    fun logClick(viewId: Int) = logEventWithProperty("View_Click", "View_Id", viewId)

    @JvmStatic
    fun logSortingType(filterParams: Any?, sortingType: Int) = logEventWithProperty("Sorting_Type_Selected", "Sorting_Type", sortingType)

    @JvmStatic
    fun trackCardOpened(card: Any?) = logEvent("Dashboard_Card_Opened")
}
