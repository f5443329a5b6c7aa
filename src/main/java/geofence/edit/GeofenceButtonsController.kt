/*
 * Wires the geofence list screen's add and edit buttons to open the add-geofence screen through
 * the navigator. It also shows or hides those buttons, the two progress bars, the offline bar and
 * the empty-list label in response to string-coded GeofenceEvent messages on the event bus.
 * Construction injects the navigator, registers on the bus and attaches the click listeners, in
 * that order. Both buttons hand over the same result launcher, so results from adding and from
 * editing come back through the caller's launcher. Call unregister when the screen goes away so no
 * further events reach these views.
 */
package geofence.edit

import android.content.Intent
import com.ixlevio.R
import accesscontrol.PermissionsManager
import app.binding.GeofenceListBinding2
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.ui.tint.applyVisibility
import app.ui.tint.hide
import app.ui.tint.registerToBus
import app.ui.tint.show
import app.ui.tint.unregisterFromBus
import geofence.GeofenceEvent
import geofence.GeofenceListPresenter
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeofenceButtonsController(
    private val binding: GeofenceListBinding2,
    private val geofenceListPresenter: GeofenceListPresenter,
    private val registerActivityResultLauncher: androidx.activity.result.ActivityResultLauncher<Intent>
) {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    init {
        // Fills activityNavigator, which the click handlers read; reading that lateinit field
        // before injection would throw UninitializedPropertyAccessException.
        AppComponent.getInstance().getAppComponent().injectGeofenceButtonsController(this)
        registerToBus()
        setupListeners()
    }

    private fun setupAddButton() {
        binding.fabAddGeofence.setOnClickListener {
            // A null geofence together with the add title opens the screen for a new geofence
            // rather than an existing one.
            activityNavigator.openAddGeofence(
                binding.root.context,
                null,
                R.string.title_add_geofence,
                registerActivityResultLauncher
            )
        }
    }

    private fun setupEditButton() {
        binding.editGeofence.setOnClickListener {
            // With no selected geofence the tap does nothing, so editing depends on the list
            // controller having set a selection first.
            geofenceListPresenter.selectedGeofence?.let {
                activityNavigator.openAddGeofence(
                    binding.root.context,
                    it,
                    R.string.edit_geofence,
                    registerActivityResultLauncher
                )
            }
        }
    }

    private fun setupListeners() {
        setupAddButton()
        setupEditButton()
    }

    fun unregister() {
        unregisterFromBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceEvent) {
        // Messages not listed here are ignored, since other controllers receive the same events
        // and handle their own messages.
        when (event.message) {
            "show_add_button" -> {
                // Passes false when the permissions object is null or not writable, so a missing
                // permission set counts as read-only.
                binding.fabAddGeofence
                    .applyVisibility(PermissionsManager.geofencePermissions?.isWritable == true)
            }
            "hide_add_button" -> {
                binding.fabAddGeofence.hide()
            }
            "show_edit_button" -> {
                binding.editGeofence.applyVisibility(PermissionsManager.geofencePermissions?.isWritable == true)
            }
            "hide_edit_button" -> {
                binding.editGeofence.hide()
            }
            "show_center_progress" -> {
                binding.progressBarCenter.show()
            }
            "hide_progress" -> {
                // One message clears both bars because either the centre or the bottom bar may be
                // the one showing.
                binding.progressBarCenter.hide()
                binding.progressBarBottom.hide()
            }
            "show_bottom_progress" -> {
                binding.progressBarBottom.show()
            }
            "internet_unavailable" -> {
                binding.internetBar.show()
            }
            "internet_available" -> {
                binding.internetBar.hide()
            }
            "show_label_no_geofence" -> {
                binding.swipeContainer.label.show()
            }
            "hide_label_no_geofence" -> {
                binding.swipeContainer.label.hide()
            }
        }
    }
}
