/*
 * Checks the weather band. The title frequency and the single highlighted WX button follow the
 * channel after a channel tap, after a step right, and after 0x52 packets handed straight to
 * PacketHandler.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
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
public class WeatherTest {

	/**
	 * Index i holds the button of channel WX(i + 1), which is the number litChannel returns.
	 */
	private static final int[] WX = { R.id.weather_wx1, R.id.weather_wx2, R.id.weather_wx3, R.id.weather_wx4,
			R.id.weather_wx5, R.id.weather_wx6, R.id.weather_wx7 };

	@Test
	public void weatherChannelsAreHighlightedWithTheirFrequency() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();
		Host.row(main, R.id.listView, 4);
		assertEquals("WB", text(main, R.id.top_name));
		assertEquals("162.550 MHz", text(main, R.id.top_title2));
		assertEquals(1, litChannel(main));

		Host.tap(main, R.id.weather_wx5);
		// WX5 is the unit's fifth weather entry, 162450 kHz.
		assertEquals(162450, unit.getFrequency());
		assertEquals("162.450 MHz", text(main, R.id.top_title2));
		assertEquals(5, litChannel(main));
		Host.tap(main, R.id.iv_rightgo);
		// Stepping right moves the unit from WX5 to WX6, 162500 kHz.
		assertEquals("162.500 MHz", text(main, R.id.top_title2));
		assertEquals(6, litChannel(main));

		// 0x52 weather: byte 3 is the channel from 1; 0 lights none.
		PacketHandler.handlePacket(main, null, new int[] { 0x52, 4, 0, 7, 0, 0, 0, 2, 0x7A, 0x9E, 0, 2 });
		assertEquals("162.462 MHz", text(main, R.id.top_title2));
		assertEquals(7, litChannel(main));
		PacketHandler.handlePacket(main, null, new int[] { 0x52, 4, 0, 0, 0, 0, 0, 2, 0x7A, 0x9E, 0, 2 });
		assertEquals(0, litChannel(main));
	}

	private static String text(MainControlActivity main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}

	// The one highlighted WX channel (1 to 7), 0 for none.
	private static int litChannel(MainControlActivity main) {
		int lit = 0;
		for (int i = 0; i < WX.length; i++) {
			if (shadowOf(main.findViewById(WX[i]).getBackground()).getCreatedFromResId() == R.drawable.button_rm_select) {
				// A second lit button fails here, so at most one may be highlighted.
				assertEquals(0, lit);
				lit = i + 1;
			}
		}
		return lit;
	}
}
