/*
 * Consumes every touch on the views it is attached to. ACTION_DOWN and ACTION_MOVE do nothing, and
 * ACTION_UP only writes a log line.
 */
package com.bluetooth.activity.ui;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * This will watch for user touch
 */
class TouchListener implements View.OnTouchListener 
{ 

    MainControlActivity activity;

    TouchListener(MainControlActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public boolean onTouch( View v, MotionEvent event ) 
    {        
                                
        switch( event.getAction() ) 
        {
            case MotionEvent.ACTION_DOWN:
            {
               
                break;
            }        
            case MotionEvent.ACTION_MOVE: 
            {                
                break;
            }
            case MotionEvent.ACTION_UP: 
            {
                 Log.i("test", "--- MotionEvent.ACTION_UP:---");
            }                     
        }
        // Returning true for every event means the view's own touch handling never runs, so click
        // listeners on that view do not fire.
        return true;
    }
}
