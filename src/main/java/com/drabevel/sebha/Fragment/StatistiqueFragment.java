/*
 * Builds two charts from the score and Theker tables with the MPAndroidChart library. The line
 * chart sums score counts for today, yesterday and the day before, matching each score's date
 * string. The bar chart sums score counts for each Theker label, matching on the score's type
 * field. Both helpers must be initialised in onCreateView before either chart is filled.
 */
package com.drabevel.sebha.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.drabevel.sebha.DBHelper.DBScoreHelper;
import com.drabevel.sebha.DBHelper.DBThekerHelper;
import com.drabevel.sebha.Entities.Score;
import com.drabevel.sebha.Entities.Theker;
import com.drabevel.sebha.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatistiqueFragment extends Fragment {
    View view;
    LineChart lineChart;
    BarChart barChart;
    DBScoreHelper dbScoreHelper;
    DBThekerHelper dbThekerHelper;

    public StatistiqueFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view= inflater.inflate(R.layout.fragment_statistique, container, false);
        dbScoreHelper.init(getContext());
        dbThekerHelper.init(getContext());
        lineChart = view.findViewById(R.id.lineChart);
        barChart =view.findViewById(R.id.chart);

        setLineChart();
        setBarChart();
        return view;
    }

    private void setLineChart() {

        // Dates are compared as plain strings, so only scores whose date was stored in this exact
        // "dd MM yyyy" pattern can match a day.
        DateFormat dateFormat = new SimpleDateFormat("dd MM yyyy");
        String DateTaday = dateFormat.format(Calendar.getInstance().getTime());
        Calendar cal = Calendar.getInstance();
        // Calendar.add handles month and year rollover, so yesterday's date is correct on the
        // first day of a month.
        cal.add(Calendar.DATE, -1);
        String DateYester= dateFormat.format(cal.getTime());

        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, -2);
        String DateBeforeYester= dateFormat.format(date.getTime());

        List<Score> taday = new ArrayList<Score>();
        List<Score> yester = new ArrayList<Score>();
        List<Score> beforeYester = new ArrayList<Score>();
        // Each score lands in at most one of the three buckets; scores dated earlier, or in
        // another format, are not counted.
        for (Score score: dbScoreHelper.getAllScoreData()) {
            if(score.getDate().equals(DateTaday))
                taday.add(score);
            else
                if(score.getDate().equals(DateYester))
                    yester.add(score);
                else
                    if(score.getDate().equals(DateBeforeYester))
                        beforeYester.add(score);
        }

        ArrayList<Entry> entries = new ArrayList<>();
        // The x index runs 0 to 2 from oldest to today, matching the order of the labels added
        // below.
        entries.add(new Entry(total(beforeYester), 0));
        entries.add(new Entry(total(yester), 1));
        entries.add(new Entry(total(taday), 2));

        LineDataSet dataset = new LineDataSet(entries, "عدد التسبيحات");
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("قبل الأمس");
        labels.add("الأمس");
        labels.add("اليوم");

        LineData data = new LineData(labels, dataset);
        dataset.setColors(ColorTemplate.COLORFUL_COLORS); //on peut les colorer comme on veut
        dataset.setDrawFilled(true);
        lineChart.setData(data);
        // The animation runs for 5000 milliseconds.
        lineChart.animateY(5000);
    }
    /**
     * Adds up getNombre over the list; an empty list gives 0, so a day with no scores is plotted
     * at zero.
     */
    private int total(List<Score> scores) {
        int total=0;
        for (Score score: scores)
            total=total+score.getNombre();
        return total;
    }
    private void setBarChart() {

        // The map is keyed by label, so two Theker rows with the same label give one bar; both
        // compute the same total, so that value stays the same.
        HashMap<String, Integer> douaa = new HashMap<String, Integer>();
        for (Theker theker: dbThekerHelper.getAllThekerData()) {
            int total=0;
            // Scores count toward a bar only when their type equals the Theker's label exactly;
            // scores with any other type appear in no bar. All scores are read again for each
            // Theker.
            for (Score score: dbScoreHelper.getAllScoreData()) {
                if(score.getType().equals(theker.getLibelle()))
                    total=total+score.getNombre();
            }
            douaa.put(theker.getLibelle(),total);
        }


        ArrayList<String> theDouaa = new ArrayList<>();
        ArrayList<BarEntry> entries = new ArrayList<>();
        int i=0;
        // HashMap iteration order is not defined, so bars may not follow database order; the x
        // index and the label list are filled in the same pass, so each bar keeps its own label.
        for(Map.Entry<String, Integer> m:douaa.entrySet()){
            entries.add(new BarEntry(m.getValue(), i));
            theDouaa.add(m.getKey());
            i++;
        }
        // The data set gets an empty label, because the x-axis labels already name each bar.
        BarDataSet bardataset = new BarDataSet(entries, "");
        bardataset.setColors(ColorTemplate.COLORFUL_COLORS);

        ArrayList<BarDataSet> dataSets = new ArrayList<>();
        dataSets.add(bardataset);

        BarData data = new BarData(theDouaa, dataSets);
        data.setValueTextSize(10f);

        barChart.setData(data);
        barChart.animateY(5000);
    }

}
