/*
 * Base fragment that saves and restores, for each app section (radio, podcasts, MyRova, search,
 * settings), the fragment class last shown and the channel, show and page URLs that were selected.
 * It keeps these in the app-wide settings store held by the application singleton. Each
 * setXHistory method writes the class string under a lowercase key, then writes or deletes the
 * matching upper-case selection keys, then saves. Each checkXHistory method reads these values
 * back, using "" for any absent key, and asks the host activity to load that section's container,
 * or resets the section when nothing was stored. It also colours the notification bar on creation,
 * holds a search filter, and hides the soft keyboard on Enter.
 */
package com.valralor.therock.newmvvm.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.valralor.therock.MWApplication;
import com.valralor.therock.R;
import com.valralor.therock.newmvvm.activities.MWBaseActivity;
import com.valralor.therock.newmvvm.activities.MWRadioActivity;
import com.valralor.therock.newmvvm.utils.MWAnalyticsHelper;
import com.valralor.therock.newmvvm.utils.MWViewUtils;
import com.renvolia.framework.controller.fragment.AimFragment;

/**
 * The host activity must be an MWBaseActivity for onCreate to succeed, and an MWRadioActivity for
 * any checkXHistory method, because both are reached through unchecked casts of getActivity().
 */
public class MWBaseFragment extends AimFragment implements View.OnKeyListener {

    /**
     * Taken once from the singleton when the fragment is built; every history method reads and
     * writes through its settings object.
     */
    protected MWApplication mwApp = MWApplication.getInstance();
    /**
     * Bound to a search field through getFilter(); onClearSearchClickListener resets it to "".
     */
    protected ObservableField<String> filter = new ObservableField<>();
    /**
     * Read only once, inside onCreate, so a subclass must set it before super.onCreate runs, for
     * example in a field initializer or a constructor; true selects colorPrimaryDark and also
     * passes true to the activity.
     */
    public boolean darkFragment = false;

