/*
 * Base fragment for reminder screens that switch between add and edit mode. setEditMode stores the
 * flag and sets the matching host title. onCreateOptionsMenu reads the flag: in edit mode it
 * replaces the menu with menu_document_detail minus its edit item, and otherwise it leaves the
 * menu as it is.
 */
package reminder

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment

abstract class ReminderBaseFragment : BaseNavigationFragment() {

    private var editMode = false

    fun setEditMode(isEditMode: Boolean) {
        // Only the title changes here; the menu picks up the new mode the next time
        // onCreateOptionsMenu runs.
        editMode = isEditMode
        setHostTitle(if (isEditMode) getString(R.string.edit_reminder) else getString(R.string.add_reminder))
    }

    override fun setViewId(): Int {
        return 0
    }

    override fun getScreenName(): String {
        return getFragmentScreenName()
    }

    override fun setupComponents() {
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (editMode) {
            menu.clear()
            inflater.inflate(R.menu.menu_document_detail, menu)
            menu.removeItem(R.id.edit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews2()
        setHasOptionsMenu(true)
    }
}
