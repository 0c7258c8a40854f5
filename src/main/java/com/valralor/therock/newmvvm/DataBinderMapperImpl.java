/*
 * Turns a layout resource id plus its root view into the typed binding object for that layout, and
 * answers the reverse and naming queries. getDataBinder maps the resource id to a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP, switches on that number, checks the root's tag and
 * constructs the matching BindingImpl. getLayoutId goes from a tag string back to a resource id
 * through InnerLayoutIdLookup, and convertBrIdToString names numeric ids through InnerBrLookup.
 * The tables are static and are filled in static initializers. Each layout must appear
 * consistently as a constant, a lookup entry, a switch case and a tag key.
 */
package com.valralor.therock.newmvvm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The program's binding mapper, as the data-binding compiler would generate it for the app
 * module: it turns a layout id into the binding class of that layout, after checking that the
 * inflated root carries the tag "layout/<name>_0" of the processed layout. Library mappers
 * (the binding adapters of androidx.databinding) come in through collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, never 0, because SparseIntArray.get returns 0 for a key it lacks and
   * getDataBinder reads 0 as "not one of these layouts". Each value must be unique, and the switch
   * enforces this: two case labels with the same constant value do not compile. The lookup and the
   * switch both use these constants by name, so changing a value here changes both at once.
   */
  private static final int LAYOUT_ACTIVITYMWALARMREPEAT = 1;
  private static final int LAYOUT_ACTIVITYMWINTRO = 2;
  private static final int LAYOUT_ACTIVITYMWONBOARDING = 3;
  private static final int LAYOUT_ACTIVITYMWPLAYER = 4;
  private static final int LAYOUT_ACTIVITYMWRADIO = 5;
  private static final int LAYOUT_ACTIVITYMWVIDEO = 6;
  private static final int LAYOUT_ACTIVITYMWWEB = 7;
  /**
   * The fragment block runs from 8 to 35. Constants, lookup entries and switch cases list the
   * layouts in the same order, so a layout missing from one of them shows up when they are
   * compared side by side.
   */
  private static final int LAYOUT_FRAGMENTALARMPICKER = 8;
  private static final int LAYOUT_FRAGMENTMWALARM = 9;
  private static final int LAYOUT_FRAGMENTMWCHANNEL = 10;
  private static final int LAYOUT_FRAGMENTMWCHANNELRECENTLYPLAYED = 11;
  private static final int LAYOUT_FRAGMENTMWCOMPETITIONSWEB = 12;
  private static final int LAYOUT_FRAGMENTMWDATAUSAGE = 13;
  private static final int LAYOUT_FRAGMENTMWHELP = 14;
  private static final int LAYOUT_FRAGMENTMWLOGINONBOARDING = 15;
  private static final int LAYOUT_FRAGMENTMWMYROVA = 16;
  private static final int LAYOUT_FRAGMENTMWMYROVACONTAINER = 17;
  private static final int LAYOUT_FRAGMENTMWPODCASTDOWNLOADS = 18;
  private static final int LAYOUT_FRAGMENTMWPODCASTEPISODES = 19;
  private static final int LAYOUT_FRAGMENTMWPODCASTS = 20;
  private static final int LAYOUT_FRAGMENTMWPODCASTSCONTAINER = 21;
  private static final int LAYOUT_FRAGMENTMWRADIO = 22;
  private static final int LAYOUT_FRAGMENTMWRADIOALLCHANNELS = 23;
  private static final int LAYOUT_FRAGMENTMWRADIOCONTAINER = 24;
  private static final int LAYOUT_FRAGMENTMWREGION = 25;
  private static final int LAYOUT_FRAGMENTMWSEARCH = 26;
  private static final int LAYOUT_FRAGMENTMWSEARCHCONTAINER = 27;
  private static final int LAYOUT_FRAGMENTMWSETTINGS = 28;
  private static final int LAYOUT_FRAGMENTMWSETTINGSAPP = 29;
  private static final int LAYOUT_FRAGMENTMWSETTINGSCONTAINER = 30;
  private static final int LAYOUT_FRAGMENTMWSETTINGSPROFILE = 31;
  private static final int LAYOUT_FRAGMENTMWSETTINGSWEB = 32;
  private static final int LAYOUT_FRAGMENTMWSLEEPTIMER = 33;
  private static final int LAYOUT_FRAGMENTMWYEARPICKER = 34;
  private static final int LAYOUT_FRAGMENTSETPASSWORD = 35;
  /**
   * Row layouts, numbered 36 to 63, get exactly the same treatment as screen layouts. The mapper
   * distinguishes only known ids from unknown ones, not kinds of layout.
   */
  private static final int LAYOUT_ITEMALARMDAY = 36;
  private static final int LAYOUT_ITEMARTICLESEARCH = 37;
  private static final int LAYOUT_ITEMCHANNELALLCHANNELS = 38;
  private static final int LAYOUT_ITEMCHANNELARTICLE = 39;
  private static final int LAYOUT_ITEMCHANNELAUDIO = 40;
  private static final int LAYOUT_ITEMCHANNELCOMPETITION = 41;
  private static final int LAYOUT_ITEMCHANNELCONTACTOPTION = 42;
  private static final int LAYOUT_ITEMCHANNELLATESTEPISODE = 43;
  private static final int LAYOUT_ITEMCHANNELMOREEPISODE = 44;
  private static final int LAYOUT_ITEMCHANNELRECENTLYPLAYED = 45;
  private static final int LAYOUT_ITEMCHANNELRELATED = 46;
  private static final int LAYOUT_ITEMCHANNELSEARCH = 47;
  private static final int LAYOUT_ITEMCHANNELSHOWSPONSOR = 48;
  private static final int LAYOUT_ITEMCHANNELVIDEO = 49;
  private static final int LAYOUT_ITEMCOMPETITIONSEARCH = 50;
  private static final int LAYOUT_ITEMHELPQUESTION = 51;
  private static final int LAYOUT_ITEMHELPTOPIC = 52;
  private static final int LAYOUT_ITEMLOGINONBOARDINGVIEWPAGER = 53;
  private static final int LAYOUT_ITEMMYROVAPODCAST = 54;
  private static final int LAYOUT_ITEMMYROVASTATION = 55;
  private static final int LAYOUT_ITEMPODCASTEPISODE = 56;
  private static final int LAYOUT_ITEMPODCASTSEARCH = 57;
  private static final int LAYOUT_ITEMPODCASTSHOW = 58;
  private static final int LAYOUT_ITEMREGION = 59;
  private static final int LAYOUT_ITEMSTATIONPRIMARY = 60;
  private static final int LAYOUT_ITEMSTATIONRECOMMENDED = 61;
  private static final int LAYOUT_ITEMSTATIONSECONDARY = 62;
  private static final int LAYOUT_ITEMVIDEOSEARCH = 63;
  /**
   * The numbers 64 to 66 cover three layouts whose names carry no activity_, fragment_ or item_
   * prefix. Their tags still follow the "layout/<name>_0" pattern with the name as it stands.
   */
  private static final int LAYOUT_LAYOUTSEARCH = 64;
  private static final int LAYOUT_PERSISTENTPLAYERBAR = 65;
  private static final int LAYOUT_TOOLBAR = 66;
  /**
   * Numbers 67 to 73 continue after toolbar instead of sitting among the other fragment_
   * constants. This is harmless because only uniqueness and agreement with the case labels matter,
   * not order.
   */
  private static final int LAYOUT_FRAGMENTATACCOUNTCREATE = 67;
  private static final int LAYOUT_FRAGMENTATALMOSTDONE = 68;
  private static final int LAYOUT_FRAGMENTATEMAILVERIF = 69;
  private static final int LAYOUT_FRAGMENTATFORGOTPASSWORD = 70;
  private static final int LAYOUT_FRAGMENTATLOGINSIGNUP = 71;
  private static final int LAYOUT_FRAGMENTATPASSWORD = 72;
  /**
   * 73 is the highest local number and also the number of layouts this mapper knows, since 1
   * through 73 are all used. Both lookup tables are sized to it.
   */
  private static final int LAYOUT_LAYOUTWELCOMEDIALOG = 73;

  /**
   * Keyed by R.layout resource id, with the local number as value. The capacity of 73 fits the 73
   * entries put below; it only sizes the backing arrays and does not cap how many entries can be
   * added.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Each put pairs a resource id with its local number. A layout listed here but lacking a case
    // would be null-checked for a tag and then fall through to return null. A layout missing here
    // returns null without its tag ever being read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.activity_mwalarm_repeat, LAYOUT_ACTIVITYMWALARMREPEAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.activity_mwintro, LAYOUT_ACTIVITYMWINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.activity_mwonboarding, LAYOUT_ACTIVITYMWONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.activity_mwplayer, LAYOUT_ACTIVITYMWPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.activity_mwradio, LAYOUT_ACTIVITYMWRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.activity_mwvideo, LAYOUT_ACTIVITYMWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.activity_mwweb, LAYOUT_ACTIVITYMWWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_alarm_picker, LAYOUT_FRAGMENTALARMPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwalarm, LAYOUT_FRAGMENTMWALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwchannel, LAYOUT_FRAGMENTMWCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwchannel_recently_played, LAYOUT_FRAGMENTMWCHANNELRECENTLYPLAYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwcompetitions_web, LAYOUT_FRAGMENTMWCOMPETITIONSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwdata_usage, LAYOUT_FRAGMENTMWDATAUSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwhelp, LAYOUT_FRAGMENTMWHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwlogin_onboarding, LAYOUT_FRAGMENTMWLOGINONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwmyrova, LAYOUT_FRAGMENTMWMYROVA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwmyrova_container, LAYOUT_FRAGMENTMWMYROVACONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwpodcast_downloads, LAYOUT_FRAGMENTMWPODCASTDOWNLOADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwpodcast_episodes, LAYOUT_FRAGMENTMWPODCASTEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwpodcasts, LAYOUT_FRAGMENTMWPODCASTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwpodcasts_container, LAYOUT_FRAGMENTMWPODCASTSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwradio, LAYOUT_FRAGMENTMWRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwradio_allchannels, LAYOUT_FRAGMENTMWRADIOALLCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwradio_container, LAYOUT_FRAGMENTMWRADIOCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwregion, LAYOUT_FRAGMENTMWREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwsearch, LAYOUT_FRAGMENTMWSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwsearch_container, LAYOUT_FRAGMENTMWSEARCHCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwsettings, LAYOUT_FRAGMENTMWSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwsettings_app, LAYOUT_FRAGMENTMWSETTINGSAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwsettings_container, LAYOUT_FRAGMENTMWSETTINGSCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwsettings_profile, LAYOUT_FRAGMENTMWSETTINGSPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwsettings_web, LAYOUT_FRAGMENTMWSETTINGSWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwsleep_timer, LAYOUT_FRAGMENTMWSLEEPTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_mwyear_picker, LAYOUT_FRAGMENTMWYEARPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
    // The row layouts start here; their order matches the constants 36 to 63 above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_alarm_day, LAYOUT_ITEMALARMDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_article_search, LAYOUT_ITEMARTICLESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_channel_allchannels, LAYOUT_ITEMCHANNELALLCHANNELS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_channel_article, LAYOUT_ITEMCHANNELARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_channel_audio, LAYOUT_ITEMCHANNELAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_channel_competition, LAYOUT_ITEMCHANNELCOMPETITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_channel_contact_option, LAYOUT_ITEMCHANNELCONTACTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_channel_latest_episode, LAYOUT_ITEMCHANNELLATESTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_channel_more_episode, LAYOUT_ITEMCHANNELMOREEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_channel_recently_played, LAYOUT_ITEMCHANNELRECENTLYPLAYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_channel_related, LAYOUT_ITEMCHANNELRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_channel_search, LAYOUT_ITEMCHANNELSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_channel_show_sponsor, LAYOUT_ITEMCHANNELSHOWSPONSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_channel_video, LAYOUT_ITEMCHANNELVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_competition_search, LAYOUT_ITEMCOMPETITIONSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_help_question, LAYOUT_ITEMHELPQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_help_topic, LAYOUT_ITEMHELPTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_login_onboarding_viewpager, LAYOUT_ITEMLOGINONBOARDINGVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_myrova_podcast, LAYOUT_ITEMMYROVAPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_myrova_station, LAYOUT_ITEMMYROVASTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_podcast_episode, LAYOUT_ITEMPODCASTEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_podcast_search, LAYOUT_ITEMPODCASTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_podcast_show, LAYOUT_ITEMPODCASTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_region, LAYOUT_ITEMREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_station_primary, LAYOUT_ITEMSTATIONPRIMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_station_recommended, LAYOUT_ITEMSTATIONRECOMMENDED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_station_secondary, LAYOUT_ITEMSTATIONSECONDARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.item_video_search, LAYOUT_ITEMVIDEOSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.layout_search, LAYOUT_LAYOUTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.persistent_player_bar, LAYOUT_PERSISTENTPLAYERBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.toolbar, LAYOUT_TOOLBAR);
    // The entries for 67 to 72 sit after toolbar, matching their constant values rather than
    // alphabetical order; the table does not care about insertion order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_at_account_create, LAYOUT_FRAGMENTATACCOUNTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_at_almost_done, LAYOUT_FRAGMENTATALMOSTDONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_at_email_verif, LAYOUT_FRAGMENTATEMAILVERIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_at_forgot_password, LAYOUT_FRAGMENTATFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_at_login_sign_up, LAYOUT_FRAGMENTATLOGINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.fragment_at_password, LAYOUT_FRAGMENTATPASSWORD);
    // Last entry. The static block runs once, when the class is initialized, so the table is
    // complete before the first getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.valralor.therock.R.layout.layout_welcome_dialog, LAYOUT_LAYOUTWELCOMEDIALOG);
  }

  /**
   * Example: layoutId R.layout.toolbar maps to 66, the LAYOUT_TOOLBAR case accepts the tag
   * "layout/toolbar_0" and returns a new ToolbarBindingImpl. The same id with any other non-null
   * tag throws IllegalArgumentException. An id not in the table returns null without touching the
   * view. Every successful call constructs a fresh binding object, and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table comes back as 0, the default SparseIntArray.get uses for a
    // missing key, so no separate containsKey check is needed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers are handled. 0 skips straight to return null, so a layout this
    // table does not list costs one lookup and raises no exception.
    if(localizedLayoutId > 0) {
      // The tag is read only from the root view that was passed in; views inside it are not
      // inspected here.
      final Object tag = view.getTag();
      // A missing tag is an error for every known layout and is checked before any case runs,
      // which is why this message names no layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: an exact string comparison against the one tag its layout
      // accepts, a constructor call on a match, and an IllegalArgumentException otherwise. No case
      // falls through into the next, because each one ends in return or throw inside its braces.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMWALARMREPEAT: {
          // equals is called on the literal, so a tag of another type, such as an Integer,
          // compares false. It then reaches the throw, whose message shows that object's toString.
          if ("layout/activity_mwalarm_repeat_0".equals(tag)) {
            // The component and the root view reach the constructor exactly as passed in.
            return new com.valralor.therock.databinding.ActivityMwalarmRepeatBindingImpl(component, view);
          }
          // A known layout with a wrong tag throws instead of returning null. Example: passing
          // R.layout.activity_mwalarm_repeat with a root inflated from activity_mwintro lands
          // here, and the message ends with "Received: layout/activity_mwintro_0".
          throw new IllegalArgumentException("The tag for activity_mwalarm_repeat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMWINTRO: {
          if ("layout/activity_mwintro_0".equals(tag)) {
            return new com.valralor.therock.databinding.ActivityMwintroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mwintro is invalid. Received: " + tag);
        }
        // activity_mwonboarding and fragment_mwlogin_onboarding, further down, are separate
        // layouts with separate cases. Each one accepts only its own tag and builds its own Impl
        // class.
        case  LAYOUT_ACTIVITYMWONBOARDING: {
          if ("layout/activity_mwonboarding_0".equals(tag)) {
            return new com.valralor.therock.databinding.ActivityMwonboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mwonboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMWPLAYER: {
          if ("layout/activity_mwplayer_0".equals(tag)) {
            return new com.valralor.therock.databinding.ActivityMwplayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mwplayer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMWRADIO: {
          if ("layout/activity_mwradio_0".equals(tag)) {
            return new com.valralor.therock.databinding.ActivityMwradioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mwradio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMWVIDEO: {
          if ("layout/activity_mwvideo_0".equals(tag)) {
            return new com.valralor.therock.databinding.ActivityMwvideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mwvideo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMWWEB: {
          if ("layout/activity_mwweb_0".equals(tag)) {
            return new com.valralor.therock.databinding.ActivityMwwebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mwweb is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALARMPICKER: {
          if ("layout/fragment_alarm_picker_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentAlarmPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_alarm_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWALARM: {
          if ("layout/fragment_mwalarm_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwalarmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwalarm is invalid. Received: " + tag);
        }
        // Matching is exact, not by prefix. This case rejects a root tagged
        // "layout/fragment_mwchannel_recently_played_0", and the next case rejects
        // "layout/fragment_mwchannel_0", even though one name starts with the other.
        case  LAYOUT_FRAGMENTMWCHANNEL: {
          if ("layout/fragment_mwchannel_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwchannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwchannel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWCHANNELRECENTLYPLAYED: {
          if ("layout/fragment_mwchannel_recently_played_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwchannelRecentlyPlayedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwchannel_recently_played is invalid. Received: " + tag);
        }
        // No two cases construct the same Impl class, so adding a layout means adding its own
        // BindingImpl and a case that names it.
        case  LAYOUT_FRAGMENTMWCOMPETITIONSWEB: {
          if ("layout/fragment_mwcompetitions_web_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwcompetitionsWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwcompetitions_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWDATAUSAGE: {
          if ("layout/fragment_mwdata_usage_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwdataUsageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwdata_usage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWHELP: {
          if ("layout/fragment_mwhelp_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwhelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwhelp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWLOGINONBOARDING: {
          if ("layout/fragment_mwlogin_onboarding_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwloginOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwlogin_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWMYROVA: {
          if ("layout/fragment_mwmyrova_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwmyrovaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwmyrova is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWMYROVACONTAINER: {
          if ("layout/fragment_mwmyrova_container_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwmyrovaContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwmyrova_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWPODCASTDOWNLOADS: {
          if ("layout/fragment_mwpodcast_downloads_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwpodcastDownloadsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwpodcast_downloads is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWPODCASTEPISODES: {
          if ("layout/fragment_mwpodcast_episodes_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwpodcastEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwpodcast_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWPODCASTS: {
          if ("layout/fragment_mwpodcasts_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwpodcastsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwpodcasts is invalid. Received: " + tag);
        }
        // The container and non-container podcasts layouts differ only by the "_container" part of
        // the tag. The exact match keeps a root of one from being bound as the other.
        case  LAYOUT_FRAGMENTMWPODCASTSCONTAINER: {
          if ("layout/fragment_mwpodcasts_container_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwpodcastsContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwpodcasts_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWRADIO: {
          if ("layout/fragment_mwradio_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwradioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwradio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWRADIOALLCHANNELS: {
          if ("layout/fragment_mwradio_allchannels_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwradioAllchannelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwradio_allchannels is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWRADIOCONTAINER: {
          if ("layout/fragment_mwradio_container_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwradioContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwradio_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWREGION: {
          if ("layout/fragment_mwregion_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwregionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwregion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWSEARCH: {
          if ("layout/fragment_mwsearch_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwsearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwsearch is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWSEARCHCONTAINER: {
          if ("layout/fragment_mwsearch_container_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwsearchContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwsearch_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWSETTINGS: {
          if ("layout/fragment_mwsettings_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwsettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwsettings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWSETTINGSAPP: {
          if ("layout/fragment_mwsettings_app_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwsettingsAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwsettings_app is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWSETTINGSCONTAINER: {
          if ("layout/fragment_mwsettings_container_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwsettingsContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwsettings_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWSETTINGSPROFILE: {
          if ("layout/fragment_mwsettings_profile_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwsettingsProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwsettings_profile is invalid. Received: " + tag);
        }
        // Like fragment_mwcompetitions_web above, this web layout has its own case and Impl class.
        // The two layouts never share a binding type.
        case  LAYOUT_FRAGMENTMWSETTINGSWEB: {
          if ("layout/fragment_mwsettings_web_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwsettingsWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwsettings_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWSLEEPTIMER: {
          if ("layout/fragment_mwsleep_timer_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwsleepTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwsleep_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMWYEARPICKER: {
          if ("layout/fragment_mwyear_picker_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentMwyearPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mwyear_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETPASSWORD: {
          if ("layout/fragment_set_password_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentSetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
        }
        // Row layouts are matched exactly like screens, and each row root needs its own tag. Every
        // call for a row therefore builds a separate binding for that row's views.
        case  LAYOUT_ITEMALARMDAY: {
          if ("layout/item_alarm_day_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemAlarmDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_alarm_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMARTICLESEARCH: {
          if ("layout/item_article_search_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemArticleSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_article_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELALLCHANNELS: {
          if ("layout/item_channel_allchannels_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemChannelAllchannelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_allchannels is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELARTICLE: {
          if ("layout/item_channel_article_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemChannelArticleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_article is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELAUDIO: {
          if ("layout/item_channel_audio_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemChannelAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELCOMPETITION: {
          if ("layout/item_channel_competition_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemChannelCompetitionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_competition is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELCONTACTOPTION: {
          if ("layout/item_channel_contact_option_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemChannelContactOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_contact_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELLATESTEPISODE: {
          if ("layout/item_channel_latest_episode_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemChannelLatestEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_latest_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELMOREEPISODE: {
          if ("layout/item_channel_more_episode_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemChannelMoreEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_more_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELRECENTLYPLAYED: {
          if ("layout/item_channel_recently_played_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemChannelRecentlyPlayedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_recently_played is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELRELATED: {
          if ("layout/item_channel_related_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemChannelRelatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_related is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELSEARCH: {
          if ("layout/item_channel_search_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemChannelSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELSHOWSPONSOR: {
          if ("layout/item_channel_show_sponsor_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemChannelShowSponsorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_show_sponsor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHANNELVIDEO: {
          if ("layout/item_channel_video_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemChannelVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_channel_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPETITIONSEARCH: {
          if ("layout/item_competition_search_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemCompetitionSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_competition_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPQUESTION: {
          if ("layout/item_help_question_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemHelpQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPTOPIC: {
          if ("layout/item_help_topic_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemHelpTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOGINONBOARDINGVIEWPAGER: {
          if ("layout/item_login_onboarding_viewpager_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemLoginOnboardingViewpagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_login_onboarding_viewpager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYROVAPODCAST: {
          if ("layout/item_myrova_podcast_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemMyrovaPodcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myrova_podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYROVASTATION: {
          if ("layout/item_myrova_station_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemMyrovaStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myrova_station is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCASTEPISODE: {
          if ("layout/item_podcast_episode_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemPodcastEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcast_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCASTSEARCH: {
          if ("layout/item_podcast_search_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemPodcastSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcast_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPODCASTSHOW: {
          if ("layout/item_podcast_show_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemPodcastShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_podcast_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREGION: {
          if ("layout/item_region_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemRegionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_region is invalid. Received: " + tag);
        }
        // The three station row layouts (primary, recommended, secondary) are three independent
        // cases; a root of one is rejected by the other two.
        case  LAYOUT_ITEMSTATIONPRIMARY: {
          if ("layout/item_station_primary_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemStationPrimaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_primary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONRECOMMENDED: {
          if ("layout/item_station_recommended_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemStationRecommendedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_recommended is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATIONSECONDARY: {
          if ("layout/item_station_secondary_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemStationSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_station_secondary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOSEARCH: {
          if ("layout/item_video_search_0".equals(tag)) {
            return new com.valralor.therock.databinding.ItemVideoSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCH: {
          if ("layout/layout_search_0".equals(tag)) {
            return new com.valralor.therock.databinding.LayoutSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSISTENTPLAYERBAR: {
          if ("layout/persistent_player_bar_0".equals(tag)) {
            return new com.valralor.therock.databinding.PersistentPlayerBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for persistent_player_bar is invalid. Received: " + tag);
        }
        // The tag for toolbar is simply "layout/toolbar_0". Tags use the layout file name as it
        // stands, whatever prefix that name has.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new com.valralor.therock.databinding.ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        // Cases for numbers 67 to 72 follow the same rule. Their Impl classes are looked up in the
        // same databinding package as all the others.
        case  LAYOUT_FRAGMENTATACCOUNTCREATE: {
          if ("layout/fragment_at_account_create_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentAtAccountCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_at_account_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATALMOSTDONE: {
          if ("layout/fragment_at_almost_done_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentAtAlmostDoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_at_almost_done is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATEMAILVERIF: {
          if ("layout/fragment_at_email_verif_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentAtEmailVerifBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_at_email_verif is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATFORGOTPASSWORD: {
          if ("layout/fragment_at_forgot_password_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentAtForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_at_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATLOGINSIGNUP: {
          if ("layout/fragment_at_login_sign_up_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentAtLoginSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_at_login_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATPASSWORD: {
          if ("layout/fragment_at_password_0".equals(tag)) {
            return new com.valralor.therock.databinding.FragmentAtPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_at_password is invalid. Received: " + tag);
        }
        // LayoutWelcomeDialogBinding.bind casts the binding it receives to
        // LayoutWelcomeDialogBinding. LayoutWelcomeDialogBindingImpl must be a subtype of it for
        // that cast to succeed.
        case  LAYOUT_LAYOUTWELCOMEDIALOG: {
          if ("layout/layout_welcome_dialog_0".equals(tag)) {
            return new com.valralor.therock.databinding.LayoutWelcomeDialogBindingImpl(component, view);
          }
          // Last case. A layout with local number 73 and any non-null tag other than
          // "layout/layout_welcome_dialog_0" ends here.
          throw new IllegalArgumentException("The tag for layout_welcome_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from INTERNAL_LAYOUT_ID_LOOKUP, because every listed number has
    // a case that either returns or throws. A null result tells the caller this mapper does not
    // know the layout.
    return null;
  }

  /**
   * Only layouts whose root is a merge tag bind several root views; the program has none.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which keeps views[0] below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so the two overloads agree on which layouts
    // are known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; any further root views are ignored here.
      final Object tag = views[0].getTag();
      // A known layout still needs a tagged first view. This overload can therefore throw even
      // though it never returns a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every path through this method ends in the return null below
      // or the throw above. Example: R.layout.toolbar with a tagged first view gives null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 instead of an exception. 0 is never a valid Android resource id, so
    // callers can read it as "unknown".
    if (tag == null) {
      return 0;
    }
    // The holder class initializes on the first read of sKeys, so the map is built only if a tag
    // lookup is ever made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a null Integer, which would throw NullPointerException.
    // Example: "layout/toolbar_0" gives R.layout.toolbar, while "layout/toolbar" without the
    // suffix gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so ids in the gaps, such as 3, 4 or 6, give
    // null rather than a name. 18 gives "viewModel".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the base-adapters mapper is created on each call. The list holds only that
    // mapper, not this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its static block runs the first time sKeys is read. In the shown code that
   * happens only through convertBrIdToString, so a run that never asks for names never builds this
   * table.
   */
  private static class InnerBrLookup {
    /**
     * 220 is a starting capacity, not a bound: keys go up to 259 and SparseArray grows as needed.
     * Keys are kept sorted and found by binary search, so the cost of a lookup grows with the
     * logarithm of the entry count, whatever the insertion order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(220);

    static {
      // Key 0 is the only name here that starts with an underscore; convertBrIdToString(0) returns
      // "_all".
      sKeys.put(0, "_all");
      sKeys.put(1, "lastName");
      sKeys.put(2, "firstNameError");
      // The numbering has gaps: 3 and 4 are skipped between 2 and 5, and with no entry for them
      // convertBrIdToString returns null.
      sKeys.put(5, "emailError");
      sKeys.put(8, "title");
      sKeys.put(10, "lastNameError");
      sKeys.put(11, "firstName");
      sKeys.put(12, "password");
      sKeys.put(14, "passwordError");
      sKeys.put(15, "dob");
      sKeys.put(17, "dobError");
      // Example lookup: convertBrIdToString(18) returns "viewModel".
      sKeys.put(18, "viewModel");
      sKeys.put(20, "email");
      sKeys.put(21, "episodeClickListener");
      sKeys.put(22, "showInvisibleOffset");
      sKeys.put(23, "showMoreBtn");
      sKeys.put(24, "locationText");
      sKeys.put(25, "channelAds");
      sKeys.put(26, "contentItem");
      sKeys.put(27, "audioClickListener");
      sKeys.put(28, "timeListener");
      sKeys.put(29, "hideContactOptionsBlocker");
      sKeys.put(30, "favouritedStationChecked");
      sKeys.put(31, "seekProgress");
      sKeys.put(32, "deleteClickListener");
      sKeys.put(33, "timeStart");
      sKeys.put(34, "recommendedPosition");
      sKeys.put(35, "isAllStations");
      sKeys.put(36, "showWebBottomSheet");
      sKeys.put(37, "isAdPresent");
      sKeys.put(38, "playerButtonTalkBack");
      sKeys.put(39, "webVisible");
      sKeys.put(40, "buttonText");
      sKeys.put(41, "drawable");
      sKeys.put(42, "adapter");
      sKeys.put(43, "showSkipOnboarding");
      sKeys.put(44, "playBufferVisible");
      sKeys.put(45, "alarmCheckedChanged");
      sKeys.put(46, "currentTime");
      sKeys.put(47, "showMoreCompetitionsText");
      sKeys.put(48, "onTouchListener");
      sKeys.put(49, "showAlarmBottomSheet");
      sKeys.put(50, "talkBackIcon");
      sKeys.put(51, "playButtonVisible");
      sKeys.put(52, "hideProgressBar");
      sKeys.put(53, "talkBackPlayerButton");
      // Names are returned exactly as stored, case included; nothing here trims or reformats them.
      sKeys.put(54, "showMoreCompetitionsTextVisibility");
      sKeys.put(55, "activity");
      sKeys.put(56, "videoItem");
      sKeys.put(57, "showBackBtn");
      sKeys.put(59, "showLoading");
      sKeys.put(61, "videoUri");
      sKeys.put(62, "moreEpisode");
      sKeys.put(63, "showBuffering");
      sKeys.put(64, "latestEpisode");
      sKeys.put(65, "featureBeltTitleTextColour");
      sKeys.put(66, "audio");
      sKeys.put(67, "notificationsCheckedListener");
      sKeys.put(68, "stationItem");
      sKeys.put(69, "locationChecked");
      sKeys.put(70, "showLessPodcastsText");
      sKeys.put(71, "featureBlockBackground");
      sKeys.put(72, "featureBlockSubtitleTextColour");
      sKeys.put(74, "showSeekbar");
      sKeys.put(75, "answer");
      sKeys.put(76, "showItem");
      sKeys.put(77, "podcastItem");
      sKeys.put(78, "stationColor");
      sKeys.put(79, "onFavChangeListener");
      sKeys.put(81, "showPosition");
      sKeys.put(82, "timerVisible");
      sKeys.put(83, "bottomSheetTitle");
      sKeys.put(86, "secondaryClickListener");
      sKeys.put(88, "showCallBottomSheet");
      sKeys.put(89, "thumbsDownButton");
      sKeys.put(92, "onAir");
      sKeys.put(93, "twoHoursMinsChecked");
      sKeys.put(94, "podcastsSize");
      sKeys.put(95, "featureBlockTitleTextColour");
      sKeys.put(96, "checkingLocation");
      sKeys.put(97, "contactOptionClickListener");
      sKeys.put(98, "showLinkSent");
      sKeys.put(99, "article");
      sKeys.put(100, "primaryStationPosition");
      sKeys.put(101, "signInOutText");
      sKeys.put(102, "showLessArticlesText");
      // Keys must stay unique. A second put with an existing key silently replaces the earlier
      // name, because SparseArray.put gives no signal when it overwrites.
      sKeys.put(103, "saveMobileDataChecked");
      sKeys.put(104, "region");
      sKeys.put(105, "saveMobileDataCheckedListener");
      sKeys.put(108, "useExpandedPadding");
      sKeys.put(109, "showMorePodcastsTextVisibility");
      sKeys.put(110, "showShareBottomSheet");
      sKeys.put(111, "video");
      sKeys.put(112, "nowPlaying");
      sKeys.put(113, "content");
      sKeys.put(115, "questionPosition");
      sKeys.put(116, "showRateButtons");
      sKeys.put(117, "onCompletionListener");
      sKeys.put(118, "nowPlayingItem");
      sKeys.put(119, "clickListener");
      sKeys.put(120, "regionEnabled");
      sKeys.put(121, "headerLogoUrl");
      sKeys.put(122, "mobile");
      sKeys.put(123, "showMoreChannelsTextVisibility");
      sKeys.put(124, "advert");
      sKeys.put(125, "talkbackMainHeader");
      sKeys.put(126, "alarmEnabled");
      sKeys.put(128, "repeatDay");
      sKeys.put(129, "textSizeDescription");
      sKeys.put(130, "showsVisible");
      sKeys.put(131, "bottomSheetSubscribeText");
      sKeys.put(132, "relatedStation");
      sKeys.put(133, "showSkipForNow");
      sKeys.put(134, "questionAdapter");
      sKeys.put(136, "appVersion");
      sKeys.put(137, "showMoreArticlesTextVisibility");
      sKeys.put(138, "pageTitle");
      sKeys.put(139, "competition");
      sKeys.put(140, "snoozeCheckedChanged");
      sKeys.put(141, "showLessChannelsText");
      sKeys.put(142, "signInOutIcon");
      sKeys.put(143, "id");
      sKeys.put(144, "featureBlockTintColour");
      sKeys.put(147, "helpTopicItem");
      sKeys.put(148, "onErrorListener");
      sKeys.put(149, "yobError");
      sKeys.put(150, "showMoreVideosText");
      sKeys.put(151, "showLessVideosText");
      sKeys.put(152, "editShows");
      sKeys.put(153, "editChannels");
      sKeys.put(154, "manageProfileVisible");
      sKeys.put(155, "timerText");
      // The gaps continue throughout: 156 and 157 have no entry between 155 and 158.
      sKeys.put(158, "toolbarShadowVisible");
      sKeys.put(159, "progressVisible");
      sKeys.put(161, "relatedClickListener");
      sKeys.put(162, "podcastPosition");
      sKeys.put(163, "selectedShow");
      sKeys.put(164, "repeatDayEnabled");
      sKeys.put(165, "competitionItem");
      sKeys.put(166, "showPageTitle");
      sKeys.put(167, "timeEnd");
      sKeys.put(168, "showOrangeRovaLogo");
      sKeys.put(169, "downloadsWifiChecked");
      sKeys.put(170, "showBasicBottomSheet");
      sKeys.put(171, "showLessCompetitionsText");
      sKeys.put(172, "playerTitle");
      sKeys.put(174, "locationName");
      sKeys.put(175, "videoClickListener");
      sKeys.put(177, "recommendeClickListener");
      sKeys.put(178, "sponsorClickListener");
      sKeys.put(180, "showChannels");
      sKeys.put(181, "offChecked");
      sKeys.put(182, "textSizeTitle");
      sKeys.put(183, "playerButton");
      sKeys.put(184, "aHourChecked");
      sKeys.put(185, "notificationsChecked");
      sKeys.put(186, "recentlyPlayedClickListener");
      sKeys.put(187, "autoDownloadChecked");
      sKeys.put(188, "onClick");
      sKeys.put(189, "rovaLogo");
      sKeys.put(190, "onCheckedChangedListener");
      sKeys.put(191, "autoPlayChecked");
      sKeys.put(192, "hasContentReturned");
      sKeys.put(194, "articleClickListener");
      sKeys.put(195, "snoozeEnabled");
      sKeys.put(196, "allChannelsClickListener");
      sKeys.put(197, "halfHourChecked");
      sKeys.put(198, "mainToolbarVisible");
      sKeys.put(199, "repeatDaysText");
      sKeys.put(200, "whiteRovaVisible");
      sKeys.put(203, "showVideos");
      sKeys.put(204, "pageTitleTalkBack");
      sKeys.put(205, "questionItem");
      sKeys.put(206, "showArticles");
      sKeys.put(207, "fifteenMinsChecked");
      sKeys.put(208, "postcode");
      sKeys.put(209, "autoPlayCheckedListener");
      sKeys.put(210, "showCompetitions");
      sKeys.put(211, "tintColour");
      sKeys.put(212, "alphaDescription");
      sKeys.put(213, "enableDeleteAll");
      sKeys.put(214, "position");
      sKeys.put(215, "showPodcastLogo");
      sKeys.put(216, "primaryClickListener");
      sKeys.put(217, "recommendedStation");
      sKeys.put(218, "addToFavClickListener");
      sKeys.put(220, "channelsVisible");
      sKeys.put(221, "thumbsUpButton");
      sKeys.put(222, "selectedPodcast");
      sKeys.put(223, "sponsor");
      sKeys.put(226, "bottomSheetButton1Text");
      sKeys.put(228, "downloadsWifiCheckedListener");
      sKeys.put(229, "showTextBottomSheet");
      sKeys.put(231, "dialog");
      sKeys.put(232, "hour");
      sKeys.put(233, "showSubscribeBottomSheet");
      sKeys.put(234, "showPodcasts");
      sKeys.put(235, "stationName");
      sKeys.put(236, "deleteVisible");
      sKeys.put(237, "player");
      sKeys.put(238, "rovaLogoWhite");
      sKeys.put(240, "competitionClickListener");
      sKeys.put(242, "comparePassword");
      sKeys.put(243, "articleItem");
      sKeys.put(244, "secondaryStationPosition");
      sKeys.put(245, "showMoreArticlesText");
      sKeys.put(246, "showFavBtn");
      sKeys.put(247, "threeQuarterChecked");
      sKeys.put(248, "minute");
      sKeys.put(249, "fragment");
      sKeys.put(251, "addToFavListener");
      sKeys.put(252, "showMoreVideosTextVisibility");
      sKeys.put(253, "searchQueryNotEmpty");
      sKeys.put(254, "onYearChangeListener");
      sKeys.put(255, "isRecentlyPlayed");
      sKeys.put(256, "showFacebookBottomSheet");
      sKeys.put(257, "relatedPosition");
      sKeys.put(258, "answerVisible");
      // 259 is the highest key, so any larger id, and any negative id, returns null.
      sKeys.put(259, "stationBackground");
    }
  }

  /**
   * Holder class for the reverse map, built on the first getLayoutId call. Its keys are the
   * strings the switch cases compare against, and its values are the R.layout ids that
   * INTERNAL_LAYOUT_ID_LOOKUP uses as keys. A tag taken through getLayoutId and then passed to
   * getDataBinder with the same root therefore lands on the case that accepts it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 73 is rounded up to a table of 128 buckets. With the default load
     * factor of 0.75 the resize threshold is 96, so the 73 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Keys must match the case literals character for character, including the "layout/" prefix
      // and the "_0" ending. A typo here makes getLayoutId return 0 for that tag while
      // getDataBinder still works for the id.
      sKeys.put("layout/activity_mwalarm_repeat_0", com.valralor.therock.R.layout.activity_mwalarm_repeat);
      sKeys.put("layout/activity_mwintro_0", com.valralor.therock.R.layout.activity_mwintro);
      sKeys.put("layout/activity_mwonboarding_0", com.valralor.therock.R.layout.activity_mwonboarding);
      sKeys.put("layout/activity_mwplayer_0", com.valralor.therock.R.layout.activity_mwplayer);
      sKeys.put("layout/activity_mwradio_0", com.valralor.therock.R.layout.activity_mwradio);
      sKeys.put("layout/activity_mwvideo_0", com.valralor.therock.R.layout.activity_mwvideo);
      sKeys.put("layout/activity_mwweb_0", com.valralor.therock.R.layout.activity_mwweb);
      sKeys.put("layout/fragment_alarm_picker_0", com.valralor.therock.R.layout.fragment_alarm_picker);
      sKeys.put("layout/fragment_mwalarm_0", com.valralor.therock.R.layout.fragment_mwalarm);
      sKeys.put("layout/fragment_mwchannel_0", com.valralor.therock.R.layout.fragment_mwchannel);
      sKeys.put("layout/fragment_mwchannel_recently_played_0", com.valralor.therock.R.layout.fragment_mwchannel_recently_played);
      sKeys.put("layout/fragment_mwcompetitions_web_0", com.valralor.therock.R.layout.fragment_mwcompetitions_web);
      sKeys.put("layout/fragment_mwdata_usage_0", com.valralor.therock.R.layout.fragment_mwdata_usage);
      sKeys.put("layout/fragment_mwhelp_0", com.valralor.therock.R.layout.fragment_mwhelp);
      sKeys.put("layout/fragment_mwlogin_onboarding_0", com.valralor.therock.R.layout.fragment_mwlogin_onboarding);
      sKeys.put("layout/fragment_mwmyrova_0", com.valralor.therock.R.layout.fragment_mwmyrova);
      sKeys.put("layout/fragment_mwmyrova_container_0", com.valralor.therock.R.layout.fragment_mwmyrova_container);
      sKeys.put("layout/fragment_mwpodcast_downloads_0", com.valralor.therock.R.layout.fragment_mwpodcast_downloads);
      sKeys.put("layout/fragment_mwpodcast_episodes_0", com.valralor.therock.R.layout.fragment_mwpodcast_episodes);
      sKeys.put("layout/fragment_mwpodcasts_0", com.valralor.therock.R.layout.fragment_mwpodcasts);
      sKeys.put("layout/fragment_mwpodcasts_container_0", com.valralor.therock.R.layout.fragment_mwpodcasts_container);
      sKeys.put("layout/fragment_mwradio_0", com.valralor.therock.R.layout.fragment_mwradio);
      sKeys.put("layout/fragment_mwradio_allchannels_0", com.valralor.therock.R.layout.fragment_mwradio_allchannels);
      sKeys.put("layout/fragment_mwradio_container_0", com.valralor.therock.R.layout.fragment_mwradio_container);
      sKeys.put("layout/fragment_mwregion_0", com.valralor.therock.R.layout.fragment_mwregion);
      sKeys.put("layout/fragment_mwsearch_0", com.valralor.therock.R.layout.fragment_mwsearch);
      sKeys.put("layout/fragment_mwsearch_container_0", com.valralor.therock.R.layout.fragment_mwsearch_container);
      sKeys.put("layout/fragment_mwsettings_0", com.valralor.therock.R.layout.fragment_mwsettings);
      sKeys.put("layout/fragment_mwsettings_app_0", com.valralor.therock.R.layout.fragment_mwsettings_app);
      sKeys.put("layout/fragment_mwsettings_container_0", com.valralor.therock.R.layout.fragment_mwsettings_container);
      sKeys.put("layout/fragment_mwsettings_profile_0", com.valralor.therock.R.layout.fragment_mwsettings_profile);
      sKeys.put("layout/fragment_mwsettings_web_0", com.valralor.therock.R.layout.fragment_mwsettings_web);
      sKeys.put("layout/fragment_mwsleep_timer_0", com.valralor.therock.R.layout.fragment_mwsleep_timer);
      sKeys.put("layout/fragment_mwyear_picker_0", com.valralor.therock.R.layout.fragment_mwyear_picker);
      sKeys.put("layout/fragment_set_password_0", com.valralor.therock.R.layout.fragment_set_password);
      // Row layout tags start here, in the same order as the constants 36 to 63.
      sKeys.put("layout/item_alarm_day_0", com.valralor.therock.R.layout.item_alarm_day);
      sKeys.put("layout/item_article_search_0", com.valralor.therock.R.layout.item_article_search);
      sKeys.put("layout/item_channel_allchannels_0", com.valralor.therock.R.layout.item_channel_allchannels);
      sKeys.put("layout/item_channel_article_0", com.valralor.therock.R.layout.item_channel_article);
      sKeys.put("layout/item_channel_audio_0", com.valralor.therock.R.layout.item_channel_audio);
      sKeys.put("layout/item_channel_competition_0", com.valralor.therock.R.layout.item_channel_competition);
      sKeys.put("layout/item_channel_contact_option_0", com.valralor.therock.R.layout.item_channel_contact_option);
      sKeys.put("layout/item_channel_latest_episode_0", com.valralor.therock.R.layout.item_channel_latest_episode);
      sKeys.put("layout/item_channel_more_episode_0", com.valralor.therock.R.layout.item_channel_more_episode);
      sKeys.put("layout/item_channel_recently_played_0", com.valralor.therock.R.layout.item_channel_recently_played);
      sKeys.put("layout/item_channel_related_0", com.valralor.therock.R.layout.item_channel_related);
      sKeys.put("layout/item_channel_search_0", com.valralor.therock.R.layout.item_channel_search);
      sKeys.put("layout/item_channel_show_sponsor_0", com.valralor.therock.R.layout.item_channel_show_sponsor);
      sKeys.put("layout/item_channel_video_0", com.valralor.therock.R.layout.item_channel_video);
      sKeys.put("layout/item_competition_search_0", com.valralor.therock.R.layout.item_competition_search);
      sKeys.put("layout/item_help_question_0", com.valralor.therock.R.layout.item_help_question);
      sKeys.put("layout/item_help_topic_0", com.valralor.therock.R.layout.item_help_topic);
      sKeys.put("layout/item_login_onboarding_viewpager_0", com.valralor.therock.R.layout.item_login_onboarding_viewpager);
      sKeys.put("layout/item_myrova_podcast_0", com.valralor.therock.R.layout.item_myrova_podcast);
      sKeys.put("layout/item_myrova_station_0", com.valralor.therock.R.layout.item_myrova_station);
      sKeys.put("layout/item_podcast_episode_0", com.valralor.therock.R.layout.item_podcast_episode);
      sKeys.put("layout/item_podcast_search_0", com.valralor.therock.R.layout.item_podcast_search);
      sKeys.put("layout/item_podcast_show_0", com.valralor.therock.R.layout.item_podcast_show);
      sKeys.put("layout/item_region_0", com.valralor.therock.R.layout.item_region);
      sKeys.put("layout/item_station_primary_0", com.valralor.therock.R.layout.item_station_primary);
      sKeys.put("layout/item_station_recommended_0", com.valralor.therock.R.layout.item_station_recommended);
      sKeys.put("layout/item_station_secondary_0", com.valralor.therock.R.layout.item_station_secondary);
      sKeys.put("layout/item_video_search_0", com.valralor.therock.R.layout.item_video_search);
      sKeys.put("layout/layout_search_0", com.valralor.therock.R.layout.layout_search);
      sKeys.put("layout/persistent_player_bar_0", com.valralor.therock.R.layout.persistent_player_bar);
      // Round trip example: "layout/toolbar_0" maps to R.layout.toolbar, which maps to local 66,
      // which selects the LAYOUT_TOOLBAR case that accepts the same string.
      sKeys.put("layout/toolbar_0", com.valralor.therock.R.layout.toolbar);
      // HashMap keeps no insertion order, so placing these entries after toolbar only mirrors the
      // constants for reading; lookups do not depend on it.
      sKeys.put("layout/fragment_at_account_create_0", com.valralor.therock.R.layout.fragment_at_account_create);
      sKeys.put("layout/fragment_at_almost_done_0", com.valralor.therock.R.layout.fragment_at_almost_done);
      sKeys.put("layout/fragment_at_email_verif_0", com.valralor.therock.R.layout.fragment_at_email_verif);
      sKeys.put("layout/fragment_at_forgot_password_0", com.valralor.therock.R.layout.fragment_at_forgot_password);
      sKeys.put("layout/fragment_at_login_sign_up_0", com.valralor.therock.R.layout.fragment_at_login_sign_up);
      sKeys.put("layout/fragment_at_password_0", com.valralor.therock.R.layout.fragment_at_password);
      // The value is the same R.layout.layout_welcome_dialog that LayoutWelcomeDialogBinding
      // passes to inflateInternal and bind.
      sKeys.put("layout/layout_welcome_dialog_0", com.valralor.therock.R.layout.layout_welcome_dialog);
    }
  }
}
