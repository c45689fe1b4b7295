package symelin;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces grid cells so outer edges get the full gap and inner edges get half from each neighbour.
 * Requires a GridLayoutManager. Header positions get no offset, and FootView keeps the default.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;

    private int headerCount;

    public GridSpacingItemDecoration(int headerCount, int verticalSpacing, int horizontalSpacing) {
        this.headerCount = headerCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (view instanceof FootView) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();

        int itemCount = layoutManager.getItemCount();
        int column = layoutManager.getSpanCount();
        int position = parent.getChildAdapterPosition(view);

        if (position < headerCount) {
            outRect.top = 0;
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
        } else {
            position -= headerCount;
            int parentWidth = parent.getWidth();
            int parentHeight = parent.getHeight();
            // Column index after removing the headers. With 3 columns and 1 header, adapter
            // position 5 becomes 4, which is column 1 of row 1.
            int columnIndex = position % column;// 求余
            if (columnIndex == 0) {
                //第一个
                outRect.left = horizontalSpacing;
                outRect.right = horizontalSpacing / 2;
            } else if (columnIndex == column - 1) {
                //最后的一个
                outRect.right = horizontalSpacing;
                outRect.left = horizontalSpacing / 2;
            } else {
                outRect.left = horizontalSpacing / 2;
                outRect.right = horizontalSpacing / 2;
            }

            int rowIndex = position / column;
            if (rowIndex == 0) {
                //最顶部一行
                outRect.top = verticalSpacing;
                // 底部行间距
                outRect.bottom = verticalSpacing / 2;
            } else if (rowIndex * column >= itemCount - headerCount) {
                //最底部的一行
                outRect.top = verticalSpacing / 2;
                outRect.bottom = verticalSpacing;
            } else {
                //中部
                outRect.top = verticalSpacing / 2;
                outRect.bottom = verticalSpacing / 2;
            }
        }
    }
}
