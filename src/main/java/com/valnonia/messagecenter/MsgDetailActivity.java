package com.valnonia.messagecenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valnonia.component.baseui.ValnoNiaActivity;
import com.valnonia.component.widgets.ValnoNiaTitle;

import java.util.HashMap;

public class MsgDetailActivity extends ValnoNiaActivity{


    private ValnoNiaTitle titleBar3;

    private Fragment detailFragment;

    private int businessType;

    @Override
    public int getViewId() {
        return R.layout.activity_msg_notify_detail;
    }

    @Override
    public void afterViews() {

        readBusinessType();
        initFragment();
    }

    private void readBusinessType() {
        HashMap<String, String> map = getUrlParam();
        if(map != null && map.containsKey("business_type")){
            businessType = Integer.valueOf(map.get("business_type"));
        }
    }

    private void initTitle() {
        if (titleBar3 == null) {
            titleBar3 = (ValnoNiaTitle) findViewById(R.id.title);
        }
        switch (businessType) {

            case 1:
                //系统通知
                titleBar3.init("系统通知", true);
                break;
            case 2:
                //促销活动
                titleBar3.init("促销活动", true);
                break;
            case 3:
                //议价留言
                titleBar3.init("议价留言", true);
                break;
            case 4:
                //店铺通知
                titleBar3.init("店铺通知", true);
                break;
            case 5:
                //审核消息
                titleBar3.init("审核消息", true);
                break;
            case 6:
                //购物消息
                titleBar3.init("购物消息", true);
                break;
            case 7:
                //订单提醒
                titleBar3.init("订单提醒", true);
                break;
            case 8:
                //发货提醒
                titleBar3.init("发货提醒", true);
                break;
            case 9:
                //退货退款提醒
                titleBar3.init("退货退款提醒", true);
                break;
            case 10:
                //我的资产
                titleBar3.init("我的资产", true);
                break;
            default:
                titleBar3.init("系统通知", true);
                break;
        }




    }

    private void initFragment() {
        titleBar3 = (ValnoNiaTitle) findViewById(R.id.title);
        initTitle();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        detailFragment = fm.findFragmentByTag("msgDetailFragment");

        if(detailFragment == null){
            detailFragment = MsgCenterFragment.newInstance(businessType);
            ft.add(R.id.content, detailFragment, "msgDetailFragment");
        }else{
            ft.show(detailFragment);
        }
        ft.commit();
    }
}
