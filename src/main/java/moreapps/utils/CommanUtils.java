/*
 * Adds a connectivity check and a short toast for the more-apps screen to the shared app helpers.
 */
package moreapps.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import utils.CommanUtilsApp;

/**
 * The app's fonts and dialogs, with the network check and toast the more-apps screen needs.
 */
public class CommanUtils extends CommanUtilsApp {

    public CommanUtils(Activity activity) {
        super(activity);
    }

    public boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which gives false; a network that exists but is
        // not connected also gives false.
        return info != null && info.isConnected();
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
