/*
 * Declares a data binding for a transaction status dialog: an abstract ViewDataBinding that stores
 * twelve view references handed in by a subclass constructor. The static inflate methods do not
 * build the object themselves; they delegate to ViewDataBinding.inflateInternal with the layout
 * resource and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorImageView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public abstract class DialogTransactionStatusBinding extends ViewDataBinding {

	public final LocoBrandColorImageView statusIcon;

	public final View divider;

	public final ImageView leadingIcon;

	public final ImageView trailingIcon;

	public final ConstraintLayout contentLayout;

	public final ConstraintLayout footerLayout;

	public final LocoBrandColorTextView titleText;

	public final TextView messageText;

	public final TextView amountText;

	public final TextView dateText;

	public final TextView timeText;

	public final TextView statusText;

	/**
	 * _localFieldCount goes to the superclass together with the binding component and root; the
	 * remaining arguments are kept as final fields.
	 */
	protected DialogTransactionStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, LocoBrandColorImageView statusIcon, View divider, ImageView leadingIcon, ImageView trailingIcon,
			ConstraintLayout contentLayout, ConstraintLayout footerLayout, LocoBrandColorTextView titleText,
			TextView messageText, TextView amountText, TextView dateText, TextView timeText, TextView statusText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.statusIcon = statusIcon;
		this.divider = divider;
		this.leadingIcon = leadingIcon;
		this.trailingIcon = trailingIcon;
		this.contentLayout = contentLayout;
		this.footerLayout = footerLayout;
		this.titleText = titleText;
		this.messageText = messageText;
		this.amountText = amountText;
		this.dateText = dateText;
		this.timeText = timeText;
		this.statusText = statusText;
	}

	/**
	 * Uses whatever default component DataBindingUtil currently holds, which may be null.
	 */
	public static DialogTransactionStatusBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogTransactionStatusBinding inflate(LayoutInflater layoutInflater, Object component) {
		// Inflates with no parent and without attaching, so the root gets no layout params from a
		// container; the cast fails if the layout does not produce this binding type.
		return (DialogTransactionStatusBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dailog_transaction_status, null, false, component);
	}
}
