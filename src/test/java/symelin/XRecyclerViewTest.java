/*
 * Builds XRecyclerView instances on a Robolectric activity and checks when the list asks its
 * listener for the next page. It also checks how the foot view's state follows loading, completion
 * and no-more, and that added header views come ahead of the rows. listOf wires a fixed-height row
 * adapter, a listener that counts onLoadMore calls and a 500x1000 layout. Each test then calls
 * onScrollStateChanged directly to stand for a scroll coming to rest. The counters are instance
 * fields, and JUnit makes a new instance per test, so each test starts from zero.
 */
package symelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** XRecyclerView asks its listener for the next page once the list's end is shown. */
@RunWith(RobolectricTestRunner.class)
public class XRecyclerViewTest {

    /**
     * Number of onLoadMore calls seen so far; the tests compare it after each simulated stop.
     */
    private int loadMoreCalls;
    /**
     * Stays -1 until the list calls setState on a RecordingFootView, so a state the list never set
     * shows up as a mismatch.
     */
    private int footState = -1;

    /**
     * Each row is 100 px tall in a 1000 px list, so 3 rows (300 px) leave the end in view, while
     * 50 rows (5000 px) push it off screen.
     */
    private XRecyclerView listOf(Activity activity, final int rows) {
        XRecyclerView list = new XRecyclerView(activity);
        // Refresh is switched off; only loading more and header placement are under test.
        list.setPullRefreshEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // The fixed 100 px row height is what the row-count arithmetic in the tests relies
                // on.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return rows;
            }
        });
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadMoreCalls++;
            }
        });
        // Attaching the list to the activity with a height of 1000 gives it a window, so measuring
        // and layout behave as on screen.
        activity.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));
        // Measuring and laying out by hand at exactly 500x1000 turns the visible rows into child
        // views before any scroll callback is checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 1000);
        return list;
    }

    @Test
    public void asksForMoreAtTheEndOnlyOncePerLoad() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRecyclerView list = listOf(activity, 3);
        // The foot view is swapped in after the first layout, so the list is measured and laid out
        // again to place it.
        list.setFootView(new RecordingFootView(activity));
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 1000);

        // An idle state with 3 short rows means the end is visible, so exactly one load starts and
        // the foot is set to loading.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loadMoreCalls);
        assertEquals(FootView.STATE_LOADING, footState);

        // While that page loads, stopping at the end again asks for nothing.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loadMoreCalls);

        // Finishing the load sets the foot to complete and lets the next stop at the end ask
        // again, which brings the count to 2.
        list.loadMoreComplete();
        assertEquals(FootView.STATE_COMPLETE, footState);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, loadMoreCalls);

        // Once no-more is set, the foot shows no-more and later stops at the end ask for nothing,
        // so the count stays at 2.
        list.setNoMore(true);
        assertEquals(FootView.STATE_NOMORE, footState);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, loadMoreCalls);
        assertTrue(list.isNoMore());
    }

    @Test
    public void doesNotAskBeforeTheEndIsShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 50 rows of 100 px need 5000 px against a 1000 px list, so the end is never laid out and
        // no page is requested.
        XRecyclerView list = listOf(activity, 50);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(0, loadMoreCalls);
    }

    @Test
    public void headerViewsComeBeforeTheRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        XRecyclerView list = listOf(activity, 3);
        TextView header = new TextView(activity);
        // The header is added after the adapter is set, so the list is laid out again before the
        // positions are checked.
        list.addHeaderView(header);
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 1000);
        // 4 is the one added header plus the three rows, so the header sits at position 0 and "row
        // 0" at position 1.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(header, list.getLayoutManager().findViewByPosition(0));
        assertEquals("row 0", ((TextView) list.getLayoutManager().findViewByPosition(1)).getText().toString());
    }

    /**
     * A foot view that copies every state the list gives it into footState. Its text callbacks do
     * nothing, and shown and hide only toggle its visibility.
     */
    private class RecordingFootView extends TextView implements FootView {
        RecordingFootView(Activity activity) {
            super(activity);
        }

        @Override
        public void setState(int state) {
            footState = state;
        }

        @Override
        public void loadingHit(String text) {
        }

        @Override
        public void moMoreLoading(String text) {
        }

        @Override
        public void loadingFinish(String text) {
        }

        @Override
        public void shown() {
            setVisibility(VISIBLE);
        }

        @Override
        public void hide() {
            setVisibility(GONE);
        }

        @Override
        public View getFootView() {
            // Returns itself, so the view the list places as its foot is this recorder.
            return this;
        }
    }
}
