/*
 * Loads wallet detail pages from ApiClient into a pull-to-refresh list. load records the page it
 * asks for and sends the request. The reply comes back as MSG_DETAIL on handler, and handleDetail
 * then replaces the rows (page 1) or appends them, recording pageIndex and whether the list has
 * ended. The package constructor sets the balance kind and the filter event for subclasses, and
 * filter is shared between EventBus events and later loads.
 */
package com.valnonia.ui.mywallet;

import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.mwallt.WalltDec;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.DateUtils;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.object.Result;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.ui.common.AbstractFragmentActivity;
import com.valnonia.ui.common.BaseFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Page TAB_CANUSE of the wallet detail: the usable balance's changes (de_us "0"), ten a page.
 * The title filter's event 9001 carries the detail type (de_ty) and reloads from page 1.
 */
public class CanUseWalltFragment extends BaseFragment {

    /**
     * Passed as the request's message code and checked again when the reply arrives.
     */
    private static final int MSG_DETAIL = 9713;
    /**
     * A reply with fewer rows than this marks the last page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Sent as the request's use-state parameter, and it also picks the row style in RowAdapter.
     */
    private final String useState;
    private final int filterEvent;
    /**
     * Stays "0" until a filter event arrives.
     */
    private String filter = "0";
    /**
     * The last page accepted by handleDetail; a pull up asks for the page after it.
     */
    private int pageIndex;
    /**
     * Set by each load. The next reply is filed under it, so only the latest request is tracked.
     */
    private int requestedPage;
    private boolean listEnd;
    private final ArrayList<WalltDec> rows = new ArrayList<WalltDec>();
    private BaseAdapter adapter;
    private PullToRefreshListView listView;
    private TextView emptyText;

    /**
     * getView is null once the view is destroyed, so late replies are dropped instead of touching
     * the old listView and emptyText.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_DETAIL && getView() != null) {
                handleDetail((Result) msg.obj);
            }
        }
    };

    /**
     * The framework recreates fragments through this public no-argument constructor. It gives the
     * usable balance, "0", and event 9001.
     */
    public CanUseWalltFragment() {
        this("0", 9001);
    }

