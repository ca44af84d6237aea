/*
 * Drives the iPod panel on USB against a HeadUnit with an iPod plugged in. It opens a playlist,
 * returns to the playlist menu, picks another playlist, pages forward, plays a song and lights
 * random and repeat, checking the unit's state and the panel text after each step.
 */
package com.bluetooth.activity.ui;

import static com.bluetooth.activity.ui.PanelCheck.lit;
import static com.bluetooth.activity.ui.PanelCheck.rows;
import static com.bluetooth.activity.ui.PanelCheck.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsbTest {

	@Test
	public void browsesTheIpodPlaylistsAndPlaysASong() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();
		unit.plugIpod(true);

		Host.row(main, R.id.listView, 6);
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_usb_ipod).getVisibility());
		assertEquals("Rock", text(main, R.id.usb_ipod_Folder));
		// With an iPod the unit lists 8 rows a page, so its 12 tracks make (12 - 1) / 8 + 1 = 2
		// pages.
		assertEquals("Page 1/2", text(main, R.id.usb_ipod_page));
		assertEquals("Song 1|Song 2|Song 3|Song 4|Song 5|Song 6|Song 7|Song 8", rows(main, R.id.listView_usb1_ipod));

		Host.tap(main, R.id.usb1_ipod_return);
		assertEquals("Playlists", text(main, R.id.usb_ipod_Folder));
		assertEquals("Page 1/1", text(main, R.id.usb_ipod_page));
		// The menu holds the 3 playlists on one page of 8 rows, so the last 5 rows are empty.
		assertEquals("Rock|Jazz|Live|||||", rows(main, R.id.listView_usb1_ipod));
		Host.row(main, R.id.listView_usb1_ipod, 1);
		// Row 1 has id 1 << 8 with a track of 0, which the unit plays from track 1 of folder 1.
		assertEquals(1, unit.getFolder());
		assertEquals("Jazz", text(main, R.id.usb_ipod_Folder));

		Host.tap(main, R.id.usb1_ipod_page_right);
		assertEquals("Page 2/2", text(main, R.id.usb_ipod_page));
		Host.row(main, R.id.listView_usb1_ipod, 2);
		// Row 2 of page 2 is track 8 + 2 + 1 = 11.
		assertEquals(11, unit.getTrack());
		assertEquals("Song 9|Song 10|Song 11*|Song 12||||", rows(main, R.id.listView_usb1_ipod));
		assertEquals("11/12", text(main, R.id.top_number));

		Host.tap(main, R.id.usb1_ipod_random);
		Host.tap(main, R.id.usb1_ipod_repeat);
		assertTrue(lit(main, R.id.usb1_ipod_random) && lit(main, R.id.usb1_ipod_repeat));
		assertEquals("Repeat\nFile", text(main, R.id.usb1_ipod_repeat));
	}
}
