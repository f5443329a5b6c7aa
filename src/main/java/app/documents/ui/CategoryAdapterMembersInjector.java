package app.documents.ui;

import app.deeplink.ActivityNavigator;

import sq.b_2;

public final class CategoryAdapterMembersInjector implements b_2<CategoryAdapter> {
  /**
   * Plain field write; a null navigator is stored as given and nothing is validated.
   */
  public static void setActivityNavigator(CategoryAdapter instance, ActivityNavigator nav) {
    instance.activityNavigator = nav;
  }
}
