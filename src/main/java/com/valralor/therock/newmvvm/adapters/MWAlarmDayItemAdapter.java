/*
 * Shows a list of repeat days, each with a toggle, from a map of day name to enabled flag given
 * through setItems. Rows follow the map's insertion order. Toggling a row writes straight to the
 * application settings and saves them without changing the map, so getItems returns the values as
 * they were when set. The map is kept apart from ListAdapter's own list, so the row count and
 * binding both read the map, and setItems redraws every row.
 */
package com.valralor.therock.newmvvm.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.databinding.ItemAlarmDayBinding;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MWAlarmDayItemAdapter extends ListAdapter<String, RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private ItemAlarmDayBinding binding;
    /**
     * ListAdapter's constructor needs an item callback, but it only takes part in diffing through
     * submitList, while setItems refreshes with notifyDataSetChanged instead.
     */
    private static final DiffUtil.ItemCallback<String> ITEM_CALLBACK = new DiffUtil.ItemCallback<String>() {

        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.hashCode() == newItem.hashCode();
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equalsIgnoreCase(newItem);
        }
    };
    private LinkedHashMap<String, Boolean> items;
    private MWApplication mwApp;

    public void setItems(LinkedHashMap<String, Boolean> allStations) {
        this.items = allStations;
        notifyDataSetChanged();
    }

    public LinkedHashMap<String, Boolean> getItems() {
        return this.items;
    }

    public MWAlarmDayItemAdapter(Context context) {
        super(ITEM_CALLBACK);
        inflater = LayoutInflater.from(context);
        mwApp = MWApplication.getInstance();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new holder overwrites this field, so onBindViewHolder reads each holder's own
        // binding back from its view rather than using the field.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_alarm_day, parent, false);
        return new MWAlarmDayItemiewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (items != null) {
            // Copies the keys to a list on every bind so they can be indexed by position; for a
            // map filled with A, B, C, position 2 gives C.
            final String key = new ArrayList<>(items.keySet()).get(position);
            final ItemAlarmDayBinding binding = DataBindingUtil.getBinding(holder.itemView);
            binding.setRepeatDay(key);
            binding.setRepeatDayEnabled(this.items.get(key));
            binding.setOnCheckedChangedListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only enabled repeat days are stored; disabled ones are removed from settings
                    if (isChecked)
                        mwApp.settings.set("AlarmRepeat" + key, true);
                    else
                        mwApp.settings.delete("AlarmRepeat" + key);
                    // The setting name is the key prefixed with AlarmRepeat, so key K gives
                    // AlarmRepeatK, and the save runs after either branch so both enabling and
                    // removal persist.
                    mwApp.settings.save();

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Shows no rows until setItems supplies a non-null map.
        if (items != null)
            return items.size();
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the one item_alarm_day layout, so a single view type is enough.
        return 0;
    }

    protected class MWAlarmDayItemiewHolder extends RecyclerView.ViewHolder {

        MWAlarmDayItemiewHolder(View view) {
            super(view);
        }
    }
}
