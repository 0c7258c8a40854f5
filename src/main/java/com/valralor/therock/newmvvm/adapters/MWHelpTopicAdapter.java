/*
 * Shows help topics, each row carrying its own nested list of questions. bind makes a new
 * MWHelpQuestionAdapter for the topic, gives it the topic's questions and hands it to the row's
 * binding. setTopics stores the caller's list and refreshes everything. refreshItem and removeItem
 * only notify, so the list's owner must change it first. The constructor's context is kept so each
 * nested adapter can be built at bind time.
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
import com.valralor.therock.databinding.ItemHelpTopicBinding;
import com.valralor.therock.newmvvm.models.MWHelpTopicItem;
import com.valralor.therock.newmvvm.models.MWQuestionItem;
import com.valralor.therock.newmvvm.utils.DLog;

import java.util.ArrayList;

/**
 * Adapter to house help topics
 */
public class MWHelpTopicAdapter extends ListAdapter<MWHelpTopicItem, RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_TOPIC = 0;
    /**
     * Used by ListAdapter only for lists given through submitList. Items count as the same by hash
     * code, and as having the same content by title, ignoring case.
     */
    private static final DiffUtil.ItemCallback<MWHelpTopicItem> ITEM_CALLBACK =
            new DiffUtil.ItemCallback<MWHelpTopicItem>() {

                @Override
                public boolean areItemsTheSame(@NonNull MWHelpTopicItem item, @NonNull MWHelpTopicItem item1) {

                    return item.hashCode() == item1.hashCode();
                }

                @Override
                public boolean areContentsTheSame(@NonNull MWHelpTopicItem item, @NonNull MWHelpTopicItem item1) {

                    return item.title.equalsIgnoreCase(item1.title);
                }
            };
    private ArrayList<MWHelpTopicItem> topics = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;

    /**
     * Adapter Constructor
     *
     * @param context          A {@link Context} to construct adapter
     */
    public MWHelpTopicAdapter(Context context) {

        super(ITEM_CALLBACK);
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * Sets help topics to be displayed in the view items
     *
     * @param topics List of {@link MWHelpTopicItem} objects
     */
    public void setTopics(ArrayList<MWHelpTopicItem> topics) {

        // topics must be non-null, because its size is logged before the list is stored.
        DLog.i("MEDIA_WORKS", "setShows " + topics.size());
        this.topics = topics;
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {

        DLog.i("MEDIA_WORKS", "refreshItem");
        notifyItemChanged(position);
    }

    /**
     * The topic at this position must already be removed from the list passed to setTopics. This
     * call only tells RecyclerView to animate the row out.
     */
    public void removeItem(int position) {

        DLog.i("MEDIA_WORKS", "removeItem");
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType yields 0 both for a non-empty list and through its super default, so
        // this branch builds every row.
        if (viewType == VIEW_TYPE_TOPIC) {

            ItemHelpTopicBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_help_topic,
                    parent,
                    false);
            return new MWHelpTopicItemViewHolder(binding);
        }
        else
            throw new RuntimeException("There are invalid view types inside MWGenericPodcastsAdapter!");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only one type of view item will be rendered
        if (holder.getItemViewType() == VIEW_TYPE_TOPIC)
            ((MWHelpTopicItemViewHolder) holder).bind(topics.get(position));
    }

    @Override
    public int getItemCount() {

        // With an empty or null list, the count comes from ListAdapter's own list instead.
        if (topics != null && !topics.isEmpty())
            return topics.size();
        else
            return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {

        if (topics != null && !topics.isEmpty())
            return VIEW_TYPE_TOPIC;
        else
            return super.getItemViewType(position);
    }

    /**
     * Provides binding for item views
     */
    protected class MWHelpTopicItemViewHolder extends RecyclerView.ViewHolder {

        private ItemHelpTopicBinding binding;

        /**
         * Constructor to construct view holder
         *
         * @param itemView The item view binding instance
         */
        MWHelpTopicItemViewHolder(ItemHelpTopicBinding itemView) {

            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Binds topic information and its questions to view
         *
         * @param item      The help topic to display in the item view
         */
        public void bind(MWHelpTopicItem item) {

            binding.setHelpTopicItem(item);
            // A new nested adapter is made on every bind, so a recycled row drops the questions
            // and open answers of the topic it showed before.
            MWHelpQuestionAdapter helpQuestionAdapter = new MWHelpQuestionAdapter(context);
            // The cast needs item.questions to be an ArrayList at run time; otherwise it throws
            // ClassCastException.
            helpQuestionAdapter.setQuestions((ArrayList<MWQuestionItem>) item.questions);
            // The layout receives the nested adapter through the binding, and
            // executePendingBindings applies it right away instead of on the next frame.
            binding.setQuestionAdapter(helpQuestionAdapter);
            binding.executePendingBindings();
        }
    }
}
