package repository

import app.api.ApiService
import com.google.gson.Gson
import com.ixlevio.accesscontrol.model.NavigationTabsPermissionsModel
import com.ixlevio.accesscontrol.model.PermissionsDao
import com.ixlevio.accesscontrol.model.PermissionsData
import com.ixlevio.accesscontrol.model.PermissionsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import permissionevents.PermissionsEvent
import retrofit2.Response
import javax.inject.Inject

/**
 * The permissions kept in PermissionsDao: fetchPermissions reads both stored payloads and posts
 * each as a PermissionsEvent for PermissionsManager; the clear calls drop what was last read and
 * fetch it anew from the server, which stores and posts it.
 */
class PermissionsRepository @Inject constructor(
    private val permissionsDao: PermissionsDao,
    private val apiService: ApiService,
) {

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
        refresh(PermissionsDao.ALL_PERMISSIONS, "all_permissions_received_success") {
            apiService.getPermissions().also { allPermissions = it.body() }
        }
    }

    fun clearNavigationTabs() {
        navigationTabs = null
        refresh(PermissionsDao.TAB_PERMISSIONS, "nav_bar_permissions_received_success") {
            apiService.getNavigationTabs().also { navigationTabs = it.body() }
        }
    }

    private fun <T> read(type: Int, model: Class<T>): T? =
        permissionsDao.getPermissionsByType(type)?.permissionsData?.let { Gson().fromJson(it, model) }

    /** Off the main thread: a payload the server gives is stored under its type and posted. */
    private fun refresh(type: Int, message: String, fetch: suspend () -> Response<*>) {
        CoroutineScope(Dispatchers.IO).launch {
            val payload = runCatching { fetch().body() }.getOrNull() ?: return@launch
            permissionsDao.upsert(PermissionsData(type, Gson().toJson(payload)))
            EventBus.getDefault().post(PermissionsEvent(message, payload))
        }
    }
}
