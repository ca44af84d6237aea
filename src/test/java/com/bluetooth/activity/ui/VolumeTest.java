/*
 * Checks the left volume buttons against a HeadUnit that starts at volume 12. Taps and holds move
 * both the unit's volume and the bar's width, and holding down to 0 mutes. On the AUX screen the
 * mute buttons swap places and hide the bar, and volume down sends nothing while muted.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolumeTest {

	@Test
	public void volumeTapsHoldsAndMute() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();
		ImageView bar = main.findViewById(R.id.iv_volumebg_select);
		assertEquals(12, unit.getVolume());
		// The tolerance of 1 px covers the scaled width being rounded to an int.
		int width12 = bar.getDrawable().getIntrinsicWidth();
		// The bar is volume / 40 of its full width.
		assertEquals(MainControlActivity.screenWidth * 0.13789062f * 12 / 40, width12, 1);

		Host.tap(main, R.id.iv_volumel_add);
		assertEquals(13, unit.getVolume());
		assertTrue(bar.getDrawable().getIntrinsicWidth() > width12);
		Host.tap(main, R.id.iv_volumel_dec);
		Host.tap(main, R.id.iv_volumel_dec);
		assertEquals(11, unit.getVolume());
		assertTrue(bar.getDrawable().getIntrinsicWidth() < width12);
		Host.hold(main, R.id.iv_volumel_add, 1500);
		int held = unit.getVolume();
		// From 11, a 1.5 s hold must add at least three steps to pass 13, so the hold repeats
		// rather than acting once.
		assertTrue(held > 13);
		Host.hold(main, R.id.iv_volumel_dec, 1000);
		assertTrue(unit.getVolume() < held);

		// Holding volume down on to 0 mutes.
		Host.hold(main, R.id.iv_volumel_dec, 5000);
		assertEquals(0, unit.getVolume());
		assertTrue(unit.isMuted());
		assertEquals(View.INVISIBLE, bar.getVisibility());
		assertEquals(R.drawable.mute_left, background(main, R.id.iv_volumel_dec));
		// The unit's volume change clears its mute and pushes the status reply, so one tap both
		// unmutes and raises the volume from 0 to 1.
		Host.tap(main, R.id.iv_volumel_add);
		assertFalse(unit.isMuted());
		assertEquals(R.drawable.volumel, background(main, R.id.iv_volumel_dec));

		// The mute buttons are on the AUX screens; volume down does nothing while muted.
		Host.row(main, R.id.listView, 8);
		Host.tap(main, R.id.iv_mute);
		assertTrue(unit.isMuted());
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_mute_seleted).getVisibility());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.iv_mute).getVisibility());
		assertEquals(View.INVISIBLE, bar.getVisibility());
		// Every frame the unit receives bumps this count, pings included, so an equal count after
		// the tap means the app sent nothing.
		int frames = unit.getFrameCount();
		Host.tap(main, R.id.iv_volumel_dec);
		assertEquals(frames, unit.getFrameCount());
		Host.tap(main, R.id.iv_mute_seleted);
		assertFalse(unit.isMuted());
		assertEquals(View.VISIBLE, main.findViewById(R.id.iv_mute).getVisibility());
		assertEquals(View.VISIBLE, bar.getVisibility());
	}

	/**
	 * Backgrounds are compared by the drawable resource their shadow records they were created
	 * from.
	 */
	private static int background(MainControlActivity main, int id) {
		return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
	}
}
