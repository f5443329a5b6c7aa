/*
 * Shows the installation steps for one device category, named in the fragment arguments, in a list
 * backed by an adapter that InstallDeviceGuideViewModel owns. initViews2 sets the toolbar,
 * attaches that adapter, observes the view model's guide LiveData and then asks the view model to
 * fetch the guide. Each delivered guide fills the adapter, swaps the loader for the list and shows
 * or hides the video link. The "show back button" argument controls three things: whether back
 * navigation works, whether the toolbar shows back, and, inversely, whether the start tracking
 * button is visible.
 */
package com.ixlevio.syleTia.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.InstallDeviceGuideFragmentBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.syletia.SyleTiaHelper
import app.ui.tint.hide
import extensions.setVisible
import app.ui.tint.show
import com.ixlevio.R
import com.ixlevio.common.base.BaseNavigationFragment
import com.ixlevio.syleTia.model.InstallDeviceGuideResponseModel
import syletia.viewmodel.InstallDeviceGuideViewModel
import storage.prefs.PreferenceStore
import dagger.Lazy
import javax.inject.Inject

class InstallDeviceGuideFragment : BaseNavigationFragment() {
    @Inject
    lateinit var activityNavigator: ActivityNavigator
    private var binding: InstallDeviceGuideFragmentBinding? = null
    private val viewModel by viewModels<InstallDeviceGuideViewModel>()
    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Injection runs before inflation, so the lateinit fields are set before later setup or
        // click handlers read them; reading them earlier would throw
        // UninitializedPropertyAccessException.
        AppComponent.getInstance().getAiService().injectInstallDeviceGuide(this)
        binding = InstallDeviceGuideFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter belongs to the view model and outlives this view, so detaching it lets the
        // old RecyclerView be released.
        binding?.installStepsRecyclerView?.adapter = null
        binding = null
    }

    // Back navigation is blocked unless the back button is shown
    override fun handleBackPress() {
        // A missing key reads as false, which blocks back navigation; requireArguments throws if
        // the fragment has no arguments at all.
        if (!requireArguments().getBoolean("show back button")) {
        } else
            super.handleBackPress()
    }

    override fun getFragmentScreenName(): String {
        return "DEVICE_INSTALLATION_GUIDE_FRAGMENT"
    }

    override fun initViews2() {
        setChildFragmentToolbarTitleDescriptionAndBackButton(
            getString(
                R.string.how_to_install_str,
                requireArguments().getString("install device type")
            ), showBack = requireArguments().getBoolean("show back button")
        )

        setupRecyclerView()
        observeInstallGuide()
        fetchDeviceCategory()
        setupCustomerCareHelp()
        updateBackButtonVisibility()
        setClickListeners()
    }

    private fun fetchDeviceCategory() {
        // When the key is absent nothing is fetched, so the loader stays visible and the list
        // stays hidden.
        requireArguments().getString("device category")?.let {
            viewModel.fetchInstallDeviceGuide(it)
        }
    }

    private fun updateBackButtonVisibility() {
        // With "show back button" true the start tracking button is hidden; with it false or
        // missing the button is shown.
        binding?.startTrackingButton?.setVisible(!requireArguments().getBoolean("show back button"))
    }

    private fun setupCustomerCareHelp() {
        // Both reads use a null default, so an unset number reaches SyleTiaHelper as null.
        binding?.separator?.setVisible(
            SyleTiaHelper.shouldShowHelp(sharedPref.get().getString("CUSTOMER_CARE_NUMBER", null))
        )
        SyleTiaHelper.bindHelpText(
            binding?.customerCareCard,
            sharedPref.get().getString("CUSTOMER_CARE_NUMBER", null),
            requireContext(),
            R.string.need_help_question_mar
        )
    }

    private fun setClickListeners() {
        binding?.startTrackingButton?.setOnClickListener {
            // Opens the vehicle screen and then finishes the host activity, so back does not
            // return to this guide.
            SyleTiaHelper.openVehicleScreen(requireActivity())
            requireActivity().finish()
        }
        binding?.videoLinkTv?.setOnClickListener {
            // Nothing opens until a non-empty installation video URL has arrived.
            if (!viewModel.installationVideoUrl
                    .isNullOrEmpty()
            ) activityNavigator.openUrlInBrowser(
                requireContext(),
                viewModel.installationVideoUrl,
                false
            )
        }
    }

    private fun observeInstallGuide() {
        val guide: LiveData<InstallDeviceGuideResponseModel> = viewModel.guide
        // Attach only when nothing observes the guide yet
        if (!guide.hasObservers()) {
            guide.observe(this, Observer {
                viewModel.getAdapter().setData(it.installDeviceGuideData?.deviceInstallationGuideInstructions)
                binding?.loaderLl?.hide()
                binding?.installStepsRecyclerView?.show()
                binding?.titleTv?.show()
                // A blank URL hides the link but does not clear installationVideoUrl, so an
                // earlier non-blank value stays in the view model.
                if (it.installDeviceGuideData?.installationVideoUrl.isNullOrBlank()) {
                    binding?.videoLinkTv?.hide()
                } else {
                    viewModel.installationVideoUrl = it.installDeviceGuideData?.installationVideoUrl
                    binding?.videoLinkTv?.show()
                }
            })
        }
    }

    private fun setupRecyclerView() {
        binding?.installStepsRecyclerView?.apply {
            // The adapter is attached before observation starts, so the first delivered guide
            // fills an adapter that is already on screen.
            adapter = viewModel.getAdapter()
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }
    }
}
