/*
 * Binds strings to rows of listview_disc_cd_r_item, reusing views through DiscViewHolder. Each row
 * is a text view over an image button, with a divider image below. Sizes come from
 * MainControlActivity's screen dimensions when a view is created. The row at selectedPosition
 * shows its button in the selected state, and the last row gets no divider. No listeners are set
 * here, so selection changes only through setSelectedPosition followed by a redraw.
 */
package com.bluetooth.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.jhdapp.tablet.R;
import com.bluetooth.activity.ui.MainControlActivity;

import java.util.ArrayList;

public class DiscListAdapter extends BaseAdapter {
	private LayoutInflater inflater;//视图容器

	private Context context;

	private ArrayList<String> items = new ArrayList<String>();
	private int selectedPosition = -1;// 选中的位置

	private Typeface typeface;

	public DiscListAdapter(Context context, ArrayList<String> items,Typeface typeface) {
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		// Stored as given, not copied; it must not be null, since getCount reads its size.
		this.items = items;
		this.typeface = typeface;
	}
	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}
	//总共的数据数
	@Override
	public int getCount() {
		return items.size();
	}
	@Override
	public Object getItem(int position) {
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DiscViewHolder holder = null;
		if(convertView == null) {

			convertView = inflater.inflate(R.layout.listview_disc_cd_r_item, null);
			holder = new DiscViewHolder();
			holder.text = (TextView)convertView.findViewById(R.id.tv_liseview_disc_cd_r_item);
			holder.button = (ImageButton) convertView.findViewById(R.id.ib_listview_disc_cdr_bg);
			holder.image = (ImageView) convertView.findViewById(R.id.ib_listview_disc_cdr_list_lin);
			RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// On a 1200x1600 screen the text box is 820 wide and 106 high (1600/15 truncated),
			// with a 16 px left margin.
			p1.width = (int) (82 * MainControlActivity.screenWidth / 120f);
			p1.height = (int) (1*MainControlActivity.screenHeight / 15f );
			p1.setMargins(16, 0, 0, 0);
			holder.text.setLayoutParams(p1);
			RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The divider spans the same width as the text, is 6 px high at a screen height of
			// 1600, and is pinned to the row bottom.
			p2.width = (int) (82 * MainControlActivity.screenWidth / 120f);
			p2.height = (int) (6*MainControlActivity.screenHeight / 1600f );
			p2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			holder.image.setLayoutParams(p2);

			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// On a 1200x1600 screen the button is 510 wide, 80 high and 10 px below the top.
			p.width = (int) (102 * MainControlActivity.screenWidth / 240f);
			p.height = (int) (1*MainControlActivity.screenHeight / 20f);
			p.setMargins(0, (int)(1*MainControlActivity.screenHeight/150f), 0, 0);
			holder.button.setLayoutParams(p);
			convertView.setTag(holder);

		} else {
			holder = (DiscViewHolder) convertView.getTag();
		}

		if (position == this.selectedPosition){
			holder.button.setSelected(true);

		}else{
			holder.button.setSelected(false);

		}
		holder.text.setText(items.get(position));
		holder.text.setTypeface(typeface);
		// Screens 1280 px wide or less get text 1.5 times larger: 1280x800 gives 1200/100 = 12,
		// while 1920x1080 gives 10 after integer division.
		int scaledHeight = MainControlActivity.screenHeight;
		if (MainControlActivity.screenWidth <= 1280) {
			scaledHeight = (int) (1.5f * scaledHeight);
		}
		holder.text.setTextSize(scaledHeight/100);

		// Leaves the final row without a line under it.
		if (position == items.size()-1 )
		{
			holder.image.setImageBitmap(null);
		}else{
			holder.image.setImageResource(R.drawable.list_line);
		}
		return convertView;
	}
	public final class DiscViewHolder {
		public TextView  text;
		public ImageButton button;
		public ImageView image;
	}

}
