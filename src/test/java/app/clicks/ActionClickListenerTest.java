/*
 * Checks two click paths on a Robolectric activity. Case 0 of ActionClickListener types a 9 into
 * the PIN tab on each click. The anchored menu button asks its callback to fill the popup menu
 * before reporting it shown.
 */
package app.clicks;

import static org.junit.Assert.assertEquals;

import app.base.BaseActivity;
import android.widget.Button;

import com.advancehelper.views.PinTab;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.menus.AnchoredMenuHost;

@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
    private final BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

    @Test
    public void theNineKeyTypesANineAndTheMenuButtonOpensItsFilledMenu() {
        PinTab tab = new PinTab(activity, null);
        Button nine = new Button(activity);
        nine.setOnClickListener(new ActionClickListener(tab, 0));
        nine.performClick();
        nine.performClick();
        // Each of the two clicks appends a nine, so the PIN reads "99".
        assertEquals("99", tab.pin);

        AnchoredMenuHost button = new AnchoredMenuHost(activity, null);
        activity.setContentView(button);
        List<String> steps = new ArrayList<>();
        button.menuCallback = new AnchoredMenuHost.MenuCallback() {
            @Override
            public void onCreateMenu(androidx.appcompat.widget.PopupMenu menu) {
                menu.getMenu().add("Rename");
                steps.add("filled " + menu.getMenu().size());
            }

            @Override
            public void onMenuShown() {
                steps.add("shown");
            }
        };
        button.performClick();
        // The recorded order proves the menu held its one item before it was shown.
        assertEquals(List.of("filled 1", "shown"), steps);
    }
}
