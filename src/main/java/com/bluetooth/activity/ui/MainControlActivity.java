package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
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

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.ConnectThread;
import com.bluetooth.RadioController;
import com.bluetooth.adapter.DiscListAdapter;
import com.bluetooth.adapter.FmPtyAdapter;
import com.bluetooth.adapter.SelectableListAdapter;
import com.bluetooth.adapter.Sirius1Adapter;
import com.bluetooth.adapter.Sirius2Adapter;
import com.bluetooth.adapter.Usb1Adapter;
import com.bluetooth.adapter.UsbIpodAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

    // Every three seconds, asks for a reconnect while one is pending.
    private class ReconnectThread extends Thread {
        @Override
        public void run() {
            while (MainControlActivity.this.reconnectRunning) {
                MainControlActivity activity = MainControlActivity.this;
                if (activity.needReconnect) {
                    // The count is reset on every broadcast, so while needReconnect stays true the
                    // counter never grows past zero between rounds from this thread's point of
                    // view.
                    activity.reconnectCount = 0;
                    Intent intent = new Intent();
                    // Any receiver for this action is woken every three seconds for as long as
                    // needReconnect stays true; it is up to the receiver to clear the flag once a
                    // link is back.
                    intent.setAction("com.reconnect.land");
                    MainControlActivity.this.sendBroadcast(intent);
                }
                try {
                    // The three-second pause also bounds how long the thread can outlive
                    // reconnectRunning being cleared.
                    Thread.sleep(3000L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static ListView discListView;
    public static ListView folderList;
    public static ListView listView3;
    public static ListView listView2;
    public static DiscListAdapter discAdapter;
    public static FmPtyAdapter listAdapter;
    public static SelectableListAdapter mainAdapter;
    public static Usb1Adapter usb1Adapter;
    public static UsbIpodAdapter usb1IpodAdapter;
    public static Sirius1Adapter siriusAdapter1;
    public static Sirius2Adapter commandSender;
    public static SourceLayoutController listController;
    public static boolean active;
    public static String lastMessage;
    public static ProgressBar progressBar;
    public static Handler handler;
    public static ImageView audioIcon2;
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
    public static ListView listView;
    // Created once per process, not per activity, so its state survives the activity being
    // recreated.
    public static RadioController radioController = new RadioController();
    public static boolean layoutReady = false;
    static String logPrefix = "";
    public static int pageIndex = 0;
    public static boolean connected = false;
    public static boolean controlEnabled = true;
    public static String directEntryDigits = "";
    public static int currentIndex = -1;
    public static Drawable highlightDrawable = null;
    public static Drawable audioMove1Drawable = null;
    public static Drawable audioMove2Drawable = null;
    public static Drawable audioMove3Drawable = null;
    public static Drawable audioMove4Drawable = null;
    public static ArrayList<String> deviceNames = new ArrayList<>();
    public static ArrayList<String> siriusItems1 = new ArrayList<>();
    public static ArrayList<String> presetLabels = new ArrayList<>();
    public static ArrayList<String> allPresetNames = new ArrayList<>();
    public static ArrayList<String> pendingNames = new ArrayList<>();
    public static ArrayList<String> pendingIds = new ArrayList<>();
    public static ArrayList<String> discItems = new ArrayList<>();
    public static ArrayList<String> currentItems = new ArrayList<>();
    // Each category array holds five labels, matching the five-slot label arrays buttonLabels3 and
    // buttonLabels4; keep them the same length if either side changes.
    public static String[] ptyNames = {"Any", "News", "Information", "Sports", "Talk"};
    public static String[] rockCategories = {"Rock", "Classic Rock", "Adult Hits", "Soft Rock", "Top 40"};
    public static String[] countryCategories = {"Country", "Oldies", "Soft", "Nostalgia", "Jazz"};
    public static String[] classicalCategories = {"Classical", "R&B", "Soft R&B", "Language", "Relig. Music"};
    public static String[] religiousCategories = {"Relig. Talk", "Personality", "Public", "College", "Weather"};
    // The trailing empty strings pad this group to five entries so every category array has the
    // same length.
    public static String[] emergencyCategories = {"Emrgncy Test", "Emergency!!", "", "", ""};
    // Upper limit for a level value; levelLimit further down is a separate, smaller bound and the
    // two are not tied together.
    public static int maxLevel = 63;
    public static int tuneStep = 0;
    public static String lastSource = "";
    public static boolean volumeBlocked = false;
    public static boolean pollingEnabled = true;
    public static boolean playing = false;
    public static boolean sourceReady = true;
    public static String currentSongTitle = "";
    public static int audioLevel = 0;
    private static boolean initialized = false;
    public static int lastPage = 0;
    public static int seekCount = 0;
    public static int presetCount = 0;
    public static int pageNumber = 0;
    static int connectRetries = 0;
    static int lastTrack = 0;
    static int lastFolder = 0;
    static int lastPosition = 0;
    // Default design size in pixels with a 100 percent scale; layout fractions below are relative
    // to the screen, so these only matter until real metrics replace them.
    public static int screenWidth = 2560;
    public static int screenHeight = 1600;
    public static int screenScale = 100;
    private RelativeLayout topLayout;
    private RelativeLayout bottomBar;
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
    private ImageView listScrollBar;
    private ImageView usb1ScrollBar;
    private ImageView usb1IpodScrollBar;
    private ImageView discScrollBar;
    private ImageView tuneScrollBarView;
    private Button pandoraButton;
    private Button auxButton;
    private Button siriusButton;
    private Button hdRadioButton;
    private Button muteButton;
    private Button muteSelectedButton;
    private BackgroundThread backgroundTask;
    ListView mainListView;
    ViewGroup.LayoutParams layoutParams;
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
    private boolean firstLaunch = true;
    int lastVolumeStep = 0;
    int deviceIndex = 0;
    public boolean needReconnect = false;
    private BroadcastReceiver actionReceiver = null;
    private BroadcastReceiver stateReceiver = null;
    int volumeLevel = 0;
    // Label arrays are sized to the button groups they fill: nine, eight, nine, five and five
    // entries. Filling past those lengths throws.
    private String[] buttonLabels0 = {"", "", "", "", "", "", "", "", ""};
    private String[] buttonLabels1 = {"", "", "", "", "", "", "", ""};
    private String[] buttonLabels2 = {"", "", "", "", "", "", "", "", ""};
    private String[] buttonLabels3 = {"", "", "", "", ""};
    private String[] buttonLabels4 = {"", "", "", "", ""};
    // Order matters: the position in this array is the source index, running from Disc at 0 to
    // Auxiliary 2 at 8.
    public String[] sourceNames = {"Disc", "AM", "FM", "Weather", "Bluetooth", "USB 1", "USB 2", "Auxiliary 1", "Auxiliary 2"};
    private String pendingSource = "";
    private Message message = null;
    private int levelLimit = 15;
    BluetoothDevice bluetoothDevice = null;
    String connectAddress = "";
    private String deviceName = "";
    // Both listeners hold a reference to this activity, so they must not outlive it.
    private BluetoothProfile.ServiceListener profileListener = new ProfileServiceListener(this);
    private View.OnTouchListener scrollTouchListener = new ScrollTouchListener(this);
    private boolean touchEnabled = true;
    private int reconnectCount = 0;
    private final String connectAction;
    int sourceCount;
    private boolean scanning;
    ArrayList<String> nameList;
    ArrayList<String> addressList;
    ArrayList<String> itemList;
    private boolean reconnectRunning;
    private boolean longPressed;
    private int blinkCounter;
    private int entryIndex;
    private int scrollPosition;
    private int volumeCounter;
    private int toggleCounter;
    private float screenDensity;

    // Field defaults are set here, not inline; screenDensity starts at 2.0 until real display
    // metrics are known.
    public MainControlActivity() {
        connectAction = "com.connect.MY_ACTION";
        sourceCount = 0;
        scanning = false;
        nameList = new ArrayList<>();
        addressList = new ArrayList<>();
        itemList = new ArrayList<>();
        reconnectRunning = false;
        longPressed = false;
        blinkCounter = 0;
        entryIndex = 0;
        scrollPosition = 0;
        volumeCounter = 0;
        toggleCounter = 0;
        screenDensity = 2.0F;
    }

    // Only the eight cut and boost buttons get long-click and touch handling, so holding them can
    // repeat a step; loudness, equalizer and alarm respond to plain clicks only.
    private void setAudioListeners() {
        // findViewById returns null if the id is not in the current content view, and the call
        // right after then throws, so this must run after the audio layout is inflated.
        View audioLoudnessButton = findViewById(com.asaelectronics.jhdapp.tablet.R.id.audio_Loudness);
        audioLoudnessButton.setOnClickListener(this);
        
        View audioEqualizerButton = findViewById(com.asaelectronics.jhdapp.tablet.R.id.audio_EqualizerPop);
        audioEqualizerButton.setOnClickListener(this);
        
        View audioCut1Button = findViewById(com.asaelectronics.jhdapp.tablet.R.id.audio_cut1);
        audioCut1Button.setOnClickListener(this);
        
        View audioBoost1ButtonView = findViewById(com.asaelectronics.jhdapp.tablet.R.id.audio_boost1);
        audioBoost1ButtonView.setOnClickListener(this);
        
        View audioCut2Button = findViewById(com.asaelectronics.jhdapp.tablet.R.id.audio_cut2);
        audioCut2Button.setOnClickListener(this);
        
        View audioBoost2ButtonView = findViewById(com.asaelectronics.jhdapp.tablet.R.id.audio_boost2);
        audioBoost2ButtonView.setOnClickListener(this);
        
        View audioCut3Button = findViewById(com.asaelectronics.jhdapp.tablet.R.id.audio_cut3);
        audioCut3Button.setOnClickListener(this);
        
        View audioBoost3ButtonView = findViewById(com.asaelectronics.jhdapp.tablet.R.id.audio_boost3);
        audioBoost3ButtonView.setOnClickListener(this);
        
        View audioCut4Button = findViewById(com.asaelectronics.jhdapp.tablet.R.id.audio_cut4);
        audioCut4Button.setOnClickListener(this);
        
        View audioBoost4ButtonView = findViewById(com.asaelectronics.jhdapp.tablet.R.id.audio_boost4);
        audioBoost4ButtonView.setOnClickListener(this);
        
        View audioAlarmButton = findViewById(com.asaelectronics.jhdapp.tablet.R.id.audio_alarm);
        audioAlarmButton.setOnClickListener(this);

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
    // Fills indices 3 to 20, eighteen preset buttons in three banks of six, each bank running
    // 87.5, 90.1, 98.1, 106.1, 107.9, 87.5. Indices 0 to 2 are left alone, and getFmButtons must
    // return at least 21 entries or this throws.
    private void setPresetLabels() {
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

    // Every FM button gets click handling, but only the eighteen numbered presets also get
    // long-click; autostore, preset scan and PTY react to plain clicks only.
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
        // If any id is missing from the inflated layout, findViewById returns null and the
        // listener call throws before the rest are wired.
        for (final int fmIdArrays : fmIdArray) {
            View fmSetLoopView = findViewById(fmIdArrays);
            fmSetLoopView.setOnClickListener(this);
        }

        // Same eighteen ids as the tail of the list above, kept separate so the three function
        // buttons get no long-click.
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
        for (final int fmIdArrays : fmId) {
            View fmSetLoopView = findViewById(fmIdArrays);
            fmSetLoopView.setOnLongClickListener(this);
        }
    }
    // Wires store, scan, PTY and the two page arrows of the PTY screen; all of them share this
    // activity's onClick.
    private void setPtyListeners() {
        final int[] ptyIdArray = {
                R.id.fm_pty_Store,
                R.id.fm_pty_Scan,
                R.id.fm_pty_PTY,
                R.id.fm_pty_page_left,
                R.id.fm_pty_page_right
        };
        for (final int ptyIdArrays : ptyIdArray) {
            View deviceIconView = findViewById(ptyIdArrays);
            deviceIconView.setOnClickListener(this);
        }
    }
    // Each view is placed by fractions of the screen rather than pixels. The order of the four
    // numbers is set by placeRelativeViewOffset, and for the scroll view the first two nearly fill
    // the width and take about two thirds of the height.
    private void layoutInfoScreen() {
        ScrollView infoScroll = (ScrollView) findViewById(com.asaelectronics.jhdapp.tablet.R.id.info_ScrollView);
        placeRelativeViewOffset(this.layoutParams, infoScroll, 0.9916667f, 0.685f, 0.19f, 0.18f);
        ImageView infoImage = (ImageView) findViewById(com.asaelectronics.jhdapp.tablet.R.id.info_imageView1);
        // The bitmap is kept in a field, so it stays alive as long as the activity and can be
        // released from there.
        this.infoBitmap = ScaledBitmapLoader.load(this, com.asaelectronics.jhdapp.tablet.R.drawable.info_bg);
        infoImage.setImageBitmap(this.infoBitmap);
        Button infoButton1 = (Button) findViewById(com.asaelectronics.jhdapp.tablet.R.id.info_button1);
        // Buttons 1, 2 and 4 share a 0.2 by 0.125 size and are stacked by their last value
        // (0.50625, 0.625, 0.775); button 3 is wider at 0.3 and offset to the right.
        placeRelativeViewOffset(this.layoutParams, infoButton1, 0.2f, 0.125f, 0.075f, 0.50625f);
        Button infoButton2 = (Button) findViewById(com.asaelectronics.jhdapp.tablet.R.id.info_button2);
        placeRelativeViewOffset(this.layoutParams, infoButton2, 0.2f, 0.125f, 0.0f, 0.625f);
        Button infoButton3 = (Button) findViewById(com.asaelectronics.jhdapp.tablet.R.id.info_button3);
        placeRelativeViewOffset(this.layoutParams, infoButton3, 0.3f, 0.125f, 0.41666666f, 0.6625f);
        Button infoButton4 = (Button) findViewById(com.asaelectronics.jhdapp.tablet.R.id.info_button4);
        placeRelativeViewOffset(this.layoutParams, infoButton4, 0.2f, 0.125f, 0.0f, 0.775f);
    }

    // The digit pad, delete and enter keys here drive channel entry; directEntryDigits is the
    // shared buffer they are expected to edit, though the editing happens in onClick.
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

    // Screen 1 and screen 2 wire the same eleven controls under their own ids; keep the two
    // methods matching when a control is added to either screen.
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

        // The folder and page arrows are ImageButtons, not Buttons, so the casts must follow the
        // layout's widget types or they throw at run time.
        ImageButton folderLeftButton = (ImageButton) findViewById(R.id.sirius1_folder_left);
        folderLeftButton.setOnClickListener(this);

        ImageButton folderRightButton = (ImageButton) findViewById(R.id.sirius1_folder_right);
        folderRightButton.setOnClickListener(this);

        ImageButton pageLeftBtn = (ImageButton) findViewById(R.id.sirius1_page_left);
        pageLeftBtn.setOnClickListener(this);

        ImageButton pageRightBtn = (ImageButton) findViewById(R.id.sirius1_page_right);
        pageRightBtn.setOnClickListener(this);
    }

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

}
