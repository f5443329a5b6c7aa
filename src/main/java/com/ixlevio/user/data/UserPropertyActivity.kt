/*
 * Hosts one of several profile and settings screens, chosen by the "active_fragment" intent extra.
 * setupFragments registers each screen as a navigator tab under a tag and attaches only the
 * requested one to frame_container. A deeplink whose host matches the app's host first rewrites
 * that extra to open the profile, then hands the intent to DeeplinkRouter once the profile
 * fragment exists. Back presses on the icon screen may ask for confirmation, and activity results
 * are relayed to the add-geofence fragment.
 */
package com.ixlevio.user.data

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.di2.AppComponent
import app.landing3.FragmentNavigator
import app.profile.ProfileEditFragment
import app.profile.ProfileFragment
import app.vehicle.icon.ChangeIconFragment
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import deeplink.DeeplinkRouter
import geofence3.AddGeofenceFragment
import geofence3.GeofenceListFragment
import subscription.list.SubscriptionListFragment

class UserPropertyActivity : BaseActivity() {
    /**
     * Only assigned when the intent carries "active_fragment"; onBackPressed checks that it is
     * set before reading it.
     */
    private lateinit var activeFragmentTag: String

    /**
     * Tab keys double as fragment tags: the code looks fragments up by the same strings.
     */
    private val settingsNavigator: FragmentNavigator =
        FragmentNavigator(supportFragmentManager, "user_settings")

    fun injectDependencies() {
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * Results are relayed only when a fragment with the add-geofence tag is present; otherwise
     * nothing is forwarded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val addGeofenceFragment =
            supportFragmentManager.findFragmentByTag("add_geofence_fragment")
                    as AddGeofenceFragment?
        addGeofenceFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (this::activeFragmentTag.isInitialized && activeFragmentTag == "select_icon") {
            val fragment =
                supportFragmentManager.findFragmentByTag(activeFragmentTag) as? ChangeIconFragment
            fragment?.let {
                // An unsaved icon change shows a confirmation dialog instead of leaving the
                // screen.
                if (it.isIconChanged()) {
                    it.showConfirmDialog(
                        R.string.sure_go_back_change_the_vehicle_icon,
                        ""
                    )
                } else {
                    super.onBackPressed()
                }
            }
        } else try {
            super.onBackPressed()
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupContentView(R.layout.activity_user_profile, R.id.parent_relative_layout)
        // Must run before setupFragments, because it writes the extra that setupFragments reads.
        val deeplink = applyDeeplink()
        initializeChildToolbar()
        val intent = intent
        setupFragments(intent)
        // The profile subscribes in its onCreate, so it is created before the kyc link is posted.
        deeplink?.also {
            // Runs the queued attach synchronously, so the profile fragment has been created when
            // openKyc posts.
            supportFragmentManager.executePendingTransactions()
            DeeplinkRouter.openKyc(intent)
        }
    }

    // A deeplink on the app's own host opens the profile screen
    private fun applyDeeplink() =
        intent?.data?.takeIf {
            // A null host compares as false, and any host containing the resource string matches;
            // the Uri is returned, or null.
            it.host?.contains(getString(R.string.ixlevio_deeplink_host)) == true
        }?.also {
            // Overrides any screen requested by the caller with the profile tab.
            intent?.putExtra("active_fragment", "view profile")
        }

    private fun setupFragments(intent: Intent) {
        settingsNavigator.addTab("edit_profile", R.string.title_edit_profile) {
            createEditProfileFragment()
        }
        settingsNavigator.addTab("view profile", R.string.title_profile) {
            createProfileFragment()
        }
        settingsNavigator.addTab("view subscriptions", R.string.subscriptions) {
            createSubscriptionsFragment()
        }
        // This tab's title comes from the "title" extra, defaulting to the add-geofence title; the
        // factory reads the same extra.
        settingsNavigator.addTab(
            "add_geofence_fragment",
            intent.getIntExtra("title", R.string.title_add_geofence)
        ) {
            createAddGeofenceFragment(intent)
        }
        settingsNavigator.addTab("geofence_fragment", R.string.geofence_title) {
            createGeofenceFragment()
        }
        settingsNavigator.addTab("select_icon", R.string.select_icon_title) {
            createSelectIconFragment()
        }

        // With no extra, no tab is attached and activeFragmentTag stays unset.
        val activeFragment = intent.getStringExtra("active_fragment")

        activeFragment?.let {
            activeFragmentTag = it
            settingsNavigator.getTab(it).apply {
                // The toolbar title comes from the selected tab's titleResId.
                initializeChildToolbar(getString(titleResId), true)
                attach(R.id.frame_container, false)
            }
        }
    }

    override fun onViewReady(view: View) {
        //Not Implemented
    }

    /**
     * Companion functions cannot reach the activity instance, so the geofence factory takes the
     * intent as a parameter.
     */
    companion object {
        private fun createEditProfileFragment(): Fragment {
            return ProfileEditFragment.newInstance()
        }

        private fun createProfileFragment(): Fragment {
            return ProfileFragment.create()
        }

        private fun createSubscriptionsFragment(): Fragment {
            return SubscriptionListFragment.newInstance()
        }

        private fun createAddGeofenceFragment(intent: Intent): Fragment {
            // The geofence extra is null when absent.
            return AddGeofenceFragment.newInstance(
                intent.getIntExtra("title", R.string.title_add_geofence),
                intent.getParcelableExtra("geofence")
            )
        }

        private fun createGeofenceFragment(): Fragment {
            return GeofenceListFragment.create()
        }

        private fun createSelectIconFragment(): Fragment {
            return ChangeIconFragment.newInstance()
        }
    }
}
