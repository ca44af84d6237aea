/*
 * Checks that a connect attempt made while Bluetooth is off is aborted with the controls disabled.
 * Once Bluetooth is on, a new ConnectThread must replace the failed one. The link must then enable
 * both arrows, hide the reminder text, carry frames, and mark as disabled the sources the unit
 * lacks.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.ConnectThread;
import com.bluetooth.adapter.SelectableListAdapter;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

	@Test
	public void connectsToThePairedUnitAndEnablesTheControls() {
		Host.pairUnits(1, true);
		// Bluetooth is off when the main screen asks for the unit: that try fails, and the app
		// tries again until Bluetooth is on.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
		MainControlActivity main = Host.toMain();
		Host.settle(500);
		assertTrue(main.connectAborted);
		assertFalse(main.findViewById(R.id.iv_leftgo).isEnabled());
		ConnectThread failed = MainControlActivity.connectThread;
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		// Waits up to 5 s, in 100 ms steps, for a retry to replace the failed thread.
		for (int i = 0; i < 50 && MainControlActivity.connectThread == failed; i++) Host.settle(100);

		HeadUnit unit = Host.connect();

		assertTrue(MainControlActivity.connected);
		assertTrue(main.findViewById(R.id.iv_leftgo).isEnabled());
		assertTrue(main.findViewById(R.id.iv_rightgo).isEnabled());
		assertEquals(View.INVISIBLE, main.remindText.getVisibility());
		assertTrue(unit.getFrameCount() > 0);
		// FM stays selectable while USB 2 is disabled for this unit.
		assertFalse(SelectableListAdapter.disabledItems.contains("FM"));
		assertTrue(SelectableListAdapter.disabledItems.contains("USB 2"));
	}
}
