/*
 * Lists the questions of one help topic as expandable rows. setQuestions stores the list, and each
 * bound row shows the question and a plain-text version of the HTML answer, which it shows or
 * hides when the row's click listener fires. The open or closed state lives only in the row's
 * binding, so every bind starts the row closed. refreshItem and removeItem only send
 * notifications, and the question list itself is changed by whoever holds it.
 */
package com.valralor.therock.newmvvm.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valralor.therock.R;
import com.valralor.therock.databinding.ItemHelpQuestionBinding;
import com.valralor.therock.newmvvm.models.MWQuestionItem;
import com.valralor.therock.newmvvm.utils.DLog;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

import java.util.ArrayList;

/**
 * Adapter to house help questions for each particular topic
 */
public class MWHelpQuestionAdapter extends ListAdapter<MWQuestionItem, RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_QUESTION = 0;
    /**
     * Used by ListAdapter only for lists given through submitList. Items count as the same by hash
     * code, and as having the same content by question text, ignoring case.
     */
    private static final DiffUtil.ItemCallback<MWQuestionItem> ITEM_CALLBACK =
            new DiffUtil.ItemCallback<MWQuestionItem>() {

                @Override
                public boolean areItemsTheSame(@NonNull MWQuestionItem item, @NonNull MWQuestionItem item1) {

                    return item.hashCode() == item1.hashCode();
                }

                @Override
                public boolean areContentsTheSame(@NonNull MWQuestionItem item, @NonNull MWQuestionItem item1) {

                    return item.question.equalsIgnoreCase(item1.question);
                }
            };
    /**
     * Holds the caller's list by reference.
     */
    private ArrayList<MWQuestionItem> questions = new ArrayList<>();
    private LayoutInflater inflater;

    /**
     * Adapter Constructor
     *
     * @param context          A {@link Context} to construct adapter
     */
    public MWHelpQuestionAdapter(Context context) {

        super(ITEM_CALLBACK);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sets help questions to be displayed in the view items
     *
     * @param questions List of {@link MWQuestionItem} objects
     */
    public void setQuestions(ArrayList<MWQuestionItem> questions) {

        // questions must be non-null, because size() is read before the list is stored.
        DLog.i("MEDIA_WORKS", "setShows " + questions.size());
        this.questions = questions;
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {

        DLog.i("MEDIA_WORKS", "refreshItem");
        notifyItemChanged(position);
    }

    /**
     * Only notifies. The element must already be gone from the list passed to setQuestions, or the
     * row count and the list will disagree.
     */
    public void removeItem(int position) {

        DLog.i("MEDIA_WORKS", "removeItem");
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // getItemViewType returns 0 for a non-empty list, and its super call also yields 0, so
        // every row uses the question layout.
        if (viewType == VIEW_TYPE_QUESTION) {

            ItemHelpQuestionBinding binding = DataBindingUtil.inflate(inflater,
                    R.layout.item_help_question,
                    parent,
                    false);
            return new MWQuestionItemViewHolder(binding);
        }
        else
            throw new RuntimeException("There are invalid view types inside MWGenericPodcastsAdapter!");
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only one type of view item will be rendered
        if (holder.getItemViewType() == VIEW_TYPE_QUESTION)
            ((MWQuestionItemViewHolder) holder).bind(questions.get(position), position);
    }

    @Override
    public int getItemCount() {

        // An empty or null questions list falls back to ListAdapter's own list.
        if (questions != null && !questions.isEmpty())
            return questions.size();
        else
            return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {

        if (questions != null && !questions.isEmpty())
            return VIEW_TYPE_QUESTION;
        else
            return super.getItemViewType(position);
    }

    /**
     * Provides binding for item views
     */
    protected class MWQuestionItemViewHolder extends RecyclerView.ViewHolder {

        private ItemHelpQuestionBinding binding;

        /**
         * Constructor to construct view holder
         *
         * @param itemView The item view binding instance
         */
        MWQuestionItemViewHolder(ItemHelpQuestionBinding itemView) {

            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * Binds question information to view
         *
         * @param questionItem     The question to display in the item view
         * @param questionPosition The position of the question item
         */
        public void bind(MWQuestionItem questionItem, int questionPosition) {

            binding.setQuestionItem(questionItem);
            binding.setQuestionPosition(questionPosition);
            // Html.fromHtml parses the answer's markup and toString drops the styling, so the row
            // gets plain text.
            binding.setAnswer(Html.fromHtml(questionItem.answer).toString());
            // A recycled holder starts collapsed, with the arrow in its initial orientation.
            binding.setAnswerVisible(false);
            binding.imgQuestionArrow.setRotation(0F);
            // A new listener is made on each bind and captures this holder's binding, so clicks
            // act on this row only and never read the position or data arguments.
            binding.setClickListener(new MWViewUtils.RecyclerAdapterItemSelectedListener() {
                @Override
                public void onItemSelectedListener(int position, Object data) {

                    if (binding != null) {
                        // The toggle works from txtAnswer's current visibility, not from a stored
                        // flag. Each click adds 180 degrees, so over two clicks the arrow goes 0,
                        // 180, 360 and points its first way again once the answer is closed.
                        binding.setAnswerVisible(binding.txtAnswer.getVisibility() != View.VISIBLE);
                        binding.imgQuestionArrow.setRotation(binding.imgQuestionArrow.getRotation() +
                                180F);
                    }
                }

                @Override
                public void onMoreClickListener(int position, Object data) {

                }
            });
            binding.executePendingBindings();
        }
    }
}
