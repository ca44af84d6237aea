package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on the view it is attached to, so nothing beneath it reacts.
 */
class TouchBlocker implements View.OnTouchListener {
	final MainControlActivity activity;

	TouchBlocker(MainControlActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onTouch(View v, MotionEvent event) {
		// True marks the event as handled, which stops it reaching other views.
		return true;
	}
}
