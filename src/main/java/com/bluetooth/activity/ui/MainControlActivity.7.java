package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.ConnectThread;

import java.util.ArrayList;
import java.util.TimerTask;

@SuppressLint({"ShowToast","SimpleDateFormat"}) public class MainControlActivity extends Activity implements View.OnClickListener ,View.OnLongClickListener ,
View.OnTouchListener {
	static String logPrefix="";
	public static boolean active;

	public static SourceLayoutController listController;
	
	public static Handler handler;	
	
	public boolean connectAborted=false;
	
	public static ListView listView2;
	
	private ImageView audioIcon;
	private ImageView infoIcon;
	private ImageView settingIcon;
	private LinearLayout layoutThree;
	private RelativeLayout bottomBar;
	public static Drawable audioMove3Drawable = null;
	public static Drawable audioMove4Drawable = null;
	public static int connectRetries = 0;
	
	public static ConnectThread connectThread;
	
	BluetoothAdapter bluetoothAdapter;

	TimerTask pollTask;
	
	ArrayList<String> deviceList;
	
    private BluetoothProfile.ServiceListener profileListener = new ProfileServiceListener(this);

	private RelativeLayout audioLayout;
	private RelativeLayout infoLayout;

	private void bindClickListeners(){
		
		findViewById(R.id.disc_cd_r_intro).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_random).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_repeat).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_audio).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_video).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_photo).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_musicfloder_left).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_musicfloder_right).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_page_left).setOnClickListener(this);
		findViewById(R.id.disc_cd_r_page_right).setOnClickListener(this);
	}
	
	// Returns 0 while the list has no laid-out children.
	public int getFirstItemHeight(ListView lv){
		View item = lv.getChildAt(0);
		if(item==null)
			return 0;
		return item.getHeight();		
	}
	// Clears deviceList before asking for the A2DP proxy, so results delivered to profileListener
	// start from an empty list. The proxy arrives asynchronously, and the delayed message follows
	// 100 ms later.
	public synchronized void scanA2dpDevices(){
		deviceList.clear();
		
		bluetoothAdapter.getProfileProxy(this, profileListener, BluetoothProfile.A2DP);
		
		// 240: reconnect message handled by the activity's handler
		handler.sendEmptyMessageDelayed(240, 100L);
		Log.i("info", "RECONNECT_PORT scan a2dp..."+logPrefix);
	}
	
	// Resets the abort flag and retry count before starting, so a new attempt never inherits state
	// from an earlier one. The static connectThread is replaced without closing the previous
	// thread.
	public synchronized void connectDevice(BluetoothDevice device){
		Log.i("info","Start connect...");
		connectAborted = false;
		BluetoothSettings.running = true;
		connectRetries=0;

		connectThread = new ConnectThread(device,this,bluetoothAdapter,handler);

		connectThread.start();		
	}

	public int getScrollOffset(ListView lv){
		View item = lv.getChildAt(0);
		
		if(item==null)
			return 0;
		
		// Scroll distance from the list top, assuming every row is as tall as the first visible
		// one; e.g. first visible position 3, row height 50 and child top -20 gives 20+150 = 170.
		int y =-item.getTop()+(lv.getFirstVisiblePosition()*item.getHeight());
		return y;
	}

	// Pages 1 to 3 show that page's icon; any other value returns before applySource is called.
	public void showPage(int page) {
		if (page < 0) return;
		
		switch (page) {
		case 1:
			hideIndicators();
			audioIcon.setVisibility(View.VISIBLE);
			audioLayout.setVisibility(View.INVISIBLE);
			break;
		case 2:
			hideIndicators();
			infoIcon.setVisibility(View.VISIBLE);

			bottomBar.setVisibility(View.VISIBLE);
			findViewById(R.id.list_scroll_bar_RL).setVisibility(View.INVISIBLE);
			infoLayout.setVisibility(View.GONE);
			break;
		case 3:
			hideIndicators();
			settingIcon.setVisibility(View.VISIBLE);

			layoutThree.setVisibility(View.INVISIBLE);
			break;
		default:
			return;
		}
		listController.applySource(this,BluetoothSettings.state,true);
	}

	public void createScanTask(){

		// Only creates the task; nothing here schedules it.
		pollTask = new PeriodicTask(this);
	}

	protected void cancelConnection() {
		// Copies the static field into a local first, so the null check and the close call act on
		// the same thread even if connectDevice replaces the field meanwhile.
		ConnectThread connectThread = MainControlActivity.connectThread;
		if(connectThread!=null) connectThread.close();
	}

}
