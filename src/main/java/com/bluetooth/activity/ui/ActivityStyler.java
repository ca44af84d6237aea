/*
 * Static helpers restyle the control-panel widgets of an activity and hold no state of their own.
 * The set...Text methods put a string on one button of a named group, chosen by its array index.
 * The apply...Font methods give every button in a group a typeface and a text size from
 * BluetoothSettings, chosen by the button's position, and some also style extra labels found by
 * resource ID. Every method fetches its button array afresh through
 * ControlPanelViews.getInstance(act), so the order of each array decides which button gets which
 * size.
 */
package com.bluetooth.activity.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;

public  class ActivityStyler {

        /**
         * Scans the AM buttons for the one whose position equals index. An index below zero or
         * past the end matches nothing, so the call silently does nothing.
         */
        public static void setAmButtonText(Activity act,int index,String text){
        	Button[] btns=ControlPanelViews.getInstance(act).getAmButtons();
        	int value = btns.length;
    		for (int i = 0; i < value; i++) {
    			if (index == i) {
    				btns[i].setText(text);
    			}
    		}
        }
        
        /**
         * Sizes the top labels by position: 0 uses textSize, 1 and 5 to 8 use textSizeMedium, 2
         * uses textSizeMax, and 3 and 4 use textSizeHuge. Positions 2 to 4 are also drawn in
         * synthetic bold. Labels at position 9 or beyond fall through the switch and keep their
         * current typeface and size.
         */
        public static void applyTopTextFont(Activity act,Typeface typeface) {
        	
    		TextView[] tvs=ControlPanelViews.getInstance(act).getTopTextViews();
    		int numberOfLabels = tvs.length;
    		for(int i=0;i<numberOfLabels;i++){
    			switch(i)
    	        {
    	            case 0:
    	            	tvs[i].setTypeface(typeface);
    	            	tvs[i].setTextSize(BluetoothSettings.textSize);
    	                break;
    	            case 1:
    	            	tvs[i].setTypeface(typeface);
    	            	tvs[i].setTextSize(BluetoothSettings.textSizeMedium);
    	                break;
    	            case 2:
    	            	tvs[i].setTypeface(typeface);
    	            	// setFakeBoldText thickens the strokes on the view's Paint, so the label
    	            	// looks bold even when the typeface has no bold weight.
    	            	tvs[i].getPaint().setFakeBoldText(true);
    	            	tvs[i].setTextSize(BluetoothSettings.textSizeMax);
    	                break;
    	            case 3:
    	            case 4:
    	            	tvs[i].setTypeface(typeface);
    	            	tvs[i].getPaint().setFakeBoldText(true);
    	            	tvs[i].setTextSize(BluetoothSettings.textSizeHuge);
    	                break;
    	            case 5:
    	            case 6:
    	            case 7:
    	            case 8:
    	            	tvs[i].setTypeface(typeface);
    	            	tvs[i].setTextSize(BluetoothSettings.textSizeMedium);
    	                break;
    	        }
    		}
    	}

        /**
         * Indexes the array directly instead of scanning it. Only the upper bound is tested, so
         * index must not be negative.
         */
        public static void setAudioButtonText(Activity act,int index,String text){
        	Button[] btns=ControlPanelViews.getInstance(act).getAudioButtons();
			if (index < btns.length)
				btns[index].setText(text);
		
        }
        /**
         * The first two AM buttons get textSizeMedium and the rest textSizeXLarge. For example, a
         * five-button array yields Medium, Medium, XLarge, XLarge, XLarge.
         */
        public static void applyAmButtonFont(Activity act,Typeface typeface) {
    		Button[] amButtons=ControlPanelViews.getInstance(act).getAmButtons();
    		int value = amButtons.length;
    		for (int i = 0; i < value; i++) {
    			amButtons[i].setTypeface(typeface);
    			if (i < 2)
    				amButtons[i].setTextSize(BluetoothSettings.textSizeMedium);
    			else
    				amButtons[i].setTextSize(BluetoothSettings.textSizeXLarge);
    		}
    	}

        /**
         * As with setAmButtonText, an out-of-range index leaves every CD button unchanged.
         */
        public static void setDiscCdButtonText(Activity act,int index,String text){
        	Button[] btns=ControlPanelViews.getInstance(act).getDiscCdButtons();
    		int length = btns.length;
    		for (int i = 0; i < length; i++) {
    			if (index == i) {
    				btns[i].setText(text);
    			}
    		}
        }
        /**
         * Buttons at positions 0 to 6 get textSizeMedium, and those from 7 on get textSizeLarge.
         */
        public static void applyAudioButtonFont(Activity act,Typeface typeface) {
    		Button[] audioButtons=ControlPanelViews.getInstance(act).getAudioButtons();
    		int length = audioButtons.length;

    		for (int i = 0; i < length; i++) {
    			audioButtons[i].setTypeface(typeface);
    			if (i < 7)
    				audioButtons[i].setTextSize(BluetoothSettings.textSizeMedium);
    			else
    				audioButtons[i].setTextSize(BluetoothSettings.textSizeLarge);
        	}
    	}

