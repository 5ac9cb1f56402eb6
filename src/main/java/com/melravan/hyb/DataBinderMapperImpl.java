package com.melravan.hyb;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.ActivityAboutBindingImpl;
import app.databinding.ActivityAdvertisementBindingImpl;
import app.databinding.ActivityAskAndAnswerBindingImpl;
import app.databinding.ActivityAskRoadBindingImpl;
import app.databinding.ActivityCarinfoBindingImpl;
import app.databinding.ActivityChangeCityBindingImpl;
import app.databinding.ActivityChangeNameBindingImpl;
import app.databinding.ActivityHelpTruckerBindingImpl;
import app.databinding.ActivityHomeBindingImpl;
import app.databinding.ActivityImageEditBindingImpl;
import app.databinding.ActivityInviteFriendBindingImpl;
import app.databinding.ActivityLinkBindingImpl;
import app.databinding.ActivityMainBindingImpl;
import app.databinding.ActivityMapBindingImpl;
import app.databinding.ActivityMeBindingImpl;
import app.databinding.ActivityPointsFxBindingImpl;
import app.databinding.ActivityQuestionDetailBindingImpl;
import app.databinding.ActivityScoreDetailBindingImpl;
import app.databinding.ActivityServiceBindingImpl;
import app.databinding.ActivitySignBindingImpl;
import app.databinding.ActivityViewLocationBindingImpl;
import app.databinding.ActivityWebViewBindingImpl;
import app.databinding.DialogCheckCarinfoBindingImpl;
import app.databinding.DialogIdentityBindingImpl;
import app.databinding.DialogPhotoBindingImpl;
import app.databinding.DialogPublishAnswerBindingImpl;
import app.databinding.DialogSexBindingImpl;
import app.databinding.DialogShareInviteBindingImpl;
import app.databinding.DialogWelcomeBindingImpl;
import app.databinding.FragmentHelpTruckerBindingImpl;
import app.databinding.FragmentLoginBindingImpl;
import app.databinding.FragmentLoginIdentityBindingImpl;
import app.databinding.FragmentLoginNameBindingImpl;
import app.databinding.FragmentMyAnswerBindingImpl;
import app.databinding.FragmentMyAskBindingImpl;
import app.databinding.FragmentPersonalBindingImpl;
import app.databinding.FragmentPointsBindingImpl;
import app.databinding.FragmentSmscodeBindingImpl;
import app.databinding.FragmentWelcomeBindingImpl;
import app.databinding.HeaderQuestionDetailBindingImpl;
import app.databinding.HeaderSectionPointsBindingImpl;
import app.databinding.HeaderShareToFriendBindingImpl;
import app.databinding.ItemDialogIdentityBindingImpl;
import app.databinding.ItemMapRecyclerBindingImpl;
import app.databinding.ItemRecyclerTextviewBindingImpl;
import app.databinding.ItemSettingLineViewBindingImpl;
import app.databinding.ItemSignDayBindingImpl;
import app.databinding.ItemSignTaskBindingImpl;
import app.databinding.ItemTitleBarBindingImpl;
import app.databinding.LayoutCarinfoBasicBindingImpl;
import app.databinding.LayoutCarinfoChoiceBindingImpl;
import app.databinding.LayoutCarinfoParamsBindingImpl;
import app.databinding.LayoutSignDayBindingImpl;
import app.databinding.TitleBackBindingImpl;

import f.k.d;
import f.k.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to ViewDataBinding implementations. The layout resource
 * id goes through INTERNAL_LAYOUT_ID_LOOKUP to a dense local id, then a switch on that id picks
 * the binding class. Adding a layout takes four matching edits: a new LAYOUT_ constant, a put in
 * the static block, a case in b, and an import of its BindingImpl.
 */
