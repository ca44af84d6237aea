/*
 * Binds source names to rows of listview_item and tracks one selected row. A row is greyed and
 * unselectable when the name at its position in MainControlActivity.sourceListNames is in the
 * shared disabledItems list. setDisabled greys all other rows too and copies the flag into
 * BluetoothSettings.locked. The selected row shows through the text view's selected state, and
 * sizes follow the screen dimensions at view creation. Each created view gets a
 * SelectableTouchListener, which reads the row from the tag set on each bind.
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

public class SelectableListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> items = new ArrayList<String>();

    /**
     * Static, so one set of disabled names applies to every instance; it is matched against
     * sourceListNames, not items.
     */
    public static ArrayList<String> disabledItems = new ArrayList<String>();  // Not selectable items
    private LayoutInflater inflater;
    private int selectedPosition = -1;

    private Typeface typeface;

    /**
     * Cleared by setSelectedPosition; in getView it only repeats the white text color.
     */
    private boolean pending = false;

    private boolean disabled=false;

    public SelectableListAdapter(Context context, ArrayList<String> items, Typeface typeface) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.typeface = typeface;
    }

    /**
     * Takes effect at the next getView, so callers redraw afterwards.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        this.pending = false;
    }

    /**
     * Also writes BluetoothSettings.locked, so the whole app sees the lock.
     */
    public void setDisabled(boolean disabled){

        this.disabled = disabled;
        BluetoothSettings.locked=disabled;
    }

    @Override
    public int getCount() {
        return this.items.size();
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
        SelectableViewHolder holder = null;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.listview_item, null);
            holder = new SelectableViewHolder();
            holder.text = (TextView) convertView.findViewById(R.id.tv_liseview_item);
            holder.layout = (RelativeLayout)convertView.findViewById(R.id.listview_layout_item);
            holder.text.setOnTouchListener(new SelectableTouchListener(this,holder));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // On a 1200x1600 screen each row is 190 px wide and 80 high.
            params.width = (int)(95*MainControlActivity.screenWidth/600f);
            params.height = (int)(MainControlActivity.screenHeight/20f*1);
            holder.text.setLayoutParams(params);
            convertView.setTag(holder);
        } else {
            holder = (SelectableViewHolder) convertView.getTag();
        }

        // sourceListNames must have at least as many entries as items, since it is read at the
        // same position.
        if(disabledItems.contains(MainControlActivity.sourceListNames.get(position))){
            holder.text.setTextColor(Color.GRAY);
            holder.text.setBackgroundResource(R.drawable.listbg);
        }else {

            // A disabled adapter clears the selection on every row but keeps the
            // list_item_selecter background.
            if (disabled) {
                holder.text.setTextColor(Color.GRAY);
                holder.text.setSelected(false);
            } else {
                if (position == this.selectedPosition) {
                    holder.text.setSelected(true);
                } else {
                    holder.text.setSelected(false);
                }

                holder.text.setTextColor(Color.WHITE);
                if (this.pending){
                    holder.text.setTextColor(Color.WHITE);
                }
            }
            holder.text.setBackgroundResource(R.drawable.list_item_selecter);
        }
        holder.text.setTag(position);
        holder.text.setText(items.get(position));
        holder.text.setTypeface(typeface);
        int scaledHeight = MainControlActivity.screenHeight;
        if (MainControlActivity.screenWidth <= 1280) {
            scaledHeight = (int) (1.5f * scaledHeight);
        }
        // Uses the same scaling as DiscListAdapter: on screens 1280 px wide or less the height is
        // multiplied by 1.5 before dividing by 100, e.g. a height of 800 gives 12.
        holder.text.setTextSize(scaledHeight / 100);
        return convertView;
    }

    public final class SelectableViewHolder {
        public TextView text;
        public RelativeLayout layout;
    }

}
