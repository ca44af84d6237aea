/*
 * Stores the current station into a preset on a long press in the paged preset list, then
 * highlights the pressed row.
 */
package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.bluetooth.BluetoothSettings;

class PageItemLongClickListener implements OnItemLongClickListener {
    final MainControlActivity activity;
    
    PageItemLongClickListener(MainControlActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public boolean onItemLongClick(
			AdapterView<?> arg0, View arg1, int index, long arg3) {
		// There are five presets per page and the number is one-based: on page 3, row 2 gives 18,
		// while row 3 gives 19 and is skipped.
		int preset = index + BluetoothSettings.presetPage * 5 + 1;
		if (preset <= 18) {
			// Receives the one-based preset number.
			MainControlActivity.radioController.storePreset(preset);
			MainControlActivity.sirius2Adapter.setSelectedPosition(index);
			MainControlActivity.sirius2Adapter.notifyDataSetChanged();
		}
	    // Returning false reports the long click as not consumed.
	    return false;
    }
}
