// Stands in for the liufan library's LBaseAdapter.
package liufan.dev.view.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A BaseAdapter over its own ArrayList. Rows are recycled through a ViewHolder kept as the row's
 * tag; the holder records the position it was last bound to.
 */
public abstract class LBaseAdapter<T, VH extends LBaseAdapter.ViewHolder> extends BaseAdapter {

    private final Context context;
    private final ArrayList<T> dataSource = new ArrayList<T>();
    private AdapterView.OnItemClickListener onItemClickListener;

    public LBaseAdapter(Context context) {
        this.context = context;
    }

    public abstract void bindViewHolder(VH holder, T data, int position);

    protected abstract VH createViewHolder(ViewGroup parent, int position);

    public Context getContext() {
        return context;
    }

    /** Replaces the rows with a copy of list (null gives none). */
    public void setDataSource(List<T> list) {
        setDataSource(list, true);
    }

    /** replace: the rows become list; otherwise list is appended. */
    public void setDataSource(List<T> list, boolean replace) {
        if (replace) {
            dataSource.clear();
        }
        if (list != null) {
            dataSource.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** The adapter's own live list. */
    public List<T> getDateSource() {
        return dataSource;
    }

    public void removeItem(int position) {
        dataSource.remove(position);
        notifyDataSetChanged();
    }

    /** Item clicks for a FlowLayout showing this adapter (parent is passed as null). */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        notifyDataSetChanged(); // a FlowLayout showing the items makes them clickable now
    }

    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    @Override
    public int getCount() {
        return dataSource.size();
    }

    @Override
    public T getItem(int position) {
        return dataSource.get(position);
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
            holder = createViewHolder(parent, position);
            convertView = ((ViewHolder) holder).convertView;
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        ((ViewHolder) holder).currentPosition = position;
        bindViewHolder(holder, getItem(position), position);
        return convertView;
    }

    public static class ViewHolder {
        private final View convertView;
        private int currentPosition;

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        @SuppressWarnings("unchecked")
        protected <V extends View> V get(int id) {
            return (V) convertView.findViewById(id);
        }

        public int getCurrentPosition() {
            return currentPosition;
        }
    }
}
