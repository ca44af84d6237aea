/*
 * Handles a tap on a Sirius list row by selecting the channel whose id is at the same index in
 * PacketHandler.listIds.
 */
package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.bluetooth.PacketHandler;

class NamedItemClickListener implements OnItemClickListener {
    final MainControlActivity activity;
    
    NamedItemClickListener(MainControlActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public void onItemClick(
			AdapterView<?> arg0, View arg1, int index, long arg3) {
		// Rows with an empty entry in siriusItems1 are ignored; siriusItems1 and listIds must line
		// up with the adapter's rows.
		if (MainControlActivity.siriusItems1.get(index).length() > 0)
			MainControlActivity.radioController.selectChannel(PacketHandler.listIds.get(index));
    }
}
