/*
 * Shows the videos in the app's download folder as a two-column grid of thumbnails, newest first,
 * and lets the user pick some and delete them. onCreate sets up the grid, then initUI styles the
 * title, prepares the progress dialog and starts the getData task. getData lists the folder, sorts
 * it and builds one thumbnail per file off the main thread, and its onPostExecute hands files and
 * thumbnails to a fresh adapter. The adapter receives this activity as its ClickPos, and
 * click(pos) toggles files in selectedFiles using the same sorted files array. The delete button
 * confirms, deletes the selection and reruns getData, which also empties the selection.
 */
package downloader.musically.com.musicallydownloader;

import adapter.AdapterVideoList;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ajts.androidmads.fontutils.FontUtils;

import custommview.GridDividerDecoration;

import interfaces.ClickPos;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import utils.CommanUtilsApp;
import utils.FacebookAdsUtils;

public class DownloadsActivity extends Activity implements ClickPos {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Thumbnails in the same order as files, one per entry; ThumbnailUtils returns null for a file
     * it cannot decode, so entries may be null but indexes still line up with files.
     */
    ArrayList<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Sorted newest first by getData; null when the download folder does not exist or cannot be
     * listed, because File.listFiles returns null then.
     */
    File[] files;
    AdapterVideoList adapterVideoList;
    GridLayoutManager gridLayoutManager;
    FontUtils fontUtils;
    /**
     * Files marked for deletion, toggled by click(); getData replaces it with an empty list on
     * every reload.
     */
    ArrayList<File> selectedFiles = new ArrayList<>();
    /**
     * Points at this activity and is handed to the adapter, so item taps arrive in click().
     */
    ClickPos clickPos;

    CommanUtilsApp commanUtilsApp;

    FacebookAdsUtils facebookAdsUtils;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download);
        ButterKnife.bind(this);
        clickPos = this;
        gridLayoutManager = new GridLayoutManager(DownloadsActivity.this, 2, GridLayoutManager.VERTICAL, false);
        list.setLayoutManager(gridLayoutManager);
        list.addItemDecoration(new GridDividerDecoration(DownloadsActivity.this));

        initUI();


    }

    private void initUI() {
        //  Banner Ad Show
        facebookAdsUtils = new FacebookAdsUtils(DownloadsActivity.this);
        facebookAdsUtils.fbBanner();

        commanUtilsApp = new CommanUtilsApp(DownloadsActivity.this);
        fontUtils = new FontUtils();
        fontUtils.applyFontToView(tvTitle, commanUtilsApp.bold());
        // The dialog is only created here; getData shows it before loading and hides it once the
        // adapter is set, so this must run before execute().
        commanUtilsApp.createProgressDialog(getResources().getString(R.string.loading));

        new getData().execute();
    }

    public File[] getFiles() {
        // Resolves the download folder under the external storage root; listFiles returns every
        // entry in it unfiltered, or null if it is not a readable directory.
        File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), getResources().getString(R.string.download_folder_name));
        return f.listFiles();
    }

    @OnClick({R.id.ivBack, R.id.ivDelete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivDelete:
                // Delete needs at least one selected file; with none, a toast is shown instead of
                // the dialog.
                if (selectedFiles.size() > 0) {
                    showDeleteDialog();
                } else {
                    Toast.makeText(DownloadsActivity.this, getResources().getString(R.string.no_file), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    private void showDeleteDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(DownloadsActivity.this);
        alertDialog.setTitle(R.string.delete);
        alertDialog.setMessage(getResources().getString(R.string.delete_desc));
        alertDialog.setIcon(R.drawable.ic_delete);
        alertDialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // A file that is not removed shows up again after the reload, since getData lists
                // the folder from disk.
                for (int i = 0; i < selectedFiles.size(); i++) {
                    selectedFiles.get(i).delete();
                }
                dialog.cancel();
                // The reload rebuilds files, thumbnails and adapter and clears the selection, so
                // positions match the new listing.
                new getData().execute();
            }
        });
        alertDialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.show();

    }


    class getData extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            commanUtilsApp.showProgressDialog();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The selection is emptied before the reload because it holds File objects from the
            // previous array. New lists leave the shown grid's lists alone until onPostExecute.
            bitmaps = new ArrayList<>();
            selectedFiles = new ArrayList<>();
            files = getFiles();
            if (files != null && files.length > 0) {
                // newest files first
                Arrays.sort(files, new Comparator() {
                    public int compare(Object o1, Object o2) {

                        // Example: modified times 200 and 100 give -1, so the file at 200 comes
                        // first; equal times return 0, and Arrays.sort on objects is stable, so
                        // those keep their listing order.
                        if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                            return -1;
                        } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                            return +1;
                        } else {
                            return 0;
                        }
                    }

                });
                for (int i = 0; i < files.length; i++) {
                    // Built here on the background thread because each call decodes a frame from
                    // the video file.
                    Bitmap thumb = ThumbnailUtils.createVideoThumbnail(files[i].getAbsolutePath(), MediaStore.Images.Thumbnails.MINI_KIND);
                    bitmaps.add(thumb);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A new adapter is made on each load over the current files and bitmaps, so tap
            // positions index the same sorted order that click() reads.
            adapterVideoList = new AdapterVideoList(DownloadsActivity.this, files, bitmaps, clickPos);
            list.setAdapter(adapterVideoList);

            // Logs 0 when the folder listing was null.
            Log.d("===== download size :- ", "" + (files != null ? files.length : 0));
            commanUtilsApp.hideProgressDialog();

        }
    }

    @Override
    public void onBackPressed() {

        // Closes the activity directly rather than calling the superclass handler.
        finish();
    }

    @Override
    public void click(int pos) {
        // File equality compares paths, so a second tap on the same item finds it and unselects
        // it.
        if (selectedFiles.contains(files[pos])) {
            selectedFiles.remove(files[pos]);
        } else {
            selectedFiles.add(files[pos]);
        }
    }
}
