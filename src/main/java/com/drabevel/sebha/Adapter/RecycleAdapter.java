/*
 * Shows a list of Theker objects as RecyclerView rows inflated from item_theker. Each row gets its
 * libelle; the nbr view is looked up but left for a subclass to fill.
 */
package com.drabevel.sebha.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabevel.sebha.Entities.Theker;
import com.drabevel.sebha.R;

import java.util.List;

public class RecycleAdapter extends RecyclerView.Adapter<RecycleAdapter.ThekerViewHolder> {

    private final Context context;
    /**
     * Protected so the subclass can read the same entry when binding. The adapter holds the
     * caller's list itself, so the row count follows that list's current size.
     */
    protected final List<Theker> thekerList;

    public RecycleAdapter(Context context, List<Theker> thekerList) {
        this.context = context;
        this.thekerList = thekerList;
    }

    public static class ThekerViewHolder extends RecyclerView.ViewHolder {
        public final TextView libelle;
        public final TextView nbr;

        public ThekerViewHolder(View view) {
            super(view);
            libelle = view.findViewById(R.id.libelle);
            nbr = view.findViewById(R.id.nbr);
        }
    }

    @Override
    public ThekerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        return new ThekerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_theker, parent, false));
    }

    @Override
    public void onBindViewHolder(ThekerViewHolder holder, int position) {
        holder.libelle.setText(thekerList.get(position).getLibelle());
    }

    @Override
    public int getItemCount() {
        return thekerList.size();
    }
}
