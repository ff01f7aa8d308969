/*
 * Turns an Android layout resource id plus a root view into the matching view binding object, for
 * this module's 56 data-bound layouts, and also maps binding variable ids to their names.
 * getDataBinder first converts the resource id into a dense internal id from 1 to 56 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag and passes both to one of two
 * switch methods, picked by the internal id; these check the tag string and construct the matching
 * binding class. getLayoutId works in reverse, from a tag string back to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables are static and
 * filled once by static initialisers, so they are shared by every instance, and for each layout
 * the constant, lookup entry, switch case and tag entry must be kept in step.
 */
package com.evterio.zhaoqing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evterio.zhaoqing.databinding.ActivityAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.ActivitySmallLiveBindingImpl;
import com.evterio.zhaoqing.databinding.ActivityWebBindingImpl;
import com.evterio.zhaoqing.databinding.AddVideoBindingImpl;
import com.evterio.zhaoqing.databinding.AddVideoGoodBindingImpl;
import com.evterio.zhaoqing.databinding.BindMobileBindingImpl;
import com.evterio.zhaoqing.databinding.CommentAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.DemoAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.DemoDialogBindingImpl;
import com.evterio.zhaoqing.databinding.FifthBindingImpl;
import com.evterio.zhaoqing.databinding.FirstBindingImpl;
import com.evterio.zhaoqing.databinding.ForgetOrBindBindingImpl;
import com.evterio.zhaoqing.databinding.ForgetPasswordBindingImpl;
import com.evterio.zhaoqing.databinding.ForthBindingImpl;
import com.evterio.zhaoqing.databinding.HomeLivesAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.HomeVideosAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.JieZhenBindingImpl;
import com.evterio.zhaoqing.databinding.LauncherBindingImpl;
import com.evterio.zhaoqing.databinding.LayoutSubscribeAttentionBindingImpl;
import com.evterio.zhaoqing.databinding.LayoutSubscribeLoginBindingImpl;
import com.evterio.zhaoqing.databinding.LayoutSubscribeRecommendBindingImpl;
import com.evterio.zhaoqing.databinding.LiveBindingImpl;
import com.evterio.zhaoqing.databinding.LiveHeaderBindingImpl;
import com.evterio.zhaoqing.databinding.LiveLivingAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.LivePreviewAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.LoadingDialogBindingImpl;
import com.evterio.zhaoqing.databinding.LoginBindingImpl;
import com.evterio.zhaoqing.databinding.LogoffBindingImpl;
import com.evterio.zhaoqing.databinding.MainBindingImpl;
import com.evterio.zhaoqing.databinding.MainHomeTab3DialogBindingImpl;
import com.evterio.zhaoqing.databinding.MineFunctionAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.NewsBindingImpl;
import com.evterio.zhaoqing.databinding.PasswordLoginBindingImpl;
import com.evterio.zhaoqing.databinding.PrivacyDialogBindingImpl;
import com.evterio.zhaoqing.databinding.QuickEntranceAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.RegisterBindingImpl;
import com.evterio.zhaoqing.databinding.RongHeHaoListAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.RongHeHaoListBindingImpl;
import com.evterio.zhaoqing.databinding.SecondBindingImpl;
import com.evterio.zhaoqing.databinding.ServiceCubeAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.ServiceVerticalListAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.SettingBindingImpl;
import com.evterio.zhaoqing.databinding.ShareDialogBindingImpl;
import com.evterio.zhaoqing.databinding.SharePosterBindingImpl;
import com.evterio.zhaoqing.databinding.ShopBindingImpl;
import com.evterio.zhaoqing.databinding.SmallLiveBindingImpl;
import com.evterio.zhaoqing.databinding.StreetChooseBindingImpl;
import com.evterio.zhaoqing.databinding.SubscribeAttentionHeaderAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.SubscribeRecommendAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.SubscribingBindingImpl;
import com.evterio.zhaoqing.databinding.TabLiveBindingImpl;
import com.evterio.zhaoqing.databinding.ThirdBindingImpl;
import com.evterio.zhaoqing.databinding.TipsDialogBindingImpl;
import com.evterio.zhaoqing.databinding.VerifyCodeLoginBindingImpl;
import com.evterio.zhaoqing.databinding.VideoAdapterBindingImpl;
import com.evterio.zhaoqing.databinding.VideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every field is static, so an instance carries no state of its own and any number of instances
 * answer identically from the same tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 56 with no gaps, in the same order as the lookup table entries.
   * Zero is deliberately unused: SparseIntArray.get returns 0 for a missing key, so getDataBinder
   * reads 0 as "not one of these layouts", and the grouping arithmetic (id - 1) / 50 assumes
   * numbering starts at 1.
   */
  private static final int LAYOUT_ACTIVITYADDVIDEO = 1;

  private static final int LAYOUT_ACTIVITYADDVIDEOGOOD = 2;

  private static final int LAYOUT_ACTIVITYFORGETORBIND = 3;

  private static final int LAYOUT_ACTIVITYLAUNCHER = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYLOGOFF = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYRONGHEHAOLIST = 8;

  private static final int LAYOUT_ACTIVITYSETTING = 9;

  private static final int LAYOUT_ACTIVITYSHAREPOSTER = 10;

  private static final int LAYOUT_ACTIVITYSMALLLIVE = 11;

  private static final int LAYOUT_ACTIVITYSTREETCHOOSE = 12;

  private static final int LAYOUT_ACTIVITYWEB = 13;

  private static final int LAYOUT_ADAPTERACTIVITY = 14;

  private static final int LAYOUT_ADAPTERCOMMENT = 15;

  private static final int LAYOUT_ADAPTERDEMO = 16;

  private static final int LAYOUT_ADAPTERHOMELIVES = 17;

  private static final int LAYOUT_ADAPTERHOMEVIDEOS = 18;

  private static final int LAYOUT_ADAPTERLIVELIVING = 19;

  private static final int LAYOUT_ADAPTERLIVEPREVIEW = 20;

  private static final int LAYOUT_ADAPTERMINEFUNCTION = 21;

  private static final int LAYOUT_ADAPTERQUICKENTRANCE = 22;

  private static final int LAYOUT_ADAPTERRONGHEHAOLIST = 23;

  private static final int LAYOUT_ADAPTERSERVICECUBE = 24;

  private static final int LAYOUT_ADAPTERSERVICEVERTICALLIST = 25;

  private static final int LAYOUT_ADAPTERSUBSCRIBEATTENTIONHEADER = 26;

  private static final int LAYOUT_ADAPTERSUBSCRIBERECOMMEND = 27;

  /**
   * adapter_video_video is built by VideoAdapterBindingImpl, while fragment_video (52) is built by
   * VideoBindingImpl; the internal id, not the class name, decides which binding is made.
   */
  private static final int LAYOUT_ADAPTERVIDEOVIDEO = 28;

  private static final int LAYOUT_DIALOGDEMO = 29;

  private static final int LAYOUT_DIALOGLOADING = 30;

  private static final int LAYOUT_DIALOGMAINHOMETAB3 = 31;

  private static final int LAYOUT_DIALOGPRIVACY = 32;

  private static final int LAYOUT_DIALOGSHARE = 33;

  private static final int LAYOUT_DIALOGTIPS = 34;

  private static final int LAYOUT_FRAGMENTBINDMOBILE = 35;

  private static final int LAYOUT_FRAGMENTFIFTH = 36;

  private static final int LAYOUT_FRAGMENTFIRST = 37;

  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 38;

  private static final int LAYOUT_FRAGMENTFORTH = 39;

  private static final int LAYOUT_FRAGMENTJIEZHEN = 40;

  private static final int LAYOUT_FRAGMENTLIVE = 41;

  private static final int LAYOUT_FRAGMENTNEWS = 42;

  private static final int LAYOUT_FRAGMENTPASSWORDLOGIN = 43;

  private static final int LAYOUT_FRAGMENTREGISTER = 44;

  private static final int LAYOUT_FRAGMENTSECOND = 45;

  private static final int LAYOUT_FRAGMENTSHOP = 46;

  private static final int LAYOUT_FRAGMENTSMALLLIVE = 47;

  private static final int LAYOUT_FRAGMENTSUBSCRIBE = 48;

  private static final int LAYOUT_FRAGMENTTABVIDEO = 49;

  /**
   * Id 50 is the highest served by getFirstGroupDataBinder, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_FRAGMENTTHIRD = 50;

  /**
   * Id 51 is the lowest served by getSecondGroupDataBinder, because (51 - 1) / 50 = 1. If a layout
   * is inserted before this point, every later id shifts up by one, and a case that crosses the
   * 50/51 boundary must move into the other switch.
   */
  private static final int LAYOUT_FRAGMENTVERIFYCODELOGIN = 51;

  private static final int LAYOUT_FRAGMENTVIDEO = 52;

  private static final int LAYOUT_ITEMLIVEHEADER = 53;

  private static final int LAYOUT_LAYOUTSUBSCRIBEATTENTION = 54;

  private static final int LAYOUT_LAYOUTSUBSCRIBELOGIN = 55;

  /**
   * 56 is the last id in use. Ids 57 to 100 would still give group index 1, since (100 - 1) / 50 =
   * 1, but 101 would give index 2, which getDataBinder does not handle and answers with null.
   */
  private static final int LAYOUT_LAYOUTSUBSCRIBERECOMMEND = 56;

  /**
   * Maps a resource id to its internal id. The initial capacity of 56 equals the number of
   * entries, so the array does not grow during the static block, and SparseIntArray keeps keys
   * sorted and finds them by binary search.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(56);

  static {
    // Each put pairs a resource id with its internal constant. A duplicate resource key would
    // overwrite the earlier value, and a layout left out here makes getDataBinder return null for
    // it even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_video, LAYOUT_ACTIVITYADDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_video_good, LAYOUT_ACTIVITYADDVIDEOGOOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_or_bind, LAYOUT_ACTIVITYFORGETORBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_launcher, LAYOUT_ACTIVITYLAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_logoff, LAYOUT_ACTIVITYLOGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ronghehao_list, LAYOUT_ACTIVITYRONGHEHAOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_poster, LAYOUT_ACTIVITYSHAREPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_small_live, LAYOUT_ACTIVITYSMALLLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_street_choose, LAYOUT_ACTIVITYSTREETCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_activity, LAYOUT_ADAPTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_comment, LAYOUT_ADAPTERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_demo, LAYOUT_ADAPTERDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_lives, LAYOUT_ADAPTERHOMELIVES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_videos, LAYOUT_ADAPTERHOMEVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_live_living, LAYOUT_ADAPTERLIVELIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_live_preview, LAYOUT_ADAPTERLIVEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_mine_function, LAYOUT_ADAPTERMINEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_quick_entrance, LAYOUT_ADAPTERQUICKENTRANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_ronghehao_list, LAYOUT_ADAPTERRONGHEHAOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_service_cube, LAYOUT_ADAPTERSERVICECUBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_service_vertical_list, LAYOUT_ADAPTERSERVICEVERTICALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_subscribe_attention_header, LAYOUT_ADAPTERSUBSCRIBEATTENTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_subscribe_recommend, LAYOUT_ADAPTERSUBSCRIBERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_video_video, LAYOUT_ADAPTERVIDEOVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_demo, LAYOUT_DIALOGDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_main_home_tab3, LAYOUT_DIALOGMAINHOMETAB3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_mobile, LAYOUT_FRAGMENTBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fifth, LAYOUT_FRAGMENTFIFTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_first, LAYOUT_FRAGMENTFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forget_password, LAYOUT_FRAGMENTFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forth, LAYOUT_FRAGMENTFORTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jiezhen, LAYOUT_FRAGMENTJIEZHEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password_login, LAYOUT_FRAGMENTPASSWORDLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_second, LAYOUT_FRAGMENTSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_small_live, LAYOUT_FRAGMENTSMALLLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subscribe, LAYOUT_FRAGMENTSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_video, LAYOUT_FRAGMENTTABVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_third, LAYOUT_FRAGMENTTHIRD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_code_login, LAYOUT_FRAGMENTVERIFYCODELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_header, LAYOUT_ITEMLIVEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscribe_attention, LAYOUT_LAYOUTSUBSCRIBEATTENTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscribe_login, LAYOUT_LAYOUTSUBSCRIBELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_subscribe_recommend, LAYOUT_LAYOUTSUBSCRIBERECOMMEND);
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts only a tag exactly equal to "layout/" + layout
   * name + "_0". equals is called on the string literal, so a null tag compares false instead of
   * throwing NullPointerException, although getDataBinder has already rejected null. A mismatch
   * throws IllegalArgumentException naming the layout and the received tag, and each successful
   * call creates a fresh binding; nothing is cached.
   */
  private final ViewDataBinding getFirstGroupDataBinder(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDVIDEO: {
          // Example: a view inflated from activity_add_video whose root tag is
          // "layout/activity_add_video_0" yields an AddVideoBindingImpl. The same id with the tag
          // "layout/activity_add_video_good_0" throws, because the tag must name the same layout
          // that the id came from.
          if ("layout/activity_add_video_0".equals(tag)) {
            return new AddVideoBindingImpl(component, view);
          }
          // Throwing here rather than returning null keeps a wrong tag distinct from an unknown
          // layout, which getDataBinder reports with null.
          throw new IllegalArgumentException("The tag for activity_add_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDVIDEOGOOD: {
          if ("layout/activity_add_video_good_0".equals(tag)) {
            return new AddVideoGoodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_video_good is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETORBIND: {
          if ("layout/activity_forget_or_bind_0".equals(tag)) {
            return new ForgetOrBindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_or_bind is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHER: {
          if ("layout/activity_launcher_0".equals(tag)) {
            return new LauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launcher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGOFF: {
          if ("layout/activity_logoff_0".equals(tag)) {
            return new LogoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_logoff is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRONGHEHAOLIST: {
          if ("layout/activity_ronghehao_list_0".equals(tag)) {
            return new RongHeHaoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ronghehao_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREPOSTER: {
          if ("layout/activity_share_poster_0".equals(tag)) {
            return new SharePosterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_poster is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMALLLIVE: {
          if ("layout/activity_small_live_0".equals(tag)) {
            // activity_small_live and fragment_small_live (47) have separate binding classes:
            // ActivitySmallLiveBindingImpl here and SmallLiveBindingImpl there.
            return new ActivitySmallLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_small_live is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTREETCHOOSE: {
          if ("layout/activity_street_choose_0".equals(tag)) {
            return new StreetChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_street_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERACTIVITY: {
          if ("layout/adapter_activity_0".equals(tag)) {
            return new ActivityAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOMMENT: {
          if ("layout/adapter_comment_0".equals(tag)) {
            return new CommentAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERDEMO: {
          if ("layout/adapter_demo_0".equals(tag)) {
            return new DemoAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMELIVES: {
          if ("layout/adapter_home_lives_0".equals(tag)) {
            return new HomeLivesAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_lives is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMEVIDEOS: {
          if ("layout/adapter_home_videos_0".equals(tag)) {
            return new HomeVideosAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLIVELIVING: {
          if ("layout/adapter_live_living_0".equals(tag)) {
            return new LiveLivingAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_living is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERLIVEPREVIEW: {
          if ("layout/adapter_live_preview_0".equals(tag)) {
            return new LivePreviewAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_live_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMINEFUNCTION: {
          if ("layout/adapter_mine_function_0".equals(tag)) {
            return new MineFunctionAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_mine_function is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERQUICKENTRANCE: {
          if ("layout/adapter_quick_entrance_0".equals(tag)) {
            return new QuickEntranceAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_quick_entrance is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERRONGHEHAOLIST: {
          if ("layout/adapter_ronghehao_list_0".equals(tag)) {
            return new RongHeHaoListAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_ronghehao_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSERVICECUBE: {
          if ("layout/adapter_service_cube_0".equals(tag)) {
            return new ServiceCubeAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_service_cube is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSERVICEVERTICALLIST: {
          if ("layout/adapter_service_vertical_list_0".equals(tag)) {
            return new ServiceVerticalListAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_service_vertical_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSUBSCRIBEATTENTIONHEADER: {
          if ("layout/adapter_subscribe_attention_header_0".equals(tag)) {
            return new SubscribeAttentionHeaderAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_subscribe_attention_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSUBSCRIBERECOMMEND: {
          if ("layout/adapter_subscribe_recommend_0".equals(tag)) {
            return new SubscribeRecommendAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_subscribe_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVIDEOVIDEO: {
          if ("layout/adapter_video_video_0".equals(tag)) {
            return new VideoAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_video_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEMO: {
          if ("layout/dialog_demo_0".equals(tag)) {
            return new DemoDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new LoadingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMAINHOMETAB3: {
          if ("layout/dialog_main_home_tab3_0".equals(tag)) {
            return new MainHomeTab3DialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_main_home_tab3 is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new PrivacyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new ShareDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPS: {
          if ("layout/dialog_tips_0".equals(tag)) {
            return new TipsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBINDMOBILE: {
          if ("layout/fragment_bind_mobile_0".equals(tag)) {
            return new BindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bind_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIFTH: {
          if ("layout/fragment_fifth_0".equals(tag)) {
            return new FifthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fifth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRST: {
          if ("layout/fragment_first_0".equals(tag)) {
            return new FirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_first is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASSWORD: {
          if ("layout/fragment_forget_password_0".equals(tag)) {
            return new ForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORTH: {
          if ("layout/fragment_forth_0".equals(tag)) {
            return new ForthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJIEZHEN: {
          if ("layout/fragment_jiezhen_0".equals(tag)) {
            return new JieZhenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jiezhen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new LiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new NewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDLOGIN: {
          if ("layout/fragment_password_login_0".equals(tag)) {
            return new PasswordLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECOND: {
          if ("layout/fragment_second_0".equals(tag)) {
            return new SecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new ShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMALLLIVE: {
          if ("layout/fragment_small_live_0".equals(tag)) {
            return new SmallLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_small_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBSCRIBE: {
          if ("layout/fragment_subscribe_0".equals(tag)) {
            // The binding class names do not always follow the layout name: fragment_subscribe
            // builds SubscribingBindingImpl and fragment_tab_video below builds
            // TabLiveBindingImpl. Search by layout name, not class name, when changing a case.
            return new SubscribingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTABVIDEO: {
          if ("layout/fragment_tab_video_0".equals(tag)) {
            return new TabLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHIRD: {
          if ("layout/fragment_third_0".equals(tag)) {
            return new ThirdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_third is invalid. Received: " + tag);
        }
      }
    // Reached only for an id outside 1 to 50. getDataBinder sends exactly those ids here, and each
    // of them has a case above, so that path never gets this far.
    return null;
  }

  /**
   * Handles internal ids 51 to 56, with the same exact-tag check and IllegalArgumentException on
   * mismatch as the first group.
   */
  private final ViewDataBinding getSecondGroupDataBinder(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTVERIFYCODELOGIN: {
          if ("layout/fragment_verify_code_login_0".equals(tag)) {
            return new VerifyCodeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_code_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if ("layout/fragment_video_0".equals(tag)) {
            return new VideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEHEADER: {
          if ("layout/item_live_header_0".equals(tag)) {
            return new LiveHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIBEATTENTION: {
          if ("layout/layout_subscribe_attention_0".equals(tag)) {
            return new LayoutSubscribeAttentionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscribe_attention is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIBELOGIN: {
          if ("layout/layout_subscribe_login_0".equals(tag)) {
            return new LayoutSubscribeLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscribe_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUBSCRIBERECOMMEND: {
          if ("layout/layout_subscribe_recommend_0".equals(tag)) {
            return new LayoutSubscribeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_subscribe_recommend is invalid. Received: " + tag);
        }
      }
    // Reached only for an id other than 51 to 56. Through getDataBinder that would be 57 to 100,
    // and no such id exists in the lookup table.
    return null;
  }

  /**
   * Resolves a binding for a single root view in this order: resource id, internal id, group, tag
   * check, new binding. It returns null when layoutId is not one of this module's layouts. It
   * throws RuntimeException when the layout is known but the view has no tag, and the group
   * methods throw IllegalArgumentException when the tag names a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId comes back as 0 from SparseIntArray.get, which is why the next test is >
    // 0 rather than a separate contains check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the view passed in is read; child views are not consulted.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is treated as an error, unlike an unknown layout id,
        // which quietly returns null.
        throw new RuntimeException("view must have a tag");
      }
      // internal ids 1-50 are handled by the first group, 51 and up by the second
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division truncates. For example, internal id 37 (fragment_first) gives 36 / 50 = 0
      // and goes to the first group, while id 53 (item_live_header) gives 52 / 50 = 1 and goes to
      // the second.
      if (methodIndex == 0) {
        return getFirstGroupDataBinder(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return getSecondGroupDataBinder(component, view, localizedLayoutId, tag);
      }
    }
    // Also returned if methodIndex is 2 or more, which no id in INTERNAL_LAYOUT_ID_LOOKUP can
    // produce.
    return null;
  }

  /**
   * For the several-root-views form, only the tag of views[0] is examined. A null or empty array
   * returns null at once, and a known layout whose first view is untagged throws. Every other case
   * returns null, including a known layout with a tag, because no binding is constructed on this
   * path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // views[0] is safe to index here because the length check above has already returned for an
      // empty array.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to a resource id and returns 0 for a null or unrecognised tag, the same
   * "missing" value the SparseIntArray lookup uses. For example, "layout/dialog_tips_0" gives
   * R.layout.dialog_tips, while "layout/dialog_tips_1" gives 0, because keys must match exactly.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key, and the result stays boxed so that this null can
    // be tested.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Without the null test, unboxing a null Integer into the int return value would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable by its numeric id. Any id outside 0 to 6 returns null,
   * because SparseArray.get returns null for a missing key; callers must handle that.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of two library modules alongside this one. A new list, holding new mapper
   * instances, is built on every call, and its initial capacity of 2 matches the two entries.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new cn.bingoogolapple.baseadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to names, with seven entries keyed 0 to 6. The table is public and
   * static so code can read sKeys directly, and the private constructor below keeps the class from
   * being instantiated.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // convertBrIdToString answers purely from these pairs. For example, id 0 gives "_all", id 2
      // gives "model" and id 5 gives "vMode"; renumbering one here changes what that method
      // reports for it.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapterData");
      sKeys.put(2, "model");
      sKeys.put(3, "statusModel");
      sKeys.put(4, "uiHandler");
      sKeys.put(5, "vMode");
      sKeys.put(6, "viewHolder");
    }

    private InnerBrLookup() {}
  }

  /**
   * Maps tag strings to resource ids, the reverse of the tag checks in the two group methods. Its
   * keys must be exactly the strings those methods compare against, or getLayoutId returns 0 for a
   * tag that getDataBinder would accept.
   */
  public static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 56 up to a table of 64, and the default load factor of 0.75
     * lets it hold 48 entries before resizing. It therefore grows once while these 56 are added,
     * so the number is a starting size, not a limit.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(56);

    static {
      // Each key is "layout/" + layout name + "_0" and maps to the same resource id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to an internal id. So
      // getLayoutId("layout/activity_add_video_0") followed by getDataBinder with that id lands in
      // the LAYOUT_ACTIVITYADDVIDEO case.
      sKeys.put("layout/activity_add_video_0", R.layout.activity_add_video);
      sKeys.put("layout/activity_add_video_good_0", R.layout.activity_add_video_good);
      sKeys.put("layout/activity_forget_or_bind_0", R.layout.activity_forget_or_bind);
      sKeys.put("layout/activity_launcher_0", R.layout.activity_launcher);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_logoff_0", R.layout.activity_logoff);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_ronghehao_list_0", R.layout.activity_ronghehao_list);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_share_poster_0", R.layout.activity_share_poster);
      sKeys.put("layout/activity_small_live_0", R.layout.activity_small_live);
      sKeys.put("layout/activity_street_choose_0", R.layout.activity_street_choose);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/adapter_activity_0", R.layout.adapter_activity);
      sKeys.put("layout/adapter_comment_0", R.layout.adapter_comment);
      sKeys.put("layout/adapter_demo_0", R.layout.adapter_demo);
      sKeys.put("layout/adapter_home_lives_0", R.layout.adapter_home_lives);
      sKeys.put("layout/adapter_home_videos_0", R.layout.adapter_home_videos);
      sKeys.put("layout/adapter_live_living_0", R.layout.adapter_live_living);
      sKeys.put("layout/adapter_live_preview_0", R.layout.adapter_live_preview);
      sKeys.put("layout/adapter_mine_function_0", R.layout.adapter_mine_function);
      sKeys.put("layout/adapter_quick_entrance_0", R.layout.adapter_quick_entrance);
      sKeys.put("layout/adapter_ronghehao_list_0", R.layout.adapter_ronghehao_list);
      sKeys.put("layout/adapter_service_cube_0", R.layout.adapter_service_cube);
      sKeys.put("layout/adapter_service_vertical_list_0", R.layout.adapter_service_vertical_list);
      sKeys.put("layout/adapter_subscribe_attention_header_0", R.layout.adapter_subscribe_attention_header);
      sKeys.put("layout/adapter_subscribe_recommend_0", R.layout.adapter_subscribe_recommend);
      sKeys.put("layout/adapter_video_video_0", R.layout.adapter_video_video);
      sKeys.put("layout/dialog_demo_0", R.layout.dialog_demo);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_main_home_tab3_0", R.layout.dialog_main_home_tab3);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_share_0", R.layout.dialog_share);
      sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
      sKeys.put("layout/fragment_bind_mobile_0", R.layout.fragment_bind_mobile);
      sKeys.put("layout/fragment_fifth_0", R.layout.fragment_fifth);
      sKeys.put("layout/fragment_first_0", R.layout.fragment_first);
      sKeys.put("layout/fragment_forget_password_0", R.layout.fragment_forget_password);
      sKeys.put("layout/fragment_forth_0", R.layout.fragment_forth);
      sKeys.put("layout/fragment_jiezhen_0", R.layout.fragment_jiezhen);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_password_login_0", R.layout.fragment_password_login);
      sKeys.put("layout/fragment_register_0", R.layout.fragment_register);
      sKeys.put("layout/fragment_second_0", R.layout.fragment_second);
      sKeys.put("layout/fragment_shop_0", R.layout.fragment_shop);
      sKeys.put("layout/fragment_small_live_0", R.layout.fragment_small_live);
      sKeys.put("layout/fragment_subscribe_0", R.layout.fragment_subscribe);
      sKeys.put("layout/fragment_tab_video_0", R.layout.fragment_tab_video);
      sKeys.put("layout/fragment_third_0", R.layout.fragment_third);
      // The verify-code entry is the first whose internal id (51) is served by
      // getSecondGroupDataBinder; its position in this map has no effect on lookup.
      sKeys.put("layout/fragment_verify_code_login_0", R.layout.fragment_verify_code_login);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/item_live_header_0", R.layout.item_live_header);
      sKeys.put("layout/layout_subscribe_attention_0", R.layout.layout_subscribe_attention);
      sKeys.put("layout/layout_subscribe_login_0", R.layout.layout_subscribe_login);
      // This is the 56th key, matching the 56 internal ids and the 56 entries of
      // INTERNAL_LAYOUT_ID_LOOKUP; a layout added in one table but not the others breaks one
      // direction of the mapping.
      sKeys.put("layout/layout_subscribe_recommend_0", R.layout.layout_subscribe_recommend);
    }

    /**
     * Only the static sKeys table is used, so instances are never created.
     */
    private InnerLayoutIdLookup() {}
  }
}
