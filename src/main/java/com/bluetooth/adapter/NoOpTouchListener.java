/*
 * A touch listener that never consumes events: it returns false so the view's normal click
 * handling still runs, and the adapter is only stored.
 */
package com.bluetooth.adapter;

import android.view.MotionEvent;
import android.view.View;

class NoOpTouchListener implements View.OnTouchListener {
	final FmPtyAdapter adapter;

	NoOpTouchListener(FmPtyAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return false;
	}
}
