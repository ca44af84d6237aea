package com.bluetooth.adapter;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

class DeviceTouchListener implements View.OnTouchListener {

	final DeviceListAdapter adapter;
	final DeviceListAdapter.DeviceViewHolder holder;
	
	DeviceTouchListener(DeviceListAdapter adapter, DeviceListAdapter.DeviceViewHolder holder){
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// only the end of a tap picks the row, not every down or move event of a touch
		if (event.getAction() != MotionEvent.ACTION_UP)
			return false;
		int position = (Integer) holder.text.getTag();
		adapter.setSelectedPosition(position);
		adapter.notifyDataSetChanged();
		Intent intent = new Intent("BLUE_POSITION");
		intent.putExtra("Blue_value", position);
		adapter.context.sendBroadcast(intent);
		return false;
	}

}
