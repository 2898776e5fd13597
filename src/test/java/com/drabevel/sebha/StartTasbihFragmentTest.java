/*
 * Drives the counter from the startup chooser and from the add dialog. A tap on a chooser row
 * opens the counter for that dhikr. The test follows it through a rebuild and through full rounds
 * with vibration on and then off. The add dialog must reject bad input and store only a valid
 * dhikr.
 */
package com.drabevel.sebha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabevel.sebha.DBHelper.DBParameterHelper;
import com.drabevel.sebha.DBHelper.DBScoreHelper;
import com.drabevel.sebha.DBHelper.DBThekerHelper;
import com.drabevel.sebha.Entities.Parameter;
import com.drabevel.sebha.Entities.Score;
import com.drabevel.sebha.Fragment.StartTasbihFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class StartTasbihFragmentTest extends AppTest {

    private static String now(String format) {
        return new SimpleDateFormat(format).format(Calendar.getInstance().getTime());
    }

    /**
     * 33 taps make exactly one round for a 33 target, whatever the count starts from.
     */
    private void countRound(TextView counter) {
        for (int i = 0; i < 33; i++)
            counter.performClick();
    }

    @Test
    public void aTapOnTheSecondDhikrCountsItAndSavesEachRound() {
        // The hour is read during the tap, so readings are taken before and after it in case the
        // minute changes in between.
        String before = now("HH:mm");
        tapRow(latestDialog().findViewById(R.id.recyclerViewChaine), 1);
        String after = now("HH:mm");
        assertTrue(screen() instanceof StartTasbihFragment);
        screen().getView().findViewById(R.id.textViewCompteur).performClick();

        // a rotation rebuilds the screen: same dhikr, same hour, same count
        controller.recreate();
        activity = controller.get();
        idle();
        TextView counter = screen().getView().findViewById(R.id.textViewCompteur);
        assertEquals(activity.getString(R.string.hamedleleh),
                ((TextView) screen().getView().findViewById(R.id.textViewTheker)).getText().toString());
        assertEquals("1 / 33", counter.getText().toString());
        countRound(counter);
        // From 1, the 32nd tap reaches 33, saves a round and resets to 0, and the 33rd tap leaves
        // the count at 1.
        assertEquals("1 / 33", counter.getText().toString());
        List<Score> scores = DBScoreHelper.getAllScoreData();
        assertEquals(1, scores.size());
        assertEquals(activity.getString(R.string.hamedleleh), scores.get(0).getType());
        assertEquals(33, scores.get(0).getNombre());
        assertEquals(now("dd MM yyyy"), scores.get(0).getDate());
        assertTrue(scores.get(0).getHeure().equals(before) || scores.get(0).getHeure().equals(after));
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertEquals(500, vibrator.getMilliseconds());

        // Clears what the vibrator recorded, so the next round can show that no vibration is
        // requested once the setting is false.
        ShadowVibrator.reset();
        Parameter parameter = DBParameterHelper.getParameterData(1);
        parameter.setVibreur("false");
        DBParameterHelper.updateParameterData(parameter);
        countRound(counter);
        assertEquals(2, DBScoreHelper.getAllScoreData().size());
        assertFalse(vibrator.isVibrating());
        assertEquals(0, vibrator.getMilliseconds());
    }

    @Test
    public void theAddDialogAddsOnlyAValidDhikr() {
        Dialog list = latestDialog();
        list.findViewById(R.id.imageViewAddDouaa).performClick();
        // Empty text gives one message, and a zero or a non-numeric number both give a second one.
        // None of the three adds a row, so the count stays at 3.
        submit("", "5");
        assertEquals("يرجى التحقق من النص", ShadowToast.getTextOfLatestToast());
        for (String number : new String[]{"0", "خمسة"}) {
            ShadowToast.reset();
            submit("ذكر", number);
            assertEquals("يرجى التحقق من الرقم", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(3, DBThekerHelper.getAllThekerData().size());

        // A valid entry closes the list dialog and shows a chooser again, with the new dhikr as
        // its fourth row.
        Dialog chooser = submit("ذكر", "10");
        assertFalse(list.isShowing());
        assertEquals(10, DBThekerHelper.getAllThekerData().get(3).getNbr());
        RecyclerView rows = chooser.findViewById(R.id.recyclerViewChaine);
        assertEquals("ذكر", rowTexts(rows, R.id.libelle).get(3));
    }
}
