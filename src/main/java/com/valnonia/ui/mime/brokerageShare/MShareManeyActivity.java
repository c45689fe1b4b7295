/*
 * A button opens a bottom date dialog, which reports back through dateHandler; dateHandler stores
 * the chosen date string. The class also holds a centered toast helper and a builder for
 * percentage rows.
 */
package com.valnonia.ui.mime.brokerageShare;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.valnonia.R;
import com.valnonia.component.widgets.BottomDateDialog;
import com.valnonia.ui.common.AbstractFragmentActivity;

import java.util.ArrayList;
import java.util.Hashtable;

public class MShareManeyActivity extends AbstractFragmentActivity {

    /**
     * Key under which buildPercentList stores each label.
     */
    public static String fileNameKey = "fileName";

    private String selectedDate;

    private int selectedIndex = -1;

	@Override
	public void onCreate(Bundle arg0) {
        super.onCreate(arg0);

        setContentView(R.layout.activity_test);

        Button button = (Button)findViewById(R.id.btnOpen);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomDateDialog dialog = new BottomDateDialog();
                dialog.createDialog(MShareManeyActivity.this, dateHandler);
            }
        });
    }



    /**
     * Only message 2536 is handled; its obj is taken as the date string and logged.
     */
    private Handler dateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 2536:
                    selectedDate = (String)msg.obj;
                    Log.i("day",selectedDate);
                    break;
            }
        }
    };


	public void showToast(String message) {
		Toast toast = Toast.makeText(this, message, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

    /**
     * Builds 50 rows, from 1% through 50%, each a one-entry table keyed by fileNameKey.
     */
    private ArrayList<Hashtable<String, String>> buildPercentList() {
        ArrayList<Hashtable<String, String>> data = new ArrayList<Hashtable<String, String>>();
        for (int i = 1; i < 51; i++) {
            Hashtable<String, String> temp = new Hashtable<>();
            temp.put(fileNameKey,i + "%");
            data.add(temp);
        }
        return data;
    }
}
