/*
 * Keeps a small set of recent search strings as JSON in app preferences, under one key that both
 * methods share. setSearchHistory reads the current set through getPopSearchHistory, rebuilds it
 * with the new entry added last, trims it to ten entries and writes it back wrapped in a
 * SearchHisory bean. getPopSearchHistory parses that JSON and returns the set, or null.
 */
package com.valnonia.store.documents.search;

import android.content.Context;

import com.valnonia.core.bean.SearchHisory;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.JsonUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SearchHistoryHelper {

    public static void setSearchHistory(final Context mctx, String string) {
        Set<String> pop_searchHistory;
        // Inputs longer than ten characters keep only their first nine, so an 11-character query
        // is stored as 9 characters while a 10-character one is kept whole.
        if (string.length() > 10)
            string = string.substring(0, 9);
        String sethistory = string;
        try {
            pop_searchHistory = getPopSearchHistory(mctx);
        } catch (Exception e) {
            e.printStackTrace();
            pop_searchHistory = null;
        }
        Set<String> setsearch;
        if (pop_searchHistory != null) {
            // Every entry except one equal to the new string is copied, and then the new string is
            // appended, so searching a term again leaves a single copy; the result is written back
            // into the same set object, so the final order follows that set's own iteration order.
            ArrayList<String> temp = new ArrayList<>();
            for (String s : pop_searchHistory) {
                if (s.equals(sethistory)) {
                    continue;
                } else
                    temp.add(s);
            }
            temp.add(sethistory);
            pop_searchHistory.clear();
            pop_searchHistory.addAll(temp);
            setsearch = pop_searchHistory;
        } else {
            setsearch = new HashSet<String>();
            setsearch.add(sethistory);
        }
        // Only one entry is added per call, so at most eleven are present here; the entry at
        // iteration position 0 is dropped and positions 1 to 10 are kept.
        if (setsearch.size() > 10) {
            ArrayList<String> temp = new ArrayList<>();
            for (String s : setsearch) {
                temp.add(s);
            }
            setsearch.clear();
            for (int i = 1; i < 11; i++) {
                setsearch.add(temp.get(i));
            }
        }

        SearchHisory mPopSearchHisory = new SearchHisory(setsearch);
        AppPreferences.setStringValue(mctx, "PopSearchHisoryGoods",
                JsonUtils.toJson(mPopSearchHisory));
    }


    // 获取搜索历史
    public static Set<String> getPopSearchHistory(Context mctx) {
        SearchHisory mSearchHisory = JsonUtils.fromJson(AppPreferences
                .getStringValue(mctx, "PopSearchHisoryGoods"), SearchHisory.class);
        Set<String> searchhistory;
        try {
            // When the parsed bean is null, the getter throws a NullPointerException, which is
            // caught so the method returns null.
            searchhistory = mSearchHisory.getmSearchHisory();
        } catch (Exception e) {
            e.printStackTrace();
            searchhistory = null;
        }
        if (searchhistory == null) {
            return null;
        } else {
            return searchhistory;
        }
    }

}
