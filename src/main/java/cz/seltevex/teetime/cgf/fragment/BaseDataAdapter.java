package cz.seltevex.teetime.cgf.fragment;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over a data list that the fragments hand over with setData. Subclasses draw the
 * rows from data; setData only stores the list, so the caller notifies the change.
 */
public abstract class BaseDataAdapter<T> extends BaseAdapter {

    protected List<T> data;

    public void setData(List<T> data) {
        this.data = data;
    }
}
