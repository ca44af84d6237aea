/*
 * Handles a tap in the audio source list. Items listed as disabled are ignored; any other tap
 * closes the source picker and clears BluetoothSettings.openPanel. The tapped position is mapped
 * to a fixed source slot. When BluetoothSettings.state shows that slot's source is already active,
 * the tap shows that source's panel or reapplies its media type; otherwise it asks the radio
 * controller to switch source.
 */
package com.bluetooth.activity.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.adapter.SelectableListAdapter;

class MenuItemClickListener implements OnItemClickListener {
    final MainControlActivity activity;
    
    MenuItemClickListener(MainControlActivity activity) {
    	this.activity = activity;
    }
    
	@Override
	public void onItemClick(AdapterView<?> adapter,
            View view, int position, long id) {
		
		// The disabled check uses the name at the tapped row, before the position is shifted
		// below.
		if (SelectableListAdapter.disabledItems.contains(MainControlActivity.sourceListNames.get(position))) {
			return;
		}
		
		// The picker is closed before any source handling, so even a tap that only reopens a panel
		// closes it.
		BluetoothSettings.openPanel = 0;
		ImageView iv = (ImageView) activity.findViewById(R.id.iv_audio_select);
		iv.setVisibility(View.INVISIBLE);
		RelativeLayout l;
		l = (RelativeLayout)activity.findViewById(R.id.layout_audio);
		l.setVisibility(View.INVISIBLE);
		
		// with nine or fewer entries, entry 3 is missing from the list
		if ( MainControlActivity.sourceListNames.size() <= 9 ) {
			// For example, with nine entries a tap on row 3 goes to case 4 (weather) and a tap on
			// row 8 to case 9. A tap on row 6 becomes 7, which has no case and returns.
			if ( position >= 3) {
				position++;
			}
		}
		switch(position){
			case 0:{
				// Only cases 0 and 6 fall out of the switch with break. The rest return without
				// clearing mediaType.
				if (BluetoothSettings.state == 3
					|| BluetoothSettings.state == 1
					|| BluetoothSettings.state == 2) {
		            // A mediaType of 3 applies source 1 and 4 applies source 2; any other value
		            // does nothing here.
		            if ( MainControlActivity.mediaType == 3 ) {
		            	MainControlActivity.listController.applySource(activity, 1, true);
		            	return;
		            }
		            if ( MainControlActivity.mediaType == 4 ) {
		            	MainControlActivity.listController.applySource(activity, 2, true);
		            }
					return;
				}
				MainControlActivity.radioController.selectDiscSource();
		    	break;
			}
			case 1:{
				// State 4 reopens the AM panel instead of selecting the source again.
				if (BluetoothSettings.state != 4) {
					MainControlActivity.radioController.selectAmSource();
		    		return;
		    	} 
				activity.findViewById(R.id.layout_am).setVisibility(
						View.VISIBLE);
				return;
			}
			case 2:{
				// States 5 and 17 reopen a panel instead of selecting the source: 17 shows the PTY
				// panel and 5 shows the normal FM panel, hiding the other one.
				if (BluetoothSettings.state != 5 && BluetoothSettings.state != 17) {
		    		MainControlActivity.radioController.selectFmSource();
		    		return;
		    	}
				if (BluetoothSettings.state == 17) {
					activity.findViewById(R.id.layout_fm_pty).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.layout_fm).setVisibility(View.INVISIBLE);
				} else {
					activity.findViewById(R.id.layout_fm).setVisibility(View.VISIBLE);
					activity.findViewById(R.id.layout_fm_pty).setVisibility(View.INVISIBLE);
				}
				return;
			}
			case 3:{
				// States 6, 18 and 19 decide which of the three Sirius layouts is shown: 6 shows
				// the first, 18 the second and 19 the third, and the other two are hidden.
				if (BluetoothSettings.state == 6
						|| BluetoothSettings.state == 18
						|| BluetoothSettings.state == 19) {
					if (BluetoothSettings.state == 18) {
						activity.findViewById(R.id.layout_sirius_0).setVisibility(View.INVISIBLE);
						activity.findViewById(R.id.layout_sirius_1).setVisibility(View.VISIBLE);
					} else if (BluetoothSettings.state == 19) {
						activity.findViewById(R.id.layout_sirius_0).setVisibility(View.INVISIBLE);
						activity.findViewById(R.id.layout_sirius_1).setVisibility(View.INVISIBLE);
						activity.findViewById(R.id.layout_sirius_2).setVisibility(View.VISIBLE);
						return;
					} else {
						activity.findViewById(R.id.layout_sirius_0).setVisibility(View.VISIBLE);
						activity.findViewById(R.id.layout_sirius_1).setVisibility(View.INVISIBLE);
					}
					activity.findViewById(R.id.layout_sirius_2).setVisibility(View.INVISIBLE);
					return;
				}
				MainControlActivity.radioController.selectSiriusSource();
				return;
			}
			case 4:{
				if (BluetoothSettings.state != 7) {
		    		MainControlActivity.radioController.selectWeatherSource();
		    	} else {
					activity.findViewById(R.id.layout_weather).setVisibility(View.VISIBLE);
		    	}
				return;
			}
			case 5:{
				// In state 8 the tap does nothing beyond closing the picker.
				if (BluetoothSettings.state != 8) {
		    		MainControlActivity.radioController.selectBluetoothSource();
		    	}
				return;
			}
			case 6:{
				if (BluetoothSettings.state == 9
					|| BluetoothSettings.state == 10) {
		            if ( MainControlActivity.mediaType == 1 ) {
		            	MainControlActivity.listController.applySource(activity, 9, true);
		            	return;
		            }
		            if ( MainControlActivity.mediaType == 2 ) {
		            	MainControlActivity.listController.applySource(activity, 10, true);
		            }
					return;
		    	}
				MainControlActivity.radioController.selectUsbSource();
				break;
			}
	    	case 8:
	    		// Both auxiliary cases check radioController for null before calling it.
	    		if (BluetoothSettings.state != 12 && MainControlActivity.radioController != null) {
	    			MainControlActivity.radioController.selectAux1Source();
	    		}
	    		return;
	    	case 9:{
	    		if (BluetoothSettings.state != 13 && MainControlActivity.radioController != null) {
		    		MainControlActivity.radioController.selectAux2Source();
		    	}
	    		return;
	    	}
	    	default:
	    		return;
		}
        MainControlActivity.mediaType = 0;
    } 
}
