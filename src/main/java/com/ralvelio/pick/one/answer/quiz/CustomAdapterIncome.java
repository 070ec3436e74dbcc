/*
 * Binds each row of the more-games list from a SpinnerModel, reusing a recycled row when the list
 * hands one in. getView sets the name text and looks up a drawable named by the model's image
 * string in this app's package. The activity supplies both the inflater and the package name, and
 * the Resources object does the name lookup.
 */
package com.ralvelio.pick.one.answer.quiz;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the more-games list: the name in R.id.company and, where a drawable of that name
 * exists, its image.
 */
public class CustomAdapterIncome extends ArrayAdapter<SpinnerModel> {
    private Activity activity;
    private int layoutId;
    private Resources res;

    /**
     * The same data list goes to ArrayAdapter, which owns it and serves getItem and the row count.
     */
    public CustomAdapterIncome(Activity activity, int layoutId, ArrayList<SpinnerModel> data, Resources res) {
        super(activity, layoutId, data);
        this.activity = activity;
        this.layoutId = layoutId;
        this.res = res;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // Inflating only when no recycled row is given keeps scrolling cheap; passing false leaves
        // attaching to the list.
        if (row == null) {
            row = activity.getLayoutInflater().inflate(layoutId, parent, false);
        }
        SpinnerModel item = getItem(position);
        ((TextView) row.findViewById(R.id.company)).setText(item.getCompanyName());
        // getIdentifier returns 0 when no drawable of that name exists.
        int imageId = res.getIdentifier(item.getImage(), "drawable", activity.getPackageName());
        ((ImageView) row.findViewById(R.id.image)).setImageResource(imageId);
        return row;
    }
}
