/*
 * Receives row moves and dismissals, given as adapter positions, from touch gestures.
 */
package symelin;

public interface ItemTouchListener {

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
