/*
 * Shows the bargain conversation as a paged list and keeps it in sync with sends made anywhere in
 * the screen. Each page is fetched by bargain id, or by store id when there is no bargain id, then
 * sorted by send time. The first page replaces the list and scrolls to the bottom; later pages are
 * inserted at the top. Any ActionEvent, or a tap on the get-more button, reloads from page 1 and
 * counts how often the last row is unchanged, showing a dialog after repeated unchanged reloads.
 * When the host has a merchant, a header panel can be slid out to a slider and back, and it can
 * send the merchant as a link.
 */
package com.valnonia.bargain.emotion;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnonia.bargain.ActionEvent;
import com.valnonia.bargain.BargainEvent;
import com.valnonia.bargain.BargainItem;
import com.valnonia.bargain.BargainResources;
import com.valnonia.bargain.EmotionEvent;
import com.valnonia.bargain.MerchantActionListener;
import com.valnonia.bargain.MerchantIdHolder;
import com.valnonia.bargain.adapter.BargainListAdapter;
import com.valnonia.bargain.api.MessageDetailApiImpl;
import com.valnonia.bargain.api.MessageSendApiImpl;
import com.valnonia.component.dialog.ConfirmDialog;
import com.valnonia.core.bean.bargain.BargainDetailResponse;
import com.valnonia.core.bean.bargain.BargainListItem;
import com.valnonia.core.bean.base.IApiNetMode;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.ui.CommonDialogView;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.MapUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

import symelin.XRecyclerView;

