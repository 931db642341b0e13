/*
 * Maps layout resource ids and layout tag strings to generated view binding classes, and maps
 * binding-variable ids to their names. getDataBinder takes a layout id, checks the root view's tag
 * against the one tag string that layout is known by, and constructs the matching binding class
 * over that view. getLayoutId runs the other way, from a tag string back to the layout id. Both
 * switches cover the same layouts with the same tag strings, so a new layout must be added to
 * both. convertBrIdToString reads a fixed table in which an id's position gives its name, and the
 * only shared state is that static table, which nothing here writes.
 */
package android.databinding;

import android.view.View;

import com.zenmevo.gkdevice.databinding.ActivityDeviceShowAcitivityBinding;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.databinding.ActivityAboutAppBinding;
import com.zenmevo.yppatient.databinding.ActivityArticleDetailBinding;
import com.zenmevo.yppatient.databinding.ActivityCaseDetailBinding;
import com.zenmevo.yppatient.databinding.ActivityCathedraPlayBinding;
import com.zenmevo.yppatient.databinding.ActivityDeviceShowBinding;
import com.zenmevo.yppatient.databinding.ActivityDiseaseChooseBinding;
import com.zenmevo.yppatient.databinding.ActivityDiseaseChooseItemBinding;
import com.zenmevo.yppatient.databinding.ActivityDoctorMainPageBinding;
import com.zenmevo.yppatient.databinding.ActivityEvaluationBinding;
import com.zenmevo.yppatient.databinding.ActivityOnlineServiceBinding;
import com.zenmevo.yppatient.databinding.ActivityUserDetailBinding;
import com.zenmevo.yppatient.databinding.DoctorRecyclerItemBinding;
import com.zenmevo.yppatient.databinding.FragmentBaseHomeSubBinding;
import com.zenmevo.yppatient.databinding.FragmentDeviceHistoryBinding;
import com.zenmevo.yppatient.databinding.FragmentMeBinding;
import com.zenmevo.yppatient.databinding.FragmentOutCallDialogBinding;
import com.zenmevo.yppatient.databinding.FragmentPatientCaseBinding;
import com.zenmevo.yppatient.databinding.FragmentPersonalIntroduceFragmentBinding;
import com.zenmevo.yppatient.databinding.FragmentServerInfoBinding;
import com.zenmevo.yppatient.databinding.FragmentSessionBinding;
import com.zenmevo.yppatient.databinding.FramgmentDoctorBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemCaseBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemChatDescriptionBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemChatLeftBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemChatRightBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemChatSystemBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemDeviceHistoryInfoBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemDeviceHistoryTimeBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemDoctorBlogBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemEmptyBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemEvaluationHeaderBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemEvalutionBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemHomeSubFragmentBinding;
import com.zenmevo.yppatient.databinding.RecyclerItemOutCallBinding;

