/*
 * Opens an RFCOMM connection to one device on its own thread and reports the outcome to the given
 * handler: message 153 after a successful connect, 152 when no socket could be made or the connect
 * fails. On success it hands the socket to a new ConnectedThread, which does all reading from then
 * on, and write forwards bytes through it. close shuts the socket and with it the reads.
 */
package com.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.util.UUID;

public class ConnectThread extends Thread {
	private BluetoothSocket socket = null;
	public boolean running = false;
	private ConnectedThread mConnectedThread;
	private Message msg;
	private BluetoothAdapter adapter;
	Handler mHandler;
	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	public ConnectThread(BluetoothDevice device, Context context,
			BluetoothAdapter mBluetoothAdapter,Handler mHandler) {
		this.adapter = mBluetoothAdapter;
		this.mHandler = mHandler;
		try {
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			// Insecure sockets skip authentication and encryption and exist from API 10 on; older
			// systems fall back to the secure call.
			if (currentapiVersion >= android.os.Build.VERSION_CODES.GINGERBREAD_MR1) {
				socket = device.createInsecureRfcommSocketToServiceRecord(SPP_UUID);
			} else {
				socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
			}
		} catch (IOException e1) {
			// On failure the socket stays null, and run turns that into message 152.
			e1.printStackTrace();
		}
	}

	public void close() {
		try {
			if (socket != null) {
				socket.close();
				socket = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Bytes written before the connect has succeeded are dropped silently.
	 */
	public void write(byte[] buffer){
		if(mConnectedThread != null){
			mConnectedThread.write( buffer);
		}
	}

	@Override
	public void run() {
		// Discovery is stopped first because an ongoing scan slows the connect.
		adapter.cancelDiscovery();
		// no socket could be made for the device: report the failure as a failed connect
		if (socket == null) {
			mHandler.sendEmptyMessage(152);
			return;
		}
		try {
			socket.connect();
			mConnectedThread = new ConnectedThread(socket);
			mConnectedThread.start();
			msg = new Message();
			msg.what = 153;
			mHandler.sendMessage(msg);
		} catch (IOException e) {
			// Close the socket
			try {
				socket.close();
				socket = null;
				msg = new Message();
				msg.what = 152;
				mHandler.sendMessage(msg);
			} catch (IOException e2) {
				e2.printStackTrace();
			}
		}

	}
}
