package com.ixlevio.user.profile

import app.adapter.SingleChoiceAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.common.base.BaseActivity
import com.ixlevio.taltazo.model.SuccessMessageResponse
import app.binding.SelectTimezoneBinding
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.ui.tint.hide
import app.ui.tint.show
import app.ui.tint.toUpperLocale
import app.helpers.ToastUtils
import app.prefs.SharedPrefs
import user.timezone.TimezoneViewModel

class SelectTimezoneActivity : BaseActivity() {
    private val viewModel by viewModels<TimezoneViewModel>()
    private lateinit var timezoneList: ArrayList<String>
    private lateinit var binding: SelectTimezoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectTimezoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView(binding.root)
        setToolbar(getString(R.string.select_timezones), true)
    }

    override fun initView(view: View) {
        // A missing extra throws at once, since the adapter cannot be built without a list; an
        // empty list still passes.
        timezoneList = intent.getStringArrayListExtra("TIMEZONE_LIST") ?: throw RuntimeException("Timezones can't be empty")

        binding.llLoader.llLoader.hide()

        // Observing before the adapter is attached means the first selection already updates the
        // button.
        observeEnabledState()
        setupTimezoneList()
    }

    private fun observeEnabledState() {
        viewModel.timezoneChanged.observe(this) { enable ->
            updateConfirmButton(enable)
        }
    }

    private fun setupTimezoneList() {
        binding.rvTimezones.layoutManager = LinearLayoutManager(this)
        binding.rvTimezones.adapter = SingleChoiceAdapter(
            timezoneList,
            viewModel.getSavedTimezone(),
            onTimezoneSelected = { timezone -> viewModel.setTimezone(timezone) }
        )
    }

    /**
     * Kept as one instance so it can be attached and detached repeatedly.
     */
    private val confirmClickListener = View.OnClickListener { showTimezoneConfirmDialog() }

    /**
     * The disabled state removes the listener entirely, so a dimmed button does nothing when
     * tapped.
     */
    private fun updateConfirmButton(enable: Boolean) {
        if (enable) {
            binding.continueButtonLayout.button.alpha = 1f
            binding.continueButtonLayout.button.setOnClickListener(confirmClickListener)
        } else {
            binding.continueButtonLayout.button.alpha = 0.5f
            binding.continueButtonLayout.button.setOnClickListener(null)
        }
    }

    private fun showTimezoneConfirmDialog() {
        ConfirmDialog(this,
            getString(R.string.alert_change_timezone),
            getString(R.string.alert_change_timezone_message),
            getString(R.string.confirm),
            getString(R.string.cancel_text).toUpperLocale(),
            object : DialogActions {
                override fun onPositiveClick() {
                    binding.llLoader.llLoader.show()
                    // The result may be null, in which case nothing is observed and the loader
                    // stays visible.
                    val timezoneLiveData = viewModel.updateTimezone()
                    timezoneLiveData?.observe(this@SelectTimezoneActivity) { responseData ->
                        onChangeResult(responseData)
                    }
                }

                override fun onNegativeClick() {}
            }
        )
    }

    private fun onChangeResult(responseData: SuccessMessageResponse?) {
        if (responseData != null) {
            // The timezone is saved locally only after the server confirms, and the app then
            // restarts to apply it.
            SharedPrefs.getInstance().put("USER_TIMEZONE", viewModel.getTimezone())
            ToastUtils.showToast(getString(R.string.timezone_changed_success))
            activityNavigator.restartApp(this)
        } else {
            binding.llLoader.llLoader.hide()
            ToastUtils.showToast(getString(R.string.something_went_wrong))
        }
    }

    companion object
}
