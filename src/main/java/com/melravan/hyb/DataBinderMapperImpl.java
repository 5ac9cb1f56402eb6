/*
 * Turns a layout resource id and an inflated root view into the matching generated binding object,
 * and lists two library mappers that handle layouts outside this module. When the class loads, the
 * static block fills the shared INTERNAL_LAYOUT_ID_LOOKUP table, before any instance method can
 * run, and both getDataBinder overloads read it. The single-view overload checks the root view's
 * tag against an expected string and then constructs the binding. The array overload only checks
 * that the first view has a tag and then returns null. A layout id missing from the table gives
 * null from either overload, while a known layout whose view has no tag throws.
 */
package com.melravan.hyb;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding.AboutBinding;
import app.databinding.WebPageBinding;
import app.databinding.TitleViewPagerBinding;
import app.databinding.AskRoadBindingImpl;
import app.databinding.CarInfoBinding;
import app.databinding.TitleBarBinding2;
import app.databinding.NameInputBinding;
import app.databinding.HelpTruckerBinding;
import app.databinding.HomePageBinding;
import app.databinding.ImageEditBinding;
import app.databinding.InviteBinding;
import app.databinding.WebViewActivityBindingImpl;
import app.databinding.NavHostLayoutBinding;
import app.databinding.SearchBinding;
import app.databinding.MemberHomeBinding;
import app.databinding.WebPointsBinding;
import app.databinding.AnswerListBinding;
import app.databinding.ExchangeHeaderBindingImpl;
import app.databinding.ContactBinding;
import app.databinding.SignBinding;
import app.databinding.MapHeaderBinding;
import app.databinding.WebPageBinding2;
import app.databinding.TableRowBinding;
import app.databinding.ImageListBinding;
import app.databinding.ChooserDialogBindingImpl;
import app.databinding.PublishAnswerBinding;
import app.databinding.GenderBinding;
import app.databinding.ShareBinding;
import app.databinding.PrivacyAgreementBinding;
import app.databinding.HelpListBinding;
import app.databinding.LoginFragmentBindingImpl;
import app.databinding.IdentityBinding;
import app.databinding.LoginBinding;
import app.databinding.AnswerListBinding2;
import app.databinding.AskListBinding;
import app.databinding.PersonalBinding;
import app.databinding.PointsListBinding;
import app.databinding.VerifyCodeActivityBindingImpl;
import app.databinding.AdSplashBinding;
import app.databinding.QuestionItemBinding;
import app.databinding.PointsInfoBinding;
import app.databinding.ShareBinding2;
import app.databinding.ImageItemBinding;
import app.databinding.ListItemBindingImpl;
import app.databinding.TextShowBinding;
import app.databinding.MeCellBinding;
import app.databinding.SignDayItemBinding;
import app.databinding.TaskCardBinding;
import app.databinding.TitleBackBinding;
import app.databinding.CarInfoBindingImpl;
import app.databinding.CarStandardBindingImpl;
import app.databinding.DrivingLicenseBinding;
import app.databinding.SignDayListBinding;
import app.databinding.TitleBarBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to ViewDataBinding implementations. The layout resource
 * id goes through INTERNAL_LAYOUT_ID_LOOKUP to a dense local id, then a switch on that id picks
 * the binding class. Adding a layout takes four matching edits: a new LAYOUT_ constant, a put in
 * the static block, a case in getDataBinder, and an import of its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and stay contiguous. Zero is never used, because SparseIntArray.get
   * returns 0 for a key it does not hold, and getDataBinder treats 0 as "not a layout of this module".
   * Numbering a layout 0 would make it silently unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Like every constant here, the value matches the position of its put in the static block and
   * serves as the case label for its layout in getDataBinder. Two constants with the same value in
   * the same switch would fail to compile as duplicate case labels.
   */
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
   * The last local id handled by the first switch in getDataBinder. Ids above 50 go to the second switch,
   * which is guarded by "> 50". Renumbering across this boundary means moving the matching case
   * between the two switches.
   */
  private static final int LAYOUT_LAYOUTCARINFOBASIC = 50;

  private static final int LAYOUT_LAYOUTCARINFOCHOICE = 51;

  private static final int LAYOUT_LAYOUTCARINFOPARAMS = 52;

  private static final int LAYOUT_LAYOUTSIGNDAY = 53;

  /**
   * This is the highest local id, equal to the number of layouts and to the initial capacity given
   * to the SparseIntArray below. A layout added after it would take 55, which only the second
   * switch can reach, and only if that guard still admits it.
   */
  private static final int LAYOUT_TITLEBACK = 54;

  // maps layout resource ids to the local ids above
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each R.layout key must appear once. A second put with the same key overwrites the first
    // mapping, and the earlier layout would then fall through to null in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    // Put order has no effect on lookups, because SparseIntArray keeps its keys sorted and finds
    // them by binary search. Here the order follows the constant numbering 1 to 54, so a missing
    // or doubled put shows as a gap or repeat in that run.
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
    // Local id 50 sits on the boundary. It is still dispatched by the first switch, while the next
    // four puts lead to the second switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carinfo_basic, LAYOUT_LAYOUTCARINFOBASIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carinfo_choice, LAYOUT_LAYOUTCARINFOCHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_carinfo_params, LAYOUT_LAYOUTCARINFOPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sign_day, LAYOUT_LAYOUTSIGNDAY);
    // This is the last of 54 puts, matching the capacity of 54, so the array does not need to grow
    // while the class initializes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_back, LAYOUT_TITLEBACK);
  }

  /**
   * Returns two further mappers, in a fresh list on every call, so callers can also
   * resolve layouts that live in those libraries. The list is sized for exactly these two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> bindingMappers = new ArrayList<DataBinderMapper>(2);
    // The mapper from the androidx data binding base adapters library is added first, so code that
    // walks the returned list in order reaches it before the next one.
    bindingMappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.chad.library package is a new instance on each call, like the one
    // above.
    bindingMappers.add(new com.chad.library.DataBinderMapperImpl());
    return bindingMappers;
  }

  /**
   * Resolves a single root view. First, layoutId is translated to a local id. If that id is 0,
   * null is returned and view is never dereferenced, so a null view is tolerated for unknown
   * layouts. Otherwise the tag must be non-null, and the case for that local id requires the tag
   * to equal its expected string before it constructs the binding from component and view. The
   * binding class for each layout is fixed by its case alone. Layout file names and class names
   * need not resemble each other, as in activity_advertisement returning WebPageBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so any id that was not put in the static
    // block becomes 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every value put in the static block lies between 1 and 54, so this test separates known
    // layouts from the 0 default.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by all cases below.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a known layout, a missing tag is rejected here with a RuntimeException before any
        // case runs. This is distinct from the IllegalArgumentException a case throws for a tag
        // that is present but different.
        throw new RuntimeException("view must have a tag");
      }
      // Covers local ids 1 to 50. Every case either returns or throws, so control leaves this
      // switch without returning only for ids 51 to 54. Those ids have no case here and drop to
      // the guarded second switch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // Worked case: R.layout.activity_about looks up to 1. A tag equal to
          // "layout/activity_about_0" yields an AboutBinding. Any other tag, including a tag
          // object that is not a String, makes equals return false and leads to the throw below.
          if ("layout/activity_about_0".equals(tag)) {
            return new AboutBinding(component, view);
          }
          // The received tag is joined into the message by string concatenation, so a non-String
          // tag appears through its toString.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADVERTISEMENT: {
          if ("layout/activity_advertisement_0".equals(tag)) {
            return new WebPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKANDANSWER: {
          if ("layout/activity_ask_and_answer_0".equals(tag)) {
            return new TitleViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_and_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKROAD: {
          if ("layout/activity_ask_road_0".equals(tag)) {
            return new AskRoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_road is invalid. Received: " + tag);
        }
        // CarInfoBinding here and CarInfoBindingImpl in the layout_carinfo_basic case are distinct
        // imports serving different layouts. Editing one case leaves the other layout's binding
        // unchanged.
        case  LAYOUT_ACTIVITYCARINFO: {
          if ("layout/activity_carinfo_0".equals(tag)) {
            return new CarInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_carinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGECITY: {
          if ("layout/activity_change_city_0".equals(tag)) {
            return new TitleBarBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_city is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGENAME: {
          if ("layout/activity_change_name_0".equals(tag)) {
            return new NameInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELPTRUCKER: {
          if ("layout/activity_help_trucker_0".equals(tag)) {
            return new HelpTruckerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_help_trucker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new HomePageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEEDIT: {
          if ("layout/activity_image_edit_0".equals(tag)) {
            return new ImageEditBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITEFRIEND: {
          if ("layout/activity_invite_friend_0".equals(tag)) {
            return new InviteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLINK: {
          if ("layout/activity_link_0".equals(tag)) {
            // The web-related layouts each name their own class: activity_link uses
            // WebViewActivityBindingImpl, activity_advertisement uses WebPageBinding and
            // activity_web_view uses WebPageBinding2. Each case stands on its own, so changing one
            // alters only that layout's result.
            return new WebViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_link is invalid. Received: " + tag);
        }
        // MainActivity.getLayoutId returns R.layout.activity_main, which is the key that reaches
        // this case.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new NavHostLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAP: {
          if ("layout/activity_map_0".equals(tag)) {
            return new SearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYME: {
          if ("layout/activity_me_0".equals(tag)) {
            return new MemberHomeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOINTSFX: {
          if ("layout/activity_points_fx_0".equals(tag)) {
            return new WebPointsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_points_fx is invalid. Received: " + tag);
        }
        // AnswerListBinding here and AnswerListBinding2 in the fragment_my_answer case are
        // separate imports, and each must stay with its own case.
        case  LAYOUT_ACTIVITYQUESTIONDETAIL: {
          if ("layout/activity_question_detail_0".equals(tag)) {
            return new AnswerListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCOREDETAIL: {
          if ("layout/activity_score_detail_0".equals(tag)) {
            return new ExchangeHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ContactBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGN: {
          if ("layout/activity_sign_0".equals(tag)) {
            return new SignBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWLOCATION: {
          if ("layout/activity_view_location_0".equals(tag)) {
            return new MapHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new WebPageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKCARINFO: {
          if ("layout/dialog_check_carinfo_0".equals(tag)) {
            return new TableRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_carinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGIDENTITY: {
          if ("layout/dialog_identity_0".equals(tag)) {
            return new ImageListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPHOTO: {
          if ("layout/dialog_photo_0".equals(tag)) {
            return new ChooserDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPUBLISHANSWER: {
          if ("layout/dialog_publish_answer_0".equals(tag)) {
            return new PublishAnswerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_publish_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEX: {
          if ("layout/dialog_sex_0".equals(tag)) {
            return new GenderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sex is invalid. Received: " + tag);
        }
        // ShareBinding here and ShareBinding2 in header_share_to_friend are distinct classes, and
        // each case must keep its own.
        case  LAYOUT_DIALOGSHAREINVITE: {
          if ("layout/dialog_share_invite_0".equals(tag)) {
            return new ShareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWELCOME: {
          if ("layout/dialog_welcome_0".equals(tag)) {
            return new PrivacyAgreementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHELPTRUCKER: {
          if ("layout/fragment_help_trucker_0".equals(tag)) {
            return new HelpListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help_trucker is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINIDENTITY: {
          if ("layout/fragment_login_identity_0".equals(tag)) {
            return new IdentityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINNAME: {
          if ("layout/fragment_login_name_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYANSWER: {
          if ("layout/fragment_my_answer_0".equals(tag)) {
            return new AnswerListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYASK: {
          if ("layout/fragment_my_ask_0".equals(tag)) {
            return new AskListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_ask is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERSONAL: {
          if ("layout/fragment_personal_0".equals(tag)) {
            return new PersonalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTS: {
          if ("layout/fragment_points_0".equals(tag)) {
            return new PointsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_points is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMSCODE: {
          if ("layout/fragment_smscode_0".equals(tag)) {
            return new VerifyCodeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smscode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new AdSplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERQUESTIONDETAIL: {
          if ("layout/header_question_detail_0".equals(tag)) {
            return new QuestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSECTIONPOINTS: {
          if ("layout/header_section_points_0".equals(tag)) {
            return new PointsInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_section_points is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSHARETOFRIEND: {
          if ("layout/header_share_to_friend_0".equals(tag)) {
            return new ShareBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for header_share_to_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGIDENTITY: {
          if ("layout/item_dialog_identity_0".equals(tag)) {
            return new ImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMAPRECYCLER: {
          if ("layout/item_map_recycler_0".equals(tag)) {
            return new ListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_map_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERTEXTVIEW: {
          if ("layout/item_recycler_textview_0".equals(tag)) {
            return new TextShowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recycler_textview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGLINEVIEW: {
          if ("layout/item_setting_line_view_0".equals(tag)) {
            return new MeCellBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_setting_line_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNDAY: {
          if ("layout/item_sign_day_0".equals(tag)) {
            return new SignDayItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIGNTASK: {
          if ("layout/item_sign_task_0".equals(tag)) {
            return new TaskCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_task is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTITLEBAR: {
          if ("layout/item_title_bar_0".equals(tag)) {
            return new TitleBackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_title_bar is invalid. Received: " + tag);
        }
        // This is local id 50, the last case in the first switch. An id from 51 to 54 given a case
        // here would return from this switch instead, leaving its case in the second switch
        // unreachable.
        case  LAYOUT_LAYOUTCARINFOBASIC: {
          if ("layout/layout_carinfo_basic_0".equals(tag)) {
            return new CarInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_carinfo_basic is invalid. Received: " + tag);
        }
      }
      // Only ids that found no case above get here. Example: R.layout.layout_sign_day maps to 53.
      // The first switch has no case 53 and exits without returning, 53 > 50 passes, and the case
      // below returns SignDayListBinding when the tag is "layout/layout_sign_day_0".
      if(localizedLayoutId > 50) {
        switch(localizedLayoutId) {
          // The three carinfo layouts use three different binding classes: CarInfoBindingImpl,
          // CarStandardBindingImpl here, and DrivingLicenseBinding next.
          case  LAYOUT_LAYOUTCARINFOCHOICE: {
            if ("layout/layout_carinfo_choice_0".equals(tag)) {
              return new CarStandardBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_carinfo_choice is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTCARINFOPARAMS: {
            if ("layout/layout_carinfo_params_0".equals(tag)) {
              return new DrivingLicenseBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_carinfo_params is invalid. Received: " + tag);
          }
          // The second switch has cases for 51 to 54 only. An id above 54 would pass the guard,
          // match nothing, and reach the final return null.
          case  LAYOUT_LAYOUTSIGNDAY: {
            if ("layout/layout_sign_day_0".equals(tag)) {
              return new SignDayListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for layout_sign_day is invalid. Received: " + tag);
          }
          case  LAYOUT_TITLEBACK: {
            if ("layout/title_back_0".equals(tag)) {
              // title_back returns TitleBarBinding, while item_title_bar above returns
              // TitleBackBinding. The pairing is set by these cases and not by matching names, so
              // check the case before renaming either class.
              return new TitleBarBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for title_back is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached when the local id is 0, meaning layoutId is not in the table. Every local id from 1
    // to 54 returns or throws before this point, as long as each constant keeps its case.
    return null;
  }

  /**
   * Multi-root variant that takes an array of views, and it constructs no binding. It returns null
   * for a null or empty array, for a layout id not in the table, and for a known layout whose
   * first view has a tag. It throws only when a known layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before the lookup, so views[0] below is never read from a null or empty
    // array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload, where 0 means the layout is not in
    // this table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag. A null tag on a known layout throws, just as in getDataBinder(View).
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // A non-null tag is never compared to an expected string here, so any tag value passes and
    // null is returned.
    return null;
  }
}
