package app.landing

import com.ixlevio.initlializer.notify.TaltazoManagerNotifier
import kt.c_2

/**
 * Posts a notifier that asks listeners to open the taltazo list.
 */
object OpenTaltazoListAction : () -> Unit {
    override fun invoke() {
        c_2.c()
            .l(TaltazoManagerNotifier("open_taltazo_list"))
    }
}
