package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bluetooth.BluetoothSettings;

/**
 * Selects the channel that was clicked in the channel list.
 */

class ChannelItemClickListener implements AdapterView.OnItemClickListener
{
	MainControlActivity activity;
	ChannelItemClickListener(MainControlActivity activity)
	{
		this.activity = activity;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, 
        int position, long id) 
    {
        int channel;
        // Each PTY page shows 5 channels. For example, position 2 on page 3 gives 2 + 10 =
        // 12.
        channel = position + (BluetoothSettings.ptyPage - 1)*5;
                                
        // Channels from 27 up are ignored, and channels 24 to 26 are moved up by 5, to 29 to 31.
        if(channel >= 27)
        	return;
        if(channel >= 24)
        	channel += 5;            
                        
        MainControlActivity.radioController.setChannel(channel);
        MainControlActivity.ptyAdapter.setSelectedPosition(position);
        MainControlActivity.ptyAdapter.notifyDataSetChanged();                
        
    }       
}
