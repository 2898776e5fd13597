/*
 * Single activity that shows each screen as a fragment in R.id.container, picked from the options
 * menu. The home fragment is added only when there is no saved state, because on recreation the
 * fragment manager restores whatever was shown. It gets no back stack entry. Each menu choice
 * replaces the current fragment and is pushed on the back stack, so Back returns to the screen
 * before it.
 */
package com.drabevel.sebha;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.drabevel.sebha.Fragment.CardWizardFragment;
import com.drabevel.sebha.Fragment.DouaaFragment;
import com.drabevel.sebha.Fragment.HistoricFragment;
import com.drabevel.sebha.Fragment.OptionMenuFragment;
import com.drabevel.sebha.Fragment.SettingsFragment;
import com.drabevel.sebha.Fragment.StatistiqueFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // the home: creates the default data and shows the dhikr chooser
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.container, new OptionMenuFragment()).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        if (id == R.id.action_tasbih)
            fragment = new OptionMenuFragment();
        else if (id == R.id.action_douaa)
            fragment = new DouaaFragment();
        else if (id == R.id.action_historic)
            fragment = new HistoricFragment();
        else if (id == R.id.action_statistique)
            fragment = new StatistiqueFragment();
        else if (id == R.id.action_settings)
            fragment = new SettingsFragment();
        else if (id == R.id.action_about)
            fragment = new CardWizardFragment();
        else
            return super.onOptionsItemSelected(item);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
        // Returning true marks the item as handled. Ids not matched above were passed to super
        // instead.
        return true;
    }
}
