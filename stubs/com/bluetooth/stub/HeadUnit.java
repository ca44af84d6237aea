package com.bluetooth.stub;

import android.bluetooth.BluetoothSocket;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the head unit, a device; speaks the link protocol of protocol.md (shared/spec).
 *
 * Frames both ways are F8 | LEN | payload | CRC | FF, LEN = payload length + 1, CRC-8
 * Dallas/Maxim over F8, LEN and the payload. A one-byte payload [type] is a request and gets the
 * reply of that type, computed from the state below. [group, argument...] (group 0x01 to 0x0D) is
 * a command: it changes the state and pushes the replies the app shows, since the app does not
 * ask again. [FF] is a ping and is answered with [FF].
 *
 * One thread reads the app's frames and handles them; one long-lived thread writes the replies
 * (a piped stream fails its reader once the thread that last wrote has ended).
 */
public class HeadUnit {

	// The model the app looks for in the device name; JHD36A also enables the FM PTY button.
	public static final String MODEL = "JHD36A";
	public static final String NAME = MODEL + " head unit";

	// Sources, by the app's BluetoothSettings.state numbers.
	public static final int CD = 1, AM = 4, FM = 5, SXM = 6, WB = 7, BT = 8, USB = 9, AUX1 = 12, AUX2 = 13;

	static final int MAX_VOLUME = 40, TRACKS = 12;
	// Tone ranges +-n of bass, mid, treble, fade and balance (0x5C).
	static final int[] RANGES = { 6, 6, 6, 12, 12 };
	// NOAA weather channels WX1 to WX7, in kHz.
	static final int[] WX = { 162550, 162400, 162475, 162425, 162450, 162500, 162525 };
	static final String[] FOLDERS = { "Rock", "Jazz", "Live" };
	// SiriusXM categories; category c holds channels 10 * (c + 1) to 10 * (c + 1) + 4.
	static final String[] CATEGORIES = { "Pop", "Rock", "Talk", "Sports" };

	private final InputStream fromApp;
	private final OutputStream toApp;
	private final LinkedBlockingQueue<byte[]> out = new LinkedBlockingQueue<byte[]>();
	private final Thread reader, writer;
	private volatile boolean closed;
	private volatile int frames;

	private boolean power = true, muted, loudness, scan, playing = true, random, ptyPage;
	private int source = FM, status, flags, sources = 0x1AE, volume = 12, eq, pty = 5, wx = 1;
	private int repeat, seek, folder, track = 1, elapsed, page, category;
	// The disc's media byte (0x53 byte 17): 0 audio CD, 2 CD-R with MP3 folders. USB 1 may hold an
	// iPod, whose list shows its playlists (menu) or the songs of one.
	private int disc;
	private boolean ipod, menu;
	private final int[] tones = new int[4];
	// AM kHz, FM kHz and SiriusXM channel, with their presets (12, 18, 18) and the preset in use
	// (from 1, 0 for none).
	private final int[] value = { 1010, 98100, 20 };
	private final int[][] presets = { new int[12], new int[18], new int[18] };
	private final int[] preset = new int[3];
	private int[] last = new int[0];

	public HeadUnit(InputStream fromApp, OutputStream toApp) {
		this.fromApp = fromApp;
		this.toApp = toApp;
		for (int i = 0; i < 18; i++) {
			if (i < 12) presets[0][i] = 530 + 100 * i;
			presets[1][i] = 87900 + 1000 * i;
			presets[2][i] = channelAt(i / 5 % 4, i % 5);
		}
		reader = new Thread(this::read, "head unit reader");
		writer = new Thread(this::write, "head unit writer");
		reader.setDaemon(true);
		writer.setDaemon(true);
		reader.start();
		writer.start();
	}

