/*
 * Selects a radio preset when a list row is tapped. PacketHandler's listTitles and listAltIds are
 * read as parallel lists indexed by row position.
 */
package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;

import com.bluetooth.PacketHandler;

/**
 * On each click on a non-empty entry, the matching radio preset is selected.
 */

class PresetItemClickListener implements AdapterView.OnItemClickListener
{

	MainControlActivity activity;
	PresetItemClickListener(MainControlActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void onItemClick(AdapterView<?> parent, View view, 
    int position, long id) 
    {
        // Rows with an empty title are ignored. selectPreset receives the listAltIds entry at that
        // position, not the position itself.
        if (PacketHandler.listTitles.get(position).length() > 0)
        {
        	MainControlActivity.radioController.selectPreset(PacketHandler.listAltIds.get(position));
        }
    }
}
