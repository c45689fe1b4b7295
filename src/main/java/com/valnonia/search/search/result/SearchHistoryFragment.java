/*
 * Shows saved search history as tappable chips, kept separately for goods and for stalls, plus up
 * to ten hot keywords fetched from the server. Each type's history is stored in AppPreferences as
 * a Gson-serialised SearchHisory holding a string set; setSearchHistory writes it and
 * getSearchHistory reads it for setSearchHisotyData to render. isGoods must be set before the
 * views are built, since initViews renders only the matching list. Chip taps from all three flow
 * layouts go to the listener registered through setOnFragmentTextViewClickListener, and the delete
 * button clears the current type's history after a confirmation dialog.
 */
package com.valnonia.search.search.result;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.AlertDialog;
import com.valnonia.component.widgets.SearchHistoryFlowLayout;
import com.valnonia.core.bean.DataListBean;
import com.valnonia.core.bean.SearchHisory;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.search.R;
import com.valnonia.search.api.SearchApiClient;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索历史界面
 */
public class SearchHistoryFragment extends BaseUiFragment implements View.OnClickListener,SearchHistoryFlowLayout.OnTextViewClickListener{
    private SearchHistoryFlowLayout hotLayout;//热门搜索的flowlayout

    private ProgressBar hotProgress;

    private Gson gson;

    private TextView deleteButton;//删除按钮

    public SearchHistoryFlowLayout goodsHistoryLayout;//根据搜索类型不同展示历史数据不同

    public SearchHistoryFlowLayout stallHistoryLayout;//根据搜索类型不同展示历史数据不同

    private TextView emptyHistoryText;//查询不到数据的提示

    private TextView emptyHotText;//热词查询不到数据的提示

    /**
     * One margin object shared by every history and hot chip; it must exist before either list is
     * rendered.
     */
    private ViewGroup.MarginLayoutParams itemLayoutParams;

    public boolean isGoods;//商品还是店铺

    /**
     * When true, setSearchHisotyData leaves the visibility of the lists and the empty text
     * unchanged.
     */
    private boolean skipVisibility;//为true时不更新历史记录的显示状态

    /**
     * Receives chip texts; while null, taps are dropped.
     */
    private OnTextClickListener listener;

    /**
     * Gson is created here so the history read and write methods do not depend on initViews having
     * run.
     */
    public SearchHistoryFragment() {
        gson = new Gson();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_search_goods;
    }

    @Override
    protected void afterViews() {
        initViews();
    }

    private void initViews() {
        emptyHistoryText = (TextView) findViewById(R.id.tv_not_search_history);
        emptyHotText = (TextView) findViewById(R.id.tv_not_search_history_hot);
        deleteButton = (TextView) findViewById(R.id.tv_search_deldete_history);

        goodsHistoryLayout = (SearchHistoryFlowLayout) findViewById(R.id.fl_goods_search_history);
        stallHistoryLayout = (SearchHistoryFlowLayout) findViewById(R.id.fl_stall_search_history);

        hotLayout = (SearchHistoryFlowLayout) findViewById(R.id.fl_search_hot);
        hotProgress = (ProgressBar) findViewById(R.id.pb_searching_history_hot);

        // Built before setSearchHisotyData and loadHotKeys, which both attach it to new chips;
        // each side gets a 10 px margin.
        itemLayoutParams = new  ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.setMargins(10,10,10,10);

        // Only the list matching isGoods is filled here.
        setSearchHisotyData(isGoods);

        deleteButton.setOnClickListener(this);
        goodsHistoryLayout.setOnTextViewClickListener(this);
        stallHistoryLayout.setOnTextViewClickListener(this);
        hotLayout.setOnTextViewClickListener(this);

        // The hot request starts last, after listeners and layout params are in place.
        loadHotKeys();
    }

