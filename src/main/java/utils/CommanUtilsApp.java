/*
 * Helpers bound to one activity: typefaces loaded from the activity's asset files and a single
 * non-cancelable progress dialog, plus static values shared across the app. createProgressDialog
 * must run before showProgressDialog or hideProgressDialog, which otherwise do nothing. Calling it
 * again replaces the stored dialog without dismissing the old one.
 */
package utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;

public class CommanUtilsApp {

    Activity mActivity;
    /**
     * Store-page URL prefix ending in id=, so a package name goes right after it.
     */
    public static String playstore = "http://play.google.com/store/apps/details?id=";

    /**
     * Static, so one counter starting at zero is shared by all instances.
     */
    public static int clickCount = 0;

    public CommanUtilsApp(Activity activity) {
        mActivity = activity;
    }

    /**
     * The storage read and write permissions, kept together for a single runtime request.
     */
    public static String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};


    public Typeface bold() {
        // Each call builds a fresh Typeface from the asset file instead of reusing one.
        return Typeface.createFromAsset(mActivity.getAssets(), "rm.ttf");
    }

    public Typeface robotLight() {
        return Typeface.createFromAsset(mActivity.getAssets(), "rl.ttf");
    }

    public Typeface robotThin() {
        return Typeface.createFromAsset(mActivity.getAssets(), "rt.ttf");
    }

    public Typeface jelly() {
        return Typeface.createFromAsset(mActivity.getAssets(), "jelly.ttf");
    }

    public ProgressDialog progressDialog;

    public void createProgressDialog(String string) {
        progressDialog = new ProgressDialog(mActivity, ProgressDialog.THEME_HOLO_LIGHT);
        progressDialog.setMessage(string);
        progressDialog.setCancelable(false);
    }

    public void showProgressDialog() {
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void hideProgressDialog() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


}
