/*
 * Checks the first screen and the options menu. The chooser dialog shown at startup must list the
 * three default dhikrs, and each menu item, in menu order, must put its own fragment in the
 * container.
 */
package com.drabevel.sebha;

import static org.junit.Assert.assertEquals;

import android.view.Menu;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.drabevel.sebha.Fragment.CardWizardFragment;
import com.drabevel.sebha.Fragment.DouaaFragment;
import com.drabevel.sebha.Fragment.HistoricFragment;
import com.drabevel.sebha.Fragment.OptionMenuFragment;
import com.drabevel.sebha.Fragment.SettingsFragment;
import com.drabevel.sebha.Fragment.StatistiqueFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class MainActivityTest extends AppTest {

    @Test
    public void startsOnTheChooserAndEachMenuItemOpensItsScreen() {
        RecyclerView chooser = latestDialog().findViewById(R.id.recyclerViewChaine);
        assertEquals(Arrays.asList(activity.getString(R.string.alahakber), activity.getString(R.string.hamedleleh),
                activity.getString(R.string.sobhanlah)), rowTexts(chooser, R.id.libelle));

        List<Class<?>> screens = Arrays.asList(OptionMenuFragment.class, DouaaFragment.class, HistoricFragment.class,
                StatistiqueFragment.class, SettingsFragment.class, CardWizardFragment.class);
        // The PopupMenu only supplies an empty Menu for the activity to fill, so the items tested
        // are exactly those onCreateOptionsMenu adds.
        Menu menu = new PopupMenu(activity, activity.findViewById(R.id.container)).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertEquals(screens.size(), menu.size());
        for (int i = 0; i < menu.size(); i++) {
            activity.onOptionsItemSelected(menu.getItem(i));
            // The fragment change runs on the main looper, so the looper is idled before the
            // container is read.
            idle();
            assertEquals(screens.get(i), screen().getClass());
        }
    }
}
