/*
 * Shows a swipeable onboarding tour whose pages depend on feature flags and user data. buildItems
 * decides which cards exist and in what order, and setupPager feeds them to the ViewPager2 adapter
 * and a TabLayout page indicator. Each page change calls updateNavigation, which switches the
 * continue button between advancing one page and finishing. Finishing or skipping hands control to
 * ActivityNavigator.openNextStep. onCreate also records in non-deleting preferences that
 * onboarding was shown.
 */
package com.ixlevio.onboarding.activities

import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.core.text.HtmlCompat
import androidx.viewpager2.widget.ViewPager2
import app.binding.OnBoardingBinding2
import app.deeplink.ActivityNavigator
import app.landing2.FeatureManager
import app.helpers.UserUtil
import onboarding.OnBoardingItem
import app.prefs.SharedPrefs
import app.ui.adapters.OnBoardingAdapter
import app.ui.tint.hideStatusBar
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlevio.R
import com.ixlevio.common.base.BaseToolbarActivity

class OnBoardingActivityLight : BaseToolbarActivity() {

    private lateinit var binding: OnBoardingBinding2
    private lateinit var itemList: List<OnBoardingItem>
    private var currentPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this comes ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = OnBoardingBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        hideStatusBar(this)
        initViews()
        // The flag is written on every onCreate, including recreation, as soon as the tour is
        // displayed rather than when it is finished.
        SharedPrefs.getNonDeletingInstance()
            .putNonDeletingBoolean("is_on_boarding_show", true)
    }

    private fun initViews() {
        // setupPager must run before updateNavigation because it assigns the lateinit itemList
        // that updateNavigation reads.
        setupPager()
        setupSkipButton()
        // Sets the button and skip state for the first page directly instead of waiting for a page
        // callback.
        updateNavigation(0)
    }

    private fun setupPager() {
        itemList = buildItems()
        val adapter = OnBoardingAdapter(itemList)
        binding.photosViewpager.adapter = adapter
        binding.photosViewpager.offscreenPageLimit = 3

        val tabLayout = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tab_layout)
        // The tab configuration is empty, so the TabLayout gets one unlabeled tab per page and
        // works only as a position indicator.
        TabLayoutMediator(tabLayout, binding.photosViewpager) { _, _ -> }.attach()

        binding.photosViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                updateNavigation(position)
            }
        })
    }

    private fun setupSkipButton() {
        binding.tvSkip.setOnClickListener {
            navigateNext()
        }
    }

    /**
     * Advances one page. updateNavigation installs this listener only on pages before the last.
     */
    private val nextClickListener = View.OnClickListener {
        binding.photosViewpager.currentItem = binding.photosViewpager.currentItem + 1
    }

    private fun updateNavigation(currentPage: Int) {
        // Example: with 3 items, page 2 is last, so the button reads Done, skip is hidden and a
        // tap finishes onboarding. With an empty list, size - 1 is -1, so page 0 keeps the Next
        // state.
        if (currentPage == itemList.size - 1) {
            binding.nextButtonLayout.continueButton.setText(R.string.done)
            binding.tvSkip.visibility = View.GONE
            // The listener is replaced on each call, so only the latest page's behaviour is
            // active.
            binding.nextButtonLayout.continueButton.setOnClickListener {
                navigateNext()
            }
        } else {
            binding.nextButtonLayout.continueButton.setText(R.string.next)
            binding.tvSkip.visibility = View.VISIBLE
            binding.nextButtonLayout.continueButton.setOnClickListener(nextClickListener)
        }
    }

    private fun navigateNext() {
        ActivityNavigator.openNextStep(this)
    }

    /**
     * Cards are added in a fixed order: GPS, vehicle info, FASTags, insurance, savings. Each card
     * is independently gated, so the list can hold anywhere from none to all five.
     */
    private fun buildItems(): List<OnBoardingItem> {
        val items = mutableListOf<OnBoardingItem>()

        if (FeatureManager.getInstance().isFeatureEnabled("onboarding_gps")) {
            items.add(
                OnBoardingItem(
                    title = getString(R.string.gps_text),
                    subTitle = HtmlCompat.fromHtml(
                        String.format(getString(R.string.secure_your_vehicles_with), getString(R.string.app_name)),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    image = R.drawable.ic_gps_infographics,
                    type = OnBoardingItem.Type.GPS
                )
            )
        }

        // This card also needs the stored transporter type to be exactly "parent" and the user to
        // be an India user. A missing preference reads as an empty string and fails the check.
        if (FeatureManager.getInstance().isFeatureEnabled("onboarding_vahan") &&
            SharedPrefs.getInstance().getString("TRANSPORTER_TYPE", "") == "parent" &&
            UserUtil.isIndiaUser()
        ) {
            items.add(
                OnBoardingItem(
                    title = getString(R.string.landing_vahan_info_title),
                    subTitle = HtmlCompat.fromHtml(getString(R.string.vahan_info_desc), HtmlCompat.FROM_HTML_MODE_LEGACY),
                    image = R.drawable.ic_vaahan_info_graphics,
                    type = OnBoardingItem.Type.VAAHAN_INFO
                )
            )
        }

        // Shown only for India users, in addition to the feature flag.
        if (FeatureManager.getInstance().isFeatureEnabled("onboarding_fastags") &&
            UserUtil.isIndiaUser()
        ) {
            items.add(
                OnBoardingItem(
                    title = getString(R.string.fastags),
                    subTitle = HtmlCompat.fromHtml(
                        getString(R.string.get_upto_cashback_on_national),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    image = R.drawable.ic_taltazo_infographics,
                    type = OnBoardingItem.Type.FASTAGS
                )
            )
        }

        if (FeatureManager.getInstance().isFeatureEnabled("onboarding_insurance")) {
            items.add(
                OnBoardingItem(
                    title = getString(R.string.insurance_text),
                    subTitle = HtmlCompat.fromHtml(
                        String.format(getString(R.string.avail_best_insur_deals_across), getString(R.string.app_name)),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    image = R.drawable.ic_insurance_infographics,
                    type = OnBoardingItem.Type.INSURANCE
                )
            )
        }

        if (FeatureManager.getInstance().isFeatureEnabled("onboarding_savings")) {
            items.add(
                OnBoardingItem(
                    title = getString(R.string.savings),
                    subTitle = HtmlCompat.fromHtml(
                        String.format(getString(R.string.save_upto_rs_per_year), getString(R.string.app_name)),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    ),
                    image = R.drawable.ic_savings_infographics,
                    type = OnBoardingItem.Type.SAVINGS
                )
            )
        }

        return items
    }
}
