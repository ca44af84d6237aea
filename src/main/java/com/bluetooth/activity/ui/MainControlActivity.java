/*
 * Runs the main control screen for a remote audio unit reached over Bluetooth: it sizes every
 * control as a fraction of the display, binds one shared set of click, long-click and touch
 * handlers, and turns presses into calls on the static radioController. onCreate calls setupLayout
 * before initViews, starts a 50 ms TimerTask and two worker threads, then registers broadcast
 * receivers and asks for the A2DP profile proxy. BackgroundThread posts numbered blink and
 * countdown messages to handler, and ReconnectThread broadcasts a reconnect action every three
 * seconds while connectAborted is set. Many fields are static, so adapters, receivers, the handler
 * and other classes read and write the same lists, flags and views. onPause stops the loops,
 * unregisters the receivers and ends the process with System.exit, unless the screen is off, a
 * call is active, or an info or device-list screen was opened.
 */
package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothList;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.ConnectThread;
import com.bluetooth.PacketHandler;
import com.bluetooth.RadioController;
import com.bluetooth.adapter.DiscListAdapter;
import com.bluetooth.adapter.FmPtyAdapter;
import com.bluetooth.adapter.SelectableListAdapter;
import com.bluetooth.adapter.Sirius1Adapter;
import com.bluetooth.adapter.Sirius2Adapter;
import com.bluetooth.adapter.Usb1Adapter;
import com.bluetooth.adapter.UsbIpodAdapter;
import com.jalnovex.view.Title1TextView;
import com.jalnovex.view.Title2TextView;
import com.jalnovex.view.Title3TextView;

import java.util.ArrayList;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * One instance serves as the click, long-click and touch listener for nearly every button, and
 * each handler tells views apart by switching on v.getId(). Much of the state is static so the
 * handler, the receivers, the worker threads and helper classes can reach it without holding a
 * reference to the activity; that state lives as long as the process, not as long as one activity
 * instance.
 */
