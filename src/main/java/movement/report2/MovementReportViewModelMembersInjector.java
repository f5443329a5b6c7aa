/*
 * Stores the given HistoryViewModel in a MovementReportViewModel's movementReportApiService field,
 * so that field holds a HistoryViewModel.
 */
package movement.report2;

import app.history.HistoryViewModel;

import dagger.MembersInjector;

public final class MovementReportViewModelMembersInjector {
  public static void setMovementReportApiService(MovementReportViewModel instance,
      HistoryViewModel viewModel) {
    instance.movementReportApiService = viewModel;
  }
}
