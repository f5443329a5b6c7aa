/*
 * Stores a ReportNavigator in a VehicleDetailActivity's reportsNavigator field by direct
 * assignment; a null argument is stored as null.
 */
package app.inject.vehicle;

import app.reports.navigation.ReportNavigator;

import com.ixlevio.vehicle1.activity.VehicleDetailActivity;

import dagger.MembersInjector;

public final class VehicleDetailActivityInjector {
  public static void injectVehicleDependency(VehicleDetailActivity instance,
      ReportNavigator reportsNavigator) {
    instance.reportsNavigator = reportsNavigator;
  }
}
