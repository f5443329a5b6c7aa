package devicehealth.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.ItemDisplayLabelAndValueBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.ui.tint.setPrimaryTextColor
import app.ui.tint.setTextOrEmpty
import app.viewholder.BaseViewHolder
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.vehicle1.deviceHealth.model.SectionFieldData
import javax.inject.Inject

class SectionFieldAdapter(mConfigList: List<SectionFieldData?>?) :
    BaseRecyclerAdapter<SectionFieldAdapter.SectionFieldViewHolder, SectionFieldData>() {

    init {
        // Injection happens in init, so activityNavigator is ready before any click can reach
        // openFieldLink.
        AppComponent.getInstance().getAppComponent().injectSectionFieldAdapter(this)
        this.mConfigList = mConfigList
    }

    inner class SectionFieldViewHolder(private var itemDisplayLableAndValueBinding: ItemDisplayLabelAndValueBinding) :
        BaseViewHolder<SectionFieldData?>(itemDisplayLableAndValueBinding.root) {
        override fun setData(data: SectionFieldData?) {
            itemDisplayLableAndValueBinding.apply {
                setTextOrEmpty(fieldLabel, data?.fieldLabel)
                setTextOrEmpty(fieldValue, data?.fieldValue)
                // Only an explicit true marks the value as a link; null data or a null flag falls
                // to the plain grey style.
                if (data?.isFieldHyperLinked == true) {
                    fieldValue.setPrimaryTextColor()
                    fieldValue.setOnClickListener { openFieldLink(data, it) }
                } else {
                    fieldValue.setTextColor(
                        ContextCompat.getColor(
                            itemDisplayLableAndValueBinding.root.context,
                            R.color.grey_01
                        )
                    )
                    // Clearing the listener is needed because rows are recycled; otherwise a plain
                    // value could still open the link of an earlier hyperlinked item.
                    fieldValue.setOnClickListener(null)
                }
            }
        }

        override fun setListeners() {
        }

        /**
         * Opens fieldHyperLinkUrl in the browser with the context of this row's view; the view
         * argument is not used.
         */
        private fun openFieldLink(data: SectionFieldData, view: View) {
            activityNavigator.openUrlInBrowser(
                this.itemDisplayLableAndValueBinding.root.context,
                data.fieldHyperLinkUrl,
                false
            )
        }
    }

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    override fun onBindViewHolder(holder: SectionFieldViewHolder, position: Int) {
        val data = mConfigList.get(position)
        holder.setData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionFieldViewHolder {
        return SectionFieldViewHolder(
            ItemDisplayLabelAndValueBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return mConfigList.size
    }
}
