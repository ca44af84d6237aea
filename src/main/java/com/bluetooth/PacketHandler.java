/*
 * Turns reply packets from the connected unit into screen updates and shared static state. Each
 * packet is an int array whose first element picks a branch in handlePacket, and later elements
 * are read as bytes or as multi-byte big-endian numbers. Each branch updates views on the given
 * activity and fields on MainControlActivity and BluetoothSettings, and many call
 * radioController.sendRequest with further codes. BluetoothSettings.state records which source
 * layout is showing, and most branches act on it. The static fields below carry data from one
 * packet to another: list pages from 0x61 feed the highlight logic in 0x53 and 0x52, preset slots
 * from 0x5D feed 0x52, text parts from 0x56 feed refreshTitle, and limits from 0x5c shape the
 * sliders drawn for 0x51. Every branch touches views, so calls belong on the activity's UI thread.
 */
package com.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.adapter.SelectableListAdapter;
import com.bluetooth.activity.ui.ActivityStyler;
import com.bluetooth.activity.ui.ControlPanelHelper;
import com.bluetooth.activity.ui.MainControlActivity;
import com.jalnovex.view.Title1TextView;
import com.jalnovex.view.Title2TextView;
import com.jalnovex.view.Title3TextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

/**
 * Holds only static members, so its state is shared by every caller in the process and lasts until
 * a packet branch below overwrites it.
 */
public class PacketHandler {

	public static String rdsName = "";
	/**
	 * Read by reply 0x53, which blanks the remaining-time text in state 2 whenever this is above
	 * zero; nothing in this class assigns it.
	 */
	private static int rightTimeHidden = 0;
	/**
	 * Folder id taken from bytes 2 and 3 of reply 0x60; reply 0x53 highlights a list row in states
	 * 9 and 2 only when its own folder id equals this. Entering state 9 sets it back to -1 so an
	 * old folder cannot match.
	 */
	private static int lastPlayingId = -1;
	/**
	 * Tone and balance positions from reply 0x51, kept as signed values after the byte-to-signed
	 * conversion there.
	 */
	private static int bassLevel = 0;
	private static int midLevel = 0;
	private static int trebleLevel = 0;
	private static int balanceLevel = 0;
	/**
	 * Upper bound of the volume image scale used by reply 0x51; reply 0x5c replaces it with its
	 * byte 1.
	 */
	public static int maxVolume = 40;
	/**
	 * Availability bit set from reply 0x58; each tested bit enables or disables one source-list
	 * entry.
	 */
	public static int statusFlags  = 16385;
	/**
	 * Slider centers and scales for the tone controls, held as raw byte values until reply 0x5c
	 * replaces them. Reply 0x51 reads a center above 128 as negative, so the default 250 becomes
	 * -6 and 244 becomes -12.
	 */
	public static char bassCenter  = 250;
	public static char bassScale   =   6;
	public static char midCenter   = 250;
	public static char midScale    =   6;
	public static char trebleCenter= 250;
	public static char trebleScale =   6;
	public static char fadeCenter  = 244;
	public static char fadeScale   =  12;
	public static char balanceCenter=244;
	public static char balanceScale =  12;
	/**
	 * Titles of the list page being shown. Reply 0x61 rebuilds this with 8 or 9 entries for media
	 * lists and 5 for the states 6, 18 and 19 list, and replies 0x53 and 0x52 search it by index.
	 */
	public static ArrayList<String> listTitles = new ArrayList<String>();
	/**
	 * Item numbers for the same rows as listTitles in media lists, or channel ids in the states 6,
	 * 18 and 19 list; 0x53 compares them with the track number and 0x52 with the channel.
	 */
	public static ArrayList<Integer> listIds = new ArrayList<Integer>();
	/**
	 * Second id per row, filled in parallel with listIds by reply 0x61.
	 */
	public static ArrayList<Integer> listAltIds = new ArrayList<Integer>();
	/**
	 * Preset slot numbers by list position, reset to 18 entries of -1 when reply 0x5D delivers
	 * slot 1. Each position then holds its own slot number, which is compared with
	 * BluetoothSettings.selectedPreset.
	 */
	public static ArrayList<Integer> listSlotIds = new ArrayList<Integer>();
	/**
	 * Row last scrolled into view by reply 0x53, so a repeat of the same track does not scroll the
	 * list again; cleared to -1 when a media source is entered.
	 */
	private static int lastHighlight = -1;
	private static int pendingState = 0;
	/**
	 * Volume from reply 0x51; zero hides the volume highlight and also keeps it hidden on unmute
	 * in reply 0x50.
	 */
	public static int volume = 0;
	/**
	 * Current channel number from reply 0x52 in states 6, 18 and 19. The initial -1 is outside
	 * 0..999, so refreshTitle shows no channel prefix until a value arrives.
	 */
	public static int channel = -1;
	/**
	 * Title parts set by reply 0x56 at indexes 4, 5 and 6 and joined by refreshTitle.
	 */
	public static String titlePart1 = "";
	public static String titlePart2 = "";
	public static String titlePart3 = "";

	/**
	 * Builds "minutes:seconds" with the seconds padded to two digits, so (3, 7) gives "3:07" and
	 * (12, 45) gives "12:45". Callers pass a total divided and taken modulo 60.
	 */
	public static String formatTime(int minLeft, int secLeft) {
		String str_min = Integer.toString( minLeft );
		String str_sec = Integer.toString( secLeft );
		// The length test is on the text form, so a single digit gets the extra zero and a
		// two-character value such as 10 does not.
		if (str_sec.length() == 1) {
			str_min += ":0";
		} else {
			str_min += ":";
		}
		str_min += str_sec;
		return str_min;
	}

	/**
	 * Builds the line-3 text from titlePart1, titlePart2 and titlePart3 plus channel. The first
	 * non-empty of titlePart1 or titlePart2 is taken, then " - " and titlePart3 are added when
	 * titlePart3 is not empty. When titlePart1 is set, titlePart2 is not shown.
	 */
	public static void refreshTitle( Activity mainContext )	{
		// Copies channel once so every branch below formats the same number.
		int currentChannel = channel;
		// Example: channel 20, titlePart1 "", titlePart2 "A", titlePart3 "B" ends in "20 - A - B".
		// With all three empty the line becomes "" and no channel is shown.
		if (titlePart1.equals("")) {
			if (titlePart2.equals("")) {
				if (titlePart3.equals("")) {
					((Title3TextView) mainContext.findViewById(R.id.top_title3)).setText("");
				} else {
					// Channel is shown as a prefix only within 0..999, so the initial -1 or a
					// larger id gives the bare title.
					if (currentChannel >= 0 && currentChannel <= 999) {
						((Title3TextView) mainContext.findViewById(R.id.top_title3)).setText(currentChannel + " - " + titlePart3);
					} else {
						((Title3TextView) mainContext.findViewById(R.id.top_title3)).setText(titlePart3);
					}
				}
			} else {
				if (titlePart3.equals("")) {
					if (currentChannel >= 0 && currentChannel <= 999) {
						((Title3TextView) mainContext.findViewById(R.id.top_title3)).setText(currentChannel + " - " + titlePart2);
					} else {
						((Title3TextView) mainContext.findViewById(R.id.top_title3)).setText(titlePart2);
					}
				} else {
					if (currentChannel >= 0 && currentChannel <= 999) {
						((Title3TextView) mainContext.findViewById(R.id.top_title3)).setText(currentChannel + " - " + titlePart2 + " - " + titlePart3);
					} else {
						((Title3TextView) mainContext.findViewById(R.id.top_title3)).setText(titlePart2 + " - " + titlePart3);
					}
				}
			}
		} else {
			if (titlePart3.equals("")) {
				if (currentChannel >= 0 && currentChannel <= 999) {
					((Title3TextView) mainContext.findViewById(R.id.top_title3)).setText(currentChannel + " - " + titlePart1);
				} else {
					((Title3TextView) mainContext.findViewById(R.id.top_title3)).setText(titlePart1);
				}
			} else {
				if (currentChannel >= 0 && currentChannel <= 999) {
					((Title3TextView) mainContext.findViewById(R.id.top_title3)).setText(currentChannel + " - " + titlePart1 + " - " + titlePart3);
				} else {
					((Title3TextView) mainContext.findViewById(R.id.top_title3)).setText(titlePart1 + " - " + titlePart3);
				}
			}
		}
		mainContext.findViewById(R.id.top_title3).setVisibility(View.VISIBLE);
		((Title3TextView) mainContext.findViewById(R.id.top_title3)).stopScroll();
		((Title3TextView) mainContext.findViewById(R.id.top_title3)).layoutText();
		((Title3TextView) mainContext.findViewById(R.id.top_title3)).startScroll();
	}

