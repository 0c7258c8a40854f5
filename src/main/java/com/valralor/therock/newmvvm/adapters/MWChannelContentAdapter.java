/*
 * Feeds a RecyclerView with one kind of channel content at a time, chosen from eight typed lists
 * held by the adapter rather than from the ListAdapter's own submitted list. A caller fills a list
 * through its setter, which also records the station whose colours tint each row, and triggers a
 * full redraw. getItemCount and getItemViewType then pick the first non-empty list in a fixed
 * priority order. onCreateViewHolder inflates the data-binding layout for that type, and
 * onBindViewHolder hands the list entry at the position to the matching inner holder. Each holder
 * reads the shared station and click listener from the adapter at bind time, so a later setter
 * call changes the colours of rows bound afterwards.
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
import com.valralor.therock.databinding.ItemChannelArticleBinding;
import com.valralor.therock.databinding.ItemChannelAudioBinding;
import com.valralor.therock.databinding.ItemChannelCompetitionBinding;
import com.valralor.therock.databinding.ItemChannelLatestEpisodeBinding;
import com.valralor.therock.databinding.ItemChannelMoreEpisodeBinding;
import com.valralor.therock.databinding.ItemChannelRelatedBinding;
import com.valralor.therock.databinding.ItemChannelShowSponsorBinding;
import com.valralor.therock.databinding.ItemChannelVideoBinding;
import com.valralor.therock.newmvvm.models.MWChannelContentItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

import java.util.ArrayList;

/**
 * The ListAdapter base supplies the DiffUtil machinery and a fallback list, but rows normally come
 * from the typed lists below. The Object item type lets the diff callback compare any of the
 * content classes.
 */
