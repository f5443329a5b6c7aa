package movement.report2;

import app.history.HistoryViewModel;

import sq.b_2;

public final class MovementReportViewModelMembersInjector implements b_2<MovementReportViewModel> {
  public static void setMovementReportApiService(MovementReportViewModel instance,
      HistoryViewModel viewModel) {
    // The HistoryViewModel argument is stored as movementReportApiService unchanged, with no null
    // check.
    instance.movementReportApiService = viewModel;
  }
}
