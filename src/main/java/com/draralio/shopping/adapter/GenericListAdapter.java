package com.draralio.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base adapter backed by a list of items.
 */
public abstract class GenericListAdapter<T> extends BaseAdapter {
    
    /**
     * Stays null when the no-argument constructor is used.
     */
    private Context context;

    private List<T> items;

    public GenericListAdapter() {
    }
    
    public GenericListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Called only when no recycled view is offered, and the view it returns must be one that
     * bindView can fill.
     */
    protected abstract View newView(int position, ViewGroup parent);
    
    /**
     * Gets the current list of items.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Runs on every getView, for fresh and recycled views alike, so any view state it sets in one
     * branch it has to reset in the other.
     */
    protected abstract void bindView(int position, View view, ViewGroup parent);
    
    /**
     * Sets the entire list of items. Will override anything already in the adapter.
     * 
     * @param items collection of items to set the backing collection of.
     */
    public void setItems(List<T> items) {
        // The list is kept by reference, so later changes the caller makes to it show through.
        // Null is allowed and reads as empty.
        this.items = items;
        notifyDataSetInvalidated();
    }

    /**
     * Appends items to the collection of items already in the adapter.
     * 
     * @param items collection of items to append to the backing collection of.
     */
    public void addItems(List<T> items) {
        if (items != null) {
            if (this.items == null) {
                // The first batch becomes the backing list itself, so later addAll calls write
                // into the caller's list. A null argument changes nothing and sends no
                // notification.
                this.items = items;
            } else {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }
    }
    
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }
    
    @Override
    public T getItem(int position) {
        // Returns null for a missing list or an out-of-range position instead of throwing.
        if (items != null) {
            try {
                return items.get(position);
            } catch (Exception e) {
            }
        }
        return null;
    }
    
    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        View view = convertView;
        
        if (view == null) {
            view = newView(position, parent);
        }

        bindView(position, view, parent);
        
        return view;
    }

    @Override
    public boolean isEmpty() {
        // Agrees with getCount() == 0.
        return items == null || items.size() == 0;
    }
    
}
