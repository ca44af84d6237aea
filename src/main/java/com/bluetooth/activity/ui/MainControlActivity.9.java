package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.RadioController;
import com.bluetooth.adapter.DiscListAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({ "ShowToast", "SimpleDateFormat" })
public class MainControlActivity extends Activity implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener {
	public static DiscListAdapter discListAdapter;
	public static ProgressBar progressBar;

	/** Main handle */
	public static Handler handler;

	public static ImageView audioIcon;

	public static RelativeLayout audioMove1Layout;
	public static RelativeLayout audioMove2Layout;
	public static RelativeLayout audioMove3Layout;
	public static RelativeLayout audioMove4Layout;

	public static ListView listView;

	public static RadioController radioController = new RadioController();

	public static boolean connected = false;

	public static boolean controlEnabled = true;

	public static String currentSongTitle = "";

	public static Drawable primaryDrawable = null;
	public static Drawable secondaryDrawable = null;

	public static boolean volumeBlocked = false;
	public static boolean running = true;
	private static boolean longPressed = false;

	public static int audioLevel = 0;

	static int pendingAction = 0;
	static int volumeStep = 0;

	private BroadcastReceiver disconnectReceiver;
	private BroadcastReceiver connectReceiver;

	private Typeface typeface;

	TimerTask pollTask;
	Timer pollTimer;

	BluetoothAdapter bluetoothAdapter;

	private BackgroundThread backgroundTask;
	private ReconnectThread reconnectThread;
	private boolean active2 = true;
	public boolean connectAborted = false;
	private BroadcastReceiver reconnectReceiver = null;
	private BroadcastReceiver actionReceiver = null;

	/** Phone call */
	String pendingNumber = "";

	private BluetoothProfile.ServiceListener profileListener = new ProfileServiceListener(this);

	private int reconnectCount = 0;

	private boolean infoOpened;

	ArrayList<String> deviceList;

