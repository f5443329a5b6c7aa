/*
 * Accepts a TaltaZo whose status is 1 or 0, and rejects null items.
 */
package app.valmebex

import com.ixlevio.common.base.ListItem
import com.ixlevio.taltazo.model.TaltaZo

class TaltaZoActiveOrPendingFilter : ListItem<TaltaZo> {
    override fun test(item: TaltaZo?): Boolean {
        return item?.status == 1 || item?.status == 0
    }
}
