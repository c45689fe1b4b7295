/*
 * Shows the last step after a prize is handed over. It reads the optional fromChennel URL
 * parameter and shows it as the prize provider. Its only button opens MainActivity.
 */
package com.valnonia.ui.home.sharkitoff;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valnonia.R;
import com.valnonia.ui.MainActivity;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.HashMap;

/**
 * 领奖步骤页面
 * */
public class ReceivePrizeActivity extends AbstractFragmentActivity implements View.OnClickListener {
    private TextView gotoYunView;//去云购物
    private TextView fromView;//由xxx提供的奖品
    private String fromChannel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sharkit_receive_prize);
        initTitleBarWithTitle(getString(R.string.receive_prize));
        initView();
    }

    /**
     * fromChannel stays null when the parameter map is null or has no fromChennel key, and then
     * tv_from keeps its layout text.
     */
    private void initView(){
        final HashMap<String, String> paramHashMap = getUrlParam();
        if (paramHashMap != null && paramHashMap.containsKey("fromChennel")) {
            fromChannel = paramHashMap.get("fromChennel");
        }
        gotoYunView = (TextView)findViewById(R.id.tv_gotoyun);
        fromView = (TextView)findViewById(R.id.tv_from);
        if(fromChannel!=null){
            fromView.setText("由"+fromChannel+"提供的奖品");
        }
        gotoYunView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_gotoyun:
                // Starting MainActivity and then calling finish removes this step page, so
                // pressing back from MainActivity does not return to it.
                Intent intent = new Intent(this,MainActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
