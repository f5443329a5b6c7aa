/*
 * Writes the RatingManager into a RatingViewModel's appRatingManager field by direct assignment.
 */
package rating;

import com.ixlevio.common.manager.RatingManager;

import dagger.MembersInjector;

public final class SessionInjector {
  public static void injectSession(RatingViewModel instance,
      RatingManager appRatingManager) {
    instance.appRatingManager = appRatingManager;
  }
}
