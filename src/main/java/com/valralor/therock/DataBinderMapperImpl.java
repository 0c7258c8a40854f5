/*
 * Maps Android layout resource ids to data-binding classes for this module's layouts, and lists
 * further mapper instances from library packages. A static table turns each R.layout id into a
 * dense code from 1 to 87. b() looks that code up, checks the root view's tag against the exact
 * string expected for that layout, and constructs the matching binding from the given component
 * and view. Unknown layout ids give null rather than an error, while a known id with a missing or
 * wrong tag throws. c() only repeats the lookup and the tag-presence check and always returns
 * null, and a() builds a new list of 30 mapper instances.
 */
package com.valralor.therock;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import databinding.ActivityAlarmRepeatBinding;
import databinding.ActivityDebugBinding;
import databinding.ActivityEpisodePlayerBinding;
import databinding.ActivityHomeBinding2;
import databinding.ActivityIntroBinding;
import databinding.ActivityOnboardingBinding;
import databinding.ActivityPlayerBinding;
import databinding.ActivitySettingsAlarmBinding;
import databinding.ActivitySleepTimerBinding;
import databinding.ActivityVideoBinding;
import databinding.ActivityWebBinding;
import databinding.FragmentAlarmPickerDialogBinding;
import databinding.FragmentAllChannelsBinding;
import databinding.FragmentAtAccountCreateBinding;
import databinding.FragmentAtAlmostDoneBinding;
import databinding.FragmentAtEmailVerifBinding;
import databinding.FragmentAtForgotPasswordBinding;
import databinding.FragmentAtLoginSignUpBinding;
import databinding.FragmentAtPasswordBinding;
import databinding.FragmentChannelBinding;
import databinding.FragmentDigitalStreamDialogBinding;
import databinding.FragmentMwyearPickerBinding;
import databinding.FragmentMyRovaBinding;
import databinding.FragmentMyRovaContainerBinding;
import databinding.FragmentOnboardingBinding;
import databinding.FragmentPlayerBinding;
import databinding.FragmentPlayerNotesBinding;
import databinding.FragmentPodcastBinding;
import databinding.FragmentPodcastContainerBinding;
import databinding.FragmentPodcastDownloadsBinding;
import databinding.FragmentPodcastEpisodeBinding;
import databinding.FragmentPodcastHeroBinding;
import databinding.FragmentRadioBinding;
import databinding.FragmentRadioContainerBinding;
import databinding.FragmentRecentlyPlayedBinding;
import databinding.FragmentSearchBinding;
import databinding.FragmentSearchContainerBinding;
import databinding.FragmentSetPasswordBinding;
import databinding.FragmentSettingBinding;
import databinding.FragmentSettingsAlarmBinding;
import databinding.FragmentSettingsAppBinding;
import databinding.FragmentSettingsContainerBinding;
import databinding.FragmentSettingsDataUsageBinding;
import databinding.FragmentSettingsHelpBinding;
import databinding.FragmentSettingsProfileBinding;
import databinding.FragmentSettingsRegionBinding;
import databinding.FragmentSleepTimerBinding;
import databinding.FragmentWebBinding;
import databinding.ItemAlarmDayBinding;
import databinding.ItemArticleSearchBinding;
import databinding.ItemChannelAllchannelsBinding;
import databinding.ItemChannelArticleBinding;
import databinding.ItemChannelAudioBinding;
import databinding.ItemChannelCompetitionBinding;
import databinding.ItemChannelContactOptionBinding;
import databinding.ItemChannelLatestEpisodeBinding;
import databinding.ItemChannelMoreEpisodeBinding;
import databinding.ItemChannelRecentlyPlayedBinding;
import databinding.ItemChannelRelatedBinding;
import databinding.ItemChannelSearchBinding;
import databinding.ItemChannelShowSponsorBinding;
import databinding.ItemChannelVideoBinding;
import databinding.ItemCompetitionSearchBinding;
import databinding.ItemHelpQuestionBinding;
import databinding.ItemHelpTopicBinding;
import databinding.ItemJumpBackInBinding;
import databinding.ItemLoginOnboardingViewpagerBinding;
import databinding.ItemMyrovaPodcastBinding;
import databinding.ItemMyrovaStationBinding;
import databinding.ItemPodcastBeltBinding;
import databinding.ItemPodcastBeltContentBinding;
import databinding.ItemPodcastDownloadedEpisodeBinding;
import databinding.ItemPodcastEpisodeBinding;
import databinding.ItemPodcastHeroBinding;
import databinding.ItemPodcastSearchBinding;
import databinding.ItemPodcastShowBinding;
import databinding.ItemRegionBinding;
import databinding.ItemStationPrimaryBinding;
import databinding.ItemStationRecommendedBinding;
import databinding.ItemStationSecondaryBinding;
import databinding.ItemVideoSearchBinding;
import databinding.LayoutSearchBinding;
import databinding.LayoutSignUpDialogBinding;
import databinding.LayoutWelcomeDialogBinding;
import databinding.MediaworksToolbarBinding;
import databinding.PersistentPlayerBarBinding;
import databinding.PodcastHeroBinding;

