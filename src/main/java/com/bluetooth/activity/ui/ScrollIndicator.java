/*
 * Keeps a thin scrollbar thumb in line with the activity's info scroll view. Each finger move
 * repositions it immediately. On release it hands the view to ScrollHandler, which keeps sampling
 * until any fling stops and then calls updateIndicatorPosition.
 */
package com.bluetooth.activity.ui;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class ScrollIndicator implements View.OnTouchListener {
	final MainControlActivity activity;

	int lastScrollY;
	float scrollOffset;
	Handler handler;

	ScrollIndicator(MainControlActivity activity) {
		this.activity = activity;
		lastScrollY = 0;
		handler = new ScrollHandler(this);
	}

	// moves the scrollbar thumb to match the current scroll position
	final void updateIndicatorPosition(Object v) {
		scrollOffset = activity.infoScrollView.getScrollY();
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Thumb size scales with the screen. On a 2560 by 1600 display the width is 3 px and the
		// height is 1600 * 100 / 1920 = 83 px after truncation.
		params.width = (int) (MainControlActivity.screenWidth * 3 / 2560f);
		params.height = (int) (MainControlActivity.screenHeight * 100 / 1920f);
		// h is the maximum scroll range. When the content fits, both it and the offset are 0, 0/0
		// gives NaN, and the int cast turns that into a 0 margin.
		float h = activity.infoScrollView.getChildAt(0).getMeasuredHeight() - activity.infoScrollView.getHeight();
		float percentage = scrollOffset / h;
		// With screenHeight 1920 and the view scrolled halfway, the top margin is 1920 * 0.671875
		// * 0.5 = 645 px.
		int yOffset = (int) (MainControlActivity.screenHeight * .671875f*percentage);
		params.setMargins(0, yOffset, 0, 0);
		activity.infoScrollBar.setLayoutParams(params);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();

		switch (action) {
			case MotionEvent.ACTION_MOVE:
				scrollOffset = activity.infoScrollView.getScrollY();
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.width = (int) (MainControlActivity.screenWidth * 3 / 2560f);
				params.height = (int) (MainControlActivity.screenHeight * 100 / 1920f);
				float h = activity.infoScrollView.getChildAt(0).getMeasuredHeight() - activity.infoScrollView.getHeight();
				float percentage = scrollOffset / h;
				int yOffset = (int) (MainControlActivity.screenHeight * .671875f*percentage);
				params.setMargins(0, yOffset, 0, 0);
				activity.infoScrollBar.setLayoutParams(params);
				break;
			case MotionEvent.ACTION_UP:
				handler.sendMessageDelayed(handler.obtainMessage(1, v), 5);
				break;
		}
		// Returning false leaves the event unconsumed, so the scroll view itself still scrolls.
		return false;
	}
}
