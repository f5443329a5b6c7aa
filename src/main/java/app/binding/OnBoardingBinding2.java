/*
 * Gathers the activity_on_boarding layout under a ConstraintLayout root: an included continue
 * button block, a ViewPager2, a TabLayout and a skip text view. Both inflate overloads funnel into
 * bind. bind resolves the included block through ContinueButtonBinding.bind before finding the
 * other three views, and throws a NullPointerException with the resource name of the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;

public final class OnBoardingBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ContinueButtonBinding nextButtonLayout;

  @NonNull
  public final ViewPager2 photosViewpager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSkip;

  private OnBoardingBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ContinueButtonBinding nextButtonLayout, @NonNull ViewPager2 photosViewpager,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.nextButtonLayout = nextButtonLayout;
    this.photosViewpager = photosViewpager;
    this.tabLayout = tabLayout;
    this.tvSkip = tvSkip;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root comes back unattached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the optional addView below is the only step that
    // attaches the root. A true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingBinding2 bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.next_button_layout;
      View nextButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonLayout == null) {
        break missingId;
      }
      // The included block is bound as soon as it is found. Anything that call throws therefore
      // surfaces before photos_viewpager, tab_layout or tv_skip are checked.
      ContinueButtonBinding binding_nextButtonLayout = ContinueButtonBinding.bind(nextButtonLayout);

      id = R.id.photos_viewpager;
      ViewPager2 photosViewpager = ViewBindings.findChildViewById(rootView, id);
      if (photosViewpager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a wrong root type shows up only once all
      // four children have been found.
      return new OnBoardingBinding2((ConstraintLayout) rootView, binding_nextButtonLayout,
          photosViewpager, tabLayout, tvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
