/*
 * Abstract data-binding base holding an icon ImageView plus title and subtitle TextViews. A
 * concrete subclass locates these views and passes them to the protected constructor in icon,
 * title, subtitle order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
	public final ImageView icon;

	public final TextView subtitle;

	public final TextView title;

	protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
			ImageView icon, TextView title, TextView subtitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.icon = icon;
		this.title = title;
		this.subtitle = subtitle;
	}
}
