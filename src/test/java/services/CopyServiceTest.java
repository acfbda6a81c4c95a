/*
 * Checks that a boot broadcast starts CopyService, which goes to the foreground. It also checks
 * that the running service keeps each distinct copied text once in its clip box and stops
 * recording once destroyed.
 */
package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import utils.Wait;

@RunWith(RobolectricTestRunner.class)
public class CopyServiceTest {

    @Test
    public void bootStartsTheService() throws Exception {
        Application application = RuntimeEnvironment.getApplication();

        application.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // An always-true condition just runs the main looper for one short step so the broadcast
        // is delivered.
        Wait.until(() -> true);

        Intent started = shadowOf(application).getNextStartedService();
        assertEquals(CopyService.class.getName(), started.getComponent().getClassName());
        CopyService service = Robolectric.buildService(CopyService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
    }

    @Test
    public void recordsEachCopiedTextOnceUntilDestroyed() {
        // Two start commands check that a repeated start still records each text only once.
        ServiceController<CopyService> controller = Robolectric.buildService(CopyService.class).create().startCommand(0, 1).startCommand(0, 2);
        CopyService service = controller.get();
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setPrimaryClip(ClipData.newPlainText("copy", "https://example.com/v/1"));
        // An intent clip has no text, so getText gives null and nothing is added.
        clipboard.setPrimaryClip(ClipData.newIntent("copy", new Intent()));
        clipboard.setPrimaryClip(ClipData.newPlainText("copy", "https://example.com/v/2"));

        assertEquals(Arrays.asList("https://example.com/v/1", "https://example.com/v/2"), service.getClipBox());

        controller.destroy();
        // A copy made after destroy must not be recorded.
        clipboard.setPrimaryClip(ClipData.newPlainText("copy", "https://example.com/v/3"));
        assertEquals(2, service.getClipBox().size());
    }
}
