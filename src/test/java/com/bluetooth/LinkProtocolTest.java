package com.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothSocket;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.stub.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.io.OutputStream;

/** The link's frames, F8 | LEN | payload | CRC | FF, on the app's socket with no head unit on it. */
@RunWith(RobolectricTestRunner.class)
public class LinkProtocolTest {

	@Test
	public void framesGoOutByteForByteAndABadCrcIsDropped() throws Exception {
		Host.pairUnits(1, true);
		MainControlActivity main = Host.toMain();
		// Waits up to five seconds, in 100 ms steps, for the link.
		for (int i = 0; i < 50 && !MainControlActivity.connected; i++) Host.settle(100);
		BluetoothSocket socket = ReflectionHelpers.getField(MainControlActivity.connectThread, "socket");
		// The feeder is what the app reads and the sink is what it writes.
		OutputStream toApp = shadowOf(socket).getInputStreamFeeder();
		InputStream fromApp = shadowOf(socket).getOutputStreamSink();

		// The ping PeriodicTask writes, F8 02 FF 0C FF, has the CRC of the table.
		int crc = 0;
		// Both crc and b stay below 256, so no mask is needed.
		for (int b : new int[] { 0xF8, 0x02, 0xFF }) crc = RadioController.crcTable[crc ^ b];
		assertEquals(0x0C, crc);

		// The status poll asks for 0x58 first; volume up is the key command 01 02.
		for (int i = 0; i < 50 && fromApp.available() == 0; i++) Host.settle(100);
		String written = hex(fromApp);
		// Each request is a one-byte frame; 58 gets CRC 20 and 50 gets CRC E2.
		assertTrue(written, written.startsWith("F8 02 58 20 FF F8 02 50 E2 FF "));
		Host.tap(main, R.id.iv_volumel_add);
		written = hex(fromApp);
		assertTrue(written, written.contains("F8 03 01 02 F1 FF"));

		// A 0x58 reply with SiriusXM: dropped with a wrong CRC, shown with the right one.
		toApp.write(new byte[] { (byte) 0xF8, 6, 0x58, 0, 0, 0, 0x20, (byte) 0x8E, (byte) 0xFF });
		toApp.flush();
		Host.settle(300);
		// packetCount counts only frames that pass the CRC.
		assertEquals(0, MainControlActivity.packetCount);
		assertFalse(MainControlActivity.sourceListNames.contains("SiriusXM"));
		toApp.write(new byte[] { (byte) 0xF8, 6, 0x58, 0, 0, 0, 0x20, (byte) 0x8F, (byte) 0xFF });
		toApp.flush();
		Host.settle(300);
		assertEquals(1, MainControlActivity.packetCount);
		assertTrue(MainControlActivity.sourceListNames.contains("SiriusXM"));

		// Bytes with no header, a header read as the last byte, and an F8 with no end marker: the
		// reader passes over them and goes on reading frames.
		feed(toApp, 1, 2, 3, 4);
		// The F8 comes last in one write and its LEN in the next, yet the frame still completes.
		feed(toApp, 0, 0, 0, 0xF8);
		feed(toApp, 6, 0x58, 0, 0, 0, 0x20, 0x8F, 0xFF);
		assertEquals(2, MainControlActivity.packetCount);
		// End byte 0 instead of FF: this frame is dropped, and the next one counts.
		feed(toApp, 0xF8, 6, 0x58, 0, 0, 0, 0x20, 0x8F, 0);
		feed(toApp, 0xF8, 6, 0x58, 0, 0, 0, 0x20, 0x8F, 0xFF);
		assertEquals(3, MainControlActivity.packetCount);
	}

	private static void feed(OutputStream toApp, int... bytes) throws Exception {
		for (int b : bytes) toApp.write(b);
		toApp.flush();
		// Settling after each write makes every chunk reach the reader on its own.
		Host.settle(300);
	}

	private static String hex(InputStream in) throws Exception {
		StringBuilder out = new StringBuilder();
		while (in.available() > 0) out.append(String.format("%02X ", in.read()));
		return out.toString();
	}
}
