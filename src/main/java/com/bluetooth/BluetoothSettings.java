package com.bluetooth;

public class BluetoothSettings {
	public static boolean running = true;
	public static boolean connected = false;
	public static int selected = -1;
	public static int selectedIndex = -1;
	public static int mode = 1;
	public static int state = 0;
	public static int count = 0;
	public static int textSize = 24;
	public static boolean locked = false;
	public static int textSizeSmall     = 10;
	public static int textSizeMedium 	= 12;
	public static int textSizeLarge 	= 14;
	public static int textSizeXLarge 	= 16;
	public static int textSizeXXLarge 	= 17;
	public static int textSizeHuge 		= 18;
	public static int textSizeMax = 28;
    public static int offset = 0;
	
	public static int retries = 0;
    public static int status = 0;
}
