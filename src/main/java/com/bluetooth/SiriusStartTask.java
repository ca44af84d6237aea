package com.bluetooth;

import com.bluetooth.activity.ui.MainControlActivity;

/**
 * Keeps the SiriusXM splash (R.id.sirius_XM_bg) up for a short time, then sends message 0x18,
 * on which MainHandler hides it.
 */
class SiriusStartTask implements Runnable {

	@Override
	public void run() {
		try {
			// Sleeps on the calling thread, so it must not run on the UI thread. An interrupt
			// skips 0x18 and the splash stays.
			Thread.sleep(3000);
			MainControlActivity.handler.sendEmptyMessage(0x18);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
