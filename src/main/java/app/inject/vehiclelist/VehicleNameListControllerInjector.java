package app.inject.vehiclelist;

import com.ixlevio.vehicle1.namelist.controller.VehicleNameListController;

import sq.b_2;

import yr.d2_2;

public final class VehicleNameListControllerInjector implements b_2<VehicleNameListController> {
  /**
   * The d2_2 value is stored unchanged in the controller's mainCoroutineDispatcher field.
   */
  public static void injectNameListDependency(VehicleNameListController instance,
      d2_2 mainCoroutineDispatcher) {
    instance.mainCoroutineDispatcher = mainCoroutineDispatcher;
  }
}