	// Talks over a Robolectric socket: what the app writes comes out of the sink, what is written
	// to the feeder is what the app reads.
	public static HeadUnit attach(BluetoothSocket socket) {
		ShadowBluetoothSocket shadow = Shadows.shadowOf(socket);
		return new HeadUnit(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
	}

	public void close() {
		closed = true;
		reader.interrupt();
		writer.interrupt();
	}

	public synchronized boolean isPowerOn() { return power; }
	public synchronized int getSource() { return source; }
	public synchronized int getVolume() { return volume; }
	public synchronized boolean isMuted() { return muted; }
	public synchronized int getTone(int band) { return tones[band]; }
	// kHz of the tuner in use (AM, FM or weather), 0 for other sources.
	public synchronized int getFrequency() { return source == WB ? WX[wx - 1] : source == AM || source == FM ? value[band()] : 0; }
	public synchronized int getChannel() { return value[2]; }
	public synchronized int getTrack() { return track; }
	public synchronized int getFolder() { return folder; }
	// Payload of the last command (not request) received.
	public synchronized int[] getLastCommand() { return last.clone(); }
	// Frames received from the app so far.
	public int getFrameCount() { return frames; }

	// 0x50 sub-status (12 disc loading, 18 USB loading, 38 channel lock, 0 none) and flags
	// (0x04 low battery), pushed to the app.
	public synchronized void setStatus(int subStatus, int flags) {
		status = subStatus;
		this.flags = flags;
		answer(0x50);
	}

	// The disc in the drive: 0 audio CD, 2 CD-R with the folders of MP3 files.
	public synchronized void insertDisc(int media) { disc = media; }

	// An iPod on USB 1 in place of a memory stick.
	public synchronized void plugIpod(boolean on) { ipod = on; }

	// 0x58 flag word of the sources available (0x02 weather, 0x04 disc, 0x08 USB, 0x20 SiriusXM,
	// 0x80 AUX 1, 0x100 AUX 2), pushed to the app.
	public synchronized void setSources(int flags) {
		sources = flags;
		answer(0x58);
	}

	private void read() {
		byte[] buf = new byte[600];
		int n = 0;
		while (!closed) {
			int r;
			try {
				r = fromApp.read(buf, n, buf.length - n);
			} catch (IOException e) {
				// The app thread that wrote last has ended; wait for the next one.
				try {
					Thread.sleep(20);
				} catch (InterruptedException e1) {
					return;
				}
				continue;
			}
			if (r < 0) return;
			n += r;
			int s = 0;
			while (true) {
				while (s < n && (buf[s] & 0xFF) != 0xF8) s++;
				if (n - s < 2) break;
				int len = buf[s + 1] & 0xFF;
				if (n - s < len + 3) break;
				// A bad frame is skipped one byte at a time, so the next F8 is found.
				if (len < 2 || (buf[s + len + 2] & 0xFF) != 0xFF || crc(buf, s, len + 1) != (buf[s + len + 1] & 0xFF)) {
					s++;
					continue;
				}
				int[] p = new int[len - 1];
				for (int i = 0; i < p.length; i++) p[i] = buf[s + 2 + i] & 0xFF;
				handle(p);
				s += len + 3;
			}
			System.arraycopy(buf, s, buf, 0, n - s);
			n -= s;
		}
	}

	private void write() {
		while (!closed) {
			try {
				byte[] frame = out.take();
				toApp.write(frame);
				toApp.flush();
			} catch (InterruptedException e) {
				return;
			} catch (IOException e) {
				// The app is not reading any more: the frame is dropped.
			}
		}
	}

	static int crc(byte[] b, int off, int n) {
		int c = 0;
		for (int i = off; i < off + n; i++) {
			c ^= b[i] & 0xFF;
			for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? (c >>> 1) ^ 0x8C : c >>> 1;
		}
		return c;
	}

	private void reply(int... head) { reply("", head); }

	// Queues the frame of head followed by text (ISO-8859-1).
	private void reply(String text, int... head) {
		byte[] t = text.getBytes(StandardCharsets.ISO_8859_1);
		int len = head.length + t.length + 1;
		byte[] f = new byte[len + 3];
		f[0] = (byte) 0xF8;
		f[1] = (byte) len;
		for (int i = 0; i < head.length; i++) f[i + 2] = (byte) head[i];
		System.arraycopy(t, 0, f, head.length + 2, t.length);
		f[len + 1] = (byte) crc(f, 0, len + 1);
		f[len + 2] = (byte) 0xFF;
		out.add(f);
	}

	private synchronized void handle(int[] p) {
		frames++;
		if (p.length == 1 && p[0] >= 0x10) {
			answer(p[0]);
		} else {
			last = p;
			if (power || (p[0] == 1 && p.length > 1 && p[1] == 1)) command(p);
		}
	}

	// Index into value, presets and preset: 0 AM, 1 FM, 2 SiriusXM, -1 another source.
	private int band() { return source == AM ? 0 : source == FM ? 1 : source == SXM ? 2 : -1; }

	private boolean media() { return source == CD || source == USB || source == BT; }

	// Folders of files (0x60 and 0x61): USB 1 and a CD-R.
	private boolean lists() { return source == USB || source == CD && disc == 2; }

	// List rows a page: SiriusXM 5, iPod 8, others 9.
	private int perPage() { return source == SXM ? 5 : source == USB && ipod ? 8 : 9; }

	private static int channelAt(int category, int row) { return 10 * (category + 1) + row; }

	private static boolean valid(int ch) { return ch >= 10 && ch / 10 <= CATEGORIES.length && ch % 10 < 5; }

	private static String name(int ch) { return valid(ch) ? CATEGORIES[ch / 10 - 1] + " " + (ch % 10 + 1) : "Channel " + ch; }

	private static String mhz(int khz) { return khz / 1000 + "." + khz % 1000 / 100; }

	// Answers request type t (protocol.md 5.3) from the state.
	private void answer(int t) {
		switch (t) {
		case 0x11: {
			// Model name at byte 41 of 57.
			int[] p = new int[57];
			p[0] = 0x11;
			for (int i = 0; i < MODEL.length(); i++) p[41 + i] = MODEL.charAt(i);
			reply(p);
			break;
		}
		case 0x13:
			reply(0x13, 0);
			break;
		case 0x50: {
			// Off (0) or the mode of the source, then sub-status and flags.
			int mode = source == AM || source == FM ? 1 : source == WB ? 2 : source == USB && ipod ? 6 : source == CD || source == USB ? 3
					: source == SXM ? 5 : source == BT ? 8 : 7;
			reply(0x50, power ? mode : 0, status != 0 ? status : muted ? 7 : ptyPage && source == FM ? 27 : 0, flags);
			break;
		}
		case 0x51:
			reply(0x51, volume, tones[0], tones[1], tones[2], tones[3], loudness ? 1 : 0, eq);
			break;
		case 0x52: {
			int b = band(), p = b < 0 ? 0 : preset[b], v = source == WB ? WX[wx - 1] : b < 0 ? 0 : value[b];
			int bank = p == 0 ? 1 : (p - 1) / 6 + 1, pre = p == 0 ? 0 : (p - 1) % 6 + 1;
			if (source == WB) {
				bank = 0;
				pre = wx;
			} else if (b < 0) {
				break;
			}
			// Byte 1 is the layout: 0 AM, 1 FM, 4 weather, 5 SiriusXM. FM sets the RDS bit 0x04
			// so its programme type is shown.
			reply(0x52, source == AM ? 0 : source == FM ? 1 : source == WB ? 4 : 5, bank, pre,
					(scan ? 1 : 0) | (source == FM ? 4 : 0), 0, v >> 24, v >> 16, v >> 8, v, 0, 3, pty);
			break;
		}
		case 0x53: {
			// Nothing plays while a disc or USB loads (sub-status 12, 18).
			if (!media() || status == 12 || status == 18) break;
			int total = 180 + 10 * track;
			// Byte 10 is intro and byte 11 random: the app lights button 0 (intro) from byte 10 and
			// button 1 (random) from byte 11 on every media panel.
			reply(0x53, elapsed >> 24, elapsed >> 16, elapsed >> 8, elapsed, total >> 24, total >> 16, total >> 8, total,
					repeat, scan ? 1 : 0, random ? 1 : 0, track >> 8, track, 0, TRACKS, seek != 0 ? seek : playing ? 0 : 1,
					source == CD ? disc : source == USB ? (ipod ? 1 : 3) : 5, 0, 0, 0, 0, folder >> 8, folder);
			break;
		}
		case 0x54:
			if (source == AUX1 || source == AUX2) reply(0x54, source == AUX2 ? 1 : 0);
			break;
		case 0x56:
			// Text fields: 0, 1 and 2 are the three title lines; for SiriusXM 4 follows the channel
			// number on the third.
			if (source == SXM) {
				reply(name(value[2]), 0x56, 0, 0);
				reply(valid(value[2]) ? CATEGORIES[value[2] / 10 - 1] : "", 0x56, 0, 1);
				reply("Song " + value[2], 0x56, 0, 4);
			} else if (lists() || source == BT) {
				reply("Song " + track, 0x56, 0, 0);
				reply("Artist " + (folder + 1), 0x56, 0, 1);
				reply(FOLDERS[folder], 0x56, 0, 2);
			}
			break;
		case 0x58:
			reply(0x58, sources >> 24, sources >> 16, sources >> 8, sources);
			break;
		case 0x5C: {
			int[] p = new int[21];
			p[0] = 0x5C;
			p[1] = MAX_VOLUME;
			for (int i = 0; i < 5; i++) {
				p[11 + 2 * i] = -RANGES[i];
				p[12 + 2 * i] = RANGES[i];
			}
			reply(p);
			break;
		}
		case 0x5D: {
			int b = band();
			for (int i = 0; b >= 0 && i < presets[b].length; i++) label(b, i);
			break;
		}
		case 0x5E:
			if (source == BT) reply(0x5E, 0, playing ? 2 : 1);
			break;
		case 0x60:
			// Folder (USB, CD-R) or category (SiriusXM) name; the text starts at byte 10.
			if (lists()) reply(menu ? "Playlists" : FOLDERS[folder], 0x60, 0, folder >> 8, folder, 0, 0, 0, 0, 0, 0);
			if (source == SXM) reply(CATEGORIES[category], 0x60, 0, 0, category, 0, 0, 0, 0, 0, 0);
			break;
		case 0x61:
			// List rows: id, number and count, then the text. USB and CD-R: 9 tracks a page (iPod 8),
			// numbered from 1; the iPod's menu lists its playlists.
			// SiriusXM: the 5 channels of the category in slots 0 to 4, id = channel.
			if (!lists() && source != SXM) break;
			for (int i = 0, count = source == SXM ? 5 : menu ? FOLDERS.length : TRACKS; i < perPage(); i++) {
				int n = source == SXM ? i : page * perPage() + i + 1;
				if (n > count) break;
				int id = source == SXM ? channelAt(category, i) : menu ? n - 1 << 8 : folder << 8 | n;
				reply(source == SXM ? name(id) : menu ? FOLDERS[n - 1] : "Song " + n, 0x61, 0, id >> 24, id >> 16, id >> 8, id, 0, 0, n >> 8, n, 0, 0, 0, count);
			}
			break;
		case 0x62:
			reply(0x62, source);
			break;
		case 0xFF:
			reply(0xFF);
			break;
		default:
			break;
		}
	}

	// 0x5D label of preset i: AM type 0, FM type 1, SiriusXM type 5 with the channel number.
	private void label(int b, int i) {
		int v = presets[b][i];
		reply(b == 0 ? "" + v : b == 1 ? mhz(v) : name(v), 0x5D, b == 2 ? 5 : b, 0, i + 1, 0, b == 2 ? v >> 8 : 0, b == 2 ? v : 0);
	}

	// The replies that show the source: tuner, media and its texts, AUX, Bluetooth play state.
	private void show() {
		answer(0x52);
		answer(0x53);
		answer(0x56);
		answer(0x54);
		answer(0x5E);
	}

	private void audio(int v) {
		boolean unmute = muted;
		volume = Math.max(0, Math.min(v, MAX_VOLUME));
		muted = false;
		if (unmute) answer(0x50);
		answer(0x51);
	}

	// Next (d > 0) or previous station, weather channel, SiriusXM channel or track.
	private void step(int d) {
		int b = band();
		if (source == AM || source == FM) value[b] = tune(b, value[b], d);
		if (source == WB) wx = Math.floorMod(wx - 1 + d, 7) + 1;
		if (source == SXM) {
			int k = Math.floorMod((value[2] / 10 - 1) * 5 + value[2] % 10 + d, 5 * CATEGORIES.length);
			value[2] = channelAt(k / 5, k % 5);
		}
		if (b >= 0) preset[b] = 0;
		if (media()) {
			track = Math.floorMod(track - 1 + d, TRACKS) + 1;
			elapsed = 0;
		}
		show();
	}

	// d steps from kHz v: AM 530 to 1710 by 10, FM 87.7 to 107.9 MHz by 200 kHz, wrapping round.
	private static int tune(int b, int v, int d) {
		return b == 0 ? 530 + Math.floorMod(v - 530 + 10 * d, 1190) : 87700 + Math.floorMod(v - 87700 + 200 * d, 20400);
	}

	// Stores the station or channel in preset slot i, or tunes to it.
	private void preset(int i, boolean store) {
		int b = band();
		if (b < 0 || i < 0 || i >= presets[b].length) return;
		if (store) {
			presets[b][i] = value[b];
			label(b, i);
		} else {
			value[b] = presets[b][i];
		}
		preset[b] = i + 1;
		show();
	}

	// List row folder << 8 | track; track 0 (an iPod playlist) plays the folder from its first.
	private void pick(int id) {
		if (id >= 0 && id >> 8 < FOLDERS.length && (id & 0xFF) <= TRACKS) open(id >> 8, Math.max(1, id & 0xFF));
	}

	// Plays track t of folder f and shows its list page; the titles go first, since the app lights
	// an iPod row only when the first title line names it.
	private void open(int f, int t) {
		folder = f;
		track = t;
		page = (t - 1) / perPage();
		elapsed = 0;
		menu = false;
		answer(0x60);
		answer(0x61);
		answer(0x56);
		answer(0x53);
	}

	private void key(int k) {
		switch (k) {
		case 0x01:
			power = !power;
			answer(0x50);
			break;
		case 0x02:
		case 0x03:
			audio(volume + (k == 0x02 ? 1 : -1));
			break;
		case 0x04:
			muted = !muted;
			answer(0x50);
			break;
		case 0x05:
		case 0x06:
			step(k == 0x06 ? 1 : -1);
			break;
		case 0x07:
		case 0x08:
			// Seek: media winds back or forward (0x53 play state 3 or 2) until released, tuners jump
			// five steps.
			if (media()) {
				seek = k == 0x08 ? 2 : 3;
				elapsed = Math.max(0, elapsed + (k == 0x08 ? 10 : -10));
				answer(0x53);
			} else {
				step(k == 0x08 ? 5 : -5);
			}
			break;
		case 0x09:
			seek = 0;
			answer(0x53);
			break;
		case 0x0A:
			answer(0x52);
			break;
		case 0x0B:
			playing = !playing;
			answer(0x53);
			answer(0x5E);
			break;
		case 0x0C:
			loudness = !loudness;
			answer(0x51);
			break;
		case 0x0D:
			eq = (eq + 1) % 5;
			answer(0x51);
			break;
		case 0x13:
		case 0x1D:
			// Intro on media, scan on SiriusXM.
			scan = !scan;
			show();
			break;
		case 0x14:
			random = !random;
			answer(0x53);
			break;
		case 0x15:
			repeat = repeat == 0 ? 2 : repeat == 4 ? 0 : repeat + 1;
			answer(0x53);
			break;
		case 0x16:
		case 0x17: {
			int d = k == 0x17 ? 1 : -1;
			if (lists()) {
				open(Math.floorMod(folder + d, FOLDERS.length), 1);
			} else if (source == SXM) {
				category = Math.floorMod(category + d, CATEGORIES.length);
				answer(0x60);
				answer(0x61);
			}
			break;
		}
		case 0x18:
		case 0x19:
			page = Math.max(0, Math.min(page + (k == 0x19 ? 1 : -1), ((menu ? FOLDERS.length : TRACKS) - 1) / perPage()));
			answer(0x61);
			break;
		case 0x1A:
			// iPod return: back to the list of playlists.
			if (source == USB && ipod) {
				menu = true;
				page = 0;
				answer(0x60);
				answer(0x61);
			}
			break;
		default:
			// Any key, speakers, alarm, sleep and info change nothing shown.
			break;
		}
	}

	private void command(int[] p) {
		// First argument byte, and the first two or four as a big-endian number.
		int a = p.length > 1 ? p[1] : 0, w = p.length > 2 ? a << 8 | p[2] : a, l = p.length > 4 ? w << 16 | p[3] << 8 | p[4] : w;
		switch (p[0]) {
		case 0x01:
			key(a);
			break;
		case 0x02:
		case 0x03: {
			// AM / FM: 0 autostore, 1 preset scan, FM 2 PTY list, then the presets.
			int b = p[0] - 2;
			if (band() != b) break;
			if (a == 0) {
				// Autostore: every fourth step up from the station in use.
				for (int i = 0; i < presets[b].length; i++) {
					presets[b][i] = tune(b, value[b], 4 * i);
					label(b, i);
				}
				preset(0, false);
			} else if (a == 1) {
				scan = !scan;
				answer(0x52);
			} else if (a == 2 && source == FM) {
				ptyPage = !ptyPage;
				answer(0x50);
			} else {
				preset(a - 2 - b, false);
			}
			break;
		}
		case 0x04:
			preset(source == SXM ? a - 1 : a, true);
			break;
		case 0x05:
			// A SiriusXM preset, or on a CD-R the id of a list row (as 0x0D).
			if (lists()) pick(l);
			else preset(l, false);
			break;
		case 0x06:
			if (a < 7) wx = a + 1;
			answer(0x52);
			break;
		case 0x07:
			pty = a;
			answer(0x52);
			break;
		case 0x08: {
			// Even numbers step band (a - 2) / 2 down, odd ones up.
			int b = (a - 2) / 2;
			if (a < 2 || b > 3) break;
			int r = RANGES[b == 3 ? 4 : b];
			tones[b] = Math.max(-r, Math.min(r, tones[b] + (a % 2 == 0 ? -1 : 1)));
			answer(0x51);
			break;
		}
		case 0x09:
			audio(a);
			break;
		case 0x0A: {
			// AM, FM and Bluetooth are always there; the others need their 0x58 bit.
			int bit = a == WB ? 0x02 : a == CD ? 0x04 : a == USB ? 0x08 : a == SXM ? 0x20 : a == AUX1 ? 0x80 : a == AUX2 ? 0x100 : 0;
			if (bit == 0 ? a != AM && a != FM && a != BT : (sources & bit) == 0) break;
			source = a;
			scan = ptyPage = false;
			seek = 0;
			answer(0x50);
			show();
			break;
		}
		case 0x0B:
			if (source == SXM && valid(w)) {
				value[2] = w;
				preset[2] = 0;
			}
			show();
			break;
		case 0x0C:
			// The code opens a locked channel.
			if (status == 38) {
				status = 0;
				answer(0x50);
			}
			break;
		case 0x0D:
			// List row: a SiriusXM channel, or folder << 8 | track on USB and CD-R.
			if (source == SXM && valid(l)) {
				value[2] = l;
				preset[2] = 0;
				show();
			} else if (lists()) {
				pick(l);
			}
			break;
		default:
			break;
		}
	}
}
