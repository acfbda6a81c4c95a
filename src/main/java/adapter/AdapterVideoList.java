/*
 * Fills a grid with one cell for each entry of files, showing the bitmap at the same index of
 * bitmaps, plus a marker when that position's flag in selected is set. The flags live only in this
 * adapter. A tap flips the flag, then rebinds that cell so the marker follows, and only then
 * passes the position to ClickPos, so the listener is told after the state has changed.
 */
package adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import interfaces.ClickPos;

import java.io.File;
import java.util.ArrayList;

import videodownloaderforkwai.kwaisaver.R;

/**
 * Grid adapter for the downloaded files: one cell a file, in the given order, showing its
 * thumbnail. Tapping a cell toggles its selected marker and reports the position.
 */
public class AdapterVideoList extends RecyclerView.Adapter<AdapterVideoList.ViewHolder> {

    Activity activity;
    File[] files;
    /**
     * Read by the same index as files, so it needs at least as many entries as files has, or
     * binding a cell throws.
     */
    ArrayList<Bitmap> bitmaps;
    ClickPos clickPos;
    boolean[] selected;

    public AdapterVideoList(Activity activity, File[] files, ArrayList<Bitmap> bitmaps, ClickPos clickPos) {
        this.activity = activity;
        this.files = files;
        this.bitmaps = bitmaps;
        this.clickPos = clickPos;
        // Sized once from getItemCount, which reads files, so files must be set first; null files
        // gives an empty array.
        selected = new boolean[getItemCount()];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(activity.getLayoutInflater().inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // A null thumbnail leaves the cell's placeholder background showing.
        holder.ivThumb.setImageBitmap(bitmaps.get(position));
        holder.tvSelected.setVisibility(selected[position] ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the tap happens rather than taken from position, which can be stale
                // once cells move.
                int pos = holder.getAdapterPosition();
                selected[pos] = !selected[pos];
                notifyItemChanged(pos);
                clickPos.click(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        View tvSelected;

        ViewHolder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            tvSelected = itemView.findViewById(R.id.tvSelected);
        }
    }
}
