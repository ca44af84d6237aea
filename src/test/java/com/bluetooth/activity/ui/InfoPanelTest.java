/*
 * Opens the info panel on the connected main screen and checks each of its four links. Three start
 * outside intents, read back as action plus data, and the fourth opens the licence info screen.
 * That screen shows the stored acceptance time reformatted. The test also checks that pausing for
 * a link or closing that screen does not end the process, and where the scroll thumb lands at the
 * end.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.Preferences;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

/** Job 19: the info panel's four links, the licence info screen and the scroll indicator. */
@RunWith(RobolectricTestRunner.class)
public class InfoPanelTest {

	@Test
	public void infoLinksOpenTheirScreensAndTheLicenceShowsWhenItWasAccepted() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		Host.connect();
		Host.tap(main, R.id.iv_info);
		assertTrue(main.findViewById(R.id.info_button1).isShown());

		assertEquals(Intent.ACTION_VIEW + " http://maker.example/manuals-guides", opened(main, R.id.info_button1));
		assertEquals(Intent.ACTION_SENDTO + " mailto:info@maker.example", opened(main, R.id.info_button3));
		assertEquals(Intent.ACTION_VIEW + " https://www.maker.example", opened(main, R.id.info_button4));
		// Leaving for a link does not end the app.
		assertFalse(Host.exits(() -> ShadowInstrumentation.getInstrumentation().callActivityOnPause(main)));

		// Scrolled to the end, the thumb goes to the end of its track.
		ScrollView scroll = main.findViewById(R.id.info_ScrollView);
		scroll.scrollTo(0, 10000);
		long now = SystemClock.uptimeMillis();
		// scrollTo clamps 10000 to the end of the content; the touch-up event and the 300 ms
		// settle come before the thumb's margin is read.
		scroll.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		Host.settle(300);
		RelativeLayout.LayoutParams thumb = (RelativeLayout.LayoutParams) main.infoScrollBar.getLayoutParams();
		// With a screen 1280 high, the expected margin is (int)(1280 × 0.671875) = 860.
		assertEquals((int) (MainControlActivity.screenHeight * .671875f), thumb.topMargin);

		Host.tap(main, R.id.info_button2);
		Activity licence = Host.follow(main);
		assertTrue(licence instanceof EulActivityInfo);
		// The stored value holds six underscore-separated fields, year through second, which are
		// rebuilt here as a date and a time.
		String[] at = Preferences.getString(main, "JHDAPP_EUL", "JHDAPP_EUL").split("_");
		assertEquals("Accepted: " + at[0] + "-" + at[1] + "-" + at[2] + " " + at[3] + ":" + at[4] + ":" + at[5],
				((TextView) licence.findViewById(R.id.eul_info_tv)).getText().toString());
		Host.tap(licence, R.id.eul_info_button);
		assertTrue(licence.isFinishing());
		assertFalse(Host.exits(() -> ShadowInstrumentation.getInstrumentation().callActivityOnPause(licence)));
	}

	private static String opened(Activity activity, int button) {
		Host.tap(activity, button);
		// Each call takes the next started intent off the shadow's queue, so the links must be
		// checked in the order they were tapped.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent.getAction() + " " + intent.getData();
	}
}
