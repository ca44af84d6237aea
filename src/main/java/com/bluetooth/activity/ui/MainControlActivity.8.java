package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.RadioController;
import com.bluetooth.adapter.DiscListAdapter;
import com.bluetooth.adapter.Sirius2Adapter;

import java.util.ArrayList;

@SuppressLint({ "ShowToast",
"SimpleDateFormat" })
public class MainControlActivity extends Activity implements View.OnClickListener,View.OnLongClickListener, View.OnTouchListener {

	public static ListView discListView,folderList,listView3,categoryList;
	public static Sirius2Adapter commandSender;
	public static DiscListAdapter discListAdapter;
	public static boolean active;
	public static ProgressBar progressBar;
	public static ImageView audioMove1,audioMove2,audioMove3,audioMove4,audioIcon2;
	public static RelativeLayout audioMove1Layout, audioMove2Layout,audioMove3Layout,audioMove4Layout;
	public static RadioController radioController = new RadioController();
	public static boolean connected = false;
	public static  boolean controlEnabled = true;
	public static String currentSongTitle = "";
	private ImageView powerIcon, powerIconSelect, infoIcon, indicatorMiddle;
	private RelativeLayout infoLayout;
	private boolean infoOpened;
	public static ListView listView,listView2;
	public static int currentIndex = -1;
	public static Drawable highlightDrawableP = null,audioMove2Drawable=null,audioMove3Drawable=null;
	public static ArrayList<String> deviceNames = new ArrayList<>();
	public static String directEntryDigits = "";
	public static boolean volumeBlocked = false;
	private static boolean longPressed = false;
	private int entryIndex;
	String pendingNumber = "";


