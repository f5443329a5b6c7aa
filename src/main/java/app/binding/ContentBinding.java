/*
 * Declares, as an abstract data-binding class, final references to twenty-one views of a content
 * layout, including text views, an input field, an icon, a button and a ConstraintLayout Group. It
 * has no inflate or bind methods of its own. A concrete subclass must locate the views and pass
 * them to the protected constructor, which forwards the first three arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

public abstract class ContentBinding extends ViewDataBinding {
	public final LocoTextView captionText;

	public final ConstraintLayout container;

	public final LocoTextView countText;

	public final LocoTextView dateText;

	public final LocoTextView detailText;

	public final View divider;

	public final LocoTextView errorText;

	public final LocoTextView footerText;

	public final LocoTextView footnoteText;

	public final LocoImageView iconImage;

	public final LocoTextInputEditText inputField;

	public final LocoTextView labelText;

	public final LocoTextView statusText;

	public final LocoTextView subtitleText;

	public final LocoTextView timeText;

	public final LocoTextView title;

	public final LocoTextView unitText;

	public final LocoTextView valueText;

	public final LocoButton actionButton;

	public final LocoTextView hintText;

	/**
	 * A ConstraintLayout Group changes the visibility of the views it references together. It is
	 * not their parent in the view tree.
	 */
	public final Group contentGroup;

	/**
	 * The parameter order differs from the field declaration order: divider comes first and
	 * captionText last. A subclass must pass views in this constructor's order, because swapping
	 * two LocoTextView arguments compiles but binds the wrong widget.
	 */
	protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
			View divider, ConstraintLayout container, LocoTextView title, LocoTextView subtitleText,
			LocoTextView detailText, LocoTextInputEditText inputField, LocoTextView labelText,
			LocoImageView iconImage, LocoTextView valueText, LocoTextView unitText, LocoTextView statusText,
			LocoTextView timeText, LocoTextView dateText, LocoTextView countText, LocoButton actionButton,
			LocoTextView hintText, LocoTextView errorText, Group contentGroup, LocoTextView footerText,
			LocoTextView footnoteText, LocoTextView captionText) {
		// _localFieldCount tells the base class how many observable local fields to track for this
		// binding.
		super(_bindingComponent, _root, _localFieldCount);
		this.divider = divider;
		this.container = container;
		this.title = title;
		this.subtitleText = subtitleText;
		this.detailText = detailText;
		this.inputField = inputField;
		this.labelText = labelText;
		this.iconImage = iconImage;
		this.valueText = valueText;
		this.unitText = unitText;
		this.statusText = statusText;
		this.timeText = timeText;
		this.dateText = dateText;
		this.countText = countText;
		this.actionButton = actionButton;
		this.hintText = hintText;
		this.errorText = errorText;
		this.contentGroup = contentGroup;
		this.footerText = footerText;
		this.footnoteText = footnoteText;
		this.captionText = captionText;
	}
}
