package symelin;

/**
 * The row click listener of the list adapters under another name; see ItemSelectListener.
 */
public interface ItemClickListener<T> extends ItemSelectListener<T> {
}