public class BargainListFragment extends BargainBaseFragment
        implements View.OnClickListener, MerchantActionListener, CommonDialogView {
    protected XRecyclerView recyclerView;
    protected BargainListAdapter adapter;
    private BargainItem callback;
    private View merchantTopView;
    private View shadowView;
    /**
     * 0 means nothing is loaded yet, and the next request is for currentPage + 1. After each load
     * it holds the page number the server reports.
     */
    private int currentPage = 0;
    private int pageSize = 10;
    /**
     * Set when a page returns fewer than pageSize rows, or no rows at all. Pull-to-refresh then
     * only shows a toast.
     */
    private boolean noMoreData = false;
    /**
     * True from onBefore until success (while attached) or error, which stops get-more taps from
     * starting overlapping reloads.
     */
    private boolean loading = false;
    /**
     * hitCount, lastHitTime and lastBargainId track reloads whose last row matches the one
     * recorded before the reload; lastHitTime is -1 when no run is in progress.
     */
    private int hitCount = 0;
    private long lastHitTime = -1L;
    private String lastBargainId = null;
    private ImageView refreshAnimationView;

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that is not a BargainItem leaves callback null. loadBargainList then does
            // nothing, and the merchant header stays hidden.
            callback = (BargainItem) activity;
        } catch (Exception e) {
        }
    }

    @Override public int getViewId() {
        return BargainResources.LayoutIds.fragment_bargain_list;
    }

    @Override protected void afterViews() {
        merchantTopView = view.findViewById(BargainResources.ViewIds.view_merchant_top);
        shadowView = view.findViewById(BargainResources.ViewIds.view_shadow);
        refreshAnimationView = view.findViewById(BargainResources.ViewIds.refresh_animation);
        view.findViewById(BargainResources.ViewIds.btn_get_more).setOnClickListener(this);
        // The merchant header, its send-link and buy buttons, and the slider are wired only when
        // the host has a merchant id.
        if (callback != null && !TextUtils.isEmpty(callback.getMerchantId())) {
            shadowView.setVisibility(View.VISIBLE);
            merchantTopView.setVisibility(View.VISIBLE);

            ImageView imgView = merchantTopView.findViewById(BargainResources.ViewIds.img_merchant);
            TextView txtName = merchantTopView.findViewById(BargainResources.ViewIds.txt_merchant_name);
            TextView txtPrice = merchantTopView.findViewById(BargainResources.ViewIds.txt_merchant_price);
            txtName.setText(callback.getMerchantName());
            txtPrice.setText(callback.getMerchantPrice());
            ImageLoader.displayImage(callback.getMerchantImage(), imgView);

            merchantTopView.findViewById(BargainResources.ViewIds.btn_send_link).setOnClickListener(this);
            merchantTopView.findViewById(BargainResources.ViewIds.btn_buy_now).setOnClickListener(this);
            // 滑块
            view.findViewById(BargainResources.ViewIds.slider_view).setOnClickListener(this);
            ImageView slideImg = view.findViewById(BargainResources.ViewIds.slider_image_view);
            ImageLoader.displayImage(callback.getMerchantImage(), slideImg);
            shadowView.setOnClickListener(this);
        }

        view.findViewById(BargainResources.ViewIds.view_shadow).setOnClickListener(this);
        // Posts BargainEvent(3) so that BargainActionFragment restores the action grid. The button
        // hides itself until the next EmotionEvent shows it again.
        view.findViewById(BargainResources.ViewIds.close_emotion).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                EventBusUtils.post(new BargainEvent(3));
                view.findViewById(BargainResources.ViewIds.close_emotion).setVisibility(View.GONE);

            }
        });

        recyclerView = view.findViewById(BargainResources.ViewIds.list_view);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        Drawable divider = ContextCompat.getDrawable(getContext(), BargainResources.DrawableIds.common_list_divider);
        recyclerView.addItemDecoration(recyclerView.new DividerItemDecoration(divider));
        // Loading at the bottom is turned off, and onLoadMore is empty. Earlier pages come only
        // from pull-to-refresh at the top.
        recyclerView.setNoMore(true);

        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void onRefresh() {
                // Once a short page has been seen, pulling only shows a toast and ends the refresh
                // spinner without a request.
                if (noMoreData) {
                    toast(getString(BargainResources.StringIds.toast_no_more_data));
                    recyclerView.refreshComplete();
                    return;
                }
                loadBargainList(currentPage + 1, false);
            }

            @Override public void onLoadMore() {

            }
        });
        startRefreshAnimation();
        // The first load asks for page 1, since currentPage starts at 0.
        loadBargainList(currentPage + 1, false);
    }

    private void startRefreshAnimation() {
        Animation refreshAnimation =
                AnimationUtils.loadAnimation(activity, BargainResources.AnimIds.rotate_360_animation);
        refreshAnimationView.startAnimation(refreshAnimation);
    }

    private void stopRefreshAnimation() {
        refreshAnimationView.clearAnimation();
    }

    private void loadBargainList(int page, final boolean isHitRefresh) {
        if (callback != null) {

            // These ids are read before the local variable named callback below shadows the field.
            // Inside the anonymous class, the field is reached as
            // BargainListFragment.this.callback.
            String bargainId = callback.getBargainId();
            String stallId = callback.getStoreId();
            String token = getToken();

            DataCallback callback =
                    new DataCallback<BargainDetailResponse>(new BargainDetailResponse(new BargainListItem()), this) {
                        @Override public void onBefore(Request request, int id) {
                            loading = true;
                        }

                        @Override public void onSuccess(BargainDetailResponse mData, int mSourceId) {
                            // Responses that arrive after the fragment is detached are ignored
                            // entirely, so views are not touched.
                            if (isAdded()) {
                                recyclerView.setPullRefreshEnabled(true);
                                recyclerView.showFootView();
                                adapter.setShowType(2);
                                loading = false;
                                stopRefreshAnimation();
                                if (mData != null) {
                                    if (BargainListFragment.this.callback != null) {
                                        // A positive session id becomes the bargain id. For
                                        // example, a store-based first load that returns session
                                        // 57 makes later loads use bargain id "57".
                                        if (mData.getSessionId() > 0) {
                                            BargainListFragment.this.callback.setBargainId(
                                                    String.valueOf(mData.getSessionId()));
                                        }
                                        BargainListFragment.this.callback.setStallId(mData.getStallId());
                                        BargainListFragment.this.callback.setNickName(mData.getNickName());
                                    }
                                    ArrayList<BargainListItem> list = mData.getRows();
                                    if (list != null) {
                                        // currentPage is still 0 on the first page and after every
                                        // reset, so the list is rebuilt rather than prepended to.
                                        if (currentPage == 0) {
                                            recyclerView.getLayoutManager().removeAllViews();
                                            adapter.addAll(sortBySendTime(list));
                                            adapter.notifyDataSetChanged();

                                            //第一页数据 直接滚动到底部
                                            recyclerView.scrollToPosition(adapter.getItemCount());
                                        } else {
                                            //将新增的list 插入到第0处
                                            adapter.addListAndNotifyAt(sortBySendTime(list), 0);
                                            //将列表滚动到 新读取页的最后
                                            recyclerView.scrollToPosition(list.size());
                                        }
                                        // Example: a page of 7 rows with pageSize 10 sets
                                        // noMoreData. A full page of 10 leaves it false, so one
                                        // more request is needed to find the end.
                                        currentPage = mData.getCurrentPage();
                                        //判断没有数据的方法是 返回的data list 小于单页显示条数
                                        noMoreData = list.size() < pageSize;
                                    } else {
                                        // A null row list also ends paging.
                                        noMoreData = true;
                                    }

                                    // 刷新的时候才会做hitcount的判断
                                    if (isHitRefresh) {
                                        // The id compared is the second-to-last item's, and lastId
                                        // stays null when the adapter holds one item or none. Two
                                        // null ids count as a match.
                                        String lastId = null;
                                        if (adapter.getItemCount() > 1) {
                                            lastId = adapter.getList()
                                                    .get(adapter.getItemCount() - 2).getId();
                                        }
                                        // 最后一条消息与刷新前相同
                                        final boolean hit = lastId == null
                                                ? lastBargainId == null
                                                : lastId.equalsIgnoreCase(lastBargainId);
                                        // Trace: the first match only stamps lastHitTime. The
                                        // second match within 30 s makes hitCount 1, and the third
                                        // makes it 2, which shows the dialog and resets. Each
                                        // match restarts the 30 s window.
                                        if (hit) {
                                            if (lastHitTime == -1L) {
                                                // 发现热点
                                                lastHitTime = System.currentTimeMillis();
                                            } else {
                                                // A match more than 30 s after the previous one
                                                // clears the run instead of counting, and the next
                                                // match starts it again.
                                                if (System.currentTimeMillis() - lastHitTime > 30 * 1000L) {
                                                    // 超时
                                                    hitCount = 0;
                                                    lastHitTime = -1;
                                                } else {
                                                    hitCount ++;
                                                    lastHitTime = System.currentTimeMillis();
                                                }
                                            }
                                            // 轮训到次数
                                            if (hitCount >= 2) {
                                                new ConfirmDialog(BargainListFragment.this).show("",
                                                        getString(BargainResources.StringIds.toast_bargain_list_hit), "", "确定", null,null);
                                                hitCount = 0;
                                                lastHitTime = -1;
                                            }
                                        } else {
                                            // Any changed last row also ends the run.
                                            hitCount = 0;
                                            lastHitTime = -1;
                                        }
                                    }
                                }
                            }
                        }

                        // On failure the spinner and animation stop, and loading is cleared so
                        // get-more works again.
                        @Override public void onError(String mErMsg, String mStatus) {
                            super.onError(mErMsg, mStatus);
                            stopRefreshAnimation();
                            recyclerView.refreshComplete();
                            loading = false;
                        }

                        // Ends the pull-to-refresh state after every request, since the success
                        // path itself does not do this.
                        @Override public void onAfter(int id) {
                            super.onAfter(id);
                            recyclerView.refreshComplete();
                        }
                    };

            MessageDetailApiImpl api = new MessageDetailApiImpl(callback);
            // The bargain id takes precedence. If both ids are empty, no request is made.
            if (!TextUtils.isEmpty(bargainId)) {
                api.getDialogDetailListByBargainId(token, bargainId, page, pageSize);
            } else if (!TextUtils.isEmpty(stallId)) {
                api.getDialogDetailListByStore(token, stallId, page, pageSize);
            }
        }
    }

    /**
     * Insertion sort that places each item before the first one with a later send time; an item
     * with no later item is put at the end.
     */
    private ArrayList<BargainListItem> sortBySendTime(ArrayList<BargainListItem> list) {
        // The result is ascending by send time. The strict < keeps equal times in input order.
        // Example: times 5,3,5,1 become 3,5 then 3,5,5 then 1,3,5,5. The cost grows quadratically
        // with page size.
        ArrayList<BargainListItem> bargainList = new ArrayList<>();
        boolean flag;
        for (int i = 0; i < list.size(); i++) {
            BargainListItem curBargain = list.get(i);
            flag = true;
            for (int j = 0; j < bargainList.size(); j++) {
                BargainListItem sendedBargain = bargainList.get(j);
                if (curBargain.getSendTime() < sendedBargain.getSendTime()) {
                    bargainList.add(j, curBargain);
                    flag = false;
                    break;
                }
            }
            if (flag) {
                bargainList.add(curBargain);
            }
        }
        return bargainList;
    }

    /**
     * Subclasses may override this to supply another adapter. This fragment is passed in as the
     * MerchantActionListener.
     */
    protected BargainListAdapter createAdapter() {
        return new BargainListAdapter(activity, this);
    }

    @Override public void onClick(View v) {
        int id = v.getId();
        if (id ==BargainResources.ViewIds.list_view) {
            System.out.print("123123");
        } else if (id ==BargainResources.ViewIds.view_shadow) {

            // Slides the merchant panel out. Only when the animation ends does the slider appear
            // and the panel become GONE.
            Animation push_right_out =
                    AnimationUtils.loadAnimation(activity, BargainResources.AnimIds.bargain_push_left_out);
            push_right_out.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {

                }

                @Override public void onAnimationEnd(Animation animation) {
                    //show 滑块
                    view.findViewById(BargainResources.ViewIds.slider_view).setVisibility(View.VISIBLE);
                    shadowView.setVisibility(View.GONE);
                }

                @Override public void onAnimationRepeat(Animation animation) {

                }
            });
            shadowView.startAnimation(push_right_out);
        } else if (id ==BargainResources.ViewIds.slider_view) {
            // The reverse of the shadow tap: the slider hides as the panel starts sliding in, and
            // the panel is shown when the animation ends.
            Animation push_right_in = AnimationUtils.loadAnimation(activity, BargainResources.AnimIds.bargain_push_left_in);
            push_right_in.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {
                    //hide 滑块
                    view.findViewById(BargainResources.ViewIds.slider_view).setVisibility(View.GONE);
                }

                @Override public void onAnimationEnd(Animation animation) {
                    shadowView.setVisibility(View.VISIBLE);
                }

                @Override public void onAnimationRepeat(Animation animation) {

                }
            });
            shadowView.startAnimation(push_right_in);
        } else if (id ==BargainResources.ViewIds.btn_send_link) {
            // The merchant link is sent by stall id when there is no bargain id yet, and by
            // bargain id otherwise. Success posts ActionEvent(1), which reloads the list.
            String stallId = callback.getStoreId();
            String bargainId = callback.getBargainId();
            String token = getToken();
            String merchantId = callback.getMerchantId();
            DataCallback callback = new DataCallback(null,this) {
                @Override public void onSuccess(IApiNetMode mData, int mSourceId) {
                    EventBus.getDefault().post(new ActionEvent(1));
                }
            };
            if (TextUtils.isEmpty(bargainId)) {
                new MessageSendApiImpl(callback).sendMerchantByStallId(token,stallId, merchantId);
            } else {
                new MessageSendApiImpl(callback).sendMerchantByBargainId(token, stallId, bargainId, merchantId);
            }

        } else if (id ==BargainResources.ViewIds.btn_buy_now) {
            // Buy now simply finishes the host activity.
            activity.finish();
        } else if (id ==BargainResources.ViewIds.btn_get_more) {
            // The last visible id is recorded before the list is cleared, so the reload that
            // follows can tell whether anything new arrived.
            if (!loading) {
                startRefreshAnimation();
                if (adapter.getItemCount() > 1) {
                    lastBargainId = adapter.getList().get(adapter.getItemCount() - 2).getId();
                }
                currentPage = 0;
                adapter.removeAll();
                noMoreData = false;
                loadBargainList(currentPage + 1, true);
            }
        }
    }

    /**
     * Sends the merchant id carried by the event, by the same stall or bargain route as the
     * send-link button.
     */
    public void onEventMainThread(MerchantIdHolder m) {
        String stallId = callback.getStoreId();
        String bargainId = callback.getBargainId();
        String token = getToken();
        String merchantId = m.getMerchantID();
        DataCallback callback = new DataCallback(null,this) {
            @Override public void onSuccess(IApiNetMode mData, int mSourceId) {
                EventBus.getDefault().post(new ActionEvent(1));
            }
        };

        if (TextUtils.isEmpty(bargainId)) {
            new MessageSendApiImpl(callback).sendMerchantByStallId(token,stallId, merchantId);
        } else {
            new MessageSendApiImpl(callback).sendMerchantByBargainId(token, stallId, bargainId, merchantId);
        }
    }

    /**
     * Posted after every successful send (text, image or merchant link). It reloads from page 1 in
     * hit mode without updating lastBargainId, so the comparison uses the id recorded at the last
     * get-more tap, or null before any.
     */
    public void onEventMainThread(ActionEvent m) {
        currentPage = 0;
        adapter.removeAll();
        noMoreData = false;
        loadBargainList(currentPage + 1, true);
    }

    /**
     * When the merchant panel is showing, it is slid away just as a shadow tap would do. The
     * close-emotion button is shown in every case.
     */
    public void onEventMainThread(EmotionEvent m) {

        if (!TextUtils.isEmpty(callback.getMerchantId()) && shadowView.getVisibility() == View.VISIBLE) {
            Animation push_right_out =
                    AnimationUtils.loadAnimation(activity, BargainResources.AnimIds.bargain_push_left_out);
            push_right_out.setAnimationListener(new Animation.AnimationListener() {
                @Override public void onAnimationStart(Animation animation) {

                }

                @Override public void onAnimationEnd(Animation animation) {
                    //show 滑块
                    view.findViewById( BargainResources.ViewIds.slider_view).setVisibility(View.VISIBLE);
                    shadowView.setVisibility(View.GONE);

                }

                @Override public void onAnimationRepeat(Animation animation) {

                }
            });
            shadowView.startAnimation(push_right_out);
        }

        view.findViewById(BargainResources.ViewIds.close_emotion).setVisibility(View.VISIBLE);
    }

    /**
     * The merchant detail activity is named by a string resource and receives the id under
     * "merchId".
     */
    @Override public void viewMerchant(String id) {
        startClass(getString(BargainResources.StringIds.MerchDetailActivity),
                MapUtils.getHashObj(new String[]{"merchId", id}));
    }

    /**
     * Opens the image viewer activity, passing the URL under the IMAGE_URL extra key.
     */
    @Override public void viewImage(String url) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(ActivityExtraKey.IMAGE_URL.toString(), url);
        startClass(getString(BargainResources.StringIds.BargainViewImageActivity), paramsMap);
    }
}
