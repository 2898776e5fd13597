/*
 * Shows and edits the settings stored in Parameter row id 1: the vibreur flag on a switch and the
 * periode value on four radio buttons. The controls are first set from the stored values. Each
 * change is then written back at once through updateParameterData. Turning the switch on also
 * gives a 50 ms vibration as feedback.
 */
package com.drabevel.sebha.Fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.drabevel.sebha.DBHelper.DBParameterHelper;
import com.drabevel.sebha.Entities.Parameter;
import com.drabevel.sebha.R;

public class SettingsFragment extends Fragment {
    View view;
    Parameter parameter;
    DBParameterHelper dbParameterHelper;
    Switch switch1;
    public SettingsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_settings, container, false);
        // The helper is initialised before getParameterData, which needs row id 1 to exist;
        // OptionMenuFragment inserts that row when the table is empty.
        dbParameterHelper.init(getContext());
        switch1 =view.findViewById(R.id.switch1);
        final RadioGroup radioGroup = view.findViewById(R.id.radios);
        final RadioButton radio1Jour =view.findViewById(R.id.radio1Jour);
        final RadioButton radio3Jour =view.findViewById(R.id.radio3Jour);
        final RadioButton radioSemaine =view.findViewById(R.id.radioSemaine);
        final RadioButton radioMois =view.findViewById(R.id.radioMois);

        parameter = dbParameterHelper.getParameterData(1);
        // Any stored value other than "true" shows the switch as off.
        if(parameter.getVibreur().equals("true"))
            switch1.setChecked(true);
        else
            switch1.setChecked(false);

        // A click listener, not a checked-change listener, so the setChecked call above does not
        // write back to the database; only a user tap does.
        switch1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switch1.isChecked()) {
                    Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    // VibrationEffect exists from API 26 on, so older devices use the long-only
                    // vibrate call with the same 50 ms length.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // this is the only type of the vibration which requires system version Oreo (API 26)
                        vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
                    }else {
                        // this is deprecated in API 26 but you can still use for vibration
                        vibrator.vibrate(50);
                    }
                    parameter.setVibreur("true");
                    dbParameterHelper.updateParameterData(parameter);
                }else {
                    parameter.setVibreur("false");
                    dbParameterHelper.updateParameterData(parameter);
                }
            }
        });


        // "1jour", "3jours" and "semaine" select their own button; any other stored value,
        // including "mois", falls through to radioMois.
        if(parameter.getPeriode().equals("1jour"))
            radio1Jour.setChecked(true);
        else {
            if (parameter.getPeriode().equals("3jours"))
                radio3Jour.setChecked(true);
            else {
                if (parameter.getPeriode().equals("semaine"))
                    radioSemaine.setChecked(true);
                else
                    radioMois.setChecked(true);
            }
        }

        // Registered after the initial setChecked calls, so setting up the screen does not trigger
        // a database update.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio1Jour) {
                    parameter.setPeriode("1jour");
                    dbParameterHelper.updateParameterData(parameter);
                } else {
                    if (checkedId ==  R.id.radio3Jour) {
                        parameter.setPeriode("3jours");
                        dbParameterHelper.updateParameterData(parameter);
                    } else {
                        if (checkedId ==  R.id.radioSemaine) {
                            parameter.setPeriode("semaine");
                            dbParameterHelper.updateParameterData(parameter);
                        } else {
                            // Any checked id other than the first three buttons is stored as
                            // "mois", matching the fallback used when the screen is set up.
                            parameter.setPeriode("mois");
                            dbParameterHelper.updateParameterData(parameter);
                        }
                    }
                }
            }
        });

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
