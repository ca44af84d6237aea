/*
 * Routes the welcome screen's click. A non-empty stored acceptance timestamp goes straight to
 * MainControlActivity; otherwise EulActivity opens. Either way the welcome activity finishes.
 */
package com.bluetooth.activity.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bluetooth.Preferences;

class WelcomeClickListener implements View.OnClickListener {
	final WelcomeActivity welcomeActivity;

	WelcomeClickListener(WelcomeActivity welcomeActivity) {
		this.welcomeActivity = welcomeActivity;
	}

	@Override
	public void onClick(View v) {
		String s = Preferences.getString(welcomeActivity, "JHDAPP_EUL", "JHDAPP_EUL");
		if (!TextUtils.isEmpty(s))
			welcomeActivity.startActivity(new Intent(welcomeActivity, MainControlActivity.class));
		else//the eula has not been accepted yet, so show it
			welcomeActivity.startActivity(new Intent(welcomeActivity, EulActivity.class));
		// Finishing here keeps the welcome screen out of the back stack, whichever target opened.
		welcomeActivity.finish();
	}
}
