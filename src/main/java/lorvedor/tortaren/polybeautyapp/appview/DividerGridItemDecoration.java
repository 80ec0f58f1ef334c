/*
 * Adds equal gaps between the columns and rows of a grid RecyclerView, with no gap at the outer
 * edges.
 */
package lorvedor.tortaren.polybeautyapp.appview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格间距：spanCount 列，列与列、行与行之间留同样的空隙，四周不留
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;

    public DividerGridItemDecoration(Context context, int spanCount) {
        this.spanCount = spanCount;
        // 5 dp rounded to whole pixels.
        this.space = (int) (5 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // 每列分到的左右间距合起来相同，各列宽度一致
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Only items in the first row get no top gap.
        outRect.top = position >= spanCount ? space : 0;
    }
}
