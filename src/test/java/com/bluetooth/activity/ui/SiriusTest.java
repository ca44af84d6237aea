/*
 * Picks the source row that brings up the sirius panels and tunes the stub unit three ways: typed
 * keypad digits, a category-list row and a preset-list row. It then stores a preset by long click
 * and answers a lock request with a four-digit code. rows marks the tuned channel with an
 * asterisk, so each list is checked against the unit's channel.
 */
package com.bluetooth.activity.ui;

import static com.bluetooth.activity.ui.PanelCheck.lit;
import static com.bluetooth.activity.ui.PanelCheck.rows;
import static com.bluetooth.activity.ui.PanelCheck.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SiriusTest {

	@Test
	public void tunesByKeypadCategoryAndPresetAndOpensALockedChannel() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();
		Host.row(main, R.id.listView, 3);
		// Waits 3.5 s until the background view over the panel is hidden, before any key is
		// tapped.
		Host.settle(3500);
		assertEquals(View.INVISIBLE, main.findViewById(R.id.sirius_XM_bg).getVisibility());

		Host.tap(main, R.id.sirius0_2);
		Host.tap(main, R.id.sirius0_3);
		// The typed digits blink, shown each second.
		Host.settle(1100);
		assertEquals("23", text(main, R.id.sirius0_direct_tx));
		Host.tap(main, R.id.sirius0_enter);
		assertEquals(23, unit.getChannel());
		assertEquals("Rock 4", text(main, R.id.top_title1));
		assertEquals("23 - Song 23", text(main, R.id.top_title3));

		Host.tap(main, R.id.sirius0_categories);
		Host.tap(main, R.id.sirius1_folder_right);
		assertEquals("Rock", text(main, R.id.sirius1_Albums));
		// Each row is a channel number and name; the asterisk sits on channel 23, which the keypad
		// tuned.
		assertEquals("20 Rock 1|21 Rock 2|22 Rock 3|23 Rock 4*|24 Rock 5", rows(main, R.id.listView_sirius1));
		Host.row(main, R.id.listView_sirius1, 1);
		assertEquals(21, unit.getChannel());
		assertEquals("20 Rock 1|21 Rock 2*|22 Rock 3|23 Rock 4|24 Rock 5", rows(main, R.id.listView_sirius1));

		// Presets: five a page, four pages, the last with presets 16 to 18.
		Host.tap(main, R.id.sirius1_presets);
		assertEquals("Page 1/4", text(main, R.id.sirius2_page));
		// A left tap on page 1 leaves the page at 1.
		Host.tap(main, R.id.sirius2_page_left);
		assertEquals("Page 1/4", text(main, R.id.sirius2_page));
		Host.tap(main, R.id.sirius2_page_right);
		assertEquals("Page 2/4", text(main, R.id.sirius2_page));
		// Page 2 holds presets 6 to 10, so row index 2 is preset 8, which tunes channel 22.
		Host.row(main, R.id.listView_sirius2, 2);
		assertEquals(22, unit.getChannel());
		assertEquals("6:  20 Rock 1|7:  21 Rock 2|8:  22 Rock 3*|9:  23 Rock 4|10:  24 Rock 5", rows(main, R.id.listView_sirius2));
		// Three taps from page 2 end on page 4, the last page, so the third tap does not move the
		// page.
		for (int i = 0; i < 3; i++) Host.tap(main, R.id.sirius2_page_right);
		assertEquals("Page 4/4", text(main, R.id.sirius2_page));
		Host.tap(main, R.id.sirius2_scan);
		assertTrue(lit(main, R.id.sirius2_scan));
		ListView presets = main.findViewById(R.id.listView_sirius2);
		// Long-clicking row index 2 of page 4 stores the current channel 22 in preset 18; the two
		// rows after it stay empty.
		presets.getOnItemLongClickListener().onItemLongClick(presets, null, 2, 2);
		Host.settle(300);
		assertEquals("16:  40 Sports 1|17:  41 Sports 2|18:  22 Rock 3*||", rows(main, R.id.listView_sirius2));

		// Channel lock: the unit asks for the code, four digits send it.
		unit.setStatus(38, 0);
		Host.settle(300);
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_sirius_ps).getVisibility());
		assertEquals("Channel 22 Lock", text(main, R.id.sirius_ps_text_channel));
		for (int id : new int[] { R.id.sirius_ps_1, R.id.sirius_ps_2, R.id.sirius_ps_3, R.id.sirius_ps_4 }) Host.tap(main, id);
		// Digits 1, 2, 3, 4 make 1234, which is 0x04D2, sent as the high byte 0x04 and the low
		// byte 0xD2.
		assertArrayEquals(new int[] { 0x0C, 0x04, 0xD2 }, unit.getLastCommand());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.layout_sirius_ps).getVisibility());
	}
}
