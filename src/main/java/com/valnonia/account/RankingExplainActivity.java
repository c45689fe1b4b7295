/*
 * Shows a membership level explanation screen: a horizontal gallery of level icons above a list of
 * expandable detail rows for the selected icon. afterViews wires the views and listeners, then
 * loadExplain sends the request with the token and the serviceId from the URL parameters. On
 * success the response is stored in explain, showExplain selects the user's current level, and
 * loadIconDetails fills the list with that level's targets. Later gallery selections call
 * loadIconDetails again. A connection failure switches to an error layout whose reload button
 * repeats the request.
 */
package com.valnonia.account;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnonia.account.adapter.RankingDetailAdapter;
import com.valnonia.account.adapter.RankingExplainAdapter;
import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.MyGallery;
import com.valnonia.core.api3.VipDescriptionApi;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.accountbean.RankingExplain;
import com.valnonia.core.bean.accountbean.RankingExplainDetail;
import com.valnonia.core.bean.accountbean.RankingExplainIcon;
import com.valnonia.core.utils.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 1.设置icon gallery，item的selected icon的样式
 * icon的数据和旁边等级描述的数据联动
 * 2.设置listview，使item可展开
 * 3.如果gallery带有滑动惯性情况下，需要捕捉最后停留的位置，以便刷新对应listview的数据
 */
public class RankingExplainActivity extends ValnoNiaActivity implements View.OnClickListener{

    private RelativeLayout levelLayout;
    private MyGallery iconGallery;
    private ListView listView;
    private TextView levelText;
    private LinearLayout errorLayout;
    private TextView reloadButton;

    /**
     * Last successful response. loadIconDetails reads its level list, so the detail list stays
     * empty until a request succeeds.
     */
    private RankingExplain explain;
    /**
     * Rows shown in the detail list. loadIconDetails replaces it with the selected icon's target
     * list, and row clicks change its items in place.
     */
    private ArrayList<RankingExplainDetail> detailList = new ArrayList<RankingExplainDetail>();
    private ArrayList<RankingExplainIcon> levelMsgList = new ArrayList<>();
    private RankingExplainAdapter iconAdapter;
    private RankingDetailAdapter detailAdapter;

    private String serviceId = "";
    /**
     * Gallery index of the user's level, one less than the level the server reports.
     */
    private int currentLevel;//当前等级
    /**
     * Last position reported by the gallery's selection listener. The touch listener replays it.
     */
    private int selectedIndex;
    /**
     * True when the last selection arrived with the finger lifted and its details were already
     * loaded. False tells the touch listener it still has to load them.
     */
    private boolean userScrolling;

    private void initViews() {
        levelLayout = (RelativeLayout) findViewById(AccountResources.Id.rl_level);
        levelLayout.setVisibility(View.GONE);
        levelText = (TextView) findViewById(AccountResources.Id.tv_update);

        iconGallery = (MyGallery) findViewById(AccountResources.Id.gl_gallery_view);
        listView = (ListView) findViewById(AccountResources.Id.lv_list);

        errorLayout = (LinearLayout) findViewById(AccountResources.Id.ll_net_error);
        errorLayout.setVisibility(View.GONE);
        reloadButton = (TextView) findViewById(AccountResources.Id.button_reload);
        reloadButton.setOnClickListener(this);

        // Starts in the normal state, with the level header and list shown and the error layout
        // hidden, before any data arrives.
        setErrorState(false);
    }

    @Override
    public int getViewId() {
        return AccountResources.Layout.activity_ranking_explain;
    }

