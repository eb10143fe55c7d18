/*
 * Starts the duplicate finder screen and clicks its back view. The activity must then be
 * finishing.
 */
package app.gallery.callbacks;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sas.gallery.R;
import sas.gallery.activity.DuplicateFinderActivity;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {
    @Test
    public void backOnTheDuplicateFinderClosesIt() {
        DuplicateFinderActivity finder = Robolectric.buildActivity(DuplicateFinderActivity.class).setup().get();
        finder.findViewById(R.id.ivBack).performClick();
        assertTrue(finder.isFinishing());
    }
}
