/*
 * Wraps an inflated pop-up dialog layout. bind looks up seven required child views and stores them
 * with the ConstraintLayout root: a card, title and description texts, an icon, a single button, a
 * dual-button row and an animation. Both inflate overloads inflate the layout unattached,
 * optionally add it to the parent, then hand the result to bind. The fields are final, so each
 * inflated view needs a new binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.BrandColourLottieAnimationView;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class DialogPopUpBinding {
    public final LocoConstraintLayoutCard dialogCard;

    /** The same view under its id's name. */
    public final LocoConstraintLayoutCard dialogCardLayout;
    public final LocoTextView descriptionText;
    public final LocoImageView iconImage;
    public final LocoPrimaryButton positiveButton;
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
     */
    private final ConstraintLayout rootView;
    public final LocoDualHorizontalButtons dualButtons;
    public final LocoTextView titleText;
    public final BrandColourLottieAnimationView lottieAnimation;

    /**
     * One card parameter is assigned to both dialogCard and dialogCardLayout, so the two fields
     * can never differ.
     */
    private DialogPopUpBinding(ConstraintLayout rootView,
            LocoConstraintLayoutCard dialogCard, LocoTextView descriptionText,
            LocoImageView iconImage, LocoPrimaryButton positiveButton, LocoTextView titleText,
            LocoDualHorizontalButtons dualButtons,
            BrandColourLottieAnimationView lottieAnimation) {
        this.rootView = rootView;
        this.dialogCard = dialogCard;
        this.dialogCardLayout = dialogCard;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
        this.dualButtons = dualButtons;
        this.lottieAnimation = lottieAnimation;
    }

    /**
     * Checks the seven ids in a fixed order and sets id before each lookup, so on failure id holds
     * the first absent one and later views are not searched. For example, if the card, texts and
     * icon are present but dialog_positive_button is absent, the exception names
     * dialog_positive_button even when dual_buttons is also missing. Every view is required, so a
     * layout without the animation cannot be bound here. The root must be a ConstraintLayout or
     * the cast throws.
     */
    public static DialogPopUpBinding bind(View rootView) {
        String missingId;
        int id = R.id.dialog_card_layout;
        LocoConstraintLayoutCard dialogCard = ViewBindings.findChildViewById(rootView, id);
        if (dialogCard != null) {
            id = R.id.dialog_description_tv;
            LocoTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText != null) {
                id = R.id.dialog_icon_iv;
                LocoImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = R.id.dialog_positive_button;
                    LocoPrimaryButton positiveButton = ViewBindings.findChildViewById(rootView, id);
                    if (positiveButton != null) {
                        id = R.id.dialog_title_tv;
                        LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.dual_buttons;
                            LocoDualHorizontalButtons dualButtons = ViewBindings.findChildViewById(rootView, id);
                            if (dualButtons != null) {
                                id = R.id.lottie_animation;
                                BrandColourLottieAnimationView lottieAnimation =
                                        ViewBindings.findChildViewById(rootView, id);
                                if (lottieAnimation != null) {
                                    return new DialogPopUpBinding(
                                        (ConstraintLayout) rootView, dialogCard, descriptionText,
                                        iconImage, positiveButton, titleText, dualButtons,
                                        lottieAnimation);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the integer id into its full resource name so the message can be
        // read.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogPopUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so bind always
     * receives the inflated root rather than the parent. parent may be null only when
     * attachToParent is false.
     */
    public static DialogPopUpBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pop_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
