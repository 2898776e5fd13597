/*
 * Opens each screen of the options menu as a user would and checks what it shows and stores. It
 * covers the adhkar list, the history with its period filter and delete confirmation, the
 * statistics totals, the settings switch and radio buttons, and the four-card about wizard that
 * ends on the counter. Scores are seeded with dates in the same dd MM yyyy form the app writes, so
 * its date filters and per-day totals pick them up.
 */
package com.drabevel.sebha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.drabevel.sebha.DBHelper.DBParameterHelper;
import com.drabevel.sebha.DBHelper.DBScoreHelper;
import com.drabevel.sebha.DBHelper.DBThekerHelper;
import com.drabevel.sebha.Entities.Score;
import com.drabevel.sebha.Fragment.StartTasbihFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The screens of the menu, each opened from it as a user would. */
public class ScreensTest extends AppTest {

    /**
     * Formats the date that many days before now in the pattern the counter uses when it saves a
     * score, so daysAgo(0) is today.
     */
    private static String daysAgo(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -days);
        return new SimpleDateFormat("dd MM yyyy").format(calendar.getTime());
    }

    /**
     * Takes the y values of chart entries in their order, so they can be compared with a plain
     * list.
     */
    private static List<Float> values(List<? extends Entry> entries) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : entries)
            values.add(entry.getVal());
        return values;
    }

    private static List<String> types(List<Score> scores) {
        List<String> types = new ArrayList<>();
        for (Score score : scores)
            types.add(score.getType());
        return types;
    }

    @Test
    public void theAdhkarListShowsEachNumberAndAddsADhikr() {
        View screen = open(R.id.action_douaa).getView();
        RecyclerView list = screen.findViewById(R.id.recyclerViewChaine2);
        // The three defaults have targets 33, 33 and 34, in list order.
        assertEquals(Arrays.asList("33", "33", "34"), rowTexts(list, R.id.nbr));

        screen.findViewById(R.id.imageViewAddDouaa).performClick();
        submit("أستغفر الله", "100");
        // The new dhikr is appended as the fourth row and the fourth stored item.
        assertEquals(Arrays.asList("33", "33", "34", "100"), rowTexts(list, R.id.nbr));
        assertEquals("أستغفر الله", DBThekerHelper.getAllThekerData().get(3).getLibelle());
    }

    @Test
    public void theHistoryDropsExpiredScoresAndDeletesAConfirmedOne() {
        DBScoreHelper.addScoreData(new Score(0, "today", 33, daysAgo(0), "10:00"));
        DBScoreHelper.addScoreData(new Score(0, "yesterday", 33, daysAgo(1), "10:00"));
        DBScoreHelper.addScoreData(new Score(0, "old", 33, daysAgo(3), "10:00"));
        // With the default one-day period, opening the history keeps today and yesterday and
        // removes the score from three days ago from the database itself, not just from the list.
        ListView list = open(R.id.action_historic).getView().findViewById(R.id.listview);
        assertEquals(Arrays.asList("today", "yesterday"), types(DBScoreHelper.getAllScoreData()));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("yesterday", ((Score) list.getItemAtPosition(1)).getType());

        // A row click only asks for confirmation; the deletion happens when the dialog's positive
        // button is pressed.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("yesterday"), types(DBScoreHelper.getAllScoreData()));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void theStatisticsTotalTheCountsPerDayAndPerDhikr() {
        String alahakber = activity.getString(R.string.alahakber);
        String hamedleleh = activity.getString(R.string.hamedleleh);
        DBScoreHelper.addScoreData(new Score(0, alahakber, 33, daysAgo(0), "10:00"));
        DBScoreHelper.addScoreData(new Score(0, hamedleleh, 33, daysAgo(0), "11:00"));
        DBScoreHelper.addScoreData(new Score(0, alahakber, 34, daysAgo(1), "10:00"));
        View screen = open(R.id.action_statistique).getView();

        LineData line = ((LineChart) screen.findViewById(R.id.lineChart)).getData();
        // Three day buckets, oldest first: nothing two days back, 34 yesterday and 33 + 33 = 66
        // today.
        assertEquals(Arrays.asList("قبل الأمس", "الأمس", "اليوم"), line.getXVals());
        assertEquals(Arrays.asList(0f, 34f, 66f), values(line.getDataSetByIndex(0).getYVals()));

        BarData bars = ((BarChart) screen.findViewById(R.id.chart)).getData();
        List<Float> totals = values(bars.getDataSetByIndex(0).getYVals());
        // Bar order is not checked, so labels and totals are paired into a map. The first default
        // dhikr gets 33 + 34 = 67, the second 33, and the third 0 since it has no score.
        Map<String, Float> totalPerDhikr = new HashMap<>();
        for (int i = 0; i < totals.size(); i++)
            totalPerDhikr.put(bars.getXVals().get(i), totals.get(i));
        Map<String, Float> expected = new HashMap<>();
        expected.put(alahakber, 67f);
        expected.put(hamedleleh, 33f);
        expected.put(activity.getString(R.string.sobhanlah), 0f);
        assertEquals(expected, totalPerDhikr);
    }

    @Test
    public void theSettingsShowAndSaveTheVibrationAndThePeriod() {
        View screen = open(R.id.action_settings).getView();
        Switch vibration = screen.findViewById(R.id.switch1);
        assertTrue(vibration.isChecked());
        // The stored defaults, vibration true and period 1jour, show as a checked switch and the
        // one-day radio button.
        assertEquals(R.id.radio1Jour, ((RadioGroup) screen.findViewById(R.id.radios)).getCheckedRadioButtonId());

        vibration.performClick();
        assertEquals("false", DBParameterHelper.getParameterData(1).getVibreur());
        vibration.performClick();
        assertEquals("true", DBParameterHelper.getParameterData(1).getVibreur());
        // Toggling the switch leaves a 50 ms request as the vibrator's last one.
        assertEquals(50, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        int[] radios = {R.id.radio3Jour, R.id.radioSemaine, R.id.radioMois, R.id.radio1Jour};
        String[] periodes = {"3jours", "semaine", "mois", "1jour"};
        // Each check stores its period string at once, and ending on 1jour puts the default back.
        for (int i = 0; i < radios.length; i++) {
            ((RadioGroup) screen.findViewById(R.id.radios)).check(radios[i]);
            assertEquals(periodes[i], DBParameterHelper.getParameterData(1).getPeriode());
        }
    }

    /**
     * The pager's child views need not follow page indexes, so a card is found by its title, and a
     * card that is not present fails the test.
     */
    private static View page(ViewPager pager, String title) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.title)).getText().toString().equals(title))
                return page;
        }
        throw new AssertionError("no card " + title);
    }

    @Test
    public void theAboutWizardPagesThroughFourCardsThenStartsTheCounter() {
        View screen = open(R.id.action_about).getView();
        ViewPager pager = screen.findViewById(R.id.view_pager);
        assertEquals(4, ((LinearLayout) screen.findViewById(R.id.layoutDots)).getChildCount());
        int[] cards = {R.string.dheker1, R.string.dheker2, R.string.dheker3, R.string.dheker4};
        for (int i = 0; i < cards.length; i++) {
            // Each next click moves the pager on by one card. On the last card the button starts
            // the counter instead, on the first stored dhikr.
            assertEquals(i, pager.getCurrentItem());
            Button next = page(pager, activity.getString(cards[i])).findViewById(R.id.btn_next);
            assertEquals(i < 3 ? ">>" : "البدء", next.getText().toString());
            next.performClick();
            // Idling lets the page change or fragment change settle before the next card is looked
            // up.
            idle();
        }
        assertTrue(screen() instanceof StartTasbihFragment);
        assertEquals(activity.getString(R.string.alahakber),
                ((TextView) screen().getView().findViewById(R.id.textViewTheker)).getText().toString());
    }
}
