/*
 * Relays a chosen list position. On a "Blue_value" of zero or more, it broadcasts
 * "com.connect.MY_ACTION" with the position as "blue_acc" and closes the owning BluetoothList.
 */
package com.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class BluetoothReceiver extends BroadcastReceiver {

	final BluetoothList activity;
	
	BluetoothReceiver(BluetoothList activity){
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The -1 default makes an intent without the extra do nothing.
		int position = intent.getIntExtra("Blue_value",-1);
		Log.i("test", "position = "+position);
		if (position > -1) {
			Intent intentNo = new Intent();
			intentNo.setAction("com.connect.MY_ACTION");
			intentNo.putExtra("blue_acc", position);
			activity.sendBroadcast(intentNo);
			activity.finish();
		} 
	}

}
