/*
 * Walks an MP3 disc with two folders on the HeadUnit stub. The CD-R panel shows the folder name,
 * the page count and nine rows a page. Paging, a row tap and the folder arrow then move through
 * the tracks, and the top bar follows the playing track. The three play mode buttons light, and
 * sub-status 12 swaps the panel for a loading title until status 0 brings it back.
 */
package com.bluetooth.activity.ui;

import static com.bluetooth.activity.ui.PanelCheck.lit;
import static com.bluetooth.activity.ui.PanelCheck.rows;
import static com.bluetooth.activity.ui.PanelCheck.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscTest {

	@Test
	public void browsesTheFoldersOfAnMp3DiscAndPlaysATrack() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();
		unit.insertDisc(2);

		// Row 0 of the source list selects the disc.
		Host.row(main, R.id.listView, 0);
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_disc_cd_r).getVisibility());
		assertEquals("CD-R", text(main, R.id.top_name));
		assertEquals("Rock", text(main, R.id.disc_cd_r_Albums));
		assertEquals("Page 1/2", text(main, R.id.disc_cd_r_page));
		assertEquals("Song 1|Song 2|Song 3|Song 4|Song 5|Song 6|Song 7|Song 8|Song 9", rows(main, R.id.listView_disc_cd_r));

		Host.tap(main, R.id.disc_cd_r_page_right);
		assertEquals("Page 2/2", text(main, R.id.disc_cd_r_page));
		// Row 1 of page 2 is track 11, and its row gains the '*' that PanelCheck.rows uses for the
		// playing track.
		Host.row(main, R.id.listView_disc_cd_r, 1);
		assertEquals(11, unit.getTrack());
		assertEquals("Song 10|Song 11*|Song 12||||||", rows(main, R.id.listView_disc_cd_r));
		assertEquals("11/12", text(main, R.id.top_number));
		assertEquals("-4:50", text(main, R.id.top_rTime));

		// The next folder opens on page 1 with track 1 playing.
		Host.tap(main, R.id.disc_cd_r_musicfloder_right);
		assertEquals("Jazz", text(main, R.id.disc_cd_r_Albums));
		assertEquals("Page 1/2", text(main, R.id.disc_cd_r_page));
		assertTrue(rows(main, R.id.listView_disc_cd_r).startsWith("Song 1*|Song 2|"));

		Host.tap(main, R.id.disc_cd_r_intro);
		Host.tap(main, R.id.disc_cd_r_random);
		Host.tap(main, R.id.disc_cd_r_repeat);
		assertTrue(lit(main, R.id.disc_cd_r_intro) && lit(main, R.id.disc_cd_r_random) && lit(main, R.id.disc_cd_r_repeat));
		// With every mode on, repeat reads "Repeat\nFile" on this panel.
		assertEquals("Repeat\nFile", text(main, R.id.disc_cd_r_repeat));

		// While the unit loads a disc (a DVD too) it reports sub-status 12.
		unit.setStatus(12, 0);
		Host.settle(300);
		assertEquals("Disc Loading", text(main, R.id.top_title2));
		assertNotEquals(View.VISIBLE, main.findViewById(R.id.layout_disc_cd_r).getVisibility());
		// Back at sub-status 0 the panel returns, and the top title shows the artist again.
		unit.setStatus(0, 0);
		Host.settle(300);
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_disc_cd_r).getVisibility());
		assertEquals("Artist 2", text(main, R.id.top_title2));
	}
}
