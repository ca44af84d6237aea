package com.bluetooth.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stores the device chosen from the device list.
 */

class SelectionReceiver extends BroadcastReceiver {
	MainControlActivity activity;
	SelectionReceiver(MainControlActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {			
        
        int accId = intent.getIntExtra("blue_acc", -1);
        
        // -1 means the extra was absent. A valid index must be within both deviceAddresses and
        // bondedDeviceNames, which are read in parallel.
        if( accId >= 0 && accId < activity.deviceAddresses.size() && accId < activity.bondedDeviceNames.size() ) {
            activity.connectAddress = MainControlActivity.lastConnectAddress = activity.deviceAddresses.get(accId);
            MainControlActivity.deviceModelName = activity.bondedDeviceNames.get(accId);
            
            Log.i("info", "list select addr = " + activity.connectAddress);
        }
    }
}
