/*
 * Fills one autocomplete result row: the address view shows the place's address as given, and the
 * area view gets the area text plus the searched string through highlightText.
 */
package app.autocomplete

import androidx.recyclerview.widget.RecyclerView
import app.binding.PlaceRecyclerItemBinding
import app.ui.tint.highlightText
import com.ixlevio.googlePlaces.model.PlaceAutocomplete

class PlaceAutocompleteViewHolder(private val itemBinding: PlaceRecyclerItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(placeAutocomplete: PlaceAutocomplete) {
        itemBinding.placeAddressTv.text = placeAutocomplete.address
        placeAutocomplete.apply {
            itemBinding.placeAreaTv.highlightText("$area", placeAutocomplete.searchedString)
        }
    }
}
