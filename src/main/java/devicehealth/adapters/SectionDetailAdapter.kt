/*
 * Shows a list of titled sections, each holding a nested RecyclerView of its fields, which
 * SectionFieldAdapter renders. onBindViewHolder passes the item at the bound position to the
 * holder, which sets the title and attaches the child adapter. Injection in init fills
 * activityNavigator when the adapter is built.
 */
package devicehealth.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemVehicleAndDeviceDetailBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.viewholder.BaseViewHolder
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.vehicle1.deviceHealth.model.SectionDetailData
import javax.inject.Inject

class SectionDetailAdapter(mConfigList: List<SectionDetailData?>?) :
    BaseRecyclerAdapter<SectionDetailAdapter.SectionDetailViewHolder, SectionDetailData>() {

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    init {
        // Injection runs before the list is stored, so activityNavigator is set as soon as
        // construction finishes.
        AppComponent.getInstance().getAppComponent().injectSectionDetailAdapter(this)
        this.mConfigList = mConfigList
    }

    inner class SectionDetailViewHolder(
        private val itemVehicleAndDeviceDetailBinding: ItemVehicleAndDeviceDetailBinding,
        private val parent: ViewGroup,
    ) :
        BaseViewHolder<SectionDetailData?>(itemVehicleAndDeviceDetailBinding.root) {
        override fun setData(data: SectionDetailData?) {
            itemVehicleAndDeviceDetailBinding.titleTv.setText(data?.sectionName)
            // Each bind builds a fresh SectionFieldAdapter, so a recycled row never keeps the
            // previous section's fields; a null section hands a null list to the child adapter.
            itemVehicleAndDeviceDetailBinding.fieldValueRv.adapter = SectionFieldAdapter(data?.sectionFieldList)
        }

        override fun setListeners() {
        }
    }

    override fun onBindViewHolder(holder: SectionDetailViewHolder, position: Int) {
        val data = mConfigList.get(position)
        holder.setData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionDetailViewHolder {
        return SectionDetailViewHolder(
            ItemVehicleAndDeviceDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), parent
        )
    }

    override fun getItemCount(): Int {
        return mConfigList.size
    }
}
