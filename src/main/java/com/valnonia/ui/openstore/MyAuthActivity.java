/*
 * Shows the shop's verification status as a four-row list: shop type, real-name, shop and
 * settlement verification. initData builds the rows and sends the first status request, and the
 * reply arrives in handleMessage under id 3121. applyAuthState then rewrites each row's text,
 * state and visibility from AllAuthStateInfo and refreshes the adapter. Tapping a row opens the
 * matching verification screen, chosen from the row title and the last reply. The status is
 * fetched again each time the screen returns from the background, so changes made on those screens
 * show up here.
 */
package com.valnonia.ui.openstore;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder;
import com.valnonia.component.widgets.MyListView;
import com.valnonia.core.bean.EventBusObject;
import com.valnonia.core.bean.openstore.AllAuthStateInfo;
import com.valnonia.core.bean.openstore.AuthBean;
import com.valnonia.core.utils.ToastUtils;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.network.response.ApiResponse;
import com.valnonia.network.interfaces.ApiClient;
import com.valnonia.ui.common.AbstractFragmentActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 功能:我的认证信息界面
 */
public class MyAuthActivity extends AbstractFragmentActivity {
    private static final int STATE_LOADED = 1;
    private static final int STATE_FAILED = 2;
    private MyListView listView;
    private Context context;
    /**
     * One row of the auth list: title doubles as the key for click routing and icon visibility, so
     * titles must stay exactly as added in initData.
     */
    class AuthItem{
        public int getAuthState() {
            return authState;
        }
        public void setAuthState(int authState) {
            this.authState = authState;
        }
        public String getTitle() {
            return title;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public String getContent() {
            return content;
        }
        public void setContent(String content) {
            this.content = content;
        }
        public boolean isShow() {
            return show;
        }
        public void setShow(boolean show) {
            this.show = show;
        }
        String title;
        String content;
        int authState;
        boolean show;
        public AuthItem(String title, String content, int authState, boolean show) {
            this.title = title;
            this.content = content;
            this.authState = authState;
            this.show = show;
        }
        public AuthItem() {
        }
    }
    private CommonAdapter<AuthItem> adapter;
    private ArrayList<AuthItem> items = new ArrayList<AuthItem>();
    /**
     * Holds the last successful reply and is read by the settlement click handler for the stall
     * type. It stays null until the first reply arrives.
     */
    private AllAuthStateInfo authInfo;
    /**
     * Set in onPause and cleared in onResume, so it is true only while the activity is returning
     * from a pause.
     */
    private boolean resumed = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_auth);
        initTitleBarWithTitle("我的认证");
        // initData builds the rows and sends the first request, and initListView binds the
        // adapter; the rows must exist before the adapter is created over the same list.
        initData();
        initListView();
    }

    /**
     * Row order is fixed: 0 is shop type, 1 real-name, 2 shop and 3 settlement. applyAuthState and
     * the click handler use these index positions. The settlement row starts hidden until a passed
     * real-name check makes applyAuthState show it.
     */
    private void initData() {
        context = this;
        items.add(new AuthItem("店铺类型","个人店铺",0,true));
        items.add(new AuthItem("实名认证","",0,true));
        items.add(new AuthItem("店铺认证","",0,true));
        items.add(new AuthItem("结算认证","",0,false));
        requestAuthState();
    }

    @Override
    protected void onPause() {
        // Marks the pause so the next onResume knows this is a return and not the first start.
        super.onPause();
        resumed = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first onResume after onCreate finds the flag false and skips the request, because
        // initData has already sent one. Later resumes refetch the status.
        if(resumed){
            requestAuthState();
        }
        resumed = false;
    }

    @Override
    public void onLeftButtonClick() {
        // Posts a sticky event with code 3007 before finishing. Because it is sticky, a subscriber
        // that registers later still receives it.
        EventBus.getDefault().postSticky(new EventBusObject(null,3007));
        finish();
        super.onLeftButtonClick();
    }

    private void initListView() {
        listView = (MyListView) findViewById(R.id.myListView);
        adapter = new CommonAdapter<AuthItem>(this,items,R.layout.nv_assisant_item1_layout) {
            @Override
            public void convert(ViewHolder helper, final AuthItem item) {
                LinearLayout layout = (LinearLayout) helper.getView(R.id.itemLayout);
                final String title = item.getTitle();
                TextView contentV = (TextView) helper.getView(R.id.itemContent);
                helper.setText(R.id.itemTitle,item.getTitle());
                helper.setText(R.id.itemContent,item.getContent());
                ImageView iconV = (ImageView) helper.getView(R.id.itemRightImg);
                if(item.isShow()){
                    layout.setVisibility(View.VISIBLE);
                }else{
                    layout.setVisibility(View.GONE);
                }
                // The shop-type row only shows information, so its arrow is hidden and its click
                // does nothing.
                if(title.equals("店铺类型")){
                    iconV.setVisibility(View.INVISIBLE);
                }else{
                    iconV.setVisibility(View.VISIBLE);
                }
                // State 1 is green, and -1, 0, 2 and 3 are red. Any other value is grey. For
                // example, a shop check with status 2 shows the server's description text in red.
                if(item.getAuthState() == 1){//认证通过
                    contentV.setText(item.getContent());
                    contentV.setTextColor(Color.parseColor("#2aa000"));
                }else if(item.getAuthState() == -1){
                    contentV.setText(item.getContent());
                    contentV.setTextColor(Color.parseColor("#ff0006"));
                }else if(item.getAuthState() == 0){
                    contentV.setText(item.getContent());
                    contentV.setTextColor(Color.parseColor("#ff0006"));
                }else if(item.getAuthState() == 2){
                    contentV.setText(item.getContent());
                    contentV.setTextColor(Color.parseColor("#ff0006"));
                }else if(item.getAuthState() == 3){
                    contentV.setText(item.getContent());
                    contentV.setTextColor(Color.parseColor("#ff0006"));
                }else{
                    String content = item.getContent();
                    contentV.setText(item.getContent());
                    contentV.setTextColor(Color.parseColor("#999999"));
                }
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(title.equals("店铺类型")){

                        }else{
                            if(title.equals("实名认证")){
                                // Row 0's text, set in applyAuthState from the stall type, decides
                                // whether the personal or company real-name screen opens. Before
                                // any reply it reads 个人店铺, so the personal screen opens. Each
                                // target receives edit_flag and iShowDot, which carries the row's
                                // state as text.
                                if(items.get(0).getContent().equals("个人店铺")){
                                    startClass(R.string.UserAuthActivity,getHashObj(new String[]{"edit_flag","true","iShowDot",item.getAuthState()+""}));
                                }else{
                                    startClass(R.string.CompanyAuthActivity,getHashObj(new String[]{"edit_flag","true","iShowDot",item.getAuthState()+""}));
                                }
                            }else if(title.equals("店铺认证")){
                                startClass(R.string.StoreDetailInfoActivity,getHashObj(new String[]{"edit_flag","true","iShowDot",item.getAuthState()+""}));
                            }else if(title.equals("结算认证")){
                                // Stall type 1 sends person_flag "1". Any other type, or no reply
                                // yet, sends "2".
                                if(authInfo != null && authInfo.getStallType() == 1){
                                    startClass(R.string.SettleAuthActivity,getHashObj(new String[]{"edit_flag","true","person_flag","1","iShowDot",item.getAuthState()+""}));
                                }else{
                                    startClass(R.string.SettleAuthActivity,getHashObj(new String[]{"edit_flag","true","person_flag","2","iShowDot",item.getAuthState()+""}));
                                }
                            }
                        }
                    }
                });
            }
        };
        listView.setAdapter(adapter);

    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog is closed before the null check, so it is dismissed even when the reply is
        // missing. Only replies with what 3121 are applied, matching requestAuthState.
        super.handleMessage(msg);
        closeDialog();
        ApiResponse response = (ApiResponse) msg.obj;
        if(response == null){
            ToastUtils.toastShow(context, "服务器返回数据异常");
            return;
        }
        switch (msg.what){
            case 3121:
                authInfo = (AllAuthStateInfo) response.getData();
                if(authInfo!=null){
                applyAuthState(authInfo);
                }
                break;
        }
    }

    /**
     * Each of the three checks maps the same way: a null bean gives state -1 and 未认证, status 0
     * gives 认证中, and 1 gives 认证通过. Status 2 shows the server's description. Any other status
     * stores the number but leaves the previous text.
     */
    private void applyAuthState(AllAuthStateInfo info){
        // Skips updating the rows unless all four exist, because the updates use indexes 0 to 3.
        if(items!=null && items.size() == 4){
            AuthBean[] authBeans = {info.getRealNameAuth(),info.getStallAuth(),info.getSettleAuth()};
            // Only stall type 2 counts as a company shop. Every other value shows 个人店铺.
            if(info.getStallType() == 2){
                items.get(0).setContent("企业店铺");
            }else{
                items.get(0).setContent("个人店铺");
            }
            if(info.getRealNameAuth() == null){
                items.get(1).setAuthState(-1);//表示未提交
                items.get(1).setContent("未认证");
            }else{
                items.get(1).setAuthState(info.getRealNameAuth().getAuthStatus());
                if(info.getRealNameAuth().getAuthStatus() == 0){
                    items.get(1).setContent("认证中");
                }else if(1 == info.getRealNameAuth().getAuthStatus()){
                    items.get(1).setContent("认证通过");
                }else if(2 == info.getRealNameAuth().getAuthStatus()){
                    items.get(1).setContent(info.getRealNameAuth().getAuthDescribe());
                }
            }


            if(info.getStallAuth() == null){
                items.get(2).setAuthState(-1);
                items.get(2).setContent("未认证");
            }else{
                items.get(2).setAuthState(info.getStallAuth().getAuthStatus());
                if(info.getStallAuth().getAuthStatus() == 0){
                    items.get(2).setContent("认证中");
                }else if(1 == info.getStallAuth().getAuthStatus()){
                    items.get(2).setContent("认证通过");
                }else if(2 == info.getStallAuth().getAuthStatus()){
                    items.get(2).setContent(info.getStallAuth().getAuthDescribe());
                }
            }


            if(info.getSettleAuth() == null){
                items.get(3).setAuthState(-1);
                items.get(3).setContent("未认证");
            }else{
                items.get(3).setAuthState(info.getSettleAuth().getAuthStatus());
                if(info.getSettleAuth().getAuthStatus() == 0){
                    items.get(3).setContent("认证中");
                }else if(1 == info.getSettleAuth().getAuthStatus()){
                    items.get(3).setContent("认证通过");
                }else if(2 == info.getSettleAuth().getAuthStatus()){
                    items.get(3).setContent(info.getSettleAuth().getAuthDescribe());
                }
            }
        }
        // Runs outside the size guard. A passed real-name check shows the settlement row and any
        // other status hides it. A null real-name bean leaves its visibility as it was.
        if(info.getRealNameAuth()!=null){
            if(info.getRealNameAuth().getAuthStatus() == 1){//显示结算认证
                items.get(3).setShow(true);
            }else{//隐藏结算认证
                items.get(3).setShow(false);
            }
        }
        // Pushes the edited list to the adapter so the rows are bound again.
        adapter.changeDataUi(items);
    }
    private void requestAuthState(){
        // The id 3121 tags the reply so handleMessage can match it, and the reply comes back
        // through the activity's handler.
        ApiClient.getInstance(context).getALLAuthState(3121,AppPreferences.getToken(MyAuthActivity.this),handler);
    }
}
