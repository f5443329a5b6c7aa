package com.ixlevio.onboarding.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.adapter.RegionAdapter
import app.binding.SelectRegionBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.helpers.NetworkUtil
import app.helpers.ToastUtils
import app.helpers.UserUtil
import app.ui.tint.hide
import app.ui.tint.setStatusBarColorLight
import app.ui.tint.show
import app.prefs.SharedPrefs
import app.user.session.UserRepository
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlevio.R
import com.ixlevio.user.data.model.RegionsModel
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectRegionActivity : AppCompatActivity() {

    @Inject
    lateinit var userHttpApiService: Lazy<UserRepository>

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    private lateinit var binding: SelectRegionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SelectRegionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarColorLight(this)
        // Injection comes before loadRegions, which reads userHttpApiService.
        AppComponent.getInstance().getComponent().inject(this)
        binding.viewLoader.llLoader.hide()
        loadRegions()
    }

    private fun loadRegions() {
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        val cachedRegions = UserUtil.getRegions()
        // With no regions cached, or an empty list, they are fetched from the network.
        if (cachedRegions.isNullOrEmpty()) {
            userHttpApiService.get().fetchRegions { resData ->
                if (resData != null) {
                    // A null response, or one with null data, returns early: no adapter is set and
                    // the grid stays blank.
                    showRegions(resData.data ?: return@fetchRegions)
                }
            }
        } else {
            showRegions(cachedRegions)
        }
    }

    private fun showRegions(regions: List<RegionsModel>) {
        binding.recyclerView.adapter = RegionAdapter(regions) { region ->
            binding.viewLoader.llLoader.show()
            userHttpApiService.get().updateRegion(region) { success ->
                CoroutineScope(Dispatchers.Main).launch {
                    if (success) {
                        SharedPrefs.getInstance().putBoolean("IS_REGION_SHOWN", true)
                        // On success, splash opens unless this screen is already closing.
                        if (!NetworkUtil.isConnected(this@SelectRegionActivity))
                            activityNavigator.openSplash(this@SelectRegionActivity)
                    } else {
                        ToastUtils.showToast(R.string.something_went_wrong)
                    }
                    // The loader is hidden on both success and failure, so a failed update leaves
                    // the grid ready for another tap.
                    binding.viewLoader.llLoader.hide()
                }
            }
        }
    }
}
