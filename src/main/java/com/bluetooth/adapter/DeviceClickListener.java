/*
 * On a click, broadcasts "BLUE_POSITION" with the row position taken from the text view's tag,
 * which BluetoothReceiver relays. The tag is reset on every bind, so recycled views report their
 * current row.
 */
package com.bluetooth.adapter;

import android.content.Intent;
import android.view.View;

class DeviceClickListener implements View.OnClickListener {

	final DeviceListAdapter adapter;
	final DeviceListAdapter.DeviceViewHolder holder;
	
	DeviceClickListener(DeviceListAdapter adapter, DeviceListAdapter.DeviceViewHolder holder){
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public void onClick(View v) {
		int position = (Integer) holder.text.getTag();
		Intent intent = new Intent("BLUE_POSITION");
		intent.putExtra("Blue_value", position);
		adapter.context.sendBroadcast(intent);

	}
}