    /**
     * Records one search under the goods or stall key: the term is cut to ten characters, any
     * equal entry is removed, the term is added last, and the set is cut back to ten. fromNet must
     * not be null, since length() is read first.
     */
    public void setSearchHistory(String fromNet, boolean isGoods) {
        // Example: "abcdefghijkl" becomes "abcdefghij"; a term of ten characters or fewer is kept
        // whole.
        if(fromNet.length() >= 10){//截取前10位
            fromNet = fromNet.substring(0,10);
        }

        Set<String> SearchHisory = null;

        // A read failure leaves the set null, so the history restarts with just this term.
        try {
            SearchHisory  = getSearchHistory(isGoods);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (SearchHisory != null) {
            ArrayList<String> oldHistoryList = new ArrayList<>();
            for (Iterator iter = SearchHisory.iterator(); iter.hasNext(); ) {
                String element = (String) iter.next();
                // Skipping the equal entry before re-adding puts a repeated term at the end of the
                // rebuilt list instead of its old place.
                if (!element.equals(fromNet)) {
                    oldHistoryList.add(element);
                }
            }
            oldHistoryList.add(fromNet);
            SearchHisory.clear();
            SearchHisory.addAll(oldHistoryList);
        }else{
            SearchHisory = new HashSet<String>();
            SearchHisory.add(fromNet);
        }

        // Keeps list items 1 through 10 in the set's iteration order and drops item 0. Example: 11
        // entries become the 2nd to 11th, ten in all.
        if(SearchHisory.size() > 10){
            ArrayList<String> array = new ArrayList<String>();
            for (Iterator iter = SearchHisory.iterator(); iter.hasNext(); ) {
                String element = (String) iter.next();
                array.add(element);
            }

            SearchHisory.clear();
            for(int i = 1;i < 11;i ++){
                SearchHisory.add(array.get(i));
            }
        }

        // Wrapped in SearchHisory so it is saved in the same form getSearchHistory parses.
        SearchHisory gsonMear = new SearchHisory(SearchHisory);
        String valusSet = gson.toJson(gsonMear);

        if(isGoods){
            AppPreferences.setStringValue(getContext(), "SearchHisoryGoods", valusSet);
        }else{
            AppPreferences.setStringValue(getContext(), "SearchHisoryStall", valusSet);
        }
    }

    /**
     * Parses the stored JSON for the given type. It returns null when Gson yields no object, when
     * the object holds no set, or when reading the set throws. A parse error from fromJson itself
     * is not caught here, but setSearchHistory catches it.
     */
    public Set<String> getSearchHistory(boolean isGoods) {
        SearchHisory gsonMear = null;

        if(isGoods){
            gsonMear = gson.fromJson(AppPreferences.getStringValue(getContext(), "SearchHisoryGoods"), SearchHisory.class);
        }else{
            gsonMear = gson.fromJson(AppPreferences.getStringValue(getContext(), "SearchHisoryStall"), SearchHisory.class);
        }

        Set<String> searchHistory = null;

        if (gsonMear != null) {
            try {
                searchHistory = gsonMear.getmSearchHisory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (searchHistory == null) {
            return null;
        }

        return searchHistory;
    }

    /**
     * Shows the chosen type's list, or the shared empty text when that list has no chips, and
     * always hides the other type's list. It does nothing until initViews has bound the layouts.
     */
    public void setVisibilityName(boolean isGoods){
        if(goodsHistoryLayout != null){
            if(isGoods){
                if(goodsHistoryLayout.getChildCount() == 0){
                    goodsHistoryLayout.setVisibility(View.GONE);
                    emptyHistoryText.setVisibility(View.VISIBLE);
                }else{
                    goodsHistoryLayout.setVisibility(View.VISIBLE);
                    emptyHistoryText.setVisibility(View.GONE);
                }

                stallHistoryLayout.setVisibility(View.GONE);
            }else{
                if(stallHistoryLayout.getChildCount() == 0){
                    stallHistoryLayout.setVisibility(View.GONE);
                    emptyHistoryText.setVisibility(View.VISIBLE);
                }else{
                    stallHistoryLayout.setVisibility(View.VISIBLE);
                    emptyHistoryText.setVisibility(View.GONE);
                }

                goodsHistoryLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the progress bar, then requests hot keywords. The callback overrides getResultString
     * to reshape the response text, and onSuccess turns the keywords into chips.
     */
    private void loadHotKeys() {
        hotProgress.setVisibility(View.VISIBLE);

        SearchApiClient searchApiClient = new SearchApiClient(new DataCallback<DataListBean>(new DataListBean(),this) {
            @Override
            public void onBefore(Request request, int id) {}

            @Override
            public void onSuccess(DataListBean response, int id) {
                hotProgress.setVisibility(View.GONE);

                try{
                    // A null list or any error while building chips is caught below; apart from
                    // the hidden progress bar, the hot area is left as it was.
                    ArrayList<String> dataList = response.getData();

                    ArrayList<String> newDataList = new ArrayList<String>();
                    for(int i = 0;i < dataList.size();i ++){
                        // Only the first ten keywords are kept: 15 items give 10 chips, 4 give 4.
                        if(i < 10) {//取前10
                            newDataList.add(dataList.get(i));
                        }
                    }

                    // With no keywords, the hot empty text is shown instead of the layout.
                    if (0 != newDataList.size()) {
                        emptyHotText.setVisibility(View.GONE);
                        hotLayout.setVisibility(View.VISIBLE);

                        for(int i = 0,len = newDataList.size();i < len;i ++) {
                            TextView item = new TextView(getContext());
                            item.setText(newDataList.get(i));
                            item.setPadding(20, 14, 20, 14);
                            item.setTextSize(14);
                            item.setTextColor(Color.parseColor("#666666"));
                            item.setBackgroundResource(R.drawable.selector_search_history_textview);
                            item.setLayoutParams(itemLayoutParams);
                            hotLayout.addView(item);
                        }
                    } else {
                        emptyHotText.setVisibility(View.VISIBLE);
                        hotLayout.setVisibility(View.GONE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter(int id) {}

            @Override
            public String getResultString() {
                // Re-nests the "data" field: its value is read as text, parsed as a JSON array and
                // stored back as {"data": array}. Example: {"data":"[\"a\",\"b\"]"} becomes
                // {"data":{"data":["a","b"]}}. If any step throws, the parent's unchanged text is
                // returned.
                String result = "";
                try{
                    result = super.getResultString();

                    JSONObject jsonObject = new JSONObject(result);
                    String data = jsonObject.getString("data");

                    jsonObject.remove("data");

                    JSONArray array = new JSONArray(data);
                    JSONObject obj = new JSONObject();
                    obj.put("data",array);
                    jsonObject.putOpt("data", obj);

                    result = jsonObject.toString();

                }catch (Exception e){
                    e.printStackTrace();
                    result = super.getResultString();
                }

                return result;
            }
        });
        searchApiClient.getHotKeys();
    }

    /**
     * Adds one chip per stored entry of the given type, then updates visibility unless
     * skipVisibility is set. It only adds views, so callers that reload must first remove existing
     * chips, as the delete confirmation does.
     */
    public void setSearchHisotyData(boolean isGoods) {
        Set<String> dataSet = getSearchHistory(isGoods);

        if(dataSet != null) {
            // Up to ten entries are shown in reverse iteration order: entries a, b, c give chips
            // c, b, a.
            if (dataSet.size() < 11) {
                ArrayList<String> list = new ArrayList<String>();
                for (String data : dataSet) {//Set转换为ArrayList
                    list.add(data);
                }

                for (int i = list.size(); i > 0; i--) {
                    TextView item = new TextView(getContext());
                    item.setText(list.get(i - 1));
                    item.setPadding(20, 14, 20, 14);
                    item.setTextSize(14);
                    item.setTextColor(Color.parseColor("#666666"));
                    item.setBackgroundResource(R.drawable.selector_search_history_textview);
                    item.setLayoutParams(itemLayoutParams);

                    if(isGoods){
                        goodsHistoryLayout.addView(item);
                    }else{
                        stallHistoryLayout.addView(item);
                    }
                }
            } else {
                ArrayList<String> list = new ArrayList<String>();
                for (String data : dataSet) {//Set转换为ArrayList
                    list.add(data);
                }

                // With eleven or more entries, only the last ten are shown, from the end
                // backwards. Example: 12 entries show indices 11 down to 2.
                for (int i = list.size(); i > list.size() - 10; i--) {
                    TextView item = new TextView(getContext());
                    item.setText(list.get(i - 1));
                    item.setPadding(20, 14, 20, 14);
                    item.setTextSize(14);
                    item.setTextColor(Color.parseColor("#666666"));
                    item.setBackgroundResource(R.drawable.selector_search_history_textview);
                    item.setLayoutParams(itemLayoutParams);

                    if(isGoods){
                        goodsHistoryLayout.addView(item);
                    }else{
                        stallHistoryLayout.addView(item);
                    }
                }
            }
        }

        if(!skipVisibility){
            setVisibilityName(isGoods);
        }
    }

    @Override
    public void onClick(View v) {
        // An empty list for the current type opens no dialog.
        if(v.getId() == R.id.tv_search_deldete_history){
            if(isGoods){
                if(goodsHistoryLayout.getChildCount() == 0){
                    return;
                }
            }else{
                if(stallHistoryLayout.getChildCount() == 0){
                    return;
                }
            }

            // The dialog can't be dismissed by an outside touch or by back, so one of its two
            // buttons must be pressed.
            new AlertDialog(getActivity()).builder().setMsg("是否删除搜索记录?")
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isGoods){
                                AppPreferences.setStringValue(getContext(), "SearchHisoryGoods", "");
                                goodsHistoryLayout.removeAllViews();
                            }else{
                                AppPreferences.setStringValue(getContext(), "SearchHisoryStall", "");
                                stallHistoryLayout.removeAllViews();
                            }

                            // Chips were removed above, so this call adds nothing to old ones and
                            // refreshes the list and empty-text visibility.
                            setSearchHisotyData(isGoods);
                        }
                    }).setCanceledOnTouchOutside(false).setCancelable(false).show();
        }
    }

    /**
     * Implemented by the host to receive the text of any tapped chip, whether history or hot.
     */
    public interface OnTextClickListener{
        void onGetText(String text);
    }

    /**
     * Called by each flow layout on a chip tap; the text is forwarded only when a listener is set.
     */
    @Override
    public void onGetText(String text) {
        if(listener != null){
            listener.onGetText(text);
        }
    }

    public void setOnFragmentTextViewClickListener(OnTextClickListener listener){
        this.listener = listener;
    }
}