	/**
	 * The lint suppression covers View.setBackground, which the platform added in a later API
	 * level than some older targets support.
	 */
	@SuppressLint("NewApi")
	public static void handlePacket(Activity mainContext, ConnectThread connectThread, int[] packet) {
		// A null or empty packet has no type byte and is ignored. Each case below checks its own
		// minimum length before reading fixed indexes.
		if (packet == null || packet.length == 0) {
			return;
		}
		// Logs a readable form of every accepted packet through RadioController.describe.
		Log.i("info", "deal=" + RadioController.describe(packet));

		// statusMask is set to 63 when the unit turns on, and each of six reply types clears its
		// own bit: 0x11 clears 0x01, 0x13 clears 0x02, 0x58 clears 0x04, 0x50 clears 0x08, 0x51
		// clears 0x10 and 0x5c clears 0x20. A nonzero mask means some of these have not been seen
		// since then.
		if (MainControlActivity.statusMask > 0) {
			if (packet[0] == 0x50) { MainControlActivity.statusMask &= 0xf7; }
			if (packet[0] == 0x58) { MainControlActivity.statusMask &= 0xfb; }
			if (packet[0] == 0x13) { MainControlActivity.statusMask &= 0xfd; }
			if (packet[0] == 0x11) { MainControlActivity.statusMask &= 0xfe; }
			if (packet[0] == 0x51) { MainControlActivity.statusMask &= 0xef; }
			if (packet[0] == 0x5c) { MainControlActivity.statusMask &= 0xdf; }
		}

		// Dispatch on packet[0]. Inside nested switches a break leaves only the innermost switch,
		// which matters in case 0x50 and case 0x52 below.
		switch (packet[0]) {
		// Reply 0x11 carries zero-terminated text fields of up to 16 bytes at offsets 9, 25 and
		// 41. Only the third field is decoded, as the model name.
		case 0x11: {
			int i;
			// The first two scans only walk their fields. Each of the three loops resets i, so
			// only the count from the third loop survives.
			int index = 9;
			for ( i = 0 ; i < 16 && index < packet.length; i++ ) {
				if( packet[index++] == 0 )	break;
			}
			index = 25;
			for ( i = 0 ; i < 16 && index < packet.length; i++ ) {
				if( packet[index++] == 0 )	break;
			}
			// After this loop i is the count of non-zero bytes before the first zero in 41..56,
			// capped at 16 and at the packet end. Bytes 'A','B',0 at 41 give i = 2.
			index = 41;
			for ( i = 0 ; i < 16 && index < packet.length; i++ ) {
				if( packet[index++] == 0 )	break;
			}
			// With i at zero no name is decoded, and deviceModelName and the fm_pty button keep
			// their previous state.
			byte nameBytes[] = new byte[i];
			if(i>0){
				for(int j=0;j<i;j++){
					nameBytes[j] = (byte) packet[41+j];
				}
				String modelName;
				try {
					// ISO-8859-1 maps each byte to exactly one character, so the name length
					// equals i.
					modelName = new String(nameBytes, "ISO-8859-1");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
					modelName = "";
				}
				MainControlActivity.deviceModelName = modelName;
				// The fm_pty button is enabled and white only while source 0 is current and the
				// model name contains the listed string; otherwise it is disabled and grey.
				if (MainControlActivity.currentSource == 0  && MainControlActivity.deviceModelName.contains("JHD36A")) {
					mainContext.findViewById(R.id.fm_pty).setEnabled(true);
					((Button) mainContext.findViewById(R.id.fm_pty)).setTextColor(Color.WHITE);
				} else {
					mainContext.findViewById(R.id.fm_pty).setEnabled(false);
					((Button) mainContext.findViewById(R.id.fm_pty)).setTextColor(Color.GRAY);
				}
			}
			// Sends request code 0x50 whether or not a name was found.
			MainControlActivity.radioController.sendRequest(0x50);
			break;
		}
		// Reply 0x13 stores packet[1] as the current source and repeats the fm_pty enable rule
		// from case 0x11, because either packet can arrive last.
		case 0x13: {
			if (packet.length < 2) { break; }
			int iCurSource = packet[1];
			MainControlActivity.currentSource = iCurSource;
			// In states 4, 5 and 17 request code 0x5d is sent again.
			if (BluetoothSettings.state == 4
					|| BluetoothSettings.state == 5
					|| BluetoothSettings.state == 17) {
				MainControlActivity.radioController.sendRequest(0x5d);
			}
			if (MainControlActivity.currentSource == 0  && MainControlActivity.deviceModelName.contains("JHD36A")) {
				mainContext.findViewById(R.id.fm_pty).setEnabled(true);
				((Button) mainContext.findViewById(R.id.fm_pty)).setTextColor(Color.WHITE);
			} else {
				mainContext.findViewById(R.id.fm_pty).setEnabled(false);
				((Button) mainContext.findViewById(R.id.fm_pty)).setTextColor(Color.GRAY);
			}
			break;
		}
		// Reply 0x50: packet[1] in 1..14 takes the branch below, and any other value falls through
		// to the reset at the end of this case. Every path inside the branch ends with a break
		// that leaves the outer switch, so the reset runs only for values outside 1..14.
		case 0x50: {
			if (packet.length < 2) { break; }
			int iPower = packet[1];
			if (iPower > 0 && iPower < 15) {
				mainContext.findViewById(R.id.iv_power).setVisibility(View.INVISIBLE);
				mainContext.findViewById(R.id.iv_power_select).setVisibility(View.VISIBLE);
				// statusMask is loaded with 63 only when powerOn was false, so a repeated reply
				// does not restart the six-reply tracking.
				if (!MainControlActivity.powerOn) {
					MainControlActivity.statusMask = 63;
				}
				MainControlActivity.powerOn = true;
				// Maps packet[1] to a source. A value that enters a new state applies that
				// source's layout, names it and enables both arrows only when the state changes,
				// so repeats do not rebuild the layout.
				switch (iPower) {
				case 1:
					// Value 1 sends 0x52 unless states 4 or 5 already show that reply's layout.
					if (BluetoothSettings.state != 4 && BluetoothSettings.state != 5) {
						MainControlActivity.radioController.sendRequest(0x52);
					}
					break;
				case 2:
					// Value 2 sets state 7; 0x52 is sent only on entry.
					if (BluetoothSettings.state != 7) {
						MainControlActivity.listController.applySource(mainContext, 7, false);
						MainControlActivity.listController.setSourceName(mainContext, 7);
						mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
						mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
						MainControlActivity.radioController.sendRequest(0x52);
					}
					BluetoothSettings.state = 7;
					break;
				// Values 3 and 4 send 0x53 and leave the state unchanged; reply 0x53 then picks
				// the media state.
				case 3:
				case 4:
					MainControlActivity.radioController.sendRequest(0x53);
					break;
				case 5:
					// Value 5 enters state 6 only from a state other than 6, 18 or 19, sends eight
					// request codes, shows the sirius_XM_bg view and starts SiriusStartTask on a
					// new thread. The state is set last, so a repeat while still in 6, 18 or 19
					// does none of this.
					if (BluetoothSettings.state != 6 && BluetoothSettings.state != 18 && BluetoothSettings.state != 19) {
						MainControlActivity.listController.applySource(mainContext, 6, false);
						MainControlActivity.listController.setSourceName(mainContext, 6);
						mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
						mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
						MainControlActivity.radioController.sendRequest(0x52);
						MainControlActivity.radioController.sendRequest(0x51);
						MainControlActivity.radioController.sendRequest(0x5f);
						MainControlActivity.radioController.sendRequest(0x56);
						MainControlActivity.radioController.sendRequest(0x5c);
						MainControlActivity.radioController.sendRequest(0x60);
						MainControlActivity.radioController.sendRequest(0x62);
						MainControlActivity.radioController.sendRequest(0x50);
						mainContext.findViewById(R.id.sirius_XM_bg).setVisibility(View.VISIBLE);
						new Thread(new SiriusStartTask()).start();
						BluetoothSettings.state = 6;
					}
					break;
				case 6:
					// Value 6 enters state 10 and requests 0x56, 0x60 and 0x61, the three replies
					// that fill the state 10 text, folder and list.
					if (BluetoothSettings.state != 10) {
						MainControlActivity.listController.applySource(mainContext, 10, false);
						MainControlActivity.listController.setSourceName(mainContext, 10);
						mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
						mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
						MainControlActivity.radioController.sendRequest(0x56);
						MainControlActivity.radioController.sendRequest(0x60);
						MainControlActivity.radioController.sendRequest(0x61);
					}
					BluetoothSettings.state = 10;
					break;
				// Value 7 sends 0x54 and leaves the choice between states 12 and 13 to that reply.
				case 7:
					MainControlActivity.radioController.sendRequest(0x54);
					break;
				// Value 8 enters state 8 and requests 0x53 and 0x56.
				case 8:
					if (BluetoothSettings.state != 8) {
						MainControlActivity.listController.applySource(mainContext, 8, false);
						MainControlActivity.listController.setSourceName(mainContext, 8);
						mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
						mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
						MainControlActivity.radioController.sendRequest(0x53);
						MainControlActivity.radioController.sendRequest(0x56);
					}
					BluetoothSettings.state = 8;
					break;
				default:
					break;
				}
				// This break leaves the whole case, so a packet shorter than 4 updates the source
				// but skips the mode and battery handling and also skips the reset below.
				if (packet.length < 4) { break; }
				// In states 5 and 17, packet[2] equal to 27 highlights button 2 in both FM button
				// sets, and otherwise resets it. The panel swap is done only while
				// BluetoothSettings.openPanel is 0.
				if (BluetoothSettings.state == 5 || BluetoothSettings.state == 17) {
					if (packet[2] != 27) {
						ControlPanelHelper.getInstance(mainContext).resetFmButton(2);
						ControlPanelHelper.getInstance(mainContext).resetFmPtyButton(2);
						if (BluetoothSettings.openPanel == 0) {
							mainContext.findViewById(R.id.layout_fm_pty).setVisibility(View.INVISIBLE);
							mainContext.findViewById(R.id.layout_fm).setVisibility(View.VISIBLE);
						}
					} else {
						ControlPanelHelper.getInstance(mainContext).highlightFmButton(2);
						ControlPanelHelper.getInstance(mainContext).highlightFmPtyButton(2);
						if (BluetoothSettings.openPanel == 0) {
							mainContext.findViewById(R.id.layout_fm).setVisibility(View.INVISIBLE);
							mainContext.findViewById(R.id.layout_fm_pty).setVisibility(View.VISIBLE);
							// Clearing the ptyAdapter selection each time the panel is shown
							// starts it with no row selected.
							MainControlActivity.ptyAdapter.setSelectedPosition(-1);
							MainControlActivity.ptyAdapter.notifyDataSetChanged();
						}
					}
				}
				// Any packet[2] other than 7 restores the unmuted look: the mute icons in states
				// 12..16, the normal volume drawable, the volume highlight when volume is above
				// zero, and volumeBlocked false.
				if (packet[2] != 7) {
					int iState = BluetoothSettings.state;
					if (iState == 12 || iState == 13 || iState == 14 || iState == 15 || iState == 16) {
						mainContext.findViewById(R.id.iv_mute).setVisibility(View.VISIBLE);
						mainContext.findViewById(R.id.iv_mute_seleted).setVisibility(View.INVISIBLE);
					}
					mainContext.findViewById(R.id.iv_volumel_dec).setBackground(mainContext.getResources().getDrawable(R.drawable.volumel));
					if (volume > 0) {
						mainContext.findViewById(R.id.iv_volumebg_select).setVisibility(View.VISIBLE);
					}
					// volumeBlocked is read by reply 0x51 to keep the volume highlight hidden
					// while muted.
					MainControlActivity.volumeBlocked = false;
				}
				// The panel from hideSiriusPanel stays open only while packet[2] is 38, where case
				// 38 shows it again.
				if (packet[2] != 38) {
					ControlPanelHelper.getInstance(mainContext).hideSiriusPanel();
				}
				// packet[2] picks a screen message. Values not listed leave the title lines
				// unchanged.
				switch (packet[2]) {
				case 0: {
					String checkString = ((Title2TextView)mainContext.findViewById(R.id.top_title2)).getText().toString();
					if (!TextUtils.isEmpty(checkString) && (checkString.equals("Title") || checkString.equals("Setup") || checkString.equals("Loading") || checkString.equals("Upgrading") || checkString.equals("USB Loading"))) {
						((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("");
						((TextView)mainContext.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeHuge);
						((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
						((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
						((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
					}
					break;
				}
				// Value 7 shows the muted look, hides the volume highlight and sets volumeBlocked.
				case 7: {
					int iState = BluetoothSettings.state;
					if (iState == 12 || iState == 13 || iState == 14 || iState == 15 || iState == 16) {
						mainContext.findViewById(R.id.iv_mute).setVisibility(View.INVISIBLE);
						mainContext.findViewById(R.id.iv_mute_seleted).setVisibility(View.VISIBLE);
					}
					mainContext.findViewById(R.id.iv_volumel_dec).setBackground(mainContext.getResources().getDrawable(R.drawable.mute_left));
					mainContext.findViewById(R.id.iv_volumebg_select).setVisibility(View.INVISIBLE);
					MainControlActivity.volumeBlocked = true;
					break;
				}
				case 14:
					BluetoothSettings.state = -1;
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("");
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).stopScroll();
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).layoutText();
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).startScroll();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("iPod Loading");
					((TextView)mainContext.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeMax);
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).startScroll();
					mainContext.findViewById(R.id.top_title2).setVisibility(View.VISIBLE);
					MainControlActivity.listController.hideAllLayouts(mainContext);
					// state was set to -1 just above, so this test always passes and the state 10
					// layout is always applied here.
					if (BluetoothSettings.state != 10) {
						MainControlActivity.listController.applySource(mainContext, 10, false);
						MainControlActivity.listController.setSourceName(mainContext, 10);
						mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
						mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
						BluetoothSettings.state = 10;
					}
					// Hides and zeroes the progress bar and sets mediaType 0 until reply 0x53 sets
					// a media type again.
					mainContext.findViewById(R.id.top_loadProgressBar).setVisibility(View.INVISIBLE);
					MainControlActivity.progressBar.setProgress(0);
					MainControlActivity.mediaType = 0;
					break;
				// Value 38 writes the lock text using the current channel, clears the direct-entry
				// digits and their view, and opens the panel.
				case 38:
					((TextView)mainContext.findViewById(R.id.sirius_ps_text_channel)).setText(String.format("Channel %d Lock", Integer.valueOf(channel)));
					MainControlActivity.directEntryDigits = "";
					((TextView)mainContext.findViewById(R.id.sirius_ps_direct_tx)).setText("");
					ControlPanelHelper.getInstance(mainContext).showSiriusPanel();
					break;
				// Values 11 and 19 share one layout and differ only in the line-2 message picked
				// by the ternary.
				case 11:
				case 19:
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("");
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).stopScroll();
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).layoutText();
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).startScroll();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText(packet[2] == 11 ? "Upgrading" : "USB Error");
					((TextView)mainContext.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeMax);
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).startScroll();
					mainContext.findViewById(R.id.top_title2).setVisibility(View.VISIBLE);
					MainControlActivity.listController.hideAllLayouts(mainContext);
					break;
				// Value 12 drops to state -1, applies the source 3 layout and shows a loading
				// message with every other top view hidden.
				case 12:
					BluetoothSettings.state = -1;
					MainControlActivity.listController.hideAllLayouts(mainContext);
					MainControlActivity.listController.applySource(mainContext, 3, false);
					MainControlActivity.listController.setSourceName(mainContext, 3);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
					mainContext.findViewById(R.id.layout_disc_cd_dvd).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_name).setVisibility(View.INVISIBLE);
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("Disc Loading");
					((TextView)mainContext.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeMax);
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
					mainContext.findViewById(R.id.top_title2).setVisibility(View.VISIBLE);
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("");
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).stopScroll();
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).layoutText();
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).startScroll();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).startScroll();
					mainContext.findViewById(R.id.top_title1).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_title3).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_lTime).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_rTime).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_number).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_rssi).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_loadProgressBar).setVisibility(View.INVISIBLE);
					MainControlActivity.mediaType = 0;
					// Sends 0x58, whose reply rebuilds which source-list entries are enabled.
					MainControlActivity.radioController.sendRequest(0x58);
					break;
				// Value 18 matches value 12 but for source 9 with its own loading message, and it
				// also sends 0x58.
				case 18:
					BluetoothSettings.state = -1;
					MainControlActivity.listController.hideAllLayouts(mainContext);
					MainControlActivity.listController.applySource(mainContext, 9, false);
					MainControlActivity.listController.setSourceName(mainContext, 9);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
					mainContext.findViewById(R.id.layout_usb1).setVisibility(View.INVISIBLE);
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("");
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).stopScroll();
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).layoutText();
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).startScroll();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("USB Loading");
					((TextView)mainContext.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeMax);
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).startScroll();
					mainContext.findViewById(R.id.top_title2).setVisibility(View.VISIBLE);
					mainContext.findViewById(R.id.top_name).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_title1).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_title3).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_lTime).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_rTime).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_number).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_rssi).setVisibility(View.INVISIBLE);
					mainContext.findViewById(R.id.top_loadProgressBar).setVisibility(View.INVISIBLE);
					MainControlActivity.mediaType = 0;
					MainControlActivity.radioController.sendRequest(0x58);
					break;
				default:
					break;
				}
				// Bit 0x04 of packet[3] sets lowBattery and leaves the case at once, so the
				// top_Lowbattery view is not hidden here. When the bit is clear, the flag is
				// cleared and the view is hidden.
				if ((packet[3] & 4) > 0) {
					BluetoothSettings.lowBattery = true;
					break;
				}
				BluetoothSettings.lowBattery = false;
				mainContext.findViewById(R.id.top_Lowbattery).setVisibility(View.INVISIBLE);
				break;
			}
			// Power off: reset the whole panel
			MainControlActivity.powerOn = false;
			// Reached only when packet[1] is outside 1..14. Clearing statusMask to 0 also turns
			// off the tracking at the top of handlePacket until the next power-on.
			MainControlActivity.statusMask = 0;
			mainContext.findViewById(R.id.iv_volumebg_select).setVisibility(View.INVISIBLE);
			mainContext.findViewById(R.id.iv_power_select).setVisibility(View.INVISIBLE);
			mainContext.findViewById(R.id.iv_audio_select).setVisibility(View.INVISIBLE);
			mainContext.findViewById(R.id.iv_pause).setVisibility(View.INVISIBLE);
			mainContext.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
			mainContext.findViewById(R.id.layout_sfrbutton_back).setVisibility(View.VISIBLE);
			mainContext.findViewById(R.id.iv_volumel_dec).setBackground(mainContext.getResources().getDrawable(R.drawable.volumel));
			mainContext.findViewById(R.id.iv_mute_seleted).setVisibility(View.INVISIBLE);
			mainContext.findViewById(R.id.iv_mute).setVisibility(View.INVISIBLE);
			mainContext.findViewById(R.id.iv_leftgo).setVisibility(View.VISIBLE);
			mainContext.findViewById(R.id.iv_rightgo).setVisibility(View.VISIBLE);
			mainContext.findViewById(R.id.iv_leftgo).setEnabled(false);
			mainContext.findViewById(R.id.iv_rightgo).setEnabled(false);
			// state -1 matches no source, so later replies that compare with a source state apply
			// their layout again.
			BluetoothSettings.state = -1;
			BluetoothSettings.openPanel = 0;
			BluetoothSettings.lowBattery = false;
			// Redraws the volume image at 0 on a fixed scale of 40, not the maxVolume value.
			ControlPanelHelper.getInstance(mainContext).updateImageScale(mainContext, MainControlActivity.volumeLevelImage, MainControlActivity.volumeLevelDrawable, 0.0F, 40.0F);
			MainControlActivity.listController.showPowerOff(true);
			// Every source-list name is marked disabled. Reply 0x58 enables entries again from its
			// availability bits.
			SelectableListAdapter.disabledItems.clear();
			for (int j = 0; j < MainControlActivity.sourceListNames.size(); j++) {
				SelectableListAdapter.disabledItems.add(MainControlActivity.sourceListNames.get(j));
			}
			MainControlActivity.mainAdapter.notifyDataSetChanged();
			break;
		}
		// Reply 0x51 needs 8 bytes: volume, bass, mid, treble, balance, loudness and equalizer
		// mode.
		case 0x51: {
			if (packet.length < 8) { break; }
			volume        = packet[1];
			bassLevel     = packet[2];
			midLevel      = packet[3];
			trebleLevel   = packet[4];
			balanceLevel  = packet[5];
			int loudness = packet[6];
			int equalizer = packet[7];
			// Bytes above 128 are read as negative: 250 becomes -6 and 255 becomes -1. A byte of
			// exactly 128 stays 128.
			if (bassLevel > 128) {  bassLevel -= 256; }
			if (midLevel > 128) {   midLevel -= 256; }
			if (trebleLevel > 128) {trebleLevel -= 256; }
			if (balanceLevel > 128) {balanceLevel -= 256; }
			// Draws volume on a scale whose upper bound is maxVolume, which reply 0x5c sets.
			ControlPanelHelper.getInstance(mainContext).updateImageScale(mainContext, MainControlActivity.volumeLevelImage, MainControlActivity.volumeLevelDrawable,volume,maxVolume);
			// The highlight shows only with a nonzero volume while not muted by reply 0x50 value
			// 7.
			if (!MainControlActivity.volumeBlocked && volume != 0) {
				mainContext.findViewById(R.id.iv_volumebg_select).setVisibility(View.VISIBLE);
			} else {
				mainContext.findViewById(R.id.iv_volumebg_select).setVisibility(View.INVISIBLE);
			}
			// Any volume above zero clears volumeSent.
			if (volume > 0) { MainControlActivity.volumeSent = false; }
			// Converts the stored centers the same way as the levels, so the default 250 gives -6.
			// Each slider then gets its level, center and scale.
			int _bassCenter = bassCenter; if (_bassCenter > 128) { _bassCenter -= 256; }
			int _trebleCenter=trebleCenter;if (trebleCenter > 128) { _trebleCenter -= 256; }
			int _midCenter = midCenter; if (midCenter > 128) { _midCenter -= 256; }
			int _balanceCenter=balanceCenter;if (balanceCenter > 128) { _balanceCenter -= 256; }
			ControlPanelHelper.getInstance(mainContext).slideImageWithLayout(mainContext,MainControlActivity.audioMove1Layout, (ImageView) mainContext.findViewById(R.id.audio_move1), MainControlActivity.audioMove1Drawable,
			bassLevel   ,_bassCenter  , bassScale);
			ControlPanelHelper.getInstance(mainContext).slideImageWithLayout(mainContext,MainControlActivity.audioMove2Layout, (ImageView)mainContext.findViewById(R.id.audio_move2), MainControlActivity.audioMove2Drawable,
			midLevel    ,_midCenter, midScale);
			ControlPanelHelper.getInstance(mainContext).slideImageWithLayout(mainContext,MainControlActivity.audioMove3Layout, (ImageView)mainContext.findViewById(R.id.audio_move3), MainControlActivity.audioMove3Drawable,
			trebleLevel , _trebleCenter, trebleScale);
			ControlPanelHelper.getInstance(mainContext).slideImageWithLayout(mainContext,MainControlActivity.audioMove4Layout, (ImageView)mainContext.findViewById(R.id.audio_move4), MainControlActivity.audioMove4Drawable,
			balanceLevel, _balanceCenter,balanceScale);
			// Loudness 1 highlights audio button 0; every other value resets it.
			if (loudness == 1) {
				ControlPanelHelper.getInstance(mainContext).highlightAudioButton(0);
			} else {
				ControlPanelHelper.getInstance(mainContext).resetAudioButton(0);
			}
			// Equalizer modes 0..4 set the button state and its label; any other value leaves
			// button 1 as it was.
			switch (equalizer) {
			case 0:
				ControlPanelHelper.getInstance(mainContext).resetAudioButton(1);
				ActivityStyler.setAudioButtonText(mainContext, 1, "Equalizer\nFlat");
				break;
			case 1:
				ControlPanelHelper.getInstance(mainContext).highlightAudioButton(1);
				ActivityStyler.setAudioButtonText(mainContext, 1, "Equalizer\nRock");
				break;
			case 2:
				ControlPanelHelper.getInstance(mainContext).highlightAudioButton(1);
				ActivityStyler.setAudioButtonText(mainContext, 1, "Equalizer\nClassical");
				break;
			case 3:
				ControlPanelHelper.getInstance(mainContext).highlightAudioButton(1);
				ActivityStyler.setAudioButtonText(mainContext, 1, "Equalizer\nPop");
				break;
			case 4:
				ControlPanelHelper.getInstance(mainContext).highlightAudioButton(1);
				ActivityStyler.setAudioButtonText(mainContext, 1, "Equalizer\nUser");
				break;
			}
			break;
		}
		// Reply 0x52 needs 12 bytes. packet[1] picks the band and state, and bytes 6..9 hold a
		// big-endian frequency or channel.
		case 0x52: {
			if (packet.length < 12) { break; }
			int iBandMode = packet[1];
			switch (iBandMode) {
			case 0:
			case 2: {
				// Entering state 4 sends 0x5d and 0x51 and applies the layout once. Repeated
				// packets in state 4 only refresh the display.
				if (BluetoothSettings.state != 4) {
					MainControlActivity.radioController.sendRequest(0x5d);
					MainControlActivity.radioController.sendRequest(0x51);
					MainControlActivity.listController.applySource(mainContext, 4, false);
					MainControlActivity.listController.setSourceName(mainContext, 4);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
				}
				BluetoothSettings.state = 4;
				// packet[2] is 1-based and becomes a 0-based bank index for the preset math below.
				int iStation = packet[2];
				iStation -= 1;
				int iPageNum = packet[3];
				int iFlags = packet[4];
				int iTxt_Flag = packet[5];
				int iFrequency = packet[6];
				// Bytes 0, 0, 0x03, 0xDE give 990, shown as "990 kHz". Only byte 9 is masked to
				// 0..255.
				iFrequency *= 0x1000000;
				iFrequency += packet[7]*0x10000+packet[8]*0x100+(packet[9]&0xff);
				int iSignal = packet[11];
				// Mode 0x04 highlights AM button 0; mode 0x01 shows the seek text in place of the
				// frequency.
				if (iTxt_Flag == 0x04) {
					ControlPanelHelper.getInstance(mainContext).highlightAmButton(0);
				} else {
					ControlPanelHelper.getInstance(mainContext).resetAmButton(0);
				}
				if (iFlags == 1) {
					ControlPanelHelper.getInstance(mainContext).highlightAmButton(1);
				} else {
					ControlPanelHelper.getInstance(mainContext).resetAmButton(1);
				}
				if (iTxt_Flag == 0x01) {
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("Seek...");
				} else {
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText(String.format("%d kHz", iFrequency));
				}
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).stopScroll();
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).layoutText();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
				mainContext.findViewById(R.id.top_title2).setVisibility(View.VISIBLE);
				// Signal level is passed on only for 0..3; other values leave the shown level
				// unchanged.
				if (iSignal >= 0 && iSignal < 4) {
					MainControlActivity.listController.setRssiLevel(iSignal);
				}

				if (iPageNum == 0) {
					ControlPanelHelper.getInstance(mainContext).resetAmPresets();
				} else {
					// Each bank holds 6 presets. With bank 2 (0-based 1) and page 3, iPresetIndex =
					// 3 + 6 = 9 and highlight index 10 is lit. A page of 0 clears every preset
					// highlight.
					int iPresetIndex = iPageNum + iStation * 6;
					if (iPresetIndex > 0) {
						ControlPanelHelper.getInstance(mainContext).highlightAmPreset(iPresetIndex + 1);
					}
				}
				break;
			}
			// Band 4 enters state 7. Here packet[3] is a button number, not a page.
			case 4: {
				if (BluetoothSettings.state != 7) {
					MainControlActivity.radioController.sendRequest(0x51);
					MainControlActivity.listController.applySource(mainContext, 7, false);
					MainControlActivity.listController.setSourceName(mainContext, 7);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
				}
				BluetoothSettings.state = 7;
				int iStation = packet[3];

				// Bytes 0, 2, 0x7A, 0xF6 give 162550, shown as "162.550 MHz".
				int iFrequency = packet[6]*0x1000000;
				iFrequency += packet[7]*0x10000+packet[8]*0x100+(packet[9]&0xff);
				int iSignal = packet[11];
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText(String.format("%.3f MHz", iFrequency / 1000f));
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).stopScroll();
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).layoutText();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
				mainContext.findViewById(R.id.top_title2).setVisibility(View.VISIBLE);
				if (iSignal >= 0 && iSignal < 4) {
					MainControlActivity.listController.setRssiLevel(iSignal);
				}
				// A packet[3] of 0 resets all weather buttons, n above 0 highlights button n-1,
				// and negative values change nothing.
				if (iStation == 0) {
					ControlPanelHelper.getInstance(mainContext).resetWeatherButtons();
				} else if (iStation > 0) {
					ControlPanelHelper.getInstance(mainContext).highlightWeatherButton(iStation-1);
				}
				break;
			}
			case 1:
			// Bands 1 and 3 enter state 5 and differ only in how many decimals the frequency gets.
			case 3: {
				if (BluetoothSettings.state != 5) {
					MainControlActivity.radioController.sendRequest(0x5d);
					MainControlActivity.radioController.sendRequest(0x51);
					MainControlActivity.listController.applySource(mainContext, 5, false);
					MainControlActivity.listController.setSourceName(mainContext, 5);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
				}
				BluetoothSettings.state = 5;
				// This break leaves only the band switch. The test after the switch then fails,
				// because state is now 5.
				if (packet.length < 13) { break; }

				int iStation = packet[2];
				iStation -= 1;

				int iPageNum = packet[3];
				int iFlags = packet[4];
				int ptyMode = packet[5];
				// Byte 9 is added without masking here, unlike the AM branch.
				int iFrequency  = packet[6]*0x1000000;
				iFrequency += packet[7]*0x10000+packet[8]*0x100+packet[9];
				int iSignal = packet[11];
				int ptyCode = packet[12];

				// PTY mode 0x04 highlights button 0 of both FM button sets; flag bit 0x01 does the
				// same for button 1.
				if (ptyMode == 0x04) {
					ControlPanelHelper.getInstance(mainContext).highlightFmButton(0);
					ControlPanelHelper.getInstance(mainContext).highlightFmPtyButton(0);
				} else {
					ControlPanelHelper.getInstance(mainContext).resetFmButton(0);
					ControlPanelHelper.getInstance(mainContext).resetFmPtyButton(0);
				}
				if ((iFlags & 1) > 0) {
					ControlPanelHelper.getInstance(mainContext).highlightFmButton(1);
					ControlPanelHelper.getInstance(mainContext).highlightFmPtyButton(1);
				} else {
					ControlPanelHelper.getInstance(mainContext).resetFmButton(1);
					ControlPanelHelper.getInstance(mainContext).resetFmPtyButton(1);
				}
				// Status texts take precedence over the frequency. Otherwise 98100 shows as "98.1
				// MHz" on band 1 and "98.10 MHz" on band 3.
				if (ptyMode == 0x02) {
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("PTY Search");
				} else if (ptyMode == 0x03) {
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("PTY Not Found");
				} else if (ptyMode == 0x01) {
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("Seek...");
				} else if (iBandMode == 1) {
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText(String.format("%.1f MHz", iFrequency / 1000f));
				} else if (iBandMode == 3) {
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText(String.format("%.2f MHz", iFrequency / 1000f));
				}
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
				mainContext.findViewById(R.id.top_title2).setVisibility(View.VISIBLE);
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).stopScroll();
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).layoutText();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
				mainContext.findViewById(R.id.top_title2).setVisibility(View.VISIBLE);
				if (iSignal >= 0 && iSignal < 4) {
					MainControlActivity.listController.setRssiLevel(iSignal);
				}

				if (iPageNum == 0) {
					ControlPanelHelper.getInstance(mainContext).resetFmPresets();
				} else {
					// FM presets sit two buttons up from their index. Bank 0 (packet[2] 1) and
					// page 4 give index 4, so FM preset 6 is lit.
					int iPresetIndex = iPageNum + iStation * 6;
					if (iPresetIndex > 0) {
						ControlPanelHelper.getInstance(mainContext).highlightFmPreset(iPresetIndex+2);
					}
				}

				// With PTY info present, show the program type (and RDS name) on the third line
				if (ptyMode == 0x00 && (iFlags & 0x04) > 0) {
					// Codes from 0x18 are moved down by 5, so 0x1E (30) reads entry 25 of
					// ptyNames. Codes outside the table give an empty name.
					if (ptyCode >= 0x18) {
						ptyCode -= 5;
					}
					String ptyName = (ptyCode >= 0 && ptyCode < RadioController.ptyNames.length) ? RadioController.ptyNames[ptyCode] : "";
					if ((iFlags & 0x04) > 0) {
						if (rdsName.length() > 0) {
							((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText(ptyName+"/"+rdsName);
						} else {
							((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText(ptyName);
						}
					} else {
						((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText(ptyName);
					}
					mainContext.findViewById(R.id.top_title3).setVisibility(View.VISIBLE);
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).startScroll();
				} else {
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
					mainContext.findViewById(R.id.top_title3).setVisibility(View.INVISIBLE);
				}
				break;
			}
			default:
				break;
			}

			// Bands 0..4 set state to 4, 5 or 7 above, so the code below runs only for other band
			// values while state is 6, 18 or 19.
			if (BluetoothSettings.state != 6 && BluetoothSettings.state != 18 && BluetoothSettings.state != 19) {
				break;
			}
			// In these states the same offsets hold band, preset, flags, status and a 32-bit
			// channel number.
			int iBand = packet[2];
			int iPreset = packet[3];
			int iFlags = packet[4];
			int iStatus = packet[5];
			int iChannel = packet[6]*0x1000000 + packet[7]*0x10000 + packet[8]*0x100 + packet[9];
			int iSignal = packet[11];
			channel = iChannel;
			refreshTitle( mainContext );
			if (iSignal >= 0 && iSignal < 4) {
				MainControlActivity.listController.setRssiLevel(iSignal);
			}
			// Status values 10..16 replace the title lines with a fixed message. For status 10 the
			// else branch below still runs and clears active.
			if (iStatus == 10) {
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("Channel " + iChannel);
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("Channel Locked");
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
			}
			if (iStatus == 11) {
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("Subscription Updated");
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("Press Any Key to Continue");
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
				// Status 11 alone sets active; every value from 12 to 16 leaves it unchanged, and
				// any other value clears it.
				MainControlActivity.active = true;
			} else if (iStatus == 12) {
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("Channel " + iChannel);
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("No Signal");
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
			} else if (iStatus == 13) {
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("Channel " + iChannel);
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("Check Antenna");
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
			} else if (iStatus == 14) {
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("Channel " + iChannel);
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("Not Available");
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
			} else if (iStatus == 15) {
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("Channel " + iChannel);
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("Not Subscribed");
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
			} else if (iStatus == 16) {
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("");
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("Check Tuner");
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
			} else {
				MainControlActivity.active = false;
			}
			((Title1TextView)mainContext.findViewById(R.id.top_title1)).stopScroll();
			((Title1TextView)mainContext.findViewById(R.id.top_title1)).layoutText();
			((Title1TextView)mainContext.findViewById(R.id.top_title1)).startScroll();
			((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
			((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
			((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
			((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
			((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
			((Title3TextView)mainContext.findViewById(R.id.top_title3)).startScroll();
			// Flag bit 0x01 highlights button 2 in all three panel button sets, and otherwise
			// resets them.
			if ((iFlags & 1) > 0) {
				ControlPanelHelper.getInstance(mainContext).highlightSirius0Button(2);
				ControlPanelHelper.getInstance(mainContext).highlightSirius1Button(2);
				ControlPanelHelper.getInstance(mainContext).highlightSirius2Button(2);
			} else {
				ControlPanelHelper.getInstance(mainContext).resetSirius0Button(2);
				ControlPanelHelper.getInstance(mainContext).resetSirius1Button(2);
				ControlPanelHelper.getInstance(mainContext).resetSirius2Button(2);
			}
			// In state 18 the list row whose id equals the channel is selected, or none when no id
			// matches.
			if (BluetoothSettings.state == 18) {
				boolean found = false;
				for (int j = 0; j < listTitles.size(); j++) {
					if (listIds.get(j) == iChannel) {
						MainControlActivity.sirius1Adapter.setSelectedPosition(j);
						MainControlActivity.sirius1Adapter.notifyDataSetChanged();
						found = true;
						break;
					}
				}
				if (!found) {
					MainControlActivity.sirius1Adapter.setSelectedPosition(-1);
					MainControlActivity.sirius1Adapter.notifyDataSetChanged();
				}
			}
			// Bands are 1-based with 6 presets each, so band 2 preset 3 gives 9.
			int flatPreset = (iBand - 1) * 6 + iPreset;
			BluetoothSettings.selectedPreset = flatPreset;
			// The page selection below applies only in state 19; states 6 and 18 stop after
			// recording the preset.
			if (BluetoothSettings.state != 19) {
				break;
			}
			if (iPreset > 0) {
				// Finds the 0-based list page, 5 presets per page, by rounding flatPreset/5 up and
				// then subtracting 1. For example 9 gives 1, 10 gives 1, 5 gives 0 and 11 gives 2.
				int nListBoxPage = flatPreset / 5;
				if ((flatPreset % 5) > 0) {
					nListBoxPage += 1;
				}
				if (nListBoxPage > 0 ) {
					nListBoxPage -= 1;
				}
				// Rows are marked only when the computed page is the page already shown; otherwise
				// the selection is cleared below. For pages 0..3 the page label is rewritten and
				// the preset labels are refreshed.
				if (BluetoothSettings.presetPage == nListBoxPage) {
					if (nListBoxPage >= 0 && nListBoxPage <= 3) {
						BluetoothSettings.presetPage = nListBoxPage;
						((TextView)mainContext.findViewById(R.id.sirius2_page)).setText("Page "+(BluetoothSettings.presetPage+1)+"/4");
						MainControlActivity.setPresetLabels();
					}
					// Pages 0..2 hold 5 rows and page 3 holds 3, which covers the 18 entries of
					// listSlotIds.
					int slotCount = BluetoothSettings.presetPage==3 ? 3:5;
					BluetoothSettings.selectedPreset = flatPreset;
					boolean found = false;
					for (int j = 0; j < slotCount; j++){
						if (listSlotIds.size() > j) {
							// With all 18 entries present, page 3 reads at most index 17. The
							// method returns without notifying the adapter only when the list is
							// shorter than the page needs.
							if (BluetoothSettings.presetPage*5+j >= listSlotIds.size()) {
								return;
							}
							if (listSlotIds.get(BluetoothSettings.presetPage*5+j) == flatPreset) {
								MainControlActivity.sirius2Adapter.setSelectedPosition(j);
								found = true;
							} else {
								// A row already marked is not cleared by later rows that do not
								// match.
								if (!found) MainControlActivity.sirius2Adapter.setSelectedPosition(-1);
							}
						} else {
							if (!found) MainControlActivity.sirius2Adapter.setSelectedPosition(-1);
						}
					}
					MainControlActivity.sirius2Adapter.notifyDataSetChanged();
					break;
				}
			}
			// Reached when iPreset is 0 or the preset lies on another page, so no row stays
			// selected.
			MainControlActivity.sirius2Adapter.setSelectedPosition(-1);
			MainControlActivity.sirius2Adapter.notifyDataSetChanged();
			break;
		}
		// Reply 0x53 needs 24 bytes: big-endian play time and total time in seconds, mode bytes,
		// 16-bit track number and count, play state, media source and 16-bit folder id.
		case 0x53: {
			if (packet.length < 24) { break; }
			// Times are split into minutes and seconds below, so 125 is shown as "2:05".
			int curTime = packet[1]*16777216 + packet[2]*65536 + packet[3]*256 + packet[4];
			int totalTime = packet[5]*16777216 + packet[6]*65536 + packet[7]*256 + packet[8];
			int repeatMode = packet[9];
			int randomMode = packet[10];
			int scanMode = packet[11];
			int trackNumber = packet[12]*256 + packet[13];
			int totalTracks = packet[14]*256 + packet[15];
			int playState = packet[16];
			int mediaSource = packet[17];
			int folderId = packet[22]*256 + packet[23];
			// Media source maps to a state and media type: 0 to state 1 with type 3, 1 to state 10
			// with type 2, 2 to state 2 with type 4, 3 to state 9 with type 1, and 5 to state 8
			// with the type unchanged. Other values keep the current state.
			switch (mediaSource) {
			case 0:
				if (BluetoothSettings.state != 1) {
					MainControlActivity.listController.applySource(mainContext, 1, false);
					MainControlActivity.listController.setSourceName(mainContext, 1);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
				}
				// With no panel open, the source layout is applied again on every packet; a change
				// of state also names the source.
				if (BluetoothSettings.openPanel == 0) {
					MainControlActivity.listController.applySource(mainContext, 1, false);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
				}
				MainControlActivity.mediaType = 3;
				BluetoothSettings.state = 1;
				break;
			case 1:
				if (BluetoothSettings.state != 10) {
					// A new source forgets the last scrolled row so its first highlight scrolls
					// the list.
					lastHighlight = -1;
					MainControlActivity.listController.applySource(mainContext, 10, false);
					MainControlActivity.listController.setSourceName(mainContext, 10);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
					MainControlActivity.radioController.sendRequest(0x56);
					MainControlActivity.radioController.sendRequest(0x60);
					MainControlActivity.radioController.sendRequest(0x61);
				}
				if (BluetoothSettings.openPanel == 0) {
					MainControlActivity.listController.applySource(mainContext, 10, false);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
				}
				BluetoothSettings.state = 10;
				MainControlActivity.mediaType = 2;
				break;
			case 2:
				if (BluetoothSettings.state != 2) {
					lastHighlight = -1;
					MainControlActivity.listController.applySource(mainContext, 2, false);
					MainControlActivity.listController.setSourceName(mainContext, 2);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
					MainControlActivity.radioController.sendRequest(0x56);
					MainControlActivity.radioController.sendRequest(0x60);
					MainControlActivity.radioController.sendRequest(0x61);
				}
				if (BluetoothSettings.openPanel == 0) {
					MainControlActivity.listController.applySource(mainContext, 2, false);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
				}
				MainControlActivity.mediaType = 4;
				BluetoothSettings.state = 2;
				break;
			case 3:
				if (BluetoothSettings.state != 9) {
					lastHighlight = -1;
					// State 9 also forgets the folder id, so highlighting waits for a fresh reply
					// 0x60.
					lastPlayingId = -1;
					MainControlActivity.listController.applySource(mainContext, 9, false);
					MainControlActivity.listController.setSourceName(mainContext, 9);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
					// The scroll bar for the state 9 list is shown only while no panel is open.
					mainContext.findViewById(R.id.usb1_scroll_bar_RL).setVisibility(View.VISIBLE);
					MainControlActivity.radioController.sendRequest(0x56);
					MainControlActivity.radioController.sendRequest(0x60);
					MainControlActivity.radioController.sendRequest(0x61);
				}
				if (BluetoothSettings.openPanel == 0) {
					MainControlActivity.listController.applySource(mainContext, 9, false);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
					mainContext.findViewById(R.id.usb1_scroll_bar_RL).setVisibility(View.VISIBLE);
				} else {
					mainContext.findViewById(R.id.usb1_scroll_bar_RL).setVisibility(View.INVISIBLE);
				}
				BluetoothSettings.state = 9;
				MainControlActivity.mediaType = 1;
				break;
			case 5:
				if (BluetoothSettings.state != 8) {
					MainControlActivity.listController.applySource(mainContext, 8, false);
					MainControlActivity.listController.setSourceName(mainContext, 8);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(true);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(true);
					MainControlActivity.radioController.sendRequest(0x56);
				}
				BluetoothSettings.state = 8;
				break;
			default:
				break;
			}
			// Repeat modes 2, 3 and 4 highlight button 2 of the current state's panel and set a
			// label for that state. States other than 1, 2, 3, 9 and 10 are left alone.
			switch (repeatMode) {
			case 2:
				switch (BluetoothSettings.state) {
				case 1:
					ControlPanelHelper.getInstance(mainContext).highlightDiscCdButton(2);
					ActivityStyler.setDiscCdButtonText(mainContext, 2, "Repeat\nTrack");
					break;
				case 2:
					ControlPanelHelper.getInstance(mainContext).highlightDiscCdRButton(2);
					ActivityStyler.setDiscCdRButtonText(mainContext, 2, "Repeat\nFile");
					break;
				case 3:
					ControlPanelHelper.getInstance(mainContext).highlightArrowButton(2);
					ActivityStyler.setDiscDvdButtonText(mainContext, 2, "Repeat\nChapter");
					break;
				case 9:
					ControlPanelHelper.getInstance(mainContext).highlightUsb1Button(2);
					ActivityStyler.setUsb1ButtonText(mainContext, 2, "Repeat\nFile");
					break;
				case 10:
					ControlPanelHelper.getInstance(mainContext).highlightUsb1IpodButton(2);
					ActivityStyler.setUsb1IpodButtonText(mainContext, 2, "Repeat\nFile");
					break;
				}
				break;
			case 3:
				switch (BluetoothSettings.state) {
				case 1:
					ControlPanelHelper.getInstance(mainContext).highlightDiscCdButton(2);
					ActivityStyler.setDiscCdButtonText(mainContext, 2, "Repeat\nFolder");
					break;
				case 2:
					ControlPanelHelper.getInstance(mainContext).highlightDiscCdRButton(2);
					ActivityStyler.setDiscCdRButtonText(mainContext, 2, "Repeat\nFolder");
					break;
				case 3:
					ControlPanelHelper.getInstance(mainContext).highlightArrowButton(2);
					ActivityStyler.setDiscDvdButtonText(mainContext, 2, "Repeat\nFolder");
					break;
				case 9:
					ControlPanelHelper.getInstance(mainContext).highlightUsb1Button(2);
					ActivityStyler.setUsb1ButtonText(mainContext, 2, "Repeat\nFolder");
					break;
				case 10:
					ControlPanelHelper.getInstance(mainContext).highlightUsb1IpodButton(2);
					ActivityStyler.setUsb1IpodButtonText(mainContext, 2, "Repeat\nFolder");
					break;
				}
				break;
			case 4:
				switch (BluetoothSettings.state) {
				case 1:
					ControlPanelHelper.getInstance(mainContext).highlightDiscCdButton(2);
					ActivityStyler.setDiscCdButtonText(mainContext, 2, "Repeat\nAll");
					break;
				case 2:
					ControlPanelHelper.getInstance(mainContext).highlightDiscCdRButton(2);
					ActivityStyler.setDiscCdRButtonText(mainContext, 2, "Repeat\nAll");
					break;
				case 3:
					ControlPanelHelper.getInstance(mainContext).highlightArrowButton(2);
					ActivityStyler.setDiscDvdButtonText(mainContext, 2, "Repeat\nAll");
					break;
				case 9:
					ControlPanelHelper.getInstance(mainContext).highlightUsb1Button(2);
					ActivityStyler.setUsb1ButtonText(mainContext, 2, "Repeat\nAll");
					break;
				case 10:
					ControlPanelHelper.getInstance(mainContext).highlightUsb1IpodButton(2);
					ActivityStyler.setUsb1IpodButtonText(mainContext, 2, "Repeat\nAll");
					break;
				}
				break;
			// Mode 5 applies only in state 3. Any other unlisted mode resets button 2 to the plain
			// label.
			case 5:
				if (BluetoothSettings.state == 3) {
					ControlPanelHelper.getInstance(mainContext).highlightArrowButton(2);
					ActivityStyler.setDiscDvdButtonText(mainContext, 2, "Repeat\nTitle");
				}
				break;
			default:
				switch (BluetoothSettings.state) {
				case 1:
					ControlPanelHelper.getInstance(mainContext).resetDiscCdButton(2);
					ActivityStyler.setDiscCdButtonText(mainContext, 2, "Repeat");
					break;
				case 2:
					ControlPanelHelper.getInstance(mainContext).resetDiscCdRButton(2);
					ActivityStyler.setDiscCdRButtonText(mainContext, 2, "Repeat");
					break;
				case 3:
					ControlPanelHelper.getInstance(mainContext).resetArrowButton(2);
					ActivityStyler.setDiscDvdButtonText(mainContext, 2, "Repeat");
					break;
				case 9:
					ControlPanelHelper.getInstance(mainContext).resetUsb1Button(2);
					ActivityStyler.setUsb1ButtonText(mainContext, 2, "Repeat");
					break;
				case 10:
					ControlPanelHelper.getInstance(mainContext).resetUsb1IpodButton(2);
					ActivityStyler.setUsb1IpodButtonText(mainContext, 2, "Repeat");
					break;
				}
				break;
			}
			// Random mode drives button 0 for states 1, 2, 3 and 9; state 10 has no case here.
			if (randomMode > 0) {
				switch (BluetoothSettings.state) {
				case 1: ControlPanelHelper.getInstance(mainContext).highlightDiscCdButton(0); break;
				case 2: ControlPanelHelper.getInstance(mainContext).highlightDiscCdRButton(0); break;
				case 3: ControlPanelHelper.getInstance(mainContext).highlightArrowButton(0); break;
				case 9: ControlPanelHelper.getInstance(mainContext).highlightUsb1Button(0); break;
				}
			} else {
				switch (BluetoothSettings.state) {
				case 1: ControlPanelHelper.getInstance(mainContext).resetDiscCdButton(0); break;
				case 2: ControlPanelHelper.getInstance(mainContext).resetDiscCdRButton(0); break;
				case 3: ControlPanelHelper.getInstance(mainContext).resetArrowButton(0); break;
				case 9: ControlPanelHelper.getInstance(mainContext).resetUsb1Button(0); break;
				}
			}
			// Scan drives button 1 on all four button sets whatever the state.
			if (scanMode > 0) {
				ControlPanelHelper.getInstance(mainContext).highlightDiscCdButton(1);
				ControlPanelHelper.getInstance(mainContext).highlightDiscCdRButton(1);
				ControlPanelHelper.getInstance(mainContext).highlightUsb1Button(1);
				ControlPanelHelper.getInstance(mainContext).highlightUsb1IpodButton(1);
			} else {
				ControlPanelHelper.getInstance(mainContext).resetDiscCdButton(1);
				ControlPanelHelper.getInstance(mainContext).resetDiscCdRButton(1);
				ControlPanelHelper.getInstance(mainContext).resetUsb1Button(1);
				ControlPanelHelper.getInstance(mainContext).resetUsb1IpodButton(1);
			}
			// Play state 0 shows the pause icon, 1 the play icon, and 4 and 6 a stop message with
			// the times and progress bar cleared.
			switch (playState) {
			case 0: {
				mainContext.findViewById(R.id.top_name).setVisibility(View.VISIBLE);
				mainContext.findViewById(R.id.iv_pause).setVisibility(View.VISIBLE);
				mainContext.findViewById(R.id.iv_play).setVisibility(View.INVISIBLE);
				String checkString = ((Title2TextView)mainContext.findViewById(R.id.top_title2)).getText().toString();
				if(!TextUtils.isEmpty(checkString)){
					if(checkString.equals("STOP") || checkString.equals("PRE STOP")){
						((TextView)mainContext.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeHuge);
						((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("");
						((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
						((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
						((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
					}
				}
				break;
			}
			case 1:
				mainContext.findViewById(R.id.iv_pause).setVisibility(View.INVISIBLE);
				mainContext.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
				break;
			case 4:
			case 6:
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("");
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).stopScroll();
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).layoutText();
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).startScroll();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText(playState == 4 ? "STOP" : "PRE STOP");
				((TextView)mainContext.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeMax);
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).startScroll();
				mainContext.findViewById(R.id.top_title2).setVisibility(View.VISIBLE);
				((TextView)mainContext.findViewById(R.id.top_lTime)).setText("");
				((TextView)mainContext.findViewById(R.id.top_rTime)).setText("");
				mainContext.findViewById(R.id.top_rssi).setVisibility(View.INVISIBLE);
				mainContext.findViewById(R.id.top_loadProgressBar).setVisibility(View.INVISIBLE);
				mainContext.findViewById(R.id.iv_pause).setVisibility(View.INVISIBLE);
				mainContext.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
			// States 2 and 3 show a forward or backward image; every other play state hides it.
			switch (playState) {
			case 2:
				((ImageView)mainContext.findViewById(R.id.top_playbackstatus)).setImageResource(R.drawable.forward);
				mainContext.findViewById(R.id.top_playbackstatus).setVisibility(View.VISIBLE);
				break;
			case 3:
				((ImageView)mainContext.findViewById(R.id.top_playbackstatus)).setImageResource(R.drawable.backward);
				mainContext.findViewById(R.id.top_playbackstatus).setVisibility(View.VISIBLE);
				break;
			default:
				mainContext.findViewById(R.id.top_playbackstatus).setVisibility(View.INVISIBLE);
				break;
			}
			// In states 2 and 3 the times are also written here; the lines after the list block
			// write them again for every play state.
			if (playState == 2 || playState == 3) {
				((TextView)mainContext.findViewById(R.id.top_lTime)).setText(formatTime(curTime/60, curTime%60));
				mainContext.findViewById(R.id.top_lTime).setVisibility(View.VISIBLE);
				int iState = BluetoothSettings.state;
				if (iState != 1 && iState != 2 && iState != 10 && iState != 8) {
					((TextView)mainContext.findViewById(R.id.top_rTime)).setText("");
				} else {
					int remaining = totalTime - curTime;
					((TextView)mainContext.findViewById(R.id.top_rTime)).setText("-" + formatTime(remaining/60, remaining%60));
					mainContext.findViewById(R.id.top_rTime).setVisibility(View.VISIBLE);
				}
			}
			if (BluetoothSettings.state == 1) {
				mainContext.findViewById(R.id.top_title1).setVisibility(View.INVISIBLE);
				mainContext.findViewById(R.id.top_title2).setVisibility(View.VISIBLE);
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("Track "+trackNumber);
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
				mainContext.findViewById(R.id.top_title3).setVisibility(View.VISIBLE);
				((TextView)mainContext.findViewById(R.id.top_number)).setText(String.format("%d/%d", trackNumber, totalTracks));
			} else {
				((TextView)mainContext.findViewById(R.id.top_number)).setText(String.format("%d/%d", trackNumber, totalTracks));
			}
			mainContext.findViewById(R.id.top_number).setVisibility(View.VISIBLE);
			if (trackNumber > 0) {
				// Highlight the playing entry in the current list page and scroll it into view
				String line1Text = ((Title1TextView)mainContext.findViewById(R.id.top_title1)).getText().toString();
				boolean found = false;
				// Searches the first nine list rows for the track number and stops at the first id
				// that matches, even when that row is then not selected.
				for (int iCurIndex = 0; iCurIndex < 9; iCurIndex++) {
					if (listTitles.size() <= iCurIndex || listIds.get(iCurIndex) != trackNumber) {
						continue;
					}
					if (BluetoothSettings.state == 10) {
						if (TextUtils.isEmpty(line1Text) || !line1Text.equals(listTitles.get(iCurIndex))) {
							MainControlActivity.usb1IpodAdapter.setSelectedPosition(-1);
							MainControlActivity.usb1IpodAdapter.notifyDataSetChanged();
							found = false;
						} else {
							MainControlActivity.usb1IpodAdapter.setSelectedPosition(iCurIndex);
							MainControlActivity.usb1IpodAdapter.notifyDataSetChanged();
							// The list scrolls only when the row sits outside the rows treated as
							// visible. With first visible position p of 0, 1 or 2, rows p..p+4
							// count as visible; at p 3, rows 0..2 are scrolled to. For example, p
							// 0 and row 6 scroll row 6 to 10 pixels from the top.
							if (lastHighlight != iCurIndex) {
								switch (MainControlActivity.usb1IpodListView.getFirstVisiblePosition()) {
								case 0:
									if (iCurIndex > 4) {
										MainControlActivity.usb1IpodListView.setSelectionFromTop(iCurIndex,10);
										lastHighlight = iCurIndex;
									}
									break;
								case 1:
									if (iCurIndex == 0 || iCurIndex > 5) {
										MainControlActivity.usb1IpodListView.setSelectionFromTop(iCurIndex,10);
										lastHighlight = iCurIndex;
									}
									break;
								case 2:
									if (iCurIndex == 0 || iCurIndex == 1 || iCurIndex > 6) {
										MainControlActivity.usb1IpodListView.setSelectionFromTop(iCurIndex,10);
										lastHighlight = iCurIndex;
									}
									break;
								case 3:
									if (iCurIndex == 0 || iCurIndex == 1 || iCurIndex == 2) {
										MainControlActivity.usb1IpodListView.setSelectionFromTop(iCurIndex,10);
										lastHighlight = iCurIndex;
									}
									break;
								}
							}
							found = true;
						}
					} else if (lastPlayingId == folderId && BluetoothSettings.state == 9) {
						MainControlActivity.usb1Adapter.setSelectedPosition(iCurIndex);
						MainControlActivity.usb1Adapter.notifyDataSetChanged();
						if (lastHighlight != iCurIndex) {
							switch (MainControlActivity.usb1ListView.getFirstVisiblePosition()) {
							case 0:
								if (iCurIndex > 4) {
									MainControlActivity.usb1ListView.setSelectionFromTop(iCurIndex,10);
									lastHighlight = iCurIndex;
								}
								break;
							case 1:
								if (iCurIndex == 0 || iCurIndex > 5) {
									MainControlActivity.usb1ListView.setSelectionFromTop(iCurIndex,10);
									lastHighlight = iCurIndex;
								}
								break;
							case 2:
								if (iCurIndex == 0 || iCurIndex == 1 || iCurIndex > 6) {
									MainControlActivity.usb1ListView.setSelectionFromTop(iCurIndex,10);
									lastHighlight = iCurIndex;
								}
								break;
							case 3:
								if (iCurIndex == 0 || iCurIndex == 1 || iCurIndex == 2) {
									MainControlActivity.usb1ListView.setSelectionFromTop(iCurIndex,10);
									lastHighlight = iCurIndex;
								}
								break;
							default:
								break;
							}
						}
						found = true;
					} else if (lastPlayingId != folderId || BluetoothSettings.state != 2) {
						found = false;
					} else {
						MainControlActivity.discAdapter.setSelectedPosition(iCurIndex);
						MainControlActivity.discAdapter.notifyDataSetChanged();
						if (lastHighlight != iCurIndex) {
							switch (MainControlActivity.discListView.getFirstVisiblePosition()) {
							case 0:
								if (iCurIndex > 4) {
									MainControlActivity.discListView.setSelectionFromTop(iCurIndex,10);
									lastHighlight = iCurIndex;
								}
								break;
							case 1:
								if (iCurIndex == 0 || iCurIndex > 5) {
									MainControlActivity.discListView.setSelectionFromTop(iCurIndex,10);
									lastHighlight = iCurIndex;
								}
								break;
							case 2:
								if (iCurIndex == 0 || iCurIndex == 1 || iCurIndex > 6) {
									MainControlActivity.discListView.setSelectionFromTop(iCurIndex,10);
									lastHighlight = iCurIndex;
								}
								break;
							case 3:
								if (iCurIndex == 0 || iCurIndex == 1 || iCurIndex == 2) {
									MainControlActivity.discListView.setSelectionFromTop(iCurIndex,10);
									lastHighlight = iCurIndex;
								}
								break;
							default:
								break;
							}
						}
						found = true;
					}
					break;
				}

				// With no selected row, the adapter for the current state is cleared; other states
				// keep theirs.
				if (!found) {
					if (BluetoothSettings.state == 10) {
						MainControlActivity.usb1IpodAdapter.setSelectedPosition(-1);
						MainControlActivity.usb1IpodAdapter.notifyDataSetChanged();
					} else if (BluetoothSettings.state == 9) {
						MainControlActivity.usb1Adapter.setSelectedPosition(-1);
						MainControlActivity.usb1Adapter.notifyDataSetChanged();
					} else if (BluetoothSettings.state == 2) {
						MainControlActivity.discAdapter.setSelectedPosition(-1);
						MainControlActivity.discAdapter.notifyDataSetChanged();
					}
				}
			}
			((TextView)mainContext.findViewById(R.id.top_lTime)).setText(formatTime(curTime/60, curTime%60));
			// Elapsed time is shown for every play state. Remaining time such as total 245 minus
			// elapsed 125 appears as "-2:00" only in states 1, 2, 10 and 8.
			mainContext.findViewById(R.id.top_lTime).setVisibility(View.VISIBLE);
			int iCurState = BluetoothSettings.state;
			if ((iCurState == 1) || (iCurState == 2) || (iCurState == 10) || (iCurState == 8)) {
				if ((BluetoothSettings.state == 2) && (rightTimeHidden > 0)) {
					((TextView)mainContext.findViewById(R.id.top_rTime)).setText("");
				} else {
					((TextView)mainContext.findViewById(R.id.top_rTime)).setText("-"+formatTime((totalTime-curTime)/60, (totalTime-curTime)%60));
				}
			} else {
				((TextView)mainContext.findViewById(R.id.top_rTime)).setText("");
			}
			mainContext.findViewById(R.id.top_rTime).setVisibility(View.VISIBLE);
			mainContext.findViewById(R.id.top_loadProgressBar).setVisibility(View.VISIBLE);
			// Progress is the elapsed share as a percent: 60 of 240 seconds gives 25.
			MainControlActivity.progressBar.setProgress((int)((float)curTime/totalTime*100.0F));
			break;
		}
		// Reply 0x54 maps packet[1] 1 to state 13 and 0 or 6 to state 12, with both arrows
		// disabled. Other values change nothing.
		case 0x54:
			if (packet.length < 2) { break; }
			switch (packet[1]) {
			case 1:
				if (BluetoothSettings.state != 13) {
					MainControlActivity.listController.applySource(mainContext, 13, false);
					MainControlActivity.listController.setSourceName(mainContext, 13);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(false);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(false);
				}
				BluetoothSettings.state = 13;
				break;
			case 0:
			case 6:
				if (BluetoothSettings.state != 12) {
					MainControlActivity.listController.applySource(mainContext, 12, false);
					MainControlActivity.listController.setSourceName(mainContext, 12);
					mainContext.findViewById(R.id.iv_leftgo).setEnabled(false);
					mainContext.findViewById(R.id.iv_rightgo).setEnabled(false);
				}
				BluetoothSettings.state = 12;
				break;
			}
			break;
		// Reply 0x5c needs 21 bytes. Byte 1 sets maxVolume and bytes 11..20 give each tone
		// control's center and scale, stored as raw byte values for reply 0x51 to interpret.
		case 0x5c:
			if (packet.length < 21) { break; }
			maxVolume = packet[1];
			bassCenter = (char) packet[11];
			bassScale = (char) packet[12];
			midCenter = (char) packet[13];
			midScale = (char) packet[14];
			trebleCenter = (char) packet[15];
			trebleScale = (char) packet[16];
			fadeCenter = (char) packet[17];
			fadeScale = (char) packet[18];
			balanceCenter = (char) packet[19];
			balanceScale = (char) packet[20];
			break;
		// Reply 0x5D labels a preset button. Types 0 and 2 target AM buttons, 1 and 3 target FM
		// buttons, and 5 fills a numbered preset slot.
		case 0x5D: {
			if (packet.length < 4) { break; }
			int iType = packet[1];
			String label = "";
			if (iType == 0 || iType == 2) {
				int iButton = packet[3];
				// Label bytes run from index 7 to the end, so packets shorter than 8 leave the
				// label empty. The decoded text is trimmed of spaces and control characters at
				// both ends.
				int i = packet.length-7;
				if(i>0){
					byte labelBytes[] = new byte[i];
					for(int j=7;j<packet.length;j++){
						labelBytes[j-7] = (byte) packet[j];
					}
					try {
						label      = new String(labelBytes, "ISO-8859-1");
						label      = label.trim();
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
				}
				// Slots are 1-based: AM preset n is AM button n+1, FM preset n is FM button n+2.
				ActivityStyler.setAmButtonText(mainContext, iButton+1, label);
			} else if (iType == 1 || iType == 3) {
				int iButton = packet[3];
				int i = packet.length-7;
				if(i>0){
					byte labelBytes[] = new byte[i];
					for(int j=7;j<packet.length;j++){
						labelBytes[j-7] = (byte) packet[j];
					}
					try {
						label      = new String(labelBytes, "ISO-8859-1");
						label      = label.trim();
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
				}
				ActivityStyler.setFmButtonText(mainContext, iButton+2, label);
			} else if (iType == 5) {
				if (packet.length < 7) { break; }
				int iSlot = packet[3];
				int presetNumber = packet[5]*256+packet[6];
				int i = packet.length-7;
				if(i>0){
					byte labelBytes[] = new byte[i];
					for(int j=7;j<packet.length;j++){
						labelBytes[j-7] = (byte) packet[j];
					}
					try {
						label      = new String(labelBytes, "ISO-8859-1");
						label      = label.trim();
					} catch (UnsupportedEncodingException e1) {
						e1.printStackTrace();
					}
				}
				int iIndex = iSlot - 1;
				if (iIndex >= 0 && iIndex < MainControlActivity.allPresetNames.size()) {
					// Slot 3, number 20 and label "Hits" store "3:  20 Hits" at index 2. A slot
					// beyond allPresetNames is skipped.
					MainControlActivity.allPresetNames.set(iIndex, iSlot+":  "+presetNumber+" "+label);
				}
				MainControlActivity.setPresetLabels();
				// Slot 1 resets the slot list to 18 entries of -1, so slot data for a full refresh
				// needs to arrive starting with slot 1.
				if (iIndex == 0) {
					listSlotIds.clear();
					for (int j = 0 ; j < 18 ; j++) {
						listSlotIds.add(-1);
					}
				}
				if (iIndex >= 0 && iIndex < listSlotIds.size()) {
					// Each position stores its own slot number, and that number is compared with
					// selectedPreset below.
					listSlotIds.set(iIndex, iSlot);
				}
				// Marks the row for selectedPreset on the current page. With page 1 and
				// selectedPreset 9, indexes 5..9 are read and slot 9 at index 8 marks row 3.
				int slotCount = BluetoothSettings.presetPage==3 ? 3:5;
				boolean found = false;
				for (int j = 0; j < slotCount; j++){
					if (listSlotIds.size() > j) {
						if (BluetoothSettings.presetPage*5+j >= listSlotIds.size()) {
							return;
						}
						if (listSlotIds.get(BluetoothSettings.presetPage*5+j) == BluetoothSettings.selectedPreset) {
							MainControlActivity.sirius2Adapter.setSelectedPosition(j);
							found = true;
						} else {
							if (!found) MainControlActivity.sirius2Adapter.setSelectedPosition(-1);
						}
					} else {
						if (!found) MainControlActivity.sirius2Adapter.setSelectedPosition(-1);
					}
				}
				MainControlActivity.sirius2Adapter.notifyDataSetChanged();
			}
			break;
		}
		// Reply 0x5E applies only in state 8: packet[2] 1 shows the play icon and 2 shows the
		// pause icon.
		case 0x5E:
			if (BluetoothSettings.state != 8 || packet.length < 3) {
				break;
			}
			switch (packet[2]) {
			case 1:
				mainContext.findViewById(R.id.iv_pause).setVisibility(View.INVISIBLE);
				mainContext.findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
				break;
			case 2:
				mainContext.findViewById(R.id.iv_pause).setVisibility(View.VISIBLE);
				mainContext.findViewById(R.id.iv_play).setVisibility(View.INVISIBLE);
				break;
			}
			break;
		// Reply 0x56 carries one text item: a 16-bit index in bytes 1 and 2, then text to the end,
		// minus one trailing zero.
		case 0x56: {
			if (packet.length < 3) { break; }
			int indexHigh = packet[1]*256;
			int curIndex = packet[1+1]+indexHigh;
			// For {0x56, 0, 1, 'A', 'B', 0} the index is 1 and the length is 2, giving "AB". A
			// 3-byte packet gives no text.
			int strLen = packet.length-3;
			if (packet[packet.length-1]==0x00) {
				strLen -= 1;
			}
			String text = "";
			if (strLen > 0) {
				byte textBytes[] = new byte[strLen];
				for(int j=3;j<strLen+3;j++){
					textBytes[j-3] = (byte) packet[j];
				}
				try {
					text = new String(textBytes, "ISO-8859-1");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
					text = "";
				}
			}
			// In states 9 and 10 empty text is dropped, so it cannot blank a line.
			if ((BluetoothSettings.state == 9 || BluetoothSettings.state == 10) && text.equals("")) {
				break;
			}
			String line2Text = ((Title2TextView)mainContext.findViewById(R.id.top_title2)).getText().toString();
			if(!TextUtils.isEmpty(line2Text) && (line2Text.equals("Title") || line2Text.equals("Setup") || line2Text.equals("Loading") || line2Text.equals("Upgrading") || line2Text.equals("USB Loading") || line2Text.equals("STOP") || line2Text.equals("PRE STOP"))){
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("");
				((TextView)mainContext.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeHuge);
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
			}
			int iState = BluetoothSettings.state;
			if (iState == 6 || iState == 18 || iState == 19) {
				switch (curIndex) {
				case 0:
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText(text);
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).stopScroll();
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).layoutText();
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).startScroll();
					mainContext.findViewById(R.id.top_title1).setVisibility(View.VISIBLE);
					mainContext.findViewById(R.id.top_title1).setVisibility(View.VISIBLE);
					break;
				case 1:
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText(text);
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
					mainContext.findViewById(R.id.top_title2).setVisibility(View.VISIBLE);
					break;
				case 4:
					titlePart1 = text;
					refreshTitle( mainContext );
					break;
				case 5:
					titlePart2 = text;
					refreshTitle( mainContext );
					break;
				case 6:
					titlePart3 = text;
					refreshTitle( mainContext );
					break;
				}
				break;
			}
			// Lines are rewritten only when the text differs, so a repeated item does not restart
			// the scroll.
			switch (curIndex) {
			case 0:
				if (((Title1TextView)mainContext.findViewById(R.id.top_title1)).getText().toString().equals(text)) {
					break;
				}
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText(text);
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).stopScroll();
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).layoutText();
				((Title1TextView)mainContext.findViewById(R.id.top_title1)).startScroll();
				mainContext.findViewById(R.id.top_title1).setVisibility(View.VISIBLE);
				((TextView)mainContext.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeHuge);
				break;
			case 1:
				if (((Title2TextView)mainContext.findViewById(R.id.top_title2)).getText().toString().equals(text)) {
					break;
				}
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText(text);
				((TextView)mainContext.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeHuge);
				mainContext.findViewById(R.id.top_title2).setVisibility(View.VISIBLE);
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
				((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
				break;
			case 2:
				if (((Title3TextView)mainContext.findViewById(R.id.top_title3)).getText().toString().equals(text)) {
					break;
				}
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText(text);
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).startScroll();
				mainContext.findViewById(R.id.top_title3).setVisibility(View.VISIBLE);
				((TextView)mainContext.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeHuge);
				break;
			// Index 6 is shown only in state 10.
			case 6:
				if (iState == 10) {
					((TextView)mainContext.findViewById(R.id.usb_ipod_hits)).setText(text);
				}
				break;
			// Indexes 8 and 9 decode again from byte 3 up to the first zero byte, so a zero inside
			// the text cuts it short: 'A', 0, 'B' gives "A".
			case 8: {
				int end;
				for (end = 3; end < packet.length && packet[end] != 0; end++) {}
				byte textBytes[] = new byte[end-3];
				for(int j=3;j<end;j++){
					textBytes[j-3] = (byte) packet[j];
				}
				String name;
				try {
					name = new String(textBytes, "ISO-8859-1");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
					name = "";
				}
				rdsName = name;
				break;
			}
			case 9: {
				int end;
				for (end = 3; end < packet.length && packet[end] != 0; end++) {}
				byte textBytes[] = new byte[end-3];
				for(int j=3;j<end;j++){
					textBytes[j-3] = (byte) packet[j];
				}
				String line3Text;
				try {
					line3Text = new String(textBytes, "ISO-8859-1");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
					line3Text = "";
				}
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText(line3Text);
				mainContext.findViewById(R.id.top_title3).setVisibility(View.VISIBLE);
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
				((Title3TextView)mainContext.findViewById(R.id.top_title3)).startScroll();
				break;
			}
			default:
				break;
			}
			break;
		}
		// Reply 0x58 needs 5 bytes forming a 32-bit flag set. The AM, FM and Bluetooth entries are
		// always enabled again, and each bit tested below enables or disables one source entry.
		case 0x58: {
			if (packet.length < 5) { break; }
			statusFlags = packet[1]*16777216 + packet[2]*65536 + packet[3]*256 + (packet[4]&0xff);
			if (SelectableListAdapter.disabledItems.contains("AM")) {
				SelectableListAdapter.disabledItems.remove("AM");
			}
			if (SelectableListAdapter.disabledItems.contains("FM")) {
				SelectableListAdapter.disabledItems.remove("FM");
			}
			if (SelectableListAdapter.disabledItems.contains("Bluetooth")) {
				SelectableListAdapter.disabledItems.remove("Bluetooth");
			}
			MainControlActivity.mainAdapter.notifyDataSetChanged();
			// lSize is the list size before any insertion.
			int lSize = MainControlActivity.sourceListNames.size();
			// Bit 0x20 puts the named entry at index 3 when missing and enables it; when clear,
			// the entry is removed and disabled.
			if((statusFlags & 0x20)>0){
				if (!MainControlActivity.sourceListNames.contains("SiriusXM")) {
					MainControlActivity.sourceListNames.add(3, "SiriusXM");
				}
				if (SelectableListAdapter.disabledItems.contains("SiriusXM")) {
					SelectableListAdapter.disabledItems.remove("SiriusXM");
				}
				// The saved selection is moved past the insertion point. Index 5 with lSize 9
				// becomes 6, so it stays on the same entry. The shift is skipped in states 6, 18
				// and 19 and when the list already had 10 or more entries.
				if(BluetoothSettings.selectedIndex>=3) {
					if (!(BluetoothSettings.state == 6 ||
							BluetoothSettings.state == 18 ||
							BluetoothSettings.state == 19) &&
							lSize < 10) {
						BluetoothSettings.selectedIndex++;
						MainControlActivity.mainAdapter.setSelectedPosition(BluetoothSettings.selectedIndex);
					}
				}
			} else {
				if (MainControlActivity.sourceListNames.contains("SiriusXM")) {
					MainControlActivity.sourceListNames.remove("SiriusXM");
				}
				if (!SelectableListAdapter.disabledItems.contains("SiriusXM")) {
					SelectableListAdapter.disabledItems.add("SiriusXM");
				}
				// On removal an index above 3 moves back by one, but only when the list had more
				// than 9 entries.
				if (BluetoothSettings.selectedIndex>3 && lSize > 9) {
					BluetoothSettings.selectedIndex--;
					MainControlActivity.mainAdapter.setSelectedPosition(BluetoothSettings.selectedIndex);
				}
			}
			MainControlActivity.mainAdapter.notifyDataSetChanged();
			// Bit 0x02 enables "Weather", 0x04 "Disc", 0x08 or 0x40 "USB 1", and 0x80 "Auxiliary
			// 1"; each is disabled when its bits are clear.
			if ((statusFlags & 0x02)>0) {
				if (SelectableListAdapter.disabledItems.contains("Weather")) {
					SelectableListAdapter.disabledItems.remove("Weather");
				}
				MainControlActivity.mainAdapter.notifyDataSetChanged();
			} else {
				if (!SelectableListAdapter.disabledItems.contains("Weather")) {
					SelectableListAdapter.disabledItems.add("Weather");
					MainControlActivity.mainAdapter.notifyDataSetChanged();
				}
			}
			if ((statusFlags & 0x04)>0){
				if (SelectableListAdapter.disabledItems.contains("Disc")) {
					SelectableListAdapter.disabledItems.remove("Disc");
				}
				MainControlActivity.mainAdapter.notifyDataSetChanged();
			}else {
				if (!SelectableListAdapter.disabledItems.contains("Disc")) {
					SelectableListAdapter.disabledItems.add("Disc");
					MainControlActivity.mainAdapter.notifyDataSetChanged();
				}
			}
			if((statusFlags & 0x08)>0 || (statusFlags & 0x40)>0){
				if (SelectableListAdapter.disabledItems.contains("USB 1")) {
					SelectableListAdapter.disabledItems.remove("USB 1");
				}
				MainControlActivity.mainAdapter.notifyDataSetChanged();
			} else {
				if (!SelectableListAdapter.disabledItems.contains("USB 1")) {
					SelectableListAdapter.disabledItems.add("USB 1");
					MainControlActivity.mainAdapter.notifyDataSetChanged();
				}
			}
			if ((statusFlags & 0x80)>0) {
				if (SelectableListAdapter.disabledItems.contains("Auxiliary 1")) {
					SelectableListAdapter.disabledItems.remove("Auxiliary 1");
				}
				MainControlActivity.mainAdapter.notifyDataSetChanged();
			} else {
				if (!SelectableListAdapter.disabledItems.contains("Auxiliary 1")) {
					SelectableListAdapter.disabledItems.add("Auxiliary 1");
					MainControlActivity.mainAdapter.notifyDataSetChanged();
				}
			}
			// Bit 0x100 drives "Auxiliary 2".
			if ((statusFlags & 0x100)>0) {
				if (SelectableListAdapter.disabledItems.contains("Auxiliary 2")) {
					SelectableListAdapter.disabledItems.remove("Auxiliary 2");
				}
			} else {
				// When "Auxiliary 2" is already disabled, the case ends here without the final
				// adapter refresh.
				if (SelectableListAdapter.disabledItems.contains("Auxiliary 2")) {
					break;
				}
				SelectableListAdapter.disabledItems.add("Auxiliary 2");
			}
			MainControlActivity.mainAdapter.notifyDataSetChanged();
			break;
		}
		// Reply 0x60 needs 4 bytes: a track number, a 16-bit folder id and text from byte 10 on,
		// minus one trailing zero.
		case 0x60: {
			if (packet.length < 4) { break; }
			int trackNumber = packet[1];
			// The folder id is stored for reply 0x53, which highlights a row in states 9 and 2
			// only when its folder id matches.
			lastPlayingId = packet[2] * 256 + packet[3];
			int strLen = packet.length-10;
			if (packet[packet.length-1]==0x00) {
				strLen -= 1;
			}
			String text = "";
			if (strLen > 0) {
				byte textBytes[] = new byte[strLen];
				for(int j=0;j<strLen;j++){
					textBytes[j] = (byte) packet[j+10];
				}
				try {
					text = new String(textBytes, "ISO-8859-1");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
					text = "";
				}
			}
			// The text goes to the folder label for the current state; other states ignore it.
			if (BluetoothSettings.state == 10) {
				((TextView)mainContext.findViewById(R.id.usb_ipod_Folder)).setText(text);
			} else if (BluetoothSettings.state == 2) {
				((TextView)mainContext.findViewById(R.id.disc_cd_r_Albums)).setText(text);
			} else if (BluetoothSettings.state == 9) {
				((TextView)mainContext.findViewById(R.id.usb1_Albums)).setText(text);
			} else if (BluetoothSettings.state == 6 || BluetoothSettings.state == 18 || BluetoothSettings.state == 19) {
				((TextView)mainContext.findViewById(R.id.sirius1_Albums)).setText(text);
			}
			String line2Text=((TextView)mainContext.findViewById(R.id.top_title2)).getText().toString();
			if(!TextUtils.isEmpty(line2Text) && !line2Text.equals("Title") && !line2Text.equals("Setup") && !line2Text.equals("Loading") && !line2Text.equals("Upgrading") && !line2Text.equals("USB Loading") && !line2Text.equals("STOP") && !line2Text.equals("PRE STOP") && trackNumber>1){
				if (BluetoothSettings.state == 9 || BluetoothSettings.state == 10) {
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).setText("");
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).stopScroll();
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).layoutText();
					((Title1TextView)mainContext.findViewById(R.id.top_title1)).startScroll();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).setText("");
					((TextView)mainContext.findViewById(R.id.top_title2)).setTextSize(BluetoothSettings.textSizeHuge);
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).stopScroll();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).layoutText();
					((Title2TextView)mainContext.findViewById(R.id.top_title2)).startScroll();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).setText("");
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).stopScroll();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).layoutText();
					((Title3TextView)mainContext.findViewById(R.id.top_title3)).startScroll();
					((TextView)mainContext.findViewById(R.id.top_rTime)).setText("");
					((TextView)mainContext.findViewById(R.id.top_lTime)).setText("");
				}
			}
			break;
		}
		// Reply 0x61 needs 14 bytes: 32-bit item id, item number and item count from byte 2, then
		// text from byte 14, minus one trailing zero.
		case 0x61: {
			if (packet.length < 14) { break; }
			int itemId = packet[2]*16777216 + packet[3]*65536 + packet[4]*256 + packet[5];
			int itemNumber = packet[6]*16777216 + packet[7]*65536 + packet[8]*256 + packet[9];
			int itemCount = packet[10]*16777216 + packet[11]*65536 + packet[12]*256 + packet[13];
			int strLen = packet.length-14;
			if (packet[packet.length-1]==0x00) {
				strLen -= 1;
			}
			String text = "";
			if (strLen > 0) {
				byte textBytes[] = new byte[strLen];
				for(int j=0;j<strLen;j++){
					textBytes[j] = (byte) packet[j+14];
				}
				try {
					text = new String(textBytes, "ISO-8859-1");
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
					text = "";
				}
			}
			// Media lists use 1-based item numbers; states 6, 18 and 19 use the 0-based list after
			// this block.
			if (BluetoothSettings.state != 6 && BluetoothSettings.state != 18 && BluetoothSettings.state != 19) {
				int itemsPerPage;
				// State 10 pages hold 8 rows, other states 9.
				if (BluetoothSettings.state == 10) {
					itemsPerPage = 8;
				} else {
					itemsPerPage = 9;
				}
				// Page counts round up: 20 items at 9 per page give 3 pages, and item 10 is on
				// page 2.
				int numPages = itemCount/itemsPerPage;
				if ((itemCount%itemsPerPage) > 0) { numPages += 1; }
				int curPage = itemNumber/itemsPerPage;
				if ((itemNumber%itemsPerPage) > 0) { curPage += 1; }
				String pageText = "Page "+Integer.toString(curPage)+"/"+Integer.toString(numPages);
				if (BluetoothSettings.state == 10) {
					((TextView)mainContext.findViewById(R.id.usb_ipod_page)).setText(pageText);
				} else if (BluetoothSettings.state == 2) {
					((TextView)mainContext.findViewById(R.id.disc_cd_r_page)).setText(pageText);
				} else if (BluetoothSettings.state == 9) {
					((TextView)mainContext.findViewById(R.id.usb_page)).setText(pageText);
				}
				// Item 10 at 9 per page maps to row 0. Item 0 is forced to row 0.
				int rowIndex = (itemNumber - 1) % itemsPerPage;
				if (itemNumber == 0) {
					rowIndex = 0;
				}
				boolean clearAll = false;
				// Row 0 starts a page, so the three lists are reset to blank rows before the first
				// item is stored.
				if (rowIndex == 0) {
					listTitles.clear();
					listIds.clear();
					listAltIds.clear();
					for (int j = 0 ; j < itemsPerPage ; j++) {
						listTitles.add("");
						listIds.add(0);
						listAltIds.add(0);
					}
					clearAll = true;
				}
				// The whole page buffer is copied into the current state's item list after each
				// row, so the list fills row by row as replies arrive.
				if (rowIndex >= 0 && rowIndex < listTitles.size()) {
					listTitles.set(rowIndex, text);
					listIds.set(rowIndex, itemNumber);
					listAltIds.set(rowIndex, itemId);
					if (BluetoothSettings.state == 9) {
						for (int j = 0;j < 9; j++){
							if(j<listTitles.size()){
								MainControlActivity.usb1Items.set(j, listTitles.get(j));
							}
						}
						MainControlActivity.usb1Adapter.notifyDataSetChanged();
					} else if (BluetoothSettings.state == 10) {
						for (int j = 0; j < 8; j++){
							if(j<listTitles.size()){
								MainControlActivity.usb1IpodItems.set(j, listTitles.get(j));
							}
						}
						MainControlActivity.usb1IpodAdapter.notifyDataSetChanged();
					} else if (BluetoothSettings.state == 2) {
						for (int j = 0;j < 9; j++){
							if(j<listTitles.size()){
								MainControlActivity.discItems.set(j, listTitles.get(j));
							}
						}
						MainControlActivity.discAdapter.notifyDataSetChanged();
					}
					// A fresh page scrolls the current list back to the top.
					if (clearAll) {
						if (BluetoothSettings.state == 10) {
							MainControlActivity.usb1IpodListView.setSelectionFromTop(0, 0);
						} else if (BluetoothSettings.state == 9) {
							MainControlActivity.usb1ListView.setSelectionFromTop(0, 0);
						} else if (BluetoothSettings.state == 2) {
							MainControlActivity.discListView.setSelectionFromTop(0, 0);
						}
					}
				}
				break;
			}
			((TextView)mainContext.findViewById(R.id.sirius1_page)).setText("Page");
			// For states 6, 18 and 19, item 0 resets five rows with id -1, which the display code
			// below treats as empty.
			if (itemNumber == 0) {
				listTitles.clear();
				listIds.clear();
				listAltIds.clear();
				for (int j = 0 ; j < 5 ; j++) {
					listTitles.add("");
					listIds.add(-1);
					listAltIds.add(-1);
				}
			}
			// Numbers outside the five rows are ignored. listIds receives the channel id so reply
			// 0x52 can find the row.
			if (itemNumber >= 0 && listTitles.size() > itemNumber) {
				listTitles.set(itemNumber, text);
				listIds.set(itemNumber, itemId);
				listAltIds.set(itemNumber, itemNumber);
				boolean found = false;
				for (int j = 0; j < 5; j++) {
					// Rows are shown as "id title" while itemCount is at least the row index; rows
					// with id -1 stay blank.
					if (itemCount >= j) {
						MainControlActivity.siriusItems1.set(j, String.valueOf(listIds.get(j)) + " " + listTitles.get(j));
					} else {
						MainControlActivity.siriusItems1.set(j, "");
					}
					if (listIds.get(j) == -1) {
						MainControlActivity.siriusItems1.set(j, "");
					}
					// The row whose id equals channel is selected, and a later non-matching row
					// does not clear it.
					if (listIds.get(j) == channel) {
						MainControlActivity.sirius1Adapter.setSelectedPosition(j);
						found = true;
					} else if (!found) {
						MainControlActivity.sirius1Adapter.setSelectedPosition(-1);
					}
				}
				MainControlActivity.sirius1Adapter.notifyDataSetChanged();
			}
			break;
		}
		// Reply 0x62 stores packet[1] as MainControlActivity.sourceState.
		case 0x62:
			if (packet.length < 2) { break; }
			MainControlActivity.sourceState = packet[1];
			break;
		default:
			break;
		}
	}
}