import j.m.e;
import j.m.f_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance fields; all lookup data lives in the static table, so any two instances behave
 * identically and creating one costs nothing beyond the object itself.
 */
public class DataBinderMapperImpl extends  e{


    /**
     * Keys are R.layout resource ids and values are the codes 1 to 87 that the switch in b()
     * dispatches on. The initial capacity of 87 equals the number of put calls below, so filling
     * the table never grows it. SparseIntArray.get returns 0 for an absent key, and b() and c()
     * test for a value above 0, so 0 is kept free to mean the id is not in this table.
     */
    public static final SparseIntArray layoutIdToCode = new SparseIntArray(87);

    static {
        // Runs once during class initialisation, before b() or c() can read the table. Every code
        // put here must have a case label in b(). A new layout needs an unused positive code here
        // plus a case inside the block that (code - 1) / 50 selects: for example, code 88 would go
        // in block 1. If two R.layout constants ever shared an id, the later put would silently
        // overwrite the earlier code.
        layoutIdToCode.put(R.layout.activity_alarm_repeat, 1);
        layoutIdToCode.put(R.layout.activity_debug, 2);
        layoutIdToCode.put(R.layout.activity_episode_player, 3);
        // Code 4 is served by a binding class whose name ends in 2 rather than matching the layout
        // name, so searching for the class by layout name will not find it. This put and case 4 in
        // b() have to change together.
        layoutIdToCode.put(R.layout.activity_home, 4);
        layoutIdToCode.put(R.layout.activity_intro, 5);
        layoutIdToCode.put(R.layout.activity_onboarding, 6);
        layoutIdToCode.put(R.layout.activity_player, 7);
        layoutIdToCode.put(R.layout.activity_settings_alarm, 8);
        layoutIdToCode.put(R.layout.activity_sleep_timer, 9);
        layoutIdToCode.put(R.layout.activity_video, 10);
        layoutIdToCode.put(R.layout.activity_web, 11);
        // The fragment_ layouts take codes 12 to 48, directly after the eleven activity_ codes 1
        // to 11.
        layoutIdToCode.put(R.layout.fragment_alarm_picker_dialog, 12);
        layoutIdToCode.put(R.layout.fragment_all_channels, 13);
        layoutIdToCode.put(R.layout.fragment_at_account_create, 14);
        layoutIdToCode.put(R.layout.fragment_at_almost_done, 15);
        layoutIdToCode.put(R.layout.fragment_at_email_verif, 16);
        layoutIdToCode.put(R.layout.fragment_at_forgot_password, 17);
        layoutIdToCode.put(R.layout.fragment_at_login_sign_up, 18);
        layoutIdToCode.put(R.layout.fragment_at_password, 19);
        layoutIdToCode.put(R.layout.fragment_channel, 20);
        layoutIdToCode.put(R.layout.fragment_digital_stream_dialog, 21);
        layoutIdToCode.put(R.layout.fragment_mwyear_picker, 22);
        layoutIdToCode.put(R.layout.fragment_my_rova, 23);
        layoutIdToCode.put(R.layout.fragment_my_rova_container, 24);
        layoutIdToCode.put(R.layout.fragment_onboarding, 25);
        layoutIdToCode.put(R.layout.fragment_player, 26);
        layoutIdToCode.put(R.layout.fragment_player_notes, 27);
        layoutIdToCode.put(R.layout.fragment_podcast, 28);
        layoutIdToCode.put(R.layout.fragment_podcast_container, 29);
        layoutIdToCode.put(R.layout.fragment_podcast_downloads, 30);
        layoutIdToCode.put(R.layout.fragment_podcast_episode, 31);
        layoutIdToCode.put(R.layout.fragment_podcast_hero, 32);
        layoutIdToCode.put(R.layout.fragment_radio, 33);
        layoutIdToCode.put(R.layout.fragment_radio_container, 34);
        layoutIdToCode.put(R.layout.fragment_recently_played, 35);
        layoutIdToCode.put(R.layout.fragment_search, 36);
        layoutIdToCode.put(R.layout.fragment_search_container, 37);
        layoutIdToCode.put(R.layout.fragment_set_password, 38);
        layoutIdToCode.put(R.layout.fragment_setting, 39);
        layoutIdToCode.put(R.layout.fragment_settings_alarm, 40);
        layoutIdToCode.put(R.layout.fragment_settings_app, 41);
        layoutIdToCode.put(R.layout.fragment_settings_container, 42);
        layoutIdToCode.put(R.layout.fragment_settings_data_usage, 43);
        layoutIdToCode.put(R.layout.fragment_settings_help, 44);
        layoutIdToCode.put(R.layout.fragment_settings_profile, 45);
        layoutIdToCode.put(R.layout.fragment_settings_region, 46);
        layoutIdToCode.put(R.layout.fragment_sleep_timer, 47);
        layoutIdToCode.put(R.layout.fragment_web, 48);
        // The item_ layouts start at code 49, so this family straddles the two switch blocks in
        // b(): 49 and 50 fall in block 0, and 51 to 81 fall in block 1.
        layoutIdToCode.put(R.layout.item_alarm_day, 49);
        // Code 50 is the last one that (code - 1) / 50 sends to block 0: 49 / 50 = 0.
        layoutIdToCode.put(R.layout.item_article_search, 50);
        // Code 51 is the first code in block 1: (51 - 1) / 50 = 1.
        layoutIdToCode.put(R.layout.item_channel_allchannels, 51);
        layoutIdToCode.put(R.layout.item_channel_article, 52);
        layoutIdToCode.put(R.layout.item_channel_audio, 53);
        layoutIdToCode.put(R.layout.item_channel_competition, 54);
        layoutIdToCode.put(R.layout.item_channel_contact_option, 55);
        layoutIdToCode.put(R.layout.item_channel_latest_episode, 56);
        layoutIdToCode.put(R.layout.item_channel_more_episode, 57);
        layoutIdToCode.put(R.layout.item_channel_recently_played, 58);
        layoutIdToCode.put(R.layout.item_channel_related, 59);
        layoutIdToCode.put(R.layout.item_channel_search, 60);
        layoutIdToCode.put(R.layout.item_channel_show_sponsor, 61);
        layoutIdToCode.put(R.layout.item_channel_video, 62);
        layoutIdToCode.put(R.layout.item_competition_search, 63);
        layoutIdToCode.put(R.layout.item_help_question, 64);
        layoutIdToCode.put(R.layout.item_help_topic, 65);
        layoutIdToCode.put(R.layout.item_jump_back_in, 66);
        layoutIdToCode.put(R.layout.item_login_onboarding_viewpager, 67);
        layoutIdToCode.put(R.layout.item_myrova_podcast, 68);
        layoutIdToCode.put(R.layout.item_myrova_station, 69);
        layoutIdToCode.put(R.layout.item_podcast_belt, 70);
        layoutIdToCode.put(R.layout.item_podcast_belt_content, 71);
        layoutIdToCode.put(R.layout.item_podcast_downloaded_episode, 72);
        layoutIdToCode.put(R.layout.item_podcast_episode, 73);
        layoutIdToCode.put(R.layout.item_podcast_hero, 74);
        layoutIdToCode.put(R.layout.item_podcast_search, 75);
        layoutIdToCode.put(R.layout.item_podcast_show, 76);
        layoutIdToCode.put(R.layout.item_region, 77);
        layoutIdToCode.put(R.layout.item_station_primary, 78);
        layoutIdToCode.put(R.layout.item_station_recommended, 79);
        layoutIdToCode.put(R.layout.item_station_secondary, 80);
        layoutIdToCode.put(R.layout.item_video_search, 81);
        // Codes 82 to 87 are for layouts outside the activity_, fragment_ and item_ families. They
        // still use the same layout/<name>_0 tag form in b().
        layoutIdToCode.put(R.layout.layout_search, 82);
        layoutIdToCode.put(R.layout.layout_sign_up_dialog, 83);
        layoutIdToCode.put(R.layout.layout_welcome_dialog, 84);
        // The binding built for code 85 has a class name that differs from this layout's name.
        // Keep this entry and case 85 in b() in step when renaming either.
        layoutIdToCode.put(R.layout.valralor_toolbar, 85);
        layoutIdToCode.put(R.layout.persistent_player_bar, 86);
        // Code 87 is the highest code in use. Block 1 in b() covers codes 51 to 100, so 13 more
        // codes fit before a third block (case 2) would be needed.
        layoutIdToCode.put(R.layout.podcast_hero, 87);
    }

