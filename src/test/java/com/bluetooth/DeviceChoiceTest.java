/*
 * Checks the path from two paired units with no A2DP link to a live connection. BluetoothList
 * lists both unit names, and a row tap finishes it. The connect thread's socket then ends up on
 * the unit of the tapped row. Afterwards a choice broadcast past the end of the list must leave
 * the link up, and a freshly built MainControlActivity must show a report passed to PacketHandler.
 */
package com.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.activity.ui.PanelCheck;
import com.bluetooth.stub.HeadUnit;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashSet;

/** Job 5: two paired units, neither A2DP-connected at start; the user picks one. */
@RunWith(RobolectricTestRunner.class)
public class DeviceChoiceTest {

	@Test
	public void theUnitChosenFromTheListIsConnected() {
		BluetoothDevice[] units = Host.pairUnits(2, false);
		MainControlActivity main = Host.toMain();
		Host.settle(500);
		Activity chooser = Host.follow(main);
		assertTrue(chooser instanceof BluetoothList);
		ListView list = chooser.findViewById(R.id.bluetooth_list);
		assertEquals(2, list.getAdapter().getCount());
		// Row order is not fixed, so both names are compared as a set, and the second row's name
		// is kept for the socket check.
		String second = row(list, 1);
		assertEquals(new HashSet<>(Arrays.asList(units[0].getName(), units[1].getName())),
				new HashSet<>(Arrays.asList(row(list, 0), second)));
		// A recycled row shows its own unit.
		View recycled = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
		assertEquals(second, ((TextView) recycled.findViewById(R.id.tv_liseview_blue_item)).getText().toString());

		// Tapping row 1 must finish the chooser before the A2DP connect and Host.connect bring the
		// link up.
		Host.row(chooser, R.id.bluetooth_list, 1);
		assertTrue(chooser.isFinishing());
		Host.a2dpConnect(units);
		HeadUnit unit = Host.connect();

		assertTrue(MainControlActivity.connected);
		// The socket is read by reflection because its remote device name is the only proof of
		// which unit was chosen.
		BluetoothSocket socket = ReflectionHelpers.getField(MainControlActivity.connectThread, "socket");
		assertEquals(second, socket.getRemoteDevice().getName());
		assertTrue(unit.getFrameCount() > 0);
		assertTrue(main.findViewById(R.id.iv_leftgo).isEnabled());

		// A choice past the end of the list is passed over.
		main.sendBroadcast(new Intent("com.connect.MY_ACTION").putExtra("blue_acc", 2));
		Host.settle(300);
		assertTrue(MainControlActivity.connected);

		// The main screen is made again (the chooser left the process running): the unit's
		// reports now show on the new one.
		MainControlActivity again = Robolectric.buildActivity(MainControlActivity.class).setup().get();
		// The same 0x52 AM report AmTest uses (bank 2, preset 6) must light am_12 on the new
		// screen.
		PacketHandler.handlePacket(again, null, new int[] { 0x52, 0, 2, 6, 0, 0, 0, 0, 6, 0x40, 0, 1 });
		assertTrue(PanelCheck.lit(again, R.id.am_12));
	}

	private static String row(ListView list, int position) {
		View row = list.getAdapter().getView(position, null, list);
		return ((TextView) row.findViewById(R.id.tv_liseview_blue_item)).getText().toString();
	}
}
