/*
 * Shows mixed search results (stations, podcast shows, videos, articles, competitions) in one
 * RecyclerView, choosing a row layout for each element by its runtime class. Results arrive
 * through setFilteredData as a list of plain Objects, which getItemCount, getItemViewType and
 * onBindViewHolder all read by position. The list managed by ListAdapter is used only for the
 * count and type when filteredData is null or empty. Each view holder binds one model to a
 * data-binding layout along with the listeners given to the constructor. After position 0 is
 * bound, its measured height is reported once per data set to an optional listener so the caller
 * can size the list.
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
import com.valralor.therock.databinding.ItemArticleSearchBinding;
import com.valralor.therock.databinding.ItemChannelSearchBinding;
import com.valralor.therock.databinding.ItemCompetitionSearchBinding;
import com.valralor.therock.databinding.ItemPodcastSearchBinding;
import com.valralor.therock.databinding.ItemVideoSearchBinding;
import com.valralor.therock.newmvvm.models.MWArticleItem;
import com.valralor.therock.newmvvm.models.MWCompetitionItem;
import com.valralor.therock.newmvvm.models.MWShowItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.models.MWVideoItem;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

import java.util.ArrayList;

public class MWSearchAdapter extends ListAdapter<MWStationItem, RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; each value selects one layout and one holder class.
     */
    public static final int VIEW_TYPE_CHANNEL = 0;
    public static final int VIEW_TYPE_PODCAST_SHOW = 1;
    public static final int VIEW_TYPE_VIDEO = 2;
    public static final int VIEW_TYPE_ARTICLE = 3;
    public static final int VIEW_TYPE_COMPETITION = 4;

    private MWViewUtils.OnAddToFavouriteListener addToFavouriteListener;
    private MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;

    /**
     * Mixed list of result models typed as Object; this, not the list held by ListAdapter, is the
     * real source of rows whenever it has elements.
     */
    private ArrayList<Object> filteredData = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * True once the height for position 0 has been reported for the current data; setFilteredData
     * clears it.
     */
    private boolean heightProcessed;

    /**
     * Lets the caller size the list around the results; mesureView shows how the reported height
     * is derived from the first row.
     */
    public interface OnAdapterItemViewsLaidOutListener{
        void onGetHeight(int itemViewHeight, int viewType, int dataCount);
    }

    private OnAdapterItemViewsLaidOutListener laidOutListener;

    public MWSearchAdapter(Context context, OnAdapterItemViewsLaidOutListener onAdapterItemViewsLaidOutListener, MWViewUtils.OnAddToFavouriteListener addToFavouriteListener, MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectedListener) {
        super(ITEM_CALLBACK);
        this.laidOutListener = onAdapterItemViewsLaidOutListener;
        this.addToFavouriteListener = addToFavouriteListener;
        this.itemSelectionListener = itemSelectedListener;
        // One inflater, built from the given context, is reused for every holder created.
        inflater = LayoutInflater.from(context);
    }

    // DiffUtil
    private static final DiffUtil.ItemCallback<MWStationItem> ITEM_CALLBACK = new DiffUtil.ItemCallback<MWStationItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull MWStationItem oldItem, @NonNull MWStationItem newItem) {
            // Items count as the same when their hash codes match, so MWStationItem's hashCode
            // decides identity; this callback only runs for lists given to submitList.
            return oldItem.hashCode() == newItem.hashCode();
        }

        /**
         * Note that in kotlin, == checking on data classes compares all contents, but in Java,
         * typically you'll implement Object#equals, and use it to compare object contents.
         */
        @Override
        public boolean areContentsTheSame(@NonNull MWStationItem oldItem, @NonNull MWStationItem newItem) {
            // Contents match when the ids are equal ignoring case, so ids differing only in letter
            // case count as unchanged.
            return oldItem.id.equalsIgnoreCase(newItem.id);
        }
    };

    /**
     * The given list becomes the backing list by reference, so later changes to it show in the
     * adapter. Resetting heightProcessed lets the next bind of position 0 report a fresh height.
     */
    public void setFilteredData(ArrayList filteredData) {
        this.filteredData = filteredData;
        heightProcessed = false;
        // A full refresh rather than submitList, so the DiffUtil callback above plays no part for
        // this list and every visible row is rebound.
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        DLog.i("MEDIA_WORKS", "refreshItem");
        // Rebinds the one row, which re-reads filteredData at that position and runs its holder's
        // bind again.
        notifyItemChanged(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType values come from getItemViewType; any other value throws, so a new model
        // class needs a new constant, layout and holder here.
        switch (viewType)
        {
            case VIEW_TYPE_CHANNEL:
                ItemChannelSearchBinding channelSearchBinding = DataBindingUtil.inflate(
                        inflater, R.layout.item_channel_search, parent, false);
                return new MWSearchStationItemViewHolder(channelSearchBinding);

            case VIEW_TYPE_PODCAST_SHOW:
                ItemPodcastSearchBinding podcastSearchBinding = DataBindingUtil.inflate(inflater, R.layout.item_podcast_search, parent, false);
                return new MWSearchShowItemViewHolder(podcastSearchBinding);

            case VIEW_TYPE_VIDEO:
                ItemVideoSearchBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_video_search, parent, false);
                return new MWSearchVideoItemViewHolder(binding);

            case VIEW_TYPE_ARTICLE:
                ItemArticleSearchBinding articleSearchBinding = DataBindingUtil.inflate(inflater, R.layout.item_article_search, parent, false);
                return new MWSearchArticleItemViewHolder(articleSearchBinding);

            case VIEW_TYPE_COMPETITION:
                ItemCompetitionSearchBinding competitionSearchBinding = DataBindingUtil.inflate(inflater, R.layout.item_competition_search, parent, false);
                return new MWSearchCompetitionItemViewHolder(competitionSearchBinding);

            default:
                throw new RuntimeException("There are invalid view types inside MWSearchAdapter!");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        boolean videoCell1 = false;
        if(holder.getItemViewType() == VIEW_TYPE_VIDEO){
            videoCell1 = true;
        }
        // The casts depend on getItemViewType having chosen the type from the same element of
        // filteredData, so the position and the class agree.
        switch (holder.getItemViewType())
        {
            case VIEW_TYPE_CHANNEL:
                MWStationItem stationItem = (MWStationItem) filteredData.get(position);
                ((MWSearchStationItemViewHolder) holder).bind(stationItem ,position);
                break;

            case VIEW_TYPE_PODCAST_SHOW:
                MWShowItem showItem = (MWShowItem) filteredData.get(position);
                ((MWSearchShowItemViewHolder) holder).bind(showItem, position);
                break;

            case VIEW_TYPE_VIDEO:
                MWVideoItem videoItem = (MWVideoItem) filteredData.get(position);
                ((MWSearchVideoItemViewHolder) holder).bind(videoItem, position);
                break;
            case VIEW_TYPE_ARTICLE:
                MWArticleItem articleItem = (MWArticleItem) filteredData.get(position);
                ((MWSearchArticleItemViewHolder) holder).bind(articleItem, position);
                break;

            case VIEW_TYPE_COMPETITION:
                MWCompetitionItem competitionItem = (MWCompetitionItem) filteredData.get(position);
                ((MWSearchCompetitionItemViewHolder) holder).bind(competitionItem, position);
                break;
        }
        // Measured once this position's data is bound.
        mesureView(position, holder, videoCell1);
    }

    private void mesureView(int position,@NonNull RecyclerView.ViewHolder holder, boolean videoCell) {
        if (!heightProcessed) {
            // Only the bind of position 0 reports, and only when a listener was given; other
            // positions, and later binds of position 0, do nothing until setFilteredData resets
            // the flag.
            if (position == 0 && laidOutListener != null) {
                heightProcessed = true;// this onBindViewHolder is called for the measured views too .flag to avoid it
                MWViewUtils.measureViewSpecs(holder.itemView);
                // For three items or fewer the reported height is the row height times the count
                // plus 20, otherwise a single row height; e.g. a 100 px row gives 220 for 2 items
                // and 100 for 5 items. The view type of position 0 and the item count are passed
                // along too.
                laidOutListener.onGetHeight(getItemCount() <= 3 ? (holder.itemView.getMeasuredHeight() * getItemCount()) + 20 : holder.itemView.getMeasuredHeight(), holder.getItemViewType(), getItemCount());
            }
        }
    }

    @Override
    public int getItemCount() {
        // When filteredData is null or empty, the count falls back to the list submitted to
        // ListAdapter.
        return filteredData != null && filteredData.size() > 0 ? filteredData.size() : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (filteredData != null && filteredData.size() > 0) {
            // The instanceof checks run in this order and the first match wins. Unmatched classes,
            // and the empty case, fall back to the base class value, which is 0 in
            // RecyclerView.Adapter and so equals VIEW_TYPE_CHANNEL.
            if (filteredData.get(position) instanceof MWStationItem) {
                return VIEW_TYPE_CHANNEL;
            } else if (filteredData.get(position) instanceof MWShowItem) {
                return VIEW_TYPE_PODCAST_SHOW;
            } else if (filteredData.get(position) instanceof MWVideoItem) {
                return VIEW_TYPE_VIDEO;
            } else if (filteredData.get(position) instanceof MWArticleItem) {
                return VIEW_TYPE_ARTICLE;
            } else if (filteredData.get(position) instanceof MWCompetitionItem) {
                return VIEW_TYPE_COMPETITION;
            }else {
                return super.getItemViewType(position);
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Holder for station rows; it is the only holder that also hands the favourite listener to its
     * layout.
     */
    private class MWSearchStationItemViewHolder extends RecyclerView.ViewHolder {

        private ItemChannelSearchBinding binding;

        MWSearchStationItemViewHolder(ItemChannelSearchBinding stationBinding) {
            super(stationBinding.getRoot());
            binding = stationBinding;
        }

        /**
         * The setters copy the model, position and listeners into the layout's variables;
         * executePendingBindings applies them at once, so the row is fully bound before
         * onBindViewHolder goes on to measure it.
         */
        public void bind(MWStationItem stationItem, int position){
            binding.setStationItem(stationItem);
            binding.setPosition(position);
            binding.setAllChannelsClickListener(itemSelectionListener);
            binding.setAddToFavListener(addToFavouriteListener);
            binding.executePendingBindings();
        }
    }


    /**
     * Holder for podcast show rows; the selection listener goes to the layout's click variable and
     * the position to its show position variable.
     */
    protected class MWSearchShowItemViewHolder extends RecyclerView.ViewHolder {

        private ItemPodcastSearchBinding binding;

        MWSearchShowItemViewHolder(ItemPodcastSearchBinding showBinding) {
            super(showBinding.getRoot());
            binding = showBinding;
        }

        public void bind(MWShowItem showItem, int showPosition){
            binding.setShowItem(showItem);
            binding.setShowPosition(showPosition);
            binding.setClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }
    }

    /**
     * Holder for video rows, bound the same way as station rows but without the favourite
     * listener.
     */
    protected class MWSearchVideoItemViewHolder extends RecyclerView.ViewHolder {

        private ItemVideoSearchBinding binding;

        MWSearchVideoItemViewHolder(ItemVideoSearchBinding videoItemBinding) {
            super(videoItemBinding.getRoot());
            binding = videoItemBinding;
        }

        public void bind(MWVideoItem videoItem, int position){
            binding.setVideoItem(videoItem);
            binding.setPosition(position);
            binding.setAllChannelsClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }


    }


    /**
     * Holder for article rows, bound with the model, its position and the selection listener.
     */
    protected class MWSearchArticleItemViewHolder extends RecyclerView.ViewHolder {

        private ItemArticleSearchBinding binding;

        MWSearchArticleItemViewHolder(ItemArticleSearchBinding articleItemBinding) {
            super(articleItemBinding.getRoot());
            binding = articleItemBinding;
        }

        public void bind(MWArticleItem articleItem, int position){
            binding.setArticleItem(articleItem);
            binding.setPosition(position);
            binding.setAllChannelsClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }
    }


    /**
     * Holder for competition rows, bound with the model, its position and the selection listener.
     */
    protected class MWSearchCompetitionItemViewHolder extends RecyclerView.ViewHolder {

        private ItemCompetitionSearchBinding binding;

        MWSearchCompetitionItemViewHolder(ItemCompetitionSearchBinding competitionItemBinding) {
            super(competitionItemBinding.getRoot());
            binding = competitionItemBinding;
        }

        public void bind(MWCompetitionItem competitionItem, int position){
            binding.setCompetitionItem(competitionItem);
            binding.setPosition(position);
            binding.setAllChannelsClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }
    }
}
