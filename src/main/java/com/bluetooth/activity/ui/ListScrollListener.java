/*
 * Turns every scroll callback of the disc list into a 0x74 message on MainControlActivity.handler.
 * MainHandler answers 0x74 by moving discScrollBar to match the scroll offset. The scroll
 * arguments and state changes are ignored.
 */
package com.bluetooth.activity.ui;

import android.os.Message;
import android.widget.AbsListView;

/**
 * When the disc list scrolls, asks the handler to move its scroll bar.
 */

class ListScrollListener implements AbsListView.OnScrollListener
{

	MainControlActivity activity;
	ListScrollListener(MainControlActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
    public void onScrollStateChanged( AbsListView view, int scrollState )    {
                
    }

    @Override
    public void onScroll(AbsListView view,int firstVisibleItem,int
        visibleItemCount,int totalItemCount) 
    {
       
       // A new Message is built for each callback, and onScroll can fire many times during one
       // fling.
       Message msg=new Message();
        msg.what=0x74;
        MainControlActivity.handler.sendMessage(msg);
            
    }       
}
