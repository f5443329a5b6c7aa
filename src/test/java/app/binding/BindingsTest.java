/*
 * Robolectric tests of the view-binding classes. In the first test, bind on a layout that lost a
 * required view throws a NullPointerException naming that view's full id. In the second, inflate
 * wires each included layout to views found inside the include's own root, so two includes of one
 * layout give separate views.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixlevio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
  private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

  @Test
  public void layoutLackingABoundViewFailsNamingIt() {
    // With no parent and no attaching, root is the layout's own top view; removing
    // reminder_title_tv from it leaves bind one required view short.
    ViewGroup root = (ViewGroup) inflater.inflate(R.layout.item_service_reminder, null, false);
    View title = root.findViewById(R.id.reminder_title_tv);
    ((ViewGroup) title.getParent()).removeView(title);
    try {
      ServiceReminderItemBinding.bind(root);
      fail("bound without reminder_title_tv");
    } catch (NullPointerException e) {
      // The message carries the full resource name, package, type and entry.
      assertEquals("Missing required view with ID: com.ixlevio:id/reminder_title_tv", e.getMessage());
    }
  }

  @Test
  public void includedLayoutsBindInsideTheirOwnRoots() {
    FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    ServiceReminderItemBinding item = ServiceReminderItemBinding.inflate(inflater, parent, false);
    ConditionsBinding conditions = item.layoutConditions;
    assertSame(item.getRoot().findViewById(R.id.layout_conditions), conditions.getRoot());
    assertSame(conditions.getRoot().findViewById(R.id.reminder_condition_by_time), conditions.reminderConditionByTime.getRoot());
    // Each include's binding looks its views up under its own root, so the time and mileage
    // conditions hold different text views.
    assertNotSame(conditions.reminderConditionByTime.conditionText, conditions.reminderConditionByMileage.conditionText);

    // The one-argument inflate builds the list layout without a parent, and its no-data include is
    // still found under the list's root.
    FragmentSubscriptionListBinding list = FragmentSubscriptionListBinding.inflate(inflater);
    assertSame(list.getRoot().findViewById(R.id.layout_no_data_view), list.layoutNoDataView.getRoot());
    assertSame(list.layoutNoDataView.getRoot().findViewById(R.id.no_data_heading_tv), list.layoutNoDataView.noDataHeadingTv);
  }
}
