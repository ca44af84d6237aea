package com.bluetooth;

import com.bluetooth.activity.ui.MainControlActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends requests and commands to the head unit. Each one is a frame F8 | LEN | payload | CRC | FF,
 * the same format ConnectedThread reads: LEN is the payload length + 1 and the CRC covers F8, LEN
 * and the payload.
 *
 * A request is the one-byte payload [type] and asks for the reply of that type (0x11, 0x13, 0x50 to
 * 0x62). A command is [group, argument...] with group 0x01 to 0x0D; wider arguments are big-endian,
 * as in the replies.
 */
public class RadioController {

	// CRC-8 Dallas/Maxim (reflected polynomial 0x31), start 0, no final XOR. With it the ping
	// PeriodicTask writes, F8 02 FF, gets its CRC 0C.
	public static final int[] crcTable = new int[256];

	// RBDS programme type names by code; codes 29 to 31 sit at 24 to 26, where PacketHandler
	// looks them up. These are the six PTY category pages of MainControlActivity, five per page.
	public static final String[] ptyNames = new String[27];

	static {
		for (int i = 0; i < 256; i++) {
			int c = i;
			for (int k = 0; k < 8; k++) {
				// One step of the reflected CRC: shift right, then XOR 0x8C (0x31 bit-reversed)
				// when the dropped low bit was set.
				c = (c & 1) != 0 ? (c >>> 1) ^ 0x8C : c >>> 1;
			}
			crcTable[i] = c;
		}
		names();
	}

	// Cleared when the device disconnects.
	public final List<String> categories = new ArrayList<String>();

	// Frames from sendKey wait here until flush.
	private final ByteArrayOutputStream queue = new ByteArrayOutputStream();

	// MainControlActivity creates its RadioController after these pages are set.
	private static void names() {
		String[][] pages = { MainControlActivity.ptyNames, MainControlActivity.rockCategories,
				MainControlActivity.countryCategories, MainControlActivity.classicalCategories,
				MainControlActivity.religiousCategories, MainControlActivity.emergencyCategories };
		for (int i = 0; i < ptyNames.length; i++) {
			// Entry i is slot i % 5 of page i / 5. Entry 24 is religious slot 4, and 25 and 26 are
			// emergency slots 0 and 1. Each page needs five names, the last needs two, or this
			// throws.
			ptyNames[i] = pages[i / 5][i % 5];
		}
	}

	// Hex text of a packet for the log, e.g. "50 01 00 00".
	public static String describe(int[] packet) {
		StringBuilder sb = new StringBuilder();
		for (int b : packet) {
			// Setting bit 8 forces three hex digits, so dropping the first keeps a leading zero:
			// 0x05 gives "105", then "05".
			sb.append(Integer.toHexString(0x100 | (b & 0xFF)).substring(1).toUpperCase()).append(' ');
		}
		return sb.toString().trim();
	}

	// Adds the frame of one payload to the queue.
	private synchronized void queue(int... payload) {
		// LEN counts the payload plus one. The frame adds F8, LEN, CRC and FF, so payload 01 02
		// gives LEN 03 and the six bytes F8 03 01 02 F1 FF.
		int len = payload.length + 1;
		byte[] frame = new byte[len + 3];
		frame[0] = (byte) 0xF8;
		frame[1] = (byte) len;
		for (int i = 0; i < payload.length; i++) {
			// The byte cast keeps only the low 8 bits, so word and quad can pass unmasked shifts.
			frame[i + 2] = (byte) payload[i];
		}
		int crc = 0;
		// Indices 0 to len cover F8, LEN and the payload. A negative frame byte sign-extends, and
		// the & 0xFF brings the index back into 0 to 255.
		for (int i = 0; i <= len; i++) {
			crc = crcTable[(crc ^ frame[i]) & 0xFF];
		}
		frame[len + 1] = (byte) crc;
		frame[len + 2] = (byte) 0xFF;
		queue.write(frame, 0, frame.length);
	}

	// Writes the queue in one go. Calls come from the UI, timer and background threads, so
	// building and writing frames is done under one lock. Without a link the queue is dropped.
	public synchronized void flush() {
		// An empty queue writes nothing, not even to a live link.
		if (queue.size() == 0) return;
		byte[] data = queue.toByteArray();
		queue.reset();
		// The static is read once, so it cannot turn null between the check and the write.
		ConnectThread link = MainControlActivity.connectThread;
		if (link != null) link.write(data);
	}

	/**
	 * Holds the lock across queue and flush, so any frames sendKey queued earlier go out first and
	 * in order.
	 */
	private synchronized void send(int... payload) {
		queue(payload);
		flush();
	}

	/**
	 * Payload [01, code]: volumeUp is 01 02.
	 */
	private void key(int code) { send(0x01, code); }