public class DataBinderMapperImpl extends d {
  /**
   * Local ids start at 1 and stay contiguous. Zero is never used, because SparseIntArray.get
   * returns 0 for a key it does not hold, and b treats 0 as "not a layout of this module".
   * Numbering a layout 0 would make it silently unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYADVERTISEMENT = 2;

  private static final int LAYOUT_ACTIVITYASKANDANSWER = 3;

  private static final int LAYOUT_ACTIVITYASKROAD = 4;

  private static final int LAYOUT_ACTIVITYCARINFO = 5;

  private static final int LAYOUT_ACTIVITYCHANGECITY = 6;

  private static final int LAYOUT_ACTIVITYCHANGENAME = 7;

  private static final int LAYOUT_ACTIVITYHELPTRUCKER = 8;

  private static final int LAYOUT_ACTIVITYHOME = 9;

  private static final int LAYOUT_ACTIVITYIMAGEEDIT = 10;

  private static final int LAYOUT_ACTIVITYINVITEFRIEND = 11;

  private static final int LAYOUT_ACTIVITYLINK = 12;

  private static final int LAYOUT_ACTIVITYMAIN = 13;

  private static final int LAYOUT_ACTIVITYMAP = 14;

  private static final int LAYOUT_ACTIVITYME = 15;

  private static final int LAYOUT_ACTIVITYPOINTSFX = 16;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL = 17;

  private static final int LAYOUT_ACTIVITYSCOREDETAIL = 18;

  private static final int LAYOUT_ACTIVITYSERVICE = 19;

  private static final int LAYOUT_ACTIVITYSIGN = 20;

  private static final int LAYOUT_ACTIVITYVIEWLOCATION = 21;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 22;

  private static final int LAYOUT_DIALOGCHECKCARINFO = 23;

  private static final int LAYOUT_DIALOGIDENTITY = 24;

  private static final int LAYOUT_DIALOGPHOTO = 25;

  private static final int LAYOUT_DIALOGPUBLISHANSWER = 26;

  private static final int LAYOUT_DIALOGSEX = 27;

  private static final int LAYOUT_DIALOGSHAREINVITE = 28;

  private static final int LAYOUT_DIALOGWELCOME = 29;

  private static final int LAYOUT_FRAGMENTHELPTRUCKER = 30;

  private static final int LAYOUT_FRAGMENTLOGIN = 31;

  private static final int LAYOUT_FRAGMENTLOGINIDENTITY = 32;

  private static final int LAYOUT_FRAGMENTLOGINNAME = 33;

  private static final int LAYOUT_FRAGMENTMYANSWER = 34;

  private static final int LAYOUT_FRAGMENTMYASK = 35;

  private static final int LAYOUT_FRAGMENTPERSONAL = 36;

  private static final int LAYOUT_FRAGMENTPOINTS = 37;

  private static final int LAYOUT_FRAGMENTSMSCODE = 38;

  private static final int LAYOUT_FRAGMENTWELCOME = 39;

  private static final int LAYOUT_HEADERQUESTIONDETAIL = 40;

  private static final int LAYOUT_HEADERSECTIONPOINTS = 41;

  private static final int LAYOUT_HEADERSHARETOFRIEND = 42;

  private static final int LAYOUT_ITEMDIALOGIDENTITY = 43;

  private static final int LAYOUT_ITEMMAPRECYCLER = 44;

  private static final int LAYOUT_ITEMRECYCLERTEXTVIEW = 45;

  private static final int LAYOUT_ITEMSETTINGLINEVIEW = 46;

  private static final int LAYOUT_ITEMSIGNDAY = 47;

  private static final int LAYOUT_ITEMSIGNTASK = 48;

  private static final int LAYOUT_ITEMTITLEBAR = 49;

  /**
   * The last local id handled by the first switch in b. Ids above 50 go to the second switch,
   * which is guarded by "> 50". Renumbering across this boundary means moving the matching case
   * between the two switches.
   */
  private static final int LAYOUT_LAYOUTCARINFOBASIC = 50;

  private static final int LAYOUT_LAYOUTCARINFOCHOICE = 51;

  private static final int LAYOUT_LAYOUTCARINFOPARAMS = 52;

  private static final int LAYOUT_LAYOUTSIGNDAY = 53;

  /**
   * Highest local id. It equals the number of layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below.
   */
  private static final int LAYOUT_TITLEBACK = 54;

