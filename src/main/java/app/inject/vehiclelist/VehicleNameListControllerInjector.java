package app.inject.vehiclelist;

import com.ixlevio.vehicle1.namelist.controller.VehicleNameListController;

import dagger.MembersInjector;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class VehicleNameListControllerInjector {
  /**
   * The MainCoroutineDispatcher value is stored unchanged in the controller's mainCoroutineDispatcher field.
   */
  public static void injectNameListDependency(VehicleNameListController instance,
      MainCoroutineDispatcher mainCoroutineDispatcher) {
    instance.mainCoroutineDispatcher = mainCoroutineDispatcher;
  }
}
