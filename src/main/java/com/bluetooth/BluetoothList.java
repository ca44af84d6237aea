/*
 * Shows a list of Bluetooth device names passed in by the starting intent, and closes itself once
 * a row is chosen. A row tap in DeviceListAdapter broadcasts "BLUE_POSITION". The
 * BluetoothReceiver registered here turns that into the app-wide connect broadcast and finishes
 * this activity. Sizes come from MainControlActivity's screen dimensions and the title size from
 * BluetoothSettings.textSize, so all of these must be set before this activity starts.
 */
package com.bluetooth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.adapter.DeviceListAdapter;

import java.util.ArrayList;

public class BluetoothList extends Activity {
    private ListView listView;
    private DeviceListAdapter adapter;
    /**
     * Replaced in onCreate by the "BLUE" extra, which may be null; the adapter then shows
     * placeholder rows.
     */
    public ArrayList<String> devices = new ArrayList <>();  // 初始化为空列表
    private BroadcastReceiver receiver = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bluetoothlist);
        listView = (ListView) findViewById(R.id.bluetooth_list);
        // The divider is one eightieth of the screen height, e.g. 1600 px gives 20 px.
        listView.setDividerHeight((int) (MainControlActivity.screenHeight / 80f));
        listView.setSelector(R.drawable.selecter);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The list is a quarter of the screen wide, e.g. 1200 px gives 300 px, with a top gap of
        // screenHeight/90.
        params1.width = (MainControlActivity.screenWidth / 4);
        params1.setMargins(0, (int) (MainControlActivity.screenHeight / 90f), 0, 0);
        listView.setLayoutParams(params1);
        Typeface typeface = Typeface.createFromAsset(getBaseContext().getAssets(), "fonts/helveticamedium.ttf");
        ((TextView) findViewById(R.id.blue_textTitle)).setTypeface(typeface);
        ((TextView) findViewById(R.id.blue_textTitle)).setTextSize(BluetoothSettings.textSize);
        Intent intent = getIntent();
        devices = intent.getStringArrayListExtra("BLUE");
        adapter = new DeviceListAdapter(BluetoothList.this, devices, typeface);
        listView.setAdapter(adapter);

        // Stays registered for the life of the activity so row taps can reach it; onDestroy
        // removes it.
        receiver = new BluetoothReceiver(BluetoothList.this);
        IntentFilter filter = new IntentFilter("BLUE_POSITION");
        registerReceiver(receiver, filter);

        listView.setOnItemClickListener(new DeviceItemClickListener(BluetoothList.this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that is not registered throws, so a failure here is only
        // logged.
        try {
            if (receiver != null)
                unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
