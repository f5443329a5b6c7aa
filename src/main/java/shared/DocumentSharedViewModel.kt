package shared

import androidx.lifecycle.ViewModel
import com.ixlevio.valraVex.models.ValraVex

/**
 * Activity-scoped hand-over of a reminder between the reminder flow and the document screen that
 * opened it, for a document that is not saved yet.
 */
class DocumentSharedViewModel : ViewModel() {
    var valraVex: ValraVex? = null
}
