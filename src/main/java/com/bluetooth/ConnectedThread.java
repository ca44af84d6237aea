/*
 * Owns an open Bluetooth socket. write sends bytes out; run reads the stream into a buffer, cuts
 * it into framed packets and posts each valid payload to MainControlActivity.handler. A frame is
 * F8, a length L, L-1 payload bytes, a checksum over the first L+1 bytes, then FF, which makes L+3
 * bytes in all. Reading stops when BluetoothSettings.running turns false, the stream ends, or a
 * read fails.
 */
package com.bluetooth;

import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.bluetooth.activity.ui.MainControlActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class ConnectedThread extends Thread {
	private BluetoothSocket socket = null;
	private InputStream input = null;
	private OutputStream output = null;
	private Message msg;
	private String status;

	public ConnectedThread(BluetoothSocket socket) {
		this.socket = socket;
		InputStream in = null;
		OutputStream out = null;
		try {
			// 从获得流
			in = socket.getInputStream();
			out = socket.getOutputStream();
		} catch (IOException e) {
		}
		input = in;
		output = out;
	}

	/**
	 * Gives two uppercase hex digits per byte, high nibble first, e.g. {0x0A, (byte)0xF8} gives
	 * "0AF8".
	 */
	public static String toHex(byte[] bytes) {
		StringBuffer buf = new StringBuffer(bytes.length * 2);
		int i = 0;
		while (i < bytes.length) {
			buf.append(Character.forDigit((bytes[i] & 0xF0) >> 4, 16));
			buf.append(Character.forDigit(bytes[i] & 0xF, 16));
			i++;
		}
		return buf.toString().toUpperCase();
	}

	/**
	 * Does nothing when no socket is set; errors are only logged, never thrown to the caller.
	 */
	public void write(byte[] buffer) {
		if (socket == null)
			return;
		try {
			Log.i("info", "W=" + toHex(buffer));
			if (output != null) {
				output.write(buffer);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Flushes even when the write failed.
			try {
				if (output != null)
					output.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void run() {
		// Keeps unparsed bytes across reads, so a packet split over two reads is joined.
		ArrayList<Integer> list = new ArrayList<Integer>();
		int count;
		byte readBuffer[] = new byte[1024];
		int datalen;

		while (BluetoothSettings.running) {
			try {
				count = input.read(readBuffer);
				if (count > 0) {
					for (int i = 0; i < count; i++) {
						list.add((readBuffer[i] & 0xFF));
					}
					// Parsing starts only once more than three bytes are buffered.
					while (list.size() > 3) {
						int length = list.size();
						int index = 0;
						// Counts length down to -1 when no F8 is found, which the next check
						// tests.
						while (length-- > 0) {
							if (!(((list.get(index) & 0xFF) == 0xF8)))
								index++;
							else
								break;
						}
						// no header at all: drop the junk and read on
						if (length < 0) {
							list.clear();
							break;
						}
						// the header is the last byte: wait for its length
						if (index + 1 >= list.size())
							break;
						datalen = list.get(index + 1);
						// wait for the rest of the packet
						if (index + datalen + 3 > list.size())
							break;
						// no end marker: this F8 was no header, look for the next one
						if (!((list.get(index + 1 + datalen + 1) & 0xFF) == 0xFF)) {
							list.subList(0, index + 1).clear();
							continue;
						}
						// The checksum covers header, length and payload: each step looks up
						// RadioController.crcTable at crc XOR the next byte.
						int crc = 0;
						for (int i = 0; i < datalen + 1; i++) {
							crc = RadioController.crcTable[(crc ^ list.get(index + i)) & 0xFF] & 0xFF;
						}
						// Frames with L of 0 or 1, or with a wrong checksum, are still removed
						// below; they are just not posted.
						if (datalen > 1 && crc == (list.get(index + datalen + 1) & 0xFF)) {
							int data[] = new int[datalen - 1];
							for (int i = 0; i < datalen - 1; i++) {
								data[i] = list.get(index + 2 + i);
							}
							// A single-byte FF payload goes out as message 138; every other
							// payload raises packetCount and goes out as 137.
							if ((data[0] & 0xFF) == 0xFF && data.length == 1) {
								msg = new Message();
								msg.obj = data;
								msg.what = 138;
								MainControlActivity.handler.sendMessage(msg);
							} else {
								MainControlActivity.packetCount++;
								msg = new Message();
								msg.obj = data;
								msg.what = 137;
								MainControlActivity.handler.sendMessage(msg);
							}
						}
						// Removes any junk before the header plus the whole frame, e.g. a header
						// at index 2 with L of 3 clears 2+3+3 = 8 bytes.
						list.subList(0, index + datalen + 3).clear();
					}
				} else {
					// A read of zero or less (end of stream is -1) sends message 51 with "no data"
					// and stops the loop.
					status = "no data";
					msg = new Message();
					msg.obj = status;
					msg.what = 51;
					MainControlActivity.handler.sendMessage(msg);
					break;
				}
			}

			catch (IOException e) {
				// A failed read closes the input and ends the loop.
				if (input != null) {
					try {
						input.close();
						break;
					} catch (IOException e1) {
						e1.printStackTrace();
						break;
					}
				}
			}
			try {
				sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (input != null) {
			try {
				input.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
