package com.ixlevio.landing.landingdashboard

import androidx.viewpager2.widget.ViewPager2

// Mirrors the selected page onto the given pager
class PageSelectListener(private val pager:ViewPager2):ViewPager2.OnPageChangeCallback() {
    /**
     * Keeps the target pager in step with the pager this callback is registered on.
     */
    override fun onPageSelected(position: Int) {
        pager.currentItem = position
    }
}
