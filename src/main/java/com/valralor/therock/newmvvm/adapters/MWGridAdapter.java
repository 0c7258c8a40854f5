package com.valralor.therock.newmvvm.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.valralor.therock.R;
import com.valralor.therock.databinding.ItemStationSecondaryBinding;
import com.valralor.therock.newmvvm.models.MWStationItem;

import java.util.ArrayList;

/**
 * GridView adapter to display secondary station items
 */
public class MWGridAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<MWStationItem> secondaryStations = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * This holds only the most recently bound row, because getView reassigns it on every call. It
     * does not refer to any particular row.
     */
    private ItemStationSecondaryBinding binding;

    /**
     * Adapter Constructor
     * @param context A {@link Context} to construct adapter
     */
    public MWGridAdapter(Context context) {

        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sets secondary stations to be displayed in the GridView
     * @param stationItems A list of {@link com.valralor.therock.newmvvm.models.MWStationItem}
     *                     objects
     */
    public void setSecondaryStations(ArrayList<MWStationItem> stationItems) {

        // The caller's list is kept by reference, so later changes made by the caller are seen by
        // getCount and getView.
        secondaryStations = stationItems;
        // Reset data and invalidate view
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {

        return secondaryStations.size();
    }

    @Override
    public Object getItem(int position) {

        // There are no item objects or stable ids. Callers must look up the station by position in
        // their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled view reuses its existing binding. This relies on convertView having been
        // inflated here through DataBindingUtil, so getBinding can find that binding.
        if (convertView == null) {

            binding = DataBindingUtil.inflate(inflater, R.layout.item_station_secondary,
                    parent, false);
        } else {

            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setStationItem(secondaryStations.get(position));
        return binding.getRoot();
    }
}