/**
 * Every answer comes from compile-time switches and a constant array, so the class holds no
 * instance fields and every instance behaves the same.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * There is nothing to set up, since each lookup below reads only static data.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Holds the variable-name table in its own nested class, so the array is initialised when this
   * class is first used, which here is the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    /**
     * The index is the id: convertBrIdToString(0) returns "_all", 1 returns "article", and index
     * 50, the last of the 51 entries, returns "week". Entries are in ascending String order, with
     * uppercase before lowercase, so "outCall3" comes before "outcallInfo". Inserting a name
     * anywhere moves every later name to a higher index and changes what each of those ids
     * converts to.
     */
    static String[] sKeys = new String[] {
            "_all",
            "article",
            "background",
            "batteryPower",
            "bindingData",
            "caseDetail",
            "caseInfo",
            "cathedra",
            "content",
            "countsEntity",
            "data",
            "description",
            "device",
            "deviceData",
            "deviceFound",
            "disStr",
            "disease",
            "doctorBlog",
            "doctorInfo",
            "email",
            "emptyText",
            "evaluation",
            "isChecked",
            "isEdit",
            "isEmpty",
            "isNotHandle",
            "isOnline",
            "isSaveShow",
            "isScanning",
            "isSearching",
            "isShowOnly",
            "isSolution",
            "listener",
            "msg",
            "onClick",
            "onClickListener",
            "outCall1",
            "outCall2",
            "outCall3",
            "outcallInfo",
            "patientStatus",
            "phoneNum",
            "seekSecondaryPosition",
            "showAttention",
            "showText",
            "status",
            "time",
            "total",
            "totalStr",
            "userInfo",
            "week"
    };
  }

  /**
   * Builds the binding for a single inflated root view. The layout id picks a case, and within it
   * the view's tag must be exactly "layout/<layout name>_0". A null tag throws RuntimeException,
   * and any other mismatch throws IllegalArgumentException naming the layout and the received tag.
   * A layout id absent from the switch falls through and yields null rather than an exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The case labels are R.layout fields, so Java requires them to be constant expressions with
    // distinct values; two layouts sharing an id would fail to compile rather than silently pick
    // one.
    switch(layoutId) {
      // Each case below follows this same three-step pattern: read the tag, reject null, then
      // accept only the one exact tag string before constructing the binding.
      case  R.layout.activity_about_app: {
        // The tag is read from the root view passed in, not from any child, and it is typed
        // Object, so a tag that is not a String still reaches the equals check below.
        final Object tag = view.getTag();
        // This check gives a view without a tag a different exception and message than a view with
        // a wrong tag. Without it, the equals call would simply be false for null and the code
        // would throw the IllegalArgumentException with "Received: null".
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // With the literal first, a tag of any type is compared without a cast. An Integer tag,
        // for example, is simply unequal, and the exception below then prints it through its
        // toString.
        if ("layout/activity_about_app_0".equals(tag)) {
          // Constructs the binding over the same view whose tag was checked, and passes
          // bindingComponent through unchanged.
          return new ActivityAboutAppBinding(bindingComponent, view);
        }
        // Only the "_0" tag is accepted for this layout, so a view tagged
        // "layout/activity_about_app_1" reaches this throw, and the message carries the received
        // value for diagnosis.
        throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
      }
      case  R.layout.activity_article_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_article_detail_0".equals(tag)) {
          return new ActivityArticleDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_article_detail is invalid. Received: " + tag);
      }
      case  R.layout.activity_case_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_case_detail_0".equals(tag)) {
          return new ActivityCaseDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_case_detail is invalid. Received: " + tag);
      }
      case  R.layout.activity_cathedra_play: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_cathedra_play_0".equals(tag)) {
          return new ActivityCathedraPlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_cathedra_play is invalid. Received: " + tag);
      }
      // The match is exact, not a prefix match: this case accepts only
      // "layout/activity_device_show_0". A view carrying the longer tag of the following layout,
      // passed with this id, is rejected with IllegalArgumentException.
      case  R.layout.activity_device_show: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_device_show_0".equals(tag)) {
          return new ActivityDeviceShowBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_show is invalid. Received: " + tag);
      }
      // This binding class comes from com.zenmevo.gkdevice. Its layout id is still read from
      // com.zenmevo.yppatient.R, and its tag follows the same "layout/<name>_0" scheme as the
      // others.
      case  R.layout.activity_device_show_acitivity: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_device_show_acitivity_0".equals(tag)) {
          return new ActivityDeviceShowAcitivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_show_acitivity is invalid. Received: " + tag);
      }
      case  R.layout.activity_disease_choose: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_disease_choose_0".equals(tag)) {
          return new ActivityDiseaseChooseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_disease_choose is invalid. Received: " + tag);
      }
      // This layout is separate from activity_disease_choose, although the names share a prefix.
      // Passing this id with a view tagged "layout/activity_disease_choose_0" throws instead of
      // binding.
      case  R.layout.activity_disease_choose_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_disease_choose_item_0".equals(tag)) {
          return new ActivityDiseaseChooseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_disease_choose_item is invalid. Received: " + tag);
      }
      case  R.layout.activity_doctor_main_page: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_doctor_main_page_0".equals(tag)) {
          return new ActivityDoctorMainPageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_doctor_main_page is invalid. Received: " + tag);
      }
      case  R.layout.activity_evaluation: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_evaluation_0".equals(tag)) {
          return new ActivityEvaluationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_evaluation is invalid. Received: " + tag);
      }
      case  R.layout.activity_online_service: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_online_service_0".equals(tag)) {
          return new ActivityOnlineServiceBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_online_service is invalid. Received: " + tag);
      }
      case  R.layout.activity_user_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_user_detail_0".equals(tag)) {
          return new ActivityUserDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_detail is invalid. Received: " + tag);
      }
      // This is a separate layout from recycler_item_doctor_blog further down; each id accepts
      // only its own tag and builds only its own binding class.
      case  R.layout.doctor_recycler_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/doctor_recycler_item_0".equals(tag)) {
          return new DoctorRecyclerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for doctor_recycler_item is invalid. Received: " + tag);
      }
      case  R.layout.fragment_base_home_sub: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_base_home_sub_0".equals(tag)) {
          return new FragmentBaseHomeSubBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_home_sub is invalid. Received: " + tag);
      }
      case  R.layout.fragment_device_history: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_device_history_0".equals(tag)) {
          return new FragmentDeviceHistoryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_history is invalid. Received: " + tag);
      }
      // The label, the tag literal and the matching case in getLayoutId all use the layout's own
      // spelling "framgment_doctor". Because the comparison is exact, these three must stay
      // identical, or the view is rejected.
      case  R.layout.framgment_doctor: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/framgment_doctor_0".equals(tag)) {
          return new FramgmentDoctorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for framgment_doctor is invalid. Received: " + tag);
      }
      case  R.layout.fragment_me: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  R.layout.fragment_out_call_dialog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_out_call_dialog_0".equals(tag)) {
          return new FragmentOutCallDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_out_call_dialog is invalid. Received: " + tag);
      }
      case  R.layout.fragment_patient_case: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_patient_case_0".equals(tag)) {
          return new FragmentPatientCaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_patient_case is invalid. Received: " + tag);
      }
      case  R.layout.fragment_personal_introduce_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_personal_introduce_fragment_0".equals(tag)) {
          return new FragmentPersonalIntroduceFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_introduce_fragment is invalid. Received: " + tag);
      }
      case  R.layout.fragment_server_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_server_info_0".equals(tag)) {
          return new FragmentServerInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_server_info is invalid. Received: " + tag);
      }
      case  R.layout.fragment_session: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/fragment_session_0".equals(tag)) {
          return new FragmentSessionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session is invalid. Received: " + tag);
      }
      case  R.layout.recycler_item_case: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_case_0".equals(tag)) {
          return new RecyclerItemCaseBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_case is invalid. Received: " + tag);
      }
      case  R.layout.recycler_item_chat_description: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_chat_description_0".equals(tag)) {
          return new RecyclerItemChatDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_chat_description is invalid. Received: " + tag);
      }
      // The chat row layouts each get their own case, binding class and tag. A view inflated from
      // the left row layout but passed with the right row id fails the tag test in that case and
      // throws IllegalArgumentException.
      case  R.layout.recycler_item_chat_left: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_chat_left_0".equals(tag)) {
          return new RecyclerItemChatLeftBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_chat_left is invalid. Received: " + tag);
      }
      case  R.layout.recycler_item_chat_right: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_chat_right_0".equals(tag)) {
          return new RecyclerItemChatRightBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_chat_right is invalid. Received: " + tag);
      }
      case  R.layout.recycler_item_chat_system: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_chat_system_0".equals(tag)) {
          return new RecyclerItemChatSystemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_chat_system is invalid. Received: " + tag);
      }
      case  R.layout.recycler_item_device_history_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_device_history_info_0".equals(tag)) {
          return new RecyclerItemDeviceHistoryInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_device_history_info is invalid. Received: " + tag);
      }
      case  R.layout.recycler_item_device_history_time: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_device_history_time_0".equals(tag)) {
          return new RecyclerItemDeviceHistoryTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_device_history_time is invalid. Received: " + tag);
      }
      case  R.layout.recycler_item_doctor_blog: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_doctor_blog_0".equals(tag)) {
          return new RecyclerItemDoctorBlogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_doctor_blog is invalid. Received: " + tag);
      }
      case  R.layout.recycler_item_empty: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_empty_0".equals(tag)) {
          return new RecyclerItemEmptyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_empty is invalid. Received: " + tag);
      }
      // The evaluation header and the "evalution" row are two separate layouts. The header's tag
      // is rejected by the row's case and the row's tag by the header's case, each with
      // IllegalArgumentException.
      case  R.layout.recycler_item_evaluation_header: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_evaluation_header_0".equals(tag)) {
          return new RecyclerItemEvaluationHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_evaluation_header is invalid. Received: " + tag);
      }
      case  R.layout.recycler_item_evalution: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_evalution_0".equals(tag)) {
          return new RecyclerItemEvalutionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_evalution is invalid. Received: " + tag);
      }
      case  R.layout.recycler_item_home_sub_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_home_sub_fragment_0".equals(tag)) {
          return new RecyclerItemHomeSubFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_home_sub_fragment is invalid. Received: " + tag);
      }
      case  R.layout.recycler_item_out_call: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/recycler_item_out_call_0".equals(tag)) {
          return new RecyclerItemOutCallBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_out_call is invalid. Received: " + tag);
      }
    }
    // This line is reached only when layoutId matches no case, since every case either returns or
    // throws; callers then get null for layouts this mapper does not handle.
    return null;
  }

  /**
   * This overload handles layouts whose root is several views. No layout here is handled that way,
   * so it returns null for every id and argument.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Reverses the tag checks above, mapping an exact tag string to its layout id for the same
   * layouts and strings that getDataBinder accepts. So getDataBinder(component, view,
   * getLayoutId(tag)) accepts a view carrying that tag. 0 is the result for both null and
   * unmatched tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // In Java, a switch on a null String throws NullPointerException, so null is screened out
    // first and mapped to the same 0 as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by equals, so the order of cases has no effect; these cases follow a
    // different order than getDataBinder's. Matching is exact and case-sensitive:
    // "layout/fragment_me_0" resolves, but "layout/fragment_me_1" and "LAYOUT/fragment_me_0" fall
    // through to 0.
    switch(tag) {
      case "layout/activity_about_app_0":
        return R.layout.activity_about_app;
      case "layout/fragment_me_0":
        return R.layout.fragment_me;
      case "layout/fragment_server_info_0":
        return R.layout.fragment_server_info;
      case "layout/framgment_doctor_0":
        return R.layout.framgment_doctor;
      case "layout/activity_doctor_main_page_0":
        return R.layout.activity_doctor_main_page;
      case "layout/recycler_item_case_0":
        return R.layout.recycler_item_case;
      case "layout/activity_disease_choose_0":
        return R.layout.activity_disease_choose;
      case "layout/recycler_item_out_call_0":
        return R.layout.recycler_item_out_call;
      case "layout/recycler_item_evalution_0":
        return R.layout.recycler_item_evalution;
      case "layout/activity_user_detail_0":
        return R.layout.activity_user_detail;
      case "layout/activity_online_service_0":
        return R.layout.activity_online_service;
      case "layout/fragment_base_home_sub_0":
        return R.layout.fragment_base_home_sub;
      case "layout/recycler_item_empty_0":
        return R.layout.recycler_item_empty;
      case "layout/doctor_recycler_item_0":
        return R.layout.doctor_recycler_item;
      case "layout/activity_device_show_acitivity_0":
        return R.layout.activity_device_show_acitivity;
      case "layout/fragment_patient_case_0":
        return R.layout.fragment_patient_case;
      case "layout/recycler_item_chat_description_0":
        return R.layout.recycler_item_chat_description;
      case "layout/fragment_device_history_0":
        return R.layout.fragment_device_history;
      case "layout/activity_case_detail_0":
        return R.layout.activity_case_detail;
      case "layout/activity_article_detail_0":
        return R.layout.activity_article_detail;
      case "layout/recycler_item_chat_left_0":
        return R.layout.recycler_item_chat_left;
      case "layout/recycler_item_device_history_time_0":
        return R.layout.recycler_item_device_history_time;
      case "layout/fragment_out_call_dialog_0":
        return R.layout.fragment_out_call_dialog;
      case "layout/recycler_item_home_sub_fragment_0":
        return R.layout.recycler_item_home_sub_fragment;
      case "layout/recycler_item_device_history_info_0":
        return R.layout.recycler_item_device_history_info;
      case "layout/activity_device_show_0":
        return R.layout.activity_device_show;
      case "layout/activity_cathedra_play_0":
        return R.layout.activity_cathedra_play;
      case "layout/fragment_session_0":
        return R.layout.fragment_session;
      case "layout/recycler_item_chat_system_0":
        return R.layout.recycler_item_chat_system;
      case "layout/activity_evaluation_0":
        return R.layout.activity_evaluation;
      case "layout/recycler_item_evaluation_header_0":
        return R.layout.recycler_item_evaluation_header;
      case "layout/activity_disease_choose_item_0":
        return R.layout.activity_disease_choose_item;
      case "layout/recycler_item_chat_right_0":
        return R.layout.recycler_item_chat_right;
      case "layout/fragment_personal_introduce_fragment_0":
        return R.layout.fragment_personal_introduce_fragment;
      case "layout/recycler_item_doctor_blog_0":
        return R.layout.recycler_item_doctor_blog;
    }
    // Every non-null tag that matches no case ends here, and 0 is the not-found value the caller
    // must check for.
    return 0;
  }

  /**
   * Turns a variable id back into its name by array position. Ids outside 0 to length-1 yield null
   * instead of throwing: with 51 names, -1 and 51 both return null, and 50 returns "week".
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are needed, because without them a negative or too-large id would throw
    // ArrayIndexOutOfBoundsException instead of returning null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Returns the table's element itself. String is immutable, so a caller cannot change the table
    // through the returned value.
    return InnerBrLookup.sKeys[id];
  }
}
