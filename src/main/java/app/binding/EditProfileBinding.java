/*
 * Gives typed access to the edit-profile layout: name and username inputs, an email input layout,
 * a heading, company and login texts, and the binding of an included button layout. inflate builds
 * the tree and delegates to bind. bind looks children up one at a time in a fixed order and stops
 * at the first absent one, reporting its resource name. The constructor only stores what bind
 * resolved, so every public field is non-null once an instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;
import androidx.viewbinding.ViewBindings;

public final class EditProfileBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds the binding of an included layout rather than a raw view, so that layout's own
     * children are reached through this object.
     */
    @NonNull
    public final ItemButtonBinding buttonLayout;

    @NonNull
    public final TextView companyNameText;

    @NonNull
    public final LinearLayout headingLayout;

    @NonNull
    public final LocoTextInputLayout emailInputLayout;

    @NonNull
    public final LocoTextInputEditText nameInput;

    @NonNull
    public final LocoTextInputEditText usernameInput;

    @NonNull
    public final TextView loginIdText;

    private EditProfileBinding(@NonNull RelativeLayout rootView,
            @NonNull ItemButtonBinding buttonLayout, @NonNull TextView companyNameText,
            @NonNull LinearLayout headingLayout, @NonNull LocoTextInputLayout emailInputLayout,
            @NonNull LocoTextInputEditText nameInput,
            @NonNull LocoTextInputEditText usernameInput, @NonNull TextView loginIdText) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.companyNameText = companyNameText;
        this.headingLayout = headingLayout;
        this.emailInputLayout = emailInputLayout;
        this.nameInput = nameInput;
        this.usernameInput = usernameInput;
        this.loginIdText = loginIdText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters at inflation. Adding the root to parent
        // happens after inflation, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditProfileBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = R.id.button_layout;
            // The included layout is first found as a plain View and checked for null before it
            // reaches ItemButtonBinding.bind. So a missing include is reported under button_layout
            // rather than inside the nested bind.
            View buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }
            ItemButtonBinding buttonLayout1 = ItemButtonBinding.bind(buttonLayout);

            id = R.id.company_name;
            TextView companyNameText = ViewBindings.findChildViewById(rootView, id);
            if (companyNameText == null) {
                break missingId;
            }

            id = R.id.heading;
            LinearLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
            if (headingLayout == null) {
                break missingId;
            }

            id = R.id.input_layout_email;
            LocoTextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (emailInputLayout == null) {
                break missingId;
            }

            id = R.id.input_name;
            LocoTextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.input_username;
            LocoTextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
            if (usernameInput == null) {
                break missingId;
            }

            id = R.id.login_id;
            TextView loginIdText = ViewBindings.findChildViewById(rootView, id);
            if (loginIdText == null) {
                break missingId;
            }

            // Reaching this line means all seven lookups succeeded. The cast to RelativeLayout
            // throws ClassCastException if the layout's top element is a different type.
            return new EditProfileBinding((RelativeLayout) rootView, buttonLayout1, companyNameText,
                    headingLayout, emailInputLayout, nameInput, usernameInput, loginIdText);
        }
        // getResourceName turns the numeric ID into a readable package:type/name string. For
        // example, the message ends in id/input_name when the name field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
