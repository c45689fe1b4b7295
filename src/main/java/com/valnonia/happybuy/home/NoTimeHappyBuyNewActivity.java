/*
 * Shows a tabbed screen of time-limited merchandise pages, whose head record is fetched by id and
 * turned into a horizontal strip of equal-width tabs above a ViewPager of NotimeMerchFragment
 * pages. afterViews reads the id, sizes the tab strip and then requests both the head data and the
 * cart count. When the head data arrives, showHead rebuilds titles, creates fragments and selects
 * the starting tab. The titles list is the same object the tab adapter holds, so toggling each
 * entry's check flag and calling notifyUI is what keeps the tab highlight and the pager page in
 * step. Cart count updates arrive either from the network or as CartNumHolder events, and both
 * paths drive the same badge.
 */
package com.valnonia.happybuy.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.cms.cms.CartNumHolder;
import com.valnonia.core.api2.ClientInfo;
import com.valnonia.core.api2.HappyBuyNetClient;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonMode;
import com.valnonia.core.model.EmptyBeanU;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DensityUtils;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.HappyBuyPreferences;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.happybuy.AppResources;
import com.valnonia.happybuy.home.cmstab.NotimeMerchFragment;
import com.valnonia.happybuy.home.merch.MerchPagerAdapter;
import com.valnonia.happybuylibs.HappyBuyActivity;
import com.valnonia.happybuylibs.bean.NotimeHead;
import com.valnonia.core.bean.TopicHeadTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoTimeHappyBuyNewActivity extends HappyBuyActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Head id used when the page URL carries no "id" parameter; a non-numeric "id" makes
     * Integer.parseInt throw in afterViews.
     */
    private int currentId = 31;
    /**
     * Tab width in pixels, set to screen width divided by the number of tabs so every tab fits on
     * screen without scrolling.
     */
    private float itemWidth;
    private NotimeHeadAdapter titleAdapter;
    private LinearLayoutManager layoutManager;
    public ViewPager viewPager;
    /**
     * Shared by reference with NotimeHeadAdapter; the check flags set here are what the adapter
     * reads when binding.
     */
    public ArrayList<TopicHeadTitle> titles = new ArrayList<>();
    private MerchPagerAdapter pagerAdapter;
    /**
     * Built once from the first head response, one fragment per title id, and shared with
     * pagerAdapter.
     */
    public ArrayList<NotimeMerchFragment> fragments = new ArrayList<>();

    private ImageView carIcon;//购物车
    private TextView cartNumView;//购物车数量

    /**
     * Fixed tab strip height: 60 dp converted to pixels, e.g. 180 px on a 3.0-density screen.
     */
    private float tabHeight;

    @Override
    public int getViewId() {
        return AppResources.ResLayout.activity_no_time_new_happybuy;
    }

    @Override
    public void afterViews() {
        HashMap<String, String> mapParam = getUrlParam();
        if (mapParam.containsKey("id")) {
            currentId = Integer.parseInt(mapParam.get("id"));
        }
        carIcon = (ImageView) findViewById(AppResources.ResId.iv_car);
        carIcon.setOnClickListener(this);
        cartNumView = (TextView) findViewById(AppResources.ResId.tv_car_number);
        recyclerView = (RecyclerView) findViewById(AppResources.ResId.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setHasFixedSize(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        tabHeight = DensityUtils.dip2px(this, 60);
        // The strip is given explicit LinearLayout params, so its height comes from tabHeight
        // rather than from the layout file.
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) tabHeight));
        pagerAdapter = new MerchPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager = (ViewPager) findViewById(AppResources.ResId.viewpager);
        // Keeps up to six pages on each side of the current page alive, so switching tabs does not
        // rebuild nearby fragments.
        viewPager.setOffscreenPageLimit(6);
        viewPager.setAdapter(pagerAdapter);

        // Both requests run without a progress dialog; the tabs and pages stay empty until
        // loadHead's response reaches showHead.
        loadHead(currentId);
        getCartNum();
    }

    private void loadHead(int id) {
        // A null response body is ignored, which leaves the previously shown tabs and pages
        // untouched.
        DataCallback<NotimeHead> callback = new DataCallback<NotimeHead>(new NotimeHead(), this) {
            @Override
            public void onSuccess(NotimeHead notimeHead, int id) {
                if (notimeHead != null) {
                    showHead(notimeHead);
                }
            }
        };
        callback.setNeedDialog(false);
        HappyBuyNetClient.getInstance().getIHappyBuyNetApi(callback).getNotimeHeadData(getToken(), id);
    }

    /**
     * Rebuilds the tab strip from the response and picks the starting page; it also runs again on
     * every EmptyBeanU event, so each step must cope with titles and fragments that already hold
     * data.
     */
    private void showHead(NotimeHead notimeHead) {
        if (notimeHead.getName() != null)
            titleBar.init(notimeHead.getName(), true);

        // Clearing first stops a repeated load from appending duplicate tabs to the shared list.
        if (StringUtils2.ListNotNull(titles)) {
            titles.clear();
        }
        List<NotimeHead.RowsBean> rowsBeen = new ArrayList<>();
        try {
            rowsBeen = notimeHead.getRows();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (StringUtils2.ListNotNull(rowsBeen)) {
            //填入集合
            for (int i = 0; i < rowsBeen.size(); i++) {
                TopicHeadTitle title = new TopicHeadTitle();
                title.setId(rowsBeen.get(i).getId());
                title.setName(rowsBeen.get(i).getName());
                title.setStatus(rowsBeen.get(i).getStatus());
                titles.add(title);
            }

            if (StringUtils2.ListNotNull(titles)) {
                // Example: a 1080 px wide screen with 4 rows gives 270 px per tab.
                itemWidth = (float) ClientInfo.getScreenWidth() / titles.size();
                // A new adapter is made on every load, so the item width always matches the
                // current tab count.
                titleAdapter = new NotimeHeadAdapter(titles, itemWidth, this);
                recyclerView.setAdapter(titleAdapter);
            }
            // Swiping the pager moves the highlight: every flag is cleared and only the selected
            // position is set, so exactly one tab is checked.
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (titleAdapter != null && StringUtils2.ListNotNull(titles)) {

                        try {
                            for (int i = 0; i < titles.size(); i++) {
                                titles.get(i).setIscheck(false);
                            }
                            titles.get(position).setIscheck(true);
                            titleAdapter.notifyUI(titles);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            if (titleAdapter != null) {
                titleAdapter.setOnItemClickLitener(new NotimeHeadAdapter.OnItemClickListener2() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Clicking a tab highlights it the same way, then smooth-scrolls the pager
                        // to that position, which in turn fires onPageSelected.
                        try {
                            if (titleAdapter != null && StringUtils2.ListNotNull(titles)) {
                                for (int i = 0; i < titles.size(); i++) {
                                    titles.get(i).setIscheck(false);
                                }
                                titles.get(position).setIscheck(true);
                                titleAdapter.notifyUI(titles);
                            }

                            viewPager.setCurrentItem(position, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            /***ViewPager**/
            if (StringUtils2.ListNotNull(fragments)) {
                int minSize = Math.min(fragments.size(), titles.size());
                for (int i = 0; i < minSize; i++) {
                }
            } else {
                // Fragments are created only when the list is still empty, so later loads keep the
                // pages built on the first load.
                for (int i = 0; i < titles.size(); i++) {
                    NotimeMerchFragment f = NotimeMerchFragment.newInstance(titles.get(i).getId());
                    fragments.add(f);
                }
            }
            pagerAdapter.notifyUI(fragments);       //首先notify全部

            if (StringUtils2.ListNotNull(fragments) && StringUtils2.ListNotNull(titles)) {
                for (int k = 0; k < titles.size(); k++) {
                    titles.get(k).setIscheck(false);
                }
                // Head id 0 selects the first tab; otherwise the tab whose id equals the head id
                // is selected, and if none matches, no tab is checked and the pager stays where it
                // is.
                if (notimeHead.getId() == 0) {
                    titles.get(0).setIscheck(true);
                    viewPager.setCurrentItem(0);
                } else {
                    for (int k = 0; k < titles.size(); k++) {
                        if (titles.get(k).getId() == notimeHead.getId()) {
                            titles.get(k).setIscheck(true);
                            viewPager.setCurrentItem(k);
                        }
                    }
                }
                titleAdapter.notifyUI(titles);
            }

            // A single tab, or none, hides the strip, since there is nothing to switch between.
            if (titles.size() < 2) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Event handler for EmptyBeanU: it refreshes the cart badge and reloads the head using the id
     * from the page URL.
     */
    public void onEventMainThread(EmptyBeanU emptyBeanU) {
        getCartNum();
        loadHead(currentId);
    }

    /**
     * Asks the server for the cart item count, only when the user is logged in; the token is read
     * before the login check.
     */
    public void getCartNum() {
        final String token = AppPreferences.getToken(getActivity());
        if (checkLogin()) {
            DataCallback<CommonMode<String>> callback = new DataCallback<CommonMode<String>>(new CommonMode<String>(), this) {
                @Override
                public void onSuccess(CommonMode<String> data, int id) {
                    int cartNum = 0;
                    try {
                        // If the payload is not a number, cartNum stays 0, no CartNumHolder is
                        // posted, and the badge is hidden.
                        cartNum = Integer.parseInt(data.getData());
                        // Posting CartNumHolder lets other listeners, and this activity's own
                        // handler, update their badges and the stored cart count.
                        EventBusUtils.post(new CartNumHolder(cartNum));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (cartNumView != null) {
                        cartNumView.setVisibility(cartNum > 0 ? View.VISIBLE : View.INVISIBLE);
                        // Counts of 100 or more are capped for display, e.g. 150 shows "99+",
                        // while 42 shows "42".
                        cartNumView.setText(cartNum < 100 ? String.valueOf(cartNum) : "99+");
                    }
                }
            };
            callback.setNeedDialog(false);
            HappyBuyNetClient.getInstance().getIHappyBuyNetApi(callback).getCartProdNum(token);
        }
    }

    /**
     * Event handler for CartNumHolder: it updates the badge, then stores the total cart count in
     * preferences; nothing is stored when the badge view is not yet bound.
     */
    public void onEventMainThread(CartNumHolder cartNumHolder) {
        int cartNumString = cartNumHolder.getCartNum();
        if (cartNumView != null) {
            cartNumView.setVisibility(cartNumString > 0 ? View.VISIBLE : View.INVISIBLE);
            cartNumView.setText(cartNumString < 100 ? String.valueOf(cartNumString) : "99+");
            //这里保存的是总购物车的商品数
            if (getActivity() != null) {
                HappyBuyPreferences.setCartNum(getActivity(), cartNumHolder.getCartNum());
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.ResId.iv_car) {
            startClass(AppResources.ResString.HappyBuyCartActivity, null);
        }
    }

    /**
     * Tab adapter that lays out one fixed-width cell per title and draws the checked title in
     * inverted colours.
     */
    static class NotimeHeadAdapter extends RecyclerView.Adapter<NotimeHeadAdapter.ItemViewHolder> {
        private ArrayList<TopicHeadTitle> titles;
        /**
         * Fixed at construction, so a change in tab count needs a new adapter, which is what
         * showHead does.
         */
        private final float itemWidth;
        private final Context context;
        private OnItemClickListener2 listener;

        public interface OnItemClickListener2 {
            void onItemClick(View itemView, int pos);
        }

        public void setOnItemClickLitener(OnItemClickListener2 onItemClickLitener) {
            this.listener = onItemClickLitener;
        }


        class ItemViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;//名字
            TextView statusView;//状态
            LinearLayout containerView;//容器

            public ItemViewHolder(View itemView) {
                super(itemView);
            }
        }

        public NotimeHeadAdapter(ArrayList<TopicHeadTitle> titles, float itemWidth, Context context) {
            this.titles = titles;
            this.itemWidth = itemWidth;
            this.context = context;
        }

        /**
         * Swaps the backing list and redraws every cell; the caller passes the same titles list
         * after changing its check flags.
         */
        public void notifyUI(ArrayList<TopicHeadTitle> titles) {
            this.titles = titles;
            notifyDataSetChanged();
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent drops any root layout params, so the width and height
            // are set explicitly on the next line.
            View root = View.inflate(context, AppResources.ResLayout.item_layout, null);
            root.setLayoutParams(new LinearLayout.LayoutParams((int) itemWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            ItemViewHolder holder = new ItemViewHolder(root);
            holder.nameView = (TextView) root.findViewById(AppResources.ResId.tv_name);
            holder.statusView = (TextView) root.findViewById(AppResources.ResId.tv_status);
            holder.containerView = (LinearLayout) root.findViewById(AppResources.ResId.ll_contanier);
            return holder;
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {
            TopicHeadTitle title = null;
            try {
                // An index outside the list is caught and leaves title null, so that cell is left
                // unbound.
                title = titles.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (title != null) {
                // A title with an empty name keeps whatever text and colours the recycled view
                // last had, though it still gets a click listener.
                if (StringUtils2.StringNotNull(title.getName())) {

                    holder.nameView.setText(title.getName());
                    String status = "";
                    // Status codes 1, 2 and 3 each map to a fixed label, and any other value shows
                    // no label.
                    if (title.getStatus() == 1) {
                        status = "敬请期待";
                    } else if (title.getStatus() == 2) {
                        status = "抢购中";
                    } else if (title.getStatus() == 3) {
                        status = "已结束";
                    }
                    holder.statusView.setText(status);

                    // The checked tab is drawn with white text on the color_hei background; the
                    // others use dark text on white.
                    if (title.ischeck()) {
                        holder.nameView.setTextColor(context.getResources().getColor(AppResources.ResColor.white));
                        holder.statusView.setTextColor(context.getResources().getColor(AppResources.ResColor.white));
                        holder.containerView.setBackgroundColor(context.getResources().getColor(AppResources.ResColor.color_hei));
                    } else {
                        holder.nameView.setTextColor(context.getResources().getColor(AppResources.ResColor.color_store_text1));
                        holder.statusView.setTextColor(context.getResources().getColor(AppResources.ResColor.black_666666));
                        holder.containerView.setBackgroundColor(context.getResources().getColor(AppResources.ResColor.white));
                    }
                }

                // The listener is attached at bind time, so one set after binding only reaches
                // cells that are bound again; the position is the one captured when the cell was
                // bound.
                if (listener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(holder.itemView, position);
                        }
                    });
                }
            }

        }

        @Override
        public int getItemCount() {
            // A null list counts as zero tabs.
            return titles == null ? 0 : titles.size();
        }
    }
}
