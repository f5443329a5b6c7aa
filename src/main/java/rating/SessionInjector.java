package rating;

import com.ixlevio.common.manager.RatingManager;

import sq.b_2;

public final class SessionInjector implements b_2<RatingViewModel> {
  /**
   * Stores the RatingManager reference in RatingViewModel.appRatingManager; the object is shared.
   */
  public static void injectSession(RatingViewModel instance,
      RatingManager appRatingManager) {
    instance.appRatingManager = appRatingManager;
  }
}
