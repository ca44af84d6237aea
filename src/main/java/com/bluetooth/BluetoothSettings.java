/*
 * Process-wide settings kept in static fields, read and written directly by other classes and
 * threads with no locking.
 */
package com.bluetooth;

public class BluetoothSettings {
	/**
	 * ConnectedThread's read loop runs only while this stays true; setting it false ends reading
	 * after the current pass.
	 */
	public static boolean running = true;
	public static boolean lowBattery = false;
	public static int selectedPreset = -1;
	public static int selectedIndex = -1;
	public static int ptyPage = 1;
	public static int state = 0;
	public static int presetPage = 0;
	public static int textSize = 24;
	public static boolean locked = false;
	public static int textSizeSmall     = 10;
	public static int textSizeMedium 	= 12;
	public static int textSizeLarge 	= 14;
	public static int textSizeXLarge 	= 16;
	public static int textSizeXXLarge 	= 17;
	public static int textSizeHuge 		= 18;
	public static int textSizeMax = 28;
    public static int disconnectCount = 0;
	
	public static int openPanel = 0;
    public static int status = 0;
}
