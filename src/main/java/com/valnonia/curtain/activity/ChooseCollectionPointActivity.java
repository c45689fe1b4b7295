/*
 * Shows the collection points returned by the API as one list, with the user's own points first
 * and all other points after them. afterViews sets up the list and its header before it starts the
 * request. When the request succeeds, setData refills the shared goodsPlaces list and records how
 * many leading entries are the user's own. It also shows or hides the header section depending on
 * whether there are any. The adapter is built on the first load and refreshed on later ones.
 * Delivery of a LongLabel event closes the screen.
 */
package com.valnonia.curtain.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.curtain.R;
import com.valnonia.curtain.adapter.GoodsPlaceAdapter;
import com.valnonia.curtain.api.CurtainApiClient;
import com.valnonia.curtain.bean.CollectionPoint;
import com.valnonia.curtain.event.LongLabel;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :选择集货点
 */
public class ChooseCollectionPointActivity extends ValnoNiaActivity {
    private ListView listView;
    private RelativeLayout emptyLayout;
    /**
     * Count of leading entries in goodsPlaces that came from getMyGoodsPlaces; passed to the
     * adapter through setSize on every load, and 0 when the user has none.
     */
    private int myGoodsPlaceCount;
    private LinearLayout usedPointLayout;
    private GoodsPlaceAdapter adapter;
    /**
     * One list object, created here and handed to the adapter on first load. setData clears and
     * refills it in place instead of replacing it.
     */
    private List<CollectionPoint.GoodsPlacesBean> goodsPlaces = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_choose_collection_point;
    }

    @Override
    public void afterViews() {
        titleBar.init("选择集货点", true);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
        listView = (ListView) findViewById(R.id.mListView);
        listView.setDivider(new ColorDrawable(Color.WHITE));
        // initHeaderView assigns usedPointLayout, which setData reads, so the header has to be
        // built before any data arrives.
        initHeaderView();
        getData();
    }

    public void getData() {
        CurtainApiClient apiClient = new CurtainApiClient(new DataCallback<CollectionPoint>(new CollectionPoint(), this) {
            @Override
            public void onSuccess(CollectionPoint data, int flag) {
                // A null response is ignored, leaving whatever the list already shows.
                if (data != null) {
                    setData(data);
                }
            }
        });
        apiClient.getCollectionPointData(getToken());
    }

    /**
     * Example: 2 own points and 3 others give a five-entry list with the own points at positions 0
     * and 1, myGoodsPlaceCount 2 and the header section visible. With no own points the count is 0
     * and the section is gone.
     */
    public void setData(CollectionPoint data) {
        goodsPlaces.clear();
        if (StringUtils2.ListNotNull(data.getMyGoodsPlaces())) {
            myGoodsPlaceCount = data.getMyGoodsPlaces().size();
            goodsPlaces.addAll(data.getMyGoodsPlaces());
            usedPointLayout.setVisibility(View.VISIBLE);
        } else {
            myGoodsPlaceCount = 0;
            usedPointLayout.setVisibility(View.GONE);
        }
        if (StringUtils2.ListNotNull(data.getGoodsPlaces())) {
            goodsPlaces.addAll(data.getGoodsPlaces());
        }
        // The first load creates the adapter and attaches it to the list view. Later loads only
        // update the count and push the refilled list to the existing adapter.
        if (null == adapter) {
            adapter = new GoodsPlaceAdapter(goodsPlaces, this, emptyLayout, listView);
            adapter.setSize(myGoodsPlaceCount);
            listView.setAdapter(adapter);
        } else {
            adapter.setSize(myGoodsPlaceCount);
            adapter.changeDataUi(goodsPlaces);
        }
    }

    private void initHeaderView() {
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View topView = View.inflate(this, R.layout.view_top, null);
        usedPointLayout = (LinearLayout) topView.findViewById(R.id.ll_used_collection_point);
        topView.setLayoutParams(params);
        // The header is not selectable, because false is passed as its selectable flag. It is
        // added before setData calls setAdapter.
        listView.addHeaderView(topView, null, false);
    }

    /**
     * Any LongLabel event closes this screen; the event's contents are not read.
     */
    public void onEventMainThread(LongLabel lable) {
        finish();
    }

}
