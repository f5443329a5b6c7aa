package app.valmebex

import com.ixlevio.common.base.ListItem
import com.ixlevio.taltazo.model.TaltaZo

class TaltaZoOtherStatusFilter : ListItem<TaltaZo> {
    override fun test(item: TaltaZo?): Boolean {
        // Null items never match.
        if (item == null) return false
        // A missing status counts as none of the listed ones
        val notActive = item.status != 1
        val notPending = item.status != 0
        val notBlocked = item.status != 12
        return notActive and notPending and notBlocked
    }
}
