/*
 * Tests selection mode on the home list. A long press starts it: the title changes to a "Selected
 * : n" count, the add button shows a delete icon and apicn is hidden. Taps then toggle more rows,
 * and the button deletes the selected rows from both the database and the list. Emptying the
 * selection, deleting, or pausing and resuming each bring back the normal title and the plus icon.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

    /**
     * Saves each title with a package made from its lowercased name, so "Alpha" becomes
     * com.example.alpha, then opens home; the tests rely on the rows keeping their insertion
     * order.
     */
    private static ActivityController<MainActivity> homeWith(String... titles) {
        DataBase db = new DataBase(Host.app());
        for (String title : titles) {
            db.insertrow(title, "com.example." + title.toLowerCase());
        }
        return Host.home();
    }

    private static int buttonIcon(MainActivity home) {
        ImageButton button = home.findViewById(R.id.addbtn);
        // Reads the resource id the button's drawable was created from, so it can be compared with
        // R.drawable constants.
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void deletesTheSelectedApps() {
        MainActivity home = homeWith("Alpha", "Beta", "Gamma").get();
        RecyclerView list = home.findViewById(R.id.mainlist);

        // longPress holds for 600 ms and then settles for a second, which is past the long-press
        // timeout, so the delayed selection step has run before the checks.
        Host.longPress(list, 0);
        assertEquals("Selected : 1", home.titleTxt.getText().toString());
        assertEquals(R.drawable.ic_action_delete, buttonIcon(home));
        assertEquals(View.GONE, home.findViewById(R.id.apicn).getVisibility());
        assertTrue(list.getLayoutManager().findViewByPosition(0).getBackground() instanceof ColorDrawable);
        Host.tap(list, 1);
        assertEquals("Selected : 2", home.titleTxt.getText().toString());

        // In selection mode the add button deletes: Alpha and Beta go, which leaves Gamma as the
        // only row and the first list item.
        home.findViewById(R.id.addbtn).performClick();

        assertEquals(1, new DataBase(Host.app()).getvalues().size());
        assertEquals("Gamma", MainAdaptar.mainlist.get(0).getTitle());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Game Booster", home.titleTxt.getText().toString());
        assertEquals(R.drawable.plus_img, buttonIcon(home));
    }

    @Test
    public void deselectingTheLastRowLeavesSelectionMode() {
        MainActivity home = homeWith("Alpha", "Beta").get();
        RecyclerView list = home.findViewById(R.id.mainlist);

        Host.longPress(list, 1);
        // Tapping the only selected row again clears it; with the count back at 0, the add button
        // opens the picker again.
        Host.tap(list, 1);

        assertEquals(0, MainAdaptar.chk);
        assertEquals("Game Booster", home.titleTxt.getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.apicn).getVisibility());
        home.findViewById(R.id.addbtn).performClick();
        assertEquals(InstallappsList.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingAllShowsTheEmptyText() {
        ActivityController<MainActivity> controller = homeWith("Alpha", "Beta");
        MainActivity home = controller.get();
        RecyclerView list = home.findViewById(R.id.mainlist);

        Host.longPress(list, 0);
        Host.tap(list, 1);
        home.findViewById(R.id.addbtn).performClick();

        assertTrue(new DataBase(Host.app()).getvalues().isEmpty());
        assertEquals(View.VISIBLE, home.emptyText.getVisibility());
    }

    @Test
    public void comingBackResetsSelectionMode() {
        ActivityController<MainActivity> controller = homeWith("Alpha", "Beta");
        MainActivity home = controller.get();
        Host.longPress(home.findViewById(R.id.mainlist), 0);

        // Pausing and resuming clears the selection without deleting anything, so both rows
        // remain.
        controller.pause().resume();

        assertEquals(0, MainActivity.selectedCount);
        assertEquals("Game Booster", home.titleTxt.getText().toString());
        assertEquals(2, new DataBase(Host.app()).getvalues().size());
    }
}
