/*
 * Shows stored scores in a ListView after purging those older than the period held in the settings
 * row with id 1. onCreateView maps that period text to a day count, loads all scores and deletes
 * each one dated more than that many days before today. It then reloads the remaining scores and
 * binds them with ScoreAdapter. Tapping a row asks for confirmation, deletes that score, and binds
 * the reloaded list through a new adapter. DBScoreHelper.init runs in onCreate, which comes before
 * onCreateView.
 */
package com.drabevel.sebha.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.drabevel.sebha.Adapter.ScoreAdapter;
import com.drabevel.sebha.DBHelper.DBParameterHelper;
import com.drabevel.sebha.DBHelper.DBScoreHelper;
import com.drabevel.sebha.Entities.Parameter;
import com.drabevel.sebha.Entities.Score;
import com.drabevel.sebha.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoricFragment extends Fragment {

    View view;
    List<Score> data = new ArrayList<>();
    ListView listview;
    /**
     * Position of the last tapped row, read by the confirmation dialog's yes handler.
     */
    public int p;
    DBParameterHelper dbParameterHelper;

    public HistoricFragment() {
    }

    /**
     * Called when the fragment is created.
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs in onCreate, before onCreateView, so every DBScoreHelper read there finds its
        // helper ready.
        DBScoreHelper.init(this.getContext());
        super.onCreate(savedInstanceState);
    }

    /**
     * Called to create the fragment's view.
     **/
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_historicc, container, false);
        dbParameterHelper.init(getContext());
        // Row 1 must exist with a non-null periode, or the equals calls below throw.
        Parameter parameter = dbParameterHelper.getParameterData(1);

        int nbrJour;
        // Maps the period text to days: "1jour" gives 1, "3jours" gives 3, "semaine" gives 7, and
        // any other value gives 30.
        if (!parameter.getPeriode().equals("1jour")) {
            if (parameter.getPeriode().equals("3jours"))
                nbrJour = 3;
            else if (parameter.getPeriode().equals("semaine"))
                nbrJour = 7;
            else
                nbrJour = 30;
        } else {
            nbrJour = 1;
        }

        listview = view.findViewById(R.id.listview);
        data = DBScoreHelper.getAllScoreData();

        // Score dates must use this same pattern. A date that fails to parse is only logged, and
        // that score is kept.
        DateFormat df = new SimpleDateFormat("dd MM yyyy");
        String dateOfToday = df.format(Calendar.getInstance().getTime());
        // Remove scores older than the configured period
        for (Score s : data) {
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = df.parse(s.getDate());
                d2 = df.parse(dateOfToday);
                long nbrJourNow = getNbrDayOf2Dates(d1, d2);
                // The comparison is strictly greater, so with semaine a score 7 days old stays and
                // one 8 days old is removed.
                if (nbrJourNow > nbrJour)
                    DBScoreHelper.deleteScoreData(s);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        data = DBScoreHelper.getAllScoreData();

        // The cast holds only if the list returned is an ArrayList.
        final ScoreAdapter adapter = new ScoreAdapter(getContext(), (ArrayList<Score>) data);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    final int position, long id) {

                p = position;
                new AlertDialog.Builder(getContext())
                        .setTitle("حذف عنصر")
                        .setMessage("هل أنت متأكد أنك تريد حذف ؟")
                        .setIcon(android.R.drawable.ic_dialog_alert)

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads the row through the list view's current adapter, which is
                                // the one showing the tapped row.
                                Score selectedFromList = (Score) (listview.getItemAtPosition(p));
                                // Any exception during the delete or reload is swallowed, and the
                                // list view then keeps its previous adapter.
                                data = null;
                                try {
                                    DBScoreHelper.deleteScoreData(selectedFromList);
                                    data = DBScoreHelper.getAllScoreData();
                                    final ScoreAdapter adapter = new ScoreAdapter(getContext(), (ArrayList<Score>) data);
                                    listview.setAdapter(adapter);
                                } catch (Exception e) {
                                }

                            }
                        })

                        // A null listener allows the button to dismiss the dialog and take no further action.
                        .setNegativeButton(android.R.string.no, null)
                        .show();

            }
        });

        return view;
    }

    /**
     * Subtracts the millisecond timestamps and divides by 86 400 000, truncating toward zero, and
     * returns only the whole-day part. Dates parsed from "dd MM yyyy" fall at midnight, so a 3-day
     * gap gives 259 200 000 ms and returns 3. A first date later than the second gives a negative
     * count.
     */
    public long getNbrDayOf2Dates(Date dateD1, Date dateD2) {
        long diff = dateD2.getTime() - dateD1.getTime();

        long diffSeconds = diff / 1000 % 60;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);

        return diffDays;
    }

}
