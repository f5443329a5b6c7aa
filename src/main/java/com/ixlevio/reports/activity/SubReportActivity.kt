/*
 * Shows one vehicle report at a time, chosen from the launching intent out of a fixed set of
 * report tabs. onCreate runs handleDeepLink, which turns a matching deep link into a long extra
 * keyed by its report type. setupReportTabs, called from onViewReady, registers every report under
 * a key, resolves the active tab from the intent and shows it. Each fragment builder reads its
 * vehicle id from the extra named by its own key. onNewIntent repeats the deep-link step, then
 * either restarts the activity or rebuilds the tabs.
 */
package com.ixlevio.reports.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.helpers.TimeUtils
import app.landing3.FragmentNavigator
import app.report.hourly.HourlyReportFragment
import app.brarotia.BraroTiaFragment
import app.ui.tint.setActivityTheme
import assetreport.ui.AssetReportFragment
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.manager.RatingManager
import inputreport.InputReportFragment
import movement.report.MovementReportFragment
import lanrivo.ui.LanriVoReportFragment
import branoza.BranoZaFragment

class SubReportActivity : BaseActivity() {

    /**
     * Set in onStart and read in onStop to measure how long the screen stayed visible.
     */
    private var startTimeMillis = 0L
    private var reportTabs: FragmentNavigator? = null
    /**
     * Holds the key of the tab resolved in the latest setupReportTabs call; onNewIntent compares
     * the next deep link's report type against it.
     */
    private var selectedReportType: String? = null
    /**
     * Holds the report type from the last matching deep link. It stays null for other intents, and
     * onNewIntent clears it before each parse.
     */
    private var reportType: String? = null

    /**
     * Acts only when the URI host contains the deep-link host string, compared case-sensitively,
     * and leaves plain intents unchanged. On that host, a path with the sub-reports segment is
     * parsed, and any other path finishes the activity.
     */
    private fun handleDeepLink() {
        val isDeepLink = intent?.data?.host?.contains(
            getString(R.string.ixlevio_deeplink_host),
            false
        ) == true
        if (isDeepLink) {
            var vehicleId: Long
            if (intent?.data?.path?.contains(
                    getString(R.string.deeplink_sub_reports_fragment),
                    false
                ) == true
            ) {
                // The vehicle id is stored under the report type, which is the extra key the report tabs read
                vehicleId = intent?.data?.getQueryParameter(VEHICLE_ID_KEY)?.toLongOrNull() ?: 0L
                reportType = intent?.data?.getQueryParameter(REPORT_TYPE_KEY)
                // A missing or non-numeric vehicle id becomes 0.
                intent.putExtra(reportType, vehicleId)
            } else {
                finish()
            }
        }
    }

    /**
     * Starts a new instance that carries only the vehicle id under reportType, then finishes this
     * one. It reads the intent that onNewIntent has just replaced, so report_type=door_report with
     * vehicle_id=42 yields the extra door_report=42.
     */
    private fun restartWithReportType() {
        val intent = Intent(this, SubReportActivity::class.java)
        val vehicleId = this@SubReportActivity.intent.getLongExtra(reportType, 0L)
        intent.putExtra(reportType, vehicleId)
        startActivity(intent)
        finish()
    }

    override fun onViewReady(rootView: View) {
        setupReportTabs()
    }

    private fun setupReportTabs() {
        // Each entry pairs a key, a title resource and a lambda that builds the fragment. Titles
        // and builders don't always echo the key: engine_report uses the ignition title, and
        // speed_report builds a BranoZaFragment.
        reportTabs = FragmentNavigator(supportFragmentManager, "engine_report").also {
            it.addFragment(
                "compressor_report",
                R.string.title_compressor_report
            ) { compressorReportFragment() }
            it.addFragment("door_report", R.string.title_door_report) { doorReportFragment() }
            it.addFragment("drum_report", R.string.title_drum_report) { drumReportFragment() }
            it.addFragment("ac_report", R.string.title_ac_report) { acReportFragment() }
            it.addFragment("engine_report", R.string.title_ignition_report) {
                engineReportFragment()
            }
            it.addFragment("speed_report", R.string.title_speed_report) { branoZaFragment() }
            it.addFragment("hourly_report", R.string.title_hourly_report) { hourlyReportFragment() }
            it.addFragment(
                "stoppage_report",
                R.string.title_stoppage_report
            ) { braroTiaFragment() }
            it.addFragment(
                "movement_report",
                R.string.title_movement_report
            ) { movementReportFragment() }
            it.addFragment("fuel_report", R.string.title_fuel_report) { fuelReportFragment() }
            it.addFragment(
                "temperature_report",
                R.string.title_temperature_report
            ) { temperatureReportFragment() }
            it.addFragment(
                "obd_fuel_report",
                R.string.title_obd_report
            ) { lanriVoReportFragment() }
            // Both the toolbar title and the remembered key are resolved from the current intent,
            // which handleDeepLink may already have filled.
            val activeTab = it.resolve(this@SubReportActivity.intent)
            setupToolbar(getString(activeTab.titleResId), shouldShowBackButton = true)
            selectedReportType = it.resolve(this@SubReportActivity.intent).key
            activeTab.show(R.id.subreport_fcv, false)
        }
    }