        /**
         * Changes only the CD-R button at index; any other index, including an out-of-range one,
         * matches no button.
         */
        public static void setDiscCdRButtonText(Activity act,int index,String text){
        	Button[] discCdRButtons=ControlPanelViews.getInstance(act).getDiscCdRButtons();
    		int length = discCdRButtons.length;
    		for (int i = 0; i < length; i++) {
    			if (index == i) {
    				discCdRButtons[i].setText(text);
    			}
    		}
        }
        /**
         * All CD-R buttons get textSizeMedium, and the album and page labels get textSizeLarge.
         * Those labels must exist in the activity's current layout, because findViewById otherwise
         * returns null and the setter call would throw a NullPointerException.
         */
        public static void applyDiscCdRButtonFont(Activity act,Typeface typeface) {
    		Button[] discCdRButtons=ControlPanelViews.getInstance(act).getDiscCdRButtons();
    		int length = discCdRButtons.length;
    		for (int i = 0; i < length; i++) {
    			discCdRButtons[i].setTypeface(typeface);
    			discCdRButtons[i].setTextSize(BluetoothSettings.textSizeMedium);
    		}
    		((TextView) act.findViewById(R.id.disc_cd_r_Albums)).setTypeface(typeface);
    		((TextView) act.findViewById(R.id.disc_cd_r_Albums)).setTextSize(BluetoothSettings.textSizeLarge);
    		((TextView) act.findViewById(R.id.disc_cd_r_page)).setTypeface(typeface);
    		((TextView) act.findViewById(R.id.disc_cd_r_page)).setTextSize(BluetoothSettings.textSizeLarge);
    	}

        /**
         * Changes only the DVD button at index; a miss leaves the array untouched.
         */
        public static void setDiscDvdButtonText(Activity act,int index,String text){
        	Button[] discDvdButtons=ControlPanelViews.getInstance(act).getDiscDvdButtons();
    		int value = discDvdButtons.length;
    		for (int i = 0; i < value; i++) {
    			if (index == i) {
    				discDvdButtons[i].setText(text);
    			}
    		}
        }
        /**
         * Plain case: every CD button gets the typeface and textSizeMedium, with no extra labels.
         */
        public static void applyDiscCdButtonFont(Activity act,Typeface typeface) {
    		Button[] discCdButtons=ControlPanelViews.getInstance(act).getDiscCdButtons();
    		int length = discCdButtons.length;
    		for (int i = 0; i < length; i++) {
    			discCdButtons[i].setTypeface(typeface);
    			discCdButtons[i].setTextSize(BluetoothSettings.textSizeMedium);
    		}
    		
    	}

        /**
         * Sets text on the FM button at index; other indexes, including out-of-range ones, are
         * ignored.
         */
        public static void setFmButtonText(Activity act,int index,String text){
        	Button[] btns=ControlPanelViews.getInstance(act).getFmButtons();
			int length = btns.length;
			for (int i = 0; i < length; i++) {
				if (index == i) {
					btns[i].setText(text);
				}
			}
        }
        /**
         * Positions 6 to 14 and 16 get textSizeXLarge. All others, that is 0 to 5, 15 and anything
         * from 17 up, get textSizeMedium. For instance, i = 15 fails both tests and stays Medium,
         * while i = 16 passes the second.
         */
        public static void applyDiscDvdButtonFont(Activity act,Typeface typeface) {
    		Button[] dvd=ControlPanelViews.getInstance(act).getDiscDvdButtons();
    		int length = dvd.length;
    		for (int i = 0; i < length; i++) {
    			dvd[i].setTypeface(typeface);
    			if ((i>5 && i < 15)||(i==16))
    				dvd[i].setTextSize(BluetoothSettings.textSizeXLarge);
    			else
    				dvd[i].setTextSize(BluetoothSettings.textSizeMedium);
    		}

    	}
        

