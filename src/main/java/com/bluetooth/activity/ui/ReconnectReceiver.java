/*
 * Starts a new A2DP scan through scanA2dpDevices when the broadcast action is
 * "com.reconnect.land". Other actions are ignored.
 */
package com.bluetooth.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Handles the reconnect broadcast.
 */

class ReconnectReceiver extends BroadcastReceiver
{
	MainControlActivity activity;
	ReconnectReceiver(MainControlActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals("com.reconnect.land"))
		{
			activity.scanA2dpDevices();
		}
	}
}
