/*
 * Runs as a Robolectric test that looks at the app rather than checks it. An optional copy first
 * seeds the downloads folder. Then each activity found by the launcher query is built, given three
 * seconds of main-looper time, printed as its visible texts and drawn to a PNG named after its
 * class.
 */
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import utils.Wait;
import videodownloaderforkwai.kwaisaver.R;

/**
 * Starts the app in its host, outside the test suite (mvn -q test -Dtest=AppStart): opens each
 * launcher activity of the manifest, prints the texts it shows and writes target/NAME.png.
 * -Dfiles=DIR first copies DIR's files into the downloads folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("files") != null) {
            File folder = new File(Environment.getExternalStorageDirectory(), app.getString(R.string.download_folder_name));
            folder.mkdirs();
            for (File file : new File(System.getProperty("files")).listFiles()) {
                // With no REPLACE_EXISTING option, a name already present in the downloads folder
                // makes Files.copy throw.
                Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
            }
        }
        // setPackage limits the query to this app's own launcher activities.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentActivities(launcher, 0)) {
            Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class)).setup().get();
            // Runs the paused main looper so that background loads and posted callbacks finish
            // before the screen is read.
            Wait.forMillis(3000);
            View root = activity.getWindow().getDecorView();
            String name = activity.getClass().getSimpleName();
            System.out.println("== " + name);
            print(root);
            // Uses the size set by layout; a width or height of zero makes createBitmap throw.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // The path is relative to the working directory, so the run must start where target
            // exists.
            try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        }
        // The loop condition also tests for ViewGroup, so leaf views skip the loop; texts print
        // depth-first, each parent before its children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
