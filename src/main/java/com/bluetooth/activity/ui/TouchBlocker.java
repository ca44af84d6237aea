package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes every touch on the view it is attached to, so nothing beneath it reacts; state is never
 * read here.
 */
class TouchBlocker implements View.OnTouchListener {
	final MainControlActivity activity;

	int state;

	TouchBlocker(MainControlActivity activity) {
		this.activity = activity;
		state = 0;
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onTouch(View v, MotionEvent event) {
		event.getAction();
		// True marks the event as handled, which stops it reaching other views.
		return true;
	}
}
