package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.bluetooth.BluetoothSettings;

class PageItemClickListener implements OnItemClickListener {
    final MainControlActivity activity;
    
    PageItemClickListener(MainControlActivity activity) {
    	this.activity = activity;
    }
    
	/**
	 * Five presets per page, so on page 2 (presetPage 2) the item at index 1 is preset 12.
	 */
	@Override
	public void onItemClick(
			AdapterView<?> arg0, View arg1, int index, long arg3) {
		// five presets per page, at most 18 presets
		int preset = index + BluetoothSettings.presetPage * 5 + 1;
		// Preset numbers here are 1-based, but selectPreset receives them 0-based.
		if (preset <= 18) {
			MainControlActivity.radioController.selectPreset(preset - 1);
			MainControlActivity.sirius2Adapter.setSelectedPosition(index);
			MainControlActivity.sirius2Adapter.notifyDataSetChanged();
		}
    }
}
