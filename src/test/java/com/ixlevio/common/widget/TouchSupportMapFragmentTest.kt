package com.ixlevio.common.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TouchSupportMapFragmentTest {

    /** A map put on the back stack under another screen has no view until it is shown again. */
    @Test
    fun aMapOnTheBackStackHasNoView() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val map = TouchSupportMapFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, map).commitNow()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, Fragment()).addToBackStack(null).commit()
        host.supportFragmentManager.executePendingTransactions()
        assertNull(map.view)
    }
}