  // maps layout resource ids to the local ids above
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each R.layout key must appear once. A second put with the same key overwrites the first
    // mapping, and the earlier layout would then fall through to null in b.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_advertisement, LAYOUT_ACTIVITYADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_and_answer, LAYOUT_ACTIVITYASKANDANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ask_road, LAYOUT_ACTIVITYASKROAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_carinfo, LAYOUT_ACTIVITYCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_city, LAYOUT_ACTIVITYCHANGECITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_name, LAYOUT_ACTIVITYCHANGENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_trucker, LAYOUT_ACTIVITYHELPTRUCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_edit, LAYOUT_ACTIVITYIMAGEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_friend, LAYOUT_ACTIVITYINVITEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link, LAYOUT_ACTIVITYLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_me, LAYOUT_ACTIVITYME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_points_fx, LAYOUT_ACTIVITYPOINTSFX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question_detail, LAYOUT_ACTIVITYQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_score_detail, LAYOUT_ACTIVITYSCOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign, LAYOUT_ACTIVITYSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_location, LAYOUT_ACTIVITYVIEWLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_carinfo, LAYOUT_DIALOGCHECKCARINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_identity, LAYOUT_DIALOGIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_photo, LAYOUT_DIALOGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_publish_answer, LAYOUT_DIALOGPUBLISHANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sex, LAYOUT_DIALOGSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_invite, LAYOUT_DIALOGSHAREINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_welcome, LAYOUT_DIALOGWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help_trucker, LAYOUT_FRAGMENTHELPTRUCKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_identity, LAYOUT_FRAGMENTLOGINIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_name, LAYOUT_FRAGMENTLOGINNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_answer, LAYOUT_FRAGMENTMYANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_ask, LAYOUT_FRAGMENTMYASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_personal, LAYOUT_FRAGMENTPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_points, LAYOUT_FRAGMENTPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smscode, LAYOUT_FRAGMENTSMSCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_question_detail, LAYOUT_HEADERQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_section_points, LAYOUT_HEADERSECTIONPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_share_to_friend, LAYOUT_HEADERSHARETOFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_identity, LAYOUT_ITEMDIALOGIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_map_recycler, LAYOUT_ITEMMAPRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycler_textview, LAYOUT_ITEMRECYCLERTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_line_view, LAYOUT_ITEMSETTINGLINEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_day, LAYOUT_ITEMSIGNDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sign_task, LAYOUT_ITEMSIGNTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_bar, LAYOUT_ITEMTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carinfo_basic, LAYOUT_LAYOUTCARINFOBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carinfo_choice, LAYOUT_LAYOUTCARINFOCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carinfo_params, LAYOUT_LAYOUTCARINFOPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_day, LAYOUT_LAYOUTSIGNDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_back, LAYOUT_TITLEBACK);
  }

  /**
   * Returns two further mappers of type d, in a fresh list on every call, so callers can also
   * resolve layouts that live in those libraries. The list is sized for exactly these two entries.
   */
  @Override
  public List<d> a() {
    ArrayList<d> bindingMappers = new ArrayList<d>(2);
    bindingMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    bindingMappers.add(new com.chad.library.DataBinderMapperImpl());
    return bindingMappers;
  }

  /**
   * Builds the binding for a single inflated root view. It returns null when layoutId is not one
   * of this module's layouts, so another mapper can try it. It throws when the layout is known but
   * the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding b(e_2 component, View view, int layoutId) {
    // An unknown layoutId yields 0 here, which skips all the work below and reaches the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout file variant was inflated. The layout name alone
      // cannot tell a stale or mismatched view apart from a valid one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a variant. This is treated as an
      // error, not as "not mine", so no null is returned.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<name>_0", meaning the single variant of each
      // layout. Any other tag for a known layout throws IllegalArgumentException and includes the
      // received tag in the message. If a layout gains another variant, its case needs another
      // accepted tag and binding class.
      switch(localizedLayoutId) {
        // The string literal is compared with equals on the tag, so a non-String tag never matches
        // and ends in the exception.
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTISEMENT: {
          if ("layout/activity_advertisement_0".equals(tag)) {
            return new ActivityAdvertisementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKANDANSWER: {
          if ("layout/activity_ask_and_answer_0".equals(tag)) {
            return new ActivityAskAndAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_and_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKROAD: {
          if ("layout/activity_ask_road_0".equals(tag)) {
            return new ActivityAskRoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_road is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARINFO: {
          if ("layout/activity_carinfo_0".equals(tag)) {
            return new ActivityCarinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECITY: {
          if ("layout/activity_change_city_0".equals(tag)) {
            return new ActivityChangeCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGENAME: {
          if ("layout/activity_change_name_0".equals(tag)) {
            return new ActivityChangeNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPTRUCKER: {
          if ("layout/activity_help_trucker_0".equals(tag)) {
            return new ActivityHelpTruckerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_trucker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEEDIT: {
          if ("layout/activity_image_edit_0".equals(tag)) {
            return new ActivityImageEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIEND: {
          if ("layout/activity_invite_friend_0".equals(tag)) {
            return new ActivityInviteFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINK: {
          if ("layout/activity_link_0".equals(tag)) {
            return new ActivityLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAP: {
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYME: {
          if ("layout/activity_me_0".equals(tag)) {
            return new ActivityMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTSFX: {
          if ("layout/activity_points_fx_0".equals(tag)) {
            return new ActivityPointsFxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_points_fx is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
          if ("layout/activity_question_detail_0".equals(tag)) {
            return new ActivityQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCOREDETAIL: {
          if ("layout/activity_score_detail_0".equals(tag)) {
            return new ActivityScoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGN: {
          if ("layout/activity_sign_0".equals(tag)) {
            return new ActivitySignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWLOCATION: {
          if ("layout/activity_view_location_0".equals(tag)) {
            return new ActivityViewLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKCARINFO: {
          if ("layout/dialog_check_carinfo_0".equals(tag)) {
            return new DialogCheckCarinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_carinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIDENTITY: {
          if ("layout/dialog_identity_0".equals(tag)) {
            return new DialogIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTO: {
          if ("layout/dialog_photo_0".equals(tag)) {
            return new DialogPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUBLISHANSWER: {
          if ("layout/dialog_publish_answer_0".equals(tag)) {
            return new DialogPublishAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_publish_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEX: {
          if ("layout/dialog_sex_0".equals(tag)) {
            return new DialogSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREINVITE: {
          if ("layout/dialog_share_invite_0".equals(tag)) {
            return new DialogShareInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWELCOME: {
          if ("layout/dialog_welcome_0".equals(tag)) {
            return new DialogWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPTRUCKER: {
          if ("layout/fragment_help_trucker_0".equals(tag)) {
            return new FragmentHelpTruckerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_trucker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINIDENTITY: {
          if ("layout/fragment_login_identity_0".equals(tag)) {
            return new FragmentLoginIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINNAME: {
          if ("layout/fragment_login_name_0".equals(tag)) {
            return new FragmentLoginNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYANSWER: {
          if ("layout/fragment_my_answer_0".equals(tag)) {
            return new FragmentMyAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYASK: {
          if ("layout/fragment_my_ask_0".equals(tag)) {
            return new FragmentMyAskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_ask is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new FragmentPersonalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTS: {
          if ("layout/fragment_points_0".equals(tag)) {
            return new FragmentPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_points is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSCODE: {
          if ("layout/fragment_smscode_0".equals(tag)) {
            return new FragmentSmscodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smscode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERQUESTIONDETAIL: {
          if ("layout/header_question_detail_0".equals(tag)) {
            return new HeaderQuestionDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSECTIONPOINTS: {
          if ("layout/header_section_points_0".equals(tag)) {
            return new HeaderSectionPointsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_section_points is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSHARETOFRIEND: {
          if ("layout/header_share_to_friend_0".equals(tag)) {
            return new HeaderShareToFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_share_to_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGIDENTITY: {
          if ("layout/item_dialog_identity_0".equals(tag)) {
            return new ItemDialogIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPRECYCLER: {
          if ("layout/item_map_recycler_0".equals(tag)) {
            return new ItemMapRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERTEXTVIEW: {
          if ("layout/item_recycler_textview_0".equals(tag)) {
            return new ItemRecyclerTextviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGLINEVIEW: {
          if ("layout/item_setting_line_view_0".equals(tag)) {
            return new ItemSettingLineViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_line_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNDAY: {
          if ("layout/item_sign_day_0".equals(tag)) {
            return new ItemSignDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNTASK: {
          if ("layout/item_sign_task_0".equals(tag)) {
            return new ItemSignTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEBAR: {
          if ("layout/item_title_bar_0".equals(tag)) {
            return new ItemTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_bar is invalid. Received: " + tag);
        }
        // Local id 50 is the last case in this switch. Ids 51 to 54 match no case here and fall
        // through to the second switch below.
        case  LAYOUT_LAYOUTCARINFOBASIC: {
          if ("layout/layout_carinfo_basic_0".equals(tag)) {
            return new LayoutCarinfoBasicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_carinfo_basic is invalid. Received: " + tag);
        }
      }
      // The guard admits only ids 51 to 54. Ids 1 to 50 have already returned or thrown above, so
      // nothing in that range reaches this point.
      if(localizedLayoutId > 50) {
        switch(localizedLayoutId) {
          case  LAYOUT_LAYOUTCARINFOCHOICE: {
            if ("layout/layout_carinfo_choice_0".equals(tag)) {
              return new LayoutCarinfoChoiceBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_carinfo_choice is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCARINFOPARAMS: {
            if ("layout/layout_carinfo_params_0".equals(tag)) {
              return new LayoutCarinfoParamsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_carinfo_params is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTSIGNDAY: {
            if ("layout/layout_sign_day_0".equals(tag)) {
              return new LayoutSignDayBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_sign_day is invalid. Received: " + tag);
          }
          // LAYOUT_TITLEBACK is 54, the highest local id. No known id can leave this switch
          // without returning or throwing.
          case  LAYOUT_TITLEBACK: {
            if ("layout/title_back_0".equals(tag)) {
              return new TitleBackBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for title_back is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Multi-root variant keyed by the first view. A null or empty array returns null before any
   * lookup.
   */
  @Override
  public ViewDataBinding c(e_2 component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag. A null tag on a known layout throws, just as in b.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null here, including known layouts whose first view
    // carries a tag.
    return null;
  }
}
