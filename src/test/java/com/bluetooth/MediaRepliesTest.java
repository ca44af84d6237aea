package com.bluetooth;

import static com.bluetooth.activity.ui.PanelCheck.lit;
import static com.bluetooth.activity.ui.PanelCheck.rows;
import static com.bluetooth.activity.ui.PanelCheck.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;

/** PacketHandler's media replies: 0x53 button highlights per media, 0x61 list pages and rows. */
@RunWith(RobolectricTestRunner.class)
public class MediaRepliesTest {

	private MainControlActivity main;

	@Test
	public void mediaStatusLightsButtonsAndListRepliesFillPages() {
		Host.pairUnits(1, false);
		main = Host.toMain();

		// 0x53 byte 10 lights button 0 (intro), byte 11 button 1 (random) of every media panel,
		// byte 9 the repeat button with a text per media; the iPod's button 0 is its return.
		int[][] panels = { { 0, R.id.disc_cd_intro, R.id.disc_cd_random, R.id.disc_cd_repeat },
				{ 2, R.id.disc_cd_r_intro, R.id.disc_cd_r_random, R.id.disc_cd_r_repeat },
				{ 3, R.id.usb1_intro, R.id.usb1_random, R.id.usb1_repeat },
				{ 1, R.id.usb1_ipod_return, R.id.usb1_ipod_random, R.id.usb1_ipod_repeat } };
		for (int[] p : panels) {
			// Repeat 3 reads "Folder" and intro 1 lights button 0, except the iPod's return.
			send(status(p[0], 3, 1, 0, 1, 0));
			assertEquals(p[0] != 1, lit(main, p[1]));
			assertFalse(lit(main, p[2]));
			assertTrue(lit(main, p[3]));
			assertEquals("Repeat\nFolder", text(main, p[3]));
			// Repeat 0 is unlit with plain "Repeat".
			send(status(p[0], 0, 0, 1, 1, 0));
			assertFalse(lit(main, p[1]) || lit(main, p[3]));
			assertTrue(lit(main, p[2]));
			assertEquals("Repeat", text(main, p[3]));
		}
		send(status(0, 2, 0, 0, 1, 0));
		assertEquals("Repeat\nTrack", text(main, R.id.disc_cd_repeat));
		send(status(1, 4, 0, 0, 1, 0));
		assertEquals("Repeat\nAll", text(main, R.id.usb1_ipod_repeat));

		// USB: 9 rows a page, pages rounded up, item n in row (n - 1) % 9; row 0 starts a page.
		send(status(3, 0, 0, 0, 1, 0));
		// 0x60 names folder id 4 "Rock"; the id sits at byte 3.
		send(packet("Rock", 0x60, 0, 0, 4, 0, 0, 0, 0, 0, 0));
		// Item 1 of 18 is page 1 of 2, and item 9 fills row 8.
		send(row(1, 18, "A"));
		send(row(9, 18, "I"));
		assertEquals("Page 1/2", text(main, R.id.usb_page));
		assertEquals("A||||||||I", rows(main, R.id.listView_usb1));
		// Item 10 of 19 starts page 2 of 3 in row 0 and clears the rows before it.
		send(row(10, 19, "J"));
		assertEquals("Page 2/3", text(main, R.id.usb_page));
		assertEquals("J||||||||", rows(main, R.id.listView_usb1));
		// The playing track is lit only in the folder 0x60 named (id 4).
		send(status(3, 0, 0, 0, 10, 5));
		assertEquals("J||||||||", rows(main, R.id.listView_usb1));
		send(status(3, 0, 0, 0, 10, 4));
		assertEquals("J*||||||||", rows(main, R.id.listView_usb1));

		// iPod: 8 rows a page; its track is lit only when the first title line names the row.
		send(status(1, 0, 0, 0, 1, 0));
		// Item 9 of 16 at 8 a page is row 0 of page 2 of 2.
		send(row(9, 16, "Song 9"));
		assertEquals("Page 2/2", text(main, R.id.usb_ipod_page));
		send(status(1, 0, 0, 0, 9, 0));
		assertEquals("Song 9|||||||", rows(main, R.id.listView_usb1_ipod));
		// 0x56 sets the first title line to the row's name.
		send(packet("Song 9", 0x56, 0, 0));
		send(status(1, 0, 0, 0, 9, 0));
		assertEquals("Song 9*|||||||", rows(main, R.id.listView_usb1_ipod));
	}

	private void send(int[] packet) {
		PacketHandler.handlePacket(main, null, packet);
	}

	// 0x53 of track of 12 in folder of the given media, with repeat, intro and random.
	private static int[] status(int media, int repeat, int intro, int random, int track, int folder) {
		int[] p = new int[24];
		p[0] = 0x53;
		p[8] = 200;
		p[9] = repeat;
		p[10] = intro;
		p[11] = random;
		p[13] = track;
		// Twelve tracks in all, the "of 12" of the status.
		p[15] = 12;
		p[17] = media;
		p[23] = folder;
		return p;
	}

	// 0x61 list row: item number of count, id = number.
	private static int[] row(int number, int count, String name) {
		// Fourteen header values, then the name; row(1, 18, "A") has 15 ints.
		return packet(name, 0x61, 0, 0, 0, 0, number, 0, 0, 0, number, 0, 0, 0, count);
	}

	private static int[] packet(String text, int... head) {
		// ISO-8859-1 gives one byte a character, and & 0xFF keeps bytes above 127 positive.
		byte[] t = text.getBytes(StandardCharsets.ISO_8859_1);
		int[] p = java.util.Arrays.copyOf(head, head.length + t.length);
		for (int i = 0; i < t.length; i++) p[head.length + i] = t[i] & 0xFF;
		return p;
	}
}
