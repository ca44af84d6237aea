/*
 * Posts message 115 to MainControlActivity.handler on every scroll callback; a change in scroll
 * state does nothing.
 */
package com.bluetooth.activity.ui;

import android.os.Message;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

class ScrollUpdateListener implements OnScrollListener {
    final MainControlActivity activity;
    
    ScrollUpdateListener(MainControlActivity activity) {
    	this.activity = activity;
    }
    
	@Override
    public void onScroll(
    		AbsListView view, int firstVisibleItem, 
    		int visibleItemCount, int totalItemCount) {

		// A new Message is queued on each onScroll call, so scrolling sends repeated 115 messages.
		Message msg = new Message();
		msg.what = 115;
		MainControlActivity.handler.sendMessage(msg);
	}
	
	@Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
