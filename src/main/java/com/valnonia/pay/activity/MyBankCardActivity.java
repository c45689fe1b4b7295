/*
 * Lists the user's bank cards so one can be chosen for payment. afterViews reads id, code and
 * fromStatus (default "0") from the URL and adds a title button for adding a card. It then loads
 * the list with getMyBankCardList(token, code, fromStatus). Tapping an available card posts a
 * CardInfo event with its id and closes the screen. The underlined explanation text opens a web
 * page.
 */
package com.valnonia.pay.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.base.CommonListMode;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.core.utils.EventBusUtils;
import com.valnonia.core.utils.MapUtils;
import com.valnonia.core.utils.StringUtils2;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.pay.R;
import com.valnonia.pay.adapter.BankCardAdapter;
import com.valnonia.pay.bean.MyBankCard;
import com.valnonia.pay.bind.PayApiClient;
import com.valnonia.pay.info.CardInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 我的银行卡Activity
 */
public class MyBankCardActivity extends ValnoNiaActivity implements View.OnClickListener {

    private BankCardAdapter adapter;
    private ListView listView;
    private TextView tvExplain;

    /**
     * Shared with the adapter, and the item click handler reads it by position.
     */
    private List<MyBankCard> list = new ArrayList<>();
    private String id = "";
    private String code = "";
    private String fromStatus;

    /**
     * Set from the latest reply, so it is 0 before the first load finishes.
     */
    private int bindCardCount;

    @Override
    public int getViewId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    public void afterViews() {
        HashMap<String, String> paramsMap = getUrlParam();

        if(paramsMap.containsKey("id")) {
            id = paramsMap.get("id");
        }

        fromStatus = "0";
        if (paramsMap.containsKey("fromStatus")) {
            fromStatus = paramsMap.get("fromStatus");
        }

        if (paramsMap.containsKey("code")) {
            code = paramsMap.get("code");
        }

        titleBar.init("请选择银行卡支付", true, R.drawable.icon_tianjia, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ten bound cards is the limit. Below it, the bind screen opens with this screen's
                // id.
                if ( bindCardCount >= 10) {
                    ToastUtils.toastShow(MyBankCardActivity.this, "亲,您已达到绑卡上限");
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("id", id);
                    startClass(R.string.BindBankCardActivity, params);
                }

            }
        });
        tvExplain = (TextView) findViewById(R.id.tv_explain);
        // Adds the underline flag to the explanation text so it looks like a link.
        tvExplain.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvExplain.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.mListView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                MyBankCard card = list.get(position);
                // 传递银行卡ID
                if (card.getAvailable() == 1) {
                    EventBusUtils.post(new CardInfo(0, String.valueOf(card.getId())));
                    MyBankCardActivity.this.finish();
                }

            }
        });

        getData();
    }


    public void getData(){

        String token = AppPreferences.getToken(this);
        PayApiClient payApiClient = new PayApiClient(new DataCallback<CommonListMode<MyBankCard>>(new CommonListMode<>(new MyBankCard()), this) {
            @Override
            public void onSuccess(CommonListMode<MyBankCard> orderListBack, int id) {
                if(orderListBack != null) {
                    showCards(orderListBack);
                }
            }

        });

        payApiClient.getMyBankCardList(token, code, fromStatus);
    }

    private void showCards(CommonListMode<MyBankCard> data) {
        // Null rows count as zero cards.
        bindCardCount = data.getRows() == null ? 0 : data.getRows().size();
        // The list is replaced only when StringUtils2.ListNotNull accepts the rows; otherwise the
        // earlier cards stay shown.
        if(StringUtils2.ListNotNull(data.getRows())) {
            list.clear();
            list.addAll(data.getRows());
        }

        // The adapter is created on the first reply, and later replies go through changeDataUi.
        if(adapter == null) {
            adapter = new BankCardAdapter(list,MyBankCardActivity.this);
            listView.setAdapter(adapter);
        } else {
            adapter.changeDataUi(list);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_explain) {

            String url = "https://static.store.example/h5/store/201705/paylimit/html/agreement.html?hideNavTitle=1";
            startClass(getString(R.string.WebViewActivity),MapUtils.getHashObj(new String[] {"url", url}));
        }
    }

}
