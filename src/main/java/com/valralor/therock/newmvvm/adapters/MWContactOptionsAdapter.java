/*
 * Builds the row of contact buttons for a station's details. setStationItem turns the station's
 * phone, SMS, website and Facebook fields into a list of MWContactItem entries, and the adapter
 * binds each entry into the same data-bound item layout. Nothing shows until setStationItem is
 * called, since contactItems starts empty. Every row shares the one selection listener given to
 * the constructor, and bind applies the padding flag from expandPaddingBetweenOptions and the
 * station's tint colour to each row.
 */
package com.valralor.therock.newmvvm.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valralor.therock.R;
import com.valralor.therock.databinding.ItemChannelContactOptionBinding;
import com.valralor.therock.newmvvm.models.MWContactItem;
import com.valralor.therock.newmvvm.models.MWStationItem;
import com.valralor.therock.newmvvm.utils.MWUtils;
import com.valralor.therock.newmvvm.utils.MWViewUtils;

import java.util.ArrayList;

/**
 * Adapter to house contact info for details view
 */
public class MWContactOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values double as MWContactItem ids. getItemViewType is not overridden, so every row
     * uses one layout, and the value reaches the row only through setId.
     */
    public static final int VIEW_TYPE_CONTACT_CALL = 0;
    public static final int VIEW_TYPE_CONTACT_SMS = 1;
    public static final int VIEW_TYPE_CONTACT_WEB = 2;
    public static final int VIEW_TYPE_CONTACT_FACEBOOK = 3;

    /**
     * Rebuilt on every setStationItem call. Its order sets the order of the buttons on screen.
     */
    private ArrayList<MWContactItem> contactItems = new ArrayList<>();

    private LayoutInflater inflater;
    private MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener;
    private MWStationItem stationItem;
    private boolean expand;
    /**
     * Kept so setStationItem can load the drawables and TalkBack strings.
     */
    private Context context;

    /**
     * Adapter Constructor
     * @param context context holder
     * @param itemSelectionListener item click listener
     */
    public MWContactOptionsAdapter(Context context, MWViewUtils.RecyclerAdapterItemSelectedListener itemSelectionListener) {

        this.context = context;
        this.itemSelectionListener = itemSelectionListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Expands padding between options
     * @param expand Flag indicating if padding should be expanded
     */
    public void expandPaddingBetweenOptions(boolean expand) {

        this.expand = expand;
        // Rebinds every visible row so the new padding flag shows at once, since bind is the only
        // place the flag is read.
        notifyDataSetChanged();
    }

    /**
     * Sets a station item
     * @param stationItem The station item to use to populate views
     */
    public void setStationItem(MWStationItem stationItem) {

        // Clearing first keeps repeated calls from stacking duplicate options. Options are then
        // added in a fixed order, call, SMS, web and Facebook, each only when its field is
        // non-empty. For example, a station with only studioPhone and websiteUrl set yields two
        // rows, ids 0 and 2, at positions 0 and 1.
        contactItems.clear();
        // stationItem must be non-null, because its fields are read below. It is also kept for
        // bind, which reads its featureBlockTintColour for each row.
        this.stationItem = stationItem;

        // Check for studio/call options
        if (MWUtils.isStringNotNullOrEmpty(stationItem.studioPhone)) {

            MWContactItem contactItem = new MWContactItem();
            contactItem.icon = ContextCompat.getDrawable(context, R.drawable.rova_icon_phone_dark);
            contactItem.id = VIEW_TYPE_CONTACT_CALL;
            contactItem.contentDescription = context.getString(R.string.talkback_channel_contact_call);
            contactItems.add(contactItem);
        }

        // Check for sms
        if (MWUtils.isStringNotNullOrEmpty(stationItem.smsNumber)) {

            MWContactItem contactItem = new MWContactItem();
            contactItem.icon = ContextCompat.getDrawable(context, R.drawable.rova_icon_message_dark);
            contactItem.id = VIEW_TYPE_CONTACT_SMS;
            contactItem.contentDescription = context.getString(R.string.talkback_channel_contact_msg);
            contactItems.add(contactItem);
        }

        // Check for web
        if (MWUtils.isStringNotNullOrEmpty(stationItem.websiteUrl)) {

            MWContactItem contactItem = new MWContactItem();
            contactItem.icon = ContextCompat.getDrawable(context, R.drawable.rova_icon_web_dark);
            contactItem.id = VIEW_TYPE_CONTACT_WEB;
            contactItem.contentDescription = context.getString(R.string.talkback_channel_contact_web);
            contactItems.add(contactItem);
        }

        // Check for facebook
        if (MWUtils.isStringNotNullOrEmpty(stationItem.facebookUrl)) {

            MWContactItem contactItem = new MWContactItem();
            contactItem.icon = ContextCompat.getDrawable(context, R.drawable.rova_icon_facebook_dark);
            contactItem.id = VIEW_TYPE_CONTACT_FACEBOOK;
            contactItem.contentDescription = context.getString(R.string.talkback_channel_contact_facebook);
            contactItems.add(contactItem);
        }

        // One full refresh, since the number of options can change from one station to the next.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemChannelContactOptionBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.item_channel_contact_option,
                parent,
                false);
        return new MWContactOptionsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only makes this holder type, so the check always passes here.
        if (holder instanceof MWContactOptionsViewHolder)
            ((MWContactOptionsViewHolder) holder).bind(contactItems.get(position));
    }

    @Override
    public int getItemCount() {

        return contactItems.size();
    }

    /**
     * Holder to bind contact options to item rows
     */
    private class MWContactOptionsViewHolder extends RecyclerView.ViewHolder {

        private ItemChannelContactOptionBinding binding;

        /**
         * Constructor to construct view holder
         * @param binding The data binding
         */
        MWContactOptionsViewHolder(ItemChannelContactOptionBinding binding) {

            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binds data to item views
         * @param contactItem The contact item model to use to populate views
         */
        public void bind(MWContactItem contactItem) {

            // Without a station no tint is set, and the row keeps whatever tint its binding
            // already holds.
            if (stationItem != null)
                binding.setFeatureBlockTintColour(stationItem.featureBlockTintColour);
            binding.setDrawable(contactItem.icon);
            binding.setId(contactItem.id);
            binding.setUseExpandedPadding(expand);
            binding.setTalkBackIcon(contactItem.contentDescription);
            // All rows share the constructor's listener, so the id set above is the value that
            // differs from one option to the next.
            binding.setContactOptionClickListener(itemSelectionListener);
            binding.executePendingBindings();
        }
    }
}
