package com.ixlevio.landing.vehiclefragment.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import landing.base.LandingBaseFragment
import app.binding.FragmentNoTrackingDeviceBinding
import app.binding.HomescreenEmptyStateBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixlevio.R
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import com.ixlevio.landing.vehiclefragment.model.Components
import com.ixlevio.landing.vehiclefragment.model.VehicleEmptyStateModel
import app.di2.AppComponent
import app.ui.tint.hide
import app.ui.tint.loadUrl
import app.ui.tint.loadUrlWithCallback
import extensions.toggleVisible
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.vehiclehistory.HistoryRepository
import viewmodel.Resource

class NoTrackingDeviceFragment : LandingBaseFragment() {

    private var binding: FragmentNoTrackingDeviceBinding? = null

    @Inject
    lateinit var cardsHttpApiService: HistoryRepository

    init {
        AppComponent.getInstance().getComponent().inject(this)
    }

    /**
     * The shimmer and the benefit list are shown one at a time, never together.
     */
    private fun toggleLoadingVisibility(isLoading: Boolean) {
        binding?.loadingShimmerLl?.toggleVisible(isLoading)
        binding?.gpsBenefitLl?.toggleVisible(!isLoading)
    }

    private fun loadEmptyState() {
        // The shimmer stays until the first value arrives; onEmptyStateChanged always turns it
        // off.
        toggleLoadingVisibility(true)
        val emptyState = cardsHttpApiService.getVehicleEmptyState()
        val vehicleEmptyStateObserver = Observer<Resource<VehicleEmptyStateModel>> {
            onEmptyStateChanged(it)
        }
        // Only attach an observer if none is registered yet
        if (emptyState.hasActiveObservers().not())
            emptyState.observe(viewLifecycleOwner, vehicleEmptyStateObserver)
    }

    private fun onEmptyStateChanged(emptyStateData: Resource<VehicleEmptyStateModel>) {
        // Every field is optional: null data still ends the loading state but shows no benefits,
        // banner or CTA.
        val data = emptyStateData.data
        data?.components?.let {
            showBenefitList(it)
        }
        // A null or empty URL skips Glide, so the banner from the layout stays in place.
        if (data?.bannerUrl.isNullOrEmpty().not())
            loadBannerImage(data?.bannerUrl)
        val ctaDataModel = data?.requestCta
        showRequestCta(ctaDataModel)
        toggleLoadingVisibility(false)
    }

    private fun loadBannerImage(bannerUrl: String?) {
        binding?.noGpsBannerIv?.loadUrlWithCallback(bannerUrl, callback = object :
            RequestListener<Drawable> {

            // Fall back to the bundled banner when the remote image fails to load
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                binding?.noGpsBannerIv?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_no_gps_banner
                    )
                )
                // Returning true tells Glide the failure is handled, so it does not apply its own
                // error drawable over the bundled fallback.
                return true
            }


            // Returning false lets Glide place the loaded drawable into the view as usual.
            override fun onResourceReady(
                resource: Drawable?,
                data: Any?,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean = false
        })
    }

    private fun showRequestCta(ctaDataModel: RequestDemoCtaModel?) {
        // No CTA is shown when the model is null or there is no GPS host.
        ctaDataModel?.let { getGpsHost()?.showDemoCta(it) }
    }


    private fun showBenefitList(benefitList: List<Components>) {
        // Rows are appended to gpsBenefitLl; existing children are not removed first.
        lifecycleScope.launch {
            binding?.gpsBenefitLl?.let { itemViewGroup ->
                for (data in benefitList) {
                    // attachToParent is false because addView below attaches the row.
                    val view = HomescreenEmptyStateBinding.inflate(
                        layoutInflater, itemViewGroup, false
                    )
                    view.headingTv.text = data.title
                    view.subheadingTv.text = data.text
                    view.cardImage.loadUrl(data.iconUrl)
                    view.btnCta.hide()
                    itemViewGroup.addView(
                        view.root
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentNoTrackingDeviceBinding.inflate(inflater, container, false)
        // Registering for the options menu makes onPrepareOptionsMenu run, which hides search on
        // this screen.
        setHasOptionsMenu(true)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Binding is cleared with the view; all later access is null-safe, so late callbacks do
        // nothing.
        binding = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // findItem returns null when the menu has no search item, so the hide is skipped.
        val searchItem = menu.findItem(R.id.action_search)
        searchItem?.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadEmptyState()
    }

    override fun getScreenName(): String = "No Tracking Device Fragment"

    companion object {}
}
