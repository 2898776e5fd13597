/*
 * Seeds the database and opens a dialog listing the stored Theker rows as soon as the view is
 * built. onCreateView inflates the layout, makes a tap on its root reload this fragment, runs
 * initiliaseData to trim old scores and insert default Theker and Parameter rows, and then shows
 * the list dialog. Picking a row replaces the container with a StartTasbihFragment given the row's
 * id and the current time. The add icon opens a second dialog; valid input inserts a row, closes
 * both dialogs and reopens the list, which reloads from the database. thekerList is shared state:
 * it is reloaded before each list dialog and indexed by click position.
 */
package com.drabevel.sebha.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevel.sebha.Adapter.RecycleAdapter;
import com.drabevel.sebha.Adapter.RecyclerTouchListener;
import com.drabevel.sebha.DBHelper.DBParameterHelper;
import com.drabevel.sebha.DBHelper.DBScoreHelper;
import com.drabevel.sebha.DBHelper.DBThekerHelper;
import com.drabevel.sebha.Entities.Parameter;
import com.drabevel.sebha.Entities.Score;
import com.drabevel.sebha.Entities.Theker;
import com.drabevel.sebha.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;

public class OptionMenuFragment extends Fragment {
    View view;
    Theker theker;
    DBParameterHelper dbParameterHelper;
    DBThekerHelper dbThekerHelper;
    DBScoreHelper dbScoreHelper;
    CharSequence[] items;
    private FragmentTransaction ft;
    private Fragment fFragment;
    /**
     * Replaced by a fresh database read in initiliaseData and refreshData; the list dialog's click
     * handler indexes it by the adapter position.
     */
    List<Theker> thekerList;
    public OptionMenuFragment() {
        // Required empty public constructor
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_option_menu, container, false);
        // A tap on the root layout pushes a new instance of this fragment onto the back stack,
        // which runs initialisation again and reopens the list dialog; any exception from the
        // transaction is caught and ignored.
        view.findViewById(R.id.linear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    ft = getFragmentManager().beginTransaction();
                    fFragment = new OptionMenuFragment();
                    ft.replace(R.id.container, fFragment);
                    ft.addToBackStack(null);
                    ft.commit();
                } catch (Exception e) {

                }
            }
        });

        // Must run before showCustomDialog, so the default rows exist and thekerList is loaded
        // before the dialog builds its adapter.
        initiliaseData();
        showCustomDialog();




        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
    private void initiliaseData(){
        dbThekerHelper.init(getContext());
        dbParameterHelper.init(getContext());
        dbScoreHelper.init(getContext());
        thekerList = new ArrayList<Theker>();

        //ne garder que les 30 scores les plus récents
        List<Score> scores = dbScoreHelper.getAllScoreData();
        // The iterator starts past the last element and walks backwards, so the last 30 scores in
        // the order getAllScoreData returns are kept and all earlier ones are deleted. With 45
        // scores, indexes 44 down to 15 get compt 1 to 30 and stay; indexes 14 down to 0 get compt
        // 31 to 45 and are deleted.
        ListIterator<Score> li = scores.listIterator(dbScoreHelper.getAllScoreData().size());
        int compt=0;
        try {


            while (li.hasPrevious()) {
                compt++;
                Score score = li.previous();
                if (compt > 30)
                    dbScoreHelper.deleteScoreData(score);
            }
        }catch (Exception e){

        }
        //Ajout des Thkar par defaut
        int taille = dbThekerHelper.getAllThekerData().size();
        // Defaults are inserted only when the table is empty, so they are added once and not
        // duplicated; the three counts 33, 33 and 34 add up to 100.
        if (taille == 0){
            Theker theker = new Theker(1,getString(R.string.alahakber),33);
            dbThekerHelper.addThekerData(theker);
            theker = new Theker(2,getString(R.string.hamedleleh),33);
            dbThekerHelper.addThekerData(theker);
            theker = new Theker(3,getString(R.string.sobhanlah),34);
            dbThekerHelper.addThekerData(theker);
        }

        // création des paramètres par défaut
        taille = dbParameterHelper.getAllParameterData().size();
        if (taille ==0){
            Parameter parameter;
            try {
                // Row id 1 with vibreur "true" and periode "1jour"; SettingsFragment reads row 1
                // and compares it against exactly these strings.
                parameter = new Parameter(1, "true", "1jour", "", "", "", "");
                dbParameterHelper.addParameterData(parameter);
            }catch (Exception e){

            }
        }
        // Reloaded after the inserts, so on first run the list includes the three defaults.
        thekerList = dbThekerHelper.getAllThekerData();
    }

    /**
     * Formats the current time as 24-hour hours and minutes, for example 14:05; it is passed to
     * StartTasbihFragment together with the chosen row's id.
     */
    public String getHeure(){
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(Calendar.getInstance().getTime());
    }
    /**
     * popBackStack only queues the pop, so the count in the loop condition stays the same while
     * the loop runs, and one pop is queued for each entry present at the start.
     */
    private void clearBackStack(){
        FragmentManager manager = getActivity().getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            for(int i =0; i < manager.getBackStackEntryCount(); i++) {
                manager.popBackStack();
            }
        }
    }
    private void closefragment(){
        getFragmentManager().popBackStack();
    }

    private void showCustomDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.frame_list);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        // Width and height are set to wrap content in a copy of the window attributes; the copy is
        // applied after show(), at the end of the method.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        ImageView imageViewAddDouaa=dialog.findViewById(R.id.imageViewAddDouaa);
        final RecyclerView recyclerViewLibelleDouaa = dialog.findViewById(R.id.recyclerViewChaine);
        // Reloads thekerList before the adapter is built, so a row added through the add dialog
        // shows up when this dialog is reopened.
        refreshData();
        final RecycleAdapter mAdapter = new RecycleAdapter(getContext(),thekerList);
        recyclerViewLibelleDouaa.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewLibelleDouaa.setItemAnimator(new DefaultItemAnimator());
        recyclerViewLibelleDouaa.setAdapter(mAdapter);

        recyclerViewLibelleDouaa.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerViewLibelleDouaa, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // The position indexes thekerList, the same list handed to the adapter, so the
                // clicked row and the chosen Theker match.
                theker = thekerList.get(position);
                ft = getFragmentManager().beginTransaction();
                fFragment = new StartTasbihFragment(theker.getId(),getHeure());
                ft.replace( R.id.container,fFragment);
                ft.addToBackStack(null);
                ft.commit();

                // The list dialog is closed only after the transaction to StartTasbihFragment has
                // been committed.
                dialog.dismiss();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        imageViewAddDouaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomDialogAddElement(dialog);
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Receives the open list dialog so that a successful insert can close it and show a reloaded
     * one.
     */
    public void showCustomDialogAddElement(final Dialog listDialog) {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_element);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final EditText editTextDouaa = dialog.findViewById(R.id.editTextDouaa);
        final EditText editTextNumberDouaa = dialog.findViewById(R.id.editTextNumberDouaa);
        final AppCompatButton annuler = dialog.findViewById(R.id.bt_annuler2);
        annuler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final AppCompatButton valider = dialog.findViewById(R.id.bt_valider);
        valider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation: the trimmed text must be non-empty and the count must parse as an
                // int greater than zero. Empty, non-numeric or out-of-range counts throw
                // NumberFormatException, and zero or negative values fail the check; each case
                // shows a toast and leaves the dialog open.
                if (!editTextDouaa.getText().toString().trim().equals("")){
                    try
                    {
                        int nbr = Integer.parseInt(editTextNumberDouaa.getText().toString().trim());
                        if (nbr>0){
                            // No id is set here; only the label and the count are filled in before
                            // the insert.
                            Theker theker = new Theker();
                            theker.setLibelle(editTextDouaa.getText().toString().trim());
                            theker.setNbr(nbr);
                            dbThekerHelper.addThekerData(theker);
                            dialog.dismiss();
                            // The list dialog is closed and rebuilt, not updated in place, because
                            // showCustomDialog reloads thekerList from the database.
                            listDialog.dismiss();
                            showCustomDialog();
                        }else{
                            Toast.makeText(getContext(),"يرجى التحقق من الرقم",Toast.LENGTH_SHORT).show();
                        }

                    }catch(NumberFormatException nfe)
                    {
                        Toast.makeText(getContext(),"يرجى التحقق من الرقم",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(getContext(),"يرجى التحقق من النص",Toast.LENGTH_SHORT).show();
                }


            }
        });


        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }
    /**
     * Clears the previous list instance and then replaces the reference with a fresh read from the
     * database.
     */
    private void refreshData(){
        if (thekerList != null)
            thekerList.clear();
        thekerList = dbThekerHelper.getAllThekerData();

    }
}
