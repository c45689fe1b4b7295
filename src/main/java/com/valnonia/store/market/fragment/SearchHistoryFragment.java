/*
 * Shows saved search keywords as clickable labels and keeps that history in preferences, as Gson
 * JSON of a SearchHisory under one key. The host activity is cast to SearchArguments on attach,
 * and it receives the chosen keyword and the first-entry flag. A tapped label is either sent
 * straight back as a ScanResultEvent while the host closes, or posted as a SearchKeyword event.
 * The SearchKeyword handler forwards the keyword the same way and then records it through
 * setSearchHistory, which truncates and deduplicates it and caps the set at ten. A clear control
 * wipes the stored JSON after confirmation and redraws the labels.
 */
package com.valnonia.store.market.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valnonia.component.baseui.BaseUiFragment;
import com.valnonia.component.widgets.AlertDialog;
import com.valnonia.component.widgets.SearchHistoryFlowLayout;
import com.valnonia.core.bean.SearchHisory;
import com.valnonia.core.enums.ActivityExtraKey;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.store.R;
import com.valnonia.store.documents.event.ScanResultEvent;
import com.valnonia.store.market.SearchKeyword;
import com.valnonia.store.market.contract.SearchArguments;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SearchHistoryFragment extends BaseUiFragment implements View.OnClickListener
        , SearchHistoryFlowLayout.OnTextViewClickListener {
    private static final int MODE_DEFAULT = 0;
    private static final int MODE_STORE = 0;
    private static final int MODE_STALL = 1;
    private SearchArguments searchArgs;
    private int tabMode = MODE_DEFAULT;

    private SearchHistoryFlowLayout historyLayout;
    private TextView emptyHintView;

    private TextView clearHistoryView;


    private boolean radioFlagChanged = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement SearchArguments, the ClassCastException is swallowed
            // and searchArgs stays null; onGetText then fails inside its own try and only prints
            // the stack trace.
            searchArgs = (SearchArguments) context;
        } catch (Exception e) {

        }
    }

    @Override
    protected void loadExtraBundle(Bundle state) {
        super.loadExtraBundle(state);
        // Restored state keeps the values in a nested bundle under the BUNDLE key; a first launch
        // reads the fragment arguments instead.
        Bundle extras = state == null ? getArguments() : state.getBundle(ActivityExtraKey.BUNDLE.toString());
        if (extras != null) {
            radioFlagChanged = extras.getBoolean("radioFlagChanged");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        bundle.putBoolean("radioFlagChanged", radioFlagChanged);

        super.onSaveInstanceState(outState);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_main_product_list;
    }

    @Override
    protected void afterViews() {
        historyLayout = (SearchHistoryFlowLayout) findViewById(R.id.fl_stall_search_history);
        emptyHintView = (TextView) findViewById(R.id.tv_not_search_history);
        clearHistoryView = (TextView) findViewById(R.id.tv_search_deldete_history);
        clearHistoryView.setOnClickListener(this);
        historyLayout.setOnTextViewClickListener(this);
        // Runs on a freshly inflated layout, so the flow layout is still empty when the labels are
        // added.
        refreshSearchHistory();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_search_deldete_history) {
            Gson gson_ = new Gson();
            SearchHisory usrIfOclthOrde__ = gson_.fromJson(AppPreferences.getStringValue(getContext(), "PopSearchHisoryGoods"), SearchHisory.class);
            // The confirmation is offered only when the stored JSON parses into an object; when
            // fromJson yields null, the click does nothing.
            if (usrIfOclthOrde__ != null) {
                new AlertDialog(getContext()).builder().setMsg("是否删除搜索记录?")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        }).setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        AppPreferences.setStringValue(getContext(), "PopSearchHisoryGoods", "");
                        // removeAllViews must come before the redraw, because refreshSearchHistory
                        // only appends labels and would otherwise leave the old ones in place.
                        historyLayout.removeAllViews();
                        refreshSearchHistory();
                    }
                }).setCanceledOnTouchOutside(false).setCancelable(false).show();
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When no view in the activity has focus there is no keyboard window to hide.
        View focusView = getActivity().getCurrentFocus();
        if (focusView != null) {
            imm.hideSoftInputFromWindow(focusView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    @Override
    public void onGetText(String textviewstr) {

        try {
            hideSoftInput();
            String searchKey = textviewstr.trim();
            searchArgs.setSearchKey(searchKey);
            if (TextUtils.isEmpty(searchKey)) {
                toastInfo(getString(R.string.toast_main_store_input_search_key));
            } else {
                searchArgs.setIsFirstEnterSearch(false);
                // When getFromStoreGoodsNew is "1", the keyword goes straight back as a type-1
                // ScanResultEvent and the host closes; this path never calls setSearchHistory, so
                // the stored order is left as it is.
                if ("1".equals(searchArgs.getFromStoreGoodsNew())) {
                    EventBus.getDefault().post(new ScanResultEvent(searchKey, 1));
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    // Otherwise a SearchKeyword is posted, the event type that onEventMainThread
                    // below handles by forwarding it and saving it to history.
                    EventBusUtils.post(new SearchKeyword(searchKey));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Appends one label per stored keyword without clearing the flow layout first. A null set
     * hides the layout and shows the empty hint; an empty but non-null set shows the layout with
     * no labels and no hint.
     */
    private void refreshSearchHistory() {



        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // One params object is shared by every label, giving each a 10px margin on all sides.
        layoutParams.setMargins(10, 10, 10, 10);

        Set<String> hashSet_ = loadSearchHistory();
        if (hashSet_ != null ) {
            historyLayout.setVisibility(View.VISIBLE);
            emptyHintView.setVisibility(View.GONE);
            // Sets of up to 10 entries are shown in full; the loop walks from the last index down,
            // so labels appear in reverse of the set's iteration order.
            if (hashSet_.size() < 11) {
                ArrayList<String> usrIfOclthOrderList = new ArrayList<String>();
                Iterator<String> searchHisory_ = hashSet_.iterator();
                while (searchHisory_.hasNext()) {
                    usrIfOclthOrderList.add(searchHisory_.next());
                }
                for (int i = usrIfOclthOrderList.size(); i > 0; i--) {
                    TextView textview_ = new TextView(getContext());
                    textview_.setText(usrIfOclthOrderList.get(i - 1));
                    textview_.setPadding(20, 14, 20, 14);
                    textview_.setTextSize(14);
                    textview_.setTextColor(Color.parseColor("#666666"));
                    textview_.setBackgroundResource(R.drawable.selector_search_history_textview);
                    textview_.setLayoutParams(layoutParams);
                    historyLayout.addView(textview_);
                }
            } else {
                // 超过10个时 只显示最后10个
                ArrayList<String> usrIfOclthOrderList = new ArrayList<String>();
                Iterator<String> searchHisory_ = hashSet_.iterator();
                while (searchHisory_.hasNext()) {
                    usrIfOclthOrderList.add(searchHisory_.next());
                }
                // Stops after ten labels: for 12 entries, i runs from 12 down to 3, showing
                // indexes 11 to 2 and skipping the first two in iteration order.
                for (int i = usrIfOclthOrderList.size(); i > usrIfOclthOrderList.size() - 10; i--) {
                    TextView textview_ = new TextView(getContext());
                    textview_.setText(usrIfOclthOrderList.get(i - 1));
                    textview_.setPadding(20, 14, 20, 14);
                    textview_.setTextSize(14);
                    textview_.setTextColor(Color.parseColor("#666666"));
                    textview_.setBackgroundResource(R.drawable.selector_search_history_textview);
                    textview_.setLayoutParams(layoutParams);
                    historyLayout.addView(textview_);
                }
            }
        } else {

            historyLayout.setVisibility(View.GONE);
            emptyHintView.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Returns the stored keyword set or null. A null object from fromJson makes getmSearchHisory
     * throw, which is caught and turned into null; an exception thrown by fromJson itself is
     * outside the try and reaches the caller.
     */
    private Set<String> loadSearchHistory() {
        Gson gson_ = new Gson();
        SearchHisory usrIfOclthOrde__ = gson_.fromJson(AppPreferences.getStringValue(getContext(), "PopSearchHisoryGoods"), SearchHisory.class);
        Set<String> hashSet_ = null;
        try {
            hashSet_ = usrIfOclthOrde__.getmSearchHisory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hashSet_ == null) {
            return null;
        }
        return hashSet_;
    }

    /**
     * Records a keyword and saves the JSON back without redrawing the labels. A null argument
     * throws at length().
     */
    public void setSearchHistory(String hisory) {
        Gson gson = new Gson();
        ArrayList<String> usrIfOclthOrderList;
        //首先判断搜索的字符串的长度 如果大于10 那么取前10
        if (hisory.length() > 10) {
            // For example, "abcdefghijkl" is saved as "abcdefghij"; the cut counts UTF-16 units.
            hisory = hisory.substring(0, 10);
        }

        Set<String> hashSet_ = null;
        try {
            hashSet_ = loadSearchHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hashSet_ == null) {                        // 没有搜索历史 建立起来
            hashSet_ = new HashSet<String>();
            hashSet_.add(hisory);
        } else {                                    // 有搜索历史  但是我需要的是把它排到最后
            usrIfOclthOrderList = new ArrayList<String>();
            Iterator<String> searchHisory_ = hashSet_.iterator();
            while (searchHisory_.hasNext()) {
                String oldhasnewkey = searchHisory_.next();
                if (!oldhasnewkey.equals(hisory)) {
                    usrIfOclthOrderList.add(oldhasnewkey);
                }
            }
            usrIfOclthOrderList.add(hisory);
            // The list holds the new key last, but it is poured back into the same set object, so
            // the final order is that set's own iteration order.
            hashSet_.clear();
            hashSet_.addAll(usrIfOclthOrderList);
        }

        // Keeps list indexes 1 to 10: an 11-entry set loses its first entry in iteration order,
        // and a larger set would also lose everything past index 10.
        if (hashSet_.size() > 10) {                    //如果大于10个  那么去掉最前面的一条
            usrIfOclthOrderList = new ArrayList<String>();
            Iterator<String> searchHisory_ = hashSet_.iterator();
            while (searchHisory_.hasNext()) {
                usrIfOclthOrderList.add(searchHisory_.next());
            }
            hashSet_.clear();
            for (int i = 1; i < 11; i++) {
                hashSet_.add(usrIfOclthOrderList.get(i));

            }
        }
        String addStoreSerable = gson.toJson(new SearchHisory(hashSet_));
        AppPreferences.setStringValue(getContext(), "PopSearchHisoryGoods", addStoreSerable);
    }

    /**
     * Forwards the keyword as a type-1 ScanResultEvent and closes the host; finish() returns at
     * once, so the keyword is still saved afterwards.
     */
    public void onEventMainThread(SearchKeyword searchKeyword) {
        EventBus.getDefault().post(new ScanResultEvent(searchKeyword.getKeyWord(), 1));
        if (getActivity() != null) {
            getActivity().finish();
        }
        setSearchHistory(searchKeyword.getKeyWord());
    }
}
