/*
 * Puts an AutoScrollRecyclerView of ten text rows into a 400x100 frame inside a real activity,
 * then starts it with a proxy ICMSView. The proxy counts the calls to getActivityStatus, and the
 * test reads each call as a step of the list. The main looper's clock is run while the list is
 * attached, then while it is detached, then after it is attached again, and calls are expected
 * only while it is attached.
 */
package com.valnonia.cms.cms.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valnonia.cms.base.ICMSView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

/** The self-scrolling list of the CMS news and supplier modules: it steps while in a window, and rests while out of it. */
@RunWith(RobolectricTestRunner.class)
public class AutoScrollRecyclerViewTest {

    @Test
    public void theListRestsWhileOutOfTheWindowAndStepsAgainWhenBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout page = new FrameLayout(activity);
        activity.setContentView(page);
        AutoScrollRecyclerView list = new AutoScrollRecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("News " + position);
            }

            @Override
            public int getItemCount() {
                return 10;
            }
        });
        page.addView(list, new FrameLayout.LayoutParams(400, 100));
        // A one-element array lets the lambda below change the count.
        final int[] steps = new int[1];
        ICMSView screen = (ICMSView) Proxy.newProxyInstance(ICMSView.class.getClassLoader(), new Class<?>[]{ICMSView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("getActivityStatus")) {
                        steps[0]++;
                        return 0; // the screen is in front
                    }
                    // Every proxy method other than getActivityStatus returns null.
                    return null;
                });
        list.start(screen, 0, 3000);
        // Idling with a duration moves the paused looper's clock forward and runs every task that
        // falls due in that time.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(steps[0] > 0);

        page.removeView(list); // the module leaves the window, as when its page is closed
        // The count is reset after detaching, so only calls made while the list is out of the
        // window are counted.
        steps[0] = 0;
        // Ten seconds is more than three times the span that produced steps above, yet no call may
        // happen.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(0, steps[0]);

        // Attaching the list again must restart the stepping without another start call.
        page.addView(list, new FrameLayout.LayoutParams(400, 100));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(steps[0] > 0);
    }
}
