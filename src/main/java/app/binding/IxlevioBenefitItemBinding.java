/*
 * Binds the item_ixlevio_benefits layout to typed fields. inflate creates the view tree, and bind
 * finds the icon, separator, subtitle and title by id. bind throws a NullPointerException that
 * names the first absent id. Every field points to a view inside one root, and that root must be a
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class IxlevioBenefitItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LocoSeparator separator;

  @NonNull
  public final LocoTextView subtitle;

  @NonNull
  public final LocoTextView title;

  private IxlevioBenefitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull LocoSeparator separator,
      @NonNull LocoTextView subtitle, @NonNull LocoTextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.separator = separator;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IxlevioBenefitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view: there is no parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IxlevioBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout root
    // for bind. The parent is then used only for layout params and, if attachToParent is true, for
    // addView, which throws when the parent is null.
    View root = inflater.inflate(R.layout.item_ixlevio_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IxlevioBenefitItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // Ids are checked in the order icon, separator, subtitle, title. With both icon and title
      // absent, the error names ixlevio_benefit_item_icon_iv.
      id = R.id.ixlevio_benefit_item_icon_iv;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ixlevio_benefit_item_separator;
      LocoSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.ixlevio_benefit_sub_title_tv;
      LocoTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.ixlevio_benefit_title_tv;
      LocoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new IxlevioBenefitItemBinding((ConstraintLayout) rootView, icon, separator, subtitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
