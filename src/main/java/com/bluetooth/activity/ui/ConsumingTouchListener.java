/*
 * Consumes every touch on the view it is attached to: onTouch returns true, so Android treats each
 * event as handled and the view's own touch handling never receives it.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ConsumingTouchListener implements View.OnTouchListener {
    final MainControlActivity activity;
    
    ConsumingTouchListener(MainControlActivity activity) {
    	this.activity = activity;
    	this.touchCount = 0;
    }
    
    int touchCount;

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        event.getAction();
        return true;
    }
}
