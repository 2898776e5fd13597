/*
 * Binds libelle through the parent, then nbr. The int goes through String.valueOf because
 * setText(int) would be read as a string resource id.
 */
package com.drabevel.sebha.Adapter;

import android.content.Context;

import com.drabevel.sebha.Entities.Theker;

import java.util.List;

/**
 * RecycleAdapter's rows, with each dhikr's number beside its text.
 */
public class RecycleAdapter2 extends RecycleAdapter {

    public RecycleAdapter2(Context context, List<Theker> thekerList) {
        super(context, thekerList);
    }

    @Override
    public void onBindViewHolder(ThekerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.nbr.setText(String.valueOf(thekerList.get(position).getNbr()));
    }
}
