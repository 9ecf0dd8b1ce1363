/*
 * Feeds a list with EmptyViewItem rows, inflating one of three layouts according to each item's
 * emptyViewType, and fills a title and a content text only for type 3 rows, from the
 * RpcPoiBaseInfo held in item.address. getItemViewType reports the same type, so the list only
 * hands getView a recycled view whose layout matches, and getView then reuses it together with the
 * ViewHolder stored in its tag.
 */
package com.sdk.address.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.address.fastframe.ListUtils;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.ArrayList;

public class EmptyViewAdapter extends BaseAdapter {
    /**
     * Backing list, held by reference: changes made to it outside the adapter show up here, and
     * getCount and getItemAt both read it.
     */
    private ArrayList<EmptyViewItem> items;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Its fields stay null for start and tip rows, because only the type 3 layout looks them up;
     * only type 3 rows read them.
     */
    private class ViewHolder {

        TextView titleView = null;
        TextView contentView = null;

    }

    public EmptyViewAdapter(ArrayList<EmptyViewItem> items) {
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        View view;
        ViewHolder holder;
        EmptyViewItem item = getItemAt(position);
        // With no item at the position, the recycled view is handed back as it came.
        if (item == null) {
            return convertView;
        }
        // A fresh view is inflated only when nothing can be recycled, and the layout depends on
        // the type: 1 gets the start layout, 3 gets the address layout with two text views, and
        // any other value gets the tip layout.
        if (convertView == null) {
            holder = new ViewHolder();
            if(item.emptyViewType == 1){
                view = LayoutInflater.from(context).inflate(R.layout.poi_one_address_empty_view_item_start, parent, false);
            }else if(item.emptyViewType == 3){
                view = LayoutInflater.from(context).inflate(R.layout.poi_one_address_empty_view_item, parent, false);
                holder.titleView = view.findViewById(R.id.text_title);
                holder.contentView = view.findViewById(R.id.text_content);
            }else{
                view = LayoutInflater.from(context).inflate(R.layout.poi_one_address_empty_view_item_tip, parent, false);
            }
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // Binding runs for reused views too, so a null address clears the texts instead of leaving
        // another row's values behind.
        if(item.emptyViewType == 3){
            RpcPoiBaseInfo rpcPoiBaseInfo = (RpcPoiBaseInfo) item.address;
            if (rpcPoiBaseInfo != null) {
                holder.titleView.setText(rpcPoiBaseInfo.displayname);
                holder.contentView.setText(rpcPoiBaseInfo.address);
            }else{
                holder.titleView.setText(null);
                holder.contentView.setText(null);
            }
        }
        return view;
    }

    @Override
    public int getViewTypeCount() {
        // Every value getItemViewType returns, including emptyViewType, must lie between 0 and 3
        // for the list's view recycling to work.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        EmptyViewItem item = getItemAt(position);
        // With no item, type 2 is reported, which is also the type of the tip layout that
        // getView's else branch inflates.
        return item != null ? item.emptyViewType : 2;
    }

    @Override
    public int getCount() {
        return ListUtils.size(items);
    }

    /**
     * Returns null only when the list is empty; for a non-empty list the index is passed straight
     * to ArrayList.get.
     */
    public EmptyViewItem getItemAt(int index) {
        if (!ListUtils.isEmpty(items)) {
            return items.get(index);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
