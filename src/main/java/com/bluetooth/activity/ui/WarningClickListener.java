/*
 * Leaves the warning screen for MainControlActivity and finishes WarningActivity so that Back does
 * not return to it.
 */
package com.bluetooth.activity.ui;

import android.content.Intent;
import android.view.View;

class WarningClickListener implements View.OnClickListener {
	final WarningActivity warningActivity;

	WarningClickListener(WarningActivity warningActivity) {
		this.warningActivity = warningActivity;
	}

	@Override
	public void onClick(View v) {
		warningActivity.startActivity(new Intent(warningActivity, MainControlActivity.class));
		warningActivity.finish();
	}
}
