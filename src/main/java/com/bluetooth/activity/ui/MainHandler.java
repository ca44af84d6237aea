/*
 * Dispatches UI work by msg.what. 0xF0 chooses an A2DP device and starts connecting. 0x71 to 0x74
 * move the scroll bar beside the main, usb1, usb1Ipod and disc lists. 0x99 and 0x98 record a
 * connection becoming ready or failing. 0x89 passes a received int[] packet to PacketHandler, and
 * the other codes show or hide single status views. State is shared with the receivers and
 * PeriodicTask through MainControlActivity's static fields (connected, connectRetries, statusMask,
 * handler) and through the activity instance. DeviceConnectionReceiver undoes the setup that 0x99
 * performs.
 */
package com.bluetooth.activity.ui;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.PacketHandler;

/**
 * Handles UI messages for the main control screen: A2DP connection,
 * list scroll bar positions and status views.
 */

class MainHandler extends Handler 
{
	MainControlActivity activity;
    MainHandler(MainControlActivity activity)
    {
    	this.activity = activity;
    }

    /**
     * Handles messages from threads
     */

    @Override
    public void handleMessage(Message msg) 
    {
        
        // Message 0xF0 picks the A2DP device to connect to. On the first pass after a scan
        // (firstLaunch) it takes the first matching device found; on later passes it looks for
        // the previously selected address.
        if (msg.what == 0x0000F0 ){
            
            if( activity.firstLaunch ){
                
                // deviceList holds the addresses that ProfileServiceListener added for connected
                // devices with matching names. Only index 0 is used, even if several matched.
                if (activity.deviceList.size() > 0) {
                    
                    activity.bluetoothDevice = activity.bluetoothAdapter.getRemoteDevice(
                        activity.deviceList.get(0));
                    Log.i("info", "A2DP_DEVICE Start connect..." );                  

					activity.connectDevice(activity.bluetoothDevice);
                    // connectAttempts is counted on both connecting paths, first launch and
                    // address search.
                    activity.connectAttempts++;
                                        
					// connectAddress and lastConnectAddress are always set together from the same address,
					// here and in the other selection paths.
					activity.connectAddress = MainControlActivity.lastConnectAddress = activity.bluetoothDevice.getAddress();
                    
                    Log.i("info", "A2DP Connect:"+activity.bluetoothDevice.getName()
                                        + ":"+activity.deviceList.get(0));                       
                }
                else {
                	// No matching connected device exists here. With exactly one bonded match,
                	// that address is stored without connecting. With several, openDeviceList lets
                	// the user pick one, and SelectionReceiver stores the choice. If
                	// collectBondedDevices returns false, nothing is selected.
                	if(activity.collectBondedDevices(activity.bluetoothAdapter)) {
                	    if (activity.deviceAddresses.size() == 1) {
						    activity.connectAddress = MainControlActivity.lastConnectAddress = activity.deviceAddresses.get(0);
						    MainControlActivity.deviceModelName = activity.bondedDeviceNames.get(0);
                	    }
                	    else {                	        
						    activity.openDeviceList(activity.bluetoothAdapter);					    
                	    } 
					}
					// This path never calls connectDevice, so connectAborted is set whether or not
					// an address was chosen.
					activity.connectAborted = true;
                }
                
                // The flag is cleared on both paths, so every later 0xF0 uses the address search
                // in the else branch.
                activity.firstLaunch = false;
            } else {
            
                // The break stops at the first matching entry. If nothing matches, no connection
                // starts and connectAddress keeps its value.
                for( int i = 0; i < activity.deviceList.size(); i++ ) {
                    Log.i("info", "A2DP_DEVICE:" + activity.deviceList.get(i));
                    // contains() is a substring test, so an empty connectAddress matches the
                    // first entry.
                    if ( activity.deviceList.get(i).contains( activity.connectAddress ) ) {
                        
                        activity.bluetoothDevice = activity.bluetoothAdapter.getRemoteDevice(
                            activity.deviceList.get(i));
                        Log.i("info", "A2DP_DEVICE 222 Start connect..." );                  

					    activity.connectDevice(activity.bluetoothDevice);
                        activity.connectAttempts++;
                                        
					    activity.connectAddress = MainControlActivity.lastConnectAddress = activity.bluetoothDevice.getAddress();
					    // Only this path sets deviceModelName from the device. The first-launch
					    // connect above leaves it unchanged.
					    MainControlActivity.deviceModelName = activity.bluetoothDevice.getName();
                    
                        Log.i("info", "A2DP Connect 222:"+activity.bluetoothDevice.getName()
                                        + ":"+activity.deviceList.get(i));                         

                        break;    
                    }                
                }                
            }
        }
        // The bar's top margin is the scrolled fraction of the list, scaled to a 1880-unit track
        // in a 1920-unit layout height and then to the real layoutParams.height. Example: offset
        // 500, content 2000 and view 1000 give a fraction of 0.5. That is 940 units, which becomes
        // a margin of 587 px when the height is 1200.
        if(msg.what == 0x71) {
            float curOffset = activity.getScrollOffset( activity.mainListView );
            float totalHeight = ( activity.getFirstItemHeight( activity.mainListView ) +
                activity.mainListView.getDividerHeight()) * MainControlActivity.sourceListNames.size();
            
            // totalHeight is 0 when the list is empty or the first item has no height. Returning
            // then leaves the bar where it was.
            if(totalHeight <= 0) return;
            float scallHeight = curOffset / ( totalHeight - 
                activity.mainListView.getMeasuredHeight()) * 1880.0f;            
            float layoutHeight = scallHeight / 1920.0f * activity.layoutParams.height;
            
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( 
			        RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The bar is 3/2560 of the layout width and 100/1920 of its height. For 2560x1920 that
            // is 3x100 px. Narrower layouts truncate the width, for example 1280 gives 1 px.
            params.width = (int)(activity.layoutParams.width * 3 / 2560.0f);
		    params.height = (int)(activity.layoutParams.height * 100 / 1920.0f);
		    
		    params.setMargins( 0, (int)layoutHeight, 0, 0);   
		    activity.listScrollBar.setLayoutParams( params );		    
		    
        } else if(msg.what == 0x72) {           
            float curOffset = activity.getScrollOffset( MainControlActivity.usb1ListView );
            float totalHeight = (activity.getFirstItemHeight( MainControlActivity.usb1ListView )
                + MainControlActivity.usb1ListView.getDividerHeight()) * MainControlActivity.usb1Items.size(); 
            
            if(totalHeight <= 0) return;
            // This list uses the same formula, but the track is only 540 of the 1920 units, so the
            // bar moves over a shorter range.
            float scallHeight = curOffset / (totalHeight - MainControlActivity.usb1ListView.getMeasuredHeight()) * 540.0f;
            float layoutHeight = scallHeight / 1920.0f * activity.layoutParams.height;
             
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.width = (int)( activity.layoutParams.width * 3 / 2560.0f );
		    params.height = (int)( activity.layoutParams.height * 100 / 1920.0f );
		    params.setMargins( 0, (int)layoutHeight, 0, 0);   
		    activity.usb1ScrollBar.setLayoutParams( params );	
		 
        } else if(msg.what == 0x73) {
            
            // Same computation as 0x72 for usb1IpodListView and usb1IpodScrollBar.
            float curOffset = activity.getScrollOffset( MainControlActivity.usb1IpodListView );
            float totalHeight = ( activity.getFirstItemHeight( MainControlActivity.usb1IpodListView ) +
                MainControlActivity.usb1IpodListView.getDividerHeight()) * MainControlActivity.usb1IpodItems.size();
            
            if(totalHeight <= 0) return;
            float scallHeight = curOffset / ( totalHeight - 
                MainControlActivity.usb1IpodListView.getMeasuredHeight()) * 540.0f;            
            float layoutHeight = scallHeight / 1920.0f * activity.layoutParams.height;
            
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( 
                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.width = (int)(activity.layoutParams.width * 3 / 2560.0f);
            params.height = (int)(activity.layoutParams.height * 100 / 1920.0f);
		    
            params.setMargins( 0, (int)layoutHeight, 0, 0);   
            activity.usb1IpodScrollBar.setLayoutParams( params );            
    
        }  else if(msg.what == 0x74) {
            // Same computation for the disc list. ListScrollListener sends 0x74 on every scroll of
            // that list.
            float curOffset = activity.getScrollOffset( MainControlActivity.discListView );
            float totalHeight = ( activity.getFirstItemHeight( MainControlActivity.discListView ) +
                MainControlActivity.discListView.getDividerHeight()) * MainControlActivity.discItems.size();
            
            if(totalHeight <= 0 ) return;
            
            float scallHeight = curOffset / ( totalHeight - 
                MainControlActivity.discListView.getMeasuredHeight()) * 540.0f;            
            float layoutHeight = scallHeight / 1920.0f * activity.layoutParams.height;
            
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( 
                RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.width = (int)(activity.layoutParams.width * 3 / 2560.0f);
            params.height = (int)(activity.layoutParams.height * 100 / 1920.0f);
		    
            params.setMargins( 0, (int)layoutHeight, 0, 0);   
            activity.discScrollBar.setLayoutParams( params );            
    
        }                
        
        if(msg.what == 0x99) {
            
            // Clearing disconnectCount opens DeviceConnectionReceiver's one-shot guard again for
            // the next disconnect.
            BluetoothSettings.disconnectCount = 0;
            Button ivLeftgo = activity.findViewById(R.id.iv_leftgo);
			ivLeftgo.setEnabled(true);
			Button ivRightgo = activity.findViewById(R.id.iv_rightgo);
			ivRightgo.setEnabled(true);
										
			MainControlActivity.connected = true;		
			activity.connectAborted = false;	
			
			// The reminder is hidden by posting 0x57, which this class handles by making
			// remindText invisible.
			Message msg2 = new Message();
			msg2.what = 0x57;
			MainControlActivity.handler.sendMessage(msg2);
						
			// connectRetries keeps the initial flag query to once per connection.
			// DeviceConnectionReceiver sets it back to 0 on disconnect.
			if(MainControlActivity.connectRetries < 1) { //initially query flag fields
			    if(MainControlActivity.radioController != null) {
				    MainControlActivity.radioController.setMode(0);
			        // 63 is 0x3F, which sets all six bits that PeriodicTask tests. Its next
			        // 20-tick flush therefore sends all six status keys.
			        MainControlActivity.statusMask = 63;
			        BluetoothSettings.state = -1;
			    }
			    // The counter is raised even when radioController is null, so the initial query is
			    // then skipped for this connection.
			    MainControlActivity.connectRetries++;
			}
        }
        if(msg.what == 0x98)  {
            // errorCount only grows here; DeviceConnectionReceiver zeroes it when the selected
            // device's broadcast arrives.
            activity.errorCount++;      
			activity.connectAborted = true;
        }
        if(msg.what == 0x8A) {
            MainControlActivity.radioController.refresh();
        }
        if(msg.what == 0x89) {
            // msg.obj must be an int[], because the cast throws for any other type. The packet is
            // handled together with the current connectThread.
            int array[] = (int[]) msg.obj; 
	        PacketHandler.handlePacket(activity, MainControlActivity.connectThread, array);
        }
        if(msg.what == 0x56) {
            activity.remindText.setVisibility( View.VISIBLE);
            // The text size is read from BluetoothSettings.textSize each time the reminder is
            // shown.
            activity.remindText.setTextSize(BluetoothSettings.textSize);
        }
        if(msg.what == 0x57) {
            activity.remindText.setVisibility( View.INVISIBLE);        
        }
                           
	    if( msg.what == 0x53 ){
	        // 0x53 shows the low-battery icon and 0x52 hides it. DeviceConnectionReceiver also
	        // hides it on disconnect.
	        ImageView showImageView = activity.findViewById(R.id.top_Lowbattery);        
            showImageView.setVisibility( View.VISIBLE );
	    }
	    if( msg.what==0x52 ){
	        ImageView showImageView = activity.findViewById(R.id.top_Lowbattery);
            showImageView.setVisibility( View.INVISIBLE );
	    }	    	    
	    
	    if( msg.what == 0x55 )    {	        
	        TextView showTextView = activity.findViewById(R.id.sirius0_direct_tx);
            // pendingNumber is read when the message is handled, not when it was sent.
            showTextView.setText( activity.pendingNumber );
            showTextView.setVisibility( View.VISIBLE );
	    }
	    if( msg.what == 0x54 )    {
	        TextView showTextView = activity.findViewById(R.id.sirius0_direct_tx);
            showTextView.setVisibility( View.INVISIBLE );	         
	    }
		if( msg.what == 0x18 ) {
	        // 0x18 only hides this view; nothing in this handler shows it again.
	        View sirius = activity.findViewById( R.id.sirius_XM_bg );
            sirius.setVisibility(View.INVISIBLE);
	    }   
    }
}
