/*
 * Drives the FM panel through a connected stub unit: tapping and storing presets, autostore, and
 * the programme-type panel with its paging. It then feeds 0x52 and 0x5D packets straight into
 * PacketHandler to check the top bar and the preset labels. Button highlight is judged by the
 * resource id its background was built from.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.PacketHandler;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FmTest {

	@Test
	public void presetsAndProgrammeTypes() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();
		assertEquals("87.9", text(main, R.id.fm_1));

		Host.tap(main, R.id.fm_10);
		assertEquals("96.9 MHz", text(main, R.id.top_title2));
		assertTrue(lit(main, R.id.fm_10));
		// Holding preset 1 for 1.5 s stores the tuned 96.9 there and moves the highlight from
		// preset 10 to preset 1.
		Host.hold(main, R.id.fm_1, 1500);
		assertEquals("96.9", text(main, R.id.fm_1));
		assertTrue(lit(main, R.id.fm_1));
		assertFalse(lit(main, R.id.fm_10));
		Host.tap(main, R.id.fm_autostore);
		assertEquals("97.7", text(main, R.id.fm_2));

		// PTY panel: five types a page, six pages; the unit gets the RBDS code.
		Host.tap(main, R.id.fm_pty);
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_fm_pty).getVisibility());
		assertTrue(lit(main, R.id.fm_pty_PTY));
		// Four right taps from page 1 reach page 5, so with five types a page the row at index 4
		// there is entry 4 × 5 + 4 = 24 counted from zero.
		for (int i = 0; i < 4; i++) Host.tap(main, R.id.fm_pty_page_right);
		assertEquals("Page 5/6", text(main, R.id.fm_pty_page));
		Host.row(main, R.id.listView_fm_pty, 4);
		assertArrayEquals(new int[] { 0x07, 29 }, unit.getLastCommand());
		assertEquals("Weather", text(main, R.id.top_title3));
		// Two taps from page 5 end on page 6, so the second tap shows paging stops at the last
		// page.
		Host.tap(main, R.id.fm_pty_page_right);
		Host.tap(main, R.id.fm_pty_page_right);
		assertEquals("Page 6/6", text(main, R.id.fm_pty_page));
		Host.row(main, R.id.listView_fm_pty, 1);
		assertEquals("Emergency!!", text(main, R.id.top_title3));
		// Row index 2 on the last page sends nothing, which the unchanged frame count confirms.
		int frames = unit.getFrameCount();
		Host.row(main, R.id.listView_fm_pty, 2);
		assertEquals(frames, unit.getFrameCount());
		Host.tap(main, R.id.fm_pty_Scan);
		assertTrue(lit(main, R.id.fm_pty_Scan));
		Host.tap(main, R.id.fm_pty_PTY);
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_fm).getVisibility());

		// 0x52 FM: codes below 0x18 name directly, 0x18 up are shifted by 5; bit 2 of byte 4 shows it.
		int[] fm = { 0x52, 1, 3, 6, 4, 0, 0, 1, 0x7F, 0x34, 0, 3, 23 };
		PacketHandler.handlePacket(main, null, fm);
		assertEquals("College", text(main, R.id.top_title3));
		assertEquals("98.1 MHz", text(main, R.id.top_title2));
		assertTrue(lit(main, R.id.fm_18));
		// 23 is below 0x18 and is named directly; 30 takes the shifted path, and 40, also shifted,
		// leaves the type title empty.
		fm[12] = 30;
		PacketHandler.handlePacket(main, null, fm);
		assertEquals("Emrgncy Test", text(main, R.id.top_title3));
		fm[12] = 40;
		PacketHandler.handlePacket(main, null, fm);
		assertEquals("", text(main, R.id.top_title3));
		// Setting byte 4 to 0 clears bit 2, so the type title is hidden whatever code byte 12
		// holds.
		fm[4] = 0;
		fm[12] = 1;
		PacketHandler.handlePacket(main, null, fm);
		assertEquals(View.INVISIBLE, main.findViewById(R.id.top_title3).getVisibility());

		// 0x5D types 1 and 3 label FM preset buttons, by slot from 1.
		PacketHandler.handlePacket(main, null, new int[] { 0x5D, 1, 0, 18, 0, 0, 0, 'F' });
		PacketHandler.handlePacket(main, null, new int[] { 0x5D, 3, 0, 1, 0, 0, 0, 'G' });
		assertEquals("F", text(main, R.id.fm_18));
		assertEquals("G", text(main, R.id.fm_1));
		assertEquals("PTY", text(main, R.id.fm_pty));
	}

	private static String text(MainControlActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	/**
	 * Compares the drawable resource the view's background was created from with the highlight
	 * drawable.
	 */
	private static boolean lit(MainControlActivity main, int id) {
		return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.button_rm_select;
	}
}
