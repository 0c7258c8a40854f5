/*
 * Lists stations in one of three modes (primary stations, secondary stations or recommended
 * stations), each with its own row layout. Only one list shows at a time: getItemCount and
 * getItemViewType both take the first non-empty list in the order primary, secondary, recommended,
 * and onBindViewHolder indexes that list by position. setStations and setRecommendedStations swap
 * in new lists and trigger a full rebind. Recommended rows also take background and title colours
 * from the station item passed with them. When all three lists are empty, the count falls back to
 * the list held by ListAdapter.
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
import com.valralor.therock.databinding.ItemStationPrimaryBinding;
import com.valralor.therock.databinding.ItemStationRecommendedBinding;
import com.valralor.therock.databinding.ItemStationSecondaryBinding;
import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

import java.util.ArrayList;

public class MWStationsAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_STATION_PRIMARY = 0;
    private static final int VIEW_TYPE_STATION_SECONDARY = 1;
    private static final int VIEW_TYPE_STATION_RECOMMENDED = 2;

    /**
     * One listener shared by all three row types, passed to each layout under that layout's own
     * binding variable.
     */
    private MWViewUtils.RecyclerAdapterItemSelectedListener staitonsPageClickListener;

    private ArrayList<MWStationItem> primaryStations = new ArrayList<>();
    private ArrayList<MWStationItem> secondaryStations = new ArrayList<>();
    private ArrayList<MWChannelContentItem.Recommended> recommendedStations = new ArrayList<>();

    /**
     * Station whose colours are applied to recommended rows; while null, those colours are not
     * set.
     */
    private MWStationItem stationItem;
    private LayoutInflater inflater;

    public MWStationsAdapter(Context context, @NonNull MWViewUtils.RecyclerAdapterItemSelectedListener stationsItemClickListener) {
        super(ITEM_CALLBACK);
        this.staitonsPageClickListener = stationsItemClickListener;
        inflater = LayoutInflater.from(context);
    }

    // DiffUtil
    private static final DiffUtil.ItemCallback<Object> ITEM_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // Same-item test by hash code, used only for lists given to submitList; setStations
            // and setRecommendedStations bypass it with notifyDataSetChanged.
            return oldItem.hashCode() == newItem.hashCode();
        }
        /**
         * Note that in kotlin, == checking on data classes compares all contents, but in Java,
         * typically you'll implement Object#equals, and use it to compare object contents.
         * */
        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            boolean contentSame = false;
            // Stations compare by id and recommended entries by stationId, both ignoring case; a
            // pair of different classes, or any other class, counts as changed.
            if (oldItem instanceof MWStationItem && newItem instanceof MWStationItem) {
                contentSame = ((MWStationItem) oldItem).id.equalsIgnoreCase(((MWStationItem) newItem).id);
            } else if (oldItem instanceof MWChannelContentItem.Recommended && newItem instanceof MWChannelContentItem.Recommended) {
                contentSame = ((MWChannelContentItem.Recommended) oldItem).stationId.equalsIgnoreCase(((MWChannelContentItem.Recommended) newItem).stationId);
            }
            return contentSame;
        }
    };

    /**
     * Both station lists are cleared, which also empties lists passed in earlier, except one that
     * is the given list itself. The given list
     * is then kept by reference, and the other station list stays empty. The recommended list is
     * not cleared, so any non-empty station list hides it. An empty list passed here lets
     * recommended rows show again.
     */
    public void setStations(ArrayList<MWStationItem> stations, boolean primary) {
        // The identity checks keep a list from being cleared when the caller passes the very list
        // already held; e.g. calling setStations(list, true) twice with the same list keeps its
        // items.
        if (primaryStations != stations) {
            primaryStations.clear();
        }
        if (secondaryStations != stations) {
            secondaryStations.clear();
        }
        // The flag only picks which slot takes the new list; the other slot was cleared above and
        // stays empty.
        if (primary) {
            primaryStations = stations;
        } else {
            secondaryStations = stations;
        }
        notifyDataSetChanged();
    }

    public void setRecommendedStations(ArrayList<MWChannelContentItem.Recommended> recommendedStations, MWStationItem stationItem) {
        // Clears the previous list in place unless it is the one being passed in, which also
        // empties that object for anyone else still holding it.
        if (this.recommendedStations != recommendedStations) {
            this.recommendedStations.clear();
        }
        // Recommended rows only show while both station lists are empty, because getItemCount
        // checks those first.
        this.recommendedStations = recommendedStations;
        this.stationItem = stationItem;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_STATION_PRIMARY:
                ItemStationPrimaryBinding stationPrimaryBinding = DataBindingUtil.inflate(inflater, R.layout.item_station_primary, parent, false);
                return new MWPrimaryStationItemViewHolder(stationPrimaryBinding);

            case VIEW_TYPE_STATION_SECONDARY:
                ItemStationSecondaryBinding stationSecondaryBinding = DataBindingUtil.inflate(inflater, R.layout.item_station_secondary, parent, false);
                return new MWSecondaryStationItemViewHolder(stationSecondaryBinding);

            case VIEW_TYPE_STATION_RECOMMENDED:
                ItemStationRecommendedBinding stationRecommendedBinding = DataBindingUtil.inflate(inflater, R.layout.item_station_recommended, parent, false);
                return new MWRecommendedStationItemViewHolder(stationRecommendedBinding);

            default:
                throw new RuntimeException("There are invalid view types in MWStationsAdapter!");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes the same list that getItemCount chose, so each case reads from the
        // list that matches its view type.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_STATION_PRIMARY:
                MWStationItem primaryStation = (MWStationItem) primaryStations.get(position);
                ((MWPrimaryStationItemViewHolder) holder).bind(primaryStation, position);
                break;

            case VIEW_TYPE_STATION_SECONDARY:
                MWStationItem secondaryStaion = (MWStationItem) secondaryStations.get(position);
                ((MWSecondaryStationItemViewHolder) holder).bind(secondaryStaion, position);
                break;

            case VIEW_TYPE_STATION_RECOMMENDED:
                MWChannelContentItem.Recommended recommendedStation = (MWChannelContentItem.Recommended) recommendedStations.get(position);
                ((MWRecommendedStationItemViewHolder) holder).bind(recommendedStation, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Priority is primary, then secondary, then recommended; e.g. 3 primary and 5 recommended
        // items give a count of 3 and only primary rows.
        if (!primaryStations.isEmpty()) {
            return primaryStations.size();
        }else if(!secondaryStations.isEmpty()){
            return secondaryStations.size();
        }
        else if(!recommendedStations.isEmpty()){
            return recommendedStations.size();
        }
        else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null element at this position moves on to the next list's check instead of returning
        // the primary type. When nothing matches, the base class value is returned, 0 in
        // RecyclerView.Adapter, which equals VIEW_TYPE_STATION_PRIMARY.
        if (!primaryStations.isEmpty() && primaryStations.get(position) != null) {
            return VIEW_TYPE_STATION_PRIMARY;
        }else if (!secondaryStations.isEmpty() && secondaryStations.get(position) != null) {
            return VIEW_TYPE_STATION_SECONDARY;
        }else if (!recommendedStations.isEmpty() && recommendedStations.get(position) != null) {
            return VIEW_TYPE_STATION_RECOMMENDED;
        }
        else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Holder for primary station rows; bind hands the layout the station, its position and the
     * shared listener, and executePendingBindings applies them straight away.
     */
    public class MWPrimaryStationItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemStationPrimaryBinding binding;

        MWPrimaryStationItemViewHolder(ItemStationPrimaryBinding primaryStationItemBinding) {
            super(primaryStationItemBinding.getRoot());
            binding = primaryStationItemBinding;
        }

        public void bind(MWStationItem primaryStation, int stationPosition) {
            binding.setStationItem(primaryStation);
            binding.setPrimaryStationPosition(stationPosition);
            binding.setPrimaryClickListener(staitonsPageClickListener);
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for secondary station rows, bound like primary rows but through the secondary
     * layout's variables.
     */
    public class MWSecondaryStationItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemStationSecondaryBinding binding;

        MWSecondaryStationItemViewHolder(ItemStationSecondaryBinding secondaryStationItemBinding) {
            super(secondaryStationItemBinding.getRoot());
            binding = secondaryStationItemBinding;
        }

        public void bind(MWStationItem secondaryStation, int stationPosition) {
            binding.setStationItem(secondaryStation);
            binding.setSecondaryStationPosition(stationPosition);
            binding.setSecondaryClickListener(staitonsPageClickListener);
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for recommended rows, which unlike the station holders also reads the adapter's
     * stationItem for colours.
     */
    public class MWRecommendedStationItemViewHolder extends RecyclerView.ViewHolder {

        private final ItemStationRecommendedBinding binding;

        MWRecommendedStationItemViewHolder(ItemStationRecommendedBinding stationRecommendedBinding) {
            super(stationRecommendedBinding.getRoot());
            binding = stationRecommendedBinding;
        }

        public void bind(MWChannelContentItem.Recommended recommendedStation, int stationPosition) {
            binding.setRecommendedStation(recommendedStation);
            binding.setRecommendedPosition(stationPosition);
            // Without a station item the two colour variables keep whatever values they held
            // before, so a recycled row keeps the colours from its last bind.
            if (stationItem!= null) {
                binding.setFeatureBlockBackground(stationItem.featureBlockBackgroundColour);
                binding.setFeatureBeltTitleTextColour(stationItem.beltAndPageTitleTextColour);
            }
            binding.setRecommendeClickListener(staitonsPageClickListener);
            binding.executePendingBindings();
        }
    }
}
