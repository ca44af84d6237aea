/*
 * Exercises the previous and next buttons on a connected stub unit, for the tuner and for media
 * sources, comparing a tap with a 1.5 s hold. It also checks the play and pause buttons. Each step
 * is checked through the top bar and the last command the unit received.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransportTest {

	@Test
	public void previousNextSeekAndPlayPause() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();

		Host.tap(main, R.id.iv_rightgo);
		// A tap steps the tuner by 0.2 MHz each way: from 98.1 up to 98.3 and back down.
		assertEquals("98.3 MHz", text(main, R.id.top_title2));
		Host.tap(main, R.id.iv_leftgo);
		assertEquals("98.1 MHz", text(main, R.id.top_title2));
		// A tuner seeks once on the hold; nothing is sent on release.
		Host.hold(main, R.id.iv_rightgo, 1500);
		assertEquals("99.1 MHz", text(main, R.id.top_title2));
		assertArrayEquals(new int[] { 0x01, 0x08 }, unit.getLastCommand());

		// Row 5 switches to a track source, where next moves from track 1 to track 2 of 12.
		Host.row(main, R.id.listView, 5);
		assertEquals("1/12", text(main, R.id.top_number));
		Host.tap(main, R.id.iv_rightgo);
		assertEquals("2/12", text(main, R.id.top_number));
		assertEquals("Song 2", text(main, R.id.top_title1));
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_pause).getVisibility());
		// Play and pause swap visibility, so pausing shows play and hides pause.
		Host.tap(main, R.id.iv_pause);
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_play).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_pause).getVisibility());
		Host.tap(main, R.id.iv_play);
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_pause).getVisibility());

		// Media winds on while held and stops on release.
		Host.row(main, R.id.listView, 6);
		Host.hold(main, R.id.iv_rightgo, 1500);
		// After the hold, the last command the unit received is 0x01 0x09, and the elapsed time
		// reads 0:10.
		assertArrayEquals(new int[] { 0x01, 0x09 }, unit.getLastCommand());
		assertEquals("0:10", text(main, R.id.top_lTime));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.top_playbackstatus).getVisibility());
	}

	private static String text(MainControlActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}
}
