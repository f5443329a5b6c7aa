/*
 * Lets through only tags with status 7; a null tag fails.
 */
package app.valmebex

import com.ixlevio.common.base.ListItem
import com.ixlevio.taltazo.model.TaltaZo

class DispatchedTagFilter : ListItem<TaltaZo> {

    override fun test(tag: TaltaZo?): Boolean {
        return tag?.status == 7
    }
}
