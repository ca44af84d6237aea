/*
 * Checks the exit confirmation on the main screen. Back opens an alert whose positive button is
 * labelled Cancel and whose negative button is labelled OK. Cancel closes the dialog and leaves
 * the activity running and connected, while OK ends the process as Host.exits reports it.
 */
package com.bluetooth.activity.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 20: Back asks before the app ends; Cancel stays, OK exits. */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogTest {

	@Test
	public void backAsksCancelStaysOkExits() {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		Host.connect();

		Host.back(main);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Do you want to exit the application?", shadowOf(dialog).getMessage());
		assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// Cancel is the positive button, so clicking it must not exit; the dialog closes but main
		// keeps running and stays connected.
		assertFalse(Host.exits(() -> click(dialog, DialogInterface.BUTTON_POSITIVE)));
		assertFalse(dialog.isShowing());
		assertFalse(main.isFinishing());
		assertTrue(MainControlActivity.connected);

		// A second Back builds a new dialog, so the latest one is fetched again instead of reusing
		// the dismissed one.
		Host.back(main);
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(again.isShowing());
		assertTrue(Host.exits(() -> click(again, DialogInterface.BUTTON_NEGATIVE)));
	}

	// The dialog runs the button's listener from the UI thread's queue.
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Settling for 300 ms gives the queued listener time to run before the caller checks
		// whether the process exited.
		Host.settle(300);
	}
}
