/*
 * Back handling for document screens: the add-document entry source finishes the whole activity,
 * and any other source pops one destination.
 */
package app.documents

import androidx.navigation.fragment.findNavController
import com.ixlevio.common.base.BaseNavigationFragment

abstract class BaseDocumentFragment : BaseNavigationFragment() {
    override fun handleBackPress() {
        if (requireArguments().getString("entry_source", "") == "add_new_entity_from_add_document")
            requireActivity().finish()
        else
            findNavController().popBackStack()
    }
}
