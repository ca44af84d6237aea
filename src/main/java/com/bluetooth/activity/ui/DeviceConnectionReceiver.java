/*
 * Resets the control screen and connection state when a broadcast names the selected device. On
 * every match it zeroes the retry and error counters and empties deviceAddresses. The rest of the
 * reset runs at most once until MainHandler's 0x99 clears disconnectCount. That part hides the
 * status views, disables the skip buttons, marks every source as disabled, closes connectThread
 * and disables the lists. The connected, connectAborted and state values it writes are the ones
 * that MainHandler's 0x99 and PeriodicTask read.
 */
package com.bluetooth.activity.ui;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.adapter.SelectableListAdapter;

/**
 * Resets the control screen when the selected device disconnects.
 */

class DeviceConnectionReceiver extends BroadcastReceiver
{
	MainControlActivity activity;
	DeviceConnectionReceiver(MainControlActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		
		// Returning on an empty connectAddress is needed because contains("") is true for any
		// string, so otherwise every device broadcast would trigger the reset.
		if(TextUtils.isEmpty(activity.connectAddress)) return;
		// The extra key is the value of BluetoothDevice.EXTRA_DEVICE. The device's address is
		// taken from it.
		String address = ((BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE")).getAddress();
		
		// The match is a substring test against the stored address.
		if(address.contains(activity.connectAddress)) 
		{	
			// These two counters are reset on every matching broadcast, outside the one-shot guard
			// below. A repeated broadcast therefore still zeroes them.
			MainControlActivity.connectRetries = 0;
			activity.errorCount = 0;
			
			// Emptying deviceAddresses makes every index fail SelectionReceiver's bounds check
			// until the list is filled again.
			if(activity.deviceAddresses != null) {
			    if(activity.deviceAddresses.size() > 0) activity.deviceAddresses.clear();
			}
								
			// disconnectCount works as a one-shot guard: the reset runs once per disconnect until
			// MainHandler's 0x99 sets it back to 0.
			if(BluetoothSettings.disconnectCount < 1) 
			{
				
				// These selection highlights and status icons are hidden so nothing from the lost
				// connection stays on screen.
				ImageView ivVolumebgSelect = activity.findViewById(R.id.iv_volumebg_select);
                ivVolumebgSelect.setVisibility( View.INVISIBLE );
                ImageView ivPowerSelect = activity.findViewById(R.id.iv_power_select);
                ivPowerSelect.setVisibility( View.INVISIBLE );
                ImageView ivAudioSelect = activity.findViewById(R.id.iv_audio_select);
                ivAudioSelect.setVisibility( View.INVISIBLE );
                
                Button ivLeftgo = activity.findViewById(R.id.iv_leftgo);
                ivLeftgo.setVisibility( View.VISIBLE );
                Button ivRightgo = activity.findViewById(R.id.iv_rightgo);
                ivRightgo.setVisibility( View.VISIBLE );
                // The skip buttons stay visible but disabled; MainHandler's 0x99 enables them
                // again.
                ivLeftgo.setEnabled(false);
                ivRightgo.setEnabled(false);
                Button ivPause = activity.findViewById(R.id.iv_pause);
                // The play button shows in place of pause.
                ivPause.setVisibility(View.INVISIBLE);
                Button ivPlay = activity.findViewById(R.id.iv_play);
                ivPlay.setVisibility(View.VISIBLE);
                RelativeLayout layout_sfrbutton_back = activity.findViewById(R.id.layout_sfrbutton_back);
                layout_sfrbutton_back.setVisibility(View.VISIBLE);
                
                ImageView top_Lowbattery = activity.findViewById(R.id.top_Lowbattery);
                top_Lowbattery.setVisibility(View.INVISIBLE);
                ImageView top_playbackstatus = activity.findViewById(R.id.top_playbackstatus);
                top_playbackstatus.setVisibility(View.INVISIBLE);
                					                
                // SiriusXM is removed before the copy, so it is neither listed nor in
                // disabledItems. Clearing disabledItems first keeps it free of duplicates when the
                // reset runs again. After the loop every remaining source is disabled, and
                // notifyDataSetChanged redraws the list.
                if(MainControlActivity.sourceListNames.contains("SiriusXM")) MainControlActivity.sourceListNames.remove("SiriusXM");
				SelectableListAdapter.disabledItems.clear();
                for(int i = 0; i < MainControlActivity.sourceListNames.size(); i++) 
                {
                    SelectableListAdapter.disabledItems.add(MainControlActivity.sourceListNames.get(i));
                }
                MainControlActivity.mainAdapter.notifyDataSetChanged();
                // PeriodicTask does nothing while connected is false, so no more commands are
                // queued or flushed.
                MainControlActivity.connected = false;                
                
				if(MainControlActivity.connectThread != null) MainControlActivity.connectThread.close();
									
				MainControlActivity.connectRetries = 0;
				// connectAborted stays true until MainHandler's 0x99 or ReadyReceiver clears it on
				// the next connection.
				activity.connectAborted = true;                                
				BluetoothSettings.state = 0;
                MainControlActivity.radioController.categories.clear();
                MainControlActivity.listController.setListDisabled(true);   
                // Raising the counter to 1 closes the guard, so further broadcasts for the same
                // device skip this block.
                BluetoothSettings.disconnectCount++;
			}
		
		}
	}
}
