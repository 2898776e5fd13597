package com.drabevel.sebha;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drabevel.sebha.DBHelper.DBParameterHelper;
import com.drabevel.sebha.DBHelper.DBScoreHelper;
import com.drabevel.sebha.DBHelper.DBThekerHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its host does, on new databases: the helpers keep their open database in a static
 * field, which would otherwise outlive the test that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        // Must run before the activity is built, since starting it opens the databases. The field
        // must keep the name DBHelper, or getDeclaredField throws and every test fails.
        for (Class<?> helper : new Class<?>[]{DBThekerHelper.class, DBParameterHelper.class, DBScoreHelper.class}) {
            Field field = helper.getDeclaredField("DBHelper");
            field.setAccessible(true);
            field.set(null, null);
        }
        // setup() takes the activity through create, start and resume to visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    /**
     * Posted work, such as a fragment commit, runs only when the looper is idled; call this after
     * each action that posts.
     */
    protected static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    protected Fragment open(int menuItemId) {
        shadowOf(activity).clickMenuItem(menuItemId);
        idle();
        return screen();
    }

    protected Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Fills the open add dialog and validates it; gives back the dialog shown then. */
    protected static Dialog submit(String text, String number) {
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.editTextDouaa)).setText(text);
        ((EditText) dialog.findViewById(R.id.editTextNumberDouaa)).setText(number);
        dialog.findViewById(R.id.bt_valider).performClick();
        idle();
        // If the input is refused nothing new is shown, so this is the add dialog again and can be
        // filled anew.
        return latestDialog();
    }

    /** A finger's tap on the row at that position. */
    protected static void tapRow(RecyclerView recyclerView, int position) {
        // Null unless the row is laid out, so the position must be on screen.
        View row = recyclerView.getLayoutManager().findViewByPosition(position);
        // getX and getY are in the RecyclerView's coordinates, the ones findChildViewUnder checks.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Lifted 50 ms after the press, well under the long-press timeout, so the detector sees a
        // single tap.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** The text of the view with that id in each row shown, in order. */
    protected static List<String> rowTexts(RecyclerView recyclerView, int id) {
        List<String> texts = new ArrayList<>();
        // Only rows laid out are children, so rows scrolled away are not listed.
        for (int i = 0; i < recyclerView.getChildCount(); i++)
            texts.add(((TextView) recyclerView.getChildAt(i).findViewById(id)).getText().toString());
        return texts;
    }
}
