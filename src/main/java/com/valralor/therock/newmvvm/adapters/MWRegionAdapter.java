/*
 * Lists selectable regions in a RecyclerView and marks the row matching the current region as
 * enabled. setRegions swaps in a new list together with the current region and reloads every row.
 * updateSelectedRegion later moves the selection by rebinding only the newly chosen row and the
 * previously chosen one. Each bind compares the row's id with the current region's id, so the
 * enabled state is recomputed from currentRegion and not stored per row. Rows and counts come from
 * the private regions list, and fall back to the ListAdapter's own list only when that list is
 * null or empty.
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
import com.valralor.therock.databinding.ItemRegionBinding;
import com.valralor.therock.newmvvm.models.MWRegionItem;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

import java.util.ArrayList;

public class MWRegionAdapter extends ListAdapter<MWRegionItem, RecyclerView.ViewHolder> {
    /**
     * The only view type; getItemViewType also yields 0 through the base default when the list is
     * empty, which matches this value.
     */
    private static final int VIEW_TYPE_REGION = 0;

    private MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;

    private LayoutInflater inflater;

    private ArrayList<MWRegionItem> regions = new ArrayList<>();

    private MWRegionItem currentRegion;

    /**
     * Diff rules the ListAdapter base uses for submitted lists: two items are the same when their
     * hash codes match, and their contents are the same when their ids match ignoring case.
     */
    private static final DiffUtil.ItemCallback<MWRegionItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<MWRegionItem>() {

        @Override
        public boolean areItemsTheSame(@NonNull MWRegionItem oldItem, @NonNull final MWRegionItem newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull MWRegionItem oldItem, @NonNull final MWRegionItem newItem) {
            return oldItem.id.equalsIgnoreCase(newItem.id);
        }
    };

    public MWRegionAdapter(Context context, MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {
        super(ITEM_CALLBACK);

        this.inflater = LayoutInflater.from(context);
        this.itemSelectionListener = itemSelectionListener;
    }

    public void setRegions(ArrayList<MWRegionItem> regions, MWRegionItem currentRegion) {
        DLog.i("MEDIA_WORKS", "setRegions " + regions.size());

        // When a different list object is passed, the old one is emptied before it is dropped, so
        // any other holder of that old list sees it cleared; passing the same list again keeps its
        // entries.
        if (this.regions != regions) {
            this.regions.clear();
        }
        this.regions = regions;
        this.currentRegion = currentRegion;
        notifyDataSetChanged();
    }

    /**
     * Rebinds just two rows instead of the whole list. For example, moving from the region at
     * index 2 to the one at index 5 notifies rows 5 and 2, and each bind then enables or disables
     * its row by comparing ids with the new currentRegion. Positions come from indexOf, which
     * relies on the items' equals method.
     */
    public void updateSelectedRegion(MWRegionItem newRegionItem) {
        MWRegionItem previousRegionItem = this.currentRegion;
        this.currentRegion = newRegionItem;

        DLog.d("MEDIA_WORKS", "indexOf currentRegion: " + regions.indexOf(currentRegion));
        DLog.d("MEDIA_WORKS", "indexOf previousRegionItem: " + regions.indexOf(previousRegionItem));

        notifyItemChanged(regions.indexOf(currentRegion));
        notifyItemChanged(regions.indexOf(previousRegionItem));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case VIEW_TYPE_REGION: {
                ItemRegionBinding binding = DataBindingUtil
                        .inflate(inflater, R.layout.item_region, parent, false);
                return new MWRegionItemViewHolder(binding);
            }
            default:
                throw new RuntimeException("There are invalid view types inside MWGenericPodcastsAdapter!");
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        switch (viewHolder.getItemViewType()) {
            case VIEW_TYPE_REGION: {
                MWRegionItemViewHolder regionItemViewHolder = (MWRegionItemViewHolder) viewHolder;
                // position indexes regions directly, which lines up with getItemCount whenever the
                // list has entries.
                regionItemViewHolder.bind(regions.get(position), position);
                break;
            }

        }

    }

    @Override
    public int getItemCount() {
        // With 4 regions the count is 4; with a null or empty list it is the base list size, which
        // is zero unless a list was submitted.
        return (regions != null && !regions.isEmpty()) ? regions.size() : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return (regions != null && !regions.isEmpty()) ? VIEW_TYPE_REGION : super.getItemViewType(position);
    }

    protected class MWRegionItemViewHolder extends RecyclerView.ViewHolder {

        private ItemRegionBinding binding;

        MWRegionItemViewHolder(ItemRegionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the item, position and listener, then the enabled flag, then calls
         * executePendingBindings so the row updates at once.
         */
        public void bind(MWRegionItem regionItem, int position) {
            binding.setRegion(regionItem);
            binding.setPosition(position);
            binding.setClickListener(itemSelectionListener);

            // With no current region no row is enabled. The match is on id ignoring case,
            // so any item with the same id is enabled even if it is a different object. With
            // unique ids, exactly one row is enabled.
            if (currentRegion != null && currentRegion.id.equalsIgnoreCase(regionItem.id)) {
                binding.setRegionEnabled(true);
            } else {
                binding.setRegionEnabled(false);
            }

            binding.executePendingBindings();
        }
    }
}
