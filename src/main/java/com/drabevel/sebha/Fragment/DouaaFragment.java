/*
 * Lists the stored theker entries in a RecyclerView and lets the user add new ones through a
 * dialog. onCreateView initialises DBThekerHelper, loads every row into thekerList and hands that
 * list to RecycleAdapter2. The add dialog checks the text and the count, inserts the entry into
 * the database, appends it to the same list and tells the adapter which position was inserted.
 */
package com.drabevel.sebha.Fragment;

import android.app.Dialog;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevel.sebha.Adapter.RecycleAdapter2;
import com.drabevel.sebha.DBHelper.DBThekerHelper;
import com.drabevel.sebha.Entities.Theker;
import com.drabevel.sebha.R;

import java.util.ArrayList;
import java.util.List;

public class DouaaFragment extends Fragment {

    View view;
    List<Theker> thekerList;
    RecycleAdapter2 recycleAdapter2;
    /**
     * Every call made through this field is a static DBThekerHelper method, which Java resolves by
     * type, so the field's value plays no part.
     */
    DBThekerHelper dbThekerHelper;

    public DouaaFragment() {
    }

    /**
     * Called when the fragment is created.
     **/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Called to create the fragment's view.
     **/
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_douaa, container, false);

        ImageView imageViewAddDouaa = view.findViewById(R.id.imageViewAddDouaa);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewChaine2);
        // init must come before the reads below, because DBThekerHelper's open() needs the helper
        // it creates.
        dbThekerHelper.init(getContext());
        thekerList = new ArrayList<>();
        thekerList = dbThekerHelper.getAllThekerData();
        // Reloads the rows into the list just filled, keeping the same list object with the same
        // contents.
        refreshData();
        recycleAdapter2 = new RecycleAdapter2(getContext(), thekerList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recycleAdapter2);

        imageViewAddDouaa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCustomDialogAddElement();
            }
        });

        return view;
    }

    /**
     * Refills the existing list in place rather than assigning a new one, so any code holding this
     * reference sees the new rows.
     */
    private void refreshData() {
        thekerList.clear();
        thekerList.addAll(dbThekerHelper.getAllThekerData());
    }

    public void showCustomDialogAddElement() {
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_add_element);
        dialog.setCancelable(true);

        // Copies the dialog's current window attributes so that only width and height change; they
        // are applied after show() below.
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.copyFrom(dialog.getWindow().getAttributes());
        lWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        final EditText editTextDouaa = dialog.findViewById(R.id.editTextDouaa);
        final EditText editTextNumberDouaa = dialog.findViewById(R.id.editTextNumberDouaa);

        AppCompatButton btnAnnuler2 = dialog.findViewById(R.id.bt_annuler2);
        btnAnnuler2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        AppCompatButton btnValider = dialog.findViewById(R.id.bt_valider);
        btnValider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: the label "x" with the count "33" is stored. A count of "0" or "-2"
                // gets the number message. "abc" or an empty count throws NumberFormatException
                // and gets the same message. A blank label gets the text message, and the count is
                // never read.
                if (!editTextDouaa.getText().toString().trim().equals("")) {

                    int nombre = 0;
                    try {
                        nombre = Integer.parseInt(editTextNumberDouaa.getText().toString().trim());
                        if (nombre > 0) {
                            Theker theker = new Theker();
                            theker.setLibelle(editTextDouaa.getText().toString().trim());
                            theker.setNbr(nombre);
                            dbThekerHelper.addThekerData(theker);
                            // Inserting at size() appends the entry, and notifyItemInserted with
                            // that index updates only the new row.
                            int position = thekerList.size();
                            thekerList.add(position, theker);
                            recycleAdapter2.notifyItemInserted(position);
                            // On every rejected input the dialog stays open, so the user can
                            // correct the fields.
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getContext(), "يرجى التحقق من الرقم", Toast.LENGTH_SHORT).show();
                        }
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), "يرجى التحقق من الرقم", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "يرجى التحقق من النص", Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lWindowParams);

    }
}
