package com.ixlevio.detailpages

import android.os.Bundle
import android.widget.LinearLayout
import app.valmebex.TaltazoDetailFragment
import butterknife.ButterKnife
import com.ixlevio.R
import com.ixlevio.common.base.FragmentContainerActivity

/** Opened by the taltazo deep link and a tag card: shows the tag named by "taltazo_id" or the link's last path segment. */
class DetailPageActivity : FragmentContainerActivity() {

    @JvmField
    var blockedIcon: LinearLayout? = null

    override fun getContainerId(): Int = R.id.detail_page_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail_page)
        ButterKnife.bind(this)
        if (savedInstanceState == null) {
            val taltazoId = intent.getStringExtra("taltazo_id")
                ?: intent.data?.pathSegments?.let { it.getOrNull(it.indexOf("taltazo") + 1) }
            replaceFragment(TaltazoDetailFragment.newInstance(taltazoId), false, "")
        }
    }
}
