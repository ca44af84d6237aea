package com.bluetooth.activity.ui;

import android.content.DialogInterface;

/**
 * Defines what happens when the user wants to cancel.
 */

class CancelClickListener implements DialogInterface.OnClickListener
{
	MainControlActivity activity;
	CancelClickListener(MainControlActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) 
    {
        // Only closes the dialog; the app keeps running.
        dialog.cancel();
    }
}
