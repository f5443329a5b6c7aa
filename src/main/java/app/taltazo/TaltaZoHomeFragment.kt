/*
 * Shows a landing screen with three sections: a banner image, a list of component cards and a
 * numbered steps card, all filled from a fragment-scoped view model. When the view is created, it
 * attaches observers to the view model's loading, banner URL, cards and steps LiveData. It then
 * hides the three sections and asks the view model to refresh. Each section is shown again only
 * when its own data arrives. The binding exists only between onCreateView and onDestroyView, and
 * callbacks reach it through null checks, so emissions after the view is gone are dropped.
 */
package app.taltazo

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.TaltazoEmptyStepBinding
import app.binding.FragmentTaltazoEmptyStateBinding
import app.binding.HomescreenEmptyStateBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.taltazo.emptystate.TaltaZoEmptyStateViewModel
import app.ui.tint.hide
import app.ui.tint.loadUrl
import app.ui.tint.loadUrlWithCallback
import app.ui.tint.setVisible
import app.ui.tint.show
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixlevio.R
import com.ixlevio.taltazo.emptyState.model.Component
import com.ixlevio.taltazo.emptyState.model.TaltaZoStep
import com.ixlevio.taltazo.emptyState.model.Steps
import com.ixlevio.landing.common.model.RequestDemoCtaModel
import javax.inject.Inject
import landing.base.LandingBaseFragment

class TaltaZoHomeFragment : LandingBaseFragment() {

    companion object {
        /**
         * Takes no arguments, so the fragment needs no Bundle to start.
         */
        fun create(): TaltaZoHomeFragment = TaltaZoHomeFragment()
    }

    /**
     * Set by the injection in onCreate and used only by onCtaClick.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Non-null from onCreateView until onDestroyView; onCreateView and getBindingRootView assert
     * it with !!, so they must run only while the view exists.
     */
    private var binding: FragmentTaltazoEmptyStateBinding? = null
    /**
     * Scoped to this fragment rather than its view, so the view model outlives view recreation.
     */
    private val viewModel: TaltaZoEmptyStateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so activityNavigator is set before any card can be tapped.
        AppComponent.getInstance().getComponent().inject(this)
        // Without this flag, onPrepareOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaltazoEmptyStateBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun getBindingRootView(): View = binding!!.root

    override fun onPrepareOptionsMenu(menu: Menu) {
        // If the menu holds no search item, the null-aware call does nothing.
        menu.findItem(R.id.action_search)?.isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later LiveData or Glide callbacks then find binding null and return early.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        loadData()
    }

    private fun observeViewModel() {
        observeCardsVisibility()
        observeBannerUrl()
        observeComponents()
        observeSteps()
    }

    // Each observer is attached only when the LiveData has none yet
    private fun observeCardsVisibility() {
        val data = viewModel.loading
        if (!data.hasActiveObservers()) {
            data.observe(viewLifecycleOwner) {
                // The shimmer's visibility follows the loading flag directly.
                binding?.loadingShimmerLayout?.setVisible(it)
            }
        }
    }

    private fun observeSteps() {
        val data = viewModel.steps
        if (!data.hasActiveObservers()) {
            data.observe(viewLifecycleOwner) {
                renderSteps(it)
            }
        }
    }

