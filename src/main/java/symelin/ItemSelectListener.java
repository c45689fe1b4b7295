package symelin;

/**
 * Called with the clicked item's data and its adapter position.
 */
public interface ItemSelectListener<T> {
    void onRecycleItemClick(T clickData, int position);
}
