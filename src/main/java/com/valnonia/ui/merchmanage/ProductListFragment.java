/*
 * Lists the goods of the management tab given by the "position" argument: tab 0 reads the drafts
 * saved in preferences, and the other tabs page through the server's goods list. Each server
 * request gets its own PageHandler, which forwards the reply to the shared handler with the
 * requested page in arg1; the handler parses the rows, replaces or appends them and records the
 * page. One RowAdapter serves both kinds of tab by checking position, and showRows redraws it and
 * toggles the empty view. onCreateView must run first, since getDataFromLocal and queryProductList
 * return early while listView is null.
 */
package com.valnonia.ui.merchmanage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valnonia.R;
import com.valnonia.core.bean.repertory.RepertoryInfo;
import com.valnonia.core.bean.upload.MSaveLocal;
import com.valnonia.core.bean.upload.UploadMerchInfo;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.ImageLoader;
import com.valnonia.core.utils.JsonUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.network.response.ApiResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of goods management. Tab 0 lists the drafts saved on the phone (under the logged-in
 * account's name); tabs 1-4 list the server's goods of status position - 1, 10 a page (reply 555011).
 * A draft opens the upload screen on it; a good opens its detail.
 */
public class ProductListFragment extends Fragment {
    /**
     * Tab index from the arguments; 0 means drafts, and any n above 0 asks the server for status n
     * - 1.
     */
    private int position;
    /**
     * Last page that returned rows; a pull from the end asks for page + 1.
     */
    private int page = 1;
    private List<UploadMerchInfo> drafts = new ArrayList<>();
    private List<RepertoryInfo> products = new ArrayList<>();
    private PullToRefreshListView listView;
    private View emptyView;
    /**
     * The adapter reads the drafts and products fields at call time, so reassigning drafts in
     * getDataFromLocal takes effect on the next notify.
     */
    private final RowAdapter adapter = new RowAdapter();

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the fragment has left its activity, or that carry another
            // what code, are dropped before the list is touched.
            if (getActivity() == null || msg.what != 555011) {
                return;
            }
            listView.onRefreshComplete();
            List<RepertoryInfo> rows = null;
            // Only the "data" object's "rows" array is read from the reply's JSON string; a
            // missing object, a missing array or a JSONException leaves rows null.
            if (msg.obj instanceof ApiResponse && ((ApiResponse) msg.obj).getResultStrintg() != null) {
                try {
                    JSONObject data = new JSONObject(((ApiResponse) msg.obj).getResultStrintg()).optJSONObject("data");
                    JSONArray array = data == null ? null : data.optJSONArray("rows");
                    if (array != null) {
                        rows = new Gson().fromJson(array.toString(), new TypeToken<List<RepertoryInfo>>() {
                        }.getType());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A reply for page 1 clears the list even when it holds no rows, so an empty first
            // page shows the empty view.
            if (msg.arg1 == 1) {
                products.clear();
            }
            // page moves only when rows arrive; e.g. with page 2 loaded, an empty reply for page 3
            // leaves page at 2, so the next pull-up asks for page 3 again.
            if (rows != null && !rows.isEmpty()) {
                products.addAll(rows);
                page = msg.arg1;
            }
            showRows();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_split_commission, container, false);
        position = getArguments().getInt("position");
        emptyView = view.findViewById(R.id.tv_empty);
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_listview);
        // Drafts are not paged, so tab 0 only allows a pull from the start.
        listView.setMode(position == 0 ? PullToRefreshBase.Mode.PULL_FROM_START : PullToRefreshBase.Mode.BOTH);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Drafts reload synchronously, so the refresh indicator is closed here; server
                // tabs close it when the reply reaches the handler.
                if (position == 0) {
                    getDataFromLocal();
                    listView.onRefreshComplete();
                } else {
                    // A pull from the end asks for the next page; any other pull reloads page 1.
                    loadPage(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END ? page + 1 : 1);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
                // Click positions count the list's header views, so they are subtracted; e.g. with
                // one header the first row arrives as 1 and maps to index 0.
                int index = pos - listView.getRefreshableView().getHeaderViewsCount();
                MerchManageActivity host = (MerchManageActivity) getActivity();
                // Header or footer taps fall outside the adapter's range and are ignored.
                if (index < 0 || index >= adapter.getCount()) {
                    return;
                }
                if (position == 0) {
                    // A draft is passed only as its index in the saved list, as a string, while a
                    // good is passed by its merchId.
                    host.startClass(R.string.UploadDetailActivity, host.getHashObj(new String[]{"position", index + ""}));
                } else {
                    host.startClass(R.string.MerchDetailActivity, host.getHashObj(new String[]{"merchId", products.get(index).getMerchId() + ""}));
                }
            }
        });
        // The first load happens as the view is created: drafts from preferences, or page 1 from
        // the server.
        if (position == 0) {
            getDataFromLocal();
        } else {
            queryProductList();
        }
        return view;
    }

    /** The drafts saved on the phone for the logged-in account. */
    public void getDataFromLocal() {
        // Does nothing before onCreateView or after the fragment has left its activity.
        if (getActivity() == null || listView == null) {
            return;
        }
        // A fresh empty list replaces the old one first, so a missing, unparsable or empty save
        // shows no rows.
        drafts = new ArrayList<>();
        // The drafts are stored under a key equal to the logged-in user name, which is itself read
        // from the preference "passport_user_name".
        String localData = AppPreferences.getStringValue(getActivity(), AppPreferences.getStringValue(getActivity(), "passport_user_name"));
        if (localData != null) {
            MSaveLocal saveLocal = JsonUtils.fromJson(localData, MSaveLocal.class);
            if (saveLocal != null && saveLocal.getUploadMerchInfos() != null) {
                drafts = saveLocal.getUploadMerchInfos();
            }
        }
        showRows();
    }

    /** Reloads the tab's first page from the server. */
    public void queryProductList() {
        // Skipped before onCreateView or after the fragment has left its activity.
        if (getActivity() != null && listView != null) {
            loadPage(1);
        }
    }

    private void loadPage(int page) {
        // Each request gets its own PageHandler so the reply knows which page it answers; tab n
        // asks for status n - 1, e.g. tab 2 asks for status 1.
        ApiClient.getInstance(getActivity()).queryProductList(position - 1, page, new PageHandler(page), 555011);
    }

    /** Hands the reply on with the page it answers in arg1. */
    private class PageHandler extends Handler {
        private final int replyPage;

        PageHandler(int replyPage) {
            this.replyPage = replyPage;
        }

        @Override
        public void handleMessage(Message msg) {
            // Reposts to the shared handler with the same what and obj, putting the requested page
            // in arg1.
            handler.sendMessage(handler.obtainMessage(msg.what, replyPage, 0, msg.obj));
        }
    }

    private void showRows() {
        adapter.notifyDataSetChanged();
        // The empty view shows whenever the current tab's list has no rows.
        emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The tab decides which list backs the rows; the other list is never shown.
            return position == 0 ? drafts.size() : products.size();
        }

        @Override
        public Object getItem(int pos) {
            return position == 0 ? drafts.get(pos) : products.get(pos);
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_merch_manage, parent, false);
            }
            TextView name = (TextView) convertView.findViewById(R.id.tv_merch_name);
            TextView price = (TextView) convertView.findViewById(R.id.tv_merch_price);
            ImageView image = (ImageView) convertView.findViewById(R.id.iv_merch_image);
            if (position == 0) {
                UploadMerchInfo draft = drafts.get(pos);
                name.setText(draft.merchName);
                // A draft shows a price only when one was saved, and never a picture, so a
                // recycled row's image is cleared.
                price.setText(draft.price == null ? "" : getString(R.string.rmb) + draft.price);
                image.setImageDrawable(null);
            } else {
                RepertoryInfo product = products.get(pos);
                name.setText(product.getMerchName());
                price.setText(getString(R.string.rmb) + StringUtils2.rahToStr(product.getPrice()));
                ImageLoader.displayImage(StringUtils2.getImgURL(product.getMerchImage()), image);
            }
            return convertView;
        }
    }
}
