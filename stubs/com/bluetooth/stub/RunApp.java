package com.bluetooth.stub;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app as a user does (the launcher of this project; not a test):
 *   mvn -q test -Dtest=RunApp -Dapp.tap=iv_power,iv_volumel_add -Dapp.screenshot=target/app.png
 * The welcome, licence and warning screens are printed on the way. app.launches=N launches the
 * app N times (the last one opens the main screen). app.units=2 pairs two head units and goes
 * through the device list (app.pick, the row to choose). Each tap is a view id name; "name:hold" holds it 1.5 s, "name#N" clicks row N of a
 * list, "back" presses the back key, "ok"/"cancel" answer the open dialog, "wait" waits 3 s,
 * "unit:off" takes the unit away and "unit:on" brings it back, "unit:cdr" puts a CD-R with MP3
 * folders in its drive and "unit:ipod" an iPod on its USB 1. After each step the screen is
 * printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void run() throws Exception {
		int units = Integer.getInteger("app.units", 1);
		BluetoothDevice[] devices = Host.pairUnits(units, units == 1);
		int launches = Integer.getInteger("app.launches", 1);
		for (int i = 1; i < launches; i++) {
			System.out.println("> launch " + i);
			Host.walk(RunApp::print, false);
		}
		if (launches > 1) System.out.println("> launch " + launches);
		Activity main = Host.walk(RunApp::print, true);
		int chosen = 0;
		if (units > 1) {
			// The app asks for the unit 200 ms after the main screen is up.
			Host.settle(500);
			Activity list = Host.follow(main);
			System.out.println(Host.screen(list));
			chosen = Integer.getInteger("app.pick", 0);
			Host.row(list, Host.id("bluetooth_list"), chosen);
			Host.a2dpConnect(devices);
		}
		HeadUnit unit = Host.connect();
		System.out.println(Host.screen(main));
		Activity screen = main;
		for (String step : System.getProperty("app.tap", "").split(",")) {
			if (step.isEmpty()) continue;
			System.out.println("> " + step);
			if (step.equals("back")) {
				Host.back(screen);
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				if (dialog != null && dialog.isShowing()) {
					System.out.println("dialog: " + Shadows.shadowOf(dialog).getMessage() + " [" + dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] [" + dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
				}
			} else if (step.equals("ok") || step.equals("cancel")) {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				int button = step.equals("ok") ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_POSITIVE;
				// The dialog runs the button's listener from the UI thread's queue.
				if (Host.exits(() -> { dialog.getButton(button).performClick(); Host.settle(300); })) {
					System.out.println("the app ended its process");
					break;
				}
			} else if (step.equals("wait")) {
				Host.settle(3000);
			} else if (step.equals("unit:off")) {
				Host.unplug(main, unit, devices[chosen]);
			} else if (step.equals("unit:on")) {
				Host.a2dpConnect(devices[chosen]);
				unit = Host.connect();
			} else if (step.equals("unit:cdr")) {
				unit.insertDisc(2);
			} else if (step.equals("unit:ipod")) {
				unit.plugIpod(true);
			} else if (step.endsWith(":hold")) {
				Host.hold(screen, Host.id(step.substring(0, step.length() - 5)), 1500);
			} else if (step.contains("#")) {
				String[] parts = step.split("#");
				Host.row(screen, Host.id(parts[0]), Integer.parseInt(parts[1]));
			} else {
				Host.tap(screen, Host.id(step));
			}
			Intent out = Shadows.shadowOf(screen).peekNextStartedActivity();
			if (out != null && out.getComponent() == null) {
				Shadows.shadowOf(screen).getNextStartedActivity();
				System.out.println("intent to another app: " + out.getAction() + " " + out.getData());
			}
			Activity next = Host.follow(screen);
			if (next != null) screen = next;
			if (screen.isFinishing()) screen = main;
			System.out.println(Host.screen(screen));
		}
		String file = System.getProperty("app.screenshot");
		if (file != null) Host.screenshot(screen, file);
	}

	private static void print(Activity screen) {
		System.out.println(Host.screen(screen));
	}
}
