/*
 * Collects into deviceList the addresses of devices that the profile proxy reports as connected
 * and whose names contain one of five model strings. MainHandler's 0xF0 then takes the first of
 * these addresses to connect to. Disconnection of the service is ignored.
 */
package com.bluetooth.activity.ui;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.util.List;

class ProfileServiceListener implements BluetoothProfile.ServiceListener 
{
	MainControlActivity activity;
	ProfileServiceListener(MainControlActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void onServiceConnected( int profile, BluetoothProfile proxy ) 
    {
        
        // A null proxy or device list ends the scan without touching deviceList.
        if(proxy == null) return;
        
        List<BluetoothDevice> devices = proxy.getConnectedDevices();                
        if(devices == null) return;
            
        for( int i = 0; i < devices.size(); i++ ) 
        {
            BluetoothDevice device = devices.get(i);
            String name = device.getName(); 
            // the name may not be known yet
            if( name != null && ( name.contains( "JHD40A" )|| name.contains( "JHD36A" ) ||
                 name.contains( "JHD16A") || name.contains( "JCV16A") || name.contains( "HD2BTA"))) 
            {    
                    // deviceList is appended to, not cleared, so repeated connections of the
                    // service add the same address again.
                    activity.deviceList.add( device.getAddress());
            }            
        }               
    }    
         
    @Override
    public void onServiceDisconnected( int profile ) 
    {      
         
    }    
}
