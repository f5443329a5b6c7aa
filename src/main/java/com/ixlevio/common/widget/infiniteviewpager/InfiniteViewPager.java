/*
 * Lets a pager scroll endlessly when its adapter is an InfinitePagerAdapter. Requested positions
 * are shifted by the real count × 100, and getCurrentItem folds the virtual position back into the
 * real range. With any other adapter the offset is zero and positions are only reduced modulo
 * getCount. Setting an adapter jumps to item 0 without animation.
 */
package com.ixlevio.common.widget.infiniteviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;

import app.core.common.widget.BaseViewPager;
import app.core.common.widget.adapter.InfinitePagerAdapter;

public class InfiniteViewPager extends BaseViewPager {
    public InfiniteViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Shifts positions far into the virtual range so the pager can be scrolled in both directions
    private int getOffsetAmount() {
        if (getAdapter().getCount() == 0) {
            return 0;
        }
        if (getAdapter() instanceof InfinitePagerAdapter) {
            return ((InfinitePagerAdapter) getAdapter()).getRealCount() * 100;
        }
        return 0;
    }

    @Override
    public int getCurrentItem() {
        if (getAdapter().getCount() == 0) {
            return super.getCurrentItem();
        }
        int currentItemPosition = super.getCurrentItem();
        if (getAdapter() instanceof InfinitePagerAdapter) {
            return currentItemPosition % ((InfinitePagerAdapter) getAdapter()).getRealCount();
        }
        return super.getCurrentItem();
    }

    @Override
    public void setAdapter(PagerAdapter pagerAdapter) {
        super.setAdapter(pagerAdapter);
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // An empty adapter skips the modulo below, which would otherwise divide by zero.
        if (getAdapter().getCount() == 0) {
            super.setCurrentItem(item, smoothScroll);
        } else {
            // For example, with a real count of 3 the offset is 300. Item 1 becomes 301 when
            // getCount exceeds 1, and getCurrentItem later returns 301 % 3 = 1.
            super.setCurrentItem(getOffsetAmount() + (item % getAdapter().getCount()), smoothScroll);
        }
    }
}
