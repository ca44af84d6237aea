/*
 * Drives the AM panel against a HeadUnit stub, checking button text and highlight after each step.
 * It covers selecting the AM source, recalling a preset, storing one by a long hold, toggling
 * preset scan and running autostore. It then feeds 0x52 and 0x5D packets straight to PacketHandler
 * to check which preset button lights and where labels land.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.PacketHandler;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmTest {

	@Test
	public void presetsStoreScanAutostoreAndLabels() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();
		// Row 1 of the source list selects AM.
		Host.row(main, R.id.listView, 1);
		assertEquals(HeadUnit.AM, unit.getSource());
		assertEquals("530", text(main, R.id.am_1));

		// Preset 8 sits in the second bank of six.
		Host.tap(main, R.id.am_8);
		assertEquals("1230 kHz", text(main, R.id.top_title2));
		assertTrue(lit(main, R.id.am_8));

		// A 1500 ms hold stores the tuned 1230 into preset 2, which takes the highlight from
		// preset 8.
		Host.hold(main, R.id.am_2, 1500);
		assertEquals("1230", text(main, R.id.am_2));
		assertTrue(lit(main, R.id.am_2));
		assertFalse(lit(main, R.id.am_8));

		Host.tap(main, R.id.am_presetscan);
		assertTrue(lit(main, R.id.am_presetscan));
		Host.tap(main, R.id.am_presetscan);
		assertFalse(lit(main, R.id.am_presetscan));

		// Autostore refills the presets upward from 1230, and preset 1 is lit afterwards.
		Host.tap(main, R.id.am_autostore);
		assertEquals("1230", text(main, R.id.am_1));
		assertEquals("1270", text(main, R.id.am_2));
		assertTrue(lit(main, R.id.am_1));
		assertFalse(lit(main, R.id.am_2));

		// 0x52 AM: bank 2, preset 6 is button 12; preset 0 lights none.
		PacketHandler.handlePacket(main, null, new int[] { 0x52, 0, 2, 6, 0, 0, 0, 0, 6, 0x40, 0, 1 });
		assertEquals("1600 kHz", text(main, R.id.top_title2));
		assertTrue(lit(main, R.id.am_12));
		assertFalse(lit(main, R.id.am_1));
		// Preset 0 means no preset, so am_12 goes dark.
		PacketHandler.handlePacket(main, null, new int[] { 0x52, 0, 1, 0, 0, 0, 0, 0, 6, 0x40, 0, 1 });
		assertFalse(lit(main, R.id.am_12));

		// 0x5D types 0 and 2 label AM preset buttons, by slot from 1; the text is trimmed.
		PacketHandler.handlePacket(main, null, new int[] { 0x5D, 0, 0, 12, 0, 0, 0, 'K', 'A' });
		// Type 2, slot 1 labels am_1 with its padding spaces trimmed, while am_presetscan keeps
		// its own text.
		PacketHandler.handlePacket(main, null, new int[] { 0x5D, 2, 0, 1, 0, 0, 0, ' ', 'B', ' ' });
		assertEquals("KA", text(main, R.id.am_12));
		assertEquals("B", text(main, R.id.am_1));
		assertEquals("PRESET SCAN", text(main, R.id.am_presetscan));
	}

	private static String text(MainControlActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/**
	 * A button counts as lit only when its background was created from button_rm_select.
	 */
	private static boolean lit(MainControlActivity main, int id) {
		return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.button_rm_select;
	}
}
