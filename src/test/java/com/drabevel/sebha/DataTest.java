/*
 * Exercises the three database helpers directly against the defaults the app stores at startup:
 * three dhikrs, one settings row with vibration on and a one-day period, and no scores. It also
 * checks that opening the home screen again adds no second set of defaults and trims the stored
 * scores.
 */
package com.drabevel.sebha;

import static org.junit.Assert.assertEquals;

import com.drabevel.sebha.DBHelper.DBParameterHelper;
import com.drabevel.sebha.DBHelper.DBScoreHelper;
import com.drabevel.sebha.DBHelper.DBThekerHelper;
import com.drabevel.sebha.Entities.Parameter;
import com.drabevel.sebha.Entities.Score;
import com.drabevel.sebha.Entities.Theker;

import org.junit.Test;

import java.util.List;

public class DataTest extends AppTest {

    @Test
    public void eachHelperGivesBackWhatItStores() {
        // Starting from the three defaults, the added dhikr lands at index 3 and the list grows to
        // 4.
        DBThekerHelper.addThekerData(new Theker(0, "لا إله إلا الله", 100));
        List<Theker> thekers = DBThekerHelper.getAllThekerData();
        assertEquals(4, thekers.size());
        assertEquals(activity.getString(R.string.alahakber), thekers.get(0).getLibelle());
        assertEquals(34, thekers.get(2).getNbr());
        // The lookup uses the id read back from the list, not the 0 given to the constructor.
        Theker added = DBThekerHelper.getThekerData(thekers.get(3).getId());
        assertEquals("لا إله إلا الله", added.getLibelle());
        added.setNbr(99);
        DBThekerHelper.updateThekerData(added);
        assertEquals(99, DBThekerHelper.getThekerData(added.getId()).getNbr());
        DBThekerHelper.deleteThekerData(added);
        assertEquals(3, DBThekerHelper.getAllThekerData().size());
        DBThekerHelper.deleteAll();
        assertEquals(0, DBThekerHelper.getAllThekerData().size());

        Parameter parameter = DBParameterHelper.getParameterData(1);
        assertEquals("true", parameter.getVibreur());
        assertEquals("1jour", parameter.getPeriode());
        parameter.setPeriode("mois");
        DBParameterHelper.updateParameterData(parameter);
        assertEquals("mois", DBParameterHelper.getAllParameterData().get(0).getPeriode());

        // Scores come back in the order they were added, so index 0 is a and index 1 is b.
        DBScoreHelper.addScoreData(new Score(0, "a", 33, "01 02 2026", "10:15"));
        DBScoreHelper.addScoreData(new Score(0, "b", 34, "02 02 2026", "11:20"));
        List<Score> scores = DBScoreHelper.getAllScoreData();
        assertEquals("a", scores.get(0).getType());
        assertEquals(34, scores.get(1).getNombre());
        assertEquals("02 02 2026", scores.get(1).getDate());
        assertEquals("11:20", scores.get(1).getHeure());
        DBScoreHelper.deleteScoreData(scores.get(0));
        assertEquals("b", DBScoreHelper.getAllScoreData().get(0).getType());
        assertEquals(1, DBScoreHelper.getAllScoreData().size());
    }

    @Test
    public void openingTheHomeAgainAddsNoSecondDefaults() {
        // startApp already opened the home once, so this second opening must leave 3 dhikrs and 1
        // settings row.
        open(R.id.action_tasbih);
        assertEquals(3, DBThekerHelper.getAllThekerData().size());
        assertEquals(1, DBParameterHelper.getAllParameterData().size());
    }

    @Test
    public void theHomeKeepsThe30MostRecentScores() {
        // With 32 scores, s0 to s31, keeping the 30 most recent drops s0 and s1, which leaves s2
        // first and s31 last.
        for (int i = 0; i < 32; i++)
            DBScoreHelper.addScoreData(new Score(0, "s" + i, 33, "01 02 2026", "10:15"));
        open(R.id.action_tasbih);
        List<Score> scores = DBScoreHelper.getAllScoreData();
        assertEquals(30, scores.size());
        assertEquals("s2", scores.get(0).getType());
        assertEquals("s31", scores.get(29).getType());
    }
}
