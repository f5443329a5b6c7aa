/*
 * Collects a six-character OTP for the vehicle named in the arguments and sends it through
 * EvvelinViewModel. A successful reply moves the user to the view-OTP screen. initViews2 wires the
 * buttons and the text watcher and starts observing requestEvvelinData. submitOtp shows the loader
 * and fires the request. The observer then hides the loader and either shows a wrong-OTP error or,
 * on success, advances the host's stepper and navigates. The OTP returned in the reply reaches the
 * next screen inside this fragment's own argument bundle.
 */
package com.ixlevio.vehicle1.evvelin.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import app.binding.FragmentEvvelinEnterOtpBinding
import app.ui.tint.hide
import app.ui.tint.show
import app.stepper.StepListener
import landing.vehiclefragment.manager.VehicleFragmentDataManager
import evvelin.EvvelinViewModel

class EvvelinEnterOtpFragment : BaseNavigationFragment() {
    private var binding: FragmentEvvelinEnterOtpBinding? = null

    private val viewModel: EvvelinViewModel by viewModels()

    override fun getScreenName() = "Evvelin Enter Otp Fragment"

    companion object

    private fun setupListeners() {
        binding?.dualVerticalButtons?.primaryButton?.setOnClickListener {
            submitOtp(it)
        }

        binding?.dualVerticalButtons?.secondaryButton?.setOnClickListener {
            closeOnClick(it)
        }

        binding?.pinEntryLayout?.pinEntryEditText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding?.pinEntryLayout?.clearPin()
            }
        })
    }

    /**
     * Text shorter than six characters shows the short-OTP error instead of sending a request, and
     * a null text does nothing. The vehicle id is read as a Long and narrowed to Int for the
     * request.
     */
    private fun submitOtp(view: View) {
        val vehicleId = requireArguments().getLong("vehicle_id").toInt()
        val otp = binding?.pinEntryLayout?.pinEntryEditText?.text?.toString()
        if (otp != null) {
            if (otp.isNotEmpty() && otp.length >= 6) {
                binding?.evvelinLoader?.loaderLayout?.show()
                viewModel.requestEvvelin(vehicleId, otp)
            } else {
                binding?.pinEntryLayout?.pinErrorTextView?.text = getString(R.string.less_digits_otp_error)
                binding?.pinEntryLayout?.showPinError()
            }
        }
    }

    private fun closeOnClick(view: View) {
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

    private fun observeResponse() =
        with(viewModel) {
            // Registers the observer only once, so a repeated initViews2 call does not add a
            // second observer that would handle each reply twice.
            if (requestEvvelinData.hasActiveObservers().not()) {
                requestEvvelinData.observe(this@EvvelinEnterOtpFragment) {
                    binding?.evvelinLoader?.loaderLayout?.hide()
                    // Stops here only when the error could be shown on the pin layout
                    it.error?.let {
                        binding?.pinEntryLayout?.pinErrorTextView?.text = getString(R.string.wrong_otp_error)
                        binding?.pinEntryLayout?.showPinError()
                    }?.let {
                        return@observe
                    }
                    it.data?.let {
                        // Success needs isSuccessful to be exactly true; null or false leaves the
                        // user on this screen with the loader hidden. On success the host is told
                        // to move the stepper forward.
                        if (it.isSuccessful == true) {
                            (requireActivity() as? StepListener)?.onHidden()
                            // The same argument bundle, still holding vehicle_id, gets the
                            // returned OTP and becomes the destination's arguments, so the view
                            // screen can read both values.
                            requireArguments().apply {
                                putString("request_evvelin_otp", it.data?.evvelinOtp)
                                navigateToDestination(
                                    R.id.action_evvelinEnterOtpFragment_to_evvelinViewOtpFragment,
                                    this
                                )
                            }
                        }
                    }
                }
            }
        }

    /**
     * Shows the two action buttons and hides the done button, because the layout is shared with
     * the view-OTP screen.
     */
    override fun initViews2() {
        binding?.dualVerticalButtons?.show()
        binding?.doneButton?.hide()
        binding?.subtitleTv?.text = getString(R.string.evvelin_subtitle_enter_otp_text)
        // Limits the pin field to six characters, which matches the minimum length that submitOtp
        // checks.
        binding?.pinEntryLayout?.pinEntryEditText?.setNumberOfCharacters(6)
        setHostTitle(
            getString(R.string.evvelin_toolbar_text, VehicleFragmentDataManager.getInstance().getVehicleNumber(requireArguments().getLong("vehicle_id"))))
        setupListeners()
        observeResponse()
    }
}