        public static void setUsb1ButtonText(Activity act,int index,String text){
        	Button[] btns=ControlPanelViews.getInstance(act).getUsb1Buttons();
    		for (int i = 0; i < btns.length; i++) {
    			if (index == i) {
    				btns[i].setText(text);
    			}
    		}
        }
        /**
         * The first three PTY buttons get textSizeMedium and the rest textSizeXLarge. The page
         * label afterwards only receives the typeface, so its size stays whatever the layout gave
         * it.
         */
        public static void applyFmPtyButtonFont(Activity act,Typeface typeface) {
    		Button[] buttons=ControlPanelViews.getInstance(act).getFmPtyButtons();
    		for (int i = 0; i < buttons.length; i++) {
    			buttons[i].setTypeface(typeface);
    			if(i<3)
    				buttons[i].setTextSize(BluetoothSettings.textSizeMedium);
    			else
    				buttons[i].setTextSize(BluetoothSettings.textSizeXLarge);
    			}
    		((TextView) act.findViewById(R.id.fm_pty_page)).setTypeface(typeface);
    	}

        public static void setUsb1IpodButtonText(Activity act,int index,String text){
        	Button[] usb1IpodButtons=ControlPanelViews.getInstance(act).getUsb1IpodButtons();
			int length = usb1IpodButtons.length;
			for (int i = 0; i < length; i++) {
				if (index == i) {
					usb1IpodButtons[i].setText(text);
				}
			}
        }
        /**
         * Same split as the PTY group: positions 0 to 2 are Medium, and 3 and up are XLarge.
         */
        public static void applyFmButtonFont(Activity act,Typeface typeface) {
    		Button[] buttons=ControlPanelViews.getInstance(act).getFmButtons();
    		for (int i = 0; i < buttons.length; i++) {
    			buttons[i].setTypeface(typeface);
    			if(i<3)
    				buttons[i].setTextSize(BluetoothSettings.textSizeMedium);
    			else
    				buttons[i].setTextSize(BluetoothSettings.textSizeXLarge);
    			}
    	}

        /**
         * Positions 0 to 3, 13 and 15 get textSizeMedium, and every other position gets
         * textSizeXLarge, so i = 14 is XLarge while its neighbours 13 and 15 are Medium. The
         * direct-entry label gets the typeface but keeps its size.
         */
        public static void applySirius0ButtonFont(Activity act,Typeface typeface){
        Button[] sirius0Buttons=ControlPanelViews.getInstance(act).getSirius0Buttons();
		int length = sirius0Buttons.length;
		for (int i = 0; i < length; i++) {
			sirius0Buttons[i].setTypeface(typeface);
			if ((i<4)||(i == 13)||(i == 15))
				sirius0Buttons[i].setTextSize(BluetoothSettings.textSizeMedium);
			else
				sirius0Buttons[i].setTextSize(BluetoothSettings.textSizeXLarge);
		}
		((TextView) act.findViewById(R.id.sirius0_direct_tx)).setTypeface(typeface);

		}
        
        /**
         * Buttons are uniform at textSizeMedium, then the album and page labels are set to
         * textSizeLarge, the same shape as the CD-R and USB groups.
         */
        public static void applySirius1ButtonFont(Activity act,Typeface typeface){
        	Button[] sirius1Buttons=ControlPanelViews.getInstance(act).getSirius1Buttons();
    		int length = sirius1Buttons.length;
    		for (int i = 0; i < length; i++) {
    			sirius1Buttons[i].setTypeface(typeface);
    			sirius1Buttons[i].setTextSize(BluetoothSettings.textSizeMedium);
    		}
    		((TextView) act.findViewById(R.id.sirius1_Albums)).setTypeface(typeface);
    		((TextView) act.findViewById(R.id.sirius1_Albums)).setTextSize(BluetoothSettings.textSizeLarge);
    		((TextView) act.findViewById(R.id.sirius1_page)).setTypeface(typeface);
    		((TextView) act.findViewById(R.id.sirius1_page)).setTextSize(BluetoothSettings.textSizeLarge);
        }
        
        /**
         * Same styling as Sirius1, but applied to the Sirius2 buttons and their own album and page
         * labels.
         */
        public static void applySirius2ButtonFont(Activity act,Typeface typeface){
        	Button[] sirius2Buttons=ControlPanelViews.getInstance(act).getSirius2Buttons();
    		int length = sirius2Buttons.length;
    		for (int i = 0; i < length; i++) {
    			sirius2Buttons[i].setTypeface(typeface);
    			sirius2Buttons[i].setTextSize(BluetoothSettings.textSizeMedium);
    		}
    		((TextView) act.findViewById(R.id.sirius2_Albums)).setTypeface(typeface);
    		((TextView) act.findViewById(R.id.sirius2_Albums)).setTextSize(BluetoothSettings.textSizeLarge);
    		((TextView) act.findViewById(R.id.sirius2_page)).setTypeface(typeface);
    		((TextView) act.findViewById(R.id.sirius2_page)).setTextSize(BluetoothSettings.textSizeLarge);
        }
        
