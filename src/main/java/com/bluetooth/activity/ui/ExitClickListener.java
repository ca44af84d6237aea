/*
 * Pressing this dialog button ends the whole process with System.exit(0), without finishing
 * activities or dismissing the dialog.
 */
package com.bluetooth.activity.ui;

import android.content.DialogInterface;

/**
 * Defines the exit button behavior
 */

class ExitClickListener implements DialogInterface.OnClickListener
{
	MainControlActivity activity;
	ExitClickListener(MainControlActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
        System.exit(0);
    }   
}
