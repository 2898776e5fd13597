/*
 * Shows four swipeable title cards with a row of dot indicators and a button that steps to the
 * next card. After the last card, the button replaces the fragment in R.id.container with
 * StartTasbihFragment. onCreateView inflates the layout, loads the four titles from string
 * resources, draws the dots for page 0, and attaches the adapter and a page-change listener. Each
 * page selection then redraws the dots. The dots and the button use MAX_STEP while the pager's
 * page count uses the title array length, so the two have to stay equal.
 */
package com.drabevel.sebha.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drabevel.sebha.R;
import com.drabevel.sebha.Utils.Tools;

public class CardWizardFragment extends Fragment {
    /**
     * Sets the number of dots and the index at which the button stops advancing; it must equal
     * about_title_array.length.
     */
    private static final int MAX_STEP = 4;

    private ViewPager viewPager;
    /**
     * Root view of the fragment. bottomProgressDots looks up the dots container in it, so it must
     * be set before the first call.
     */
    View view;
    private Fragment fFragment;
    private FragmentTransaction ft;
    private MyViewPagerAdapter myViewPagerAdapter;
    private String[] about_title_array;

    Typeface myTypeface;

    public CardWizardFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_card, container, false);


        about_title_array = new String[]{
                getContext().getString(R.string.dheker1),
                getContext().getString(R.string.dheker2),
                getContext().getString(R.string.dheker3),
                getContext().getString(R.string.dheker4)
        };

        viewPager = view.findViewById(R.id.view_pager);
        // Runs before the adapter is attached so the first dot is highlighted before any page
        // event, and it needs view already inflated.
        bottomProgressDots(0);

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        Tools.setSystemBarColor(getActivity(), R.color.overlay_light_80);
        Tools.setSystemBarLight(getActivity());

        return view;
    }

    /**
     * Rebuilds every dot on each call instead of recoloring one. It clears the layout, adds
     * MAX_STEP white dots of 15×15 pixels with 10-pixel margins, then tints the dot at
     * current_index with colorPrimary. current_index must lie between 0 and MAX_STEP - 1. For
     * example, position 2 gives white, white, primary, white.
     */
    private void bottomProgressDots(int current_index) {
        LinearLayout dotsLayout = view.findViewById(R.id.layoutDots);
        ImageView[] dots = new ImageView[MAX_STEP];

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getContext());

            //  set the layout parameters to the image view
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(15, 15) // width, height in pixels
            );

            //  set margin on all sides
            params.setMargins(10, 10, 10, 10);

            //  apply the layout parameters to ImageView
            dots[i].setLayoutParams(params);

            // Set the circular shape to dots
            dots[i].setImageResource(R.drawable.shape_circle);
            // Apply a NEW color filter to the drawable
            dots[i].setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);

            dotsLayout.addView(dots[i]);
        }

        //  show current page indicator
        if (dots.length > 0) {
            dots[current_index].setImageResource(R.drawable.shape_circle);
            // Apply a NEW color filter to the drawable
            dots[current_index].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Fires for swipes and also for setCurrentItem calls from the button, so the dots
            // follow both.
            bottomProgressDots(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        private Button btnNext;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_card_wizard_light, container, false);
            TextView title = view.findViewById(R.id.title);

            // The font is loaded from assets each time a page is created and stored in the shared
            // myTypeface field.
            myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "d1e.ttf");
            title.setTypeface(myTypeface);

            title.setText(about_title_array[position]);
            btnNext = view.findViewById(R.id.btn_next);

            // Only the last page, index 3, gets a different label; every other page shows >>.
            if (position == about_title_array.length - 1) {
                btnNext.setText("البدء");
            } else {
                btnNext.setText(">>");
            }

            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Advances from the page currently shown, not from this page's position. On
                    // index 2, current is 3, which is below 4, so the pager moves to the last
                    // card. On index 3, current is 4, so the wizard is replaced.
                    int current = viewPager.getCurrentItem() + 1;
                    if (current < MAX_STEP) {
                        // move to next screen
                        viewPager.setCurrentItem(current);
                    } else {
                        ft = getFragmentManager().beginTransaction();
                        fFragment = new StartTasbihFragment();
                        ft.replace(R.id.container, fFragment);
                        // commit schedules the replacement to run later on the main thread rather
                        // than performing it immediately.
                        ft.commit();

                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return about_title_array.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so an identity comparison
            // is enough.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // The pager calls this for pages it drops, and instantiateItem inflates them again
            // when they are needed.
            container.removeView(view);
        }
    }
}
