/*
 * Accepts only a TaltaZo with status 12; null items never match.
 */
package app.valmebex

import com.ixlevio.common.base.ListItem
import com.ixlevio.taltazo.model.TaltaZo

class TaltaZoBlockedFilter : ListItem<TaltaZo> {
    override fun test(item: TaltaZo?): Boolean {
        return item?.status == 12
    }
}
