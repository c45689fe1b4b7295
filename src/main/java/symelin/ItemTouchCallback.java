/*
 * Hands drag and swipe gestures on list rows to an ItemTouchListener. A long press starts a
 * vertical drag and a horizontal swipe dismisses the row. onMove and onSwiped pass adapter
 * positions to the listener. onChildDraw fades a row as it is swiped, and onSelectedChanged tints
 * the active row gray. clearView restores the alpha and background when the gesture ends.
 */
package symelin;

import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemTouchCallback extends ItemTouchHelper.Callback {

    public static final float SWIPE_ALPHA = 1.0f;
    private final ItemTouchListener listener;
    private XRecyclerView recyclerView;

    public ItemTouchCallback(ItemTouchListener listener, XRecyclerView recyclerView) {
        super();
        this.listener = listener;
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return true;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Moves between rows of different view types are refused, so the listener only receives
        // swaps between rows of the same type, and returning false leaves the dragged row where it
        // is.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        listener.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Alpha falls linearly with the swipe distance in either direction: on a 400 px wide
            // row, dX = -100 gives 1.0 - 100/400 = 0.75, and a full-width swipe reaches 0.
            float alpha = SWIPE_ALPHA - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
        }
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // ItemTouchHelper passes a null holder for the idle state, so the tint is applied only
        // while a drag or swipe is active.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Both the alpha and the background are reset because row views are recycled and would
        // otherwise keep the faded or gray look.
        viewHolder.itemView.setAlpha(SWIPE_ALPHA);
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);

    }
}
