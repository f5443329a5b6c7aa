/*
 * Binds the login screen, which has a ScrollView root, into a holder of typed references:
 * credential inputs and their layout, buttons, logo, a contact view, a terms view, a fragment
 * container and a nested language-selector binding. Only bind is offered, so the view tree must
 * already be inflated. bind looks up each required id in a fixed order and throws a
 * NullPointerException naming the first id that is absent. The view under ll_language is found
 * like any other and then handed to LanguagePaletteBinding.bind, and that result is stored in
 * place of the raw view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.widget.ContactInfoCustomView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;
import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView;

public final class LoginBinding {
    private final ScrollView root;

    public final ConstraintLayout subRoot;

    public final LocoBrandColorTextView forgotPasswordText;

    /**
     * The fragment container is resolved like any other view; bind only requires that the
     * frame_container id exists and does not touch fragments.
     */
    public final FragmentContainerView frameContainer;

    public final LocoImageView showPassIcon;

    public final LocoTextInputLayout usernameLayout;

    public final ContactInfoCustomView contactInfo;

    /**
     * This holds the nested binding built from the ll_language view, not the view itself, so that
     * subtree is reached through the nested binding's own fields.
     */
    public final LanguagePaletteBinding languageSelector;

    public final LocoPrimaryButton loginButton;

    public final CardView loginBox;

    public final LocoImageView logoImage;

    public final LocoSecondaryButton openMobileNumberButton;

    public final LocoTextInputEditText passwordInput;

    /** The same view under its id's name. */
    public final LocoTextInputEditText password;

    public final RelativeLayout showPasswordLayout;

    public final ConsentAgreementsCustomTextView termsText;

    public final LocoTextInputEditText usernameInput;

    private LoginBinding(ScrollView root, ConstraintLayout subRoot,
            LocoBrandColorTextView forgotPasswordText, FragmentContainerView frameContainer,
            LocoImageView showPassIcon, LocoTextInputLayout usernameLayout,
            ContactInfoCustomView contactInfo, LanguagePaletteBinding languageSelector,
            LocoPrimaryButton loginButton, CardView loginBox, LocoImageView logoImage,
            LocoSecondaryButton openMobileNumberButton, LocoTextInputEditText passwordInput,
            RelativeLayout showPasswordLayout, ConsentAgreementsCustomTextView termsText,
            LocoTextInputEditText usernameInput) {
        this.root = root;
        this.subRoot = subRoot;
        this.forgotPasswordText = forgotPasswordText;
        this.frameContainer = frameContainer;
        this.showPassIcon = showPassIcon;
        this.usernameLayout = usernameLayout;
        this.contactInfo = contactInfo;
        this.languageSelector = languageSelector;
        this.loginButton = loginButton;
        this.loginBox = loginBox;
        this.logoImage = logoImage;
        this.openMobileNumberButton = openMobileNumberButton;
        this.passwordInput = passwordInput;
        this.password = passwordInput;
        this.showPasswordLayout = showPasswordLayout;
        this.termsText = termsText;
        this.usernameInput = usernameInput;
    }

    /**
     * id always holds the id just requested, so the exception names the exact missing view. For
     * example, if both username and password are missing, password is reported because it is
     * checked first.
     */
    public static LoginBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.email_login_sub_root_rl;
            ConstraintLayout subRoot = ViewBindings.findChildViewById(rootView, id);
            if (subRoot == null) {
                break missingId;
            }

            id = R.id.forgot_password;
            LocoBrandColorTextView forgotPasswordText = ViewBindings.findChildViewById(rootView, id);
            if (forgotPasswordText == null) {
                break missingId;
            }

            id = R.id.frame_container;
            FragmentContainerView frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = R.id.img_show_pass;
            LocoImageView showPassIcon = ViewBindings.findChildViewById(rootView, id);
            if (showPassIcon == null) {
                break missingId;
            }

            id = R.id.input_layout_username;
            LocoTextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
            if (usernameLayout == null) {
                break missingId;
            }

            id = R.id.layout_contact_info;
            ContactInfoCustomView contactInfo = ViewBindings.findChildViewById(rootView, id);
            if (contactInfo == null) {
                break missingId;
            }

            id = R.id.ll_language;
            // Found as a plain View because only its presence matters here; typed access comes
            // from the nested binding built next.
            View languageSelector = ViewBindings.findChildViewById(rootView, id);
            if (languageSelector == null) {
                break missingId;
            }
            // The nested bind runs before the remaining lookups, so any exception it throws
            // surfaces ahead of a missing id later in this method, such as login or username.
            // Nothing here catches it.
            LanguagePaletteBinding binding_languageSelector = LanguagePaletteBinding.bind(languageSelector);

            id = R.id.login;
            LocoPrimaryButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.login_box;
            CardView loginBox = ViewBindings.findChildViewById(rootView, id);
            if (loginBox == null) {
                break missingId;
            }

            id = R.id.logo_iv;
            LocoImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.open_mobile_number;
            LocoSecondaryButton openMobileNumberButton = ViewBindings.findChildViewById(rootView, id);
            if (openMobileNumberButton == null) {
                break missingId;
            }

            // The id is password, the same name as the alias field. The one view found here is
            // stored in both passwordInput and password.
            id = R.id.password;
            LocoTextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.show_password;
            RelativeLayout showPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (showPasswordLayout == null) {
                break missingId;
            }

            id = R.id.terms_and_conditions_tv;
            // ConsentAgreementsCustomTextView must be the real type of the view under
            // terms_and_conditions_tv; otherwise this assignment throws ClassCastException.
            ConsentAgreementsCustomTextView termsText = ViewBindings.findChildViewById(rootView, id);
            if (termsText == null) {
                break missingId;
            }

            id = R.id.username;
            LocoTextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
            if (usernameInput == null) {
                break missingId;
            }

            // The final root cast throws ClassCastException if the view is not a ScrollView. It
            // runs only after every lookup has succeeded.
            return new LoginBinding((ScrollView) rootView, subRoot, forgotPasswordText, frameContainer, showPassIcon, usernameLayout, contactInfo, binding_languageSelector, loginButton, loginBox, logoImage, openMobileNumberButton, passwordInput, showPasswordLayout, termsText, usernameInput);
        }
        // getResourceName turns the integer id into its full package:type/entry name, which gives
        // a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
