package com.bluetooth.activity.ui;

import static com.bluetooth.activity.ui.PanelCheck.lit;
import static com.bluetooth.activity.ui.PanelCheck.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {

	@Test
	public void switchesTheSoundAndDrawsTheToneBars() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		HeadUnit unit = Host.connect();
		Host.tap(main, R.id.iv_audio);
		assertEquals(View.VISIBLE, main.findViewById(R.id.layout_audio).getVisibility());

		Host.tap(main, R.id.audio_Loudness);
		assertTrue(lit(main, R.id.audio_Loudness));
		Host.tap(main, R.id.audio_EqualizerPop);
		assertEquals("Equalizer\nRock", text(main, R.id.audio_EqualizerPop));
		assertTrue(lit(main, R.id.audio_EqualizerPop));
		// Four more taps after Rock come back to Flat, so there are five settings, lit unless
		// Flat.
		for (int i = 0; i < 4; i++) Host.tap(main, R.id.audio_EqualizerPop);
		assertEquals("Equalizer\nFlat", text(main, R.id.audio_EqualizerPop));
		assertFalse(lit(main, R.id.audio_EqualizerPop));
		int[] ids = { R.id.audio_SpeakersA, R.id.audio_SpeakersB, R.id.audio_SpeakersC, R.id.audio_alarm, R.id.audio_sleep };
		for (int i = 0; i < ids.length; i++) {
			Host.tap(main, ids[i]);
			// Speakers A to C, alarm and sleep send keys 0E to 12 in that order.
			assertArrayEquals(new int[] { 0x01, 0x0E + i }, unit.getLastCommand());
		}

		// A tone bar grows from the middle of its row, right for boost and left for cut, by
		// level / range of the bar's width (bass, mid and treble +-6, balance +-12).
		Host.tap(main, R.id.audio_cut1);
		// One tap moves bass down a single step.
		assertEquals(-1, unit.getTone(0));
		assertBar(main, R.id.audio_move1, R.id.audio_move1_RL, -1, 6);
		Host.hold(main, R.id.audio_boost3, 1500);
		int treble = unit.getTone(2);
		assertTrue(treble > 2);
		assertBar(main, R.id.audio_move3, R.id.audio_move3_RL, treble, 6);
		// After the hold ends no more steps are sent, so the level holds.
		Host.settle(500);
		assertEquals(treble, unit.getTone(2));
		Host.hold(main, R.id.audio_cut4, 1500);
		assertBar(main, R.id.audio_move4, R.id.audio_move4_RL, unit.getTone(3), 12);
		// Mid was never moved, so its bar stays hidden.
		assertEquals(View.INVISIBLE, main.findViewById(R.id.audio_move2).getVisibility());

		// On a bar not laid out yet a level's width is 0: there is nothing to draw and it is hidden.
		ImageView unlaid = new ImageView(main);
		// Level 1 on a -6 to 6 scale, on a view that has no width yet.
		ControlPanelHelper.getInstance(main).slideImageWithLayout(main, MainControlActivity.audioMove1Layout, unlaid,
				MainControlActivity.audioMove1Drawable, 1, -6, 6);
		assertEquals(View.INVISIBLE, unlaid.getVisibility());
	}

	// The bar's drawn width and its row's shift left of the middle for a level.
	private static void assertBar(MainControlActivity main, int bar, int row, int level, int range) {
		ImageView image = main.findViewById(bar);
		// Integer math: a 120-pixel bar at level -1 of 6 draws 20 pixels.
		int width = image.getWidth() * Math.abs(level) / range;
		// The middle is 622/2500 of the screen width: 622 on a 2500-pixel screen.
		int middle = (int) (MainControlActivity.screenWidth * 622 / 2500f);
		assertEquals(View.VISIBLE, image.getVisibility());
		assertEquals(width, image.getDrawable().getBounds().width());
		// A cut starts the row left of the middle by its width, so the bar ends at the middle.
		assertEquals(middle - (level < 0 ? width : 0), ((RelativeLayout.LayoutParams) main.findViewById(row).getLayoutParams()).leftMargin);
	}
}
