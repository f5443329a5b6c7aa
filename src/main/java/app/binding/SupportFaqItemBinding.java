/*
 * Holds a support FAQ row: a title text and a link icon inside a LinearLayoutCompat root. inflate
 * loads item_support_faq, and bind requires both children, checking the title first. getRootView
 * and getRoot both return the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class SupportFaqItemBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocoTextView faqTitleTv;

  @NonNull
  public final LocoImageView linkIconIv;

  private SupportFaqItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocoTextView faqTitleTv, @NonNull LocoImageView linkIconIv) {
    this.rootView = rootView;
    this.faqTitleTv = faqTitleTv;
    this.linkIconIv = linkIconIv;
  }

  @NonNull
  public LinearLayoutCompat getRootView() {
    return rootView;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportFaqItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a parent gives the root parent-based layout params without adding
    // it. The addView below attaches it only when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_support_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportFaqItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.faq_title_tv;
      LocoTextView faqTitleTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (faqTitleTv == null) {
        break missingId;
      }

      // Checked only after the title was found, so if both are missing the message names
      // faq_title_tv.
      id = R.id.link_icon_iv;
      LocoImageView linkIconIv = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (linkIconIv == null) {
        break missingId;
      }

      // A root other than LinearLayoutCompat fails here with ClassCastException even though both
      // children were found.
      return new SupportFaqItemBinding((LinearLayoutCompat) rootView, faqTitleTv, linkIconIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
