/*
 * Binds device names to rows of listview_blue_item, reusing views through DeviceViewHolder. Each
 * row's text view carries a click listener and a touch listener; both read the row from the view's
 * tag and broadcast "BLUE_POSITION". The touch listener also sets selectedPosition and redraws, so
 * the chosen row shows the btlist_rowselect background.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.BluetoothSettings;
import com.bluetooth.activity.ui.MainControlActivity;

import java.util.ArrayList;

public class DeviceListAdapter extends BaseAdapter {
	Context context;
	/**
	 * Holds the caller's list itself, not a copy; ten placeholder rows replace a null list.
	 */
	private ArrayList<String> items = new ArrayList<String>();
	private LayoutInflater inflater;// 视图容器
	/**
	 * -1 means no row is highlighted.
	 */
	private int selectedPosition = -1;// 选中的位置
	private Typeface typeface;

	public DeviceListAdapter(Context context, ArrayList<String> devices,Typeface typeface) {
		this.context = context;
		items = devices;
		this.typeface = typeface;
		inflater = LayoutInflater.from(context);
		// With no "BLUE" extra, the list shows "no data1" to "no data10" instead of failing on a
		// null list.
		if(items == null)
		{
			items = new ArrayList<String>();
			items.add("no data1");
			items.add("no data2");
			items.add("no data3");
			items.add("no data4");
			items.add("no data5");
			items.add("no data6");
			items.add("no data7");
			items.add("no data8");
			items.add("no data9");
			items.add("no data10");
		}
		
	}

	/**
	 * 传入点击的位置
	 * 
	 * @param position
	 */
	final void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	// 总共的数据数
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the device name.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DeviceViewHolder holder = null;
		if (convertView == null) {

			convertView = inflater.inflate(R.layout.listview_blue_item, null);
			holder = new DeviceViewHolder();
			holder.layout = (RelativeLayout) convertView.findViewById(R.id.blue_item_RL);
			holder.text = (TextView) convertView.findViewById(R.id.tv_liseview_blue_item);

			// Listeners are set only when a view is first made; they stay tied to this holder and
			// read the current row from the tag.
			holder.text.setOnClickListener(new DeviceClickListener(this,holder));
			holder.text.setOnTouchListener(new DeviceTouchListener(this,holder));
			if (typeface != null) {
				holder.text.setTypeface(typeface);
			}
			holder.text.setTextSize(BluetoothSettings.textSize);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Integer math multiplies before dividing: a 2500x1600 screen gives 550 by 82 px, and
			// a 1280x800 screen gives 281 by 41.
			params.width = 550 * MainControlActivity.screenWidth
					/ 2500;
			params.height = 82 * MainControlActivity.screenHeight / 1600;
			holder.text.setLayoutParams(params);
			convertView.setTag(holder);// 给View添加一个格外的数据
		} else {
			holder = (DeviceViewHolder) convertView.getTag();// 把数据取出来
		}
		holder.text.setText(items.get(position));

		if (selectedPosition == position) {
			holder.text.setTextColor(Color.WHITE);
			holder.text.setBackgroundResource(R.drawable.btlist_rowselect);

		} else {
			holder.text.setTextColor(Color.WHITE);
			holder.text.setBackgroundResource(R.drawable.btlist_rowback);
		}
		// Set on every bind so recycled views report the row they now show.
		holder.text.setTag(position);

		return convertView;
	}

	public final class DeviceViewHolder {
		public TextView text;
		public RelativeLayout layout;
	}

}