    protected MWAnalyticsHelper mwAnalyticsHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched with the current activity on every creation, so it is available to subclasses
        // from onCreate onward.
        mwAnalyticsHelper = MWAnalyticsHelper.getInstance(getActivity());
        ((MWBaseActivity) getActivity()).changeNotificationBarColor(darkFragment ? getResources().getColor(R.color.colorPrimaryDark) : getResources().getColor(R.color.colorPrimary), darkFragment);
    }

    /**
     * Empty hook for subclasses that react to a bottom sheet's cancel button; by default it does
     * nothing.
     */
    public void onBottomSheetCancelClickListener() {

    }

    /**
     * Empty hook for the bottom sheet's first button, to be overridden as needed.
     */
    public void onBottomSheetButton1ClickListener() {

    }

    /**
     * Stores fragmentClass.toString(), for example "class com.example.SomeFragment", or "" when
     * fragmentClass is null; checkRadioFragmentHistory reads "" as no history. The channel brand
     * is written or deleted together with the channel id, and the show name follows the show id,
     * so a non-null id with a null partner still goes to set. Each URL is kept or removed on its
     * own.
     */
    protected void setRadioHistory(Class fragmentClass, String selectedChannelId, String selectedChannelBrand, String selectedShowId, String selectedShowName, String selectedWebviewUrl, String selectedCompetitionUrl) {
        mwApp.settings.set("mw_radio_history", fragmentClass != null ? fragmentClass.toString() : "");

        if (selectedChannelId != null) {
            mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_CHANNEL_ID", selectedChannelId);
            mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_CHANNEL_BRAND", selectedChannelBrand);
        } else {
            mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_CHANNEL_ID");
            mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_CHANNEL_BRAND");
        }

        if (selectedShowId != null) {
            mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_SHOW_ID", selectedShowId);
            mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_SHOW_NAME", selectedShowName);
        } else {
            mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_SHOW_ID");
            mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_SHOW_NAME");
        }

        if (selectedWebviewUrl != null) {
            mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_CHANNEL_WEBVIEW_URL", selectedWebviewUrl);
        } else {
            mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_CHANNEL_WEBVIEW_URL");
        }

        if (selectedCompetitionUrl != null) {
            mwApp.settings.set("MW_RADIO_HISTORY_SELECTED_CHANNEL_COMPETITION_URL", selectedCompetitionUrl);
        } else {
            mwApp.settings.delete("MW_RADIO_HISTORY_SELECTED_CHANNEL_COMPETITION_URL");
        }

        // Called once, after all set and delete calls, so the whole section is persisted in a
        // single step.
        mwApp.settings.save();
    }

    /**
     * Unlike radio, the show id and show name are checked and stored separately here; the channel
     * brand still follows the channel id.
     */
    protected void setPodcastsHistory(Class fragmentClass, String selectedShowId, String selectedShowName, String selectedChannelId, String selectedChannelBrand) {
        mwApp.settings.set("mw_podcasts_history", fragmentClass != null ? fragmentClass.toString() : "");

        if (selectedShowId != null) {
            mwApp.settings.set("MW_PODCASTS_HISTORY_SELECTED_SHOW_ID", selectedShowId);
        } else {
            mwApp.settings.delete("MW_PODCASTS_HISTORY_SELECTED_SHOW_ID");
        }

        if (selectedShowName != null) {
            mwApp.settings.set("MW_PODCASTS_HISTORY_SELECTED_SHOW_NAME", selectedShowName);
        } else {
            mwApp.settings.delete("MW_PODCASTS_HISTORY_SELECTED_SHOW_NAME");
        }


        if (selectedChannelId != null) {
            mwApp.settings.set("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_ID", selectedChannelId);
            mwApp.settings.set("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_BRAND", selectedChannelBrand);
        } else {
            mwApp.settings.delete("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_ID");
            mwApp.settings.delete("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_BRAND");
        }

        mwApp.settings.save();
    }

    /**
     * A pair is stored only when both of its values are non-null. If either is null, both keys are
     * deleted; for example, id "42" with a null name removes both the id and the name.
     */
    protected void setMyRovaHistory(Class fragmentClass, String selectedPodcastShowId, String selectedPodcastShowName, String selectedChannelId, String selectedChannelBrand, String selectedWebviewUrl, String selectedCompetitionUrl) {
        mwApp.settings.set("mw_myrova_history", fragmentClass != null ? fragmentClass.toString() : "");

        if (selectedPodcastShowId != null && selectedPodcastShowName != null) {
            mwApp.settings.set("MW_MY_ROVA_HISTORY_PODCAST_SHOW_ID", selectedPodcastShowId);
            mwApp.settings.set("MW_MY_ROVA_HISTORY_PODCAST_SHOW_NAME", selectedPodcastShowName);
        } else {
            mwApp.settings.delete("MW_MY_ROVA_HISTORY_PODCAST_SHOW_ID");
            mwApp.settings.delete("MW_MY_ROVA_HISTORY_PODCAST_SHOW_NAME");
        }

        if (selectedChannelId != null && selectedChannelBrand != null) {
            mwApp.settings.set("MW_MY_ROVA_HISTORY_CHANNEL_ID", selectedChannelId);
            mwApp.settings.set("MW_MY_ROVA_HISTORY_CHANNEL_BRAND", selectedChannelBrand);
        } else {
            mwApp.settings.delete("MW_MY_ROVA_HISTORY_CHANNEL_ID");
            mwApp.settings.delete("MW_MY_ROVA_HISTORY_CHANNEL_BRAND");
        }

        if (selectedWebviewUrl != null) {
            mwApp.settings.set("MW_MY_ROVA_HISTORY_CHANNEL_WEBVIEW_URL", selectedWebviewUrl);
        } else {
            mwApp.settings.delete("MW_MY_ROVA_HISTORY_CHANNEL_WEBVIEW_URL");
        }

        if (selectedCompetitionUrl != null) {
            mwApp.settings.set("MW_MY_ROVA_HISTORY_CHANNEL_COMPETITION_URL", selectedCompetitionUrl);
        } else {
            mwApp.settings.delete("MW_MY_ROVA_HISTORY_CHANNEL_COMPETITION_URL");
        }

        mwApp.settings.save();
    }

    /**
     * Same pairing rule as radio: the show name follows the podcast show id, and the channel brand
     * follows the channel id.
     */
    protected void setSearchHistory(Class fragmentClass, String selectedPodcastShowId, String selectedPodcastShowName, String selectedChannelId, String selectedChannelBrand, String selectedWebviewUrl, String selectedCompetitionUrl) {
        mwApp.settings.set("mw_search_history", fragmentClass != null ? fragmentClass.toString() : "");

        if (selectedPodcastShowId != null) {
            mwApp.settings.set("MW_SEARCH_HISTORY_PODCAST_SHOW_ID", selectedPodcastShowId);
            mwApp.settings.set("MW_SEARCH_HISTORY_PODCAST_SHOW_NAME", selectedPodcastShowName);
        } else {
            mwApp.settings.delete("MW_SEARCH_HISTORY_PODCAST_SHOW_ID");
            mwApp.settings.delete("MW_SEARCH_HISTORY_PODCAST_SHOW_NAME");
        }

        if (selectedChannelId != null) {
            mwApp.settings.set("MW_SEARCH_HISTORY_CHANNEL_ID", selectedChannelId);
            mwApp.settings.set("MW_SEARCH_HISTORY_CHANNEL_BRAND", selectedChannelBrand);
        } else {
            mwApp.settings.delete("MW_SEARCH_HISTORY_CHANNEL_ID");
            mwApp.settings.delete("MW_SEARCH_HISTORY_CHANNEL_BRAND");
        }

        if (selectedWebviewUrl != null) {
            mwApp.settings.set("MW_SEARCH_HISTORY_CHANNEL_WEBVIEW_URL", selectedWebviewUrl);
        } else {
            mwApp.settings.delete("MW_SEARCH_HISTORY_CHANNEL_WEBVIEW_URL");
        }

        if (selectedCompetitionUrl != null) {
            mwApp.settings.set("MW_SEARCH_HISTORY_CHANNEL_COMPETITION_URL", selectedCompetitionUrl);
        } else {
            mwApp.settings.delete("MW_SEARCH_HISTORY_CHANNEL_COMPETITION_URL");
        }

        mwApp.settings.save();
    }

    /**
     * Like setRadioHistory, but without the webview and competition URLs.
     */
    protected void setSettingsHistory(Class fragmentClass, String selectedChannelId, String selectedChannelBrand, String selectedShowId, String selectedShowName) {
        mwApp.settings.set("mw_settings_history", fragmentClass != null ? fragmentClass.toString() : "");

        if (selectedChannelId != null) {
            mwApp.settings.set("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_ID", selectedChannelId);
            mwApp.settings.set("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_BRAND", selectedChannelBrand);
        } else {
            mwApp.settings.delete("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_ID");
            mwApp.settings.delete("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_BRAND");
        }

        if (selectedShowId != null) {
            mwApp.settings.set("MW_SETTINGS_HISTORY_SELECTED_SHOW_ID", selectedShowId);
            mwApp.settings.set("MW_SETTINGS_HISTORY_SELECTED_SHOW_NAME", selectedShowName);
        } else {
            mwApp.settings.delete("MW_SETTINGS_HISTORY_SELECTED_SHOW_ID");
            mwApp.settings.delete("MW_SETTINGS_HISTORY_SELECTED_SHOW_NAME");
        }

        mwApp.settings.save();
    }

    /**
     * A missing or empty class entry counts as no history: the method calls setRadioHistory with
     * all nulls, which writes "" and deletes every selection key, and then returns without loading
     * anything. Otherwise each absent selection key becomes "", so the activity gets empty strings
     * here, never null. The stored class string is only checked, not passed on.
     */
    protected void checkRadioFragmentHistory() {
        if (!mwApp.settings.contains("mw_radio_history") || mwApp.settings.getString("mw_radio_history").isEmpty()) {
            setRadioHistory(null, null, null, null, null, null, null);
            return;
        }

        String selectedChannelId = mwApp.settings.contains("MW_RADIO_HISTORY_SELECTED_CHANNEL_ID") ? mwApp.settings.getString("MW_RADIO_HISTORY_SELECTED_CHANNEL_ID") : "";
        String selectedChannelBrand = mwApp.settings.contains("MW_RADIO_HISTORY_SELECTED_CHANNEL_BRAND") ? mwApp.settings.getString("MW_RADIO_HISTORY_SELECTED_CHANNEL_BRAND") : "";
        String selectedShowId = mwApp.settings.contains("MW_RADIO_HISTORY_SELECTED_SHOW_ID") ? mwApp.settings.getString("MW_RADIO_HISTORY_SELECTED_SHOW_ID") : "";
        String selectedShowName = mwApp.settings.contains("MW_RADIO_HISTORY_SELECTED_SHOW_NAME") ? mwApp.settings.getString("MW_RADIO_HISTORY_SELECTED_SHOW_NAME") : "";
        String selectedWebviewUrl = mwApp.settings.contains("MW_RADIO_HISTORY_SELECTED_CHANNEL_WEBVIEW_URL") ? mwApp.settings.getString("MW_RADIO_HISTORY_SELECTED_CHANNEL_WEBVIEW_URL") : "";
        String selectedCompetitionUrl = mwApp.settings.contains("MW_RADIO_HISTORY_SELECTED_CHANNEL_COMPETITION_URL") ? mwApp.settings.getString("MW_RADIO_HISTORY_SELECTED_CHANNEL_COMPETITION_URL") : "";

        // Cast to MWRadioActivity through getActivityCustom, so this works only while the fragment
        // is attached to that activity type.
        getActivityCustom().loadRadioContainerFragment(selectedChannelId, selectedChannelBrand, selectedShowId, selectedShowName, selectedWebviewUrl, selectedCompetitionUrl);
    }

    /**
     * Same flow as checkRadioFragmentHistory, for the four podcast keys.
     */
    protected void checkPodcastFragmentHistory() {
        if (!mwApp.settings.contains("mw_podcasts_history") || mwApp.settings.getString("mw_podcasts_history").isEmpty()) {
            setPodcastsHistory(null, null, null, null, null);
            return;
        }

        String selectedShowId = mwApp.settings.contains("MW_PODCASTS_HISTORY_SELECTED_SHOW_ID") ? mwApp.settings.getString("MW_PODCASTS_HISTORY_SELECTED_SHOW_ID") : "";
        String selectedShowName = mwApp.settings.contains("MW_PODCASTS_HISTORY_SELECTED_SHOW_NAME") ? mwApp.settings.getString("MW_PODCASTS_HISTORY_SELECTED_SHOW_NAME") : "";
        String selectedChannelId = mwApp.settings.contains("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_ID") ? mwApp.settings.getString("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_ID") : "";
        String selectedChannelBrand = mwApp.settings.contains("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_BRAND") ? mwApp.settings.getString("MW_PODCASTS_HISTORY_SELECTED_CHANNEL_BRAND") : "";

        getActivityCustom().loadPodcastsContainerFragment(selectedShowId, selectedShowName, selectedChannelId, selectedChannelBrand);
    }

    /**
     * Same flow for MyRova. An id and its partner were stored together, so both come back filled
     * or both as "".
     */
    protected void checkMyRovaFragmentHistory() {
        if (!mwApp.settings.contains("mw_myrova_history") || mwApp.settings.getString("mw_myrova_history").isEmpty()) {
            setMyRovaHistory(null, null, null, null, null, null, null);
            return;
        }

        String selectedPodcastShowId = mwApp.settings.contains("MW_MY_ROVA_HISTORY_PODCAST_SHOW_ID") ? mwApp.settings.getString("MW_MY_ROVA_HISTORY_PODCAST_SHOW_ID") : "";
        String selectedPodcastShowName = mwApp.settings.contains("MW_MY_ROVA_HISTORY_PODCAST_SHOW_NAME") ? mwApp.settings.getString("MW_MY_ROVA_HISTORY_PODCAST_SHOW_NAME") : "";
        String selectedChannelId = mwApp.settings.contains("MW_MY_ROVA_HISTORY_CHANNEL_ID") ? mwApp.settings.getString("MW_MY_ROVA_HISTORY_CHANNEL_ID") : "";
        String selectedChannelBrand = mwApp.settings.contains("MW_MY_ROVA_HISTORY_CHANNEL_BRAND") ? mwApp.settings.getString("MW_MY_ROVA_HISTORY_CHANNEL_BRAND") : "";
        String selectedWebviewUrl = mwApp.settings.contains("MW_MY_ROVA_HISTORY_CHANNEL_WEBVIEW_URL") ? mwApp.settings.getString("MW_MY_ROVA_HISTORY_CHANNEL_WEBVIEW_URL") : "";
        String selectedCompetitionUrl = mwApp.settings.contains("MW_MY_ROVA_HISTORY_CHANNEL_COMPETITION_URL") ? mwApp.settings.getString("MW_MY_ROVA_HISTORY_CHANNEL_COMPETITION_URL") : "";
        getActivityCustom().loadMyRovaContainerFragment(selectedPodcastShowId, selectedPodcastShowName, selectedChannelId, selectedChannelBrand, selectedWebviewUrl, selectedCompetitionUrl);
    }

    /**
     * Same flow for the search section's six keys.
     */
    protected void checkSearchFragmentHistory() {
        if (!mwApp.settings.contains("mw_search_history") || mwApp.settings.getString("mw_search_history").isEmpty()) {
            setSearchHistory(null, null, null, null, null, null, null);
            return;
        }

        String selectedPodcastShowId = mwApp.settings.contains("MW_SEARCH_HISTORY_PODCAST_SHOW_ID") ? mwApp.settings.getString("MW_SEARCH_HISTORY_PODCAST_SHOW_ID") : "";
        String selectedPodcastShowName = mwApp.settings.contains("MW_SEARCH_HISTORY_PODCAST_SHOW_NAME") ? mwApp.settings.getString("MW_SEARCH_HISTORY_PODCAST_SHOW_NAME") : "";
        String selectedChannelId = mwApp.settings.contains("MW_SEARCH_HISTORY_CHANNEL_ID") ? mwApp.settings.getString("MW_SEARCH_HISTORY_CHANNEL_ID") : "";
        String selectedChannelBrand = mwApp.settings.contains("MW_SEARCH_HISTORY_CHANNEL_BRAND") ? mwApp.settings.getString("MW_SEARCH_HISTORY_CHANNEL_BRAND") : "";
        String selectedWebviewUrl = mwApp.settings.contains("MW_SEARCH_HISTORY_CHANNEL_WEBVIEW_URL") ? mwApp.settings.getString("MW_SEARCH_HISTORY_CHANNEL_WEBVIEW_URL") : "";
        String selectedCompetitionUrl = mwApp.settings.contains("MW_SEARCH_HISTORY_CHANNEL_COMPETITION_URL") ? mwApp.settings.getString("MW_SEARCH_HISTORY_CHANNEL_COMPETITION_URL") : "";
        getActivityCustom().loadSearchContainerFragment(selectedPodcastShowId, selectedPodcastShowName, selectedChannelId, selectedChannelBrand, selectedWebviewUrl, selectedCompetitionUrl);
    }

    /**
     * Same flow for the settings section's channel and show keys.
     */
    protected void checkSettingsFragmentHistory() {
        if (!mwApp.settings.contains("mw_settings_history") || mwApp.settings.getString("mw_settings_history").isEmpty()) {
            setSettingsHistory(null, null, null, null, null);
            return;
        }

        String selectedChannelId = mwApp.settings.contains("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_ID") ? mwApp.settings.getString("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_ID") : "";
        String selectedChannelBrand = mwApp.settings.contains("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_BRAND") ? mwApp.settings.getString("MW_SETTINGS_HISTORY_SELECTED_CHANNEL_BRAND") : "";
        String selectedShowId = mwApp.settings.contains("MW_SETTINGS_HISTORY_SELECTED_SHOW_ID") ? mwApp.settings.getString("MW_SETTINGS_HISTORY_SELECTED_SHOW_ID") : "";
        String selectedShowName = mwApp.settings.contains("MW_SETTINGS_HISTORY_SELECTED_SHOW_NAME") ? mwApp.settings.getString("MW_SETTINGS_HISTORY_SELECTED_SHOW_NAME") : "";
        getActivityCustom().loadSettingsContainerFragment(selectedChannelId, selectedChannelBrand, selectedShowId, selectedShowName);
    }

    /**
     * Compares case-insensitively with the Class.toString() form written by setRadioHistory, so it
     * is true only when that exact class was saved. fragmentClass must be non-null. After a reset
     * the stored value is "", which never matches a class string.
     */
    protected boolean classSavedInRadioHistory(Class fragmentClass) {
        String radioHistory = mwApp.settings.getString("mw_radio_history");
        if (radioHistory.equalsIgnoreCase(fragmentClass.toString())) return true;
        return false;
    }

    /**
     * Same comparison against the podcasts entry.
     */
    protected boolean classSavedInPodcastsHistory(Class fragmentClass) {
        String podcastsHistory = mwApp.settings.getString("mw_podcasts_history");
        if (podcastsHistory.equalsIgnoreCase(fragmentClass.toString())) return true;
        return false;
    }

    /**
     * Same comparison against the MyRova entry.
     */
    protected boolean classSavedInMyRovaHistory(Class fragmentClass) {
        String myRovaHistory = mwApp.settings.getString("mw_myrova_history");
        if (myRovaHistory.equalsIgnoreCase(fragmentClass.toString())) return true;
        return false;
    }

    /**
     * Same comparison against the search entry; there is no equivalent check for the settings
     * section.
     */
    protected boolean classSavedInSearchHistory(Class fragmentClass) {
        String searchHistory = mwApp.settings.getString("mw_search_history");
        if (searchHistory.equalsIgnoreCase(fragmentClass.toString())) return true;
        return false;
    }

    private MWRadioActivity getActivityCustom() {
        return (MWRadioActivity) getActivity();
    }

    /**
     * Setting "" on the observable field notifies its bound views, which clears the search text.
     */
    public void onClearSearchClickListener() {
        filter.set("");
    }

    public ObservableField<String> getFilter() {
        return filter;
    }

    /**
     * Consumes only the Enter key-down and hides the soft keyboard. The matching key-up and every
     * other key return false, so they continue to other handlers. Any exception from hiding the
     * keyboard is ignored, so key handling still finishes.
     */
    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            try {
                MWViewUtils.hideSoftKeyboard(getActivity());
            } catch (Exception e) {

            }
            return true;
        }
        return false;
    }
}
