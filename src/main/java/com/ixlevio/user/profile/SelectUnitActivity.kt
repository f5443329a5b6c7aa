/*
 * Lets the user pick a distance unit and save it. The view model's units stream fills a
 * single-choice list, and its loading state enables the save button and attaches the save
 * listener. Saving observes the view model's change request. On success it stores the returned
 * value under "distance_unit", shows the loader, tears down the app's managers and returns home.
 * Back asks for confirmation while the save button is enabled.
 */
package com.ixlevio.user.profile

import app.adapter.SingleChoiceAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SelectUnitBinding
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.common.manager.AppInitialiser
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.ui.tint.hide
import app.ui.tint.setEnabledWithListener
import app.ui.tint.show
import app.ui.tint.toUpperLocale
import app.helpers.ToastUtils
import app.prefs.SharedPrefs
import app.user.units.UnitsViewModel

class SelectUnitActivity : BaseActivity() {

    private lateinit var binding: SelectUnitBinding

    private val viewModel: UnitsViewModel by viewModels()

    override fun onViewReady(view: View) {
        binding.buttonLayout.itemButton.setText(R.string.save_caps)
        observeButtonState()
        observeUnits()
    }

    /**
     * As a property this listener is built when the activity is constructed, so it already exists
     * when onViewReady starts the loading-state observer.
     */
    private val clickListener = View.OnClickListener {
        onSaveClick(it)
    }

    private fun onSaveClick(view: View) {
        changeUnit()
    }


    private fun observeButtonState() {
        // Each emitted value is handed to setEnabledWithListener together with the save listener,
        // so the view model decides whether saving is possible.
        viewModel.loadingState.observe(this) {
            val btnOk = binding.buttonLayout.itemButton
            btnOk.setEnabledWithListener(it, clickListener)
        }
    }

    private fun observeUnits() {
        viewModel.observeUnits().observe(this) {
            // An emission without data is ignored, and the loader stays visible until a payload
            // arrives.
            it.data?.let { model ->
                binding.loaderBinding.llLoader.hide()
                // The received list is stored on the view model first, and the names shown in the
                // list come from it through getUnitNames.
                viewModel.units = model.data
                setUnitsFromList(viewModel.getUnitNames())
            }
        }
    }

    private fun setUnitsFromList(units: List<String>) {
        binding.unitsRecycler.layoutManager = LinearLayoutManager(this)
        // The adapter is rebuilt on every emission, with the view model's current distance unit
        // name as the preselected entry; a choice only updates the view model and is not saved
        // until the button is pressed.
        binding.unitsRecycler.adapter = SingleChoiceAdapter(
            units,
            viewModel.getDistanceUnitName()
        ) {
            viewModel.selectUnit(it)
        }
    }


    override fun onBackPressed() {
        // An enabled save button means an unsaved selection, so confirm before leaving
        if (binding.buttonLayout.itemButton.isEnabled) {
            showBackConfirmation()
        } else {
            finish()
        }
    }

    private fun showBackConfirmation() {
        ConfirmDialog(
            this,
            title = "",
            message = getString(R.string.units_alert_back),
            positiveText = getString(R.string.yes_text),
            negativeText = getString(R.string.cancel_text).toUpperLocale(),
            callback = object : DialogActions {
                override fun onPositiveClick() {
                    finish()
                }

                override fun onNegativeClick() {

                }
            })
    }

    private fun changeUnit() {
        // A new observation starts on every save click; a null result or a success other than true
        // leaves the screen unchanged.
        viewModel.changeUnit().observe(this) {
            it.data?.let { result ->
                if (result.success == true) {
                    SharedPrefs.getInstance()
                        .putString("distance_unit", result.data)
                    binding.loaderBinding.llLoader.show()
                    ToastUtils.showToast(getString(R.string.unit_changed))
                    // Managers are destroyed before navigating home, so the home screen starts
                    // them again with the new unit in preferences.
                    AppInitialiser.getInstance().destroyAllManagers()
                    activityNavigator.navigateToHome(this)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before onViewReady, because the lateinit binding would
        // throw if it were read earlier.
        binding = SelectUnitBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onViewReady(binding.root)
        initializeChildToolbar(getString(R.string.units), true)
    }
}
