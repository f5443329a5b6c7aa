package com.ixlevio.common.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void pinEntryKeepsOnlyItsFourDigits() {
    PinEntryEditText pin = new PinEntryEditText(app, null);
    pin.setText("123456");
    assertEquals("1234", pin.getText().toString());
  }

  @Test
  public void bottomSheetAskedToSettleStaysWhereItIs() {
    CoordinatorLayout parent = new CoordinatorLayout(app);
    FrameLayout sheet = new FrameLayout(app);
    CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(-1, 300);
    params.setBehavior(new ImprovedBottomSheetBehavior<FrameLayout>(app, null));
    parent.addView(sheet, params);
    ImprovedBottomSheetBehavior<FrameLayout> behavior = ImprovedBottomSheetBehavior.from(sheet);
    behavior.setState(ImprovedBottomSheetBehavior.STATE_SETTLING);
    assertEquals(ImprovedBottomSheetBehavior.STATE_COLLAPSED, behavior.getState());
    behavior.setState(ImprovedBottomSheetBehavior.STATE_EXPANDED);
    assertEquals(ImprovedBottomSheetBehavior.STATE_EXPANDED, behavior.getState());
  }
}
