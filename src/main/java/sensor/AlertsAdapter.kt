/*
 * Binds alert records to RecyclerView rows that show a formatted time, a fuel value in litres and,
 * when the alert has an address, that address followed by a tinted map icon. The constructor list
 * becomes the base adapter's mConfigList, which the item count and binding both read by position.
 * Tapping an address builds a LatLng from the alert's coordinates and passes it to
 * navigationClickListener, so the caller decides what navigation does.
 */
package sensor

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.binding.FuelEventItemBinding
import format.DateFormats
import app.ui.tint.applyPrimaryTint
import app.ui.tint.show
import app.viewholder.BaseViewHolder
import com.google.android.gms.maps.model.LatLng
import com.ixlevio.R
import com.ixlevio.common.adapter.BaseRecyclerAdapter
import com.ixlevio.sensor.model.AlertLocationModel
import com.ixlevio.sensor.model.AlertsDataModel
import java.util.concurrent.TimeUnit

/**
 * [AlertsAdapter] acts as adapter and sets [AlertsDataModel] list to view
 *
 */
class AlertsAdapter(
    alertsList: List<AlertsDataModel>,
    val navigationClickListener: (LatLng) -> Unit
) : BaseRecyclerAdapter<AlertsAdapter.AlertViewHolder, AlertsDataModel>() {

    /**
     * Runs before any row is created, since getItemCount and onBindViewHolder both index
     * mConfigList.
     */
    init {
        mConfigList = alertsList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertViewHolder {
        val binding =
            FuelEventItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AlertViewHolder(binding)
    }

    override fun getItemCount() = mConfigList.size

    override fun onBindViewHolder(holder: AlertViewHolder, position: Int) {
        holder.setData(mConfigList[position])
    }

    inner class AlertViewHolder(private val binding: FuelEventItemBinding) :
        BaseViewHolder<AlertsDataModel>(binding.root) {

        private val context = binding.root.context

        override fun setListeners() {
        }

        override fun setData(t: AlertsDataModel) {
            with(binding) {
                t.apply {
                    // The timestamp is read as milliseconds and converted to microseconds before
                    // formatting, e.g. 1500 becomes 1,500,000.
                    timeStamp?.let {
                        titleTv.text =
                            DateFormats.dateTimeFormat().format(TimeUnit.MILLISECONDS.toMicros(it.toLong()))
                    }
                    // Absent values clear the previous text, so a recycled row shows no stale
                    // data.
                    valueTv.text = ""
                    // The value goes through toFloat().toString(), so a value of 12 is shown as
                    // 12.0 inside the fuel_in_litres string.
                    value?.let {
                        valueTv.text =
                            context.resources.getString(R.string.fuel_in_litres, it.toFloat().toString())
                    }
                    dividerView.show()
                    // Rows without a location, or with a null address, have their earlier location
                    // text and click listener cleared.
                    timestampTv.text = ""
                    timestampTv.setOnClickListener(null)
                    eventLocation?.let { alertLocation ->
                        val locationString = alertLocation.address
                        // Two spaces follow the address and the icon span covers the second one,
                        // e.g. a 7-character address gives a 9-character builder with the span
                        // running from index 8 to 9.
                        val builder = SpannableStringBuilder("$locationString  ")
                        locationString?.let {
                            val myDrawable = ContextCompat.getDrawable(context, R.drawable.ic_go_to_map)
                            // If getDrawable returns null, the address is still shown and
                            // clickable, only without the icon.
                            myDrawable?.let { drawable ->
                                drawable.applyPrimaryTint()
                                // ImageSpan draws the drawable within its bounds, so they are set
                                // to its intrinsic size first.
                                drawable.setBounds(
                                    0,
                                    0,
                                    drawable.intrinsicWidth,
                                    drawable.intrinsicHeight
                                )
                                val imageSpan =
                                    ImageSpan(drawable)
                                builder.setSpan(
                                    imageSpan,
                                    it.length + 1,
                                    locationString.length + 2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }
                            timestampTv.setText(builder, TextView.BufferType.SPANNABLE)
                            timestampTv.movementMethod = LinkMovementMethod.getInstance()
                            // The listener captures this row's location model, and a later rebind
                            // replaces it with the new row's listener.
                            timestampTv.setOnClickListener {
                                openLocation(alertLocation, this@AlertsAdapter, it)
                            }
                        }
                    }
                }
            }
        }

        private fun openLocation(
            location: AlertLocationModel,
            adapter: AlertsAdapter,
            view: View
        ) {
            // Both coordinates must be present; if either is null, the tap does nothing.
            location.lat?.toDouble()?.let { lat ->
                location.lng?.toDouble()?.let { lng ->
                    adapter.navigationClickListener.invoke(LatLng(lat, lng))
                }
            }
        }
    }

}
