/*
 * Abstract data-binding base exposing a single LocoImageView. A concrete subclass locates the view
 * and passes it to the protected constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.newWidgets.LocoImageView;

public abstract class LocoImageBinding extends ViewDataBinding {
	public final LocoImageView image;

	protected LocoImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
			LocoImageView image) {
		super(_bindingComponent, _root, _localFieldCount);
		this.image = image;
	}
}
