package repository

import com.google.gson.Gson
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.PermissionsDao
import com.ixlevio.accesscontrol.model.PermissionsModel
import org.greenrobot.eventbus.EventBus
import permissionevents.PermissionsEvent
import javax.inject.Inject

/**
 * The permissions kept in PermissionsDao: fetchPermissions reads both stored payloads and posts
 * each as a PermissionsEvent for PermissionsManager; the clear calls drop what was last read.
 */
class PermissionsRepository @Inject constructor(private val permissionsDao: PermissionsDao) {

    var navigationTabs: NavigationTabsPermissionsModel? = null
        private set
    var allPermissions: PermissionsModel? = null
        private set

    fun hasCachedPermissions(): Boolean =
        permissionsDao.isPermissionExistByType(PermissionsDao.TAB_PERMISSIONS) ||
            permissionsDao.isPermissionExistByType(PermissionsDao.ALL_PERMISSIONS)

    fun fetchPermissions() {
        read(PermissionsDao.TAB_PERMISSIONS, NavigationTabsPermissionsModel::class.java)?.let {
            navigationTabs = it
            EventBus.getDefault().post(PermissionsEvent("nav_bar_permissions_received_success", it))
        }
        read(PermissionsDao.ALL_PERMISSIONS, PermissionsModel::class.java)?.let {
            allPermissions = it
            EventBus.getDefault().post(PermissionsEvent("all_permissions_received_success", it))
        }
    }

    fun clearAllPermissions() {
        allPermissions = null
    }

    fun clearNavigationTabs() {
        navigationTabs = null
    }

    private fun <T> read(type: Int, model: Class<T>): T? =
        permissionsDao.getPermissionsByType(type)?.permissionsData?.let { Gson().fromJson(it, model) }
}
