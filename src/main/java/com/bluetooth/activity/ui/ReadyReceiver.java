package com.bluetooth.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Button;

import com.asaelectronics.jhdapp.tablet.R;

/**
 * Watch for ready events.
 */

class ReadyReceiver extends BroadcastReceiver
{
	MainControlActivity activity;
	ReadyReceiver(MainControlActivity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * Does the same connected-state setup as MainHandler's 0x99 case, but without resetting disconnectCount
	 * or sending the initial flag query.
	 */
	@Override
	public void onReceive(Context context, Intent intent)
	{
		Button ivLeftgo = activity.findViewById(R.id.iv_leftgo);
		ivLeftgo.setEnabled(true);
		Button ivRightgo = activity.findViewById(R.id.iv_rightgo);
		ivRightgo.setEnabled(true);
									
		MainControlActivity.connected = true;
		activity.connectAborted = false;	
	    
	    Message msg = new Message();
	    msg.what = 0x57;
	    // Posting 0x57 hides the reminder text on the handler's thread instead of touching it from
	    // here.
	    MainControlActivity.handler.sendMessage(msg);           
	}
}