@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    public static ListView discListView;
    public static ListView presetList;
    public static ListView usb1IpodListView;
    public static DiscListAdapter discAdapter;
    public static FmPtyAdapter ptyAdapter;
    public static SelectableListAdapter mainAdapter;
    public static Usb1Adapter usb1Adapter;
    public static UsbIpodAdapter usb1IpodAdapter;
    public static Sirius1Adapter sirius1Adapter;
    public static Sirius2Adapter sirius2Adapter;
    // Built in initViews over mainAdapter; showPanel, showPage and initViews call it to hide the
    // source layouts, re-apply the current source and show the power-off state.
    public static SourceLayoutController listController;
    public static String lastMessage;
    public static ProgressBar progressBar;
    // Assigned a MainHandler in onCreate, before BackgroundThread starts, because that thread
    // posts to it on its first pass; scanA2dpDevices and onCreate also post message 240 to it with
    // a delay.
    public static Handler handler;
    public static ImageView volumeLevelImage;
    // Replaced by each connectDevice call and read by cancelConnection, which closes whatever
    // thread it holds when onPause tears the screen down.
    public static ConnectThread connectThread;
    public static ImageView audioMove1;
    public static ImageView audioMove2;
    public static ImageView audioMove3;
    public static ImageView audioMove4;
    public static RelativeLayout audioMove1Layout;
    public static RelativeLayout audioMove2Layout;
    public static RelativeLayout audioMove3Layout;
    public static RelativeLayout audioMove4Layout;
    public static ListView categoryList;
    public static ListView usb1ListView;
    public static boolean layoutReady = false;
    static String lastConnectAddress = "";
    public static int pageIndex = 0;
    public static boolean connected = false;
    // Digits typed on the sirius_ps keypad, at most four; every press that leaves it at four
    // digits sends directTune with the parsed value, and only the delete key shortens it.
    public static String directEntryDigits = "";
    public static Drawable highlightDrawable = null;
    public static Drawable audioMove1Drawable = null;
    public static Drawable audioMove2Drawable = null;
    public static Drawable audioMove3Drawable = null;
    public static Drawable audioMove4Drawable = null;
    // Filled from sourceNames in initViews and passed to mainAdapter, so its order is the row
    // order of the main source list; initViews also copies it into
    // SelectableListAdapter.disabledItems.
    public static ArrayList<String> sourceListNames = new ArrayList<>();
    public static ArrayList<String> siriusItems1 = new ArrayList<>();
    // The five rows sirius2Adapter shows; setPresetLabels only replaces entries with set(), so the
    // five blank rows added in initViews must exist before any page is shown.
    public static ArrayList<String> presetLabels = new ArrayList<>();
    // Eighteen preset names read in pages of five by setPresetLabels: page 0 reads 0 to 4, page 1
    // reads 5 to 9, page 2 reads 10 to 14 and page 3 reads 15 to 17.
    public static ArrayList<String> allPresetNames = new ArrayList<>();
    public static ArrayList<String> usb1Items = new ArrayList<>();
    public static ArrayList<String> usb1IpodItems = new ArrayList<>();
    public static ArrayList<String> discItems = new ArrayList<>();
    // Shared by the FM PTY list: initViews fills it with ptyNames and builds ptyAdapter over it,
    // and loadCategory later clears and refills it in place before notifying ptyAdapter.
    public static ArrayList<String> currentItems = new ArrayList<>();
    // Each category array holds five labels, matching the five-slot label array sirius1BlankRows;
    // keep them the same length if either side changes.
    public static String[] ptyNames = {"Any", "News", "Information", "Sports", "Talk"};
    public static String[] rockCategories = {"Rock", "Classic Rock", "Adult Hits", "Soft Rock", "Top 40"};
    public static String[] countryCategories = {"Country", "Oldies", "Soft", "Nostalgia", "Jazz"};
    public static String[] classicalCategories = {"Classical", "R&B", "Soft R&B", "Language", "Relig. Music"};
    public static String[] religiousCategories = {"Relig. Talk", "Personality", "Public", "College", "Weather"};
    // Only two labels carry text; the three empty strings keep this page at five rows like the
    // others, so loadCategory(6) shows two labelled rows and three blank ones.
    public static String[] emergencyCategories = {"Emrgncy Test", "Emergency!!", "", "", ""};
    // The one command sender shared by every handler here; buttons never talk to the connection
    // directly but call methods on this object with small integer codes.
    public static RadioController radioController = new RadioController();
    public static int maxLevel = 63;
    public static int tuneStep = 0;
    public static String lastSource = "";
    // When true, both the volume-down click and the volume-down long press are ignored, while
    // volume up still works.
    public static boolean volumeBlocked = false;
    public static boolean pollingEnabled = true;
    public static boolean playing = false;
    public static boolean sourceReady = true;
    // Code of the button being held: onLongClick sets 1 for volume up, 40 for volume down, 2 to 9
    // for the cut and boost buttons, and onTouch resets it to 0 when any of them is released.
    public static int heldKey = 0;
    private static boolean initialized = false;
    public static int lastPage = 0;
    public static int seekCount = 0;
    public static int presetCount = 0;
    public static int pageNumber = 0;
    static int lastTrack = 0;
    static int lastFolder = 0;
    static int lastPosition = 0;
    // Status bits still waiting for their reply (six bits, 63 = all); PacketHandler sets them at
    // connect and power-on, each reply clears its bit and PeriodicTask asks again for the rest.
    public static int statusMask = 0;
    public static boolean powerOn = false;
    // Media type of the disc/USB source last reported by the radio (0 none, 1 USB, 2 iPod, 3 CD,
    // 4 CD-R); MenuItemClickListener uses it to pick the matching panel.
    public static int mediaType = 0;
    // Set once the mute toggle has been sent at volume 0; cleared when the volume rises again.
    public static boolean volumeSent = false;
    public static int sourceState;
    static int pingCount = 0;
    static int timerTicks = 0;
    static int sendTicks = 0;
    static int sequence = 0;
    public static int packetCount;
    // Defaults only; setupLayout overwrites both with the real display metrics before any layout
    // or text-size value is derived from them.
    public static int screenWidth = 2560;
    public static int screenHeight = 1600;
    public static int screenScale = 100;
    private RelativeLayout topLayout;
    private RelativeLayout sourceListLayout;
    private BroadcastReceiver connectReceiver;
    ScrollView infoScrollView;
    private BroadcastReceiver disconnectReceiver;
    ImageView infoScrollBar;
    private Typeface typeface;
    TimerTask pollTask;
    private Button radioButton;
    Timer pollTimer;
    private Button usbButton;
    BluetoothAdapter bluetoothAdapter;
    private Button ipodButton;
    private Button discButton;
    TextView remindText;
    private ImageView indicatorMiddle;
    private ImageView volumeDecIcon;
    private ImageView indicatorRight;
    private ImageView volumeAddIcon;
    private ImageView volumeBgTouch;
    private ImageView audioIconSelect2;
    ImageView listScrollBar;
    ImageView usb1ScrollBar;
    ImageView usb1IpodScrollBar;
    ImageView discScrollBar;
    private ImageView tuneScrollBarView;
    private Button pandoraButton;
    private Button auxButton;
    private Button siriusButton;
    private Button hdRadioButton;
    private Button muteButton;
    private Button muteSelectedButton;
    private BackgroundThread backgroundTask;
    ListView mainListView;
    Bitmap infoBitmap;
    ImageView audioIcon;
    ImageView infoIcon;
    ImageView settingIcon;
    ImageView powerIcon;
    private LinearLayout discLayout;
    private LinearLayout amLayout;
    private LinearLayout fmLayout;
    private LinearLayout weatherLayout;
    private LinearLayout bluetoothLayout;
    private LinearLayout usb1Layout;
    private LinearLayout usb2Layout;
    private LinearLayout aux1Layout;
    private LinearLayout aux2Layout;
    private RelativeLayout audioLayout;
    private ReconnectThread reconnectThread;
    private RelativeLayout infoLayout;
    boolean firstLaunch = true;
    int lastVolumeStep = 0;
    int deviceIndex = 0;
    private BroadcastReceiver actionReceiver = null;
    private BroadcastReceiver stateReceiver = null;
    int volumeLevel = 0;
    // Label arrays are sized to the button groups they fill: nine, eight, nine and five
    // entries. Filling past those lengths throws.
    // Only the lengths of these arrays matter here: nine, eight, nine and five. They set the
    // starting row counts of their lists.
    private String[] discBlankRows = {"", "", "", "", "", "", "", "", ""};
    private String[] ipodBlankRows = {"", "", "", "", "", "", "", ""};
    private String[] usb1BlankRows = {"", "", "", "", "", "", "", "", ""};
    private String[] sirius1BlankRows = {"", "", "", "", ""};
    // Order matters: the position in this array is the source index, running from Disc at 0 to
    // Auxiliary 2 at 8.
    // Copied into sourceListNames in initViews, so its order defines the main list's row order.
    public String[] sourceNames = {"Disc", "AM", "FM", "Weather", "Bluetooth", "USB 1", "USB 2", "Auxiliary 1", "Auxiliary 2"};
    private String pendingSource = "";
    private Message message = null;
    private int levelLimit = 15;
    BluetoothDevice bluetoothDevice = null;
    String connectAddress = "";
    private String deviceName = "";
    // Passed to getProfileProxy for the A2DP profile both in onCreate and in scanA2dpDevices, so
    // both paths report through the same listener.
    private BluetoothProfile.ServiceListener profileListener = new ProfileServiceListener(this);
    private View.OnTouchListener scrollTouchListener = new ScrollIndicator(this);
    private boolean touchEnabled = true;
    private int reconnectCount = 0;
    // Holds the same action string that onCreate uses, written out again as a literal, for the
    // filter of actionReceiver.
    private final String connectAction;
    int sourceCount;
    private boolean scanning;
    int connectAttempts = 0;
    int errorCount = 0;
    private int blinkCounter;
    private int entryIndex;
    int scrollPosition;
    private int volumeCounter;
    private int toggleCounter;

    // Fills the fields that have no declaration initializer; deviceList, deviceAddresses and
    // bondedDeviceNames are created here, which is why onCreate and collectBondedDevices can clear
    // them without a null check. screenDensity starts at 2.0 and is replaced by the real density
    // in setupLayout.
    public MainControlActivity() {
        connectAction = "com.connect.MY_ACTION";
        sourceCount = 0;
        scanning = false;
        bondedDeviceNames = new ArrayList<>();
        deviceAddresses = new ArrayList<>();
        deviceList = new ArrayList<>();
        reconnectLoopRunning = false;
        longPressed = false;
        blinkCounter = 0;
        entryIndex = 0;
        scrollPosition = 0;
        volumeCounter = 0;
        toggleCounter = 0;
        screenDensity = 2.0F;
    }

    // Only the eight cut and boost buttons get long-click and touch handling, so holding them can
    // repeat a step; loudness, equalizer, speakers, alarm and sleep respond to plain clicks only.
    private void setAudioListeners() {
        View audioLoudnessButton = findViewById(R.id.audio_Loudness);
        audioLoudnessButton.setOnClickListener(this);
        
        View audioEqualizerButton = findViewById(R.id.audio_EqualizerPop);
        audioEqualizerButton.setOnClickListener(this);
        
        View audioCut1Button = findViewById(R.id.audio_cut1);
        audioCut1Button.setOnClickListener(this);
        
        View audioBoost1ButtonView = findViewById(R.id.audio_boost1);
        audioBoost1ButtonView.setOnClickListener(this);
        
        View audioCut2Button = findViewById(R.id.audio_cut2);
        audioCut2Button.setOnClickListener(this);
        
        View audioBoost2ButtonView = findViewById(R.id.audio_boost2);
        audioBoost2ButtonView.setOnClickListener(this);
        
        View audioCut3Button = findViewById(R.id.audio_cut3);
        audioCut3Button.setOnClickListener(this);
        
        View audioBoost3ButtonView = findViewById(R.id.audio_boost3);
        audioBoost3ButtonView.setOnClickListener(this);
        
        View audioCut4Button = findViewById(R.id.audio_cut4);
        audioCut4Button.setOnClickListener(this);
        
        View audioBoost4ButtonView = findViewById(R.id.audio_boost4);
        audioBoost4ButtonView.setOnClickListener(this);
        
        View audioAlarmButton = findViewById(R.id.audio_alarm);
        audioAlarmButton.setOnClickListener(this);
        findViewById(R.id.audio_SpeakersA).setOnClickListener(this);
        findViewById(R.id.audio_SpeakersB).setOnClickListener(this);
        findViewById(R.id.audio_SpeakersC).setOnClickListener(this);
        findViewById(R.id.audio_sleep).setOnClickListener(this);

        audioCut1Button.setOnLongClickListener(this);
        audioBoost1ButtonView.setOnLongClickListener(this);
        audioCut2Button.setOnLongClickListener(this);
        audioBoost2ButtonView.setOnLongClickListener(this);
        audioCut3Button.setOnLongClickListener(this);
        audioBoost3ButtonView.setOnLongClickListener(this);
        audioCut4Button.setOnLongClickListener(this);
        audioBoost4ButtonView.setOnLongClickListener(this);

        audioCut1Button.setOnTouchListener(this);
        audioBoost1ButtonView.setOnTouchListener(this);
        audioCut2Button.setOnTouchListener(this);
        audioBoost2ButtonView.setOnTouchListener(this);
        audioCut3Button.setOnTouchListener(this);
        audioBoost3ButtonView.setOnTouchListener(this);
        audioCut4Button.setOnTouchListener(this);
        audioBoost4ButtonView.setOnTouchListener(this);
    }
    // Writes frequency labels into buttons 3 to 20 of the FM button array, the same range as the
    // codes fm_1 to fm_18 send through sendFmCommand; entries 0 to 2 are left alone. The array
    // must hold at least 21 buttons, or the last write throws ArrayIndexOutOfBoundsException. The
    // eighteen labels repeat one six-label pattern three times.
    private void setFmPresetLabels() {
        Button[] presetButtons =
                ControlPanelViews.getInstance(this).getFmButtons();
        presetButtons[3].setText("87.5");
        presetButtons[4].setText("90.1");
        presetButtons[5].setText("98.1");
        presetButtons[6].setText("106.1");
        presetButtons[7].setText("107.9");
        presetButtons[8].setText("87.5");
        presetButtons[9].setText("87.5");
        presetButtons[10].setText("90.1");
        presetButtons[11].setText("98.1");
        presetButtons[12].setText("106.1");
        presetButtons[13].setText("107.9");
        presetButtons[14].setText("87.5");
        presetButtons[15].setText("87.5");
        presetButtons[16].setText("90.1");
        presetButtons[17].setText("98.1");
        presetButtons[18].setText("106.1");
        presetButtons[19].setText("107.9");
        presetButtons[20].setText("87.5");
    }

    // All 21 FM ids get a click listener, but only the 18 preset buttons also get a long-click
    // listener, which onLongClick turns into storePreset(0) to storePreset(17); autostore, preset
    // scan and PTY react to short presses only.
    private void setFmListeners() {
        // Main FM controls
        final int[] fmIdArray = {
                R.id.fm_autostore,
                R.id.fm_presetscan,
                R.id.fm_pty,
                R.id.fm_1,
                R.id.fm_2,
                R.id.fm_3,
                R.id.fm_4,
                R.id.fm_5,
                R.id.fm_6,
                R.id.fm_7,
                R.id.fm_8,
                R.id.fm_9,
                R.id.fm_10,
                R.id.fm_11,
                R.id.fm_12,
                R.id.fm_13,
                R.id.fm_14,
                R.id.fm_15,
                R.id.fm_16,
                R.id.fm_17,
                R.id.fm_18
        };
        for (final int fmButtonId : fmIdArray) {
            View fmButton = findViewById(fmButtonId);
            fmButton.setOnClickListener(this);
        }

        final int[] fmId = {
                R.id.fm_1,
                R.id.fm_2,
                R.id.fm_3,
                R.id.fm_4,
                R.id.fm_5,
                R.id.fm_6,
                R.id.fm_7,
                R.id.fm_8,
                R.id.fm_9,
                R.id.fm_10,
                R.id.fm_11,
                R.id.fm_12,
                R.id.fm_13,
                R.id.fm_14,
                R.id.fm_15,
                R.id.fm_16,
                R.id.fm_17,
                R.id.fm_18
        };
        for (final int fmButtonId : fmId) {
            View fmButton = findViewById(fmButtonId);
            fmButton.setOnLongClickListener(this);
        }
    }
    // Store, scan and PTY resend the same FM codes 0, 1 and 2 as the main FM panel, while the two
    // arrows page through the PTY categories in onClick.
    private void setPtyListeners() {
        final int[] ptyIdArray = {
                R.id.fm_pty_Store,
                R.id.fm_pty_Scan,
                R.id.fm_pty_PTY,
                R.id.fm_pty_page_left,
                R.id.fm_pty_page_right
        };
        for (final int ptyButtonId : ptyIdArray) {
            View ptyButton = findViewById(ptyButtonId);
            ptyButton.setOnClickListener(this);
        }
    }
    // Sizes the info scroll view and the four info buttons with placeRelativeViewOffset, so both
    // width and height scale with screen height. At 2560 by 1600, info_button1 becomes 320 by 200
    // px with margins of 192 px left and 810 px top.
    private void layoutInfoScreen() {
        ScrollView infoScroll = (ScrollView) findViewById(R.id.info_ScrollView);
        placeRelativeViewOffset(this.layoutParams, infoScroll, 0.9916667f, 0.685f, 0.19f, 0.18f);
        ImageView infoImage = (ImageView) findViewById(R.id.info_imageView1);
        // The decoded background stays referenced in infoBitmap for as long as the activity lives.
        this.infoBitmap = ScaledBitmapLoader.load(this, R.drawable.info_bg);
        infoImage.setImageBitmap(this.infoBitmap);
        Button infoButton1 = (Button) findViewById(R.id.info_button1);
        placeRelativeViewOffset(this.layoutParams, infoButton1, 0.2f, 0.125f, 0.075f, 0.50625f);
        Button infoButton2 = (Button) findViewById(R.id.info_button2);
        placeRelativeViewOffset(this.layoutParams, infoButton2, 0.2f, 0.125f, 0.0f, 0.625f);
        Button infoButton3 = (Button) findViewById(R.id.info_button3);
        placeRelativeViewOffset(this.layoutParams, infoButton3, 0.3f, 0.125f, 0.41666666f, 0.6625f);
        Button infoButton4 = (Button) findViewById(R.id.info_button4);
        placeRelativeViewOffset(this.layoutParams, infoButton4, 0.2f, 0.125f, 0.0f, 0.775f);
    }

    // The direct-entry keypad: onClick collects up to three digits in pendingNumber, enter tunes
    // to them, and BackgroundThread also sends them after about five seconds without a new digit.
    private void setSirius0Listeners() {
        Button catButton = (Button) findViewById(R.id.sirius0_categories);
        catButton.setOnClickListener(this);

        Button presetsButton = (Button) findViewById(R.id.sirius0_presets);
        presetsButton.setOnClickListener(this);

        Button scanButton = (Button) findViewById(R.id.sirius0_scan);
        scanButton.setOnClickListener(this);

        Button directButton = (Button) findViewById(R.id.sirius0_direct);
        directButton.setOnClickListener(this);

        Button num1 = (Button) findViewById(R.id.sirius0_1);
        num1.setOnClickListener(this);
        Button num2 = (Button) findViewById(R.id.sirius0_2);
        num2.setOnClickListener(this);
        Button num3 = (Button) findViewById(R.id.sirius0_3);
        num3.setOnClickListener(this);
        Button num4 = (Button) findViewById(R.id.sirius0_4);
        num4.setOnClickListener(this);
        Button num5 = (Button) findViewById(R.id.sirius0_5);
        num5.setOnClickListener(this);
        Button num6 = (Button) findViewById(R.id.sirius0_6);
        num6.setOnClickListener(this);
        Button num7 = (Button) findViewById(R.id.sirius0_7);
        num7.setOnClickListener(this);
        Button num8 = (Button) findViewById(R.id.sirius0_8);
        num8.setOnClickListener(this);
        Button num9 = (Button) findViewById(R.id.sirius0_9);
        num9.setOnClickListener(this);
        Button deleteButton = (Button) findViewById(R.id.sirius0_delete);
        deleteButton.setOnClickListener(this);
        Button num0 = (Button) findViewById(R.id.sirius0_0);
        num0.setOnClickListener(this);
        Button enterButton = (Button) findViewById(R.id.sirius0_enter);
        enterButton.setOnClickListener(this);
    }

    // Every sirius1 control sends through radioController on click; categories is bound here, but
    // onClick has no sirius1_categories case, so pressing it changes nothing.
    private void setSirius1Listeners() {
        Button catButton1 = (Button) findViewById(R.id.sirius1_categories);
        catButton1.setOnClickListener(this);

        Button presetsButton = (Button) findViewById(R.id.sirius1_presets);
        presetsButton.setOnClickListener(this);

        Button scanButton = (Button) findViewById(R.id.sirius1_scan);
        scanButton.setOnClickListener(this);

        Button directButton = (Button) findViewById(R.id.sirius1_direct);
        directButton.setOnClickListener(this);

        Button audioButton = (Button) findViewById(R.id.sirius1_audio);
        audioButton.setOnClickListener(this);

        Button videoButton = (Button) findViewById(R.id.sirius1_video);
        videoButton.setOnClickListener(this);

        Button infoButton = (Button) findViewById(R.id.sirius1_info);
        infoButton.setOnClickListener(this);

        ImageButton folderLeftButton = (ImageButton) findViewById(R.id.sirius1_folder_left);
        folderLeftButton.setOnClickListener(this);

        ImageButton folderRightButton = (ImageButton) findViewById(R.id.sirius1_folder_right);
        folderRightButton.setOnClickListener(this);

        ImageButton pageLeftBtn = (ImageButton) findViewById(R.id.sirius1_page_left);
        pageLeftBtn.setOnClickListener(this);

        ImageButton pageRightBtn = (ImageButton) findViewById(R.id.sirius1_page_right);
        pageRightBtn.setOnClickListener(this);
    }

    // Same controls as sirius1 but for the preset page; its page arrows move
    // BluetoothSettings.presetPage and redraw the five preset rows.
    private void setSirius2Listeners() {
        Button catButton2 = (Button) findViewById(R.id.sirius2_categories);
        catButton2.setOnClickListener(this);

        Button presetsButton = (Button) findViewById(R.id.sirius2_presets);
        presetsButton.setOnClickListener(this);

        Button scanButton = (Button) findViewById(R.id.sirius2_scan);
        scanButton.setOnClickListener(this);

        Button directButton = (Button) findViewById(R.id.sirius2_direct);
        directButton.setOnClickListener(this);

        Button audioButton = (Button) findViewById(R.id.sirius2_audio);
        audioButton.setOnClickListener(this);

        Button videoButton = (Button) findViewById(R.id.sirius2_video);
        videoButton.setOnClickListener(this);

        Button infoButton = (Button) findViewById(R.id.sirius2_info);
        infoButton.setOnClickListener(this);

        ImageButton folderLeftButton = (ImageButton) findViewById(R.id.sirius2_folder_left);
        folderLeftButton.setOnClickListener(this);

        ImageButton folderRightButton = (ImageButton) findViewById(R.id.sirius2_folder_right);
        folderRightButton.setOnClickListener(this);

        ImageButton pageLeftBtn = (ImageButton) findViewById(R.id.sirius2_page_left);
        pageLeftBtn.setOnClickListener(this);

        ImageButton pageRightBtn = (ImageButton) findViewById(R.id.sirius2_page_right);
        pageRightBtn.setOnClickListener(this);
    }

	private ImageView audioIconSelect;
	// Cleared by openDeviceList before it starts BluetoothList, so the pause caused by that screen
	// does not shut the app; no code in this class sets it back to true.
	private boolean exitOnPause = true;
	private LinearLayout settingLayout;
	// While true, ReconnectThread broadcasts the reconnect action every three seconds;
	// openDeviceList sets it when fewer than two matching devices are bonded, and connectDevice
	// and onPause clear it.
	public boolean connectAborted = false;
	// Parallel to bondedDeviceNames: entry i of both lists describes the same bonded device, as
	// collectBondedDevices adds them together.
	ArrayList<String> deviceAddresses;
	ArrayList<String> bondedDeviceNames;

    // Keypad for four-digit direct entry into directEntryDigits; enter only hides the panel
    // through ControlPanelHelper.
    private void setSiriusClickListeners() {
        findViewById(R.id.sirius_ps_1).setOnClickListener(this);
        findViewById(R.id.sirius_ps_2).setOnClickListener(this);
        findViewById(R.id.sirius_ps_3).setOnClickListener(this);
        findViewById(R.id.sirius_ps_4).setOnClickListener(this);
        findViewById(R.id.sirius_ps_5).setOnClickListener(this);
        findViewById(R.id.sirius_ps_6).setOnClickListener(this);
        findViewById(R.id.sirius_ps_7).setOnClickListener(this);
        findViewById(R.id.sirius_ps_8).setOnClickListener(this);
        findViewById(R.id.sirius_ps_9).setOnClickListener(this);
        findViewById(R.id.sirius_ps_delete).setOnClickListener(this);
        findViewById(R.id.sirius_ps_0).setOnClickListener(this);
        findViewById(R.id.sirius_ps_enter).setOnClickListener(this);
    }

    // Folder and page arrows, intro, random and repeat; the audio, video and photo buttons placed
    // in layoutUsb1 get no listener here.
    private void setUsbClickListeners() {
        findViewById(R.id.usb1_intro).setOnClickListener(this);
        findViewById(R.id.usb1_random).setOnClickListener(this);
        findViewById(R.id.usb1_repeat).setOnClickListener(this);
        findViewById(R.id.usb1_folder_left).setOnClickListener(this);
        findViewById(R.id.usb1_folder_right).setOnClickListener(this);
        findViewById(R.id.usb1_page_left).setOnClickListener(this);
        findViewById(R.id.usb1_page_right).setOnClickListener(this);
    }

    // Same paging and folder commands as the USB panel, plus a return button that sends
    // ipodReturn.
    private void setUsbIpodClickListeners() {
        findViewById(R.id.usb1_ipod_folder_left).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_folder_right).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_return).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_random).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_repeat).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_page_left).setOnClickListener(this);
        findViewById(R.id.usb1_ipod_page_right).setOnClickListener(this);
    }

    // Seven weather buttons that send weatherChannel(0) to weatherChannel(6) in onClick.
    private void setWeatherClickListeners() {
        findViewById(R.id.weather_wx1).setOnClickListener(this);
        findViewById(R.id.weather_wx2).setOnClickListener(this);
        findViewById(R.id.weather_wx3).setOnClickListener(this);
        findViewById(R.id.weather_wx4).setOnClickListener(this);
        findViewById(R.id.weather_wx5).setOnClickListener(this);
        findViewById(R.id.weather_wx6).setOnClickListener(this);
        findViewById(R.id.weather_wx7).setOnClickListener(this);
    }

    // Fills the shared list for category 1 to 6 and clears the highlight. Any other index leaves
    // the list empty. ptyAdapter must already be set before this is called.
    public static void loadCategory(int categoryIndex)
    {
        currentItems.clear();
        switch (categoryIndex)
        {
            case 1:
                for (int i = 0; i < ptyNames.length; i++)
                    currentItems.add(ptyNames[i]);
                break;
            case 2:
                for (int i = 0; i < rockCategories.length; i++)
                    currentItems.add(rockCategories[i]);
                break;
            case 3:
                for (int i = 0; i < countryCategories.length; i++)
                    currentItems.add(countryCategories[i]);
                break;
            case 4:
                for (int i = 0; i < classicalCategories.length; i++)
                    currentItems.add(classicalCategories[i]);
                break;
            case 5:
                for (int i = 0; i < religiousCategories.length; i++)
                    currentItems.add(religiousCategories[i]);
                break;
            case 6:
                for (int i = 0; i < emergencyCategories.length; i++)
                    currentItems.add(emergencyCategories[i]);
                break;
        }
        ptyAdapter.setSelectedPosition(-1);
		ptyAdapter.notifyDataSetChanged();

    }

	// Makes a square: width and height both come from parent height times sizex, while the margins
	// scale locx by width and locy by height. At 2560 by 1600, sizex 0.05 and locx 0.18 give an 80
	// px square with a 460 px left margin. A fresh params object replaces the view's old one, so
	// any rules from the XML layout no longer apply.
	private void placeRelativeView(ViewGroup.LayoutParams layout, View textView, float sizex, float locx, float locy)
	{
		RelativeLayout.LayoutParams textViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.height * sizex);
		textViewLayout.height = (int) (layout.height * sizex);
		textViewLayout.setMargins((int) (locx * layout.width), (int) (locy * layout.height), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	// Like placeRelativeView but with separate factors; both sizes still scale with parent height.
	// volDec in setupLayout (0.1125, 0.07875, 0.21, 0.000625) becomes 180 by 126 px with margins
	// of 537 px left and 1 px top at 2560 by 1600.
	private void placeRelativeViewSized(ViewGroup.LayoutParams layout, View textView, float sizex, float sizey, float locx, float locy)
	{
		RelativeLayout.LayoutParams textViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.height * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		textViewLayout.setMargins((int) (locx * layout.width), (int) (locy * layout.height), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	// Unlike the relative helpers, width scales with parent width here. FM_L1 (0.41666666, 0.05)
	// becomes 1066 by 80 px at 2560 by 1600. LinearLayout params are used because the view sits
	// inside a LinearLayout, and the params class has to suit the parent's type.
	private void placeLinearLayout(ViewGroup.LayoutParams layout, LinearLayout textView, float sizex, float sizey, float locx, float locy)
	{
		LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.width * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		textViewLayout.setMargins((int) (layout.width * locx), (int) (layout.height * locy), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	// Square RelativeLayout placement with the same formula as placeRelativeView; bPowerLayout
	// (0.05, 0, 0.015) becomes an 80 px square with a 24 px top margin at 2560 by 1600.
	private void placeRelativeLayout(ViewGroup.LayoutParams layout, RelativeLayout textView, float sizex, float locx, float locy)
	{
		RelativeLayout.LayoutParams textViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.height * sizex);
		textViewLayout.height = (int) (layout.height * sizex);
		textViewLayout.setMargins((int) (locx * layout.width), (int) (locy * layout.height), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	// Anchors a strip near the bottom: width uses parent width, and the top margin is parent
	// height minus the strip's own height times locy. For the bottom bar at 2560 by 1600 (0.62,
	// 0.08, 0.1925, 1.1625) the size is 1587 by 128 px, the top margin is 1600 - 148 = 1452, and
	// 20 px stay free below it.
	private void placeRelativeLayoutBottom(ViewGroup.LayoutParams layout, RelativeLayout textView, float sizex, float sizey, float locx, float locy)
	{
		RelativeLayout.LayoutParams textViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.width * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		Log.i("test", "layoutBottom.width = " + textViewLayout.width);
		Log.i("test", "layoutBottom.height = " + textViewLayout.height);
		// locy scales the strip's own height, not the parent's, so values above 1 push the strip
		// up by a fraction of its height.
		textViewLayout.setMargins((int) (locx * layout.width), (layout.height) - (int) (textViewLayout.height * locy), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}


	// Rebuilds deviceAddresses and bondedDeviceNames from the bonded set, keeping only devices
	// whose name contains one of five model strings.
	boolean collectBondedDevices(BluetoothAdapter mBluetoothAdapter)
	{
		deviceAddresses.clear();
		bondedDeviceNames.clear();
		Set<BluetoothDevice> searchDevices = mBluetoothAdapter.getBondedDevices();
		// The result only says whether any device is bonded: it is true even when no name matched,
		// and false only when nothing is bonded at all.
		if (searchDevices.size() > 0)
		{
			for (BluetoothDevice device : searchDevices)
			{
				String myBT = device.getName();
				// the name may not be known yet
				if (myBT != null && (myBT.contains("JHD40A") || myBT.contains("JHD36A") || myBT.contains("JHD16A") ||
						myBT.contains("JCV16A") || myBT.contains("HD2BTA")) ) {
					// With several matches, deviceModelName ends up holding the name of whichever
					// match the set returns last.
					deviceModelName = device.getName();
					bondedDeviceNames.add(device.getName());
					deviceAddresses.add(device.getAddress());
				}
			}
			return true;
		}
		return false;
	}

	// Copies one page of five preset names into presetLabels, chosen by BluetoothSettings.presetPage (0
	// to 3), then marks the row whose slot id equals BluetoothSettings.selectedPreset. presetLabels must
	// already hold five entries, because set() replaces entries and never grows the list.
	public static void setPresetLabels()
	{
	    int i = 0;
		switch (BluetoothSettings.presetPage)
		{
			case 0:
				{
					for (i = 0; i < 5; i++)
					presetLabels.set(i, allPresetNames.get(i));
				}
				break;
			case 1:
				{
					for (i = 0; i < 5; i++)
						presetLabels.set(i, allPresetNames.get(i + 5));
				}
				break;
			case 2:
				{
					for (i = 0; i < 5; i++)
						presetLabels.set(i, allPresetNames.get(i + 10));
				}
				break;
			case 3:
				{
					presetLabels.set(0, allPresetNames.get(15));
					presetLabels.set(1, allPresetNames.get(16));
					presetLabels.set(2, allPresetNames.get(17));
					presetLabels.set(3, "");
					presetLabels.set(4, "");
				}
				break;
		}
		{
			// Page 3 covers presets 15 to 17 only, so just three rows are checked; every other
			// page checks five.
			int target = 3;
			if (BluetoothSettings.presetPage != 3)
				target = 5;
			boolean foundIt = false;
			for (i = 0; i < target; i++)
			{
				// If listSlotIds is too short for the current page, the method returns before
				// notifyDataSetChanged; with 17 ids on page 3, row 2 needs index 17 and the loop
				// stops there.
				if (PacketHandler.listSlotIds.size() > i) {
					if ((BluetoothSettings.presetPage * 5 + i) >= PacketHandler.listSlotIds.size())
						return;
					// Each page shows five slots, so the slot id for row i sits at presetPage * 5 + i;
					// for example page 2, row 3 reads slot 13.
					if (PacketHandler.listSlotIds.get(BluetoothSettings.presetPage * 5 + i) == BluetoothSettings.selectedPreset) {
						foundIt = true;
						// Later matches call setSelectedPosition again, so the last matching row
						// stays selected; foundIt only stops a later non-matching row from
						// clearing it to -1.
						sirius2Adapter.setSelectedPosition(i);
					} else if (!foundIt)
						sirius2Adapter.setSelectedPosition(-1);
				}
				else if (!foundIt)
					sirius2Adapter.setSelectedPosition(-1);
			}
			sirius2Adapter.notifyDataSetChanged();
		}
	}

	// Acts only when at least one device is bonded; deviceAddresses is created in the constructor,
	// so the null test never fires.
	void openDeviceList(BluetoothAdapter mBluetoothAdapter)
	{
		if (collectBondedDevices(mBluetoothAdapter)) {
			// Zero or one matching device means no list is shown; connectAborted goes true, which
			// makes ReconnectThread start broadcasting the reconnect action.
			if ((deviceAddresses == null) || (deviceAddresses.size() <= 1)) {
				connectAborted = true;
			} else {
				Intent intent = new Intent(MainControlActivity.this, BluetoothList.class);
				intent.putStringArrayListExtra("BLUE", bondedDeviceNames);
				startActivity(intent);
				// Cleared before the pause that BluetoothList causes, so onPause does not stop the
				// loops or exit the process while the user chooses a device.
				exitOnPause = false;
				connectAborted = false;
			}
		}
	}


	// The most used helper: width and height both scale with parent height, and the margins scale
	// with width and height. am_2 (0.1, 0.05, 0.0725, 0) becomes 160 by 80 px with a 185 px left
	// margin at 2560 by 1600.
	private void placeRelativeViewOffset(ViewGroup.LayoutParams layout, View textView, float sizex, float sizey, float locx, float locy)
	{
		RelativeLayout.LayoutParams textViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.height * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		textViewLayout.setMargins((int) (locx * layout.width), (int) (locy * layout.height), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	// Width follows parent width and height follows parent height; volLayout (0.21, 0.05, 0.2175,
	// 0.015) becomes 537 by 80 px with margins of 556 px left and 24 px top at 2560 by 1600.
	private void placeRelativeLayoutSized(ViewGroup.LayoutParams layout, RelativeLayout textView, float sizex, float sizey, float locx, float locy)
	{
		RelativeLayout.LayoutParams textViewLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.width * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		textViewLayout.setMargins((int) (locx * layout.width), (int) (locy * layout.height), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	// deal with the main menu panel
	private void showPanel(int index)
	{
		// Index 1 opens audio, 2 info and 3 settings; each case hides the three indicators and
		// every source layout first, then shows one panel and records 10, 11 or 12 in
		// BluetoothSettings.openPanel. Negative or other values change nothing.
		if (index < 0)
            return;
        switch (index) {
			case 1:
				hideIndicators();
				listController.hideAllLayouts(MainControlActivity.this);
				audioIconSelect.setVisibility(View.VISIBLE);
				// Each time the audio panel opens, its loudness, equalizer, speaker, alarm and
				// sleep buttons are enabled again, and all but the first two get white text.
				Button btn = (Button) findViewById(R.id.audio_Loudness);
				btn.setEnabled(true);
				btn = (Button) findViewById(R.id.audio_EqualizerPop);
				btn.setEnabled(true);
				btn = (Button) findViewById(R.id.audio_SpeakersA);
				btn.setEnabled(true); btn.setTextColor(Color.WHITE);
				btn = (Button) findViewById(R.id.audio_SpeakersB);
				btn.setEnabled(true); btn.setTextColor(Color.WHITE);
				btn = (Button) findViewById(R.id.audio_SpeakersC);
				btn.setEnabled(true); btn.setTextColor(Color.WHITE);
				btn = (Button) findViewById(R.id.audio_alarm);
				btn.setEnabled(true); btn.setTextColor(Color.WHITE);
				btn = (Button) findViewById(R.id.audio_sleep);
				btn.setEnabled(true); btn.setTextColor(Color.WHITE);
				audioLayout.setVisibility(View.VISIBLE);
				infoLayout.setVisibility(View.INVISIBLE);
				settingLayout.setVisibility(View.INVISIBLE);
				sourceListLayout.setVisibility(View.VISIBLE);
				findViewById(R.id.list_scroll_bar_RL).setVisibility(View.INVISIBLE);
				BluetoothSettings.openPanel = 10;
				break;
			case 2:
				hideIndicators();
				listController.hideAllLayouts(MainControlActivity.this);
				indicatorMiddle.setVisibility(View.VISIBLE);
				infoLayout.setVisibility(View.VISIBLE);
				settingLayout.setVisibility(View.INVISIBLE);
				audioLayout.setVisibility(View.INVISIBLE);
				sourceListLayout.setVisibility(View.INVISIBLE);
				findViewById(R.id.list_scroll_bar_RL).setVisibility(View.INVISIBLE);
				BluetoothSettings.openPanel = 11;
				break;
			case 3:
				hideIndicators();
				listController.hideAllLayouts(MainControlActivity.this);
				indicatorRight.setVisibility(View.VISIBLE);
				settingLayout.setVisibility(View.VISIBLE);
				infoLayout.setVisibility(View.INVISIBLE);
				audioLayout.setVisibility(View.INVISIBLE);
				sourceListLayout.setVisibility(View.VISIBLE);
				findViewById(R.id.list_scroll_bar_RL).setVisibility(View.INVISIBLE);
				BluetoothSettings.openPanel = 12;
				break;
			default: break;
		}
	}

	// Same sizing as placeLinearLayout, but for a RelativeLayout that sits in a LinearLayout;
	// layout_AM_L2 (0.425, 0.05, 0, 0.08) becomes 1088 by 80 px with a 128 px top margin at 2560
	// by 1600.
	private void placeLinearRelativeLayout(ViewGroup.LayoutParams layout, RelativeLayout textView, float sizex, float sizey, float locx, float locy)
	{
		LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.width * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		textViewLayout.setMargins((int) (layout.width * locx), (int) (layout.height * locy), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	// Sizes scale with parent height and margins with width and height; sirius0_1 (0.1, 0.05,
	// 0.01, 0) becomes 160 by 80 px with a 25 px left margin at 2560 by 1600.
	private void placeLinearView(ViewGroup.LayoutParams layout, View textView, float sizex, float sizey, float locx, float locy)
	{
		LinearLayout.LayoutParams textViewLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		textViewLayout.width = (int) (layout.height * sizex);
		textViewLayout.height = (int) (layout.height * sizey);
		textViewLayout.setMargins((int) (locx * layout.width), (int) (locy * layout.height), 0, 0);
		textView.setLayoutParams(textViewLayout);
	}

	// setupLayout passes screen height here; on displays at most 1280 px wide it is scaled by 1.5
	// first, and the int compound assignment drops the fraction.
	private void updateScaleFactors(int width)
	{
		if (screenWidth <= 1280) {
			width *= 1.5f;
		}
		// Each size is the input divided by a fixed number and truncated. Height 1600 gives 23,
		// 10, 12, 14, 16, 17, 18 and 28 in this order; on a 1280 by 800 display the input becomes
		// 1200, so textSize is 17 and textSizeMax 21.
		BluetoothSettings.textSize = (int) (width / 67.0f);
		BluetoothSettings.textSizeSmall = (int) (width / 160.0f);
		BluetoothSettings.textSizeMedium = (int) (width / 133.0f);
		BluetoothSettings.textSizeLarge = (int) (width / 114.0f);
		BluetoothSettings.textSizeXLarge = (int) (width / 100.0f);
		BluetoothSettings.textSizeXXLarge = (int) (width / 94.0f);
		BluetoothSettings.textSizeHuge = (int) (width / 88.0f);
		BluetoothSettings.textSizeMax = (int) (width / 57.0f);
	}

	// The layout number does not match the view suffix: 2 shows layout_sirius_0, 0 shows
	// layout_sirius_1, and 1 shows layout_sirius_2. Each case also sets BluetoothSettings.state (6,
	// 18, 19). Other values change nothing.
	private void showSiriusPanel(int layoutNumber)
	{
		// The three state values set here are the same ones onTouch checks to send releaseTune,
		// and state 6 is the one that starts BackgroundThread's alternating messages and number
		// countdown.
		switch (layoutNumber)
		{
			case 2:
				findViewById(R.id.layout_sirius_0).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_sirius_1).setVisibility(View.INVISIBLE);
				findViewById(R.id.layout_sirius_2).setVisibility(View.INVISIBLE);
				BluetoothSettings.state = 6;
				break;
			case 0:
				findViewById(R.id.layout_sirius_0).setVisibility(View.INVISIBLE);
				findViewById(R.id.layout_sirius_1).setVisibility(View.VISIBLE);
				findViewById(R.id.layout_sirius_2).setVisibility(View.INVISIBLE);
				BluetoothSettings.state = 18;
				break;
			case 1:
				findViewById(R.id.layout_sirius_0).setVisibility(View.INVISIBLE);
				findViewById(R.id.layout_sirius_1).setVisibility(View.INVISIBLE);
				findViewById(R.id.layout_sirius_2).setVisibility(View.VISIBLE);
				BluetoothSettings.state = 19;
				break;			
		}
	}

	// Two rows of six AM presets, each button 160 by 80 px at 1600 px height, stepped 0.0725 of
	// screen width apart, which is 185 px on a 2560 px screen.
	private void layoutAmButtons()
	{
		Button am = (Button) findViewById(R.id.am_autostore);
		// Autostore and preset scan sit in a LinearLayout, so the small left margin of preset scan
		// counts from the end of autostore, not from the row start.
		placeLinearView(layoutParams, am, (float) 0.1, (float) .05, (float) .14583333, (float) 0.00000000000);
		am = (Button) findViewById(R.id.am_presetscan);
		placeLinearView(layoutParams, am, (float) 0.1, (float) .05, (float) 0.008695652174, (float) 0.00000000000);
		RelativeLayout rl = (RelativeLayout) findViewById(R.id.layout_AM_L2);
		// Each preset row is a RelativeLayout of width 0.425 of screen width; the buttons inside
		// use offsets from the row's left edge.
		placeLinearRelativeLayout(layoutParams, rl, (float) 0.425, (float) 0.05, (float) 0.00000000000, (float) 0.08);
		am = (Button) findViewById(R.id.am_1);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.00000000000, (float) 0.000000);
		am = (Button) findViewById(R.id.am_2);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.0725, (float) 0.000000);
		am = (Button) findViewById(R.id.am_3);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.145, (float) 0.000000);
		am = (Button) findViewById(R.id.am_4);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.2175, (float) 0.000000);
		am = (Button) findViewById(R.id.am_5);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.29, (float) 0.000000);
		am = (Button) findViewById(R.id.am_6);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.3625, (float) 0.000000);
		rl = (RelativeLayout) findViewById(R.id.layout_AM_L3);
		placeLinearRelativeLayout(layoutParams, rl, (float) 0.425, (float) 0.05, (float) 0.00000000000, (float).0166666666);
		am = (Button) findViewById(R.id.am_7);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.00000000000, (float) 0.000000);
		am = (Button) findViewById(R.id.am_8);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.0725, (float) 0.000000);
		am = (Button) findViewById(R.id.am_9);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.145, (float) 0.000000);
		am = (Button) findViewById(R.id.am_10);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.2175, (float) 0.000000);
		am = (Button) findViewById(R.id.am_11);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.29, (float) 0.000000);
		am = (Button) findViewById(R.id.am_12);
		placeRelativeViewOffset(layoutParams, am, (float) 0.1, (float) .05, (float) 0.3625, (float) 0.000000);

	}

    public static boolean isAlertWindowExist;

    public static String currenttitle = "";
    public static int currentplaymode = -1;

    // Three CD buttons spaced 0.0729 of screen width apart, starting at 0.1083 of the width.
    private void layoutDiscCdControls() {
        Button btn_DISC_CD_INTRO = (Button) findViewById(R.id.disc_cd_intro);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_INTRO, 0.10f, 0.05f, 0.108333334f, 0f);
        Button btn_DISC_CD_RANDOM = (Button) findViewById(R.id.disc_cd_random);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_RANDOM, 0.10f, 0.05f, 0.18125f, 0f);
        Button btn_DISC_CD_REPEAT = (Button) findViewById(R.id.disc_cd_repeat);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_REPEAT, 0.10f, 0.05f, 0.25416666f, 0f);
    }

    // Six DVD function buttons in one row, then a keypad of four rows of three and a cursor cross;
    // inside the LinearLayout rows the 0.01 left margins are gaps between buttons, not absolute
    // positions.
    private void layoutDiscDvdControls() {
        Button btn_DISC_CD_DVD_SETUP = (Button) findViewById(R.id.disc_cd_dvd_setup);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_DVD_SETUP, 0.10f, 0.05f, 0f, 0f);
        Button btn_DISC_CD_DVD_MENU = (Button) findViewById(R.id.disc_cd_dvd_menu);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_DVD_MENU, 0.10f, 0.05f, 0.0725f, 0f);
        Button btn_DISC_CD_DVD_REPEAT = (Button) findViewById(R.id.disc_cd_dvd_repeat);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_DVD_REPEAT, 0.10f, 0.05f, 0.145f, 0f);
        Button btn_DISC_CD_DVD_TITLECHAPTER = (Button) findViewById(R.id.disc_cd_dvd_titleChapter);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_DVD_TITLECHAPTER, 0.10f, 0.05f, 0.2175f, 0f);
        Button btn_DISC_CD_DVD_SUBTITLE = (Button) findViewById(R.id.disc_cd_dvd_subtitle);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_DVD_SUBTITLE, 0.10f, 0.05f, 0.29f, 0f);
        Button btn_DISC_CD_DVD_LANGUAGE = (Button) findViewById(R.id.disc_cd_dvd_language);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_DVD_LANGUAGE, 0.10f, 0.05f, 0.3625f, 0f);
        LinearLayout linearlayout_L2 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L2);
        // Rows 2 to 4 differ only in top margin (0.05, 0.0167, 0.015 of height), which sets the
        // vertical spacing of the keypad.
        placeLinearLayout(layoutParams, linearlayout_L2, 0.425f, 0.05f, 0.1f, 0.05f);
        Button btn1 = (Button) findViewById(R.id.disc_cd_dvd_1);
        placeLinearView(layoutParams, btn1, 0.10f, 0.05f, 0.01f, 0f);
        Button btn2 = (Button) findViewById(R.id.disc_cd_dvd_2);
        placeLinearView(layoutParams, btn2, 0.10f, 0.05f, 0.01f, 0f);
        Button btn3 = (Button) findViewById(R.id.disc_cd_dvd_3);
        placeLinearView(layoutParams, btn3, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L3 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L3);
        placeLinearLayout(layoutParams, linearlayout_L3, 0.425f, 0.05f, 0.1f, 0.016666668f);
        Button btn4 = (Button) findViewById(R.id.disc_cd_dvd_4);
        placeLinearView(layoutParams, btn4, 0.10f, 0.05f, 0.01f, 0f);
        Button btn5 = (Button) findViewById(R.id.disc_cd_dvd_5);
        placeLinearView(layoutParams, btn5, 0.10f, 0.05f, 0.01f, 0f);
        Button btn6 = (Button) findViewById(R.id.disc_cd_dvd_6);
        placeLinearView(layoutParams, btn6, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L4 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L4);
        placeLinearLayout(layoutParams, linearlayout_L4, 0.425f, 0.05f, 0.1f, 0.015f);
        Button btn7 = (Button) findViewById(R.id.disc_cd_dvd_7);
        placeLinearView(layoutParams, btn7, 0.10f, 0.05f, 0.01f, 0f);
        Button btn8 = (Button) findViewById(R.id.disc_cd_dvd_8);
        placeLinearView(layoutParams, btn8, 0.10f, 0.05f, 0.01f, 0f);
        Button btn9 = (Button) findViewById(R.id.disc_cd_dvd_9);
        placeLinearView(layoutParams, btn9, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L5 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L5);
        placeLinearLayout(layoutParams, linearlayout_L5, 0.425f, 0.055555556f, 0.1f, 0.011666667f);
        Button btnDelete = (Button) findViewById(R.id.disc_cd_dvd_delete);
        placeLinearView(layoutParams, btnDelete, 0.10f, 0.05f, 0.01f, 0f);
        Button btn0 = (Button) findViewById(R.id.disc_cd_dvd_0);
        placeLinearView(layoutParams, btn0, 0.10f, 0.05f, 0.01f, 0.000625f);
        Button btnEnter = (Button) findViewById(R.id.disc_cd_dvd_enter);
        placeLinearView(layoutParams, btnEnter, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L6 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L6);
        placeLinearLayout(layoutParams, linearlayout_L6, 0.425f, 0.05f, 0.1825f, 0.041666668f);
        Button btnUp = (Button) findViewById(R.id.disc_cd_dvd_up);
        placeLinearView(layoutParams, btnUp, 0.10f, 0.05f, 0f, 0f);
        LinearLayout linearlayout_L7 = (LinearLayout) findViewById(R.id.disc_cd_dvd_L7);
        placeLinearLayout(layoutParams, linearlayout_L7, 0.425f, 0.05f, 0.1f, 0.016666668f);
        Button btnLeft = (Button) findViewById(R.id.disc_cd_dvd_left);
        placeLinearView(layoutParams, btnLeft, 0.10f, 0.05f, 0.01f, 0f);
        Button btnCenter = (Button) findViewById(R.id.disc_cd_dvd_center);
        placeLinearView(layoutParams, btnCenter, 0.10f, 0.05f, 0.01f, 0f);
        Button btnRight = (Button) findViewById(R.id.disc_cd_dvd_right);
        placeLinearView(layoutParams, btnRight, 0.10f, 0.05f, 0.01f, 0f);
        Button btnDown = (Button) findViewById(R.id.disc_cd_dvd_down);
        placeLinearView(layoutParams, btnDown, 0.10f, 0.05f, 0.1825f, 0.016666668f);
    }

    // Same top row as the CD panel, plus a folder bar, media-type buttons, a list 0.32 of screen
    // height tall and a page bar with arrows at the same offsets as the other list panels.
    private void layoutDiscCdRControls() {
        Button btn_DISC_CD_R_INTRO = (Button) findViewById(R.id.disc_cd_r_intro);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_R_INTRO, 0.10f, 0.05f, 0.108333334f, 0f);
        Button btn_DISC_CD_R_RANDOM = (Button) findViewById(R.id.disc_cd_r_random);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_R_RANDOM, 0.10f, 0.05f, 0.18125f, 0f);
        Button btn_DISC_CD_R_REPEAT = (Button) findViewById(R.id.disc_cd_r_repeat);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_R_REPEAT, 0.10f, 0.05f, 0.25416666f, 0f);
        RelativeLayout relativelayout_RL = (RelativeLayout) findViewById(R.id.layout_DISC_CD_R_L1);
        // At 0.71 of screen width this row spans most of the right panel; it holds the folder bar
        // and the audio, video and photo buttons.
        placeLinearRelativeLayout(layoutParams, relativelayout_RL, 0.71f, 0.05f, 0f, 0.08f);
        RelativeLayout relativelayout_RLB = (RelativeLayout) findViewById(R.id.layout_DISC_CD_R_RL);
        placeRelativeLayoutSized(layoutParams, relativelayout_RLB, 0.209375f, 0.05f, 0f, 0f);
        TextView text_Albums = (TextView) findViewById(R.id.disc_cd_r_Albums);
        placeRelativeViewOffset(layoutParams, text_Albums, 0.21875f, 0.05f, 0.03125f, 0f);
        ImageButton btn_MusicfloderLeftArrow = (ImageButton) findViewById(R.id.disc_cd_r_musicfloder_left);
        placeRelativeView(layoutParams, btn_MusicfloderLeftArrow, 0.05f, 0.0025f, 0f);
        ImageButton btn_MusicfloderRightArrow = (ImageButton) findViewById(R.id.disc_cd_r_musicfloder_right);
        placeRelativeView(layoutParams, btn_MusicfloderRightArrow, 0.05f, 0.18f, 0f);
        Button btn_DISC_CD_R_AUDIO = (Button) findViewById(R.id.disc_cd_r_audio);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_R_AUDIO, 0.10f, 0.05f, 0.22083333f, 0f);
        Button btn_DISC_CD_R_VIDEO = (Button) findViewById(R.id.disc_cd_r_video);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_R_VIDEO, 0.10f, 0.05f, 0.29166666f, 0f);
        Button btn_DISC_CD_R_PHOTO = (Button) findViewById(R.id.disc_cd_r_photo);
        placeRelativeViewOffset(layoutParams, btn_DISC_CD_R_PHOTO, 0.10f, 0.05f, 0.3625f, 0f);
        ListView listView_fold = (ListView) findViewById(R.id.listView_disc_cd_r);
        placeLinearView(layoutParams, listView_fold, 0.68333334f, 0.32f, 0f, 0.0075f);
        LinearLayout linearlayout_RL2 = (LinearLayout) findViewById(R.id.layout_DISC_CD_R_L2);
        placeLinearLayout(layoutParams, linearlayout_RL2, 0.209375f, 0.05f, 0f, 0.025f);
        ImageButton btn_PageLeftArrow = (ImageButton) findViewById(R.id.disc_cd_r_page_left);
        placeRelativeView(layoutParams, btn_PageLeftArrow, 0.05f, 0.0025f, 0f);
        ImageButton btn_PageRightArrow = (ImageButton) findViewById(R.id.disc_cd_r_page_right);
        placeRelativeView(layoutParams, btn_PageRightArrow, 0.05f, 0.18f, 0f);

    }

    // Top row of three function buttons, then three RelativeLayout rows of six presets each,
    // stepped 0.0725 of screen width like the AM panel.
    private void layoutFmControls() {
        LinearLayout linearlayout_L1 = (LinearLayout) findViewById(R.id.layout_FM_L1);
        placeLinearLayout(layoutParams, linearlayout_L1, 0.41666666f, 0.05f, 0f, 0f);
        Button btn_FM_AUTOSTORE = (Button) findViewById(R.id.fm_autostore);
        placeLinearView(layoutParams, btn_FM_AUTOSTORE, 0.10f, 0.05f, 0.108333334f, 0f);
        Button btn_FM_PRESETSCAN = (Button) findViewById(R.id.fm_presetscan);
        placeLinearView(layoutParams, btn_FM_PRESETSCAN, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_FM_PTY = (Button) findViewById(R.id.fm_pty);
        placeLinearView(layoutParams, btn_FM_PTY, 0.10f, 0.05f, 0.01f, 0f);
        RelativeLayout relativelayout_L2 = (RelativeLayout) findViewById(R.id.layout_FM_L2);
        placeLinearRelativeLayout(layoutParams, relativelayout_L2, 0.425f, 0.05f, 0f, 0.08f);
        Button btn_FM_1 = (Button) findViewById(R.id.fm_1);
        placeRelativeViewOffset(layoutParams, btn_FM_1, 0.10f, 0.05f, 0f, 0f);
        Button btn_FM_2 = (Button) findViewById(R.id.fm_2);
        placeRelativeViewOffset(layoutParams, btn_FM_2, 0.10f, 0.05f, 0.0725f, 0f);
        Button btn_FM_3 = (Button) findViewById(R.id.fm_3);
        placeRelativeViewOffset(layoutParams, btn_FM_3, 0.10f, 0.05f, 0.145f, 0f);
        Button btn_FM_4 = (Button) findViewById(R.id.fm_4);
        placeRelativeViewOffset(layoutParams, btn_FM_4, 0.10f, 0.05f, 0.2175f, 0f);
        Button btn_FM_5 = (Button) findViewById(R.id.fm_5);
        placeRelativeViewOffset(layoutParams, btn_FM_5, 0.10f, 0.05f, 0.29f, 0f);
        Button btn_FM_6 = (Button) findViewById(R.id.fm_6);
        placeRelativeViewOffset(layoutParams, btn_FM_6, 0.10f, 0.05f, 0.3625f, 0f);
        RelativeLayout relativelayout_L3 = (RelativeLayout) findViewById(R.id.layout_FM_L3);
        placeLinearRelativeLayout(layoutParams, relativelayout_L3, 0.425f, 0.05f, 0f, 0.016666668f);
        Button btn_FM_7 = (Button) findViewById(R.id.fm_7);
        placeRelativeViewOffset(layoutParams, btn_FM_7, 0.10f, 0.05f, 0f, 0f);
        Button btn_FM_8 = (Button) findViewById(R.id.fm_8);
        placeRelativeViewOffset(layoutParams, btn_FM_8, 0.10f, 0.05f, 0.0725f, 0f);
        Button btn_FM_9 = (Button) findViewById(R.id.fm_9);
        placeRelativeViewOffset(layoutParams, btn_FM_9, 0.10f, 0.05f, 0.145f, 0f);
        Button btn_FM_10 = (Button) findViewById(R.id.fm_10);
        placeRelativeViewOffset(layoutParams, btn_FM_10, 0.10f, 0.05f, 0.2175f, 0f);
        Button btn_FM_11 = (Button) findViewById(R.id.fm_11);
        placeRelativeViewOffset(layoutParams, btn_FM_11, 0.10f, 0.05f, 0.29f, 0f);
        Button btn_FM_12 = (Button) findViewById(R.id.fm_12);
        placeRelativeViewOffset(layoutParams, btn_FM_12, 0.10f, 0.05f, 0.3625f, 0f);
        RelativeLayout relativelayout_L4 = (RelativeLayout) findViewById(R.id.layout_FM_L4);
        placeLinearRelativeLayout(layoutParams, relativelayout_L4, 0.425f, 0.05f, 0f, 0.016666668f);
        Button btn_FM_13 = (Button) findViewById(R.id.fm_13);
        placeRelativeViewOffset(layoutParams, btn_FM_13, 0.10f, 0.05f, 0f, 0f);
        Button btn_FM_14 = (Button) findViewById(R.id.fm_14);
        placeRelativeViewOffset(layoutParams, btn_FM_14, 0.10f, 0.05f, 0.0725f, 0f);
        Button btn_FM_15 = (Button) findViewById(R.id.fm_15);
        placeRelativeViewOffset(layoutParams, btn_FM_15, 0.10f, 0.05f, 0.145f, 0f);
        Button btn_FM_16 = (Button) findViewById(R.id.fm_16);
        placeRelativeViewOffset(layoutParams, btn_FM_16, 0.10f, 0.05f, 0.2175f, 0f);
        Button btn_FM_17 = (Button) findViewById(R.id.fm_17);
        placeRelativeViewOffset(layoutParams, btn_FM_17, 0.10f, 0.05f, 0.29f, 0f);
        Button btn_FM_18 = (Button) findViewById(R.id.fm_18);
        placeRelativeViewOffset(layoutParams, btn_FM_18, 0.10f, 0.05f, 0.3625f, 0f);
    }

    // Function row, then the category list, then a page bar whose arrows are driven by the
    // fm_pty_page_left and fm_pty_page_right cases in onClick.
    private void layoutFmPtyControls() {
        LinearLayout linearlayout_L1 = (LinearLayout) findViewById(R.id.layout_FM_PTY_L1);
        placeLinearLayout(layoutParams, linearlayout_L1, 0.41666666f, 0.05f, 0f, 0f);
        Button btn_FM_PTY_STORE = (Button) findViewById(R.id.fm_pty_Store);
        placeLinearView(layoutParams, btn_FM_PTY_STORE, 0.10f, 0.05f, 0.108333334f, 0f);
        Button btn_FM_PTY_SCAN = (Button) findViewById(R.id.fm_pty_Scan);
        placeLinearView(layoutParams, btn_FM_PTY_SCAN, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_FM_PTY_PTY = (Button) findViewById(R.id.fm_pty_PTY);
        placeLinearView(layoutParams, btn_FM_PTY_PTY, 0.10f, 0.05f, 0.01f, 0f);
        ListView listView_fm_Pty = (ListView) findViewById(R.id.listView_fm_pty);
        // The list gets 0.6833 by 0.32 of screen height, about 1093 by 512 px at 1600 px height,
        // which holds the five category rows.
        placeLinearView(layoutParams, listView_fm_Pty, 0.68333334f, 0.32f, 0f, 0.0075f);
        LinearLayout linearlayout_RL = (LinearLayout) findViewById(R.id.layout_FM_PTY_L2);
        placeLinearLayout(layoutParams, linearlayout_RL, 0.209375f, 0.05f, 0f, 0.025f);
        ImageButton btn_PageLeftArrow = (ImageButton) findViewById(R.id.fm_pty_page_left);
        placeRelativeView(layoutParams, btn_PageLeftArrow, 0.05f, 0.0025f, 0f);
        ImageButton btn_PageRightArrow = (ImageButton) findViewById(R.id.fm_pty_page_right);
        placeRelativeView(layoutParams, btn_PageRightArrow, 0.05f, 0.18f, 0f);
    }

    // Four function buttons stepped 0.0729 of width, a digit display, and a three-column keypad in
    // four LinearLayout rows.
    private void layoutSiriusControls() {
        Button btn_SIRIUS0_CATEGORY = (Button) findViewById(R.id.sirius0_categories);
        placeRelativeViewOffset(layoutParams, btn_SIRIUS0_CATEGORY, 0.10f, 0.05f, 0.072916664f, 0f);
        Button btn_SIRIUS0_PRESETS = (Button) findViewById(R.id.sirius0_presets);
        placeRelativeViewOffset(layoutParams, btn_SIRIUS0_PRESETS, 0.10f, 0.05f, 0.14583333f, 0f);
        Button btn_SIRIUS0_SCAN = (Button) findViewById(R.id.sirius0_scan);
        placeRelativeViewOffset(layoutParams, btn_SIRIUS0_SCAN, 0.10f, 0.05f, 0.21875f, 0f);
        Button btn_SIRIUS0_DIRECT = (Button) findViewById(R.id.sirius0_direct);
        placeRelativeViewOffset(layoutParams, btn_SIRIUS0_DIRECT, 0.10f, 0.05f, 0.29166666f, 0f);
        RelativeLayout relativelayout_RL = (RelativeLayout) findViewById(R.id.sirius0_L1);
        placeLinearRelativeLayout(layoutParams, relativelayout_RL, 0.425f, 0.05f, 0.11f, 0.016666668f);
        ImageView image_SIRIUS0_DIRECT_BG = (ImageView) findViewById(R.id.sirius0_direct_bg);
        placeRelativeViewOffset(layoutParams, image_SIRIUS0_DIRECT_BG, 0.33125f, 0.05f, 0f, 0f);
        TextView textView_SIRIUS0_DIRECT_TX = (TextView) findViewById(R.id.sirius0_direct_tx);
        placeRelativeViewOffset(layoutParams, textView_SIRIUS0_DIRECT_TX, 0.33125f, 0.05f, 0f, 0f);
        // Depends on BluetoothSettings.textSizeHuge, which updateScaleFactors set earlier in
        // setupLayout; at 1600 px height this is 18.
        textView_SIRIUS0_DIRECT_TX.setTextSize(BluetoothSettings.textSizeHuge);
        LinearLayout linearlayout_L2 = (LinearLayout) findViewById(R.id.sirius0_L2);
        placeLinearLayout(layoutParams, linearlayout_L2, 0.425f, 0.05f, 0.1f, 0.016666668f);
        Button btn_SIRIUS0_1 = (Button) findViewById(R.id.sirius0_1);
        placeLinearView(layoutParams, btn_SIRIUS0_1, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_2 = (Button) findViewById(R.id.sirius0_2);
        placeLinearView(layoutParams, btn_SIRIUS0_2, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_3 = (Button) findViewById(R.id.sirius0_3);
        placeLinearView(layoutParams, btn_SIRIUS0_3, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L3 = (LinearLayout) findViewById(R.id.sirius0_L3);
        placeLinearLayout(layoutParams, linearlayout_L3, 0.425f, 0.05f, 0.1f, 0.016666668f);
        Button btn_SIRIUS0_4 = (Button) findViewById(R.id.sirius0_4);
        placeLinearView(layoutParams, btn_SIRIUS0_4, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_5 = (Button) findViewById(R.id.sirius0_5);
        placeLinearView(layoutParams, btn_SIRIUS0_5, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_6 = (Button) findViewById(R.id.sirius0_6);
        placeLinearView(layoutParams, btn_SIRIUS0_6, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L4 = (LinearLayout) findViewById(R.id.sirius0_L4);
        placeLinearLayout(layoutParams, linearlayout_L4, 0.425f, 0.05f, 0.1f, 0.015f);
        Button btn_SIRIUS0_7 = (Button) findViewById(R.id.sirius0_7);
        placeLinearView(layoutParams, btn_SIRIUS0_7, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_8 = (Button) findViewById(R.id.sirius0_8);
        placeLinearView(layoutParams, btn_SIRIUS0_8, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_9 = (Button) findViewById(R.id.sirius0_9);
        placeLinearView(layoutParams, btn_SIRIUS0_9, 0.10f, 0.05f, 0.01f, 0f);
        LinearLayout linearlayout_L5 = (LinearLayout) findViewById(R.id.sirius0_L5);
        placeLinearLayout(layoutParams, linearlayout_L5, 0.425f, 0.055555556f, 0.1f, 0.013333334f);
        Button btn_SIRIUS0_DEL = (Button) findViewById(R.id.sirius0_delete);
        placeLinearView(layoutParams, btn_SIRIUS0_DEL, 0.10f, 0.05f, 0.01f, 0f);
        Button btn_SIRIUS0_0 = (Button) findViewById(R.id.sirius0_0);
        placeLinearView(layoutParams, btn_SIRIUS0_0, 0.10f, 0.05f, 0.01f, 0.000625f);
        Button btn_SIRIUS0_ENT = (Button) findViewById(R.id.sirius0_enter);
        placeLinearView(layoutParams, btn_SIRIUS0_ENT, 0.10f, 0.05f, 0.01f, 0f);
    }

	public static boolean buttonDown;

	public static ImageView audioIcon1;
	public static ImageView audioIcon3;

	public static Drawable volumeLevelDrawable = null;

	// Function buttons, a folder bar with arrows 0.0025 and 0.18 of width from its left edge, the
	// list and a page bar.
	private void layoutSirius1() {
		
		// Batwings
		Button categories1 = (Button) findViewById(R.id.sirius1_categories);
		placeRelativeViewOffset(layoutParams, categories1, 0.10f, 0.05f, 0.072916664f, 0.0f);

		Button presets1 = (Button) findViewById(R.id.sirius1_presets);
		placeRelativeViewOffset(layoutParams, presets1, 0.10f, 0.05f, 0.14583333f, 0.0f);

		Button scan1 = (Button) findViewById(R.id.sirius1_scan);
		placeRelativeViewOffset(layoutParams, scan1, 0.10f, 0.05f, 0.218750f, 0.0f);

		Button direct1 = (Button) findViewById(R.id.sirius1_direct);
		placeRelativeViewOffset(layoutParams, direct1, 0.10f, 0.05f, 0.29166666f, 0.0f);

		// More convenience buttons
		LinearLayout siriusL1 = (LinearLayout) findViewById(R.id.sirius1_L1);
		placeLinearLayout(layoutParams, siriusL1, 0.710f, 0.05f, 0.0f, 0.08f);

		// Big layout for info/folder buttons
		RelativeLayout siriusRL1 = (RelativeLayout) findViewById(R.id.sirius1_RL);
		placeLinearRelativeLayout(layoutParams, siriusRL1, 0.209375f, 0.05f, 0.0f, 0.0f);

		ImageButton folder_left = (ImageButton) findViewById(R.id.sirius1_folder_left);
		placeRelativeView(layoutParams, folder_left, 0.05f, 0.0025f, 0.0f);

		ImageButton folder_right = (ImageButton) findViewById(R.id.sirius1_folder_right);
		placeRelativeView(layoutParams, folder_right, 0.05f, 0.18f, 0.0f);

		// Audio/Video/Info Buttons
		Button audio = (Button) findViewById(R.id.sirius1_audio);
		placeLinearView(layoutParams, audio, 0.10f, 0.05f, 0.00625f, 0.0f);

		Button video = (Button) findViewById(R.id.sirius1_video);
		placeLinearView(layoutParams, video, 0.10f, 0.05f, 0.009803922f, 0.0f);

		Button info = (Button) findViewById(R.id.sirius1_info);
		placeLinearView(layoutParams, info, 0.10f, 0.05f, 0.01f, 0.0f);

		// Big, whole list
		final ListView albumLv1 = (ListView) findViewById(R.id.listView_sirius1);
        placeLinearView(layoutParams, albumLv1, 0.68333334f, 0.32f, 0.0f, 0.0125f);

		// Small layout at the bottom that houses page and select buttons
		LinearLayout ls2 = (LinearLayout) findViewById(R.id.layout_sirius1_L2);
		placeLinearLayout(layoutParams, ls2, 0.209375f, 0.05f, 0.0f, 0.00375f);

		// Page back and forward buttons

		ImageButton page_left = (ImageButton) findViewById(R.id.sirius1_page_left);
		placeRelativeView(layoutParams, page_left, 0.05f, 0.0025f, 0.0f);

		ImageButton page_right = (ImageButton) findViewById(R.id.sirius1_page_right);
		placeRelativeView(layoutParams, page_right, 0.05f, 0.18f, 0.0f);

	}
	
	// Same geometry as layoutSirius1, applied to the sirius2 views so the two pages line up when
	// showSiriusPanel switches between them.
	private void layoutSirius2() {
		// Batwings
		Button categories2 = (Button) findViewById(R.id.sirius2_categories);
		placeRelativeViewOffset(layoutParams, categories2, 0.10f, 0.05f, 0.072916664f, 0.0f);

		Button presets2 = (Button) findViewById(R.id.sirius2_presets);
		placeRelativeViewOffset(layoutParams, presets2, 0.10f, 0.05f, 0.14583333f, 0.0f);

		Button scan2 = (Button) findViewById(R.id.sirius2_scan);
		placeRelativeViewOffset(layoutParams, scan2, 0.10f, 0.05f, 0.218750f, 0.0f);

		Button direct2 = (Button) findViewById(R.id.sirius2_direct);
		placeRelativeViewOffset(layoutParams, direct2, 0.10f, 0.05f, 0.29166666f, 0.0f);

		// More convenience buttons
		LinearLayout siriusL1 = (LinearLayout) findViewById(R.id.sirius2_L1);
		placeLinearLayout(layoutParams, siriusL1, 0.710f, 0.05f, 0.0f, 0.08f);

		// Big layout for info/folder buttons
		RelativeLayout siriusRL1 = (RelativeLayout) findViewById(R.id.sirius2_RL);
		placeLinearRelativeLayout(layoutParams, siriusRL1, 0.209375f, 0.05f, 0.0f, 0.0f);

		ImageButton folder_left = (ImageButton) findViewById(R.id.sirius2_folder_left);
		placeRelativeView(layoutParams, folder_left, 0.05f, 0.0025f, 0.0f);

		ImageButton folder_right = (ImageButton) findViewById(R.id.sirius2_folder_right);
		placeRelativeView(layoutParams, folder_right, 0.05f, 0.18f, 0.0f);

		// Audio/Video/Info Buttons
		Button audio = (Button) findViewById(R.id.sirius2_audio);
		placeLinearView(layoutParams, audio, 0.10f, 0.05f, 0.00625f, 0.0f);

		Button video = (Button) findViewById(R.id.sirius2_video);
		placeLinearView(layoutParams, video, 0.10f, 0.05f, 0.009803922f, 0.0f);

		Button info = (Button) findViewById(R.id.sirius2_info);
		placeLinearView(layoutParams, info, 0.10f, 0.05f, 0.01f, 0.0f);

		// Big, whole list
		final ListView albumLv1 = (ListView) findViewById(R.id.listView_sirius2);
		placeLinearView(layoutParams, albumLv1, 0.68333334f, 0.32f, 0.0f, 0.0125f);

		// Small layout at the bottom that houses page and select buttons
		LinearLayout ls2 = (LinearLayout) findViewById(R.id.layout_sirius2_L2);
		placeLinearLayout(layoutParams, ls2, 0.209375f, 0.05f, 0.0f, 0.00375f);

		// Page back and forward buttons

		ImageButton page_left = (ImageButton) findViewById(R.id.sirius2_page_left);
		placeRelativeView(layoutParams, page_left, 0.05f, 0.0025f, 0.0f);

		ImageButton page_right = (ImageButton) findViewById(R.id.sirius2_page_right);
		placeRelativeView(layoutParams, page_right, 0.05f, 0.18f, 0.0f);

	}

	// Direct-entry keypad of the sirius_ps panel, with its channel and code texts above it; the
	// keypad rows are 0.33125 of height wide.
	private void layoutSiriusPresets() {

		LinearLayout siriusPresetsLeft = (LinearLayout) findViewById(R.id.sirius_ps_Ly);
		placeLinearLayout(layoutParams, siriusPresetsLeft, 0.231250f, .41666666f, 0.09687500f, 0.0f);

		TextView siriusPresetsText = (TextView) findViewById(R.id.sirius_ps_text_channel);
		placeLinearView(layoutParams, siriusPresetsText, 1.0f, 0.033333335f, 0.0f, 0.016666668f);

		TextView siriusCodeText = (TextView) findViewById(R.id.sirius_ps_text_code);
		placeLinearView(layoutParams, siriusCodeText, 1.0f, 0.033333335f, 0.0f, 0.0f);

		RelativeLayout siriusPresetsR1 = (RelativeLayout) findViewById(R.id.sirius_ps_L1);
		placeLinearRelativeLayout(layoutParams, siriusPresetsR1, 0.33125f, 0.05f, 0.003906250f, 0.0f);

		ImageView siriusPresetDirectBG = (ImageView) findViewById(R.id.sirius_ps_direct_bg);
		placeRelativeViewOffset(layoutParams, siriusPresetDirectBG, 0.33125f, 0.05f, 0.00781250f,  0.0f);

		TextView siriusPresetDirectTx = (TextView) findViewById(R.id.sirius_ps_direct_tx);
		placeRelativeViewOffset(layoutParams, siriusPresetDirectTx, 0.33125f, 0.05f, 0.f,  0.0f);

		LinearLayout siriusPresetsR2 = (LinearLayout) findViewById(R.id.sirius_ps_L2);
		placeLinearLayout(layoutParams, siriusPresetsR2, 0.33125f, 0.05f, 0.003906250f, 0.016666668f);

		Button sirius1 = (Button) findViewById(R.id.sirius_ps_1);
		placeLinearView(layoutParams, sirius1, 0.100f, 0.05f, 0.01f, 0.0f);

		Button sirius2 = (Button) findViewById(R.id.sirius_ps_2);
		placeLinearView(layoutParams, sirius2, 0.100f, 0.05f, 0.01f, 0.0f);

		Button sirius3 = (Button) findViewById(R.id.sirius_ps_3);
		placeLinearView(layoutParams, sirius3, 0.100f, 0.05f, 0.01f, 0.0f);

		LinearLayout siriusPresetsR3 = (LinearLayout) findViewById(R.id.sirius_ps_L3);
		placeLinearLayout(layoutParams, siriusPresetsR3, 0.33125f, 0.05f, 0.003906250f, 0.016666668f);

		Button sirius4 = (Button) findViewById(R.id.sirius_ps_4);
		placeLinearView(layoutParams, sirius4, 0.100f, 0.05f, 0.01f, 0.0f);

		Button sirius5 = (Button) findViewById(R.id.sirius_ps_5);
		placeLinearView(layoutParams, sirius5, 0.100f, 0.05f, 0.01f, 0.0f);

		Button sirius6 = (Button) findViewById(R.id.sirius_ps_6);
		placeLinearView(layoutParams, sirius6, 0.100f, 0.05f, 0.01f, 0.0f);

		LinearLayout siriusR4 = (LinearLayout) findViewById(R.id.sirius_ps_L4);
		placeLinearLayout(layoutParams, siriusR4, 0.33125f, 0.05f, 0.003906250f, 0.015f);

		Button sirius7 = (Button) findViewById(R.id.sirius_ps_7);
		placeLinearView(layoutParams, sirius7, 0.10f, 0.05f, 0.01f, 0.0f);

		Button sirius8 = (Button) findViewById(R.id.sirius_ps_8);
		placeLinearView(layoutParams, sirius8, 0.10f, 0.05f, 0.01f, 0.0f);

		Button sirius9 = (Button) findViewById(R.id.sirius_ps_9);
		placeLinearView(layoutParams, sirius9, 0.10f, 0.05f, 0.010f, 0.0f);

		LinearLayout siriusPresetsR5 = (LinearLayout) findViewById(R.id.sirius_ps_L5);
		placeLinearLayout(layoutParams, siriusPresetsR5, 0.33125f, 0.055555556f, 0.003906250f, 0.01f);

		Button sDelete = (Button) findViewById(R.id.sirius_ps_delete);
		placeLinearView(layoutParams, sDelete, 0.100f, 0.05f, 0.01f, 0.0f);

		Button sirius0 = (Button) findViewById(R.id.sirius_ps_0);
		placeLinearView(layoutParams, sirius0, 0.10f, 0.05f, 0.010f, 0.00125f);

		Button sEnter = (Button) findViewById(R.id.sirius_ps_enter);
		placeLinearView(layoutParams, sEnter, 0.10f, 0.05f, 0.010f, 0.0f);

	}

	// Geometry matches layoutSirius1 except for the album label and a slightly smaller left margin
	// on the audio button.
	private void layoutUsb1() {
		
		// Batwings
		Button intro1 = (Button) findViewById(R.id.usb1_intro);
		placeRelativeViewOffset(layoutParams, intro1, 0.10f, 0.05f, 0.108333334f, 0.0f);

		Button random1 = (Button) findViewById(R.id.usb1_random);
		placeRelativeViewOffset(layoutParams, random1, 0.10f, 0.05f, 0.18125f, 0.0f);

		Button repeat1 = (Button) findViewById(R.id.usb1_repeat);
		placeRelativeViewOffset(layoutParams, repeat1, 0.10f, 0.05f, 0.25416666f, 0.0f);

		// More convenience buttons
		LinearLayout usbL1 = (LinearLayout) findViewById(R.id.usb1_L1);
		placeLinearLayout(layoutParams, usbL1, 0.710f, 0.05f, 0.0f, 0.08f);

		// Big layout for info/folder buttons
		RelativeLayout usbRL1 = (RelativeLayout) findViewById(R.id.usb1_RL);
		placeLinearRelativeLayout(layoutParams, usbRL1, 0.209375f, 0.05f, 0.0f, 0.0f);

		TextView usbAlbums = (TextView) findViewById(R.id.usb1_Albums);
		// place to right of forward button
		placeRelativeViewOffset(layoutParams, usbAlbums, .21875f, .05f, 0.03125f, 0.0f);

		ImageButton folder_left = (ImageButton) findViewById(R.id.usb1_folder_left);
		placeRelativeView(layoutParams, folder_left, 0.05f, 0.0025f, 0.0f);

		ImageButton folder_right = (ImageButton) findViewById(R.id.usb1_folder_right);
		placeRelativeView(layoutParams, folder_right, 0.05f, 0.18f, 0.0f);

		// Audio/Video/Photo Buttons
		Button audio = (Button) findViewById(R.id.usb1_audio);
		placeLinearView(layoutParams, audio, 0.10f, 0.05f, 0.008333334f, 0.0f);

		Button video = (Button) findViewById(R.id.usb1_video);
		placeLinearView(layoutParams, video, 0.10f, 0.05f, 0.009803922f, 0.0f);

		Button photo = (Button) findViewById(R.id.usb1_photo);
		placeLinearView(layoutParams, photo, 0.10f, 0.05f, 0.01f, 0.0f);

		// Big, whole list
		final ListView albumLv1 = (ListView) findViewById(R.id.listView_usb1);
        placeLinearView(layoutParams, albumLv1, 0.68333334f, 0.32f, 0.0f, 0.0125f);

		// Small layout at the bottom that houses page and select buttons
		LinearLayout ls2 = (LinearLayout) findViewById(R.id.layout_USB1_L2);
		placeLinearLayout(layoutParams, ls2, 0.209375f, 0.05f, 0.0f, 0.00375f);

		// Page back and forward buttons

		ImageButton page_left = (ImageButton) findViewById(R.id.usb1_page_left);
		placeRelativeView(layoutParams, page_left, 0.05f, 0.0025f, 0.0f);

		ImageButton page_right = (ImageButton) findViewById(R.id.usb1_page_right);
		placeRelativeView(layoutParams, page_right, 0.05f, 0.18f, 0.0f);
	}

	// Header row, folder bar, return, random and repeat, a text line, the list and a page bar; the
	// list starts a little lower than on the other panels to leave room for the text line.
	private void layoutUsbIpod() {

		RelativeLayout ipodR1 = (RelativeLayout) findViewById(R.id.usb_ipod_L1);
		placeLinearRelativeLayout(layoutParams, ipodR1, 0.71f, 0.05f, 0.0f, 0.0f);

		RelativeLayout ipodRL = (RelativeLayout) findViewById(R.id.usb_ipod_RL);
		placeRelativeLayoutSized(layoutParams, ipodRL, 0.209375f, 0.05f, 0.0f, 0.0f);

		TextView ipodFolder = (TextView) findViewById(R.id.usb_ipod_Folder);
		// place to right of forward button
		placeRelativeViewOffset(layoutParams, ipodFolder, .21875f, .05f, 0.03125f, 0.0f);

		ImageButton folder_left_ipod = (ImageButton) findViewById(R.id.usb1_ipod_folder_left);
		placeRelativeView(layoutParams, folder_left_ipod, 0.05f, 0.0025f, 0.0f);

		ImageButton folder_right_ipod = (ImageButton) findViewById(R.id.usb1_ipod_folder_right);
		placeRelativeView(layoutParams, folder_right_ipod, 0.05f, 0.18f, 0.0f);

		Button ipodReturn = (Button) findViewById(R.id.usb1_ipod_return);
		placeRelativeViewOffset(layoutParams, ipodReturn, 0.10f, 0.05f, 0.22083333f, 0.0f);

		Button ipodRandom = (Button) findViewById(R.id.usb1_ipod_random);
		placeRelativeViewOffset(layoutParams, ipodRandom, 0.10f, 0.05f, 0.29166666f, 0.0f);

		Button ipodRepeat = (Button) findViewById(R.id.usb1_ipod_repeat);
		placeRelativeViewOffset(layoutParams, ipodRepeat, 0.10f, 0.05f, 0.3625f, 0.0f);

		TextView ipodHits = (TextView) findViewById(R.id.usb_ipod_hits);
		placeLinearView(layoutParams, ipodHits, 0.71f, 0.05f, 0.0f, 0.01875f);
		// Text size is screen height divided by 100, truncated: 16 at 1600 px.
		ipodHits.setTextSize((int) (screenHeight / 100.0f));

		final ListView ipodList = (ListView) findViewById(R.id.listView_usb1_ipod);
		placeLinearView(layoutParams, ipodList, 0.68333334f, 0.32f, 0.0f, 0.0225f);

		LinearLayout ipodLS = (LinearLayout) findViewById(R.id.usb_ipod_L2);
		placeLinearLayout(layoutParams, ipodLS, 0.209375f, 0.05f, 0.0f, 0.01f);

		ImageButton page_left_ipod = (ImageButton) findViewById(R.id.usb1_ipod_page_left);
		placeRelativeView(layoutParams, page_left_ipod, 0.05f, 0.0025f, 0.0f);

		ImageButton page_right_ipod = (ImageButton) findViewById(R.id.usb1_ipod_page_right);
		placeRelativeView(layoutParams, page_right_ipod, 0.05f, 0.18f, 0.0f);

	}

	// wx1 to wx4 form one group; wx5 has a larger left margin (0.11 of width, 281 px at 2560) that
	// starts a second group of three.
	private void layoutWeather() {
		LinearLayout wxLO = (LinearLayout) findViewById(R.id.layout_Weather_L2);
		placeLinearLayout(layoutParams, wxLO, 0.425f, 0.05f, 0, 0.016666668f);

		Button wx1 = (Button) findViewById(R.id.weather_wx1);
		placeLinearView(layoutParams, wx1, 0.1f, 0.05f, 0.0725f, 0.0f);

		Button wx2 = (Button) findViewById(R.id.weather_wx2);
		placeLinearView(layoutParams, wx2, 0.1f, 0.05f, 0.01f, 0.0f);

		Button wx3 = (Button) findViewById(R.id.weather_wx3);
		placeLinearView(layoutParams, wx3, 0.1f, 0.05f, 0.01f, 0.0f);

		Button wx4 = (Button) findViewById(R.id.weather_wx4);
		placeLinearView(layoutParams, wx4, 0.1f, 0.05f, 0.01f, 0.0f);

		Button wx5 = (Button) findViewById(R.id.weather_wx5);
		placeLinearView(layoutParams, wx5, 0.1f, 0.05f, 0.11f, 0.0f);

		Button wx6 = (Button) findViewById(R.id.weather_wx6);
		placeLinearView(layoutParams, wx6, 0.1f, 0.05f, 0.01f, 0.0f);

		Button wx7 = (Button) findViewById(R.id.weather_wx7);
		placeLinearView(layoutParams, wx7, 0.1f, 0.05f, 0.01f, 0.0f);

	}

	private void hideIndicators() {
		// View.INVISIBLE: the three indicators stay in the layout and keep their space,
		// unlike GONE, so the views around them do not shift when they are hidden.
		audioIconSelect.setVisibility(View.INVISIBLE);
		indicatorMiddle.setVisibility(View.INVISIBLE);
		indicatorRight.setVisibility(View.INVISIBLE);

	}

    public static ListView folderList;

    public static boolean active = false;

    // Must run before any layout helper, because all of them read this.layoutParams, which is set
    // here; onCreate calls it right after setContentView. It also stores the screen size and
    // density and the text sizes that later code reads.
    @SuppressLint("NewApi")
    private void setupLayout() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        RelativeLayout root = (RelativeLayout) findViewById(R.id.rl_layout);
        // The root view's own params object is resized to the full screen and kept; every helper
        // call measures against this shared object.
        layoutParams = root.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenHeight;
        screenDensity = dm.density;
        // At 2560 by 1600 the diagonal is the square root of 9,113,600, stored as 3018.
        screenDiagonal = (int) Math.sqrt(screenWidth * screenWidth + screenHeight * screenHeight);
        BitmapDrawable background = new BitmapDrawable(getResources(),
                ScaledBitmapLoader.decodeScaledBitmap(this, R.drawable.main_bg, screenWidth, screenHeight));
        // setBackground exists from API level 16; older systems use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) root.setBackground(background);
        else root.setBackgroundDrawable(background);

        // Must come before layoutSiriusControls at the end of this method, which reads
        // textSizeHuge.
        updateScaleFactors(screenHeight);

        RelativeLayout botLayout = (RelativeLayout) findViewById(R.id.layout_bottom);
        // With the 2560 by 1600 numbers, the bar is 1587 by 128 px and starts at y = 1452.
        placeRelativeLayoutBottom(layoutParams, botLayout, 0.62f, 0.08f, 0.1925f, 1.1625f);

        RelativeLayout bPowerLayout = (RelativeLayout) findViewById(R.id.layout_bottom_power);
        placeRelativeLayout(layoutParams, bPowerLayout, 0.05f, 0.00f, 0.015f);

        RelativeLayout bAudioLayout = (RelativeLayout) findViewById(R.id.layout_bottom_audio);
        placeRelativeLayout(layoutParams, bAudioLayout, 0.05f, 0.0625f, 0.015f);

        RelativeLayout bInfoLayout = (RelativeLayout) findViewById(R.id.layout_bottom_info);
        placeRelativeLayout(layoutParams, bInfoLayout, 0.05f, 0.125f, 0.015f);

        RelativeLayout bRightLayout = (RelativeLayout) findViewById(R.id.layout_bottom_right);
        placeRelativeLayoutBottom(layoutParams, bRightLayout, 0.44f, 0.08f, 0.3875f, 1.1625f);

        RelativeLayout backLayout = (RelativeLayout) findViewById(R.id.layout_sfrbutton_back);
        placeRelativeLayoutSized(layoutParams, backLayout, 0.175f, 0.05f, 0.015f, 0.015f);

        RelativeLayout leftLayout = (RelativeLayout) findViewById(R.id.layout_bottom_leftgo);
        placeRelativeLayoutSized(layoutParams, leftLayout, 0.0625f, 0.05f, 0.00f, 0.015f);

        RelativeLayout midLayout = (RelativeLayout) findViewById(R.id.layout_botton_play);
        placeRelativeLayoutSized(layoutParams, midLayout, 0.0625f, 0.05f, 0.0725f, 0.015f);

        RelativeLayout rightGoLayout = (RelativeLayout) findViewById(R.id.layout_botton_rightgo);
        placeRelativeLayoutSized(layoutParams, rightGoLayout, 0.0625f, 0.05f, 0.145f, 0.015f);

        RelativeLayout volLayout = (RelativeLayout) findViewById(R.id.layout_bottom_volumel);
        placeRelativeLayoutSized(layoutParams, volLayout, 0.21f, 0.05f, 0.2175f, 0.015f);

        ImageView volDec = (ImageView) findViewById(R.id.iv_volumel_dec);
        // Both volume arrows are 180 by 126 px; the second sits at 0.365 of width, so the volume
        // bar lies between them.
        placeRelativeViewSized(layoutParams, volDec, 0.1125f, 0.07875f, 0.21f, 0.000625f);

        ImageView volAdd = (ImageView) findViewById(R.id.iv_volumel_add);
        placeRelativeViewSized(layoutParams, volAdd, 0.1125f, 0.07875f, 0.365f, 0.000625f);

        RelativeLayout volSelectLayout = (RelativeLayout) findViewById(R.id.iv_volumebg_select_RL);
        placeRelativeLayoutSized(layoutParams, volSelectLayout, 0.13515624f, 0.015625f, 0.03828125f, 0.016875f);

        ImageView volBg = (ImageView) findViewById(R.id.iv_volumebg_touch);
        placeRelativeViewOffset(layoutParams, volBg, 0.24f, 0.05f, 0.02f, 0.00f);

        RelativeLayout funcLayout = (RelativeLayout) findViewById(R.id.layout_left);
        placeRelativeLayoutSized(layoutParams, funcLayout, 0.16666667f, 0.71f, 0.1875f, 0.1675f);

        RelativeLayout vLayout = (RelativeLayout) findViewById(R.id.list_scroll_bar_RL);
        // The scroll track is 0.00234 of height wide, 3 px at 1600 px, and 0.698 of height tall.
        placeRelativeLayoutSized(layoutParams, vLayout, 0.00234375f, 0.6979167f, 0.359375f, 0.171875f);
        ImageView topBar = (ImageView) findViewById(R.id.list_scroll_bar_bg);
        placeRelativeViewOffset(layoutParams, topBar, 0.00234375f, 0.6979167f, 0.00f, 0.00f);
        ImageView listBar = (ImageView) findViewById(R.id.list_scroll_bar);
        placeRelativeViewOffset(layoutParams, listBar, 0.00234375f, 0.052083332f, 0.00f, 0.00f);

        // USB1
        RelativeLayout vLayout2 = (RelativeLayout) findViewById(R.id.usb1_scroll_bar_RL);
        placeRelativeLayoutSized(layoutParams, vLayout2, 0.00234375f, 0.33333334f, 0.37890625f, 0.35416666f);
        ImageView topBar2 = (ImageView) findViewById(R.id.usb1_scroll_bar_bg);
        placeRelativeViewOffset(layoutParams, topBar2, 0.00234375f, 0.33333334f, 0.00f, 0.00f);
        ImageView listBar2 = (ImageView) findViewById(R.id.usb1_scroll_bar);
        placeRelativeViewOffset(layoutParams, listBar2, 0.00234375f, 0.052083332f, 0.00f, 0.00f);

        // iPod
        RelativeLayout vLayout3 = (RelativeLayout) findViewById(R.id.usb1_ipod_scroll_bar_RL);
        placeRelativeLayoutSized(layoutParams, vLayout3, 0.00234375f, 0.33333334f, 0.37890625f, 0.30729166f);
        ImageView topBar3 = (ImageView) findViewById(R.id.usb1_ipod_scroll_bar_bg);
        placeRelativeViewOffset(layoutParams, topBar3, 0.00234375f, 0.33333334f, 0.00f, 0.00f);
        ImageView listBar3 = (ImageView) findViewById(R.id.usb1_ipod_scroll_bar);
        placeRelativeViewOffset(layoutParams, listBar3, 0.00234375f, 0.052083332f, 0.00f, 0.00f);

        // Disc CD-R
        RelativeLayout vLayout5 = (RelativeLayout) findViewById(R.id.disc_cd_r_scroll_bar_RL);
        placeRelativeLayoutSized(layoutParams, vLayout5, 0.00234375f, 0.33333334f, 0.37890625f, 0.35416666f);
        ImageView topBar5 = (ImageView) findViewById(R.id.disc_cd_r_scroll_bar_bg);
        placeRelativeViewOffset(layoutParams, topBar5, 0.00234375f, 0.33333334f, 0.00f, 0.00f);
        ImageView listBar5 = (ImageView) findViewById(R.id.disc_cd_r_scroll_bar);
        placeRelativeViewOffset(layoutParams, listBar5, 0.00234375f, 0.052083332f, 0.00f, 0.00f);

        // Info screen
        RelativeLayout vLayout6 = (RelativeLayout) findViewById(R.id.info_scroll_bar_RL);
        placeRelativeLayoutSized(layoutParams, vLayout6, 0.00234375f, 0.71875f, 0.9921875f, 0.16145833f);
        ImageView topBar6 = (ImageView) findViewById(R.id.info_scroll_bar_bg);
        placeRelativeViewOffset(layoutParams, topBar6, 0.00234375f, 0.71875f, 0.00f, 0.00f);
        ImageView listBar6 = (ImageView) findViewById(R.id.info_scroll_bar);
        placeRelativeViewOffset(layoutParams, listBar6, 0.00234375f, 0.052083332f, 0.00f, 0.00f);

        // ========== Top section ==========
        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.layout_top);
        // Top section is 0.425 of screen width wide and 0.143 of screen height tall and starts at
        // 0.3875 of the width.
        placeRelativeLayoutSized(layoutParams, topLayout, 0.425f, 0.14285715f, 0.3875f, 0.00f);

        // signals
        ImageView iv_rssi = (ImageView) findViewById(R.id.top_rssi);
        placeRelativeViewOffset(layoutParams, iv_rssi, 0.04f, 0.013157895f, 0.38333333f, 0.075f);

        // rtime
        TextView rTime = (TextView) findViewById(R.id.top_rTime);
        placeRelativeViewOffset(layoutParams, rTime, 0.06f, 0.02f, 0.37777779f, 0.1125f);

        // load progressbar
        ProgressBar loadBar = (ProgressBar) findViewById(R.id.top_loadProgressBar);
        placeRelativeViewOffset(layoutParams, loadBar, 0.4857143f, 0.005f, 0.06111111f, 0.12083333f);

        // ltime
        TextView lTime = (TextView) findViewById(R.id.top_lTime);
        placeRelativeViewOffset(layoutParams, lTime, 0.08f, 0.02f, 0.0055555557f, 0.1125f);

        // lowbattery
        ImageView iv_battery = (ImageView) findViewById(R.id.top_Lowbattery);
        placeRelativeViewOffset(layoutParams, iv_battery, 0.08f, 0.025f, 0.004166667f, 0.055208333f);

        // playback status
        ImageView iv_playbackstatus = (ImageView) findViewById(R.id.top_playbackstatus);
        placeRelativeViewOffset(layoutParams, iv_playbackstatus, 0.0359375f, 0.02875f, 0.01875f, 0.083333336f);
        // Name
        TextView topNamTView = (TextView) findViewById(R.id.top_name);
        placeRelativeViewOffset(layoutParams, topNamTView, 0.09f, 0.02f, 0.36666667f, 0.05f);
        // Number
        TextView topNumbTView = (TextView) findViewById(R.id.top_number);
        placeRelativeViewOffset(layoutParams, topNumbTView, 0.09f, 0.02f, 0.36666667f, 0.07083333f);

        // TITLE3
        Title3TextView title3TextView = (Title3TextView) findViewById(R.id.top_title3);
        placeRelativeViewOffset(layoutParams, title3TextView, 0.46f, 0.03f, 0.06944445f, 0.08125f);
        // the placement call may change the shared params, so the height is read after it
        int layoutHeight = this.layoutParams.height;
        // The text bounds are computed from the layout height: at 1600 px title3 gets 736 by 64
        // px, and title2 and title1 below get 736 by 112 px.
        title3TextView.setBounds(layoutHeight * 46 / 100.0f, layoutHeight * 4 / 100.0f);
        title3TextView.layoutText();
        title3TextView.startScroll();

        // TITLE2
        Title2TextView title2TextView = (Title2TextView) findViewById(R.id.top_title2);
        placeRelativeViewOffset(layoutParams, title2TextView, 0.46f, 0.06f, 0.06944445f, 0.0375f);
        layoutHeight = this.layoutParams.height;
        title2TextView.setBounds(layoutHeight * 46 / 100.0f, layoutHeight * 7 / 100.0f);
        title2TextView.layoutText();
        title2TextView.startScroll();

        // TITLE1
        Title1TextView title1TextView = (Title1TextView) findViewById(R.id.top_title1);
        placeRelativeViewOffset(layoutParams, title1TextView, 0.46f, 0.06f, 0.06944445f, 0.0020833334f);
        layoutHeight = this.layoutParams.height;
        title1TextView.setBounds(layoutHeight * 46 / 100.0f, layoutHeight * 7 / 100.0f);
        title1TextView.layoutText();
        title1TextView.startScroll();

        // REMIND
        TextView topremindTextView = (TextView) findViewById(R.id.top_text_remind);
        placeRelativeViewOffset(layoutParams, topremindTextView, 0.65f, 0.06f, 0.011111111f, 0.05f);

        // ========== Right panel sub-views ==========
        RelativeLayout roPLayout = (RelativeLayout) findViewById(R.id.layout_right);
        placeRelativeLayoutSized(layoutParams, roPLayout, 0.425f, 0.71f, 0.3875f, 0.1675f);

        // Audio layout 0 - Loudness, EQ, Speaker buttons
        RelativeLayout audioLayout0 = (RelativeLayout) findViewById(R.id.audio_layout0);
        placeRelativeLayoutSized(layoutParams, audioLayout0, 0.425f, 0.05f, 0.00f, 0.00f);

        Button btn_loudness = (Button) findViewById(R.id.audio_Loudness);
        placeRelativeViewOffset(layoutParams, btn_loudness, 0.103125f, 0.05f, 0.14375f, 0.00f);

        Button btn_eqpop = (Button) findViewById(R.id.audio_EqualizerPop);
        placeRelativeViewOffset(layoutParams, btn_eqpop, 0.103125f, 0.05f, 0.21666667f, 0.00f);

        Button btn_speakera = (Button) findViewById(R.id.audio_SpeakersA);
        placeRelativeViewOffset(layoutParams, btn_speakera, 0.103125f, 0.05f, 0.00f, 0.00f);

        Button btn_speakerb = (Button) findViewById(R.id.audio_SpeakersB);
        placeRelativeViewOffset(layoutParams, btn_speakerb, 0.103125f, 0.05f, 0.00f, 0.00f);

        Button btn_speakerc = (Button) findViewById(R.id.audio_SpeakersC);
        placeRelativeViewOffset(layoutParams, btn_speakerc, 0.103125f, 0.05f, 0.00f, 0.00f);

        // Audio layout 1 - Bass, Cut/Boost
        RelativeLayout audioLayout1 = (RelativeLayout) findViewById(R.id.audio_layout1);
        // The four tone rows are 104 px tall at 1600 px and start at 0.12, 0.185, 0.25 and 0.315
        // of height, so each row begins where the previous one ends.
        placeRelativeLayoutSized(layoutParams, audioLayout1, 0.425f, 0.065f, 0.00f, 0.12f);

        Button btn_bass1 = (Button) findViewById(R.id.audio_bass1);
        placeRelativeViewOffset(layoutParams, btn_bass1, 0.104f, 0.05f, 0.008f, 0.0075f);
        RelativeLayout audioLayout1_bg = (RelativeLayout) findViewById(R.id.audio_layout1_bg);
        placeRelativeLayoutSized(layoutParams, audioLayout1_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);
        Button btn_cut1 = (Button) findViewById(R.id.audio_cut1);
        placeRelativeViewSized(layoutParams, btn_cut1, 0.13333334f, 0.06333333f, 0.068333335f, 0.00125f);
        Button btn_boost1 = (Button) findViewById(R.id.audio_boost1);
        placeRelativeViewSized(layoutParams, btn_boost1, 0.13333334f, 0.06333333f, 0.34166667f, 0.00125f);
        RelativeLayout audioMove1_RL = (RelativeLayout) findViewById(R.id.audio_move1_RL);
        placeRelativeLayoutSized(layoutParams, audioMove1_RL, 0.268f, 0.01875f, 0.2488f, 0.024375f);
        ImageView  audioMove1 = (ImageView) findViewById(R.id.audio_move1);
        placeRelativeViewOffset(layoutParams, audioMove1, 0.228f, 0.01875f, 0.00f, 0.00f);
        Button btn_boost1_moving = (Button) findViewById(R.id.audio_boost1_moving);
        placeRelativeViewOffset(layoutParams, btn_boost1_moving, 0.375f, 0.05f, 0.13333334f, 0.00f);

        // Audio layout 2 - Bass, Cut/Boost
        RelativeLayout audioLayout2 = (RelativeLayout) findViewById(R.id.audio_layout2);
        placeRelativeLayoutSized(layoutParams, audioLayout2, 0.425f, 0.065f, 0.00f, 0.185f);

        Button btn_bass2 = (Button) findViewById(R.id.audio_bass2);
        placeRelativeViewOffset(layoutParams, btn_bass2, 0.104f, 0.05f, 0.008f, 0.0075f);
        RelativeLayout audioLayout2_bg = (RelativeLayout) findViewById(R.id.audio_layout2_bg);
        placeRelativeLayoutSized(layoutParams, audioLayout2_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);
        Button btn_cut2 = (Button) findViewById(R.id.audio_cut2);
        placeRelativeViewSized(layoutParams, btn_cut2, 0.13333334f, 0.06333333f, 0.068333335f, 0.00125f);
        Button btn_boost2 = (Button) findViewById(R.id.audio_boost2);
        placeRelativeViewSized(layoutParams, btn_boost2, 0.13333334f, 0.06333333f, 0.34166667f, 0.00125f);
        RelativeLayout audioMove2_RL = (RelativeLayout) findViewById(R.id.audio_move2_RL);
        placeRelativeLayoutSized(layoutParams, audioMove2_RL, 0.268f, 0.01875f, 0.2488f, 0.024375f);
        ImageView  audioMove2 = (ImageView) findViewById(R.id.audio_move2);
        placeRelativeViewOffset(layoutParams, audioMove2, 0.228f, 0.01875f, 0.00f, 0.00f);
        Button btn_boost2_moving = (Button) findViewById(R.id.audio_boost2_moving);
        placeRelativeViewOffset(layoutParams, btn_boost2_moving, 0.375f, 0.05f, 0.13333334f, 0.00f);

        // Audio layout 3 - Bass, Cut/Boost
        RelativeLayout audioLayout3 = (RelativeLayout) findViewById(R.id.audio_layout3);
        placeRelativeLayoutSized(layoutParams, audioLayout3, 0.425f, 0.065f, 0.00f, 0.25f);

        Button btn_bass3 = (Button) findViewById(R.id.audio_bass3);
        placeRelativeViewOffset(layoutParams, btn_bass3, 0.104f, 0.05f, 0.008f, 0.0075f);
        RelativeLayout audioLayout3_bg = (RelativeLayout) findViewById(R.id.audio_layout3_bg);
        placeRelativeLayoutSized(layoutParams, audioLayout3_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);
        Button btn_cut3 = (Button) findViewById(R.id.audio_cut3);
        placeRelativeViewSized(layoutParams, btn_cut3, 0.13333334f, 0.06333333f, 0.068333335f, 0.00125f);
        Button btn_boost3 = (Button) findViewById(R.id.audio_boost3);
        placeRelativeViewSized(layoutParams, btn_boost3, 0.13333334f, 0.06333333f, 0.34166667f, 0.00125f);
        RelativeLayout audioMove3_RL = (RelativeLayout) findViewById(R.id.audio_move3_RL);
        placeRelativeLayoutSized(layoutParams, audioMove3_RL, 0.268f, 0.01875f, 0.2488f, 0.024375f);
        ImageView  audioMove3 = (ImageView) findViewById(R.id.audio_move3);
        placeRelativeViewOffset(layoutParams, audioMove3, 0.228f, 0.01875f, 0.00f, 0.00f);
        Button btn_boost3_moving = (Button) findViewById(R.id.audio_boost3_moving);
        placeRelativeViewOffset(layoutParams, btn_boost3_moving, 0.375f, 0.05f, 0.13333334f, 0.00f);

        // Audio layout 4 - Bass, Cut/Boost
        RelativeLayout audioLayout4 = (RelativeLayout) findViewById(R.id.audio_layout4);
        placeRelativeLayoutSized(layoutParams, audioLayout4, 0.425f, 0.065f, 0.00f, 0.315f);

        Button btn_bass4 = (Button) findViewById(R.id.audio_bass4);
        placeRelativeViewOffset(layoutParams, btn_bass4, 0.104f, 0.05f, 0.008f, 0.0075f);
        RelativeLayout audioLayout4_bg = (RelativeLayout) findViewById(R.id.audio_layout4_bg);
        placeRelativeLayoutSized(layoutParams, audioLayout4_bg, 0.3536f, 0.05f, 0.0728f, 0.0075f);
        Button btn_cut4 = (Button) findViewById(R.id.audio_cut4);
        placeRelativeViewSized(layoutParams, btn_cut4, 0.13333334f, 0.06333333f, 0.068333335f, 0.00125f);
        Button btn_boost4 = (Button) findViewById(R.id.audio_boost4);
        placeRelativeViewSized(layoutParams, btn_boost4, 0.13333334f, 0.06333333f, 0.34166667f, 0.00125f);
        RelativeLayout audioMove4_RL = (RelativeLayout) findViewById(R.id.audio_move4_RL);
        placeRelativeLayoutSized(layoutParams, audioMove4_RL, 0.268f, 0.01875f, 0.2488f, 0.024375f);
        ImageView  audioMove4 = (ImageView) findViewById(R.id.audio_move4);
        placeRelativeViewOffset(layoutParams, audioMove4, 0.228f, 0.01875f, 0.00f, 0.00f);
        Button btn_boost4_moving = (Button) findViewById(R.id.audio_boost4_moving);
        placeRelativeViewOffset(layoutParams, btn_boost4_moving, 0.375f, 0.05f, 0.13333334f, 0.00f);

        // Audio layout 5 - Alarm, Sleep
        RelativeLayout audioLayout5 = (RelativeLayout) findViewById(R.id.audio_layout5);
        placeRelativeLayoutSized(layoutParams, audioLayout5, 0.425f, 0.05f, 0.00f, 0.65f);

        Button btn_alarm = (Button) findViewById(R.id.audio_alarm);
        placeRelativeViewOffset(layoutParams, btn_alarm, 0.103125f, 0.05f, 0.17916666f, 0.00f);

        Button btn_sleep = (Button) findViewById(R.id.audio_sleep);
        placeRelativeViewOffset(layoutParams, btn_sleep, 0.103125f, 0.05f, 0.00f, 0.00f);

        // lay out the remaining panels
        layoutAmButtons();

        layoutFmControls();

        layoutFmPtyControls();

        layoutWeather();

        layoutDiscCdControls();

        layoutDiscCdRControls();

        layoutDiscDvdControls();

        layoutUsb1();

        layoutUsbIpod();

        layoutInfoScreen();

        // setPresetLabels2 runs before setFmPresetLabels. Keep this order unless both are known to
        // be independent.
        setPresetLabels2();

        setFmPresetLabels();

        layoutSiriusPresets();

        layoutSiriusControls();

        layoutSirius1();

        layoutSirius2();

    }

    // The same object is read by every place helper, so a change to it after setupLayout shifts
    // every later placement.
    ViewGroup.LayoutParams layoutParams;
    private float screenDensity;

    public static boolean controlEnabled = true;
    public static String deviceModelName = "";
    public static int currentSource = -1;

    public static ImageView auxImageView;
    public static int screenDiagonal = 100;

    private Button boost1Button;
    private Button boost2Button;
    private Button boost3Button;
    private Button boost4Button;
    private ImageView volumeDecImage;
    private ImageView volumeTouchImage;
    private ImageView volumeAddImage;
    private Button leftGoButton;
    private Button rightGoButton;
    private Button playButton;
    private Button pauseButton;
    private LinearLayout usbIpodLayout;
    private LinearLayout discCdRLayout;
    private LinearLayout discCdLayout;
    private LinearLayout discCdDvdLayout;

    // Needs typeface, which onCreate creates just before this call, for remindText and all six
    // adapters. The static item lists are appended to, not cleared, so each call adds another set
    // of rows; only disabledItems is cleared first.
    private void initViews() {
        listScrollBar = (ImageView) findViewById(R.id.list_scroll_bar);
        usb1ScrollBar = (ImageView) findViewById(R.id.usb1_scroll_bar);
        usb1IpodScrollBar = (ImageView) findViewById(R.id.usb1_ipod_scroll_bar);
        discScrollBar = (ImageView) findViewById(R.id.disc_cd_r_scroll_bar);
        infoScrollView = (ScrollView) findViewById(R.id.info_ScrollView);
        infoScrollBar = (ImageView) findViewById(R.id.info_scroll_bar);
        // The info ScrollView's touches go to scrollTouchListener, which was created with this
        // activity.
        infoScrollView.setOnTouchListener(scrollTouchListener);

        findViewById(R.id.info_button1).setOnClickListener(this);
        findViewById(R.id.info_button2).setOnClickListener(this);
        findViewById(R.id.info_button3).setOnClickListener(this);
        findViewById(R.id.info_button4).setOnClickListener(this);

        remindText = (TextView) findViewById(R.id.top_text_remind);
        // Fake bold renders the reminder text bolder without needing a bold font file.
        remindText.setTypeface(typeface);
        remindText.getPaint().setFakeBoldText(true);

        progressBar = (ProgressBar) findViewById(R.id.top_loadProgressBar);
        setProgress(progressBar.getProgress() * 100);
        // Starts the top progress bar at 50.
        progressBar.setProgress(50);

        boost1Button = (Button) findViewById(R.id.audio_boost1_moving);
        boost1Button.setOnTouchListener(new TouchBlocker(this));
        boost2Button = (Button) findViewById(R.id.audio_boost2_moving);
        boost2Button.setOnTouchListener(new TouchBlocker(this));
        boost3Button = (Button) findViewById(R.id.audio_boost3_moving);
        boost3Button.setOnTouchListener(new TouchBlocker(this));
        boost4Button = (Button) findViewById(R.id.audio_boost4_moving);
        boost4Button.setOnTouchListener(new TouchBlocker(this));
        powerIcon = (ImageView) findViewById(R.id.iv_power);
        powerIconSelect = (ImageView) findViewById(R.id.iv_power_select);
        audioIcon = (ImageView) findViewById(R.id.iv_audio);
        audioIconSelect = (ImageView) findViewById(R.id.iv_audio_select);
        infoIcon = (ImageView) findViewById(R.id.iv_info);
        indicatorMiddle = (ImageView) findViewById(R.id.iv_info_select);
        settingIcon = (ImageView) findViewById(R.id.iv_setting);
        indicatorRight = (ImageView) findViewById(R.id.iv_setting_select);
        leftGoButton = (Button) findViewById(R.id.iv_leftgo);
        playButton = (Button) findViewById(R.id.iv_play);
        pauseButton = (Button) findViewById(R.id.iv_pause);
        muteButton = (Button) findViewById(R.id.iv_mute);
        muteSelectedButton = (Button) findViewById(R.id.iv_mute_seleted);
        rightGoButton = (Button) findViewById(R.id.iv_rightgo);
        volumeDecImage = (ImageView) findViewById(R.id.iv_volumel_dec);
        volumeAddImage = (ImageView) findViewById(R.id.iv_volumel_add);
        volumeLevelImage = (ImageView) findViewById(R.id.iv_volumebg_select);
        volumeTouchImage = (ImageView) findViewById(R.id.iv_volumebg_touch);
        // The drawable is kept before updateImageScale is called at the end of this method, which
        // receives it as its drawable argument.
        volumeLevelDrawable = volumeLevelImage.getDrawable();
        audioMove1 = (ImageView) findViewById(R.id.audio_move1);
        audioMove2 = (ImageView) findViewById(R.id.audio_move2);
        audioMove3 = (ImageView) findViewById(R.id.audio_move3);
        audioMove4 = (ImageView) findViewById(R.id.audio_move4);
        audioMove1Drawable = audioMove1.getDrawable();
        audioMove2Drawable = audioMove2.getDrawable();
        audioMove3Drawable = audioMove3.getDrawable();
        audioMove4Drawable = audioMove4.getDrawable();
        audioMove1Layout = (RelativeLayout) findViewById(R.id.audio_move1_RL);
        audioMove2Layout = (RelativeLayout) findViewById(R.id.audio_move2_RL);
        audioMove3Layout = (RelativeLayout) findViewById(R.id.audio_move3_RL);
        audioMove4Layout = (RelativeLayout) findViewById(R.id.audio_move4_RL);
        powerIcon.setOnClickListener(this);
        powerIconSelect.setOnClickListener(this);
        audioIcon.setOnClickListener(this);
        audioIconSelect.setOnClickListener(this);
        infoIcon.setOnClickListener(this);
        indicatorMiddle.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        indicatorRight.setOnClickListener(this);
        leftGoButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        muteSelectedButton.setOnClickListener(this);
        rightGoButton.setOnClickListener(this);
        volumeDecImage.setOnClickListener(this);
        volumeAddImage.setOnClickListener(this);
        // Previous, next and both volume arrows get click, long-click and touch handlers: a tap
        // sends one step, a long press starts seeking or sets heldKey, and ACTION_UP in onTouch
        // ends it.
        leftGoButton.setOnLongClickListener(this);
        rightGoButton.setOnLongClickListener(this);
        volumeDecImage.setOnLongClickListener(this);
        volumeAddImage.setOnLongClickListener(this);

        // onTouch returns false, so the view still runs its own click and long-click detection
        // after these handlers see the event.
        volumeAddImage.setOnTouchListener(this);
        volumeDecImage.setOnTouchListener(this);
        leftGoButton.setOnTouchListener(this);
        rightGoButton.setOnTouchListener(this);

        amLayout = (LinearLayout) findViewById(R.id.layout_am);
        fmLayout = (LinearLayout) findViewById(R.id.layout_fm);
        weatherLayout = (LinearLayout) findViewById(R.id.layout_weather);
        usb1Layout = (LinearLayout) findViewById(R.id.layout_usb1);
        usbIpodLayout = (LinearLayout) findViewById(R.id.layout_usb_ipod);
        discCdRLayout = (LinearLayout) findViewById(R.id.layout_disc_cd_r);
        discCdLayout = (LinearLayout) findViewById(R.id.layout_disc_cd);
        discCdDvdLayout = (LinearLayout) findViewById(R.id.layout_disc_cd_dvd);
        audioLayout = (RelativeLayout) findViewById(R.id.layout_audio);
        settingLayout = (LinearLayout) findViewById(R.id.layout_setup);
        sourceListLayout = (RelativeLayout) findViewById(R.id.layout_left);
        infoLayout = (RelativeLayout) findViewById(R.id.layout_info);
        topLayout = (RelativeLayout) findViewById(R.id.top_layout);
        bindDiscButtons();


        bindClickListeners();

        bindDiscDvdButtons();
        setAudioListeners();
        setSiriusClickListeners();
        setSirius0Listeners();
        setSirius1Listeners();
        setSirius2Listeners();
        setUsbClickListeners();

        bindAmButtons();
        setFmListeners();
        setWeatherClickListeners();
        setUsbIpodClickListeners();
        setPtyListeners();

        // Adapter positions follow sourceNames order: 0 is "Disc", 4 is "Bluetooth" and 8 is
        // "Auxiliary 2". Reordering sourceNames changes what each row position means.
        for (int i = 0; i < sourceNames.length; i++) {
            sourceListNames.add(sourceNames[i]);
        }
        mainListView = (ListView) findViewById(R.id.listView);
        // Row gap is 1/66 of screen height, 24 px at 1600 px.
        mainListView.setDividerHeight((int) (screenHeight / 66f));
        mainListView.setSelector(R.drawable.selecter);
        // sourceListNames holds the nine sourceNames entries, so position n of the list is
        // sourceNames[n].
        mainAdapter = new SelectableListAdapter(MainControlActivity.this, sourceListNames, typeface);
        mainListView.setAdapter(mainAdapter);

        // The controller shares mainAdapter with mainListView, so both act on the same
        // sourceListNames list.
        listController = new SourceLayoutController(mainAdapter, MainControlActivity.this);
        mainListView.setOnItemClickListener(new MenuItemClickListener(this));
        mainListView.setOnScrollListener(new ScrollPositionListener(this));

        // siriusItems1 starts with five blank rows, one per sirius1BlankRows entry. The length of each
        // label array sets how many rows its list starts with.
        for (int i = 0; i < sirius1BlankRows.length; i++) {
            siriusItems1.add(sirius1BlankRows[i]);
        }
        folderList = (ListView) findViewById(R.id.listView_sirius1);
        sirius1Adapter = new Sirius1Adapter(this, siriusItems1, typeface);
        folderList.setAdapter(sirius1Adapter);
        // folderList is the sirius1 list and uses the five rows added above.
        folderList.setOnItemClickListener(new NamedItemClickListener(this));

        // allPresetNames gets 18 empty slots, but presetLabels, the list sirius2Adapter actually
        // shows, gets only five.
        int presetCount = 18;
        for (int i = 0; i < presetCount; i++) {
            allPresetNames.add("");
        }
        // The five blank rows are the initial contents of presetList. Sirius2Adapter receives this
        // list.
        presetLabels.add("");
        presetLabels.add("");
        presetLabels.add("");
        presetLabels.add("");
        presetLabels.add("");
        presetList = (ListView) findViewById(R.id.listView_sirius2);
        sirius2Adapter = new Sirius2Adapter(this, presetLabels, typeface);
        presetList.setAdapter(sirius2Adapter);
        presetList.setOnItemClickListener(new PageItemClickListener(this));
        presetList.setOnItemLongClickListener(new PageItemLongClickListener(this));

        // Nine blank rows for usb1ListView, one per usb1BlankRows entry.
        for (int i = 0; i < usb1BlankRows.length; i++) {
            usb1Items.add(usb1BlankRows[i]);
        }
        usb1ListView = (ListView) findViewById(R.id.listView_usb1);
        usb1Adapter = new Usb1Adapter(this, usb1Items, typeface);
        usb1ListView.setAdapter(usb1Adapter);
        usb1ListView.setOnItemClickListener(new ChannelClickListener(this));
        usb1ListView.setOnScrollListener(new ScrollRefreshListener(this));
        // Eight blank rows for usb1IpodListView, one per ipodBlankRows entry.
        for (int i = 0; i < ipodBlankRows.length; i++) {
            usb1IpodItems.add(ipodBlankRows[i]);
        }
        usb1IpodListView = (ListView) findViewById(R.id.listView_usb1_ipod);
        usb1IpodAdapter = new UsbIpodAdapter(this, usb1IpodItems, typeface);
        usb1IpodListView.setAdapter(usb1IpodAdapter);
        usb1IpodListView.setOnItemClickListener(new SecondaryChannelClickListener(this));
        usb1IpodListView.setOnScrollListener(new ScrollUpdateListener(this));
        // The FM PTY list shows the five ptyNames, with "Any" at position 0.
        for (int i = 0; i < ptyNames.length; i++) {
            currentItems.add(ptyNames[i]);
        }
        categoryList = (ListView) findViewById(R.id.listView_fm_pty);
        // ptyAdapter is built over currentItems, the same list loadCategory refills later when the
        // PTY page changes.
        ptyAdapter = new FmPtyAdapter(this, currentItems, typeface);
        categoryList.setAdapter(ptyAdapter);
        categoryList.setOnItemClickListener(new ChannelItemClickListener(this));

        // Nine blank rows for discListView, one per discBlankRows entry.
        for (int i = 0; i < discBlankRows.length; i++) {
            discItems.add(discBlankRows[i]);
        }
        discListView = (ListView) findViewById(R.id.listView_disc_cd_r);
        discAdapter = new DiscListAdapter(this, discItems, typeface);
        discListView.setAdapter(discAdapter);
        discListView.setOnItemClickListener(new PresetItemClickListener(this));
        discListView.setOnScrollListener(new ListScrollListener(this));
        // Runs only after every list and adapter above is built. listController was created from
        // mainAdapter above, so it must exist before this call.
        listController.showPowerOff(true);

        // The touch listener on volumeTouchImage holds this activity. Here the volume highlight on
        // volumeLevelImage is set up once, at the end of init.
        volumeTouchImage.setOnTouchListener(new TouchListener(this));
        // Relies on volumeLevelDrawable, which was captured from volumeLevelImage above. Moving
        // that capture below this line would pass null. The last two arguments are 0.0F and 40.0F.
        ControlPanelHelper.getInstance(MainControlActivity.this).updateImageScale(MainControlActivity.this, volumeLevelImage, volumeLevelDrawable, 0.0F, 40.0F);

        // copy the current source names into the adapter's shared list
        SelectableListAdapter.disabledItems.clear();
        // Fills disabledItems with the same entries as sourceListNames, in the same order. It is cleared
        // just above, so calling this again does not duplicate its entries.
        for (int i = 0; i < sourceListNames.size(); i++) {
            SelectableListAdapter.disabledItems.add(sourceListNames.get(i));
        }
    }

    // Writes AM frequency labels into buttons 2 to 13, the same range as the codes am_1 to am_12
    // send through sendAmCommand; entries 0 and 1 are left alone. The array needs at least 14
    // entries.
    private void setPresetLabels2() {
        Button[] buttons = ControlPanelViews.getInstance(this).getAmButtons();
        buttons[2].setText("530");

        buttons[3].setText("600");

        buttons[4].setText("1000");

        buttons[5].setText("1400");

        buttons[6].setText("1710");

        buttons[7].setText("530");

        buttons[8].setText("530");

        buttons[9].setText("600");

        buttons[10].setText("1000");

        buttons[11].setText("1400");

        buttons[12].setText("1710");

        buttons[13].setText("530");
    }

    // Autostore and preset scan react to clicks only; the twelve presets also react to long
    // clicks, which onLongClick turns into storePreset(0) to storePreset(11).
    private void bindAmButtons() {
        findViewById(R.id.am_autostore).setOnClickListener(this);
        findViewById(R.id.am_presetscan).setOnClickListener(this);
        findViewById(R.id.am_1).setOnClickListener(this);
        findViewById(R.id.am_2).setOnClickListener(this);
        findViewById(R.id.am_3).setOnClickListener(this);
        findViewById(R.id.am_4).setOnClickListener(this);
        findViewById(R.id.am_5).setOnClickListener(this);
        findViewById(R.id.am_6).setOnClickListener(this);
        findViewById(R.id.am_7).setOnClickListener(this);
        findViewById(R.id.am_8).setOnClickListener(this);
        findViewById(R.id.am_9).setOnClickListener(this);
        findViewById(R.id.am_10).setOnClickListener(this);
        findViewById(R.id.am_11).setOnClickListener(this);
        findViewById(R.id.am_12).setOnClickListener(this);
        // A long click on AM preset n stores slot n - 1, the same slot numbers the FM presets use,
        // so the band is not encoded in the slot.
        findViewById(R.id.am_1).setOnLongClickListener(this);
        findViewById(R.id.am_2).setOnLongClickListener(this);
        findViewById(R.id.am_3).setOnLongClickListener(this);
        findViewById(R.id.am_4).setOnLongClickListener(this);
        findViewById(R.id.am_5).setOnLongClickListener(this);
        findViewById(R.id.am_6).setOnLongClickListener(this);
        findViewById(R.id.am_7).setOnLongClickListener(this);
        findViewById(R.id.am_8).setOnLongClickListener(this);
        findViewById(R.id.am_9).setOnLongClickListener(this);
        findViewById(R.id.am_10).setOnLongClickListener(this);
        findViewById(R.id.am_11).setOnLongClickListener(this);
        findViewById(R.id.am_12).setOnLongClickListener(this);
    }

    // Three CD controls whose clicks call intro, toggleRandom and toggleRepeat.
    private void bindDiscButtons() {
        findViewById(R.id.disc_cd_intro).setOnClickListener(this);
        findViewById(R.id.disc_cd_random).setOnClickListener(this);
        findViewById(R.id.disc_cd_repeat).setOnClickListener(this);
    }

    // Every DVD id gets a click listener, but onClick has no disc_cd_dvd case, so presses reach no
    // command.
    private void bindDiscDvdButtons() {
        findViewById(R.id.disc_cd_dvd_setup).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_menu).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_repeat).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_titleChapter).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_subtitle).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_language).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_1).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_2).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_3).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_4).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_5).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_6).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_7).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_8).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_9).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_delete).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_0).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_enter).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_up).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_left).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_center).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_right).setOnClickListener(this);
        findViewById(R.id.disc_cd_dvd_down).setOnClickListener(this);
    }

	public static int connectRetries = 0;
	ArrayList<String> deviceList;
	

	// Ten CD-R controls; onClick maps seven of them to commands, and the audio, video and photo
	// buttons have no case there.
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
	
	// Height in px of the first visible row, or 0 when the list has no child views yet.
	public int getFirstItemHeight(ListView lv){
		View item = lv.getChildAt(0);
		if(item==null)
			return 0;
		return item.getHeight();		
	}
	// Synchronized on the activity so it cannot interleave with connectDevice. Clears deviceList,
	// asks for the A2DP proxy, which reports to profileListener, and posts message 240 to the
	// handler after 100 ms.
	public synchronized void scanA2dpDevices(){
		deviceList.clear();
		
		bluetoothAdapter.getProfileProxy(this, profileListener, BluetoothProfile.A2DP);
		
		// 240: reconnect message handled by the activity's handler
		handler.sendEmptyMessageDelayed(240, 100L);
		Log.i("info", "RECONNECT_PORT scan a2dp..."+lastConnectAddress);
	}
	
	// Resets the retry count and the abort flag, so ReconnectThread stops broadcasting, sets
	// BluetoothSettings.running, then stores and starts a fresh ConnectThread in the static field.
	public synchronized void connectDevice(BluetoothDevice device){
		Log.i("info","Start connect...");
		connectAborted = false;
		BluetoothSettings.running = true;
		connectRetries=0;

		// The thread receives the adapter and the shared handler, so it can report back to the UI
		// thread through handler messages.
		connectThread = new ConnectThread(device,this,bluetoothAdapter,handler);

		connectThread.start();		
	}

	// Estimates the scroll distance in px by assuming all rows share the first visible row's
	// height; returns 0 when no row is laid out.
	public int getScrollOffset(ListView lv){
		View item = lv.getChildAt(0);
		
		if(item==null)
			return 0;
		
		// Example: first visible position 3, row height 80, top -20 gives 20 + 240 = 260.
		int y =-item.getTop()+(lv.getFirstVisiblePosition()*item.getHeight());
		return y;
	}

	// Closes what showPanel opened: page 1 hides the audio layout, 2 hides the info layout with
	// GONE, 3 hides settings, each after hiding the indicators. Negative and unknown values return
	// before the source screen is re-applied.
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

			sourceListLayout.setVisibility(View.VISIBLE);
			findViewById(R.id.list_scroll_bar_RL).setVisibility(View.INVISIBLE);
			infoLayout.setVisibility(View.GONE);
			break;
		case 3:
			hideIndicators();
			settingIcon.setVisibility(View.VISIBLE);

			settingLayout.setVisibility(View.INVISIBLE);
			break;
		default:
			return;
		}
		// Re-applies the layout for the current BluetoothSettings.state so the source panel
		// returns after a menu panel closes.
		listController.applySource(this,BluetoothSettings.state,true);
	}

	// Must run before pollTimer.schedule in onCreate, because Timer.schedule rejects a null task
	// with a NullPointerException.
	public void createScanTask(){

		pollTask = new PeriodicTask(this);
	}

	// Reads the static field once into a local, so the null check and close() act on the same
	// thread object even if connectDevice replaces it meanwhile.
	protected void cancelConnection() {
		ConnectThread connectThread = MainControlActivity.connectThread;
		if(connectThread!=null) connectThread.close();
	}

	private ImageView powerIconSelect;
	private boolean infoOpened;
	// Set by a long press on previous or next and read on ACTION_UP to decide whether a release
	// command is needed; a plain click clears it.
	private static boolean longPressed = false;
	String pendingNumber = "";


	// Runs a series of switch statements on the id; each id appears in only one of them, and ids
	// that match none do nothing. Only the power, volume, transport, mute and audio-panel cases
	// check connected; the panel buttons further down call radioController without that check.
	@SuppressLint({ "NewApi", "ShowToast" })
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.info_button1:
			// infoOpened keeps onPause from shutting the app while the opened browser, mail or
			// EULA screen covers this one; onResume sets it back to false.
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

		// When connected, the power press swaps the two power icons, closes the info panel and
		// restores the info icon before toggling power; when not connected it does nothing.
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
				// The selected power icon only toggles power and changes no icons here.
				radioController.togglePower();
			}
			break;
		case R.id.iv_volumel_add: /*If user presses volume up*/
			if(connected && controlEnabled){
				radioController.volumeUp();
			}
			break;
		case R.id.iv_volumel_dec: /*If user presses volume down*/
			// volumeBlocked is checked before connection, so a blocked volume down is dropped even
			// when connected.
			if(!volumeBlocked){
				if(connected && controlEnabled){
					radioController.volumeDown();
					
				}
			}
			break;
		case R.id.iv_leftgo: /*If user presses previous channel*/
			// Cleared on a plain tap so the ACTION_UP of that tap, handled in onTouch, sends no
			// seek or tune release.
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
		// Play and pause send the same playPause toggle.
		case R.id.iv_play:
			if(connected && controlEnabled){
				radioController.playPause();
			}
			break;
		// Opening the audio, info and settings panels sets BluetoothSettings.openPanel to 10, 11 and
		// 12. Closing them with the matching "_select" button sets it back to 0. Only the audio
		// pair requires a connection and controlEnabled. The info and settings pairs run
		// unconditionally.
		case R.id.iv_audio:
			if(connected && controlEnabled){
				showPanel(1);
				BluetoothSettings.openPanel = 10;

			}
			break;
		case R.id.iv_audio_select:
			if(connected && controlEnabled){
				BluetoothSettings.openPanel = 0;
				showPage(1);
			}
			break;
		case R.id.iv_info:
			showPanel(2);
			BluetoothSettings.openPanel = 11;
			break;
		case R.id.iv_info_select:
			BluetoothSettings.openPanel = 0;
			showPage(2);
			break;
		case R.id.iv_setting:
			showPanel(3);
			BluetoothSettings.openPanel = 12;
			break;
		case R.id.iv_setting_select:
			BluetoothSettings.openPanel = 0;
			showPage(3);
			break;
		}
		// Audio			
		switch (v.getId()) {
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
		case R.id.am_1:
			// Preset n sends code n + 1: am_1 sends 2 and am_12 sends 13, with 0 and 1 for
			// autostore and preset scan.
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
		case R.id.fm_1:
			// Preset n sends code n + 2: fm_1 sends 3 and fm_18 sends 20; codes 0, 1 and 2 belong
			// to autostore, preset scan and PTY.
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
		// BluetoothSettings.ptyPage is the PTY category page and is clamped to 1..6. Paging left from
		// page 1 stays on 1, and the label and category list are refreshed either way.
		case R.id.fm_pty_page_left:
			radioController.prepareCommand();
			BluetoothSettings.ptyPage--;
			if(BluetoothSettings.ptyPage < 1){
				BluetoothSettings.ptyPage = 1;
			}
			((TextView) findViewById(R.id.fm_pty_page)).setText("Page "+BluetoothSettings.ptyPage+"/6");
			// Example: pressing right on page 6 keeps ptyPage at 6, shows "Page 6/6" and reloads
			// the emergency category.
			loadCategory(BluetoothSettings.ptyPage);
			break;
		case R.id.fm_pty_page_right:
			radioController.prepareCommand();
			BluetoothSettings.ptyPage++;
			if(BluetoothSettings.ptyPage > 6){
				BluetoothSettings.ptyPage = 6;
			}
			((TextView) findViewById(R.id.fm_pty_page)).setText("Page "+BluetoothSettings.ptyPage+"/6");
			loadCategory(BluetoothSettings.ptyPage);
			break;
		// The PTY page resends codes 2, 1 and 0 so the same actions work from the PTY screen.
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
		// The CD buttons share intro, toggleRandom and toggleRepeat with the USB and CD-R panels;
		// the command itself carries no source.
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
		case R.id.usb1_audio:
		case R.id.usb1_video:
			break;
		// Folder and page arrows on USB, iPod, CD-R and sirius1 all reuse the same four
		// radioController methods.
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
		// CD-R folder arrows use the same folderPrevious and folderNext as USB.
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

		// With digits pending, enter parses and tunes to them; with none, it only calls
		// prepareCommand and clears active if set. pendingNumber holds at most three digits, so
		// parseInt cannot overflow, and "042" becomes 42.
		case R.id.sirius0_enter:

			if(!TextUtils.isEmpty(pendingNumber)){


				int channelToTune = Integer.parseInt(pendingNumber);
				radioController.tuneChannel(channelToTune);


			}else{
				radioController.prepareCommand();
				if(active){

					active = false;
					break;

				}
			}
			// Cleared after every enter, so the next entry starts empty and BackgroundThread finds
			// nothing to send.
			pendingNumber="";
			break;

		case R.id.sirius0_scan:
			radioController.scan();
			break;
		// Removes the last pending digit unless active is set; active is cleared either way.
		case R.id.sirius0_delete:
			radioController.prepareCommand();
			if(!active){
				if(pendingNumber.length() > 0){
					pendingNumber = pendingNumber.substring(0, pendingNumber.length() - 1);
				}
			}
			active = false;
			break;

		// Unless active is set, shows layout_sirius_1 (state 18) and sends a fixed run of six
		// sirius codes in this order after prepareCommand; with active set it only calls
		// prepareCommand.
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

		// Unless active is set, shows layout_sirius_2 (state 19) and sends three codes.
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

		// Each digit key appends only when active is clear and fewer than three digits are
		// pending, so a fourth digit is dropped: "1", "2", "3", "4" leaves "123".
		case R.id.sirius0_1:
			radioController.prepareCommand();

			if(!active){

				if(pendingNumber.length() < 3){
					pendingNumber = pendingNumber + "1";
					// Resetting entryIndex to 0 restarts BackgroundThread's countdown, so the
					// number is sent about five seconds after the last digit, not after the first.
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

		// sirius0, sirius1 and sirius2 scan buttons all send the same scan().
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
		// Unless active is set, shows layout_sirius_0, which sets state 6 and starts the digit
		// countdown in BackgroundThread, then sends seven codes.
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

		// BluetoothSettings.presetPage is the zero-based preset page, clamped to 0..3 and shown as
		// 1..4. For example, presetPage 2 is displayed as "Page 3/4". The preset buttons are redrawn
		// after every press, even when the clamp left the page unchanged.
		case R.id.sirius2_page_left:
			radioController.prepareCommand();
			BluetoothSettings.presetPage--;
			if(BluetoothSettings.presetPage < 0){
				BluetoothSettings.presetPage = 0;
			}
			((TextView) findViewById(R.id.sirius2_page)).setText("Page "+(BluetoothSettings.presetPage+1)+"/4");
			setPresetLabels();
			break;
		case R.id.sirius2_page_right:
			radioController.prepareCommand();
			BluetoothSettings.presetPage++;
			if(BluetoothSettings.presetPage >3){
				BluetoothSettings.presetPage = 3;
			}
			((TextView) findViewById(R.id.sirius2_page)).setText("Page "+(BluetoothSettings.presetPage+1)+"/4");
			setPresetLabels();
			break;

		// Same command run as sirius0_categories, so the category screen opens the same way from
		// either page.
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
		// Each digit appends while fewer than four are held. Once four are held, every digit
		// press, including later ones that add nothing, parses and sends directTune again; "0184"
		// sends 184.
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


		// Delete removes one digit and updates the display; below four digits no directTune is
		// sent.
		case R.id.sirius_ps_delete:


			if(directEntryDigits.length() > 0){
				directEntryDigits = directEntryDigits.substring(0, directEntryDigits.length()-1);
			}
			((TextView) findViewById(R.id.sirius_ps_direct_tx)).setText(directEntryDigits);
			break;


		// Enter only hides the panel through ControlPanelHelper and leaves directEntryDigits as it
		// is.
		case R.id.sirius_ps_enter:


			ControlPanelHelper.getInstance(MainControlActivity.this).hideSiriusPanel();



			break;

		}

	} 


	public static Drawable primaryDrawable = null;
	public static Drawable secondaryDrawable = null;

	public static boolean running = true;

	static int repeatTicks = 0;
	static int volumeStep = 0;

	private BroadcastReceiver reconnectReceiver = null;

	private boolean reconnectLoopRunning;
	private boolean pollLoopRunning;

	// The steps run in a fixed order: layout, poll task and timer, typeface, handler, views,
	// BackgroundThread, fonts, then Bluetooth. The timer starts before handler exists; its task
	// runs on the Timer's own background thread.
	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.control_main);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// These locals only feed the log lines; setupLayout reads the metrics again and stores
		// them in the static fields.
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;

		Log.i("Main", "Width = " + screenWidth);
		Log.i("Main", "Height = " + screenHeight);

		/** For setup layout */
		setupLayout();

		createScanTask();
		pollTimer = new Timer();
		// First run at once, then every 50 ms, 20 runs a second, on the Timer thread rather than
		// the UI thread.
		pollTimer.schedule(pollTask, 0, 50);

		// Loaded from the app's assets; initViews and the ActivityStyler calls need it, so it must
		// exist before them.
		typeface = Typeface.createFromAsset(getBaseContext().getAssets(),
				"fonts/helveticamedium.ttf");

		// Created before BackgroundThread starts, because that thread sends to handler on its
		// first pass.
		handler = new MainHandler(this);

		initViews();

		pollLoopRunning = true;
		backgroundTask = new BackgroundThread();
		// The thread loops while pollLoopRunning, which is set true just above; onPause and the
		// no-adapter path set it false.
		backgroundTask.start();

		// Applies the typeface to each button group; the layouts were sized earlier, so only fonts
		// change here.
		ActivityStyler.applyAudioButtonFont(this, typeface);
		ActivityStyler.applyDiscDvdButtonFont(this, typeface);
		ActivityStyler.applyDiscCdRButtonFont(this, typeface);
		ActivityStyler.applyDiscCdButtonFont(this, typeface);
		ActivityStyler.applyFmButtonFont(this, typeface);
		ActivityStyler.applyFmPtyButtonFont(this, typeface);
		ActivityStyler.applySiriusPsButtonFont(this, typeface);
		ActivityStyler.applySirius0ButtonFont(this, typeface);
		ActivityStyler.applySirius1ButtonFont(this, typeface);
		ActivityStyler.applySirius2ButtonFont(this, typeface);
		ActivityStyler.applyUsb1IpodButtonFont(this, typeface);
		ActivityStyler.applyUsb1ButtonFont(this, typeface);
		ActivityStyler.applyWeatherButtonFont(this, typeface);
		ActivityStyler.applyAmButtonFont(this, typeface);
		ActivityStyler.applyTopTextFont(this, typeface);

		TextView item1 = (TextView) findViewById(R.id.info_ver);
		item1.setTextSize(BluetoothSettings.textSize);
		item1.setTypeface(typeface);

		// Previous and next start disabled in onCreate.
		findViewById(R.id.iv_leftgo).setEnabled(false);
		findViewById(R.id.iv_rightgo).setEnabled(false);

		/** Bluetooth adapter */
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

		// Without a Bluetooth adapter the activity stops the poll timer and BackgroundThread and
		// finishes before any receiver is registered. onStart still dereferences bluetoothAdapter.
		if (bluetoothAdapter == null) {
			Toast.makeText(this, "not support bluetooth", Toast.LENGTH_LONG)
					.show();
			pollTimer.cancel();
			pollLoopRunning = false;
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
		// Listens for the system ACL_DISCONNECTED broadcast for any Bluetooth device.
		IntentFilter disconnectFilter = new IntentFilter(
				"android.bluetooth.device.action.ACL_DISCONNECTED");
		registerReceiver(disconnectReceiver, disconnectFilter);

		/** Action received the selection */
		actionReceiver = new SelectionReceiver(this);
		// Matches connectAction, the action a device choice is delivered with.
		IntentFilter itFilter = new IntentFilter("com.connect.MY_ACTION");
		registerReceiver(actionReceiver, itFilter);

		// deviceList is created in the constructor, so it is never null here.
		deviceList.clear();

		// Requests the A2DP proxy as scanA2dpDevices does; the follow-up message 240 is posted 200
		// ms later here instead of 100 ms.
		bluetoothAdapter.getProfileProxy(this, profileListener,
				BluetoothProfile.A2DP);
		handler.sendEmptyMessageDelayed(240, 200);
		reconnectLoopRunning = true;
		// Started last, after the receivers, so its broadcasts have listeners once onResume
		// registers reconnectReceiver.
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
		// Back opens a non-cancelable dialog instead of leaving, and returning true stops the
		// default back handling. The positive button uses the message_cancel label with
		// CancelClickListener, and the negative one uses message_ok with ExitClickListener.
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
		// Every path returns true, so the click that would follow a long press is not fired.
		// Previous and next start a seek, volume sets heldKey and repeatTicks, and the later
		// switches store presets or set cut and boost codes.
		switch (v.getId()) {
		case R.id.iv_leftgo:
			longPressed = true;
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
		// Volume up sets heldKey 1 and repeatTicks 4, then falls through the preset switches and
		// returns in the final else branch.
		case R.id.iv_volumel_add:
			heldKey = 1;
			repeatTicks = 4;
			break;
		// Volume down honours volumeBlocked, zeroes volumeStep and returns at once, skipping the
		// later switches.
		case R.id.iv_volumel_dec:
			if (!volumeBlocked) {
				heldKey = 40;
				volumeStep = 0;
				repeatTicks = 4;
			}
			return true;
		}

		switch (v.getId()) {
		// A long press on AM preset n stores slot n - 1.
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
		// A long press on FM preset n stores slot n - 1, the same slots as AM preset n.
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
		// Any other id returns without setting repeatTicks.
		int i = v.getId();
		if (i == R.id.audio_boost1) {
			heldKey = 3;
		} else if (i == R.id.audio_boost2) {
			heldKey = 5;
		} else if (i == R.id.audio_boost3) {
			heldKey = 7;
		} else if (i == R.id.audio_boost4) {
			heldKey = 9;
		} else if (i == R.id.audio_cut1) {
			heldKey = 2;
		} else if (i == R.id.audio_cut2) {
			heldKey = 4;
		} else if (i == R.id.audio_cut3) {
			heldKey = 6;
		} else if (i == R.id.audio_cut4) {
			heldKey = 8;
		} else {
			return true;
		}
		// repeatTicks 4 is set only after one of the eight cut or boost ids matched.
		repeatTicks = 4;
		return true;
	}

	// Shutdown is skipped while the screen is off, during a ringing or active call, after an info
	// link was opened, or after BluetoothList was started. Otherwise it stops both worker loops
	// and the timer, closes the connection, unregisters the receivers and ends the process.
	@Override
	protected void onPause() {
		super.onPause();
		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// A pause caused by turning the screen off returns here, so the loops and the connection
		// keep running.
		boolean isScreenOn = pm.isScreenOn();
		if (!isScreenOn) {
			return;
		}
		TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// A ringing or off-hook call keeps the app alive as well.
		if (tManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK
				|| tManager.getCallState() == TelephonyManager.CALL_STATE_RINGING) {
			return;
		}

		if (!infoOpened) {
			if (exitOnPause) {
				// Clearing these flags lets BackgroundThread and ReconnectThread leave their
				// loops.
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

				// Closes the current ConnectThread, if any, before the receivers go away.
				cancelConnection();

				// Each receiver is unregistered once; System.exit follows, so no second unregister
				// can happen.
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

				// Ends the whole process, not just this activity, so every static field starts
				// fresh on the next launch.
				System.exit(0);
			}
		}
	}

	// Resets infoOpened so a later pause can shut down again, and registers reconnectReceiver only
	// once, when it is still null.
	@Override
	protected void onResume() {
		super.onResume();

		infoOpened = false;
		// This receiver handles the broadcast that ReconnectThread sends while connectAborted is
		// set.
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
			// Asks the system to turn Bluetooth on with the standard enable dialog, request code
			// 0.
			Intent enableIntent = new Intent(
					BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableIntent, 0);
		}
	}

	// ACTION_DOWN is ignored here; long presses are detected by onLongClick, and only release
	// needs handling.
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Other actions, including ACTION_CANCEL, reach no case.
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
				// Releasing any audio or volume button sets heldKey back to 0, ending the repeat
				// started by the long press.
				heldKey = 0;
				break;
			case R.id.iv_leftgo:
			case R.id.iv_rightgo: {
				// Only a long press started a seek or tune, so only then does release send the
				// matching stop. Which stop is sent depends on BluetoothSettings.state, and states
				// outside both lists send nothing.
				if (longPressed) {
					longPressed = false;
					int state = BluetoothSettings.state;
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
		// Returning false leaves the event to the view, so clicks and long clicks still fire.
		return false;
	}

	// Runs about every 500 ms until pollLoopRunning goes false. While disconnected it alternates
	// messages 86 and 87 and skips the rest. Connected, it blinks 83 and 82 on low battery, and in
	// state 6 it alternates 85 and 84 and counts down to sending pendingNumber.
	private class BackgroundThread extends Thread {
		@Override
		public void run() {
			// pollLoopRunning is written on the UI thread in onPause and onCreate and read here.
			while (pollLoopRunning) {
				if (!MainControlActivity.connected) {
					/** 闪烁 */
					handler.removeMessages(86);
					// Removing pending messages of the same code before sending keeps them from
					// piling up in the handler's queue when the UI thread falls behind.
					Message msg;
					// blinkCounter parity picks the code, so 86 and 87 alternate every 500 ms
					// while disconnected.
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

				if (BluetoothSettings.lowBattery) {
					// Alternates codes 83 and 82 on every 500 ms pass while
					// BluetoothSettings.lowBattery holds, giving a one-second cycle.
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
					// When low battery ends, one 82 is sent and the counter is reset, so the last
					// blink state cleared is the 82 one.
					if (toggleCounter > 0) {
						toggleCounter = 0;
						handler.removeMessages(82);
						Message msg = new Message();
						msg.what = 82;
						MainControlActivity.handler.sendMessage(msg);
					}
				}

				// entryIndex counts passes since the last digit press; digit presses reset it to
				// 0.
				if (BluetoothSettings.state == 6) {
					// Even and odd entryIndex alternate codes 85 and 84 while state is 6.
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

					// At 10 passes, about five seconds, pendingNumber is sent once and entryIndex
					// is pinned to 100. 100 is even, so from then on only 85 is sent each pass
					// until a digit press resets the count.
					entryIndex++;

					if (entryIndex >= 100) {
						entryIndex = 100;
					}

					// Once the counter reaches 10, the collected number is sent once
					if (entryIndex >= 10) {
						entryIndex = 100;

						// Example: typing "5" sets entryIndex to 0; ten passes later
						// selectNumber(5) is sent and pendingNumber is cleared.
						if (!TextUtils.isEmpty(pendingNumber)) {
							int sel = Integer.parseInt(pendingNumber);
							MainControlActivity.radioController.selectNumber(sel);
						}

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

	// Every three seconds while reconnectLoopRunning holds, it broadcasts the reconnect action if
	// connectAborted is set, and keeps doing so until connectDevice, openDeviceList or onPause
	// clears that flag.
	private class ReconnectThread extends Thread {
		@Override
		public void run() {
			while (reconnectLoopRunning) {
				// reconnectCount is zeroed before each broadcast, so every broadcast starts from a
				// count of 0.
				if (connectAborted) {
					reconnectCount = 0;
					Intent reconnect = new Intent();
					reconnect.setAction("com.reconnect.land");
					MainControlActivity.this.sendBroadcast(reconnect);
				}
				try {
					// The three-second sleep paces the broadcasts.
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
