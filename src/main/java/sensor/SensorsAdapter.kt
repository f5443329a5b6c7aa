/*
 * Shows sensor readings in a RecyclerView, each row with a name, value text and, for the fuel
 * sensor, a caution icon. Fuel rows get a root click listener that FuelSensorUtil builds from the
 * row data, selectedId, fragmentManager and the injected repository and navigator. The info icon
 * on every row reports its sensor through onSensorClick. Assigning sensors redraws the whole list.
 */
package sensor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSensorInfoBinding
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import extensions.setVisibleIf
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.sensor.model.SensorData
import fuel.sensor.FuelSensorUtil
import javax.inject.Inject
import sensor.repository.SensorRepository

class SensorsAdapter(
    sensorsList: List<SensorData>,
    val selectedId: Long?,
    val onSensorClick: (SensorData) -> Unit
) : BaseRecyclerAdapter<SensorsAdapter.SensorViewHolder, SensorData>() {

    /**
     * Every assignment calls notifyDataSetChanged without diffing, even when the new list equals
     * the old one.
     */
    var sensors: List<SensorData> = sensorsList
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @Inject
    lateinit var sensorsRepository: SensorRepository

    @Inject
    lateinit var activityNavigator: ActivityNavigator

    /**
     * The owner sets this before fuel rows are bound; a row bound while it is null passes null to
     * FuelSensorUtil.
     */
    var fragmentManager: FragmentManager? = null

    init {
        // Fills both lateinit fields during construction, before any row binds and reads them.
        AppComponent.getInstance().getComponent().inject(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SensorViewHolder {
        val itemBinding = ItemSensorInfoBinding.inflate(LayoutInflater.from(parent.context))
        return SensorViewHolder(itemBinding)
    }

    override fun getItemCount(): Int = sensors.size

    override fun onBindViewHolder(holder: SensorViewHolder, position: Int) {
        holder.bind(sensors[position])
    }

    inner class SensorViewHolder(private val itemBinding: ItemSensorInfoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Registered once per holder; the position is looked up at click time, so a recycled
         * holder reports its current row.
         */
        init {
            itemBinding.infoIconIv.setOnClickListener {
                onItemClick(this@SensorViewHolder, this@SensorsAdapter, it)
            }
        }

        private fun onItemClick(holder: SensorViewHolder, adapter: SensorsAdapter, view: View) {
            // bindingAdapterPosition is -1 when the holder has no adapter position, e.g. during
            // removal, so such clicks are dropped.
            if (holder.bindingAdapterPosition > -1) {
                adapter.sensors[holder.bindingAdapterPosition]?.let {
                    adapter.onSensorClick(it)
                }
            }
        }

        fun bind(data: SensorData?) {
            itemBinding.apply {
                sensorNameTv.text =
                    data?.sensorName ?: root.context.getString(R.string.hyphen_no_data)
                sensorValueTv.text = FuelSensorUtil.getSensorValueText(data)

                // Null data gives false here, so null rows hide the icon and lose any click
                // listener.
                val isFuel = data?.sensorId == "fuel"

                sensorCautionIconIv.setVisibleIf(isFuel)

                // Non-fuel rows clear the root click listener, so a recycled row does not keep
                // the listener set for a previous fuel sensor.
                if (data != null && isFuel) {
                    sensorCautionIconIv.setImageDrawable(FuelSensorUtil.getFuelIcon(data))
                    root.setOnClickListener(
                        FuelSensorUtil.getFuelClickListener(
                            root.context,
                            data,
                            selectedId,
                            fragmentManager,
                            sensorsRepository,
                            activityNavigator
                        )
                    )
                } else {
                    root.setOnClickListener(null)
                }
            }
        }
    }
}
