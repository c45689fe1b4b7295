/*
 * Shows the seller's verification status as a four-row list: store type, real-name, store and
 * settlement. Each row opens its matching editing screen when tapped. initData builds the rows in
 * a fixed order and starts loadAuthState, and initListView binds them through a CommonAdapter
 * whose convert colours each row by its state. The server reply goes to applyAuthState, which
 * rewrites the rows by index and refreshes the adapter. onResume repeats the load after a pause,
 * so changes made in the opened screens are shown on return.
 */
package com.valnonia.store.openstore.activity;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.baseui.CommonAdapter;
import com.valnonia.component.baseui.ViewHolder2;
import com.valnonia.core.ApiManager;
import com.valnonia.core.base.DataCallback;
import com.valnonia.core.bean.openstore.AllAuthStateInfo;
import com.valnonia.core.model.IntTypeHolder;
import com.valnonia.core.utils.AppPreferences;
import com.valnonia.store.StoreResources;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyAuthActivity extends ValnoNiaActivity{

    @Override
    public int getViewId() {
        return StoreResources.LayoutRes2.activity_my_auth;
    }

    private Context context;
    private CommonAdapter<AuthItem> adapter;
    private static final int ITEM_VIEW_TYPE_ONE = 1;
    private static final int ITEM_VIEW_TYPE_TWO = 2;
    private ListView listView;
    /**
     * Last reply from the status request, null until one succeeds; the settlement row's click
     * reads its stall type to choose person_flag.
     */
    private AllAuthStateInfo authStateInfo;

    /**
     * initData runs first so the rows exist before initListView builds the adapter over the same
     * list.
     */
    @Override
    public void afterViews() {
        titleBar.init("我的认证",true);
        initData();
        initListView();
    }
    /**
     * Set by onPause so that onResume reloads only when coming back; the first resume is skipped
     * because initData already started a load.
     */
    private boolean paused=false;

    @Override
    public void onPause() {
        super.onPause();
        paused=true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(paused){
            loadAuthState();
        }
        paused=false;
    }

    @Override
    public void onBackPressed() {
        // The event is posted before finish so subscribers receive it as this screen closes.
        EventBus.getDefault().post(new IntTypeHolder(3007));
        finish();
        super.onBackPressed();
    }

    /**
     * Rows are added at fixed positions 0 to 3 (type, real-name, store, settlement);
     * applyAuthState and the click handler reach them by index or title, so reordering or adding
     * rows breaks both. The settlement row starts hidden.
     */
    private void initData() {
        context = this;
        // Arguments are title, shown text, state and visibility; state 0 here is only a
        // placeholder until the reply arrives.
        items.add(new AuthItem("店铺类型","个人店铺",0,true));
        items.add(new AuthItem("实名认证","",0, true));
        items.add(new AuthItem("店铺认证","",0, true));
        items.add(new AuthItem("结算认证","",0, false));
        loadAuthState();
    }

    private void initListView() {
        listView = (ListView) findViewById(StoreResources.IdRes2.myListView);
        // The adapter is kept in the field because applyAuthState calls changeDataUi on it after
        // each reply.
        listView.setAdapter(adapter=new CommonAdapter<AuthItem>(this, items,
                StoreResources.LayoutRes2.nv_assisant_item1_layout) {

            @Override
            public void convert(ViewHolder2 viewHolder, final AuthItem item) {
                LinearLayout layout = (LinearLayout) viewHolder.getView(StoreResources.IdRes2.itemLayout);
                final String title = item.getTitle();
                TextView content = (TextView) viewHolder.getView(StoreResources.IdRes2.itemContent);
                viewHolder.setText(StoreResources.IdRes2.itemTitle, item.getTitle());
                viewHolder.setText(StoreResources.IdRes2.itemContent, item.getContent());
                final ImageView rightImg = (ImageView) viewHolder.getView(StoreResources.IdRes2.itemRightImg);
                // Row visibility follows show, which hides the settlement row until real-name
                // verification has passed.
                if (item.isShow()) {
                    layout.setVisibility(View.VISIBLE);
                } else {
                    layout.setVisibility(View.GONE);
                }
                // Only the store type row loses its arrow, matching its empty click branch.
                if (title.equals("店铺类型")) {
                    rightImg.setVisibility(View.INVISIBLE);
                } else {
                    rightImg.setVisibility(View.VISIBLE);
                }
                // Only state 1 (passed) is green; states -1, 0, 2 and 3 are red, and any other
                // value is grey. For example, a store auth with status 2 shows the server's
                // description in red.
                if (item.getAuthState() == 1) {
                    content.setText(item.getContent());
                    content.setTextColor(Color.parseColor("#2aa000"));
                } else if (item.getAuthState() == -1) {
                    content.setText(item.getContent());
                    content.setTextColor(Color.parseColor("#ff0006"));
                } else if (item.getAuthState() == 0) {
                    content.setText(item.getContent());
                    content.setTextColor(Color.parseColor("#ff0006"));
                } else if (item.getAuthState() == 2) {
                    content.setText(item.getContent());
                    content.setTextColor(Color.parseColor("#ff0006"));
                } else if (item.getAuthState() == 3) {
                    content.setText(item.getContent());
                    content.setTextColor(Color.parseColor("#ff0006"));
                } else {
                    item.getContent();
                    content.setText(item.getContent());
                    content.setTextColor(Color.parseColor("#999999"));
                }
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's title, not its position, decides which screen opens.
                        if (title.equals("店铺类型")) {
                            // the store type row is not clickable
                        } else if (title.equals("实名认证")) {
                            // The real-name target depends on row 0's text, so before any reply
                            // arrives row 0 still reads personal and the personal screen opens.
                            if (MyAuthActivity.this.items.get(0).getContent().equals("个人店铺")) {
                                // getHashObj takes alternating keys and values; iShowDot carries
                                // the row's current state, for example "2" for a rejected auth.
                                MyAuthActivity.this.startClass(StoreResources.ActivityIds.UserAuthActivity, MyAuthActivity.this.getHashObj(new String[]{"edit_flag", "true", "iShowDot", String.valueOf(item.getAuthState())}));
                            } else {
                                MyAuthActivity.this.startClass(StoreResources.ActivityIds.CompanyAuthActivity, MyAuthActivity.this.getHashObj(new String[]{"edit_flag", "true", "iShowDot", String.valueOf(item.getAuthState())}));
                            }
                        } else if (title.equals("店铺认证")) {
                            MyAuthActivity.this.startClass(StoreResources.ActivityIds.StoreDetailInfoActivity, MyAuthActivity.this.getHashObj(new String[]{"edit_flag", "true", "iShowDot", String.valueOf(item.getAuthState())}));
                        } else if (title.equals("结算认证")) {
                            // person_flag is "1" only when stallType is exactly 1; any other stall
                            // type, or no reply yet, sends "2".
                            if (authStateInfo != null) {
                                if (authStateInfo.getStallType() == 1) {
                                    //个人
                                    MyAuthActivity.this.startClass(StoreResources.ActivityIds.SettleAuthActivity, MyAuthActivity.this.getHashObj(new String[]{"edit_flag", "true", "person_flag", "1", "iShowDot", String.valueOf(item.getAuthState())}));
                                } else {
                                    //公司
                                    MyAuthActivity.this.startClass(StoreResources.ActivityIds.SettleAuthActivity, MyAuthActivity.this.getHashObj(new String[]{"edit_flag", "true", "person_flag", "2", "iShowDot", String.valueOf(item.getAuthState())}));
                                }
                            } else {
                                MyAuthActivity.this.startClass(StoreResources.ActivityIds.SettleAuthActivity, MyAuthActivity.this.getHashObj(new String[]{"edit_flag", "true", "person_flag", "2", "iShowDot", String.valueOf(item.getAuthState())}));
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Shared by initData, the adapter and applyAuthState; the adapter shows this same list.
     */
    private ArrayList<AuthItem> items=new ArrayList<>();

    /**
     * One list row: title selects the click target, content is the status text, authState picks
     * its colour, and show controls visibility.
     */
    class AuthItem {
        String title;
        String content;
        int authState;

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

        boolean show;

        public AuthItem(String title, String conetnt, int authState, boolean show) {
            this.title = title;
            this.content = conetnt;
            this.authState = authState;
            this.show = show;
        }

        public AuthItem() {
        }
    }

    /**
     * With an empty token no request is made and the rows keep their initial text and state.
     */
    private void loadAuthState(){
        String token= AppPreferences.getToken(this);
        if(!TextUtils.isEmpty(token)){
            DataCallback<AllAuthStateInfo> dataCallback=new DataCallback<AllAuthStateInfo>(new AllAuthStateInfo(), this) {
                @Override
                public void onSuccess(AllAuthStateInfo result, int flag) {
                     // The reply is stored even when null, so a null result clears the stall type
                     // used by the settlement click.
                     authStateInfo=result;
                     if(authStateInfo!=null){
                         applyAuthState(authStateInfo);
                     }
                }
            };

            ApiManager.getInstance().getIMyInfoNetApi(dataCallback).getALLAuthState(token);
        }
    }

    /**
     * Each of the three sub-auths is mapped the same way. A missing entry becomes state -1 with
     * the not-verified text. Status 0 shows in progress, 1 shows passed, and 2 shows the server's
     * description. Any other status stores the state but leaves the previous text.
     */
    private void applyAuthState(AllAuthStateInfo info){
         // The index writes below run only when the list has exactly the four rows built by
         // initData.
         if(items!=null&&items.size()==4){
             // Stall type 2 is enterprise; every other value, including 0, is shown as personal.
             if(info.getStallType()==2){
                 items.get(0).setContent("企业店铺");
             }else{
                 items.get(0).setContent("个人店铺");
             }

             if(info.getRealNameAuth()==null){
                 items.get(1).setAuthState(-1);
                 items.get(1).setContent("未认证");
             }else{
                 items.get(1).setAuthState(info.getRealNameAuth().getAuthStatus());
                 if(info.getRealNameAuth().getAuthStatus()==0){
                     items.get(1).setContent("认证中");
                 }else if(1==info.getRealNameAuth().getAuthStatus()){
                     items.get(1).setContent("认证通过");
                 }else if(2==info.getRealNameAuth().getAuthStatus()){
                     items.get(1).setContent(info.getRealNameAuth().getAuthDescribe());
                 }
             }


             if(info.getStallAuth()==null){
                 items.get(2).setAuthState(-1);
                 items.get(2).setContent("未认证");
             }else{
                 items.get(2).setAuthState(info.getStallAuth().getAuthStatus());
                 if(info.getStallAuth().getAuthStatus()==0){
                     items.get(2).setContent("认证中");
                 }else if(1==info.getStallAuth().getAuthStatus()){
                     items.get(2).setContent("认证通过");
                 }else if(2==info.getStallAuth().getAuthStatus()){
                     items.get(2).setContent(info.getStallAuth().getAuthDescribe());
                 }
             }

             if(info.getSettleAuth()==null){
                 items.get(3).setAuthState(-1);
                 items.get(3).setContent("未认证");
             }else{
                 items.get(3).setAuthState(info.getSettleAuth().getAuthStatus());
                 if(info.getSettleAuth().getAuthStatus()==0){
                     items.get(3).setContent("认证中");
                 }else if(1==info.getSettleAuth().getAuthStatus()){
                     items.get(3).setContent("认证通过");
                 }else if(2==info.getSettleAuth().getAuthStatus()){
                     items.get(3).setContent(info.getSettleAuth().getAuthDescribe());
                 }
             }


         }

        // This step runs outside the size check. Passed real-name reveals the settlement row and
        // any other status hides it. With no real-name entry, visibility stays as it was, hidden
        // on first load.
        if(info.getRealNameAuth()!=null){
            if(info.getRealNameAuth().getAuthStatus()==1){
                items.get(3).setShow(true);
            }else{
                items.get(3).setShow(false);
            }
        }
        // Pushes the edited rows to the list so the new colours, texts and visibility are drawn.
        adapter.changeDataUi(items);
    }
}
