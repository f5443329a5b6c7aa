package syletia

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemSelectDeviceTypeBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import extensions.loadImage
import app.viewholder.BaseViewHolder
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.syleTia.model.DeviceCategory
import javax.inject.Inject

class DeviceCategoryAdapter :
    BaseRecyclerAdapter<DeviceCategoryAdapter.DeviceCategoryViewHolder, DeviceCategory>() {
    init {
        // Injection runs in init so activityNavigator is set before any click. Reading the
        // lateinit field earlier would throw.
        AppComponent.getInstance().getAppComponent().injectDeviceCategoryAdapter(this)
    }

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    override fun onBindViewHolder(holder: DeviceCategoryViewHolder, position: Int) {
        mConfigList[position]?.let { holder.setData(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): DeviceCategoryViewHolder {
        val binding =
            ItemSelectDeviceTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DeviceCategoryViewHolder(binding)
    }

    inner class DeviceCategoryViewHolder(private val binding: ItemSelectDeviceTypeBinding) :
        BaseViewHolder<DeviceCategory>(binding.root) {
        override fun setData(t: DeviceCategory) {
            binding.deviceTypeValueTv.text = t.deviceType
            binding.titleIv.loadImage(t.deviceTypeImageUrl)
            binding.backgroundIv.loadImage(t.backgroundImageUrl)

            // The listener is set again on every bind, so a recycled row opens the guide for the
            // item it currently shows.
            binding.root.setOnClickListener {
                // Passes a fixed source string along with this item's device type and category.
                activityNavigator.openDeviceInstallationGuide(
                    binding.root.context,
                    "install device fragment",
                    t.deviceType,
                    t.deviceCategory
                )
            }
        }

        override fun setListeners() {

        }
    }
}
