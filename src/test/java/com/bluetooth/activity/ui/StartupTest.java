/*
 * Follows the launch path from the welcome screen. A first launch goes to the licence. Accepting
 * stores the time and leads through the warning to the main screen, and declining ends the
 * process. Later launches count toward a warning shown every 30th time. Preferences are read
 * directly for the acceptance time and the launch count, and shadow intents show which screen
 * starts next.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.Preferences;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import java.text.SimpleDateFormat;

/** Jobs 1 to 3: welcome screen, licence, warning and the launch count. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	/**
	 * The seven licence page images; each must be shown and must have a drawable with a positive
	 * height.
	 */
	private static final int[] PAGES = { R.id.eul_imageView1, R.id.eul_imageView2, R.id.eul_imageView3,
			R.id.eul_imageView4, R.id.eul_imageView5, R.id.eul_imageView6, R.id.eul_imageView7 };

	@Test
	public void firstLaunchShowsTheLicence() {
		WelcomeActivity welcome = Host.launch();
		// On a first launch the warning area stays hidden and the welcome screen finishes at once.
		assertEquals(View.INVISIBLE, welcome.findViewById(R.id.welcome_warning_RL).getVisibility());
		assertTrue(welcome.isFinishing());

		Activity licence = Host.follow(welcome);
		assertTrue(licence instanceof EulActivity);
		for (int page : PAGES) {
			ImageView image = licence.findViewById(page);
			assertTrue(image.isShown());
			assertTrue(image.getDrawable().getIntrinsicHeight() > 0);
		}
		assertTrue(licence.findViewById(R.id.eul_bt1).isShown());
		assertEquals("Start", ((Button) licence.findViewById(R.id.eul_bt1)).getText());
		assertEquals("Exit", ((Button) licence.findViewById(R.id.eul_bt2)).getText());
	}

	@Test
	public void acceptingStoresTheTimeThenWarningThenMainScreen() throws Exception {
		Activity licence = Host.follow(Host.launch());
		// The stored time keeps whole seconds only, so the lower bound drops the milliseconds:
		// 12345 ms becomes 12000.
		long before = System.currentTimeMillis() / 1000 * 1000;
		Host.tap(licence, R.id.eul_bt1);

		// The stored string follows this underscore pattern, year to second, so parsing it gives
		// the acceptance instant.
		long accepted = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").parse(acceptance(licence)).getTime();
		assertTrue(accepted >= before && accepted <= System.currentTimeMillis());
		assertTrue(licence.isFinishing());
		Activity warning = Host.follow(licence);
		assertTrue(warning instanceof WarningActivity);
		assertTrue(warning.findViewById(R.id.warning_button).isShown());

		Host.tap(warning, R.id.warning_button);
		assertEquals(MainControlActivity.class.getName(), next(warning));
		assertTrue(warning.isFinishing());
	}

	@Test
	public void declineClosesTheApp() {
		Activity licence = Host.follow(Host.launch());
		Host.tap(licence, R.id.eul_bt2);

		assertTrue(licence.isFinishing());
		assertNull(next(licence));
		// Declining leaves no acceptance time behind.
		assertEquals("", acceptance(licence));
		// Finishing pauses the screen, which ends the process.
		assertTrue(Host.exits(() -> ShadowInstrumentation.getInstrumentation().callActivityOnPause(licence)));
	}

	// Accepted through the UI; then launches 1 to 29 go to the main screen, the 30th shows the
	// warning over the welcome screen and starts the count again.
	@Test
	public void laterLaunchesGoToTheMainScreenAndEvery30thShowsTheWarning() {
		Activity licence = Host.follow(Host.launch());
		Host.tap(licence, R.id.eul_bt1);
		assertEquals(WarningActivity.class.getName(), next(licence));

		WelcomeActivity welcome = Host.launch();
		assertEquals(MainControlActivity.class.getName(), next(welcome));
		assertTrue(welcome.isFinishing());
		// The first launch after acceptance sets the count to 1.
		assertEquals(1, launches(welcome));

		// Seeding the count with 28 makes the next launch the 29th, which still goes to the main
		// screen.
		Preferences.putInt(welcome, "JHDAPP_Waring", "waring", 28);
		welcome = Host.launch();
		assertEquals(MainControlActivity.class.getName(), next(welcome));
		assertEquals(29, launches(welcome));

		// The 30th launch starts no screen, keeps the welcome screen open with its button shown,
		// and resets the count to 0.
		welcome = Host.launch();
		assertNull(next(welcome));
		assertFalse(welcome.isFinishing());
		assertTrue(welcome.findViewById(R.id.welcome_button).isShown());
		assertEquals(0, launches(welcome));

		// The welcome button then opens the main screen and closes the welcome screen.
		Host.tap(welcome, R.id.welcome_button);
		assertEquals(MainControlActivity.class.getName(), next(welcome));
		assertTrue(welcome.isFinishing());
	}

	private static String next(Activity activity) {
		android.content.Intent intent = shadowOf(activity).getNextStartedActivity();
		// Returns null when nothing was started, so a test can assert that no screen followed.
		return intent == null ? null : intent.getComponent().getClassName();
	}

	private static String acceptance(Activity activity) {
		return Preferences.getString(activity, "JHDAPP_EUL", "JHDAPP_EUL");
	}

	private static int launches(Activity activity) {
		return Preferences.getInt(activity, "JHDAPP_Waring", "waring");
	}
}
