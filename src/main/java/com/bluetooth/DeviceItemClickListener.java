/*
 * Turns a tap on a device row into a "BLUE_POSITION" broadcast carrying the tapped row's position,
 * sent through the BluetoothList activity it was built with.
 */
package com.bluetooth;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {

	final BluetoothList activity;

	DeviceItemClickListener(BluetoothList activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent("BLUE_POSITION");
		intent.putExtra("Blue_value", position);
		activity.sendBroadcast(intent);
	}
}
