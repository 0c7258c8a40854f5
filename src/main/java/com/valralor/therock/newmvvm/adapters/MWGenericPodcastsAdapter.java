/*
 * Shows either podcast shows or podcast episodes, one mode at a time, in a RecyclerView. setShows
 * and setPodcasts each empty the other list. getItemCount, getItemViewType and onBindViewHolder
 * all check shows before podcasts, so a non-empty shows list always wins. refreshShow,
 * refreshPodcast and removeItem find one entry and send a targeted notify, so only that row is
 * rebound. Both holder types bind their item, its position and the shared selection listener into
 * data-bound layouts.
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
import com.valralor.therock.databinding.ItemPodcastEpisodeBinding;
import com.valralor.therock.databinding.ItemPodcastShowBinding;
import com.valralor.therock.newmvvm.models.MWPodcastItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

import java.util.ArrayList;

/**
 * Adapter to house generic podcasts
 */
public class MWGenericPodcastsAdapter extends ListAdapter<MWShowItem, RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_CHANNEL = 0;
    private static final int VIEW_TYPE_PODCAST = 1;
    /**
     * Passed to ListAdapter for diffing lists given through submitList; the setters here call
     * notifyDataSetChanged directly instead. Items count as the same when their hash codes match,
     * and as having the same content when their showId strings match, ignoring case.
     */
    private static final DiffUtil.ItemCallback<MWShowItem> ITEM_CALLBACK =
            new DiffUtil.ItemCallback<MWShowItem>() {

                @Override
                public boolean areItemsTheSame(@NonNull MWShowItem item, @NonNull MWShowItem item1) {

                    return item.hashCode() == item1.hashCode();
                }

                @Override
                public boolean areContentsTheSame(@NonNull MWShowItem item, @NonNull MWShowItem item1) {

                    return item.showId.equalsIgnoreCase(item1.showId);
                }
            };
    /**
     * setShows stores the caller's list itself rather than a copy, so later changes to that list
     * show up here after a notify.
     */
    private ArrayList<MWShowItem> shows = new ArrayList<>();
    /**
     * Owned by the adapter: setPodcasts copies into it and removeItem removes from it.
     */
    private ArrayList<MWPodcastItem> podcasts = new ArrayList<>();
    private MWViewUtils.RecyclerAdapterItemSelectedListener selectedListener;
    private LayoutInflater inflater;

    /**
     * Adapter Constructor
     *
     * @param context          A {@link Context} to construct adapter
     * @param selectedListener Listener to determine clicks on views
     */
    public MWGenericPodcastsAdapter(Context context, MWViewUtils.RecyclerAdapterItemSelectedListener selectedListener) {

        super(ITEM_CALLBACK);
        this.selectedListener = selectedListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sets shows to be displayed in the view items
     *
     * @param shows List of {@link com.valralor.therock.newmvvm.models.MWShowItem} objects
     */
    public void setShows(ArrayList<MWShowItem> shows) {

        // Emptying podcasts switches the adapter into show mode.
        podcasts.clear();
        this.shows = shows;
        notifyDataSetChanged();
    }

    public void setPodcasts(ArrayList<MWPodcastItem> podcasts) {

        // A fresh empty list is assigned instead of calling clear(), so the list the caller gave
        // to setShows is left untouched.
        this.shows = new ArrayList<>();
        this.podcasts.clear();
        // Because this is a copy, later removeItem calls don't change the caller's list.
        this.podcasts.addAll(podcasts);
        notifyDataSetChanged();
    }

    public void refreshShow(MWShowItem showItem) {

        DLog.i("MEDIA_WORKS", "refreshShow");
        // indexOf matches by equals, so showItem must equal an element of shows for the right row
        // to refresh.
        if (shows != null && !shows.isEmpty())
            notifyItemChanged(shows.indexOf(showItem));
    }

    public void refreshPodcast(MWPodcastItem podcastItem) {

        DLog.i("MEDIA_WORKS", "refreshPodcast " + podcastItem.title);
        if (podcasts != null && !podcasts.isEmpty()) {
            // Scans for the first episode with the same id. For example, with ids [4, 7, 9] a
            // search for id 7 stops at index 1, so row 1 is rebound.
            int refreshIndex = 0;
            for (MWPodcastItem podcastItem_ : podcasts) {

                if (podcastItem_.id == podcastItem.id) {

                    DLog.d("MEDIA_WORKS", "break index " + refreshIndex);
                    DLog.d("MEDIA_WORKS", "podcastItem.title " + podcastItem_.title);
                    break;
                }
                refreshIndex++;
            }
            notifyItemChanged(refreshIndex);
        }
    }

    /**
     * Returns whether the episode list is empty after the call, including when it was already
     * empty.
     */
    public boolean removeItem(MWPodcastItem podcastItem) {

        DLog.i("MEDIA_WORKS", "removeItem " + podcastItem.title);
        if (podcasts != null && !podcasts.isEmpty()) {
            // Uses the same id scan as refreshPodcast. When nothing matches, x ends equal to
            // podcasts.size().
            int x = 0;
            for (MWPodcastItem podcastItem_ : podcasts) {

                if (podcastItem_.id == podcastItem.id) {

                    DLog.d("MEDIA_WORKS", "break index " + x);
                    DLog.d("MEDIA_WORKS", "podcastItem.title " + podcastItem_.title);
                    break;
                }
                x++;
            }
            // Only remove when a matching podcast was found
            if (x < podcasts.size()) {
                podcasts.remove(x);
                // Removing and then notifying with the same index animates just that one row out.
                // For example, removing id 7 from ids [4, 7, 9] leaves [4, 9], notifies position 1
                // and returns false.
                notifyItemRemoved(x);
            }
        }
        return podcasts.isEmpty();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType comes from getItemViewType below: 0 inflates the show layout and 1 inflates the
        // episode layout.
        switch (viewType) {

            case VIEW_TYPE_CHANNEL: {

                ItemPodcastShowBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.item_podcast_show,
                        parent,
                        false);
                return new MWShowItemViewHolder(binding);
            }

            case VIEW_TYPE_PODCAST: {

                ItemPodcastEpisodeBinding binding = DataBindingUtil.inflate(inflater,
                        R.layout.item_podcast_episode,
                        parent,
                        false);
                return new MWPodcastItemViewHolder(binding);
            }

            default: {

                // Any value other than the two constants fails fast here.
                throw new RuntimeException("There are invalid view types inside MWGenericPodcastsAdapter!");
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Determine item type to know which view to bind
        switch (holder.getItemViewType()) {

            // Show holders index into shows. This depends on getItemViewType having chosen show
            // mode from the same lists.
            case VIEW_TYPE_CHANNEL: {

                ((MWShowItemViewHolder) holder).bind(shows.get(position), position);
                break;
            }

            case VIEW_TYPE_PODCAST: {

                ((MWPodcastItemViewHolder) holder).bind(podcasts.get(position), position);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {

        // Shows take precedence. When both lists are empty, the count falls back to ListAdapter's
        // own list, which is filled only through submitList.
        if (shows != null && !shows.isEmpty())
            return shows.size();
        else if (podcasts != null && !podcasts.isEmpty())
            return podcasts.size();
        else
            return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {

        // Must follow the same precedence as getItemCount, so that a row's type matches the list
        // its position indexes.
        if (shows != null && !shows.isEmpty())
            return VIEW_TYPE_CHANNEL;
        else if (podcasts != null && !podcasts.isEmpty())
            return VIEW_TYPE_PODCAST;
        else
            return super.getItemViewType(position);
    }

    /**
     * Provides binding for item views
     */
    protected class MWShowItemViewHolder extends RecyclerView.ViewHolder {

        private ItemPodcastShowBinding binding;

        /**
         * Constructor to construct view holder
         *
         * @param itemView The item view binding instance
         */
        MWShowItemViewHolder(ItemPodcastShowBinding itemView) {

            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Binds show information to view
         *
         * @param showItem     The show to display in the item view
         * @param showPosition The position of the show item
         */
        public void bind(MWShowItem showItem, int showPosition) {

            binding.setShowItem(showItem);
            // Position and listener go into the binding together. The position is the one current
            // at bind time.
            binding.setShowPosition(showPosition);
            binding.setClickListener(selectedListener);
            binding.executePendingBindings();
        }
    }

    /**
     * Provides binding for item views
     */
    protected class MWPodcastItemViewHolder extends RecyclerView.ViewHolder {

        private ItemPodcastEpisodeBinding binding;

        /**
         * Constructor to construct view holder
         *
         * @param itemView The item view binding instance
         */
        MWPodcastItemViewHolder(ItemPodcastEpisodeBinding itemView) {

            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Binds podcast information to view
         *
         * @param podcastItem     The podcast to display in the item view
         * @param podcastPosition The position of the podcast item
         */
        public void bind(MWPodcastItem podcastItem, int podcastPosition) {

            binding.setPodcastItem(podcastItem);
            // As for shows, the episode's position at bind time is stored beside the shared
            // listener.
            binding.setPodcastPosition(podcastPosition);
            binding.setClickListener(selectedListener);
            binding.executePendingBindings();
        }
    }
}