    /**
     * Package-private so that NoUseWalltFragment can pass its own balance kind and event.
     */
    CanUseWalltFragment(String useState, int filterEvent) {
        this.useState = useState;
        this.filterEvent = filterEvent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life, not just the view's, so events can arrive before
        // onCreateView; see the listView check in onEventMainThread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wallt_detail_list_fragment, container, false);
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_listview);
        emptyText = (TextView) view.findViewById(R.id.tv_wallt_empty);
        adapter = new RowAdapter();
        listView.setAdapter(adapter);
        // BOTH lets a pull down reload page 1 and a pull up fetch the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No dialog here, because the list shows its own refresh indicator.
                load(1, false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No request is sent, so onRefreshComplete must be called here to stop the
                // indicator.
                if (listEnd) {
                    ToastUtils.toastShow(getActivity(), R.string.toast_no_more_data);
                    listView.onRefreshComplete();
                } else {
                    load(pageIndex + 1, false);
                }
            }
        });
        // The first load shows the blocking dialog, which handleDetail closes.
        load(1, true);
        return view;
    }

    /**
     * EventBus calls this on the main thread, by the onEventMainThread name.
     */
    public void onEventMainThread(EventBusObject event) {
        // Events of the other wallet page are ignored: this page reacts only to its own
        // filterEvent.
        if (event == null || event.getType() != filterEvent) {
            return;
        }
        filter = String.valueOf(event.getObject());
        // Before the view exists only the filter is stored, and the first load in onCreateView
        // then uses it.
        if (listView != null) {
            load(1, true);
        }
    }

    private void load(int page, boolean showDialog) {
        // Stored before the request so that handleDetail knows which page the reply belongs to.
        requestedPage = page;
        if (showDialog) {
            ((AbstractFragmentActivity) getActivity()).showDialog();
        }
        ApiClient.getInstance(getActivity()).getMwalltDetail(MSG_DETAIL, AppPreferences.getToken(getActivity()),
                useState, filter, page, PAGE_SIZE, handler);
    }

    /**
     * The dialog is closed and the indicator stopped on every reply, whether it succeeded or not.
     */
    private void handleDetail(Result result) {
        ((AbstractFragmentActivity) getActivity()).closeDialog();
        listView.onRefreshComplete();
        // Status 1 is success. A null result gets the busy toast, and any other status gets the
        // server's error message, with rows left unchanged.
        if (result == null || result.getStatus() != 1) {
            ToastUtils.toastShow(getActivity(), result == null ? getString(R.string.toast_http_busy) : result.getErrorMsg());
            return;
        }
        List<WalltDec> page = parseRows(((ApiResponse) result).getResultStrintg());
        // Page 1 replaces the rows, whether it came from a first load, a pull down or a filter
        // change.
        if (requestedPage == 1) {
            rows.clear();
        }
        if (page != null) {
            rows.addAll(page);
        }
        // Example: asking for page 3 and getting 7 rows sets pageIndex 3 and listEnd true. Getting
        // 10 rows leaves listEnd false, so the next pull asks for page 4, and an empty page 4 then
        // ends the list.
        pageIndex = requestedPage;
        listEnd = page == null || page.size() < PAGE_SIZE;
        adapter.notifyDataSetChanged();
        // The empty notice shows only when no rows remain, for example when page 1 comes back
        // empty.
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** The rows are the reply's data.list. */
    private static List<WalltDec> parseRows(String raw) {
        // Any failure, such as bad JSON or a missing data object, returns null, which handleDetail
        // treats as an empty last page.
        try {
            // getJSONObject throws when data is missing, while optJSONArray yields null when list
            // is missing.
            JSONArray list = new JSONObject(raw).getJSONObject("data").optJSONArray("list");
            return list == null ? null : JsonUtils.fromJson(list.toString(), new TypeToken<List<WalltDec>>() {
            });
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Usable rows show the balance after the change and a signed amount (spent green, added red);
     * not-usable rows show the change's description and strike out amounts taken off.
     */
    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads the fragment's rows list directly, so notifyDataSetChanged after handleDetail
            // is all it needs.
            return rows.size();
        }

        @Override
        public WalltDec getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.wallt_detail_item_layout, parent, false);
            }
            WalltDec row = getItem(position);
            TextView canUse = (TextView) convertView.findViewById(R.id.mcanuse);
            TextView price = (TextView) convertView.findViewById(R.id.mprice);
            ((TextView) convertView.findViewById(R.id.mwallpro_name)).setText(row.getDetailName());
            ((TextView) convertView.findViewById(R.id.mtime)).setText(row.getDetailTime() == null ? ""
                    : DateUtils.covertDateToSpanceStringNoSS(row.getDetailTime()));
            // The style follows the page's useState, not any field of the row.
            if ("0".equals(useState)) {
                canUse.setText(getString(R.string.wallt_canuse_balance, StringUtils2.addComma(row.getCanUse())));
                // A zero or positive amount gets a plus sign added; a negative one gets none
                // added.
                price.setText((row.getMoney() < 0 ? "" : "+") + StringUtils2.addComma(row.getMoney()));
                // Negative amounts use R.color.green and the others R.color.action_bar.
                price.setTextColor(getResources().getColor(row.getMoney() < 0 ? R.color.green : R.color.action_bar));
            } else {
                canUse.setText(row.getDetailDesc());
                // The sign is dropped here; strike-through alone marks a negative amount.
                price.setText(StringUtils2.addComma(Math.abs(row.getMoney())));
                // The flags are set on every bind so that a recycled row does not keep a strike
                // from an earlier one. Anti-aliasing is always kept.
                price.setPaintFlags(row.getMoney() < 0 ? Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG
                        : Paint.ANTI_ALIAS_FLAG);
            }
            return convertView;
        }
    }
}
