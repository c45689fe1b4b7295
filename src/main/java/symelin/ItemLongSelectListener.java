package symelin;

/**
 * The row click listener of the list adapters under another name; see ItemSelectListener.
 */
public interface ItemLongSelectListener<T> extends ItemSelectListener<T> {
}
