package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.asaelectronics.jhdapp.tablet.R;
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
		MainControlActivity main = Host.toMain();
		assertFalse(main.findViewById(R.id.iv_leftgo).isEnabled());

		HeadUnit unit = Host.connect();

		assertTrue(MainControlActivity.connected);
		assertTrue(main.findViewById(R.id.iv_leftgo).isEnabled());
		assertTrue(main.findViewById(R.id.iv_rightgo).isEnabled());
		assertEquals(View.INVISIBLE, main.remindText.getVisibility());
		assertTrue(unit.getFrameCount() > 0);
		assertFalse(SelectableListAdapter.disabledItems.contains("FM"));
		assertTrue(SelectableListAdapter.disabledItems.contains("USB 2"));
	}
}
