/*
 * Turns the unit off and on with the power buttons, then by 0x50 packets. Power off must reset the
 * panels, the source list, the shared state and the volume icon, and power on must restore them.
 * assertReset describes the off state, including static fields on MainControlActivity,
 * BluetoothSettings and SelectableListAdapter that outlive single packets.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.PacketHandler;
import com.bluetooth.adapter.SelectableListAdapter;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerTest {

	@Test
	public void powerOffResetsThePanelsAndPowerOnBringsThemBack() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();

		Host.tap(main, R.id.iv_power_select);
		assertFalse(unit.isPowerOn());
		assertReset(main);

		Host.tap(main, R.id.iv_power);
		// Waits in 200 ms steps, at most 20 of them (4 s), for statusMask to fall back to zero
		// before checking the restored panels.
		for (int i = 0; i < 20 && MainControlActivity.statusMask != 0; i++) Host.settle(200);
		assertTrue(unit.isPowerOn());
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_power_select).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_power).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_fm).getVisibility());
		assertEquals("98.1 MHz", text(main, R.id.top_title2));
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_volumebg_select).getVisibility());
		assertTrue(main.findViewById(R.id.iv_leftgo).isEnabled());
		assertFalse(SelectableListAdapter.disabledItems.contains("FM"));

		// Any power byte from 15 up is off as well, and the reset also ends mute and low battery.
		PacketHandler.handlePacket(main, null, new int[] { 0x50, 14, 7, 4 });
		assertTrue(BluetoothSettings.lowBattery);
		PacketHandler.handlePacket(main, null, new int[] { 0x50, 15, 0, 4 });
		assertReset(main);
		assertFalse(BluetoothSettings.lowBattery);
		// After the reset, the left volume button shows its plain volumel drawable again.
		assertEquals(R.drawable.volumel, shadowOf(main.findViewById(R.id.iv_volumel_dec).getBackground()).getCreatedFromResId());
	}

	/**
	 * Off state: power buttons swapped, FM panel gone, top texts empty, volume and mute marks
	 * hidden, transport disabled, every source name disabled, state -1 and statusMask 0.
	 */
	private static void assertReset(MainControlActivity main) {
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_power).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_power_select).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.layout_fm).getVisibility());
		assertEquals("", text(main, R.id.top_name));
		assertEquals("", text(main, R.id.top_title2));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_volumebg_select).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_mute_seleted).getVisibility());
		assertFalse(main.findViewById(R.id.iv_leftgo).isEnabled());
		assertTrue(SelectableListAdapter.disabledItems.containsAll(MainControlActivity.sourceListNames));
		assertEquals(-1, BluetoothSettings.state);
		assertEquals(0, MainControlActivity.statusMask);
	}

	private static String text(MainControlActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}
}
