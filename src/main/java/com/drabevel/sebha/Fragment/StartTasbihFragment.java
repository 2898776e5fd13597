/*
 * Counts taps toward one dhikr's target and stores each finished round as a score. The dhikr id
 * and starting hour come from the fragment arguments; without them, the first stored dhikr and the
 * current hour are used. The count is kept in compteur and carried across a rebuild through the
 * saved state. Reaching the target stores a Score, vibrates if the stored setting allows it, and
 * starts the count over at zero.
 */
package com.drabevel.sebha.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.drabevel.sebha.DBHelper.DBParameterHelper;
import com.drabevel.sebha.DBHelper.DBScoreHelper;
import com.drabevel.sebha.DBHelper.DBThekerHelper;
import com.drabevel.sebha.Entities.Score;
import com.drabevel.sebha.Entities.Theker;
import com.drabevel.sebha.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class StartTasbihFragment extends Fragment {
    View view;
    Theker theker;
    int id;
    /**
     * Hour in HH:mm, fixed when the screen opens or passed in. Every round saved from this screen
     * carries this same hour, while the date is taken when the round ends.
     */
    String heure;
    int compteur = 0;
    TextView textViewCompteur;

    public StartTasbihFragment() {
        // counts the first dhikr of the list, from the current hour
    }

    public StartTasbihFragment(int id, String heure) {
        // kept as arguments, which the system hands back when it rebuilds the screen
        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        arguments.putString("heure", heure);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            heure = getArguments().getString("heure");
        }
        // Only the count comes from saved state; the dhikr and hour are read again from the
        // arguments above.
        if (savedInstanceState != null)
            compteur = savedInstanceState.getInt("compteur");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("compteur", compteur);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_start_tasbih, container, false);
        DBThekerHelper.init(getContext());
        DBScoreHelper.init(getContext());
        DBParameterHelper.init(getContext());
        // A null hour means no arguments were given, so the no-argument constructor was used.
        if (heure == null) {
            theker = DBThekerHelper.getAllThekerData().get(0);
            heure = new SimpleDateFormat("HH:mm").format(Calendar.getInstance().getTime());
        } else {
            theker = DBThekerHelper.getThekerData(id);
        }

        ((TextView) view.findViewById(R.id.textViewTheker)).setText(theker.getLibelle());
        textViewCompteur = view.findViewById(R.id.textViewCompteur);
        showCompteur();
        textViewCompteur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compteur++;
                // With a target of 33, taps 1 to 32 show '1 / 33' up to '32 / 33'. The 33rd tap
                // stores the round, and the display falls back to '0 / 33'.
                if (compteur == theker.getNbr()) {
                    String date = new SimpleDateFormat("dd MM yyyy").format(Calendar.getInstance().getTime());
                    DBScoreHelper.addScoreData(new Score(0, theker.getLibelle(), theker.getNbr(), date, heure));
                    // The setting is kept as text, so only the exact string true turns vibration
                    // on.
                    if (DBParameterHelper.getParameterData(1).getVibreur().equals("true"))
                        ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(500);
                    compteur = 0;
                }
                showCompteur();
            }
        });
        return view;
    }

    private void showCompteur() {
        textViewCompteur.setText(compteur + " / " + theker.getNbr());
    }
}
