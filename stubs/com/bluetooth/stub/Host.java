package com.bluetooth.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.activity.ui.EulActivity;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.activity.ui.WarningActivity;
import com.bluetooth.activity.ui.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.function.Consumer;

/**
 * The host's part under Robolectric (stand-in for the phone's system and its user): switches
 * Bluetooth on, pairs and A2DP-connects head-unit stand-ins, starts the app from WelcomeActivity,
 * follows the screens it opens, taps views and attaches a HeadUnit to the socket the app opens.
 */
public final class Host {

	public static final String[] ADDRESSES = { "00:11:22:33:44:55", "00:11:22:33:44:66" };

	private Host() {
	}

	private static BluetoothA2dp a2dp;

	/** Bluetooth on and count units paired; with connected, also A2DP-connected. */
	public static BluetoothDevice[] pairUnits(int count, boolean connected) {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		shadowOf(adapter).setEnabled(true);
		BluetoothDevice[] units = new BluetoothDevice[count];
		for (int i = 0; i < count; i++) {
			units[i] = adapter.getRemoteDevice(ADDRESSES[i]);
			shadowOf(units[i]).setName(HeadUnit.NAME + " " + (i + 1));
		}
		shadowOf(adapter).setBondedDevices(new HashSet<>(Arrays.asList(units)));
		a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
		shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, a2dp);
		if (connected) a2dpConnect(units);
		return units;
	}

	/** The phone's A2DP link to these units comes up. */
	public static void a2dpConnect(BluetoothDevice... units) {
		for (BluetoothDevice unit : units) shadowOf(a2dp).addDevice(unit, BluetoothProfile.STATE_CONNECTED);
	}

	/** The unit goes away: its stand-in stops, its A2DP link goes and the system reports the ACL link down. */
	public static void unplug(Activity activity, HeadUnit unit, BluetoothDevice device) {
		unit.close();
		shadowOf(a2dp).removeDevice(device);
		Intent intent = new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED);
		intent.putExtra(BluetoothDevice.EXTRA_DEVICE, device);
		activity.sendBroadcast(intent);
		settle(300);
	}

	/** Runs an action that may end the process; true when it called System.exit. */
	@SuppressWarnings("removal")
	public static boolean exits(Runnable action) {
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(java.security.Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			action.run();
			return false;
		} catch (SecurityException e) {
			return true;
		} finally {
			System.setSecurityManager(before);
		}
	}

	/** Runs the UI thread's queue for the given time while the app's own threads run for real. */
	public static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
		} while (System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the launcher and waits until the welcome screen's start-up task has decided. */
	public static WelcomeActivity launch() {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		settle(1200);
		return welcome;
	}

	/** The activity that from last started, created and shown, or null when it started none. */
	@SuppressWarnings("unchecked")
	public static Activity follow(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) return null;
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class
					.forName(intent.getComponent().getClassName());
			Activity next = Robolectric.buildActivity(type, intent).setup().get();
			shadowOf(Looper.getMainLooper()).idle();
			return next;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Launches the app and goes on as a user does until the main screen: on the licence screen
	 * Start, on the warning its button. Returns the main control screen.
	 */
	public static MainControlActivity toMain() {
		return (MainControlActivity) walk(screen -> { }, true);
	}

	/**
	 * As toMain, handing each screen passed to seen; without open it stops where the main screen
	 * is started, leaves it unopened and returns null.
	 */
	public static Activity walk(Consumer<Activity> seen, boolean open) {
		Activity screen = launch();
		seen.accept(screen);
		while (!(screen instanceof MainControlActivity)) {
			if (shadowOf(screen).peekNextStartedActivity() == null) {
				if (screen instanceof EulActivity) tap(screen, R.id.eul_bt1);
				else if (screen instanceof WarningActivity) tap(screen, R.id.warning_button);
				else if (screen instanceof WelcomeActivity) tap(screen, R.id.welcome_button);
			}
			Intent next = shadowOf(screen).peekNextStartedActivity();
			if (next == null) throw new IllegalStateException("stuck on " + screen);
			if (!open && next.getComponent().getClassName().equals(MainControlActivity.class.getName())) {
				shadowOf(screen).getNextStartedActivity();
				return null;
			}
			screen = follow(screen);
			seen.accept(screen);
		}
		return screen;
	}

	private static Object attached;

	/** Lets the app find the unit and open a new socket, then puts a HeadUnit on that socket. */
	public static HeadUnit connect() {
		for (int i = 0; i < 100 && (MainControlActivity.connectThread == null
				|| MainControlActivity.connectThread == attached); i++) settle(100);
		attached = MainControlActivity.connectThread;
		BluetoothSocket socket = ReflectionHelpers.getField(attached, "socket");
		HeadUnit unit = HeadUnit.attach(socket);
		for (int i = 0; i < 50 && !MainControlActivity.connected; i++) settle(100);
		settle(1500);
		// The status poll repeats once after power-on: let its last replies in too.
		for (int i = 0; i < 20 && MainControlActivity.statusMask != 0; i++) settle(200);
		return unit;
	}

	public static void tap(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		settle(300);
	}

	/** Holds a view down for the given time, then lets it go (touch and long-press listeners). */
	public static void hold(Activity activity, int id, long millis) {
		View view = activity.findViewById(id);
		touch(view, MotionEvent.ACTION_DOWN);
		// The view's own long press is due on the looper's clock, which settle advances slowly.
		if (millis >= 500) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout()));
		settle(millis);
		touch(view, MotionEvent.ACTION_UP);
		settle(300);
	}

	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 1, 1, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Clicks a row of a list, as the list does on a tap. */
	public static void row(Activity activity, int listId, int position) {
		ListView list = activity.findViewById(listId);
		shadowOf(list).performItemClick(position);
		settle(300);
	}

	public static void back(Activity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settle(100);
	}

	/** The id name of a view, or "" for one without an id. */
	public static String name(View view) {
		return view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
	}

	public static int id(String name) {
		return ReflectionHelpers.getStaticField(R.id.class, name);
	}

	/** What the screen shows: visible texts by id (* for a highlighted one, disabled marked) and list rows. */
	public static String screen(Activity activity) {
		StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
		describe(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void describe(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			out.append("  [").append(name(view)).append("]");
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				View row = list.getAdapter().getView(i, null, list);
				out.append(" | ").append(((TextView) row.findViewById(rowText(row))).getText());
			}
			out.append('\n');
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) describe(((ViewGroup) view).getChildAt(i), out);
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append("  ").append(name(view)).append(view.isSelected() ? "*" : "").append(view.isEnabled() ? "" : " (disabled)").append(": ")
					.append(((TextView) view).getText().toString().replace('\n', ' ')).append('\n');
		} else if (view.isSelected()) {
			out.append("  ").append(name(view)).append("*\n");
		}
	}

	private static int rowText(View row) {
		for (int id : new int[] { R.id.tv_liseview_disc_cd_r_item, R.id.tv_liseview_item, R.id.tv_liseview_blue_item }) {
			if (row.findViewById(id) != null) return id;
		}
		return View.NO_ID;
	}

	public static void screenshot(Activity activity, String file) throws IOException {
		View decor = activity.getWindow().getDecorView();
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
