package app.analytics

object Analytics {

    enum class Provider {
        FIREBASE
    }

    private var enabled = false

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun logEvent(eventName: String, eventParams: EventParams? = null, service: Provider) {
        // Disabled by default, so nothing is sent until setEnabled(true) is called; events logged
        // before that are dropped, not queued.
        if (!enabled) return
        when (service) {
            Provider.FIREBASE -> FirebaseWrapper.logEvent(eventName, eventParams?.getBundle())
        }
    }

    fun setUserProperties(userProps: EventParams){
        if (!enabled) return
        FirebaseWrapper.setUserProperties(userProps.getBundle())
    }
}