        /**
         * Only positions 9 and 11 get textSizeMedium; every other button, position 10 included,
         * gets textSizeXLarge. The channel, code and direct-entry labels are then all set to the
         * typeface and textSizeXLarge.
         */
        public static void applySiriusPsButtonFont(Activity act,Typeface typeface){
    		Button[] siriusPsButtons=ControlPanelViews.getInstance(act).getSiriusPsButtons();
    		int length = siriusPsButtons.length;
    		for (int i = 0; i < length; i++) {
    			siriusPsButtons[i].setTypeface(typeface);
    			if ((i==9)||(i == 11))
    				siriusPsButtons[i].setTextSize(BluetoothSettings.textSizeMedium);
    			else
    				siriusPsButtons[i].setTextSize(BluetoothSettings.textSizeXLarge);
    		}
    		((TextView) act.findViewById(R.id.sirius_ps_text_channel)).setTypeface(typeface);
    		((TextView) act.findViewById(R.id.sirius_ps_text_code)).setTypeface(typeface);
    		((TextView) act.findViewById(R.id.sirius_ps_direct_tx)).setTypeface(typeface);

    		((TextView) act.findViewById(R.id.sirius_ps_text_channel)).setTextSize(BluetoothSettings.textSizeXLarge);
    		((TextView) act.findViewById(R.id.sirius_ps_text_code)).setTextSize(BluetoothSettings.textSizeXLarge);
    		((TextView) act.findViewById(R.id.sirius_ps_direct_tx)).setTextSize(BluetoothSettings.textSizeXLarge);
        }
        
        
        /**
         * Buttons get textSizeMedium and the folder and page labels textSizeLarge. The hits label
         * is drawn in synthetic bold at textSizeXXLarge.
         */
        public static void applyUsb1IpodButtonFont(Activity act,Typeface typeface){          
        	Button[] btns=ControlPanelViews.getInstance(act).getUsb1IpodButtons();
			int length = btns.length;
			for (int i = 0; i < length; i++) {
				btns[i].setTypeface(typeface);
				btns[i].setTextSize(BluetoothSettings.textSizeMedium);
			}
        	((TextView) act.findViewById(R.id.usb_ipod_Folder)).setTypeface(typeface);
			((TextView) act.findViewById(R.id.usb_ipod_Folder)).setTextSize(BluetoothSettings.textSizeLarge);
			((TextView) act.findViewById(R.id.usb_ipod_page)).setTypeface(typeface);
			((TextView) act.findViewById(R.id.usb_ipod_page)).setTextSize(BluetoothSettings.textSizeLarge);
			((TextView) act.findViewById(R.id.usb_ipod_hits)).setTypeface(typeface);
			((TextView) act.findViewById(R.id.usb_ipod_hits)).getPaint().setFakeBoldText(true);
			((TextView) act.findViewById(R.id.usb_ipod_hits)).setTextSize(BluetoothSettings.textSizeXXLarge);
        }
        
        
      

        
        /**
         * Buttons get textSizeMedium, and the album and page labels get textSizeLarge. Both labels
         * must be present in the current layout for the lookups to succeed.
         */
        public static void applyUsb1ButtonFont(Activity act,Typeface typeface){
        	Button[] usb1Buttons=ControlPanelViews.getInstance(act).getUsb1Buttons();
    		int length = usb1Buttons.length;
    		for (int i = 0; i < length; i++) {
    			usb1Buttons[i].setTypeface(typeface);
    			usb1Buttons[i].setTextSize(BluetoothSettings.textSizeMedium);
    		}
    		((TextView) act.findViewById(R.id.usb1_Albums)).setTypeface(typeface);
    		((TextView) act.findViewById(R.id.usb1_Albums)).setTextSize(BluetoothSettings.textSizeLarge);
    		((TextView) act.findViewById(R.id.usb_page)).setTypeface(typeface);
    		((TextView) act.findViewById(R.id.usb_page)).setTextSize(BluetoothSettings.textSizeLarge);
        }
        
        /**
         * Every weather button gets the typeface and textSizeXLarge, with no per-position
         * exceptions and no extra labels.
         */
        public static void applyWeatherButtonFont(Activity act,Typeface typeface){
        	Button[] wBtns=ControlPanelViews.getInstance(act).getWeatherButtons();
    		for (int i = 0; i < wBtns.length; i++) {
    			wBtns[i].setTypeface(typeface);
    			wBtns[i].setTextSize(BluetoothSettings.textSizeXLarge);
    		}       	
        }
}
