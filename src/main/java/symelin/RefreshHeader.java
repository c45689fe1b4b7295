package symelin;

/**
 * The header type the app's own refresh headers implement; the same contract as BaseRefreshHeader.
 */
public interface RefreshHeader extends BaseRefreshHeader {
}