	/**
	 * Two bytes, high first: 1234 (0x04D2) goes out as 04 D2.
	 */
	private void word(int group, int value) { send(group, value >> 8, value); }

	/**
	 * Four bytes, high first: 0x00012345 goes out as 00 01 23 45.
	 */
	private void quad(int group, int value) { send(group, value >> 24, value >> 16, value >> 8, value); }

	// Requests: the reply type, as a one-byte payload. sendKey only queues (PeriodicTask flushes
	// its poll), the others write at once.
	public void sendKey(int type) { queue(type); }
	/**
	 * Both write the same one-byte request at once.
	 */
	public void sendRequest(int type) { send(type); }
	public void sendSiriusCommand(int type) { send(type); }

	// Called once per connection before the first status poll: drops what was queued for the
	// previous link. The mode itself is not sent.
	public synchronized void setMode(int mode) { queue.reset(); }

	// The unit sent [FF]: poll all six status replies again.
	public void refresh() { MainControlActivity.statusMask = 0x3F; }

	// Keys (group 0x01).
	public void prepareCommand() { key(0x00); }
	public void togglePower() { key(0x01); }
	public void volumeUp() { key(0x02); }
	public void volumeDown() { key(0x03); }
	public void toggleMute() { key(0x04); }
	public void previous() { key(0x05); }
	public void next() { key(0x06); }
	public void startSeekDown() { key(0x07); }
	public void startSeekUp() { key(0x08); }
	public void releaseSeek() { key(0x09); }
	public void releaseTune() { key(0x0A); }
	public void playPause() { key(0x0B); }
	public void loudness() { key(0x0C); }
	public void equalizer() { key(0x0D); }
	public void speakersA() { key(0x0E); }
	public void speakersB() { key(0x0F); }
	public void speakersC() { key(0x10); }
	public void alarm() { key(0x11); }
	public void sleepTimer() { key(0x12); }
	public void intro() { key(0x13); }
	public void toggleRandom() { key(0x14); }
	public void toggleRepeat() { key(0x15); }
	public void folderPrevious() { key(0x16); }
	public void folderNext() { key(0x17); }
	public void pagePrevious() { key(0x18); }
	public void pageNext() { key(0x19); }
	public void ipodReturn() { key(0x1A); }
	public void info() { key(0x1B); }
	public void presetInfo() { key(0x1C); }
	public void scan() { key(0x1D); }

	// AM: 0 autostore, 1 preset scan, n + 1 preset n. FM: 0 autostore, 1 preset scan, 2 PTY,
	// n + 2 preset n.
	public void sendAmCommand(int n) { send(0x02, n); }
	public void sendFmCommand(int n) { send(0x03, n); }

	// Slot as given: from 0 for AM and FM, from 1 for SiriusXM.
	public void storePreset(int slot) { send(0x04, slot); }

	// A SiriusXM preset from 0, or the 0x61 item id of a disc list row (PresetItemClickListener),
	// hence 32 bits.
	public void selectPreset(int n) { quad(0x05, n); }

	// 0 to 6 for WX1 to WX7.
	public void weatherChannel(int n) { send(0x06, n); }

	// RBDS programme type code.
	public void setChannel(int code) { send(0x07, code); }

	// Tone bands 0 to 3 (bass, mid, treble, balance), numbered as PeriodicTask's heldKey:
	// 2 + 2 * band steps down, 3 + 2 * band steps up.
	public void cut(int band) { send(0x08, 2 + 2 * band); }
	/**
	 * Treble (band 2) cuts with 06 and boosts with 07.
	 */
	public void boost(int band) { send(0x08, 3 + 2 * band); }

	/**
	 * One byte: volumes above 255 lose their high bits.
	 */
	public void setVolume(int volume) { send(0x09, volume); }

	// Sources by their BluetoothSettings.state number; disc and USB let the unit pick the media.
	public void selectDiscSource() { send(0x0A, 1); }
	public void selectAmSource() { send(0x0A, 4); }
	public void selectFmSource() { send(0x0A, 5); }
	public void selectSiriusSource() { send(0x0A, 6); }
	public void selectWeatherSource() { send(0x0A, 7); }
	public void selectBluetoothSource() { send(0x0A, 8); }
	public void selectUsbSource() { send(0x0A, 9); }
	public void selectAux1Source() { send(0x0A, 12); }
	public void selectAux2Source() { send(0x0A, 13); }

	// SiriusXM channel typed on the keypad.
	public void tuneChannel(int channel) { word(0x0B, channel); }
	/**
	 * Same bytes as tuneChannel.
	 */
	public void selectNumber(int channel) { word(0x0B, channel); }

	// Four-digit code of the channel lock keypad.
	public void directTune(int code) { word(0x0C, code); }

	// A list row, by the item id of its 0x61 reply.
	public void selectChannel(int id) { quad(0x0D, id); }
}
