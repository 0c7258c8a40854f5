/*
 * Lists station items in rows, binding each one through data binding to the item, its position and
 * two listeners given at construction: one for selecting a row and one for adding it to
 * favourites. The rows come from an internal list that setAllStations or setFilteredStations
 * replace wholesale, and each replacement redraws every row. ListAdapter's own submitted list only
 * supplies the row count when that internal list is empty or null. Row clicks are handled by the
 * layout's bindings, which receive the listeners.
 */
package com.valralor.therock.newmvvm.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valralor.therock.R;
import com.valralor.therock.databinding.ItemChannelAllchannelsBinding;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

import java.util.ArrayList;

public class MWAllChannelsAdapter extends ListAdapter<MWStationItem, RecyclerView.ViewHolder> {

    private MWViewUtils.OnAddToFavouriteListener addToFavouriteListener;
    private MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private LayoutInflater inflater;
    private ArrayList<MWStationItem> allStations = new ArrayList<>();
    /**
     * Items match when their hash codes are equal, and contents match when their ids agree
     * ignoring case; this only applies to lists given through submitList.
     */
    private static final DiffUtil.ItemCallback<MWStationItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<MWStationItem>() {

        @Override
        public boolean areItemsTheSame(@NonNull MWStationItem oldItem, @NonNull MWStationItem newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull MWStationItem oldItem, @NonNull MWStationItem newItem) {
            return oldItem.id.equalsIgnoreCase(newItem.id);
        }
    };

    /**
     * Logs the new size before storing it, so the list must not be null; the list is kept by
     * reference, so later changes to it show on the next redraw.
     */
    public void setAllStations(ArrayList<MWStationItem> allStations) {
        DLog.i("MEDIA_WORKS", "setAllStations " + allStations.size());
        this.allStations = allStations;
        notifyDataSetChanged();
    }

    /**
     * Works like setAllStations without the log, so it accepts null; a null or empty list makes
     * getItemCount fall back to the submitted list's size.
     */
    public void setFilteredStations(ArrayList<MWStationItem> allStations) {
        this.allStations = allStations;
        notifyDataSetChanged();
    }


    public MWAllChannelsAdapter(Context context, MWViewUtils.OnAddToFavouriteListener addToFavouriteListener, MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectedListener) {
        super(ITEM_CALLBACK);
        this.addToFavouriteListener = addToFavouriteListener;
        this.itemSelectionListener = itemSelectedListener;
        inflater = LayoutInflater.from(context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemChannelAllchannelsBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_channel_allchannels, parent, false);
        return new MWAllChannelsItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MWAllChannelsItemViewHolder) {
            MWAllChannelsItemViewHolder mwAllChannelsItemViewHolder = (MWAllChannelsItemViewHolder) holder;
            // Binds from the internal list by position, not from the list given to submitList.
            mwAllChannelsItemViewHolder.bind(this.allStations.get(position), position);
        }
    }


    @Override
    public int getItemCount() {
        // With three stations stored the count is 3; with none stored it is whatever submitList
        // provided, which is zero if nothing was submitted.
        if (allStations != null && allStations.size() > 0)
            return allStations.size();

        return super.getItemCount();
    }


    private class MWAllChannelsItemViewHolder extends RecyclerView.ViewHolder {

        private ItemChannelAllchannelsBinding binding;

        MWAllChannelsItemViewHolder(ItemChannelAllchannelsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Rebinds the listeners on each bind along with the item, so a recycled holder always
         * carries the adapter's current listeners.
         */
        public void bind(MWStationItem item, int position) {
            binding.setStationItem(item);
            binding.setPosition(position);
            binding.setAllChannelsClickListener(itemSelectionListener);
            binding.setAddToFavListener(addToFavouriteListener);
            // Applies the bindings at once, so a recycled row shows the new item in this frame
            // instead of briefly showing the previous item's data.
            binding.executePendingBindings();
        }
    }
}
