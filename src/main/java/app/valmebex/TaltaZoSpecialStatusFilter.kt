/*
 * Accepts a TaltaZo whose status is 3 or 6, and rejects null items.
 */
package app.valmebex

import com.ixlevio.common.base.ListItem
import com.ixlevio.taltazo.model.TaltaZo

class TaltaZoSpecialStatusFilter : ListItem<TaltaZo> {
    override fun test(item: TaltaZo?): Boolean {
        return item?.status == 3 || item?.status == 6
    }
}
