/*
 * Shows the bill screen. On creation the activity starts Crashlytics reporting through Fabric,
 * inflates the bill layout and then reaches the list fragment declared in that layout. It makes
 * the fragment visible and shows its left button.
 */
package com.valnonia.newv.bill;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import io.fabric.sdk.android.Fabric;
import com.valnonia.R;
import com.valnonia.my.AbstractFragmentActivity;

/**
 * Hosts a single BillNewVersionFragment declared in R.layout.bill_layout under the id billList.
 */
public class BillActivity  extends AbstractFragmentActivity {

    RelativeLayout toplayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        setContentView(R.layout.bill_layout);
        initView();
    }

    /**
     * Must run after setContentView, because the fragment is looked up by its id in the inflated
     * layout and the cast would fail on a null result otherwise.
     */
    private void initView(){
        BillNewVersionFragment fragment = (BillNewVersionFragment) getSupportFragmentManager().findFragmentById(R.id.billList);
        fragment.setUserVisibleHint(true);
        fragment.setLeftBtnVisible();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }
}
