/*
 * After the finger lifts, polls a scrolling view every 5 ms and compares its scroll offset with
 * the one ScrollIndicator last recorded. Once two successive samples match, scrolling has settled
 * and the indicator is repositioned.
 */
package com.bluetooth.activity.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ScrollHandler extends Handler {
	final ScrollIndicator panel;
	
	ScrollHandler(ScrollIndicator panel) {
		this.panel=panel;
	}
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		View v = (View) msg.obj;

		if (msg.what == 1) {
			if (panel.lastScrollY != v.getScrollY()) {
				// still scrolling, check again shortly
				panel.handler.sendMessageDelayed(panel.handler.obtainMessage(1, v), 5);
				panel.lastScrollY = v.getScrollY();
			} else {
				panel.updateIndicatorPosition(v);
			}
		}
	}
}