    private fun renderSteps(steps: Steps) {
        // Emissions that arrive without a view are ignored.
        val b = binding ?: return
        b.stepsCard.show()
        b.stepsHeadingText.text = steps.title
        val layout = b.stepsLayout
        // When the list is null, the card and heading still update, but rows from an earlier
        // emission stay in place.
        val stepList = steps.taltaZoSteps ?: return
        // Rows from an earlier emission are cleared first, so each emission shows one set of steps.
        layout.removeAllViews()
        stepList.forEachIndexed { index, step ->
            val stepBinding = TaltazoEmptyStepBinding.inflate(layoutInflater, layout, false)
            // The top connector is hidden on the first step and the bottom connector on the last.
            // With a single step, that step is both first and last, so both lines are hidden.
            if (index == 0) stepBinding.stepLineTop.hide() else stepBinding.stepLineTop.show()
            // With three steps, index 0 hides its top line, index 2 hides its bottom line, and
            // index 1 shows both.
            if (index == stepList.size - 1) stepBinding.stepLineBottom.hide() else stepBinding.stepLineBottom.show()
            stepBinding.tvStepCount.text = step.number
            stepBinding.tvTitle.text = step.title
            stepBinding.tvDesc.text = step.text
            layout.addView(stepBinding.root)
        }
    }

    private fun observeBannerUrl() {
        val data = viewModel.bannerUrl
        if (!data.hasActiveObservers()) {
            data.observe(viewLifecycleOwner) {
                onBannerUrlChanged(it)
            }
        }
    }

    private fun onBannerUrlChanged(url: String) {
        // The banner is made visible before the load, so the placeholder shows while the image
        // downloads.
        binding?.bannerImage?.show()
        binding?.apply {
            bannerImage.loadUrlWithCallback(
                url,
                R.drawable.ic_banner_placeholder,
                glideRequestListener()
            )
        }
    }

    private fun glideRequestListener(): RequestListener<Drawable> {
        return object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                binding?.bannerImage?.show()
                // Returning false lets Glide place the drawable into the target itself.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                boolean: Boolean
            ): Boolean {
                binding?.bannerImage?.hide()
                // Returning true marks the failure as handled, so Glide does not apply an error
                // drawable; the whole banner is hidden instead.
                return true
            }
        }
    }

    private fun observeComponents() {
        val data = viewModel.cards
        if (!data.hasActiveObservers()) {
            data.observe(viewLifecycleOwner) {
                onComponentsChanged(it)
            }
        }
    }

    private fun onComponentsChanged(list: List<Component>) {
        addComponentCards(list)
    }

    private fun loadData() {
        // Sections stay hidden until their observers receive data from this refresh.
        hideContent()
        viewModel.refresh()
    }

    private fun hideContent() {
        binding?.apply {
            cardsLayout.hide()
            stepsCard.hide()
            bannerImage.hide()
        }
    }

    private fun addComponentCards(components: List<Component>) {
        val binding = binding ?: return
        binding.cardsLayout?.let {
            it.show()
            it.removeAllViews()
            // With an empty list, the container is still shown but left without cards.
            components.forEach {
                // The container is cleared first, so each emission of the cards list replaces
                // earlier cards.
                binding.cardsLayout.addView(it.createComponentCard(binding.cardsLayout))
            }
        }
    }

    private fun Component.createComponentCard(container: ViewGroup?): View {
        val cardBinding = HomescreenEmptyStateBinding.inflate(layoutInflater, container, false)
        cardBinding.apply {
            headingTv.text = title
            subheadingTv.text = text
            // A null iconUrl leaves the image as inflated from the layout.
            iconUrl?.let {
                cardImage.loadUrl(it)
            }
            cta?.let {
                ctaButton.text = it.ctaTitle
                ctaButton.show()
                // The listener goes on the whole card root, so a tap anywhere on the card opens
                // the link; cards without a cta get no listener here.
                root.setOnClickListener { view -> onCtaClick(it, view) }
            } ?: run {
                ctaButton.hide()
            }
        }
        return cardBinding.root
    }

    private fun onCtaClick(cta: RequestDemoCtaModel, view: View) {
        // Opens the CTA's action link through the injected navigator, using the fragment's
        // context.
        activityNavigator.openUrlInBrowser(requireContext(), cta.ctaActionLink, false)
    }

    /**
     * Both names are fixed values handed to LandingBaseFragment through these overrides.
     */
    override fun getScreenName(): String = "App_FASTAGS_Mainpage"

    override fun getScreenClass(): String = "Home"
}
