package services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import downloader.musically.com.musicallydownloader.HighBar;

import java.util.ArrayList;

/**
 * Listens for clipboard changes for as long as the service lives.
 */
public class CopyService extends Service {

    private final ArrayList<String> clipBox = new ArrayList<>();

    public final ArrayList<String> getClipBox() {
        return clipBox;
    }

    public CopyService() {
    }

    @Override
    public void onCreate() {
        highBar();
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @SuppressLint("WrongConstant")
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        Log.d("===== sevice :- ", "on start");
        highBar();
        // START_STICKY has the system restart the service after it is killed, with a null intent,
        // hence @Nullable.
        return START_STICKY;
    }

    public final void highBar() {

        Object systemService = getSystemService(CLIPBOARD_SERVICE);
        if (systemService != null) {
            ClipboardManager clipboard = (ClipboardManager) systemService;
            // The listener gets this service and the clipboard manager.
            clipboard.addPrimaryClipChangedListener(new HighBar(this,clipboard));
        }

    }
}
