/*
 * Feeds a RecyclerView with either the favourite channels or the favourite shows, never both at
 * once: when the channel list has entries every row is a channel row, otherwise the show list is
 * used. The owner pushes lists and edit-mode flags through the setters, each of which reloads
 * every row. Single entries are removed through deleteChannel or deleteShow, which animate one
 * removal. Row counts and view types come from these two private lists, and the ListAdapter's own
 * list is used only when both are empty. Each view holder passes its item, position, the shared
 * click listener and the delete listener to a data-binding layout.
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
import com.valralor.therock.databinding.ItemMyrovaPodcastBinding;
import com.valralor.therock.databinding.ItemMyrovaStationBinding;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

import java.util.ArrayList;

public class MWMyRovaAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder and onBindViewHolder to pick
     * the layout and holder class.
     */
    public static final int VIEW_TYPE_CHANNEL = 0;
    public static final int VIEW_TYPE_PODCAST_SHOW = 1;

    private LayoutInflater inflater;

    private MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private OnDeleteClickListener deleteClickListener;

    private ArrayList<MWStationItem> favouriteChannels = new ArrayList<>();
    private ArrayList<MWShowItem> favouriteShows = new ArrayList<>();
    /**
     * Each flag is copied into the deleteVisible binding variable of its row kind on the next
     * bind, so toggling one reloads all rows to show or hide their delete controls.
     */
    private boolean editChannelsVisible;
    private boolean editShowsVisible;

    public MWMyRovaAdapter(Context context, MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener, OnDeleteClickListener deleteClickListener) {
        super(ITEM_CALLBACK);

        this.itemSelectionListener = itemSelectionListener;
        this.deleteClickListener = deleteClickListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The list is held by reference, not copied, so a later deleteChannel also removes entries
     * from the caller's list object.
     */
    public void setFavouriteChannels(ArrayList<MWStationItem> favouriteChannels) {
        this.favouriteChannels = favouriteChannels;
        notifyDataSetChanged();
    }

    public void setFavouriteShows(ArrayList<MWShowItem> favouriteShows) {
        this.favouriteShows = favouriteShows;
        notifyDataSetChanged();
    }

    public void setEditChannelsVisible(boolean editChannelsVisible) {
        this.editChannelsVisible = editChannelsVisible;
        notifyDataSetChanged();
    }

    public void setEditShowsVisible(boolean editShowsVisible) {
        this.editShowsVisible = editShowsVisible;
        notifyDataSetChanged();
    }

    /**
     * Rebinds one row, for example after the item at that position changed in place; the position
     * counts within whichever list is currently shown.
     */
    public void refreshItem(int position) {
        DLog.i("MEDIA_WORKS", "refreshItem");
        notifyItemChanged(position);
    }

    /**
     * Removes the first entry equal to stationItem, as judged by its equals method, and animates
     * only that row's removal. Returns true when no channels remain, which tells the caller the
     * list is now empty; from then on getItemCount and getItemViewType switch to the show list if
     * it has entries.
     */
    public boolean deleteChannel(MWStationItem stationItem) {

        if (favouriteChannels != null && !favouriteChannels.isEmpty()) {
            int itemPosition = favouriteChannels.indexOf(stationItem);
            favouriteChannels.remove(itemPosition);
            notifyItemRemoved(itemPosition);
        }

        return favouriteChannels.isEmpty();
    }

    /**
     * Works like deleteChannel but on the show list; the returned flag is true once no shows
     * remain.
     */
    public boolean deleteShow(MWShowItem showItem) {

        if (favouriteShows != null && !favouriteShows.isEmpty()) {
            int itemPosition = favouriteShows.indexOf(showItem);
            favouriteShows.remove(itemPosition);
            notifyItemRemoved(itemPosition);
        }

        return favouriteShows.isEmpty();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the two declared view types are inflated; any other value ends in a
        // RuntimeException.
        switch (viewType) {
            case VIEW_TYPE_CHANNEL: {
                ItemMyrovaStationBinding binding = DataBindingUtil
                        .inflate(inflater, R.layout.item_myrova_station, parent, false);
                return new MWFavouriteStationItemViewHolder(binding);
            }
            case VIEW_TYPE_PODCAST_SHOW: {
                ItemMyrovaPodcastBinding binding = DataBindingUtil
                        .inflate(inflater, R.layout.item_myrova_podcast, parent, false);
                return new MWFavouritePodcastItemViewHolder(binding);

            }
            default:
                throw new RuntimeException("There are invalid view types inside MWMyRovaAdapter!");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The holder's view type decides which list is indexed, so position has to be valid in
        // that list; the size checks skip binding when that list is empty.
        switch (viewHolder.getItemViewType()) {
            case VIEW_TYPE_CHANNEL: {

                if (favouriteChannels != null && favouriteChannels.size() > 0) {
                    MWFavouriteStationItemViewHolder stationItemViewHolder = (MWFavouriteStationItemViewHolder) viewHolder;
                    stationItemViewHolder.bind(favouriteChannels.get(position), position);
                }
                break;
            }
            case VIEW_TYPE_PODCAST_SHOW: {

                if (favouriteShows != null && favouriteShows.size() > 0) {
                    MWFavouritePodcastItemViewHolder showItemViewHolder = (MWFavouritePodcastItemViewHolder) viewHolder;
                    showItemViewHolder.bind(favouriteShows.get(position), position);
                }
                break;
            }
        }
    }

    @Override
    public int getItemCount() {

        // Channels take priority: with 3 channels and 5 shows the count is 3, and shows are
        // counted only when there are no channels. With both lists empty the count is the
        // ListAdapter's own list size, which is zero until a list is submitted to it.
        if (favouriteChannels != null && !favouriteChannels.isEmpty()) { // theres items on the arraylist of channels??
            return favouriteChannels.size();
        } else if (favouriteShows != null && !favouriteShows.isEmpty()) { // theres items on the arraylist of shows???
            return favouriteShows.size();
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Mirrors the choice in getItemCount, so every row of the current list gets the same type.
        // With both lists empty the base adapter's default type of 0 is returned, which equals
        // VIEW_TYPE_CHANNEL.
        if (favouriteChannels != null && !favouriteChannels.isEmpty()) { // theres items on the arraylist of channels??
            return VIEW_TYPE_CHANNEL;
        } else if (favouriteShows != null && !favouriteShows.isEmpty()) { // theres items on the arraylist of shows???
            return VIEW_TYPE_PODCAST_SHOW;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Passed to every row's binding as deleteClickListener, with one method per row kind; each
     * method takes the row position and its item.
     */
    public interface OnDeleteClickListener {
        void onDeleteStationFromFavourites(int position, MWStationItem container);
        void onDeleteShowFromFavourites(int position, MWShowItem container);
    }

    public class MWFavouriteStationItemViewHolder extends RecyclerView.ViewHolder {

        private ItemMyrovaStationBinding binding;

        MWFavouriteStationItemViewHolder(ItemMyrovaStationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Pushes the item, its position, the shared listeners and the current channel edit flag
         * into the layout. executePendingBindings then applies them at once, so a recycled view
         * does not show the previous item's data for a frame.
         */
        public void bind(MWStationItem favoriteStationItem, int position) {
            binding.setStationItem(favoriteStationItem);
            binding.setPosition(position);
            binding.setClickListener(itemSelectionListener);
            binding.setDeleteVisible(editChannelsVisible);
            binding.setDeleteClickListener(deleteClickListener);
            binding.executePendingBindings();
        }
    }

    public class MWFavouritePodcastItemViewHolder extends RecyclerView.ViewHolder {

        private ItemMyrovaPodcastBinding binding;

        MWFavouritePodcastItemViewHolder(ItemMyrovaPodcastBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Uses the same binding order as the station holder, but delete visibility follows
         * editShowsVisible.
         */
        public void bind(MWShowItem favouriteShowItem, int position) {
            binding.setShowItem(favouriteShowItem);
            binding.setPosition(position);
            binding.setClickListener(itemSelectionListener);
            binding.setDeleteVisible(editShowsVisible);
            binding.setDeleteClickListener(deleteClickListener);
            binding.executePendingBindings();
        }

    }

    /**
     * Diff rules the ListAdapter base uses for submitted lists. Two items count as the same when
     * their hash codes match. Their contents count as equal when both are stations with ids equal
     * ignoring case, or both are shows with showIds equal ignoring case; mixed or other types
     * always compare as different contents.
     */
    private static final DiffUtil.ItemCallback<Object> ITEM_CALLBACK = new DiffUtil.ItemCallback<Object>() {

        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            if (oldItem instanceof MWStationItem && newItem instanceof MWStationItem) {
                return ((MWStationItem) oldItem).id.equalsIgnoreCase(((MWStationItem) newItem).id);
            } else if (oldItem instanceof MWShowItem && newItem instanceof MWShowItem) {
                return ((MWShowItem) oldItem).showId.equalsIgnoreCase(((MWShowItem) newItem).showId);
            }
            return false;
        }
    };
}