	private boolean reconnectLoopRunning;
	private boolean pollLoopRunning;
	private int blinkCounter;
	private int entryIndex;
	private int toggleCounter;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.control_main);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		Log.i("Main", "Width = " + screenWidth);
		Log.i("Main", "Height = " + screenHeight);

		/** For setup layout */
		setupLayout();

		// pollTask must be created before it is scheduled, since Timer.schedule rejects a null
		// task. It then runs every 50 ms from the first tick.
		createScanTask();
		pollTimer = new Timer();
		pollTimer.schedule(pollTask, 0, 50);

		typeface = Typeface.createFromAsset(getBaseContext().getAssets(),
				"fonts/helveticamedium.ttf");

		// handler must exist before BackgroundThread starts, because that thread sends to it
		// straight away.
		handler = new MainHandler(this);

		initViews();

		pollLoopRunning = true;
		backgroundTask = new BackgroundThread();
		backgroundTask.start();

		ActivityStyler.applySecondaryButtonFont(this, typeface);
		ActivityStyler.applyQuinaryButtonFont(this, typeface);
		ActivityStyler.applyTertiaryButtonFont(this, typeface);
		ActivityStyler.applyQuaternaryButtonFont(this, typeface);
		ActivityStyler.applySeptenaryButtonFont(this, typeface);
		ActivityStyler.applySenaryButtonFont(this, typeface);
		ActivityStyler.applyUndenaryButtonFont(this, typeface);
		ActivityStyler.applyOctonaryButtonFont(this, typeface);
		ActivityStyler.applyNonaryButtonFont(this, typeface);
		ActivityStyler.applyDenaryButtonFont(this, typeface);
		ActivityStyler.applyDuodenaryButtonFont(this, typeface);
		ActivityStyler.applyTredenaryButtonFont(this, typeface);
		ActivityStyler.applyQuattuordenaryButtonFont(this, typeface);
		ActivityStyler.applyQuindenaryButtonFont(this, typeface);
		ActivityStyler.applyMainLabelFont(this, typeface);

		TextView item1 = (TextView) findViewById(R.id.info_ver);
		item1.setTextSize(BluetoothSettings.textSize);
		item1.setTypeface(typeface);

		((Button) findViewById(R.id.iv_leftgo)).setEnabled(false);
		((Button) findViewById(R.id.iv_rightgo)).setEnabled(false);

		/** Bluetooth adapter */
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// Without a Bluetooth adapter the activity finishes before any receiver is registered or
		// any thread started. onStart still dereferences bluetoothAdapter.
		if (bluetoothAdapter == null) {
			Toast.makeText(this, "not support bluetooth", Toast.LENGTH_LONG)
					.show();
			finish();
			return;
		}

		/** Connected successfully! */
		connectReceiver = new ReadyReceiver(this);
		IntentFilter connectFilter = new IntentFilter(
				"com.bluetooth.connect.action");
		registerReceiver(connectReceiver, connectFilter);

		/** Disconnection */
		disconnectReceiver = new DeviceConnectionReceiver(this);
		IntentFilter disconnectFilter = new IntentFilter(
				"android.bluetooth.device.action.ACL_DISCONNECTED");
		registerReceiver(disconnectReceiver, disconnectFilter);

		/** Action received the selection */
		actionReceiver = new SelectionReceiver(this);
		IntentFilter itFilter = new IntentFilter("com.connect.MY_ACTION");
		registerReceiver(actionReceiver, itFilter);

		// Assumes deviceList was created earlier in onCreate; otherwise this throws
		// NullPointerException.
		deviceList.clear();

		bluetoothAdapter.getProfileProxy(this, profileListener,
				BluetoothProfile.A2DP);
		// Code 240 is posted 200 ms after asking for the A2DP profile proxy.
		handler.sendEmptyMessageDelayed(240, 200);
		reconnectLoopRunning = true;
		reconnectThread = new ReconnectThread();
		reconnectThread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/** For onBackPressed */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and an exit confirmation dialog is shown instead.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.message_tip))
					.setCancelable(false)
					.setPositiveButton(getString(R.string.message_cancel),
							new CancelClickListener(this))
					.setNegativeButton(getString(R.string.message_ok),
							new ExitClickListener(this));
			AlertDialog alert = builder.create();
			alert.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.iv_leftgo:
			longPressed = true;
			// Seek starts only when connected and control is enabled, but longPressed is set
			// anyway so the matching release in onTouch still runs.
			if (connected && controlEnabled) {
				MainControlActivity.radioController.startSeekDown();
			}
			break;
		case R.id.iv_rightgo:
			longPressed = true;
			if (connected && controlEnabled) {
				MainControlActivity.radioController.startSeekUp();
			}
			break;
		case R.id.iv_volumel_add:
			audioLevel = 1;
			pendingAction = 4;
			break;
		case R.id.iv_volumel_dec:
			// While volumeBlocked is set, a long press on volume down changes nothing.
			if (!volumeBlocked) {
				audioLevel = 40;
				volumeStep = 0;
				pendingAction = 4;
			}
			return true;
		}

		// AM and FM buttons map to preset slots from 0: AM 1 to 12 give slots 0 to 11, and FM 1 to
		// 18 give slots 0 to 17.
		switch (v.getId()) {
		case R.id.am_1:
			MainControlActivity.radioController.storePreset(0);
			break;
		case R.id.am_2:
			MainControlActivity.radioController.storePreset(1);
			break;
		case R.id.am_3:
			MainControlActivity.radioController.storePreset(2);
			break;
		case R.id.am_4:
			MainControlActivity.radioController.storePreset(3);
			break;
		case R.id.am_5:
			MainControlActivity.radioController.storePreset(4);
			break;
		case R.id.am_6:
			MainControlActivity.radioController.storePreset(5);
			break;
		case R.id.am_7:
			MainControlActivity.radioController.storePreset(6);
			break;
		case R.id.am_8:
			MainControlActivity.radioController.storePreset(7);
			break;
		case R.id.am_9:
			MainControlActivity.radioController.storePreset(8);
			break;
		case R.id.am_10:
			MainControlActivity.radioController.storePreset(9);
			break;
		case R.id.am_11:
			MainControlActivity.radioController.storePreset(10);
			break;
		case R.id.am_12:
			MainControlActivity.radioController.storePreset(11);
			break;
		}
		switch (v.getId()) {
		case R.id.fm_1:
			MainControlActivity.radioController.storePreset(0);
			break;
		case R.id.fm_2:
			MainControlActivity.radioController.storePreset(1);
			break;
		case R.id.fm_3:
			MainControlActivity.radioController.storePreset(2);
			break;
		case R.id.fm_4:
			MainControlActivity.radioController.storePreset(3);
			break;
		case R.id.fm_5:
			MainControlActivity.radioController.storePreset(4);
			break;
		case R.id.fm_6:
			MainControlActivity.radioController.storePreset(5);
			break;
		case R.id.fm_7:
			MainControlActivity.radioController.storePreset(6);
			break;
		case R.id.fm_8:
			MainControlActivity.radioController.storePreset(7);
			break;
		case R.id.fm_9:
			MainControlActivity.radioController.storePreset(8);
			break;
		case R.id.fm_10:
			MainControlActivity.radioController.storePreset(9);
			break;
		case R.id.fm_11:
			MainControlActivity.radioController.storePreset(10);
			break;
		case R.id.fm_12:
			MainControlActivity.radioController.storePreset(11);
			break;
		case R.id.fm_13:
			MainControlActivity.radioController.storePreset(12);
			break;
		case R.id.fm_14:
			MainControlActivity.radioController.storePreset(13);
			break;
		case R.id.fm_15:
			MainControlActivity.radioController.storePreset(14);
			break;
		case R.id.fm_16:
			MainControlActivity.radioController.storePreset(15);
			break;
		case R.id.fm_17:
			MainControlActivity.radioController.storePreset(16);
			break;
		case R.id.fm_18:
			MainControlActivity.radioController.storePreset(17);
			break;
		}

		// Boost buttons give odd levels 3, 5, 7, 9 and cut buttons give even levels 2, 4, 6, 8.
		// Any other id returns without setting pendingAction.
		int i = v.getId();
		if (i == R.id.audio_boost1) {
			audioLevel = 3;
		} else if (i == R.id.audio_boost2) {
			audioLevel = 5;
		} else if (i == R.id.audio_boost3) {
			audioLevel = 7;
		} else if (i == R.id.audio_boost4) {
			audioLevel = 9;
		} else if (i == R.id.audio_cut1) {
			audioLevel = 2;
		} else if (i == R.id.audio_cut2) {
			audioLevel = 4;
		} else if (i == R.id.audio_cut3) {
			audioLevel = 6;
		} else if (i == R.id.audio_cut4) {
			audioLevel = 8;
		} else {
			return true;
		}
		pendingAction = 4;
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		boolean isScreenOn = pm.isScreenOn();
		if (!isScreenOn) {
			return;
		}
		TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		if (tManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK
				|| tManager.getCallState() == TelephonyManager.CALL_STATE_RINGING) {
			return;
		}

		// The whole process is torn down only when the screen is on, no call is ringing or active,
		// and infoOpened is false. Otherwise pausing leaves threads, timer and receivers running.
		if (!infoOpened) {
			if (active2) {
				reconnectLoopRunning = false;
				pollLoopRunning = false;
				BluetoothSettings.running = false;
				MainControlActivity.running = false;
				connectAborted = false;

				if (pollTask != null) {
					pollTask.cancel();
					pollTask = null;
				}
				if (pollTimer != null) {
					pollTimer.cancel();
					pollTimer = null;
				}

				cancelConnection();

				// Each receiver is unregistered once; unregistering one that is not registered
				// throws IllegalArgumentException.
				if (disconnectReceiver != null)
					unregisterReceiver(disconnectReceiver);

				if (actionReceiver != null) {
					unregisterReceiver(actionReceiver);
				}

				if (connectReceiver != null) {
					unregisterReceiver(connectReceiver);
				}
				if (reconnectReceiver != null) {
					unregisterReceiver(reconnectReceiver);
				}

				// System.exit ends the process right after unregistering, so the threads and timer
				// do not outlive this activity.
				System.exit(0);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		infoOpened = false;
		if (reconnectReceiver == null) {
			reconnectReceiver = new ReconnectReceiver(this);
			IntentFilter filter3 = new IntentFilter();
			filter3.addAction("com.reconnect.land");
			registerReceiver(reconnectReceiver, filter3);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// 如果Bluetooth没打开，则开启它
		if (!bluetoothAdapter.isEnabled()) {
			Intent enableIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableIntent, 0);
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			switch (v.getId()) {
			case R.id.audio_boost1:
			case R.id.audio_boost2:
			case R.id.audio_boost3:
			case R.id.audio_boost4:
			case R.id.audio_cut1:
			case R.id.audio_cut2:
			case R.id.audio_cut3:
			case R.id.audio_cut4:
			case R.id.iv_volumel_add:
			case R.id.iv_volumel_dec:
				// Releasing any audio or volume button sets audioLevel back to 0, ending the level
				// set by the long press.
				audioLevel = 0;
				break;
			case R.id.iv_leftgo:
			case R.id.iv_rightgo: {
				// Only a long press started a seek or tune, so only then does release send the
				// matching stop. Which stop is sent depends on BluetoothSettings.mode, and modes
				// outside both lists send nothing.
				if (longPressed) {
					longPressed = false;
					int state = BluetoothSettings.mode;
					if (state == 1 || state == 2 || state == 9
							|| state == 10 || state == 11) {
						radioController.releaseSeek();
					} else if (state == 6 || state == 18 || state == 19) {
						radioController.releaseTune();
					}
				}
				break;
			}
			default:
				break;
			}

		}
		// Returning false lets the click and long-click listeners still receive the event.
		return false;
	}

	// Runs on its own thread and only posts message codes to handler, so every view change happens
	// on the main thread. Each pass sleeps 500 ms, and removeMessages before each send keeps at
	// most one pending copy of that code in the queue.
	private class BackgroundThread extends Thread {
		@Override
		public void run() {
			while (pollLoopRunning) {
				// While not connected, codes 86 and 87 alternate every 500 ms, and continue skips
				// the rest of the pass. Only 86 is removed beforehand, so queued 87 messages are
				// not dropped.
				if (!MainControlActivity.connected) {
					/** 闪烁 */
					handler.removeMessages(86);
					Message msg;
					if (blinkCounter % 2 == 0) {
						msg = new Message();
						msg.what = 86;
					} else {
						msg = new Message();
						msg.what = 87;
					}
					MainControlActivity.handler.sendMessage(msg);
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					blinkCounter++;
					continue;
				}

				if (BluetoothSettings.connected) {
					// Alternates codes 83 and 82 on every 500 ms pass while
					// BluetoothSettings.connected holds, giving a one-second cycle.
					if (toggleCounter % 2 == 0) {
						handler.removeMessages(83);
						Message msg = new Message();
						msg.what = 83;
						MainControlActivity.handler.sendMessage(msg);
					} else if (toggleCounter % 2 != 0) {
						handler.removeMessages(82);
						Message msg = new Message();
						msg.what = 82;
						MainControlActivity.handler.sendMessage(msg);
					}
					toggleCounter++;
				} else {
					// On leaving the connected state, code 82 is sent once and toggleCounter goes
					// back to 0, so the cycle restarts with 83 next time.
					if (toggleCounter > 0) {
						toggleCounter = 0;
						handler.removeMessages(82);
						Message msg = new Message();
						msg.what = 82;
						MainControlActivity.handler.sendMessage(msg);
					}
				}

				if (BluetoothSettings.mode == 6) {
					// Even and odd entryIndex alternate codes 85 and 84 while mode is 6.
					if ((entryIndex & 1) == 0) {
						handler.removeMessages(85);
						Message msg = new Message();
						msg.what = 85;
						MainControlActivity.handler.sendMessage(msg);
					} else {
						handler.removeMessages(84);
						Message msg = new Message();
						msg.what = 84;
						MainControlActivity.handler.sendMessage(msg);
					}

					entryIndex++;

					if (entryIndex >= 100) {
						entryIndex = 100;
					}

					// Once the counter reaches 10, the collected number is sent once
					if (entryIndex >= 10) {
						entryIndex = 100;

						// An empty pendingNumber sends nothing. A non-numeric string, or a value
						// outside int range, makes parseInt throw NumberFormatException, which
						// ends this thread.
						if (!TextUtils.isEmpty(pendingNumber)) {
							int sel = Integer.parseInt(pendingNumber);
							MainControlActivity.radioController.selectNumber(sel);
						}

						// Cleared even when nothing was sent, so the next entry starts from an
						// empty string.
						pendingNumber = "";
					}
				}
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	// Every 3 s, while connectAborted is set, broadcasts "com.reconnect.land", which
	// reconnectReceiver (registered in onResume) picks up. The loop ends only when
	// reconnectLoopRunning is cleared in onPause.
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			while (reconnectLoopRunning) {
				if (connectAborted) {
					reconnectCount = 0;
					Intent reconnect = new Intent();
					reconnect.setAction("com.reconnect.land");
					MainControlActivity.this.sendBroadcast(reconnect);
				}
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
