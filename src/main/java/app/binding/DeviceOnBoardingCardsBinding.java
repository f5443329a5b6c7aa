/*
 * Binds the dashboard on-boarding card layout, whose four cards are included sub-layouts rather
 * than single widgets. bind finds each card's root by id and hands it to a nested binding class:
 * ListItemBinding for three cards and ContactItemBinding for one. The public fields therefore
 * expose nested bindings, and the card contents are reached through their fields. Lookups run in
 * declaration order, and the first missing id stops the walk and is named in the thrown exception.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

public final class DeviceOnBoardingCardsBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ListItemBinding addDeviceCard;

  @NonNull
  public final ListItemBinding buyDeviceCard;

  @NonNull
  public final ContactItemBinding customerCareCard;

  @NonNull
  public final ListItemBinding howToInstallDeviceCard;

  private DeviceOnBoardingCardsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ListItemBinding addDeviceCard, @NonNull ListItemBinding buyDeviceCard,
      @NonNull ContactItemBinding customerCareCard,
      @NonNull ListItemBinding howToInstallDeviceCard) {
    this.rootView = rootView;
    this.addDeviceCard = addDeviceCard;
    this.buyDeviceCard = buyDeviceCard;
    this.customerCareCard = customerCareCard;
    this.howToInstallDeviceCard = howToInstallDeviceCard;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceOnBoardingCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceOnBoardingCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only borrows its layout params; the addView below does the
    // attaching, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_for_dashboard_device_on_boarding_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceOnBoardingCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.add_device_card;
      // The card is fetched as a plain View because only its included layout is typed; the nested
      // bind below produces the typed wrapper.
      View addDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceCard == null) {
        break missingId;
      }
      // Each nested bind runs before the next lookup, so any exception it raises surfaces ahead of
      // a missing id checked later in this method.
      ListItemBinding binding_addDeviceCard = ListItemBinding.bind(addDeviceCard);

      id = R.id.buy_device_card;
      View buyDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (buyDeviceCard == null) {
        break missingId;
      }
      ListItemBinding binding_buyDeviceCard = ListItemBinding.bind(buyDeviceCard);

      id = R.id.customer_care_card;
      View customerCareCard = ViewBindings.findChildViewById(rootView, id);
      if (customerCareCard == null) {
        break missingId;
      }
      // customer_care_card is the only card wrapped with ContactItemBinding rather than
      // ListItemBinding.
      ContactItemBinding binding_customerCareCard = ContactItemBinding.bind(customerCareCard);

      id = R.id.how_to_install_device_card;
      View howToInstallDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (howToInstallDeviceCard == null) {
        break missingId;
      }
      ListItemBinding binding_howToInstallDeviceCard = ListItemBinding.bind(howToInstallDeviceCard);

      // A root of any type other than LinearLayoutCompat fails this cast with ClassCastException.
      return new DeviceOnBoardingCardsBinding((LinearLayoutCompat) rootView, binding_addDeviceCard,
          binding_buyDeviceCard, binding_customerCareCard, binding_howToInstallDeviceCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
