/*
 * Shows the message screen from mine_msg_layout and closes it when the top-left back button is
 * tapped.
 */
package com.valnonia.ui.mime;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.crashlytics.android.Crashlytics;
import com.valnonia.R;
import io.fabric.sdk.android.Fabric;

public class MsgActivity extends Activity implements View.OnClickListener {
    LinearLayout backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Crashlytics is set up through Fabric before the layout is set, so it is already running
        // for the rest of onCreate.
        Fabric.with(this, new Crashlytics());

        setContentView(R.layout.mine_msg_layout);

        backButton=(LinearLayout)this.findViewById(R.id.btnTopLeft);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnTopLeft:
                finish();
                break;
            default:
                break;
        }
    }
}
