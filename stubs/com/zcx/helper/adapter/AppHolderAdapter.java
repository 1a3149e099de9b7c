// Stand-in for the zcx helper's AppHolderAdapter: a list adapter whose rows are made by the view holder
// class named as the second type argument of the subclass. Each row inflates the holder's resourceId(),
// binds the holder's ButterKnife fields to it and calls load() for the row's item.
package com.zcx.helper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

public abstract class AppHolderAdapter<T, VH extends AppHolderAdapter.ViewHolder<T>> extends BaseAdapter {

    public abstract static class ViewHolder<T> {
        protected final AppHolderAdapter adapter;

        protected ViewHolder(AppHolderAdapter adapter) {
            this.adapter = adapter;
        }

        protected abstract int resourceId();

        protected abstract void load(Context context, int position, View view, T item);
    }

    protected Context context;
    private List<T> list = new ArrayList<>();

    public AppHolderAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = createHolder();
            convertView = LayoutInflater.from(context).inflate(holder.resourceId(), parent, false);
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        holder.load(context, position, convertView, list.get(position));
        return convertView;
    }

    @SuppressWarnings("unchecked")
    private VH createHolder() {
        try {
            Constructor<?> ctor = holderClass().getDeclaredConstructor(AppHolderAdapter.class);
            ctor.setAccessible(true);
            return (VH) ctor.newInstance(this);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create the view holder of " + getClass().getName(), e);
        }
    }

    /** The VH type argument, found on the first generic superclass that is AppHolderAdapter. */
    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == AppHolderAdapter.class) {
                Type vh = ((ParameterizedType) t).getActualTypeArguments()[1];
                if (vh instanceof ParameterizedType) {
                    vh = ((ParameterizedType) vh).getRawType();
                }
                if (vh instanceof Class) {
                    return (Class<?>) vh;
                }
            }
        }
        throw new IllegalStateException(getClass().getName() + " does not name its view holder class");
    }
}
