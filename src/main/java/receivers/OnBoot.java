/*
 * On every broadcast delivered to it, logs the event and starts CopyService as a foreground
 * service, which must then post its own notification.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import services.CopyService;

public class OnBoot extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("===== onReceive :- ", "=== on Boot");
        ContextCompat.startForegroundService(context, new Intent(context, CopyService.class));

    }
}
