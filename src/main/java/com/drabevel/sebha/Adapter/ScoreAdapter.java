/*
 * Lists Score records in an AdapterView, with one item_score row each showing type, count, date
 * and time.
 */
package com.drabevel.sebha.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.drabevel.sebha.Entities.Score;
import com.drabevel.sebha.R;

import java.util.ArrayList;

public class ScoreAdapter extends ArrayAdapter<Score> {

    public ScoreAdapter(Context context, ArrayList<Score> scores) {
        // Resource id 0 is passed because getView inflates its own layout, so the ArrayAdapter
        // default view is never used.
        super(context, 0, scores);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows scrolled off screen come back as convertView and are refilled instead of being
        // inflated again.
        if (convertView == null)
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_score, parent, false);
        Score score = getItem(position);
        ((TextView) convertView.findViewById(R.id.type)).setText(score.getType());
        ((TextView) convertView.findViewById(R.id.nombre)).setText(String.valueOf(score.getNombre()));
        ((TextView) convertView.findViewById(R.id.date)).setText(score.getDate());
        ((TextView) convertView.findViewById(R.id.heure)).setText(score.getHeure());
        return convertView;
    }
}
