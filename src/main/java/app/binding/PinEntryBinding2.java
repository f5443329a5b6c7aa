/*
 * Abstract data-binding class that holds the views of a PIN entry screen. These are a PIN field, a
 * contact info view, header, subtitle, timer and resend texts, a loading indicator and the
 * containing layouts. Subclasses supply the located views through the constructor, along with the
 * component, root and field count that ViewDataBinding needs.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.ContactInfoCustomView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.PinEntryEditText;

public abstract class PinEntryBinding2
  extends ViewDataBinding
{
    public final LocoBrandColorTextView brandColorText;
    public final PinEntryEditText pinEntry;
    public final ContactInfoCustomView contactInfoView;
    public final LinearLayout container;
    public final CardView cardView;
    public final TextView headerText;
    public final ConstraintLayout contentLayout;
    public final LoadingIndicatorView loadingIndicator;
    public final TextView subtitleText;
    public final TextView timerText;
    public final TextView resendText;

    /**
     * Forwards component, root and fieldCount to ViewDataBinding and stores the eleven views in
     * final fields, so each reference is fixed for the life of the binding.
     */
    protected PinEntryBinding2(Object component, View root, int fieldCount, LocoBrandColorTextView brandColorText, PinEntryEditText pinEntry, ContactInfoCustomView contactInfoView, LinearLayout container, CardView cardView, TextView headerText, ConstraintLayout contentLayout, LoadingIndicatorView loadingIndicator, TextView subtitleText, TextView timerText, TextView resendText) {
    super(component, root, fieldCount);
    this.brandColorText = brandColorText;
    this.pinEntry = pinEntry;
    this.contactInfoView = contactInfoView;
    this.container = container;
    this.cardView = cardView;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.loadingIndicator = loadingIndicator;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
    this.resendText = resendText;
  }
}
