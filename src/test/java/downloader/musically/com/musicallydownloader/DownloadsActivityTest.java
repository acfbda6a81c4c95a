/*
 * Drives DownloadsActivity in Robolectric against the downloads folder under external storage. The
 * tests seed empty files with set modification times, open the activity and wait for the adapter
 * it builds in the background. They then tap grid cells through their view holders and answer the
 * delete dialog. They read the activity's adapterVideoList, list and files fields directly, and
 * rely on Wait to run the paused main looper after each click.
 */
package downloader.musically.com.musicallydownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import adapter.AdapterVideoList;
import utils.Wait;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {

    File folder;

    @Before
    public void setUp() {
        folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.download_folder_name));
    }

    private void addFiles(String... names) throws Exception {
        folder.mkdirs();
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder, names[i]);
            file.createNewFile();
            // The i-th name gets (i + 1) million ms, so later names are newer: old, middle and
            // newest get 1e6, 2e6 and 3e6 and should be listed in reverse order.
            file.setLastModified(1_000_000L * (i + 1));
        }
    }

    private DownloadsActivity open() throws Exception {
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        // Wait.until gives up after ten seconds and returns false, so a load that never finishes
        // fails here rather than with a null later.
        assertTrue(Wait.until(() -> activity.adapterVideoList != null));
        return activity;
    }

    private String[] listed(DownloadsActivity activity) {
        String[] names = new String[activity.list.getAdapter().getItemCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = activity.files[i].getName();
        }
        return names;
    }

    private void tap(DownloadsActivity activity, int position) throws Exception {
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out; these tests
        // use at most three files, and all of them are laid out.
        Wait.click(activity.list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void listsFilesNewestFirst() throws Exception {
        addFiles("old.mp4", "middle.mp4", "newest.mp4");

        DownloadsActivity activity = open();

        assertArrayEquals(new String[]{"newest.mp4", "middle.mp4", "old.mp4"}, listed(activity));
        // Three child views means every file got a laid-out cell, not just an adapter entry.
        assertEquals(3, activity.list.getChildCount());
    }

    @Test
    public void deletesTheSelectedFilesAfterYes() throws Exception {
        addFiles("a.mp4", "b.mp4", "c.mp4");
        DownloadsActivity activity = open();
        AdapterVideoList first = activity.adapterVideoList;

        tap(activity, 0);
        tap(activity, 1);
        tap(activity, 2);
        // Tapping 1 a second time clears it, leaving 0 and 2 (a.mp4 and c.mp4) selected, so b.mp4
        // is the only file that survives the delete.
        tap(activity, 1);
        View marker = activity.list.findViewHolderForAdapterPosition(0).itemView.findViewById(videodownloaderforkwai.kwaisaver.R.id.tvSelected);
        assertEquals(View.VISIBLE, marker.getVisibility());

        Wait.click(activity.findViewById(R.id.ivDelete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Answering no must leave all three files in place.
        Wait.click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(3, folder.list().length);

        Wait.click(activity.findViewById(R.id.ivDelete));
        Wait.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // A yes makes the activity build a fresh adapter; waiting for the reference to change
        // shows the list was reloaded before the names are compared.
        assertTrue(Wait.until(() -> activity.adapterVideoList != first));

        assertArrayEquals(new String[]{"b.mp4"}, folder.list());
        assertArrayEquals(new String[]{"b.mp4"}, listed(activity));
    }

    @Test
    public void deleteWithNothingSelectedOnlyShowsAToast() throws Exception {
        addFiles("a.mp4");
        DownloadsActivity activity = open();

        Wait.click(activity.findViewById(R.id.ivDelete));

        assertEquals(activity.getString(R.string.no_file), ShadowToast.getTextOfLatestToast());
        // The latest dialog must not be showing, so an empty selection stops before any
        // confirmation.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void missingFolderGivesAnEmptyGrid() throws Exception {
        // No files were added, so the folder does not exist here.
        assertEquals(0, open().list.getAdapter().getItemCount());
    }

    @Test
    public void showsTheFacebookBannerAndHidesTheFailedAdMobOne() throws Exception {
        DownloadsActivity activity = open();

        LinearLayout container = activity.findViewById(R.id.banner_container);
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        // The AdMob view's load reports a failure, and after that the view must be gone while the
        // Facebook banner sits first in banner_container.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void backFinishes() throws Exception {
        DownloadsActivity activity = open();

        Wait.click(activity.findViewById(R.id.ivBack));

        assertTrue(activity.isFinishing());
    }
}
