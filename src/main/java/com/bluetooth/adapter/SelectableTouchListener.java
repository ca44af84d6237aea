/*
 * Gives touch feedback on SelectableListAdapter rows: it reads the row from the text view's tag
 * and sets the text white on press and on release or cancel. Rows whose source name is in
 * disabledItems are left alone. A press is also ignored while not connected, or when the row is
 * BluetoothSettings.selectedIndex.
 */
package com.bluetooth.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.bluetooth.BluetoothSettings;
import com.bluetooth.activity.ui.MainControlActivity;

class SelectableTouchListener implements View.OnTouchListener {

	final SelectableListAdapter adapter;
	final SelectableListAdapter.SelectableViewHolder holder;

	SelectableTouchListener(SelectableListAdapter adapter, SelectableListAdapter.SelectableViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

		int position = (Integer) holder.text.getTag();
		int action = event.getAction();

		switch (action) {
			case MotionEvent.ACTION_DOWN:

				if (!MainControlActivity.connected || SelectableListAdapter.disabledItems.contains(MainControlActivity.sourceListNames.get(position))) break;

				if (BluetoothSettings.selectedIndex != position){
					holder.text.setTextColor(Color.WHITE);
				}


				break;
			case MotionEvent.ACTION_MOVE:
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if(SelectableListAdapter.disabledItems.contains(MainControlActivity.sourceListNames.get(position))) break;
				holder.text.setTextColor(Color.WHITE);


				break;
		}
		// Returns false so the view's selector and click handling still see the touch.
		return false;
	}

}
