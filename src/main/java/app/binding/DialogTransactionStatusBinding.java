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

/**
 * Holds the views of the transaction status dialog layout; the fields are set once in the
 * constructor and never change.
 */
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
	 * The view arguments must arrive in the same order as the fields below; two views of the same
	 * type would silently swap if the order changed.
	 */
	protected DialogTransactionStatusBinding(Object obj, View view, int localFieldCount, LocoBrandColorImageView locoBrandColorImageView, View view2, ImageView imageView, ImageView imageView2,
			ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LocoBrandColorTextView locoBrandColorTextView,
			TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
		super(obj, view, localFieldCount);
		this.statusIcon = locoBrandColorImageView;
		this.divider = view2;
		this.leadingIcon = imageView;
		this.trailingIcon = imageView2;
		this.contentLayout = constraintLayout;
		this.footerLayout = constraintLayout2;
		this.titleText = locoBrandColorTextView;
		this.messageText = textView;
		this.amountText = textView2;
		this.dateText = textView3;
		this.timeText = textView4;
		this.statusText = textView5;
	}

	/**
	 * Uses the default binding component, so any custom binding adapters come from the global
	 * setting.
	 */
	public static DialogTransactionStatusBinding inflate(LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static DialogTransactionStatusBinding inflate(LayoutInflater layoutInflater, Object obj) {
		// Inflates with no parent and without attaching, so the caller must add the root view to a
		// container itself.
		return (DialogTransactionStatusBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dailog_transaction_status, null, false, obj);
	}
}
