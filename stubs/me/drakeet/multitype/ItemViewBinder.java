// Stand-in for the MultiType library: creates and binds the view of one item class.
package me.drakeet.multitype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike MultiType's ItemViewBinder, this stub has no getPosition, getAdapter or payload bind.
 */
public abstract class ItemViewBinder<T, VH extends RecyclerView.ViewHolder> {
    protected abstract VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent);

    protected abstract void onBindViewHolder(VH holder, T item);
}
