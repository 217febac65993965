/*
 * Supplies rows to a list view from ListItemRow items, each row showing a name and an icon tinted
 * white. It reuses rows through convertView and a holder stored in the view's tag, so views are
 * looked up only when a row is first inflated.
 */
package com.caltevo.aceexam.activity.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caltevo.aceexam.R;
import com.caltevo.aceexam.activity.modal.ListItemRow;

import java.util.List;

public class ListItemRowAdapter extends ArrayAdapter<ListItemRow> {
    private Context context;


    /**
     * The resource id goes to ArrayAdapter, but getView below inflates drawer_layout on its own.
     */
    public ListItemRowAdapter(Context context, int resource, List<ListItemRow> objects) {
        super(context, resource, objects);
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemRow item = getItem(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder ;

        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder built once.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.drawer_layout, null);

            holder = new ViewHolder();
            holder.txtTitle = convertView.findViewById(R.id.textViewName);
            holder.imageView=convertView.findViewById(R.id.drawer_image);
            // The white tint is applied only at inflation; reused rows keep it, so binding only
            // swaps the image.
            holder.imageView.setColorFilter(ContextCompat.getColor(context, R.color.white));

            holder.view=convertView.findViewById(R.id.view1);

            // Stored as the tag so that a reused row returns its holder without searching the view
            // tree again.
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();


        // Text and image are set on every call because a reused row still shows the previous item.
        holder.txtTitle.setText(item.getName());

        holder.imageView.setImageResource(item.getImage());

        return convertView;
    }
    /**
     * Caches one row's views between getView calls.
     */
    private class ViewHolder {
        TextView txtTitle;
        ImageView imageView;
        ImageView iconarrow;
        View view;
    }
}
