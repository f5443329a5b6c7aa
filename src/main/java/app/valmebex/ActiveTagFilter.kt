/*
 * Accepts a TaltaZo only when its status equals 11; null never passes.
 */
package app.valmebex

import com.ixlevio.common.base.ListItem
import com.ixlevio.taltazo.model.TaltaZo

class ActiveTagFilter : ListItem<TaltaZo> {
    override fun test(tag: TaltaZo?): Boolean = tag?.status == 11
}
