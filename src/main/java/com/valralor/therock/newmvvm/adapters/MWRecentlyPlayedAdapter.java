/*
 * Shows recently played items in a RecyclerView, each row bound through one data-binding layout to
 * its item, its position and a shared click listener. The owner replaces the whole list with
 * setRecentlyPlayed. Rows and counts come from that private list; when it is null or empty they
 * fall back to the ListAdapter's own list size, which is zero unless a list is submitted. The diff
 * callback is used by the ListAdapter base only for submitted lists.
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
import com.valralor.therock.databinding.ItemChannelRecentlyPlayedBinding;
import com.valralor.therock.newmvvm.models.MWNowPlayingItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

import java.util.ArrayList;

public class MWRecentlyPlayedAdapter extends ListAdapter<MWNowPlayingItem, RecyclerView.ViewHolder> {
    /**
     * Items match when their hash codes are equal, and their contents match when their titles are
     * equal ignoring case, so two entries whose titles differ only in case count as unchanged.
     */
    private static final DiffUtil.ItemCallback<MWNowPlayingItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<MWNowPlayingItem>() {

        @Override
        public boolean areItemsTheSame(@NonNull MWNowPlayingItem oldItem, @NonNull MWNowPlayingItem newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull MWNowPlayingItem oldItem, @NonNull MWNowPlayingItem newItem) {
            return oldItem.title.equalsIgnoreCase(newItem.title);
        }
    };

    private MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private LayoutInflater inflater;

    private ArrayList<MWNowPlayingItem> recentlyPlayed = new ArrayList<>();

    public MWRecentlyPlayedAdapter(Context context, MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {
        super(ITEM_CALLBACK);

        this.itemSelectionListener = itemSelectionListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is kept by reference; a null list makes getItemCount fall back to the base list
     * size.
     */
    public void setRecentlyPlayed(ArrayList<MWNowPlayingItem> recentlyPlayed) {
        this.recentlyPlayed = recentlyPlayed;
        // The new list may differ in size from the previous one, so every row is reloaded.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        ItemChannelRecentlyPlayedBinding binding = DataBindingUtil
                .inflate(inflater, R.layout.item_channel_recently_played, parent, false);
        return new MWRecentlyPlayedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        // onCreateViewHolder builds only this holder type, so the check passes for these rows, and
        // position indexes recentlyPlayed directly.
        if (viewHolder instanceof MWRecentlyPlayedViewHolder) {
            ((MWRecentlyPlayedViewHolder) viewHolder).bind(recentlyPlayed.get(position), position);
        }

    }

    @Override
    public int getItemCount() {
        return (recentlyPlayed != null && recentlyPlayed.size() > 0) ? recentlyPlayed.size() : super.getItemCount();
    }

    private class MWRecentlyPlayedViewHolder extends RecyclerView.ViewHolder {

        private ItemChannelRecentlyPlayedBinding binding;

        public MWRecentlyPlayedViewHolder(ItemChannelRecentlyPlayedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * executePendingBindings applies the new values immediately, so a recycled row does not
         * briefly show the previous item.
         */
        public void bind(MWNowPlayingItem recentlyPlayedItem, int position) {
            binding.setNowPlayingItem(recentlyPlayedItem);
            binding.setPosition(position);
            binding.setRecentlyPlayedClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }
    }
}
