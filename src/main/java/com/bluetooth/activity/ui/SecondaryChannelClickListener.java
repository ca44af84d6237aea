/*
 * Selects the channel whose id is at the tapped row's index in PacketHandler.listAltIds, following
 * the same rule as ChannelClickListener.
 */
package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.bluetooth.PacketHandler;

class SecondaryChannelClickListener implements OnItemClickListener {
    final MainControlActivity activity;
    
    SecondaryChannelClickListener(MainControlActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public void onItemClick(
			AdapterView<?> arg0, View arg1, int index, long arg3) {
		// Rows with an empty title in listTitles are ignored; listTitles and listAltIds must line
		// up with the adapter's rows.
		if (PacketHandler.listTitles.get(index).length() > 0)
			MainControlActivity.radioController.selectChannel(PacketHandler.listAltIds.get(index));
	}
}