    /**
     * Builds the binding for a single root view. layoutId is looked up in the table; an unmapped
     * id returns null without touching the view. For a mapped code, the view's tag must be
     * non-null and must equal that code's layout/<name>_0 string, or an exception is thrown.
     * component is passed unchanged to the binding constructor. Example: activity_web maps to 11,
     * (11 - 1) / 50 = 0 picks block 0, and inner case 11 compares the tag and returns a new
     * ActivityWebBinding.
     */
    @Override
    public ViewDataBinding b(f_2 component, View view, int layoutId) {
        // Despite its name, this holds the table code from 1 to 87, not a layout id. It is 0 when
        // layoutId was never put.
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        // An unmapped id skips straight to the final return null. A null or untagged view is
        // therefore only examined when its id belongs to this table.
        if(localizedLayoutId > 0) {
            // The tag is read once and reused by the block and case checks below.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag fails with a plain RuntimeException before any layout-specific
                // check, so every mapped code shares this error no matter which block it falls in.
                throw new RuntimeException("view must have a tag");
            }
            // Layout codes are handled in blocks of 50.
            switch((localizedLayoutId - 1) / 50) {
                // Integer division puts codes 1 to 50 here: (1 - 1) / 50 = 0 and (50 - 1) / 50 =
                // 0.
                case 0: {
                    // The inner switch uses the full code, not an offset within the block, so
                    // labels run 1 to 50 here and 51 to 87 in block 1.
                    switch(localizedLayoutId) {
                        case  1: {
                            // equals is called on the string constant, so a tag of another type,
                            // such as an Integer, just fails the comparison and reaches the throw
                            // instead of causing a ClassCastException.
                            if ("layout/activity_alarm_repeat_0".equals(tag)) {
                                return new ActivityAlarmRepeatBinding(component, view);
                            }
                            // A mapped code with a mismatched tag is treated as an error, not a
                            // null result. The message appends the received tag through string
                            // concatenation, which uses its toString.
                            throw new IllegalArgumentException("The tag for activity_alarm_repeat is invalid. Received: " + tag);
                        }
                        case  2: {
                            // Code 2: (2 - 1) / 50 = 0 keeps it in this block. The comparison is
                            // exact and case-sensitive, as String.equals is.
                            if ("layout/activity_debug_0".equals(tag)) {
                                return new ActivityDebugBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_debug is invalid. Received: " + tag);
                        }
                        case  3: {
                            // activity_episode_player (3), activity_player (7) and fragment_player
                            // (26) each have their own code, tag and class. A view tagged for one
                            // of them but passed with another's layout id throws.
                            if ("layout/activity_episode_player_0".equals(tag)) {
                                return new ActivityEpisodePlayerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_episode_player is invalid. Received: " + tag);
                        }
                        case  4: {
                            if ("layout/activity_home_0".equals(tag)) {
                                // Code 4 expects the activity_home tag but builds
                                // ActivityHomeBinding2, matching the mapping set up in the static
                                // table.
                                return new ActivityHomeBinding2(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                        }
                        case  5: {
                            if ("layout/activity_intro_0".equals(tag)) {
                                return new ActivityIntroBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
                        }
                        case  6: {
                            if ("layout/activity_onboarding_0".equals(tag)) {
                                return new ActivityOnboardingBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
                        }
                        case  7: {
                            if ("layout/activity_player_0".equals(tag)) {
                                return new ActivityPlayerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
                        }
                        case  8: {
                            // activity_settings_alarm (8) and fragment_settings_alarm (40) are
                            // separate entries; each accepts only its own tag.
                            if ("layout/activity_settings_alarm_0".equals(tag)) {
                                return new ActivitySettingsAlarmBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_settings_alarm is invalid. Received: " + tag);
                        }
                        case  9: {
                            // activity_sleep_timer (9) and fragment_sleep_timer (47) likewise need
                            // distinct tags even though their names share a suffix.
                            if ("layout/activity_sleep_timer_0".equals(tag)) {
                                return new ActivitySleepTimerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_sleep_timer is invalid. Received: " + tag);
                        }
                        case  10: {
                            if ("layout/activity_video_0".equals(tag)) {
                                return new ActivityVideoBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
                        }
                        case  11: {
                            // activity_web (11) and fragment_web (48) build different binding
                            // classes. Passing the wrong layout id for a web view fails here.
                            if ("layout/activity_web_0".equals(tag)) {
                                return new ActivityWebBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                        }
                        case  12: {
                            // Code 12 is the first fragment_ layout. Its tag starts with
                            // layout/fragment_, like every case from here to 48.
                            if ("layout/fragment_alarm_picker_dialog_0".equals(tag)) {
                                return new FragmentAlarmPickerDialogBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_alarm_picker_dialog is invalid. Received: " + tag);
                        }
                        case  13: {
                            if ("layout/fragment_all_channels_0".equals(tag)) {
                                return new FragmentAllChannelsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_all_channels is invalid. Received: " + tag);
                        }
                        case  14: {
                            // Codes 14 to 19 are six fragment_at_ layouts. Each tag differs only
                            // after that shared prefix, so only an exact full match succeeds.
                            if ("layout/fragment_at_account_create_0".equals(tag)) {
                                return new FragmentAtAccountCreateBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_at_account_create is invalid. Received: " + tag);
                        }
                        case  15: {
                            if ("layout/fragment_at_almost_done_0".equals(tag)) {
                                return new FragmentAtAlmostDoneBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_at_almost_done is invalid. Received: " + tag);
                        }
                        case  16: {
                            if ("layout/fragment_at_email_verif_0".equals(tag)) {
                                return new FragmentAtEmailVerifBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_at_email_verif is invalid. Received: " + tag);
                        }
                        case  17: {
                            if ("layout/fragment_at_forgot_password_0".equals(tag)) {
                                return new FragmentAtForgotPasswordBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_at_forgot_password is invalid. Received: " + tag);
                        }
                        case  18: {
                            if ("layout/fragment_at_login_sign_up_0".equals(tag)) {
                                return new FragmentAtLoginSignUpBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_at_login_sign_up is invalid. Received: " + tag);
                        }
                        case  19: {
                            if ("layout/fragment_at_password_0".equals(tag)) {
                                return new FragmentAtPasswordBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_at_password is invalid. Received: " + tag);
                        }
                        case  20: {
                            // fragment_channel (20) shares no code with the item_channel_ layouts
                            // 51 to 62; those are handled in block 1.
                            if ("layout/fragment_channel_0".equals(tag)) {
                                return new FragmentChannelBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_channel is invalid. Received: " + tag);
                        }
                        case  21: {
                            if ("layout/fragment_digital_stream_dialog_0".equals(tag)) {
                                return new FragmentDigitalStreamDialogBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_digital_stream_dialog is invalid. Received: " + tag);
                        }
                        case  22: {
                            if ("layout/fragment_mwyear_picker_0".equals(tag)) {
                                return new FragmentMwyearPickerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_mwyear_picker is invalid. Received: " + tag);
                        }
                        case  23: {
                            // fragment_my_rova (23) and fragment_my_rova_container (24) have tags
                            // where one is a prefix of the other. Because equals demands a full
                            // match, neither is accepted in the other's case.
                            if ("layout/fragment_my_rova_0".equals(tag)) {
                                return new FragmentMyRovaBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_my_rova is invalid. Received: " + tag);
                        }
                        case  24: {
                            if ("layout/fragment_my_rova_container_0".equals(tag)) {
                                return new FragmentMyRovaContainerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_my_rova_container is invalid. Received: " + tag);
                        }
                        case  25: {
                            // fragment_onboarding (25) is separate from activity_onboarding (6)
                            // and item_login_onboarding_viewpager (67).
                            if ("layout/fragment_onboarding_0".equals(tag)) {
                                return new FragmentOnboardingBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
                        }
                        case  26: {
                            if ("layout/fragment_player_0".equals(tag)) {
                                return new FragmentPlayerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
                        }
                        case  27: {
                            if ("layout/fragment_player_notes_0".equals(tag)) {
                                return new FragmentPlayerNotesBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_player_notes is invalid. Received: " + tag);
                        }
                        case  28: {
                            // Codes 28 to 32 are five fragment_podcast layouts. The bare
                            // fragment_podcast tag at 28 does not match any of the longer suffixed
                            // tags.
                            if ("layout/fragment_podcast_0".equals(tag)) {
                                return new FragmentPodcastBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_podcast is invalid. Received: " + tag);
                        }
                        case  29: {
                            if ("layout/fragment_podcast_container_0".equals(tag)) {
                                return new FragmentPodcastContainerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_podcast_container is invalid. Received: " + tag);
                        }
                        case  30: {
                            if ("layout/fragment_podcast_downloads_0".equals(tag)) {
                                return new FragmentPodcastDownloadsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_podcast_downloads is invalid. Received: " + tag);
                        }
                        case  31: {
                            if ("layout/fragment_podcast_episode_0".equals(tag)) {
                                return new FragmentPodcastEpisodeBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_podcast_episode is invalid. Received: " + tag);
                        }
                        case  32: {
                            // There are three hero layouts with separate codes and classes:
                            // fragment_podcast_hero (32) here, item_podcast_hero (74) and
                            // podcast_hero (87), the last two in block 1.
                            if ("layout/fragment_podcast_hero_0".equals(tag)) {
                                return new FragmentPodcastHeroBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_podcast_hero is invalid. Received: " + tag);
                        }
                        case  33: {
                            if ("layout/fragment_radio_0".equals(tag)) {
                                return new FragmentRadioBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
                        }
                        case  34: {
                            // fragment_radio (33) and fragment_radio_container (34) follow the
                            // same prefix rule as the my_rova pair: exact tags only.
                            if ("layout/fragment_radio_container_0".equals(tag)) {
                                return new FragmentRadioContainerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_radio_container is invalid. Received: " + tag);
                        }
                        case  35: {
                            if ("layout/fragment_recently_played_0".equals(tag)) {
                                return new FragmentRecentlyPlayedBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_recently_played is invalid. Received: " + tag);
                        }
                        case  36: {
                            // fragment_search (36), fragment_search_container (37) and
                            // layout_search (82) are three distinct entries. Only 82 falls in
                            // block 1, because (82 - 1) / 50 = 1.
                            if ("layout/fragment_search_0".equals(tag)) {
                                return new FragmentSearchBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
                        }
                        case  37: {
                            if ("layout/fragment_search_container_0".equals(tag)) {
                                return new FragmentSearchContainerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_search_container is invalid. Received: " + tag);
                        }
                        case  38: {
                            if ("layout/fragment_set_password_0".equals(tag)) {
                                return new FragmentSetPasswordBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
                        }
                        case  39: {
                            // fragment_setting (39) is singular and separate from the
                            // fragment_settings_ layouts 40 to 46. Its tag has no s before the
                            // suffix.
                            if ("layout/fragment_setting_0".equals(tag)) {
                                return new FragmentSettingBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
                        }
                        case  40: {
                            if ("layout/fragment_settings_alarm_0".equals(tag)) {
                                return new FragmentSettingsAlarmBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_settings_alarm is invalid. Received: " + tag);
                        }
                        case  41: {
                            if ("layout/fragment_settings_app_0".equals(tag)) {
                                return new FragmentSettingsAppBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_settings_app is invalid. Received: " + tag);
                        }
                        case  42: {
                            // fragment_settings_container (42) sits among the other settings codes
                            // 40 to 46, each with its own binding class.
                            if ("layout/fragment_settings_container_0".equals(tag)) {
                                return new FragmentSettingsContainerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_settings_container is invalid. Received: " + tag);
                        }
                        case  43: {
                            if ("layout/fragment_settings_data_usage_0".equals(tag)) {
                                return new FragmentSettingsDataUsageBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_settings_data_usage is invalid. Received: " + tag);
                        }
                        case  44: {
                            if ("layout/fragment_settings_help_0".equals(tag)) {
                                return new FragmentSettingsHelpBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_settings_help is invalid. Received: " + tag);
                        }
                        case  45: {
                            if ("layout/fragment_settings_profile_0".equals(tag)) {
                                return new FragmentSettingsProfileBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_settings_profile is invalid. Received: " + tag);
                        }
                        case  46: {
                            if ("layout/fragment_settings_region_0".equals(tag)) {
                                return new FragmentSettingsRegionBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_settings_region is invalid. Received: " + tag);
                        }
                        case  47: {
                            if ("layout/fragment_sleep_timer_0".equals(tag)) {
                                return new FragmentSleepTimerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_sleep_timer is invalid. Received: " + tag);
                        }
                        case  48: {
                            // Code 48 is the last fragment_ layout; the item_ family starts at the
                            // next code.
                            if ("layout/fragment_web_0".equals(tag)) {
                                return new FragmentWebBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                        }
                        case  49: {
                            // Code 49 is the first item_ layout and still belongs to block 0,
                            // since (49 - 1) / 50 = 0.
                            if ("layout/item_alarm_day_0".equals(tag)) {
                                return new ItemAlarmDayBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_alarm_day is invalid. Received: " + tag);
                        }
                        case  50: {
                            // Code 50 is the last label in block 0. Any code above 50 is routed to
                            // block 1 and never reaches this inner switch.
                            if ("layout/item_article_search_0".equals(tag)) {
                                return new ItemArticleSearchBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_article_search is invalid. Received: " + tag);
                        }
                    }
                    // Reached only if a code from 1 to 50 had no label; the method would then
                    // leave the outer switch and return null. Since every code from 1 to 50 is
                    // listed above, each path here returns or throws first.
                    break;
                }
                // Codes 51 to 100 land here, but only 51 to 87 have labels. A table code from 88
                // to 100 with no label would hit the break below and return null.
                case 1: {
                    switch(localizedLayoutId) {
                        // Code 51: (51 - 1) / 50 = 1. It uses the same tag check and exception as
                        // block 0.
                        case  51: {
                            if ("layout/item_channel_allchannels_0".equals(tag)) {
                                return new ItemChannelAllchannelsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_allchannels is invalid. Received: " + tag);
                        }
                        case  52: {
                            // Codes 51 to 62 are the twelve item_channel_ layouts, each bound by
                            // its own class.
                            if ("layout/item_channel_article_0".equals(tag)) {
                                return new ItemChannelArticleBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_article is invalid. Received: " + tag);
                        }
                        case  53: {
                            if ("layout/item_channel_audio_0".equals(tag)) {
                                return new ItemChannelAudioBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_audio is invalid. Received: " + tag);
                        }
                        case  54: {
                            if ("layout/item_channel_competition_0".equals(tag)) {
                                // item_channel_competition (54) and item_competition_search (63)
                                // are separate entries with unrelated tags.
                                return new ItemChannelCompetitionBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_competition is invalid. Received: " + tag);
                        }
                        case  55: {
                            if ("layout/item_channel_contact_option_0".equals(tag)) {
                                return new ItemChannelContactOptionBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_contact_option is invalid. Received: " + tag);
                        }
                        case  56: {
                            if ("layout/item_channel_latest_episode_0".equals(tag)) {
                                return new ItemChannelLatestEpisodeBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_latest_episode is invalid. Received: " + tag);
                        }
                        case  57: {
                            if ("layout/item_channel_more_episode_0".equals(tag)) {
                                return new ItemChannelMoreEpisodeBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_more_episode is invalid. Received: " + tag);
                        }
                        case  58: {
                            if ("layout/item_channel_recently_played_0".equals(tag)) {
                                return new ItemChannelRecentlyPlayedBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_recently_played is invalid. Received: " + tag);
                        }
                        case  59: {
                            if ("layout/item_channel_related_0".equals(tag)) {
                                return new ItemChannelRelatedBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_related is invalid. Received: " + tag);
                        }
                        case  60: {
                            if ("layout/item_channel_search_0".equals(tag)) {
                                return new ItemChannelSearchBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_search is invalid. Received: " + tag);
                        }
                        case  61: {
                            if ("layout/item_channel_show_sponsor_0".equals(tag)) {
                                return new ItemChannelShowSponsorBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_show_sponsor is invalid. Received: " + tag);
                        }
                        case  62: {
                            if ("layout/item_channel_video_0".equals(tag)) {
                                return new ItemChannelVideoBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_channel_video is invalid. Received: " + tag);
                        }
                        case  63: {
                            if ("layout/item_competition_search_0".equals(tag)) {
                                // Code 63 begins the run of item_ layouts that do not carry the
                                // channel prefix.
                                return new ItemCompetitionSearchBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_competition_search is invalid. Received: " + tag);
                        }
                        case  64: {
                            if ("layout/item_help_question_0".equals(tag)) {
                                return new ItemHelpQuestionBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_help_question is invalid. Received: " + tag);
                        }
                        case  65: {
                            if ("layout/item_help_topic_0".equals(tag)) {
                                return new ItemHelpTopicBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_help_topic is invalid. Received: " + tag);
                        }
                        case  66: {
                            if ("layout/item_jump_back_in_0".equals(tag)) {
                                return new ItemJumpBackInBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_jump_back_in is invalid. Received: " + tag);
                        }
                        case  67: {
                            if ("layout/item_login_onboarding_viewpager_0".equals(tag)) {
                                return new ItemLoginOnboardingViewpagerBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_login_onboarding_viewpager is invalid. Received: " + tag);
                        }
                        case  68: {
                            if ("layout/item_myrova_podcast_0".equals(tag)) {
                                return new ItemMyrovaPodcastBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_myrova_podcast is invalid. Received: " + tag);
                        }
                        case  69: {
                            if ("layout/item_myrova_station_0".equals(tag)) {
                                return new ItemMyrovaStationBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_myrova_station is invalid. Received: " + tag);
                        }
                        case  70: {
                            // item_podcast_belt (70) and item_podcast_belt_content (71) form
                            // another prefix pair that only exact equality keeps apart.
                            if ("layout/item_podcast_belt_0".equals(tag)) {
                                return new ItemPodcastBeltBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_podcast_belt is invalid. Received: " + tag);
                        }
                        case  71: {
                            if ("layout/item_podcast_belt_content_0".equals(tag)) {
                                return new ItemPodcastBeltContentBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_podcast_belt_content is invalid. Received: " + tag);
                        }
                        case  72: {
                            // item_podcast_downloaded_episode (72) and item_podcast_episode (73)
                            // differ in the middle of the name, so each accepts only its own tag.
                            if ("layout/item_podcast_downloaded_episode_0".equals(tag)) {
                                return new ItemPodcastDownloadedEpisodeBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_podcast_downloaded_episode is invalid. Received: " + tag);
                        }
                        case  73: {
                            if ("layout/item_podcast_episode_0".equals(tag)) {
                                return new ItemPodcastEpisodeBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_podcast_episode is invalid. Received: " + tag);
                        }
                        case  74: {
                            // item_podcast_hero (74) is one of the three hero entries; see codes
                            // 32 and 87.
                            if ("layout/item_podcast_hero_0".equals(tag)) {
                                return new ItemPodcastHeroBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_podcast_hero is invalid. Received: " + tag);
                        }
                        case  75: {
                            if ("layout/item_podcast_search_0".equals(tag)) {
                                return new ItemPodcastSearchBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_podcast_search is invalid. Received: " + tag);
                        }
                        case  76: {
                            if ("layout/item_podcast_show_0".equals(tag)) {
                                return new ItemPodcastShowBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_podcast_show is invalid. Received: " + tag);
                        }
                        case  77: {
                            if ("layout/item_region_0".equals(tag)) {
                                return new ItemRegionBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_region is invalid. Received: " + tag);
                        }
                        case  78: {
                            // Codes 78 to 80 are the three item_station_ layouts, each tied to its
                            // own binding class.
                            if ("layout/item_station_primary_0".equals(tag)) {
                                return new ItemStationPrimaryBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_station_primary is invalid. Received: " + tag);
                        }
                        case  79: {
                            if ("layout/item_station_recommended_0".equals(tag)) {
                                return new ItemStationRecommendedBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_station_recommended is invalid. Received: " + tag);
                        }
                        case  80: {
                            if ("layout/item_station_secondary_0".equals(tag)) {
                                return new ItemStationSecondaryBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_station_secondary is invalid. Received: " + tag);
                        }
                        case  81: {
                            // Code 81 is the last item_ layout.
                            if ("layout/item_video_search_0".equals(tag)) {
                                return new ItemVideoSearchBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_video_search is invalid. Received: " + tag);
                        }
                        case  82: {
                            // Code 82 is the first layout outside the activity_, fragment_ and
                            // item_ families. Its tag still follows the layout/<name>_0 form.
                            if ("layout/layout_search_0".equals(tag)) {
                                return new LayoutSearchBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
                        }
                        case  83: {
                            // The two dialog layouts, 83 and 84, each need their own exact tag.
                            if ("layout/layout_sign_up_dialog_0".equals(tag)) {
                                return new LayoutSignUpDialogBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_sign_up_dialog is invalid. Received: " + tag);
                        }
                        case  84: {
                            if ("layout/layout_welcome_dialog_0".equals(tag)) {
                                return new LayoutWelcomeDialogBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_welcome_dialog is invalid. Received: " + tag);
                        }
                        case  85: {
                            // Code 85 builds a binding whose class name differs from the layout
                            // name, matching the entry in the static table.
                            if ("layout/valralor_toolbar_0".equals(tag)) {
                                return new MediaworksToolbarBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for valralor_toolbar is invalid. Received: " + tag);
                        }
                        case  86: {
                            // Code 86 follows the same pattern: a mapped id, an exact tag check,
                            // then construction.
                            if ("layout/persistent_player_bar_0".equals(tag)) {
                                return new PersistentPlayerBarBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for persistent_player_bar is invalid. Received: " + tag);
                        }
                        case  87: {
                            // Code 87 is the highest label. Raising the highest code past 100
                            // would need a new outer case, because (101 - 1) / 50 = 2.
                            if ("layout/podcast_hero_0".equals(tag)) {
                                return new PodcastHeroBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for podcast_hero is invalid. Received: " + tag);
                        }
                    }
                    // Reached only by a block-1 code with no label. It leaves the outer switch and
                    // falls through to return null.
                    break;
                }
            }
        }
        // Unmapped layout ids, and any code with no matching block or label, end here. Callers get
        // null rather than an exception.
        return null;
    }

    /**
     * Multi-view counterpart of b(). It returns null when views is null or empty, and also for
     * every other input. Its only effect besides returning null is the RuntimeException raised
     * when layoutId is mapped and the first view's tag is null. Elements after views[0] are never
     * read.
     */
    @Override
    public ViewDataBinding c(f_2 component, View[] views, int layoutId) {
        // The null and empty checks must come before the lookup, because views[0] below would
        // throw ArrayIndexOutOfBoundsException on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // This is the same table lookup as in b(); 0 means the id is not mapped.
        int localizedLayoutId = layoutIdToCode.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. If views[0] is itself null, the getTag call
            // throws NullPointerException.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Even a correctly tagged view for a mapped layout ends here, so this method never
        // constructs a binding.
        return null;
    }


    /**
     * Builds a new ArrayList on every call, holding 30 freshly constructed mapper instances: one
     * from androidx.databinding's base adapters package and 29 from library packages. The capacity
     * of 30 matches the number of adds, so the list never resizes. Entries are added in a fixed
     * order and nothing filters out duplicates.
     */
    @Override
    public List<e> a() {
        ArrayList<e> result = new ArrayList<e>(30);
        // The androidx.databinding base-adapters mapper is always the first entry in the list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Each add creates a new instance. A package and its subpackage appear as separate
        // entries, each listed on its own line.
        result.add(new com.renvolia.framework.adverts.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.adverts.obleno.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.androidauto.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.apprate.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.apprate.generic.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.apprate.googleplay.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.appupdater.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.audioplayer.obleno.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.audioplayer.exo.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.cast.v3.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.consent.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.core.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.download.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.download.android.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.feed.okhttp.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.firebaseauth.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.fragments.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.location.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.location.googleservices.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.player.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
        result.add(new com.renvolia.framework.player.exo.common.DataBinderMapperImpl());
        // This is the 30th and last entry. Adding another mapper here without raising the capacity
        // of 30 makes the list grow once.
        result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
        // The list is not cached and stays mutable, so changes a caller makes affect only the copy
        // it received.
        return result;
    }
}