    @Override
    public void afterViews() {
        titleBar.init("等级说明",true);
        initViews();
        // serviceId keeps its empty default when the parameter is missing, and the request is sent
        // either way.
        HashMap<String, String> map = getUrlParam();
        if (StringUtils2.MapNotNull(map) && map.containsKey("serviceId")) {
            serviceId = map.get("serviceId");
        }

        // The adapter starts on the empty levelMsgList. showExplain later passes it the server
        // list through notifyUI.
        iconAdapter = new RankingExplainAdapter(RankingExplainActivity.this,levelMsgList);
        iconGallery.setAdapter(iconAdapter);
        // Tells the gallery not to fire selection callbacks while flinging, so onItemSelected
        // reports where a fling stops rather than every item it passes.
        iconGallery.setCallbackDuringFling(false);
        iconGallery.setOnTouchListener(new MyGallery.OnTouchListener() {
            @Override
            public void onTouch() {
                // When the last selection did not come with the finger lifted, this re-applies
                // selectedIndex and loads its details, so the list catches up with where the
                // gallery stopped.
                if (!userScrolling) {
                    iconGallery.setSelection(selectedIndex);
                    loadIconDetails(selectedIndex);
                    // Scrolls back to the first row so the new level's list starts at its top.
                    listView.smoothScrollToPosition(0);
                }
            }
        });
        iconGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //当停下来后，加载position的item数据到listview上
                selectedIndex = position;
                iconAdapter.setSelectItem(position);

                // With the finger lifted, the details load here and userScrolling is set, so the
                // touch listener does not load them a second time. Otherwise loading is left to
                // the touch listener.
                if (iconGallery.isActionUP()) {
                    loadIconDetails(position);
                    listView.smoothScrollToPosition(0);
                    userScrolling = true;
                } else {
                    userScrolling = false;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        detailAdapter = new RankingDetailAdapter(RankingExplainActivity.this,detailList);
        listView.setAdapter(detailAdapter);
        detailAdapter.setOnItemClickListener(new RankingDetailAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty or null list makes the click do nothing.
                if (!StringUtils2.ListNotNull(detailList)) {

                } else {
                    // Works as an accordion: the clicked row toggles and every other row
                    // collapses, so at most one row is open. For example, with row 1 open, tapping
                    // row 1 closes all rows, and tapping row 2 opens row 2 and closes row 1.
                    for (int i = 0; i < detailList.size(); i++) {
                        RankingExplainDetail d = detailList.get(i);
                        if (i == position) {
                            d.setExpandable(!d.isExpandable());
                        } else {
                            d.setExpandable(false);
                        }
                    }
                    detailAdapter.notifyUI(detailList);
                }
            }
        });

        // The first request is sent only after both adapters exist, because the success path
        // pushes data into them.
        loadExplain();
    }



    private void loadExplain() {
        VipDescriptionApi api = new VipDescriptionApi(new DataCallback<RankingExplain>(new RankingExplain(),RankingExplainActivity.this) {
            @Override
            public void onSuccess(RankingExplain data, int total) {
                // A null response changes nothing, and the screen keeps whatever state it had.
                if (null != data) {
                    setErrorState(false);
                    explain = data;
                    showExplain();
                }
            }

            @Override
            public void onConnectFail() {
                // Keeps the base callback's failure handling, then swaps to the error layout.
                super.onConnectFail();
                setErrorState(true);
            }
        });
        api.getVIPDescriptionDetail(getToken(),serviceId);

    }

    /**
     * Shows either the error layout or the normal content (level header and list), never both.
     */
    private void setErrorState(boolean isError) {
        if (isError) {
            levelLayout.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
        } else {
            levelLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
        }
    }

    private void showExplain() {
        // The reported level is treated as 1-based: a level of 3 becomes gallery index 2.
        if (null != explain) {
            //level
            currentLevel = explain.getCurrentLevel() - 1;
            String level = explain.getVipLevelUpDetail();
            // Replaces the field's list with the response's list. The icon adapter receives the
            // new list through notifyUI below.
            levelMsgList = explain.getLevelMsgList();
            // Missing or empty upgrade text clears the label instead of leaving older text.
            levelText.setText(!StringUtils2.StringNotNull(level) ? "" : level);
            // With no level entries, the gallery and the list are left as they were.
            if (!StringUtils2.ListNotNull(levelMsgList)) {

            } else {
                iconAdapter.notifyUI(levelMsgList,currentLevel);
                // Selects the user's level, then loads that level's details so the list matches
                // the gallery from the start.
                iconGallery.setSelection(currentLevel);

                loadIconDetails(currentLevel);
                iconAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 根据position位置变换listview数据
     */
    private void loadIconDetails(int position) {
        if (null != explain) {
            // Reads the list straight from the response. This local variable shadows the field of
            // the same name.
            ArrayList<RankingExplainIcon> levelMsgList = explain.getLevelMsgList();
            if (!StringUtils2.ListNotNull(levelMsgList)) {

            } else {
                RankingExplainIcon icon = null;
                // An out-of-range position is caught here and leaves icon null, so the list keeps
                // its previous rows. For example, a reported level of 0 gives index -1, get
                // throws, and nothing changes.
                try {
                    icon = levelMsgList.get(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (null != icon ) {
                    detailList = icon.getTargetList();
                    // An icon with no targets shows an empty list. detailList then holds that
                    // empty or null value, so row clicks do nothing.
                    if (!StringUtils2.ListNotNull(detailList)) {
                        detailAdapter.notifyUI(new ArrayList<RankingExplainDetail>());
                    } else {
                        detailAdapter.notifyUI(detailList);
                    }
                }
            }
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the reload button is routed here. It repeats the whole request, and a successful
        // reply restores the normal layout.
        if (id == AccountResources.Id.button_reload) {
            loadExplain();
        }
    }
}
