/*
 * Shows the OTP received from the entry screen, read from the request_evvelin_otp argument, in the
 * same layout with a single done button. Back and done both finish the host activity, so the flow
 * ends here instead of returning to the entry step.
 */
package com.ixlevio.vehicle1.evvelin.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import app.binding.FragmentEvvelinEnterOtpBinding
import app.ui.tint.hide
import app.ui.tint.show
import landing.vehiclefragment.manager.VehicleFragmentDataManager

class EvvelinViewOtpFragment : BaseNavigationFragment() {
    /**
     * Uses the entry screen's binding class; initViews2 switches which buttons are visible.
     */
    private var binding: FragmentEvvelinEnterOtpBinding? = null

    override fun getScreenName() = "Evvelin View Otp Fragment"

    private fun setupListeners() {
        binding?.doneButton?.setOnClickListener {
            closeOnClick(it)
        }
    }

    private fun closeOnClick(view: View?) {
        handleBackPress()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEvvelinEnterOtpBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Overrides the base back handling. The activity's onBackPressed and the done button both
     * reach this method.
     */
    override fun handleBackPress() {
        requireActivity().finish()
    }

    override fun initViews2() {
        binding?.dualVerticalButtons?.hide()
        binding?.doneButton?.show()
        binding?.subtitleTv?.text = getString(R.string.evvelin_subtitle_view_otp_text)
        setHostTitle(
            getString(R.string.evvelin_toolbar_text, VehicleFragmentDataManager.getInstance().getVehicleNumber(requireArguments().getLong("vehicle_id"))))
        binding?.pinEntryLayout?.pinEntryEditText?.setNumberOfCharacters(6)
        // Resets the pin layout's state before the OTP is written into it.
        binding?.pinEntryLayout?.resetPinState()
        // If "request_evvelin_otp" is missing, getString returns null and the field is set with a
        // null value.
        binding?.pinEntryLayout?.pinEntryEditText?.setText(
            requireArguments().getString("request_evvelin_otp")
        )
        setupListeners()
    }
}
