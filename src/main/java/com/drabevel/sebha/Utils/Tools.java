/*
 * Static helpers that style an activity's status bar.
 */
package com.drabevel.sebha.Utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

public class Tools {

    public static void setSystemBarColor(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // color is a resource id resolved through getResources. The flag above is needed for the
        // window to draw the status bar colour.
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(color));
    }

    // dark status-bar icons, from Android 6 on
    public static void setSystemBarLight(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // The OR keeps the flags that are already set.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}
