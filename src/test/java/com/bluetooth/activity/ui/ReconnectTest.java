package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.adapter.SelectableListAdapter;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the unit goes away and comes back. */
@RunWith(RobolectricTestRunner.class)
public class ReconnectTest {

	@Test
	public void disconnectResetsTheControlsAndTheUnitIsConnectedAgain() {
		BluetoothDevice[] units = Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();

		// Another device's link going down changes nothing.
		Intent other = new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE,
				BluetoothAdapter.getDefaultAdapter().getRemoteDevice(Host.ADDRESSES[1]));
		// The extra device is not the connected unit, so its link going down must be ignored.
		main.sendBroadcast(other);
		Host.settle(300);
		assertTrue(MainControlActivity.connected);
		assertTrue(main.findViewById(R.id.iv_leftgo).isEnabled());

		Host.unplug(main, unit, units[0]);
		assertFalse(MainControlActivity.connected);
		assertFalse(main.findViewById(R.id.iv_leftgo).isEnabled());
		assertFalse(main.findViewById(R.id.iv_rightgo).isEnabled());
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_play).getVisibility());
		// SiriusXM leaves the source list while no unit is connected.
		assertFalse(MainControlActivity.sourceListNames.contains("SiriusXM"));
		assertTrue(SelectableListAdapter.disabledItems.containsAll(MainControlActivity.sourceListNames));

		// ReconnectThread tries again every 3 s, but without the unit's A2DP link it finds nothing;
		// the reminder keeps blinking.
		boolean reminded = false;
		// 7 * 500 ms = 3.5 s covers at least one 3 s retry.
		for (int i = 0; i < 7; i++) {
			Host.settle(500);
			// Samples are ORed because the reminder blinks; one look could catch it hidden.
			reminded |= main.remindText.getVisibility() == View.VISIBLE;
		}
		assertTrue(reminded);
		assertFalse(MainControlActivity.connected);
		assertFalse(main.findViewById(R.id.iv_leftgo).isEnabled());

		// The unit is back: the next try finds it and it answers on the new link.
		Host.a2dpConnect(units[0]);
		// The unit answers on a fresh link, so the old HeadUnit is replaced.
		unit = Host.connect();
		assertTrue(MainControlActivity.connected);
		assertTrue(main.findViewById(R.id.iv_leftgo).isEnabled());
		assertTrue(MainControlActivity.sourceListNames.contains("SiriusXM"));
		assertFalse(SelectableListAdapter.disabledItems.contains("FM"));
		assertTrue(unit.getFrameCount() > 0);
	}
}
