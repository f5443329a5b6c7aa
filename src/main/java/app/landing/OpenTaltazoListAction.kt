package app.landing

import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import org.greenrobot.eventbus.EventBus

/**
 * Posts a notifier that asks listeners to open the taltazo list.
 */
object OpenTaltazoListAction : () -> Unit {
    override fun invoke() {
        EventBus.getDefault()
            .post(TaltazoManagerNotifier("open_taltazo_list"))
    }
}