    /**
     * Every builder reads the vehicle id from the extra named by its own tab key and gets 0 when
     * that extra is absent. The five input reports share InputReportFragment and differ only in
     * that key.
     */
    private fun compressorReportFragment(): Fragment =
        InputReportFragment.newInstance(
            "compressor_report",
            intent.getLongExtra("compressor_report", 0L)
        )

    private fun fuelReportFragment(): Fragment =
        AssetReportFragment.create(
            intent.getLongExtra("fuel_report", 0L),
            "fuel_report"
        )

    private fun temperatureReportFragment(): Fragment =
        AssetReportFragment.create(
            intent.getLongExtra("temperature_report", 0L),
            "temperature_report"
        )

    private fun lanriVoReportFragment(): Fragment =
        LanriVoReportFragment.newInstance(
            intent.getLongExtra("obd_fuel_report", 0L)
        )

    private fun doorReportFragment(): Fragment =
        InputReportFragment.newInstance(
            "door_report",
            intent.getLongExtra("door_report", 0L)
        )

    private fun drumReportFragment(): Fragment =
        InputReportFragment.newInstance(
            "drum_report",
            intent.getLongExtra("drum_report", 0L)
        )

    private fun acReportFragment(): Fragment =
        InputReportFragment.newInstance(
            "ac_report",
            intent.getLongExtra("ac_report", 0L)
        )

    private fun engineReportFragment(): Fragment =
        InputReportFragment.newInstance(
            "engine_report",
            intent.getLongExtra("engine_report", 0L)
        )

    private fun branoZaFragment(): Fragment =
        BranoZaFragment.newInstance(
            intent.getLongExtra("speed_report", 0L)
        )

    private fun hourlyReportFragment(): Fragment =
        HourlyReportFragment.newInstance(
            intent.getLongExtra("hourly_report", 0L)
        )

    private fun braroTiaFragment(): Fragment =
        BraroTiaFragment.newInstance(
            intent.getLongExtra("stoppage_report", 0L)
        )

    private fun movementReportFragment(): Fragment =
        MovementReportFragment.newInstance(
            intent.getLongExtra("movement_report", 0L)
        )

    /**
     * Results go to every fragment held directly by the activity's fragment manager, whichever one
     * started the request. Child fragments nested inside them are not visited here.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        for (f: Fragment in supportFragmentManager.fragments) {
            f.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * handleDeepLink runs before setupContentView, so the deep-link extra is already in the intent
     * before any view or tab setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleDeepLink()
        setActivityTheme(R.style.LocoColorHighlightMaterialTheme)
        setupContentView(R.layout.activity_subreport, R.id.parent_coordinator_layout)
    }

    override fun onDestroy() {
        super.onDestroy()
        reportTabs = null
    }

    /**
     * setIntent makes later reads, including those in the fragment builders, see the new intent.
     * If the link's report type equals the shown tab's key, the activity restarts; otherwise the
     * tabs are rebuilt in place. For example, while door_report is shown, report_type=door_report
     * restarts the activity and fuel_report rebuilds the tabs.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        reportType = null
        handleDeepLink()
        if (reportType == selectedReportType) {
            restartWithReportType()
        } else {
            setupReportTabs()
        }
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    /**
     * The rating screen is recorded only when the visible time strictly exceeds
     * TimeUtils.MIN_SESSION_MILLIS.
     */
    override fun onStop() {
        super.onStop()
        val timeSpentInReportsStack = System.currentTimeMillis() - startTimeMillis
        if (timeSpentInReportsStack > TimeUtils.MIN_SESSION_MILLIS) {
            RatingManager.recordRatingScreen("LANDING")
        }
    }

    /**
     * These are the query parameter names read from the deep-link URI.
     */
    companion object {
        private const val VEHICLE_ID_KEY = "vehicle_id"
        private const val REPORT_TYPE_KEY = "report_type"
    }
}
