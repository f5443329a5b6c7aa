/*
 * Wraps an already built view tree for the no-vehicle section: a search view, a scrolling filter
 * row, a notice text, a request button and a card. Only bind is offered, so the caller must
 * inflate or include the layout elsewhere and pass in its root. bind checks seven children by id
 * in the order listed and throws, naming the first absent one. On success every public field is
 * non-null.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSearchView;

public final class NoVehicleLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRequestNow;

  @NonNull
  public final CardView chatOnWhatsapp;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Refers to the same LinearLayout as llFilters; both fields are filled from the one ll_filters
   * lookup.
   */
  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayout noVehicleLayout;

  @NonNull
  public final TextView notifyingText;

  @NonNull
  public final LocoSearchView searchView;

  /**
   * There is no separate parameter for filterContainer; the constructor copies llFilters into both
   * fields.
   */
  private NoVehicleLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnRequestNow,
      @NonNull CardView chatOnWhatsapp, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout llFilters, @NonNull LinearLayout noVehicleLayout,
      @NonNull TextView notifyingText, @NonNull LocoSearchView searchView) {
    this.rootView = rootView;
    this.btnRequestNow = btnRequestNow;
    this.chatOnWhatsapp = chatOnWhatsapp;
    this.horizontalScrollView = horizontalScrollView;
    this.filterContainer = llFilters;
    this.llFilters = llFilters;
    this.noVehicleLayout = noVehicleLayout;
    this.notifyingText = notifyingText;
    this.searchView = searchView;
  }

  /**
   * Returns the root cast in bind, unlike the child fields, which all come from id lookups.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoVehicleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_request_now;
      Button btnRequestNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestNow == null) {
        break missingId;
      }

      id = R.id.chat_on_whatsapp;
      CardView chatOnWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (chatOnWhatsapp == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // This single lookup feeds two public fields, so a missing ll_filters fails the whole bind
      // rather than leaving one of them empty.
      id = R.id.ll_filters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      // no_vehicle_layout is found by id like the other children rather than being taken from the
      // root by cast.
      id = R.id.no_vehicle_layout;
      LinearLayout noVehicleLayout = ViewBindings.findChildViewById(rootView, id);
      if (noVehicleLayout == null) {
        break missingId;
      }

      id = R.id.notifying_text;
      TextView notifyingText = ViewBindings.findChildViewById(rootView, id);
      if (notifyingText == null) {
        break missingId;
      }

      id = R.id.search_view;
      LocoSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Only here is the root's type checked; a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      return new NoVehicleLayoutBinding((LinearLayout) rootView, btnRequestNow, chatOnWhatsapp,
          horizontalScrollView, llFilters, noVehicleLayout, notifyingText, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
