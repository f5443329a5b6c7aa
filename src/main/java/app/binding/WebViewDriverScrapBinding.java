/*
 * Binds the web_view_driver_scrap screen: a CoordinatorLayout root holding a WebView, a loading
 * indicator, an after_scrap_view layout and the included driver verification form. bind looks up
 * four ids in order and hands the include to DriverVerificationBinding.bind, so a view missing
 * anywhere in that form fails inside the nested call with the form's own id in the message. The
 * root doubles as rootContainer, and the web view doubles as webTnc.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class WebViewDriverScrapBinding {
  private final CoordinatorLayout rootView;

  public final LinearLayout afterScrapView;

  public final DriverVerificationBinding driverVerification;

  /**
   * Same object as getRoot(), since bind passes the cast root here.
   */
  public final CoordinatorLayout rootContainer;

  public final LoadingIndicatorView progressBar;

  public final WebView webView;

  /** The same view under its id's name. */
  public final WebView webTnc;

  private WebViewDriverScrapBinding(CoordinatorLayout rootView,
      LinearLayout afterScrapView, DriverVerificationBinding driverVerification,
      CoordinatorLayout rootContainer, LoadingIndicatorView progressBar,
      WebView webView) {
    this.rootView = rootView;
    this.afterScrapView = afterScrapView;
    this.driverVerification = driverVerification;
    this.rootContainer = rootContainer;
    this.progressBar = progressBar;
    this.webView = webView;
    this.webTnc = webView;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static WebViewDriverScrapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewDriverScrapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent layout params apply even when the root is not attached; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.web_view_driver_scrap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewDriverScrapBinding bind(View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.after_scrap_view;
      LinearLayout afterScrapView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (afterScrapView == null) {
        break missingId;
      }

      id = R.id.driver_verification_layout;
      View driverVerification = ViewBindings.findChildViewById(rootView, id);
      if (driverVerification == null) {
        break missingId;
      }
      // The nested bind casts the include's root to NestedScrollView and checks its own ids first,
      // so a form without tick fails here naming tick, before progress_bar is even searched.
      DriverVerificationBinding binding_driverVerification = DriverVerificationBinding.bind(driverVerification);

      // This step takes no id, so id still holds driver_verification_layout; that is harmless
      // because the next step sets it before any break.
      CoordinatorLayout rootContainer = (CoordinatorLayout) rootView;

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = (LoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.web_tnc;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewDriverScrapBinding((CoordinatorLayout) rootView, afterScrapView,
          binding_driverVerification, rootContainer, progressBar, webView);
    }
    // With only web_tnc missing, every earlier step passes and the message names web_tnc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
