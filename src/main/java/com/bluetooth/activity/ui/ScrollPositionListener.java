/*
 * Records the list's first visible row on every scroll and posts message 113 to
 * MainControlActivity.handler. When scrolling stops, it snaps the main list back to that row.
 */
package com.bluetooth.activity.ui;

import android.os.Message;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ScrollPositionListener implements OnScrollListener {
    final MainControlActivity activity;
    
    ScrollPositionListener(MainControlActivity activity) {
    	this.activity = activity;
    }
    
	@Override
    public void onScroll(
    		AbsListView view, int firstVisibleItem, 
    		int visibleItemCount, int totalItemCount) {
        
        activity.scrollPosition = firstVisibleItem;
        
		// A new Message is queued on each onScroll call, so a scroll produces a stream of 113
		// messages.
		Message msg = new Message();
		msg.what = 113;
		MainControlActivity.handler.sendMessage(msg);
	}
	
	@Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Once idle, the recorded row is placed screenHeight / 96 pixels below the top; for a
        // height of 1920 that is 20 pixels.
        if ( scrollState == OnScrollListener.SCROLL_STATE_IDLE )
        	activity.mainListView.setSelectionFromTop(activity.scrollPosition, (int) ((float)MainControlActivity.screenHeight / 96));
    }
}
