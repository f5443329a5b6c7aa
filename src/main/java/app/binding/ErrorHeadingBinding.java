package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds typed references to the error and heading text views, looked up once so callers avoid
 * repeated id lookups.
 */
public final class ErrorHeadingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView errorText;

  @NonNull
  public final AppCompatTextView headingText;

  @NonNull
  public final LinearLayout container;

  private ErrorHeadingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView errorText,
      @NonNull AppCompatTextView headingText, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.headingText = headingText;
    this.container = container;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorHeadingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup records its id before checking, so a break reports exactly the
    // first view that was not found.
    missingId: {
      id = R.id.error_tv;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      AppCompatTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // The root layout also serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      // The root is cast to LinearLayout, so binding a view of any other type throws
      // ClassCastException instead of the missing-view error.
      return new ErrorHeadingBinding((LinearLayout) rootView, errorText, headingText, container);
    }
    // Reached only via break; id still holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