public class MWChannelContentAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder, so each must stay distinct. A new content kind needs a case in all three
     * places plus a branch in getItemCount. The base class's default view type is 0, the same code
     * as the latest-episode type.
     */
    private static final int VIEW_TYPE_LATEST_EPISODE = 0;
    private static final int VIEW_TYPE_MORE_EPISODE = 1;
    private static final int VIEW_TYPE_SHOW_SPONSOR = 2;
    private static final int VIEW_TYPE_ARTICLE = 3;
    private static final int VIEW_TYPE_COMPETITION = 4;
    private static final int VIEW_TYPE_AUDIO = 5;
    private static final int VIEW_TYPE_VIDEO = 6;
    private static final int VIEW_TYPE_RELATED = 7;

    /**
     * One backing list per content kind, each replaced by a copy in its setter. Only the first
     * non-empty list is ever displayed, in the order latest episodes, more episodes, sponsors,
     * articles, competitions, audio, videos, related.
     */
    private ArrayList<MWChannelContentItem.LatestEpisode> latestEpisodes = new ArrayList<>();
    private ArrayList<MWChannelContentItem.MoreEpisode> morepisodes = new ArrayList<>();
    private ArrayList<MWChannelContentItem.ShowSponsor> showSponsors = new ArrayList<>();
    private ArrayList<MWChannelContentItem.Article> articles = new ArrayList<>();
    private ArrayList<MWChannelContentItem.Competition> competitions = new ArrayList<>();
    private ArrayList<MWChannelContentItem.Audio> audio = new ArrayList<>();
    private ArrayList<MWChannelContentItem.Video> videos = new ArrayList<>();
    private ArrayList<MWChannelContentItem.Related> related = new ArrayList<>();

    /**
     * Station whose colours tint every row. Each setter overwrites it, so the most recent call
     * decides the colours. While it is null, bind leaves a row's colour variables untouched.
     */
    private MWStationItem stationItem;

    /**
     * Built once from the constructor's context and reused for every inflation.
     */
    private LayoutInflater inflater;

    /**
     * Handed unchanged to every row binding as its click listener, so all content kinds report
     * selections through the same callback.
     */
    private MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;

    // DIFF CALLBACK FOR THE LIST ADAPTER
    private final static DiffUtil.ItemCallback<Object> ITEM_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {

            // Items count as the same when their hash codes match, so identity depends on how each
            // content class defines hashCode. This callback only drives diffs of lists given to
            // submitList; the typed setters bypass it with notifyDataSetChanged.
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
            // Contents match when both items are the same content class and their titles are equal
            // ignoring case. For example, the titles "Morning Show" and "morning show" compare
            // equal even if other fields differ.
            if (oldItem instanceof MWChannelContentItem.LatestEpisode && newItem instanceof MWChannelContentItem.LatestEpisode) {
                return ((MWChannelContentItem.LatestEpisode) oldItem).title.equalsIgnoreCase(((MWChannelContentItem.LatestEpisode) newItem).title);
            } else if (oldItem instanceof MWChannelContentItem.MoreEpisode && newItem instanceof MWChannelContentItem.MoreEpisode) {
                return ((MWChannelContentItem.MoreEpisode) oldItem).title.equalsIgnoreCase(((MWChannelContentItem.MoreEpisode) newItem).title);
            } else if (oldItem instanceof MWChannelContentItem.ShowSponsor && newItem instanceof MWChannelContentItem.ShowSponsor) {
                return ((MWChannelContentItem.ShowSponsor) oldItem).title.equalsIgnoreCase(((MWChannelContentItem.ShowSponsor) newItem).title);
            } else if (oldItem instanceof MWChannelContentItem.Article && newItem instanceof MWChannelContentItem.Article) {
                return ((MWChannelContentItem.Article) oldItem).title.equalsIgnoreCase(((MWChannelContentItem.Article) newItem).title);
            } else if (oldItem instanceof MWChannelContentItem.Competition && newItem instanceof MWChannelContentItem.Competition) {
                return ((MWChannelContentItem.Competition) oldItem).title.equalsIgnoreCase(((MWChannelContentItem.Competition) newItem).title);
            } else if (oldItem instanceof MWChannelContentItem.Video && newItem instanceof MWChannelContentItem.Video) {
                return ((MWChannelContentItem.Video) oldItem).title.equalsIgnoreCase(((MWChannelContentItem.Video) newItem).title);
            } else if (oldItem instanceof MWChannelContentItem.Related && newItem instanceof MWChannelContentItem.Related) {
                // Related entries are compared by station id instead of title, also ignoring case.
                return ((MWChannelContentItem.Related) oldItem).stationId.equalsIgnoreCase(((MWChannelContentItem.Related) newItem).stationId);
            }
            // Reached for mixed classes and for any class without a branch above, including Audio,
            // so such pairs are always reported as changed and rebound.
            return false;
        }
    };

    /**
     * The listener is kept for later binds, and the context is used only to obtain the inflater.
     */
    public MWChannelContentAdapter(Context mContext, @NonNull MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {
        super(ITEM_CALLBACK);
        this.itemSelectionListener = itemSelectionListener;
        this.inflater = LayoutInflater.from(mContext);
    }

    /**
     * Copies the given list so later changes to the caller's list do not reach the adapter,
     * replaces the shared station, and redraws every row because no diff is computed. A null list
     * makes the ArrayList copy constructor throw. This list takes precedence over all other kinds
     * whenever it is non-empty.
     */
    public void setLatestEpisodes(ArrayList<MWChannelContentItem.LatestEpisode> latestEpisodes, MWStationItem stationItem) {
        this.latestEpisodes = new ArrayList<>(latestEpisodes);
        this.stationItem = stationItem;
        this.notifyDataSetChanged();
    }

    /**
     * Same copy, station and redraw steps as setLatestEpisodes. These rows show only while the
     * latest-episode list is empty.
     */
    public void setMoreEpisodes(ArrayList<MWChannelContentItem.MoreEpisode> moreEpisodes, MWStationItem stationItem) {
        this.morepisodes = new ArrayList<>(moreEpisodes);
        this.stationItem = stationItem;
        this.notifyDataSetChanged();
    }

    /**
     * Sponsors show only while both episode lists are empty, and this call still replaces the
     * station used by all rows.
     */
    public void setShowSponsors(ArrayList<MWChannelContentItem.ShowSponsor> showSponsors, MWStationItem stationItem) {
        this.showSponsors = new ArrayList<>(showSponsors);
        this.stationItem = stationItem;
        this.notifyDataSetChanged();
    }

    public void setArticles(ArrayList<MWChannelContentItem.Article> articles, MWStationItem stationItem) {
        this.articles = new ArrayList<>(articles);
        this.stationItem = stationItem;
        this.notifyDataSetChanged();
    }

    public void setCompetitions(ArrayList<MWChannelContentItem.Competition> competitions, MWStationItem stationItem) {
        this.competitions = new ArrayList<>(competitions);
        this.stationItem = stationItem;
        this.notifyDataSetChanged();
    }

    public void setAudio(ArrayList<MWChannelContentItem.Audio> audios, MWStationItem stationItem) {
        this.audio = new ArrayList<>(audios);
        this.stationItem = stationItem;
        this.notifyDataSetChanged();
    }

    public void setVideos(ArrayList<MWChannelContentItem.Video> videos, MWStationItem stationItem) {
        this.videos = new ArrayList<>(videos);
        this.stationItem = stationItem;
        this.notifyDataSetChanged();
    }

    /**
     * Related stations have the lowest priority and appear only when all seven other lists are
     * empty.
     */
    public void setRelated(ArrayList<MWChannelContentItem.Related> related, MWStationItem stationItem) {
        this.related = new ArrayList<>(related);
        this.stationItem = stationItem;
        this.notifyDataSetChanged();
    }

    /**
     * Empties every typed list in place, after which getItemCount and getItemViewType fall through
     * to the base ListAdapter. It sends no notification, so the RecyclerView only redraws when
     * something else triggers it.
     */
    private void clearAll() {
        this.latestEpisodes.clear();
        this.morepisodes.clear();
        this.showSponsors.clear();
        this.articles.clear();
        this.competitions.clear();
        this.audio.clear();
        this.videos.clear();
        this.related.clear();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case inflates the layout for its type with attachToRoot false, because RecyclerView
        // attaches the row view itself, and wraps the generated binding in the matching inner
        // holder.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_LATEST_EPISODE: {
                ItemChannelLatestEpisodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_channel_latest_episode, parent, false);
                holder = new MWLatestEpisodeItemViewHolder(binding);
            }
            break;
            case VIEW_TYPE_MORE_EPISODE: {
                ItemChannelMoreEpisodeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_channel_more_episode, parent, false);
                holder = new MWMoreEpisodeItemViewHolder(binding);
            }
            break;
            case VIEW_TYPE_SHOW_SPONSOR: {
                ItemChannelShowSponsorBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_channel_show_sponsor, parent, false);
                holder = new MWShowSponsorItemViewHolder(binding);
            }
            break;
            case VIEW_TYPE_ARTICLE: {
                ItemChannelArticleBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_channel_article, parent, false);
                holder = new MWArticleItemViewHolder(binding);
            }
            break;
            case VIEW_TYPE_COMPETITION: {
                ItemChannelCompetitionBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_channel_competition, parent, false);
                holder = new MWCompetitionItemViewHolder(binding);
            }
            break;
            case VIEW_TYPE_AUDIO: {
                ItemChannelAudioBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_channel_audio, parent, false);
                holder = new MWAudioItemViewHolder(binding);
            }
            break;
            case VIEW_TYPE_VIDEO: {
                ItemChannelVideoBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_channel_video, parent, false);
                holder = new MWVideoItemViewHolder(binding);
            }
            break;
            case VIEW_TYPE_RELATED: {
                ItemChannelRelatedBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_channel_related, parent, false);
                holder = new MWRelatedItemViewHolder(binding);
            }
            break;

            default:
                // Any code outside 0 to 7 stops here with an exception rather than returning a
                // null holder.
                throw new RuntimeException("There are invalid view types in MWStationsAdapter!");
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The list is chosen by the holder's view type and indexed by position, without checking
        // the lists again. With latest episodes empty and three more episodes, position 2 binds
        // morepisodes.get(2). A type with no case leaves the holder unbound.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_LATEST_EPISODE:
                MWLatestEpisodeItemViewHolder latestEpisodeItemViewHolder = (MWLatestEpisodeItemViewHolder) holder;
                latestEpisodeItemViewHolder.bind(latestEpisodes.get(position), position);
                break;
            case VIEW_TYPE_MORE_EPISODE:
                MWMoreEpisodeItemViewHolder moreEpisodeItemViewHolder = (MWMoreEpisodeItemViewHolder) holder;
                moreEpisodeItemViewHolder.bind(morepisodes.get(position), position);
                break;
            case VIEW_TYPE_SHOW_SPONSOR:
                MWShowSponsorItemViewHolder sponsorItemViewHolder = (MWShowSponsorItemViewHolder) holder;
                sponsorItemViewHolder.bind(showSponsors.get(position), position);
                break;
            case VIEW_TYPE_ARTICLE:
                MWArticleItemViewHolder articleItemViewHolder = (MWArticleItemViewHolder) holder;
                articleItemViewHolder.bind(articles.get(position), position);
                break;
            case VIEW_TYPE_COMPETITION:
                MWCompetitionItemViewHolder competitionItemViewHolder = (MWCompetitionItemViewHolder) holder;
                competitionItemViewHolder.bind(competitions.get(position), position);
                break;
            case VIEW_TYPE_AUDIO:
                MWAudioItemViewHolder audioItemViewHolder = (MWAudioItemViewHolder) holder;
                audioItemViewHolder.bind(audio.get(position), position);
                break;
            case VIEW_TYPE_VIDEO:
                MWVideoItemViewHolder videoItemViewHolder = (MWVideoItemViewHolder) holder;
                videoItemViewHolder.bind(videos.get(position), position);
                break;
            case VIEW_TYPE_RELATED:
                MWRelatedItemViewHolder relatedItemViewHolder = (MWRelatedItemViewHolder) holder;
                relatedItemViewHolder.bind(related.get(position), position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Returns the size of the first non-empty list in priority order, so the lists are never
        // joined. With latest episodes empty, three more episodes and five articles, the count is
        // 3 and the articles are not shown. Only when all eight are empty does the ListAdapter's
        // own submitted list decide the count.
        if (!latestEpisodes.isEmpty()) {
            return latestEpisodes.size();
        } else if (!morepisodes.isEmpty()) {
            return morepisodes.size();
        } else if (!showSponsors.isEmpty()) {
            return showSponsors.size();
        } else if (!articles.isEmpty()) {
            return articles.size();
        } else if (!competitions.isEmpty()) {
            return competitions.size();
        } else if (!audio.isEmpty()) {
            return audio.size();
        } else if (!videos.isEmpty()) {
            return videos.size();
        } else if (!related.isEmpty()) {
            return related.size();
        } else {
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Walks the same priority order as getItemCount and picks the first list that is non-empty
        // and holds a non-null entry at this position. Continuing the example, position 2 yields
        // VIEW_TYPE_MORE_EPISODE, which is 1. This order has to match getItemCount so the type and
        // the count describe the same list.
        if (!latestEpisodes.isEmpty() && latestEpisodes.get(position) != null) {
            return VIEW_TYPE_LATEST_EPISODE;
        } else if (!morepisodes.isEmpty() && morepisodes.get(position) != null) {
            return VIEW_TYPE_MORE_EPISODE;
        } else if (!showSponsors.isEmpty() && showSponsors.get(position) != null) {
            return VIEW_TYPE_SHOW_SPONSOR;
        } else if (!articles.isEmpty() && articles.get(position) != null) {
            return VIEW_TYPE_ARTICLE;
        } else if (!competitions.isEmpty() && competitions.get(position) != null) {
            return VIEW_TYPE_COMPETITION;
        } else if (!audio.isEmpty() && audio.get(position) != null) {
            return VIEW_TYPE_AUDIO;
        } else if (!videos.isEmpty() && videos.get(position) != null) {
            return VIEW_TYPE_VIDEO;
        } else if (!related.isEmpty() && related.get(position) != null) {
            return VIEW_TYPE_RELATED;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Inner, not static, so bind can read the adapter's stationItem and itemSelectionListener at
     * the moment it runs.
     */
    public class MWLatestEpisodeItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemChannelLatestEpisodeBinding binding;

        MWLatestEpisodeItemViewHolder(ItemChannelLatestEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the item, its position and the click listener on the binding. The background, title
         * and subtitle colours come from the station only when one has been set; otherwise a
         * recycled row keeps the colours from its previous bind.
         */
        public void bind(MWChannelContentItem.LatestEpisode latestEpisode, int position) {
            binding.setLatestEpisode(latestEpisode);
            binding.setPosition(position);
            if (stationItem != null) {
                binding.setFeatureBlockBackground(stationItem.featureBlockBackgroundColour);
                binding.setFeatureBlockTitleTextColour(stationItem.featureBlockTitleTextColour);
                binding.setFeatureBlockSubtitleTextColour(stationItem.featureBlockSubtitleTitleColour);
            }
            binding.setEpisodeClickListener(itemSelectionListener);

            // Applies the binding at once instead of on the next frame, so the row has its data
            // and size before RecyclerView measures and lays it out.
            binding.executePendingBindings();
        }
    }

    public class MWMoreEpisodeItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemChannelMoreEpisodeBinding binding;

        MWMoreEpisodeItemViewHolder(ItemChannelMoreEpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Same steps as the latest-episode holder, including the subtitle colour, for more-episode
         * rows.
         */
        public void bind(MWChannelContentItem.MoreEpisode moreEpisode, int position) {
            binding.setMoreEpisode(moreEpisode);
            binding.setPosition(position);
            if (stationItem != null) {
                binding.setFeatureBlockBackground(stationItem.featureBlockBackgroundColour);
                binding.setFeatureBlockTitleTextColour(stationItem.featureBlockTitleTextColour);
                binding.setFeatureBlockSubtitleTextColour(stationItem.featureBlockSubtitleTitleColour);
            }
            binding.setEpisodeClickListener(itemSelectionListener);

            binding.executePendingBindings();
        }
    }

    public class MWShowSponsorItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemChannelShowSponsorBinding binding;

        MWShowSponsorItemViewHolder(ItemChannelShowSponsorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sponsor rows take only the background and title colours from the station; no subtitle
         * colour is set.
         */
        public void bind(MWChannelContentItem.ShowSponsor showSponsor, int position) {
            binding.setSponsor(showSponsor);
            binding.setPosition(position);
            if (stationItem != null) {
                binding.setFeatureBlockBackground(stationItem.featureBlockBackgroundColour);
                binding.setFeatureBlockTitleTextColour(stationItem.featureBlockTitleTextColour);
            }
            binding.setSponsorClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }
    }

    public class MWArticleItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemChannelArticleBinding binding;

        MWArticleItemViewHolder(ItemChannelArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Article rows bind the same two station colours as sponsors, with an article-specific
         * click listener variable.
         */
        public void bind(MWChannelContentItem.Article article, int position) {
            binding.setArticle(article);
            binding.setPosition(position);
            if (stationItem != null) {
                binding.setFeatureBlockBackground(stationItem.featureBlockBackgroundColour);
                binding.setFeatureBlockTitleTextColour(stationItem.featureBlockTitleTextColour);
            }
            binding.setArticleClickListener(itemSelectionListener);

            binding.executePendingBindings();
        }
    }

    public class MWCompetitionItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemChannelCompetitionBinding binding;

        MWCompetitionItemViewHolder(ItemChannelCompetitionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Competition rows follow the article pattern: two station colours, then their own
         * listener variable, then an immediate binding pass.
         */
        public void bind(MWChannelContentItem.Competition competition, int position) {
            binding.setCompetition(competition);
            binding.setPosition(position);
            if (stationItem != null) {
                binding.setFeatureBlockBackground(stationItem.featureBlockBackgroundColour);
                binding.setFeatureBlockTitleTextColour(stationItem.featureBlockTitleTextColour);
            }
            binding.setCompetitionClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }
    }

    public class MWAudioItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemChannelAudioBinding binding;

        MWAudioItemViewHolder(ItemChannelAudioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Audio rows, like the two episode kinds, also take the station's subtitle colour.
         */
        public void bind(MWChannelContentItem.Audio audio, int position) {
            binding.setAudio(audio);
            binding.setPosition(position);
            if (stationItem != null) {
                binding.setFeatureBlockBackground(stationItem.featureBlockBackgroundColour);
                binding.setFeatureBlockTitleTextColour(stationItem.featureBlockTitleTextColour);
                binding.setFeatureBlockSubtitleTextColour(stationItem.featureBlockSubtitleTitleColour);
            }
            binding.setAudioClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }
    }

    public class MWVideoItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemChannelVideoBinding binding;

        MWVideoItemViewHolder(ItemChannelVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Video rows use only the background and title colours from the station.
         */
        public void bind(MWChannelContentItem.Video video, int position) {
            binding.setVideo(video);
            binding.setPosition(position);
            if (stationItem != null) {
                binding.setFeatureBlockBackground(stationItem.featureBlockBackgroundColour);
                binding.setFeatureBlockTitleTextColour(stationItem.featureBlockTitleTextColour);
            }
            binding.setVideoClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }
    }

    public class MWRelatedItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemChannelRelatedBinding binding;

        MWRelatedItemViewHolder(ItemChannelRelatedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Related rows set a differently named position variable. They take their title colour
         * from the station's belt-and-page colour rather than the feature-block title colour.
         */
        public void bind(MWChannelContentItem.Related relatedStation, int position) {
            binding.setRelatedStation(relatedStation);
            binding.setRelatedPosition(position);
            if (stationItem != null) {
                binding.setFeatureBlockBackground(stationItem.featureBlockBackgroundColour);
                binding.setFeatureBeltTitleTextColour(stationItem.beltAndPageTitleTextColour);
            }
            binding.setRelatedClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }
    }
}
