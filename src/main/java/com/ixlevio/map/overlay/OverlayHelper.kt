package com.ixlevio.map.overlay

import android.view.LayoutInflater
import android.view.View
import app.binding.MarkerInfoWindowBinding
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.ixlevio.common.application.LocoApplication
import map.MarkerInfo

/**
 * The info window of a map's markers: title, snippet and address of the MarkerInfo set last, so
 * it is set before the marker's showInfoWindow.
 */
class OverlayHelper : GoogleMap.InfoWindowAdapter {

    private var markerInfo: MarkerInfo? = null

    fun attach(googleMap: GoogleMap) {
        googleMap.setInfoWindowAdapter(this)
    }

    fun setMarkerInfo(markerInfo: MarkerInfo) {
        this.markerInfo = markerInfo
    }

    override fun getInfoWindow(marker: Marker): View? = null

    override fun getInfoContents(marker: Marker): View? {
        val info = markerInfo ?: return null
        val binding = MarkerInfoWindowBinding.inflate(LayoutInflater.from(LocoApplication.getInstance()))
        binding.titleTv.text = info.title
        binding.subTitleTv.text = info.snippet
        binding.descriptionTv.text = info.address
        return binding.root
    }
}
