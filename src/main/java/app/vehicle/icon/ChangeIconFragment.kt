/*
 * Lets the user pick a new vehicle icon and save it, with the screen driven by EventBus messages.
 * The view is created and registered on the bus in onCreateView. Then setupController disables the
 * save button and builds the IconPresenter, or asks VehicleIconManager to initialise and waits for
 * its "vehicle_icon_manager_initialised" event before trying again. An "icon_selected_event"
 * stores the chosen icon and enables saving only when its serviceUrl differs from the presenter's
 * current one. Confirming the dialog shows progress and calls updateIcon, and a success or failure
 * event hides progress, with success closing the activity.
 */
package app.vehicle.icon

import javax.inject.Inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.SearchView
import app.binding.FragmentSelectIconBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.helpers.ToastUtils
import app.ui.tint.*
import events.IconSelectedEvent as SelectIconEventBus
import com.ixlevio.R
import com.ixlevio.common.base.BaseFragment2
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import passbook.exception.PassbookFailureException
import vehicleicon.VehicleIconManager
import iconpresenter.IconPresenter

class ChangeIconFragment : BaseFragment2(), View.OnClickListener {

    companion object Factory {
        fun newInstance() =
            ChangeIconFragment()

    }

    private var presenter: IconPresenter? = null
    private lateinit var binding: FragmentSelectIconBinding
    @Inject
    lateinit var progressHolder: ActivityNavigator
    /**
     * Last icon picked from the bus; null until an "icon_selected_event" carries a
     * VehicleIconDetail.
     */
    private var selectedIcon: VehicleIconDetail? = null
    lateinit var continueButton: Button

    override fun getScreenName() = "Change Vehicle Icon Fragment"

    override fun getBindingRootView(): View? = binding.root
    override fun initSearch(searchView: SearchView) {
    }

    override fun onClick(v: View) {
        when (v.id) {
            continueButton.id -> {
                if (isIconChanged()) {
                    showConfirmDialog(R.string.sure_change_the_all_vehicle_icon,
                        "save_button")
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        setTitle(getString(R.string.select_icon_title))
        binding = FragmentSelectIconBinding.inflate(inflater)
        continueButton = binding.continueButtonLayout.continueButton
        // Registered while the view exists, so the picked icon and the save result reach it.
        registerToBus(this)
        AppComponent.getInstance().getComponent().inject(this)
        return setupUI(inflater, group, R.layout.fragment_select_icon)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterFromBus(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackgroundThread(iconEvent: PassbookFailureException) {
        if (iconEvent.message == "vehicle_icon_manager_initialised") {
            initPresenter()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onIconChanged(vehicleIconDetailsEventBus: PassbookFailureException) {

        when (vehicleIconDetailsEventBus.message) {
            "icon_changed_success_event" -> {
                ToastUtils.showToast(R.string.vehicle_icon_changed_successfully)
                requireActivity().finish()
            }

            "icon_changed_failure_event" -> {
                ToastUtils.showToast(R.string.something_went_wrong)
            }
        }
        // Runs for every PassbookFailureException message, including the initialisation event that
        // the other subscriber handles, so any such event hides the progress view.
        applyVisibility(binding.progressView.root, false)
    }

    private fun initPresenter() {
        // When the manager is not ready, the presenter stays null until the initialisation event
        // above calls this method again.
        if (VehicleIconManager.getInstance().isInitialised()) {
            presenter = IconPresenter(binding)
        } else {
            VehicleIconManager.getInstance().softInit()
        }
    }

    fun isIconChanged(): Boolean {
        // Compares by serviceUrl only. With no selection and no presenter, both sides are null and
        // the result is false. A picked icon with a non-null serviceUrl against a null presenter
        // gives true.
        return (selectedIcon?.serviceUrl) != presenter?.getDetail()?.serviceUrl
    }

    override fun setupController(view: View) {
        // Saving starts disabled because no icon has been picked yet.
        setEnabledWithListener(continueButton, false, this)
        continueButton.text = resources.getString(R.string.save_caps)
        initPresenter()
    }


    inner class IconConfirmListener(val dialogFrom: String) : DialogActions {

        override fun onPositiveClick() {
            // Any other dialogFrom value closes the activity instead of saving; onClick passes
            // only "save_button".
            if (dialogFrom == "save_button") {
                applyVisibility(binding.progressView.root, true)
                // With no selected icon, nothing is sent, and the progress view shown above stays
                // visible until a bus event hides it.
                selectedIcon?.run {
                    presenter?.updateIcon(this)
                }
            } else {
                requireActivity().finish()
            }

        }

        override fun onNegativeClick() {
        }

    }

    fun showConfirmDialog(
        message: Int,
        dialogFrom: String
    ) {
        // The dialog is built with an empty title and a listener that carries dialogFrom.
        ConfirmDialog(
            context,
            "",
            requireContext().getString(message),
            requireContext().getString(R.string.yes_text),
            requireContext().getString(R.string.no_text),
            IconConfirmListener(dialogFrom),
            false
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBackgroundThread(selectIconEventBus: SelectIconEventBus) {
        when (selectIconEventBus.message) {
            "icon_selected_event" -> {
                selectedIcon = selectIconEventBus.`object` as? VehicleIconDetail
                // Re-evaluated on every selection, so picking the icon already in use disables the
                // button again.
                setEnabledWithListener(continueButton, isIconChanged(), this)
            }
        }
    }
}
