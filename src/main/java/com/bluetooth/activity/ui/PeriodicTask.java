/*
 * Runs as a TimerTask, so it executes on the Timer's thread rather than the UI thread. While
 * connected it advances three tick counters on every run. It sends a query while pingCount lasts,
 * and otherwise repeats the held key's command every fourth tick. Every 20 ticks it sends a status
 * key for each set bit of statusMask, then flushes radioController. It shares the static fields of
 * MainControlActivity (connected, heldKey, statusMask, volume flags) with MainHandler and the
 * receivers, which set them from the UI thread.
 */
package com.bluetooth.activity.ui;

import java.util.TimerTask;

import com.bluetooth.PacketHandler;

/**
 * Recurring task that sends queued commands to the connected device.
 */

class PeriodicTask extends TimerTask 
    {
        
    	MainControlActivity activity;
    	
    	PeriodicTask(MainControlActivity activity)
    	{
    		this.activity = activity;
    	}
    	
        @Override
        public void run() 
        {        
            
            // Runs only while connected. Every tick counts up timerTicks, sendTicks and
            // repeatTicks.
            if( MainControlActivity.connected ) {
                MainControlActivity.timerTicks++;
                MainControlActivity.sendTicks++;
                MainControlActivity.repeatTicks++;
                // Pings take priority over held-key repeats. Forcing timerTicks to 16 holds off
                // the status flush while pings remain. Once pingCount is 0, the counter reaches 20
                // on the fourth later tick.
                if( MainControlActivity.pingCount > 0 ) {
                    MainControlActivity.timerTicks = 16;
                    MainControlActivity.pingCount--;
                    byte[] query = new byte[]{(byte) 0xF8,0x02,(byte)0xFF,0x0C,(byte)0xFF};                    
                    
                    // This query is written straight to connectThread, not through
                    // radioController, and is skipped when no thread exists.
                    if( MainControlActivity.connectThread != null ) MainControlActivity.connectThread.write( query );                    
                }
                else if( MainControlActivity.heldKey > 0 && MainControlActivity.repeatTicks >= 4 )    {
                    // Resetting repeatTicks here makes a held key repeat on every fourth tick.
                    MainControlActivity.repeatTicks = 0;                    
                    switch( MainControlActivity.heldKey ) 
                    {
                        case 40: 
                        {
                            // Key 40 (volume-down held) lowers the volume by steps for the first 4 repeats. After
                            // that it sets the volume to its current value minus 3, or to 0 if the
                            // volume is 3 or less. At volume 0 it toggles mute once.
                            MainControlActivity.volumeStep++;                            
                            if( PacketHandler.volume == 0 )
                            {
                                // Mute is toggled only once per hold, because volumeSent stays
                                // true after the first toggle. Only this key checks connected and
                                // controlEnabled before sending; cases 1 to 9 call radioController
                                // directly.
                                if( !MainControlActivity.volumeBlocked && MainControlActivity.connected
                                        && MainControlActivity.controlEnabled && !MainControlActivity.volumeSent)
                                {
                                    MainControlActivity.radioController.toggleMute();
                                    MainControlActivity.volumeSent = true;                                
                                }
                            }
                            else if( MainControlActivity.volumeStep < 5 )
                            {
                                if(MainControlActivity.connected && MainControlActivity.controlEnabled)
                                MainControlActivity.radioController.volumeDown();        
                            }
                            else 
                            {
                                int vol = 0;
                                // Example: at volume 10 the target is 7. At volume 2 the condition
                                // fails and the target stays 0.
                                if( PacketHandler.volume > 3 ) vol = PacketHandler.volume - 3;                            
                                if(MainControlActivity.connected && MainControlActivity.controlEnabled) MainControlActivity.radioController.setVolume(vol);
                            }                                   
                            break;
                        }
                        case 1: 
                        {
                            MainControlActivity.radioController.volumeUp();                        
                            break;
                        }
                        // Keys 2 to 9 come in pairs: an even key cuts and the next odd key boosts,
                        // on band (key − 2) / 2. For example, key 7 calls boost(2).
                        case 2: 
                        {
                            MainControlActivity.radioController.cut(0);                    
                            break;
                        }
                        case 3: 
                        {
                            MainControlActivity.radioController.boost(0);                    
                            break;
                        }
                        case 4: 
                        {
                            MainControlActivity.radioController.cut(1);                    
                            break;
                        }
                        case 5: 
                        {
                            MainControlActivity.radioController.boost(1);                    
                            break;
                        }
                        case 6: 
                        {
                            MainControlActivity.radioController.cut(2);                    
                            break;
                        }
                        case 7: 
                        {
                            MainControlActivity.radioController.boost(2);                    
                            break;
                        }
                        case 8: 
                        {
                            MainControlActivity.radioController.cut(3);                    
                            break;
                        }
                        case 9: 
                        {
                            MainControlActivity.radioController.boost(3);                    
                            break;
                        }                        
                        default:
	                        break;
                    }                    
                }
                // The status keys and flush run on every 20th tick. The sendTicks branch below is
                // reached only on the other ticks.
                if(MainControlActivity.timerTicks >= 20) {                     
                    MainControlActivity.timerTicks = 0;                                
 
                    if((MainControlActivity.statusMask&0x3F) > 0) {
                        // Bits are tested in the fixed order 0x04, 0x08, 0x01, 0x02, 0x20, 0x10,
                        // so the keys are sent in that order. For example, statusMask 0x05 sends
                        // 0x58 and then 0x11.
                        if((MainControlActivity.statusMask&0x04) > 0) MainControlActivity.radioController.sendKey(0x58);
                        if((MainControlActivity.statusMask&0x08) > 0) MainControlActivity.radioController.sendKey(0x50);
                        if((MainControlActivity.statusMask&0x01) > 0) MainControlActivity.radioController.sendKey(0x11);
                        if((MainControlActivity.statusMask&0x02) > 0) MainControlActivity.radioController.sendKey(0x13);
                        if((MainControlActivity.statusMask&0x20) > 0) MainControlActivity.radioController.sendKey(0x5C);
                        if((MainControlActivity.statusMask&0x10) > 0) MainControlActivity.radioController.sendKey(0x51);
                    }
                                        
                    // flush runs on every 20-tick boundary, even when no status bit is set.
                    MainControlActivity.radioController.flush();
                }
                else
                if(MainControlActivity.sendTicks >= 20) {  
                    // sendTicks is reset here every 20 ticks.
                    MainControlActivity.sendTicks = 0;
                
                    byte[] query = new byte[]{99,-100,(byte)(MainControlActivity.sequence++&0xFF)};                    
                }                
            }                
        }        
    }
