/*
 * Runs as a started foreground service that keeps one ClipChangeListener registered on the system
 * clipboard for as long as the service lives. Both onCreate and onStartCommand call
 * listenToClipboard, and the null check on clipListener turns the later call into a no-op, so the
 * listener is added once. onStartCommand posts the notification a foreground start requires and
 * returns START_STICKY. onDestroy removes the listener again. Nothing in this class adds to
 * clipBox; getClipBox hands the list out.
 */
package services;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import downloader.musically.com.musicallydownloader.ClipChangeListener;

import java.util.ArrayList;

import videodownloaderforkwai.kwaisaver.R;

public class CopyService extends Service {

    /**
     * Callers of getClipBox receive this same list instance, so every holder of the service sees
     * the same contents.
     */
    private final ArrayList<String> clipBox = new ArrayList<>();
    /**
     * Stays null until the first successful registration and doubles as the guard against adding a
     * second listener.
     */
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;

    public final ArrayList<String> getClipBox() {
        return clipBox;
    }

    public CopyService() {
    }

    @Override
    public void onCreate() {
        listenToClipboard();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and runs only as a started service.
        return null;
    }


    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Log.d("===== sevice :- ", "on start");
        // OnBoot starts this as a foreground service, so it must show its notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("copy", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // Notification id 1 is used because a foreground notification id must not be zero.
        startForeground(1, new NotificationCompat.Builder(this, "copy")
                .setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(getString(R.string.app_name)).build());
        listenToClipboard();
        // START_STICKY lets the system recreate the service after killing it, and it may then
        // redeliver a null intent, which is why the parameter is nullable.
        return START_STICKY;
    }

    public final void listenToClipboard() {

        Object systemService = getSystemService(CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, nothing is registered and the next
        // onStartCommand tries again.
        if (systemService != null && clipListener == null) {
            ClipboardManager clipboard = (ClipboardManager) systemService;
            // The listener gets this service and the clipboard manager; it is registered once.
            clipListener = new ClipChangeListener(this,clipboard);
            clipboard.addPrimaryClipChangedListener(clipListener);
        }

    }

    @Override
    public void onDestroy() {
        // Skips removal when registration never happened, such as when the clipboard service was
        // null.
        if (clipListener != null) {
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).removePrimaryClipChangedListener(clipListener);
        }
        super.onDestroy();
    }
}
