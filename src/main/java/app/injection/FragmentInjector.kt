/*
 * Declares a separate inject method for each of seven target types, such as fragments, a view
 * model and dashboard helpers. Each method takes the already created instance as its only argument
 * and returns nothing, so whatever an implementation provides has to be set on that instance.
 */
package app.injection

import app.dashboard.DashboardFragment
import app.dashboard.performance.PerformanceController
import app.dashboard.performance2.AssetLocatorCardHandler
import com.ixlevio.dashboard.moneyrequest.fragment.CheckPaymentLoadingFragment
import com.ixlevio.dashboard.moneyrequest.fragment.LoadMoneyRequestFragment
import com.ixlevio.syleTia.fragment.InstallDeviceGuideFragment
import dashboard.DashboardFragmentViewModel

interface FragmentInjector {
    fun injectLoadMoneyRequest(loadMoneyRequestFragment: LoadMoneyRequestFragment)

    fun injectAssetLocatorCardHandler(assetLocatorCardHandler: AssetLocatorCardHandler)

    fun injectInstallDeviceGuide(installDeviceGuideFragment: InstallDeviceGuideFragment)

    fun injectPerformanceController(performanceController: PerformanceController)

    fun injectDashboardFragmentViewModel(dashboardFragmentViewModel: DashboardFragmentViewModel)

    fun injectDashboardFragment(dashboardFragment: DashboardFragment)

    fun injectCheckPaymentLoading(checkPaymentLoadingFragment: CheckPaymentLoadingFragment)
}
