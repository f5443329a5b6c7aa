package vehicle

import app.brarotia.BraroTiaFragment
import app.report.InputReportPagerFragment
import app.reports.ReportsFragment
import com.ixlevio.reports.controller.ReportFragmentController
import assetreport.ui.AssetReportFragment
import branoza.BranoZaFragment
import app.report.hourly.HourlyReportFragment
import app.reports.adapter.MovementCardListFragment
import com.ixlevio.reports.obd_fuel.viewmodel.LanriVoReportViewModel

/** Child of MemberInjector for one vehicle's report screens, built from its VehicleModule. */
interface VehicleComponent {
    fun inject(fragment: HourlyReportFragment)

    fun inject(fragment: InputReportPagerFragment)

    fun inject(fragment: MovementCardListFragment)

    fun inject(fragment: ReportsFragment)

    fun inject(controller: ReportFragmentController)

    fun inject(fragment: AssetReportFragment)

    fun inject(viewModel: LanriVoReportViewModel)

    fun inject(fragment: BranoZaFragment)

    fun inject(fragment: BraroTiaFragment)
}
