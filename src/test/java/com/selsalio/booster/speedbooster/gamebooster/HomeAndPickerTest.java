/*
 * Tests the picker and the home list together with DataBase. A checked picker row is saved by the
 * add button and shows on home after a pause and resume, and only unsaved apps are offered
 * afterwards. An add with nothing checked only toasts. A saved app whose package isn't installed
 * falls back to the launcher icon, and the database refuses a second row with the same title.
 */
package com.selsalio.booster.speedbooster.gamebooster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeAndPickerTest {

    /** The text of a row's title view: grid_text on the home list, apptitle in the picker. */
    private static String rowTitle(RecyclerView list, int position, int titleId) {
        // Only rows the layout manager has created can be found, so the position must be laid out
        // on screen.
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(titleId)).getText().toString();
    }

    @Test
    public void addsACheckedAppToHome() {
        Host.install("com.example.racer", "Racer", false);
        Host.install("com.example.puzzle", "Puzzle", false);
        ActivityController<MainActivity> controller = Host.home();
        MainActivity home = controller.get();
        assertEquals(View.VISIBLE, home.emptyText.getVisibility());

        InstallappsList picker = Host.openPicker(home);
        RecyclerView apps = picker.findViewById(R.id.listapps);
        assertEquals(2, apps.getAdapter().getItemCount());
        // The test doesn't fix the picker's order of the two apps, so the Racer row is found from
        // the first row's title: 0 if it reads Racer, else 1.
        int racer = rowTitle(apps, 0, R.id.apptitle).equals("Racer") ? 0 : 1;
        // settle waits 200 ms of real time and then runs the posted work, so the green
        // ColorDrawable icons that Host installs reach the rows.
        Host.settle(200);
        ImageView appIcon = apps.getLayoutManager().findViewByPosition(racer).findViewById(R.id.appicon);
        assertTrue(appIcon.getDrawable() instanceof ColorDrawable);
        Host.tap(apps, racer);
        assertTrue(((CheckBox) apps.getLayoutManager().findViewByPosition(racer)
                .findViewById(R.id.checkBox1)).isChecked());
        picker.findViewById(R.id.addbtn).performClick();
        assertTrue(picker.isFinishing());

        // Pausing and resuming home is what brings the newly saved app into its list here; idle(0)
        // runs the updates that are posted.
        controller.pause().resume();
        Host.idle(0);
        RecyclerView saved = home.findViewById(R.id.mainlist);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals("Racer", rowTitle(saved, 0, R.id.grid_text));
        ImageView icon = saved.getLayoutManager().findViewByPosition(0).findViewById(R.id.grid_image);
        assertTrue(icon.getBackground() instanceof ColorDrawable);
        assertEquals(View.GONE, home.emptyText.getVisibility());

        RecyclerView offered = Host.openPicker(home).findViewById(R.id.listapps);
        // Once Racer is saved, Puzzle is the only app the picker still offers.
        assertEquals(1, offered.getAdapter().getItemCount());
        assertEquals("Puzzle", rowTitle(offered, 0, R.id.apptitle));
    }

    @Test
    public void addWithNothingCheckedToastsAndStays() {
        Host.install("com.example.racer", "Racer", false);
        MainActivity home = Host.home().get();

        InstallappsList picker = Host.openPicker(home);
        // Checking a row and then leaving through the back bar must not save it, so the reopened
        // picker has nothing checked and add only toasts.
        Host.tap(picker.findViewById(R.id.listapps), 0);
        picker.findViewById(R.id.backlay).performClick();
        assertTrue(picker.isFinishing());

        picker = Host.openPicker(home);
        picker.findViewById(R.id.addbtn).performClick();
        assertEquals("Select item first", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    @Test
    public void savedAppThatIsGoneShowsTheLauncherIcon() {
        new DataBase(Host.app()).insertrow("Removed", "com.example.removed");
        MainActivity home = Host.home().get();

        RecyclerView saved = home.findViewById(R.id.mainlist);
        assertEquals("Removed", rowTitle(saved, 0, R.id.grid_text));
        // No package is installed for this row, so its image is null and the grid falls back to
        // R.drawable.ic_launcher.
        assertNull(MainAdaptar.mainlist.get(0).getImage());
        ImageView icon = saved.getLayoutManager().findViewByPosition(0).findViewById(R.id.grid_image);
        assertEquals(R.drawable.ic_launcher, shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void databaseKeepsATitleOnce() {
        DataBase db = new DataBase(Host.app());
        // insertrow returns a positive row id on success and -1 when the title already exists,
        // even with a different package; deleterow returns the count of rows removed.
        assertTrue(db.insertrow("Racer", "com.example.racer") > 0);
        assertEquals(-1, db.insertrow("Racer", "com.example.other"));
        assertEquals(1, db.getvalues().size());
        assertEquals(1, db.deleterow("Racer"));
        assertTrue(db.getvalues().isEmpty());
    }
}
