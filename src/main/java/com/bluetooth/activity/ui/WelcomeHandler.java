/*
 * Reveals the welcome screen's warning layout when a message arrives whose what equals 0xFF; every
 * other message is ignored.
 */
package com.bluetooth.activity.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.asaelectronics.jhdapp.tablet.R;

class WelcomeHandler extends Handler {
	final WelcomeActivity welcomeActivity;

	WelcomeHandler(WelcomeActivity welcomeActivity) {
		this.welcomeActivity = welcomeActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0xFF) {//shows the warning layout
			welcomeActivity.findViewById(R.id.welcome_warning_RL).setVisibility(View.VISIBLE);
		}
	}
}