	@SuppressLint({ "NewApi", "ShowToast" })
	@Override
	public void onClick(View v) {

		// onClick runs every switch below in turn rather than returning after a match. Each view
		// id appears in only one of them, so a click still triggers at most one action. Any new
		// case must keep its id out of the other switches, or one tap will fire two commands.
		switch (v.getId()) {
		case R.id.info_button1:
			// infoOpened is set before leaving for the manual, the EULA, mail or the website, for
			// each of the four info links.
			infoOpened=true;
			Uri uri = Uri.parse("http://maker.example/manuals-guides");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			break;
		case R.id.info_button2:
			infoOpened=true;
			startActivity(new Intent(MainControlActivity.this, EulActivityInfo.class));
			break;
		case R.id.info_button3:
			infoOpened=true;
			uri = Uri.parse("mailto:info@maker.example");
			intent = new Intent(Intent.ACTION_SENDTO, uri);
			startActivity(intent);
			break;
		case R.id.info_button4:
			infoOpened=true;
			uri = Uri.parse("https://www.maker.example");
			intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
			break;
		}

		switch (v.getId()) {

		// The power icons and info panel change only while connected. Without a connection a tap
		// does nothing at all, so the UI cannot show a power state the radio never received.
		case R.id.iv_power: /*Power button*/
			if(connected){
				powerIcon.setVisibility(View.INVISIBLE);
				powerIconSelect.setVisibility(View.VISIBLE);
				radioController.togglePower();
				infoLayout.setVisibility(View.INVISIBLE);
				infoIcon.setVisibility(View.VISIBLE);
				indicatorMiddle.setVisibility(View.INVISIBLE);
			}
			break;
		case R.id.iv_power_select: /*Power off button*/
			if(connected){	
				radioController.togglePower();
			}
			break;
		// Every transport and volume command needs both a connection and controlEnabled. Volume
		// down is additionally held back while volumeBlocked is set. Volume up is not checked
		// against volumeBlocked.
		case R.id.iv_volumel_add: /*If user presses volume up*/
			if(connected && controlEnabled){
				radioController.volumeUp();
			}
			break;
		case R.id.iv_volumel_dec: /*If user presses volume down*/
			if(!volumeBlocked){
				if(connected && controlEnabled){
					radioController.volumeDown();
					
				}
			}
			break;
		case R.id.iv_leftgo: /*If user presses previous channel*/
			// A plain click clears longPressed, so a long press that ended earlier does not carry
			// over into the next short tap.
			longPressed = false;
			if(connected && controlEnabled){
				radioController.previous();
			}
			break;
		case R.id.iv_rightgo: /*If user presses next channel*/
			longPressed = false;
			if(connected && controlEnabled){
				radioController.next();
			}
			break;
		case R.id.iv_mute_seleted: /*If user presses mute OR un mute*/
		case R.id.iv_mute:
			if(connected && controlEnabled){
				radioController.toggleMute();
			}
			break;
		case R.id.iv_pause:
			if(connected && controlEnabled){ 
				radioController.playPause();
			}
			break;
		case R.id.iv_play:
			if(connected && controlEnabled){
				radioController.playPause();
			}
			break;
		// Opening the audio, info and settings panels sets BluetoothSettings.retries to 10, 11 and
		// 12. Closing them with the matching "_select" button sets it back to 0. Only the audio
		// pair requires a connection and controlEnabled. The info and settings pairs run
		// unconditionally.
		case R.id.iv_audio:
			if(connected && controlEnabled){
				showPanel(1);
				BluetoothSettings.retries = 10;

			}
			break;
		case R.id.iv_audio_select:
			if(connected && controlEnabled){
				BluetoothSettings.retries = 0;
				showPage(1);
			}
			break;
		case R.id.iv_info:
			showPanel(2);
			BluetoothSettings.retries = 11;
			break;
		case R.id.iv_info_select:
			BluetoothSettings.retries = 0;
			showPage(2);
			break;
		case R.id.iv_setting:
			showPanel(3);
			BluetoothSettings.retries = 12;
			break;
		case R.id.iv_setting_select:
			BluetoothSettings.retries = 0;
			showPage(3);
			break;
		}
		// Audio			
		switch (v.getId()) {
		// The audio, weather, AM, FM and disc buttons send their commands without checking
		// connected or controlEnabled.
		case R.id.audio_EqualizerPop:
			radioController.equalizer();
			break;
		case R.id.audio_alarm:
			radioController.alarm();
			break;
		case R.id.audio_sleep:
			radioController.sleepTimer();
			break;
		case R.id.audio_SpeakersA:
			radioController.speakersA();
			break;
		case R.id.audio_SpeakersB:
			radioController.speakersB();
			break;
		case R.id.audio_SpeakersC:
			radioController.speakersC();
			break;
		case R.id.audio_Loudness:
			radioController.loudness();
			break;
		case R.id.audio_cut1:
			radioController.cut(0);
			break;
		case R.id.audio_cut2:
			radioController.cut(1);
			break;
		case R.id.audio_cut3:
			radioController.cut(2);
			break;
		case R.id.audio_cut4:
			radioController.cut(3);
			break;
		case R.id.audio_boost1:
			radioController.boost(0);
			break;
		case R.id.audio_boost2:
			radioController.boost(1);
			break;
		case R.id.audio_boost3:
			radioController.boost(2);
			break;
		case R.id.audio_boost4:
			radioController.boost(3);
			break;
		}
		// Weather
		switch (v.getId()) {
		case R.id.weather_wx1:
			radioController.weatherChannel(0);
			break;
		case R.id.weather_wx2:
			radioController.weatherChannel(1);
			break;
		case R.id.weather_wx3:
			radioController.weatherChannel(2);
			break;
		case R.id.weather_wx4:
			radioController.weatherChannel(3);
			break;
		case R.id.weather_wx5:
			radioController.weatherChannel(4);
			break;
		case R.id.weather_wx6:
			radioController.weatherChannel(5);
			break;
		case R.id.weather_wx7:
			radioController.weatherChannel(6);
			break;
		}
		// AM
		switch (v.getId()) {
		// AM command codes are offset from the button numbers. Autostore is 0 and preset scan is
		// 1, so preset n sends n + 1. For example, am_1 sends 2 and am_12 sends 13.
		case R.id.am_1:
			radioController.sendAmCommand(2);
			break;
		case R.id.am_2:
			radioController.sendAmCommand(3);
			break;
		case R.id.am_3:
			radioController.sendAmCommand(4);
			break;
		case R.id.am_4:
			radioController.sendAmCommand(5);
			break;
		case R.id.am_5:
			radioController.sendAmCommand(6);
			break;
		case R.id.am_6:
			radioController.sendAmCommand(7);
			break;
		case R.id.am_7:
			radioController.sendAmCommand(8);
			break;
		case R.id.am_8:
			radioController.sendAmCommand(9);
			break;
		case R.id.am_9:
			radioController.sendAmCommand(10);
			break;
		case R.id.am_10:
			radioController.sendAmCommand(11);
			break;
		case R.id.am_11:
			radioController.sendAmCommand(12);
			break;
		case R.id.am_12:
			radioController.sendAmCommand(13);
			break;
		case R.id.am_autostore:
			radioController.sendAmCommand(0);
			break;
		case R.id.am_presetscan:
			radioController.sendAmCommand(1);
			break;
		}
		// FM
		switch (v.getId()) {
		// FM reserves codes 0 (autostore), 1 (preset scan) and 2 (PTY), so preset n sends n + 2.
		// For example, fm_1 sends 3 and fm_18 sends 20. The PTY page buttons below reuse the same
		// 0, 1 and 2 codes.
		case R.id.fm_1:
			radioController.sendFmCommand(3);
			break;
		case R.id.fm_2:
			radioController.sendFmCommand(4);
			break;
		case R.id.fm_3:
			radioController.sendFmCommand(5);
			break;
		case R.id.fm_4:
			radioController.sendFmCommand(6);
			break;
		case R.id.fm_5:
			radioController.sendFmCommand(7);
			break;
		case R.id.fm_6:
			radioController.sendFmCommand(8);
			break;
		case R.id.fm_7:
			radioController.sendFmCommand(9);
			break;
		case R.id.fm_8:
			radioController.sendFmCommand(10);
			break;
		case R.id.fm_9:
			radioController.sendFmCommand(11);
			break;
		case R.id.fm_10:
			radioController.sendFmCommand(12);
			break;
		case R.id.fm_11:
			radioController.sendFmCommand(13);
			break;
		case R.id.fm_12:
			radioController.sendFmCommand(14);
			break;
		case R.id.fm_13:
			radioController.sendFmCommand(15);
			break;
		case R.id.fm_14:
			radioController.sendFmCommand(16);
			break;
		case R.id.fm_15:
			radioController.sendFmCommand(17);
			break;
		case R.id.fm_16:
			radioController.sendFmCommand(18);
			break;
		case R.id.fm_17:
			radioController.sendFmCommand(19);
			break;
		case R.id.fm_18:
			radioController.sendFmCommand(20);
			break;			
		case R.id.fm_autostore:
			radioController.sendFmCommand(0);
			break;

		case R.id.fm_presetscan:
			radioController.sendFmCommand(1);
			break;

		case R.id.fm_pty:
			radioController.sendFmCommand(2);
			break;

		}
		// FM PTY page
		switch (v.getId()) {
		// BluetoothSettings.mode is the PTY category page and is clamped to 1..6. Paging left from
		// page 1 stays on 1, and the label and category list are refreshed either way.
		case R.id.fm_pty_page_left:
			radioController.prepareCommand();
			BluetoothSettings.mode--;
			if(BluetoothSettings.mode < 1){
				BluetoothSettings.mode = 1;
			}
			((TextView) findViewById(R.id.fm_pty_page)).setText("Page "+BluetoothSettings.mode+"/6");
			loadCategory(BluetoothSettings.mode);
			break;
		case R.id.fm_pty_page_right:
			radioController.prepareCommand();
			BluetoothSettings.mode++;
			if(BluetoothSettings.mode > 6){
				BluetoothSettings.mode = 6;
			}
			((TextView) findViewById(R.id.fm_pty_page)).setText("Page "+BluetoothSettings.mode+"/6");
			loadCategory(BluetoothSettings.mode);
			break;
		case R.id.fm_pty_PTY:
			radioController.sendFmCommand(2);
			break;
		case R.id.fm_pty_Scan:
			radioController.sendFmCommand(1);
			break;
		case R.id.fm_pty_Store:
			radioController.sendFmCommand(0);
			break;		

		}

		// CD

		switch (v.getId()) {
		case R.id.disc_cd_intro:
			radioController.intro();
			break;
		case R.id.disc_cd_random:
			radioController.toggleRandom();
			break;
		case R.id.disc_cd_repeat:
			radioController.toggleRepeat();
			break;
		}

		// usb|ipod	

		switch (v.getId()) {
		// The audio and video buttons are matched here only so that they do nothing.
		case R.id.usb1_audio:
		case R.id.usb1_video:
			break;
		case R.id.usb1_folder_left:
			radioController.folderPrevious();
			break;
		case R.id.usb1_folder_right:
			radioController.folderNext();
			break;
		case R.id.usb1_intro:
			radioController.intro();
			break;
		case R.id.usb1_page_left:
			radioController.pagePrevious();
			break;
		case R.id.usb1_page_right:
			radioController.pageNext();
			break;
		case R.id.usb1_random:
			radioController.toggleRandom();
			break;
		case R.id.usb1_repeat:
			radioController.toggleRepeat();
			break;
		}
		// usb|ipod	

		switch (v.getId()) {

		case R.id.usb1_ipod_page_left:
			radioController.pagePrevious();
			break;
		case R.id.usb1_ipod_page_right:
			radioController.pageNext();
			break;
		case R.id.usb1_ipod_folder_left:
			radioController.folderPrevious();
			break;
		case R.id.usb1_ipod_folder_right:
			radioController.folderNext();
			break;
		case R.id.usb1_ipod_repeat:
			radioController.toggleRepeat();
			break;
		case R.id.usb1_ipod_random:
			radioController.toggleRandom();
			break;
		case R.id.usb1_ipod_return:
			radioController.ipodReturn();
			break;		

		}	

		// audio cd	

		switch (v.getId()) {
		case R.id.disc_cd_r_musicfloder_left:
			radioController.folderPrevious();
			break;
		case R.id.disc_cd_r_musicfloder_right:
			radioController.folderNext();
			break;
		case R.id.disc_cd_r_intro:
			radioController.intro();
			break;		
		case R.id.disc_cd_r_repeat:
			radioController.toggleRepeat();
			break;
		case R.id.disc_cd_r_random:
			radioController.toggleRandom();
			break;
		case R.id.disc_cd_r_page_left:
			radioController.pagePrevious();
			break;
		case R.id.disc_cd_r_page_right:
			radioController.pageNext();
			break;
		}	

		// Sirius 

		switch (v.getId()) {

		// Enter tunes to the digits typed so far, then clears them. With nothing typed, it only
		// prepares a command. If active was set, it clears active and leaves through the inner
		// break, so the reset below is skipped; pendingNumber is already empty on that path.
		case R.id.sirius0_enter:

			if(!TextUtils.isEmpty(pendingNumber)){


				// pendingNumber only ever holds up to three characters appended from the digit
				// buttons, so this parse cannot overflow. The empty case is excluded by the check
				// above.
				int channelToTune = Integer.parseInt(pendingNumber);
				radioController.tuneChannel(channelToTune);


			}else{
				radioController.prepareCommand();
				if(active){

					active = false;
					break;

				}
			}
			pendingNumber="";
			break;

		case R.id.sirius0_scan:
			radioController.scan();
			break;
		// Delete drops the last typed digit only when active is false. Deleting from an empty
		// entry changes nothing. active is cleared in every case.
		case R.id.sirius0_delete:
			radioController.prepareCommand();
			if(!active){
				if(pendingNumber.length() > 0){
					pendingNumber = pendingNumber.substring(0, pendingNumber.length() - 1);
				}
			}
			active = false;
			break;

		// Categories, presets and direct entry show their panel and send their command sequence
		// only when active is false. The codes go out in the order listed, after prepareCommand.
		// When active is true, only prepareCommand is sent. Either way, active ends false, so the
		// next tap on the same button opens the panel.
		case R.id.sirius0_categories:

			if(!active){
				showSiriusPanel(0);
				radioController.prepareCommand();
				radioController.sendSiriusCommand(81);
				radioController.sendSiriusCommand(95);
				radioController.sendSiriusCommand(96);
				radioController.sendSiriusCommand(97);
				radioController.sendSiriusCommand(86);
				radioController.sendSiriusCommand(82);
			}
			else{
				radioController.prepareCommand();
			}
			active = false;
			break;

		case R.id.sirius0_presets:

			if(!active){
				showSiriusPanel(1);
				radioController.prepareCommand();
				radioController.sendSiriusCommand(93);
				radioController.sendSiriusCommand(86);
				radioController.sendSiriusCommand(82);
			}else{
				radioController.prepareCommand();
			}

			active = false;
			break;

		// Channel digits are accepted only while active is false and fewer than three are typed. A
		// fourth digit is silently ignored. For example, pressing 1, 2, 3, 4 leaves "123". Each
		// accepted digit resets entryIndex to 0, and every digit press clears active.
		case R.id.sirius0_1:
			radioController.prepareCommand();

			if(!active){

				if(pendingNumber.length() < 3){
					pendingNumber = pendingNumber + "1";
					entryIndex = 0;
				}

			}
			active = false;
			break;

		case R.id.sirius0_2:
			radioController.prepareCommand();

			if(!active){
				if(pendingNumber.length() < 3){
					pendingNumber = pendingNumber + "2";
					entryIndex = 0;
				}

			}
			active = false;
			break;

		case R.id.sirius0_3:
			radioController.prepareCommand();
			if(!active){

				if(pendingNumber.length() < 3){
					pendingNumber = pendingNumber + "3";
					entryIndex = 0;
				}

			}
			active = false;
			break;

		case R.id.sirius0_4:
			radioController.prepareCommand();

			if(!active){

				if(pendingNumber.length() < 3){
					pendingNumber = pendingNumber + "4";
					entryIndex = 0;
				}

			}
			active = false;
			break;

		case R.id.sirius0_5:
			radioController.prepareCommand();
			if(!active){
				if(pendingNumber.length() < 3){
					pendingNumber = pendingNumber + "5";
					entryIndex = 0;
				}

			}
			active = false;
			break;

		case R.id.sirius0_6:
			radioController.prepareCommand();
			if(!active){
				if(pendingNumber.length() < 3){
					pendingNumber = pendingNumber + "6";
					entryIndex = 0;
				}
			}
			active = false;
			break;

		case R.id.sirius0_7:
			radioController.prepareCommand();
			if(!active){

				if(pendingNumber.length() < 3){
					pendingNumber = pendingNumber + "7";
					entryIndex = 0;
				}

			}
			active = false;
			break;

		case R.id.sirius0_8:
			radioController.prepareCommand();
			if(!active){

				if(pendingNumber.length() < 3){
					pendingNumber = pendingNumber + "8";
					entryIndex = 0;
				}
			}
			active = false;
			break;

		case R.id.sirius0_9:
			radioController.prepareCommand();
			if(!active){
				if(pendingNumber.length() < 3){
					pendingNumber = pendingNumber + "9";
					entryIndex = 0;
				}
			}
			active = false;
			break;

		case R.id.sirius0_0:
			radioController.prepareCommand();
			if(!active){

				if(pendingNumber.length() < 3){
					pendingNumber = pendingNumber + "0";
					entryIndex = 0;
				}
			}
			active = false;
			break;
		}

		// Sirius channel panel
		switch (v.getId()) {

		case R.id.sirius1_scan:
			radioController.scan();
			break;
		case R.id.sirius1_presets:
			if(!active){
				showSiriusPanel(1);
				radioController.prepareCommand();
				radioController.sendSiriusCommand(93);
				radioController.sendSiriusCommand(86);
				radioController.sendSiriusCommand(82);
			}else{
				radioController.prepareCommand();
			}

			active = false;
			break;
		case R.id.sirius1_info:
			radioController.info();
			break;
		// The direct-entry panel sends a different code sequence from the categories panel, even
		// though both open with 82, 81 and 95 in some order. Keep each sequence as listed.
		case R.id.sirius1_direct:

			if(!active){
				showSiriusPanel(2);
				radioController.prepareCommand();
				radioController.sendSiriusCommand(82);
				radioController.sendSiriusCommand(81);
				radioController.sendSiriusCommand(95);
				radioController.sendSiriusCommand(86);
				radioController.sendSiriusCommand(92);
				radioController.sendSiriusCommand(96);
				radioController.sendSiriusCommand(98);
			}
			else{
				radioController.prepareCommand();
			}

			active = false;
			break;
		case R.id.sirius1_folder_left:
			radioController.folderPrevious();
			break;
		case R.id.sirius1_folder_right:	
			radioController.folderNext();	
			break;
		case R.id.sirius1_page_left:
			radioController.pagePrevious();
			break;
		case R.id.sirius1_page_right:
			radioController.pageNext();
			break;
		}
		// Sirius presets panel
		switch (v.getId()) {
		case R.id.sirius2_info:
			radioController.presetInfo();
			break;
		case R.id.sirius2_scan:
			radioController.scan();
			break;

		// BluetoothSettings.count is the zero-based preset page, clamped to 0..3 and shown as
		// 1..4. For example, count 2 is displayed as "Page 3/4". The preset buttons are redrawn
		// after every press, even when the clamp left the page unchanged.
		case R.id.sirius2_page_left:
			radioController.prepareCommand();
			BluetoothSettings.count--;
			if(BluetoothSettings.count < 0){
				BluetoothSettings.count = 0;
			}
			((TextView) findViewById(R.id.sirius2_page)).setText("Page "+(BluetoothSettings.count+1)+"/4");
			updatePresetButtons();
			break;
		case R.id.sirius2_page_right:
			radioController.prepareCommand();
			BluetoothSettings.count++;
			if(BluetoothSettings.count >3){
				BluetoothSettings.count = 3;
			}
			((TextView) findViewById(R.id.sirius2_page)).setText("Page "+(BluetoothSettings.count+1)+"/4");
			updatePresetButtons();
			break;

		case R.id.sirius2_categories:

			if(!active){
				showSiriusPanel(0);
				radioController.prepareCommand();
				radioController.sendSiriusCommand(81);
				radioController.sendSiriusCommand(95);
				radioController.sendSiriusCommand(96);
				radioController.sendSiriusCommand(97);
				radioController.sendSiriusCommand(86);
				radioController.sendSiriusCommand(82);
			}else{
				radioController.prepareCommand();
			}

			active = false;
			break;

		case R.id.sirius2_direct:

			if(!active){
				showSiriusPanel(2);
				radioController.prepareCommand();
				radioController.sendSiriusCommand(82);
				radioController.sendSiriusCommand(81);
				radioController.sendSiriusCommand(95);
				radioController.sendSiriusCommand(86);
				radioController.sendSiriusCommand(92);
				radioController.sendSiriusCommand(96);
				radioController.sendSiriusCommand(98);
			}else{
				radioController.prepareCommand();
			}

			active = false;
			break;
		}

		// Sirius direct channel entry
		switch (v.getId()) {
		// Direct entry grows to at most four digits. It tunes as soon as the fourth is added. For
		// example, pressing 0, 1, 2, 3 tunes 123, because leading zeros vanish in the parse. While
		// four digits remain, every further digit press is not appended but tunes the same number
		// again. Delete is the only way to shorten the entry. The display shows the current digits
		// after each press.
		case R.id.sirius_ps_1:
			if(directEntryDigits.length() < 4){
				directEntryDigits += "1";
			}

			if(directEntryDigits.length() >= 4){
				int channelToTune = Integer.parseInt(directEntryDigits);
				radioController.directTune(channelToTune);
			}

			((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);

			break;

		case R.id.sirius_ps_2:
			if(directEntryDigits.length() < 4){
				directEntryDigits += "2";
			}
			if(directEntryDigits.length() >= 4){
				int channelToTune = Integer.parseInt(directEntryDigits);
				radioController.directTune(channelToTune);
			}
			((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
			break;


		case R.id.sirius_ps_3:

			if(directEntryDigits.length() < 4){
				directEntryDigits += "3";
			}
			if(directEntryDigits.length() >= 4){
				int channelToTune = Integer.parseInt(directEntryDigits);
				radioController.directTune(channelToTune);
			}
			((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
			break;


		case R.id.sirius_ps_4:

			if(directEntryDigits.length() < 4){
				directEntryDigits += "4";
			}
			if(directEntryDigits.length() >= 4){
				int channelToTune = Integer.parseInt(directEntryDigits);
				radioController.directTune(channelToTune);
			}
			((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
			break;


		case R.id.sirius_ps_5:

			if(directEntryDigits.length() < 4){
				directEntryDigits += "5";
			}
			if(directEntryDigits.length() >= 4){
				int channelToTune = Integer.parseInt(directEntryDigits);
				radioController.directTune(channelToTune);
			}
			((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
			break;


		case R.id.sirius_ps_6:


			if(directEntryDigits.length() < 4){
				directEntryDigits += "6";
			}
			if(directEntryDigits.length() >= 4){
				int channelToTune = Integer.parseInt(directEntryDigits);
				radioController.directTune(channelToTune);
			}
			((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
			break;


		case R.id.sirius_ps_7:

			if(directEntryDigits.length() < 4){
				directEntryDigits += "7";
			}
			if(directEntryDigits.length() >= 4){
				int channelToTune = Integer.parseInt(directEntryDigits);
				radioController.directTune(channelToTune);
			}
			((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
			break;


		case R.id.sirius_ps_8:


			if(directEntryDigits.length() < 4){
				directEntryDigits += "8";
			}
			if(directEntryDigits.length() >= 4){
				int channelToTune = Integer.parseInt(directEntryDigits);
				radioController.directTune(channelToTune);
			}
			((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
			break;


		case R.id.sirius_ps_9:


			if(directEntryDigits.length() < 4){
				directEntryDigits += "9";
			}
			if(directEntryDigits.length() >= 4){
				int channelToTune = Integer.parseInt(directEntryDigits);
				radioController.directTune(channelToTune);
			}
			((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
			break;


		case R.id.sirius_ps_0:


			if(directEntryDigits.length() < 4){
				directEntryDigits += "0";
			}
			if(directEntryDigits.length() >= 4){
				int channelToTune = Integer.parseInt(directEntryDigits);
				radioController.directTune(channelToTune);
			}
			((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
			break;


		// Removing from an empty entry is a no-op, and the display is refreshed anyway.
		case R.id.sirius_ps_delete:


			if(directEntryDigits.length() > 0){
				directEntryDigits = directEntryDigits.substring(0, directEntryDigits.length()-1);
			}
			((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
			break;


		// Enter on the direct-entry panel only hides the panel. Tuning has already happened when
		// the fourth digit arrived, and directEntryDigits is left as it was.
		case R.id.sirius_ps_enter:


			SiriusPanelHelper.getInstance(MainControlActivity.this).hideSiriusPanel();



			break;

		}

	} 
}
