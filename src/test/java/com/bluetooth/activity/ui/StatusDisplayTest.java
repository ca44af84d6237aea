/*
 * Checks the top bar and the panels against the stub unit. After connecting it checks the FM
 * frequency and signal icon, then the track fields of a media source, the blinking low-battery
 * icon and the USB loading status. Finally, 0x53 and 0x52 packets go straight to PacketHandler to
 * check times and band text.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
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
public class StatusDisplayTest {

	@Test
	public void topBarAndPanelsFollowTheUnit() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();
		assertEquals("FM", text(main, R.id.top_name));
		assertEquals("98.1 MHz", text(main, R.id.top_title2));
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_fm).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.top_rssi).getVisibility());
		assertEquals(R.drawable.radio_streng3, rssi(main));
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_volumebg_select).getVisibility());

		Host.row(main, R.id.listView, 5);
		assertEquals("Bluetooth", text(main, R.id.top_name));
		assertEquals("Song 1", text(main, R.id.top_title1));
		assertEquals("Artist 1", text(main, R.id.top_title2));
		assertEquals("Rock", text(main, R.id.top_title3));
		assertEquals("0:00", text(main, R.id.top_lTime));
		assertEquals("-3:10", text(main, R.id.top_rTime));
		assertEquals("1/12", text(main, R.id.top_number));

		// Low battery blinks the icon until the unit clears the flag.
		View battery = main.findViewById(R.id.top_Lowbattery);
		unit.setStatus(0, 4);
		boolean on = false, off = false;
		// Polls in 100 ms steps, up to 3 s, for the icon to show and later hide; off counts only
		// after on, so one full blink is needed.
		for (int i = 0; i < 30 && !(on && off); i++) {
			Host.settle(100);
			on |= battery.getVisibility() == View.VISIBLE;
			off |= on && battery.getVisibility() == View.INVISIBLE;
		}
		assertTrue(on && off);
		unit.setStatus(0, 0);
		// A full second after the flag clears, the icon must still be hidden.
		Host.settle(1000);
		assertEquals(View.INVISIBLE, battery.getVisibility());

		// Status 18 puts a loading message in the second title and hides the source name until
		// status 0 brings the track fields back.
		unit.setStatus(18, 0);
		Host.settle(500);
		assertEquals("USB Loading", text(main, R.id.top_title2));
		assertEquals(View.INVISIBLE, main.findViewById(R.id.top_name).getVisibility());
		unit.setStatus(0, 0);
		Host.settle(500);
		assertEquals("Bluetooth", text(main, R.id.top_name));
		assertEquals("Song 1", text(main, R.id.top_title1));

		// 0x53: m:ss times, the remaining time only for CD, CD-R, iPod and Bluetooth.
		int[] media = new int[24];
		media[0] = 0x53;
		// Byte 4 is elapsed seconds, so 65 s shows as 1:05; byte 8 is the total, so 200 − 65 = 135
		// s shows as -2:15.
		media[4] = 65;
		media[8] = 200;
		// Byte 17 picks the source: 3 shows USB 1 without a remaining time, and 5 shows the
		// remaining time.
		media[17] = 3;
		PacketHandler.handlePacket(main, null, media);
		assertEquals("USB 1", text(main, R.id.top_name));
		assertEquals("1:05", text(main, R.id.top_lTime));
		assertEquals("", text(main, R.id.top_rTime));
		media[17] = 5;
		PacketHandler.handlePacket(main, null, media);
		assertEquals("-2:15", text(main, R.id.top_rTime));

		// 0x52: a signal level past 3 keeps the icon shown.
		PacketHandler.handlePacket(main, null, new int[] { 0x52, 0, 1, 0, 0, 0, 0, 0, 3, 0xF2, 0, 1 });
		// The second packet changes only byte 11, to 9; the band text then reads in kHz and the
		// icon ends on radio_streng1.
		PacketHandler.handlePacket(main, null, new int[] { 0x52, 0, 1, 0, 0, 0, 0, 0, 3, 0xF2, 0, 9 });
		assertEquals("1010 kHz", text(main, R.id.top_title2));
		assertEquals(R.drawable.radio_streng1, rssi(main));
	}

	private static String text(MainControlActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	private static int rssi(MainControlActivity main) {
		// Reads which drawable resource the signal icon's background was created from.
		return shadowOf(main.findViewById(R.id.top_rssi).getBackground()).getCreatedFromResId();
	}
}
