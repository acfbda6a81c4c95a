package custommview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps the grid's cells apart by a small gap on every side.
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    private final int gap;

    public GridDividerDecoration(Context context) {
        gap = Math.round(2 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(gap, gap, gap, gap);
    }
}
