/*
 * Handles a tap on a list row by asking the radio controller to select the channel whose id sits
 * at the same index in PacketHandler.listAltIds.
 */
package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.bluetooth.PacketHandler;

class ChannelClickListener implements OnItemClickListener {
    final MainControlActivity activity;
    
    ChannelClickListener(MainControlActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public void onItemClick(
			AdapterView<?> arg0, View arg1, int index, long arg3) {
		// Rows with an empty title are ignored, and listTitles and listAltIds are read at the
		// tapped row, so both must line up with the adapter's rows.
		if (PacketHandler.listTitles.get(index).length() > 0)
			MainControlActivity.radioController.selectChannel(PacketHandler.listAltIds.get(index));
	}
}
