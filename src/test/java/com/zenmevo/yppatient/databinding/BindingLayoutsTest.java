/*
 * Inflates data-binding layouts with a themed context and an unattached FrameLayout parent, sets
 * the binding variables, runs executePendingBindings and reads what is visible through shown().
 * shown() collects the texts of visible text views and skips any subtree hidden as INVISIBLE or
 * GONE. Text assertions compare whole strings, so one label containing another does not interfere.
 * One test scans every layout resource for the data-binding root tag, inflates each binding layout
 * and counts them.
 */
package com.zenmevo.yppatient.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenmevo.gkdevice.ble.entity.ZenmeVoDevice;
import com.zenmevo.gkdevice.databinding.ActivityDeviceShowAcitivityBinding;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.activities.DeviceShowActivity;
import com.zenmevo.yppatient.entity.CaseInfo;
import com.zenmevo.yppatient.entity.ChatMessage;
import com.zenmevo.yppatient.entity.DeviceInfo;
import com.zenmevo.yppatient.entity.DoctorInfo;
import com.zenmevo.yppatient.entity.UserInfo;
import com.zenmevo.yppatient.utils.StrUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Each binding layout inflates through DataBindingUtil (and so DataBinderMapperImpl) and shows
 * what its binding is given.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * AppTheme is applied so theme attributes referenced by the layouts resolve during inflation.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * The parent only supplies layout parameters; inflate passes false, so no view is ever
     * attached to it.
     */
    private final ViewGroup parent = new FrameLayout(context);

    /**
     * The binding type is inferred from the assignment; naming the wrong binding class for a
     * layout fails with ClassCastException.
     */
    private <T extends ViewDataBinding> T inflate(int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(context), layout, parent, false);
    }

    /** Texts of the text views the user can see. */
    private static List<String> shown(View view) {
        // Walks the tree depth-first in child order. EditText and Button are TextViews, so their
        // texts count too.
        List<String> texts = new ArrayList<>();
        // A hidden parent hides its whole subtree, so nothing beneath it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    @Test
    public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
        int count = 0;
        for (java.lang.reflect.Field field : R.layout.class.getFields()) {
            // Each layout id is opened as XML so its root element can be inspected without
            // inflating it.
            android.content.res.XmlResourceParser parser = context.getResources().getLayout(field.getInt(null));
            // Skips the document start and any leading events until the root element's start tag.
            while (parser.next() != android.content.res.XmlResourceParser.START_TAG) {
            }
            // Data binding tags a binding layout's root "layout/<name>_0", so only layouts with
            // that tag are treated as binding layouts.
            if (("layout/" + field.getName() + "_0").equals(parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag"))) {
                ViewDataBinding binding = inflate(field.getInt(null));
                // The binding clears the root's tag once it is bound, so a null tag shows the
                // layout went through the generated binder; the layout name is the failure
                // message.
                assertEquals(field.getName(), null, binding.getRoot().getTag());
                count++;
            }
        }
        // Adding or removing a binding layout changes this count of 35.
        assertEquals(35, count);
    }

    @Test
    public void doctorRowShowsTheDoctorAndWhetherHeIsFollowed() {
        DoctorRecyclerItemBinding binding = inflate(R.layout.doctor_recycler_item);
        DoctorInfo doctor = new DoctorInfo();
        doctor.setDoctorname("张明");
        // The empty job title and the check that no visible text is empty require its view to be
        // hidden or filled with other text.
        doctor.setJobtitle("");
        doctor.setDepartment("骨科");
        doctor.setIntroduction("颈椎病专家");
        doctor.setStatus(1);
        binding.setDoctorInfo(doctor);
        binding.setShowAttention(true);
        binding.executePendingBindings();
        List<String> texts = shown(binding.getRoot());
        // With status 1 the first label must show and the second must not; status 0 reverses this.
        // Exact-text matching keeps the shorter label from matching inside the longer one.
        assertTrue(texts.containsAll(Arrays.asList("张明", "骨科", "颈椎病专家", "已关注")));
        assertFalse(texts.contains("关注"));
        assertFalse(texts.contains(""));

        doctor.setStatus(0);
        binding.setDoctorInfo(doctor);
        binding.executePendingBindings();
        assertTrue(shown(binding.getRoot()).contains("关注"));
        assertFalse(shown(binding.getRoot()).contains("已关注"));
    }

    @Test
    public void caseRowShowsTheCaseAndItsState() {
        RecyclerItemCaseBinding binding = inflate(R.layout.recycler_item_case);
        CaseInfo caseInfo = new CaseInfo();
        // The expected date is produced by StrUtil.getTime itself, so this checks the date is
        // shown through that function rather than in a fixed format.
        caseInfo.setCreateDate("1700000000000");
        caseInfo.setDocName("张明");
        caseInfo.setClientName("李华");
        caseInfo.setDiseaseStatus("颈部疼痛");
        caseInfo.setCaseType(1);
        binding.setCaseInfo(caseInfo);
        binding.executePendingBindings();
        List<String> texts = shown(binding.getRoot());
        assertTrue(texts.containsAll(Arrays.asList(StrUtil.getTime("1700000000000"), "张明", "李华", "颈部疼痛", "待处理")));
        assertFalse(texts.contains("已处理"));

        // A null date shows a fixed placeholder text, and case type 2 switches the state label.
        caseInfo.setCreateDate(null);
        caseInfo.setCaseType(2);
        binding.setCaseInfo(caseInfo);
        binding.executePendingBindings();
        texts = shown(binding.getRoot());
        assertTrue(texts.containsAll(Arrays.asList("暂无时间", "已处理")));
        assertFalse(texts.contains("待处理"));
    }

    @Test
    public void chatRowsShowTheirMessages() {
        // One message object is reused across every chat row; its content changes only before the
        // system row.
        ChatMessage msg = new ChatMessage();
        msg.setMsgType("text");
        msg.setContent("您好");
        msg.setStatus(2);

        RecyclerItemChatLeftBinding left = inflate(R.layout.recycler_item_chat_left);
        left.setMsg(msg);
        left.executePendingBindings();
        assertEquals(Collections.singletonList("您好"), shown(left.getRoot()));

        RecyclerItemChatRightBinding right = inflate(R.layout.recycler_item_chat_right);
        right.setMsg(msg);
        right.executePendingBindings();
        // Children 0 and 1 of the right row are picked by position, so their order in the layout
        // matters: status 2 shows child 0 and hides child 1, status 3 flips them.
        ViewGroup row = (ViewGroup) right.getRoot();
        assertEquals(Collections.singletonList("您好"), shown(row));
        assertEquals(View.VISIBLE, row.getChildAt(0).getVisibility());
        assertEquals(View.GONE, row.getChildAt(1).getVisibility());
        msg.setStatus(3);
        right.setMsg(msg);
        right.executePendingBindings();
        assertEquals(View.GONE, row.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, row.getChildAt(1).getVisibility());

        RecyclerItemChatSystemBinding system = inflate(R.layout.recycler_item_chat_system);
        msg.setContent("医生已接诊");
        system.setMsg(msg);
        system.executePendingBindings();
        assertEquals(Collections.singletonList("医生已接诊"), shown(system.getRoot()));

        RecyclerItemChatDescriptionBinding time = inflate(R.layout.recycler_item_chat_description);
        time.setDescription("12:30");
        time.executePendingBindings();
        assertEquals(Collections.singletonList("12:30"), shown(time.getRoot()));
    }

    @Test
    public void userDetailFormShowsAndEditsTheUser() {
        ActivityUserDetailBinding binding = inflate(R.layout.activity_user_detail);
        UserInfo user = new UserInfo();
        user.setPhone("13800000000");
        user.setNickname("小李");
        user.setBirthday("1990-01-02");
        // Gender 2 must check the female radio button and leave the male one unchecked.
        user.setGender(2);
        // An ObservableBoolean changes visibility without resetting the variable; false makes the
        // save button INVISIBLE, not GONE.
        ObservableBoolean saveShow = new ObservableBoolean(false);
        binding.setUserInfo(user);
        binding.setIsSaveShow(saveShow);
        binding.executePendingBindings();
        View root = binding.getRoot();
        assertTrue(shown(root).containsAll(Arrays.asList("13800000000", "小李", "1990-01-02")));
        assertTrue(((RadioButton) root.findViewById(R.id.activity_user_detail_gender_female)).isChecked());
        assertFalse(((RadioButton) root.findViewById(R.id.activity_user_detail_gender_male)).isChecked());
        View save = root.findViewById(R.id.activity_user_detail_save_btn);
        assertEquals(View.INVISIBLE, save.getVisibility());

        saveShow.set(true);
        binding.executePendingBindings();
        assertEquals(View.VISIBLE, save.getVisibility());
        ((EditText) root.findViewById(R.id.activity_user_detail_name_editor)).setText("老李");
        // Typing into the name editor writes back into the UserInfo through two-way binding, with
        // no executePendingBindings call.
        assertEquals("老李", user.getNickname());
    }

    @Test
    public void deviceScreensShowCountsAndStatus() {
        ZenmeVoDevice device = new ZenmeVoDevice();
        device.setLowHeadCount(4);
        device.setLookFrontCount(7);
        device.setLowHeadOver30degreeCount(2);
        device.setRaiseHeadCount(1);
        DeviceInfo info = new DeviceInfo();
        // A value of 3 * 60 * 60 = 10800 must make the status show the R.string.denger text.
        info.setLowHeadOver30degree(3 * 60 * 60);

        ActivityDeviceShowBinding binding = inflate(R.layout.activity_device_show);
        DeviceShowActivity.CountBindingEntity counts = new DeviceShowActivity.CountBindingEntity(context);
        counts.setZenmeVoDevice(device);
        DeviceShowActivity.PatientStatusEntity status = new DeviceShowActivity.PatientStatusEntity(context);
        status.setStatus(info, context);
        binding.setCountsEntity(counts);
        binding.setPatientStatus(status);
        binding.setDevice(device);
        binding.setIsOnline(true);
        binding.setDeviceFound(true);
        binding.setIsShowOnly(false);
        binding.setIsSearching(new ObservableBoolean(false));
        binding.executePendingBindings();
        List<String> texts = shown(binding.getRoot());
        // Each count is shown through the R.string.counts format; for example, 4 must appear as
        // String.format(countFormat, 4).
        String countFormat = context.getString(R.string.counts);
        for (int count : new int[]{4, 7, 2, 1}) {
            assertTrue(texts.contains(String.format(countFormat, count)));
        }
        assertTrue(texts.contains(context.getString(R.string.denger)));
        assertTrue(texts.contains(context.getString(R.string.device_connect_success)));
        assertFalse(texts.contains(context.getString(R.string.device_search_again)));

        // The device module's own binding layout shows the same counts as bare numbers and shows
        // the scanning text while isScanning is true.
        ActivityDeviceShowAcitivityBinding demo = inflate(R.layout.activity_device_show_acitivity);
        demo.setDeviceData(device);
        demo.setIsScanning(true);
        demo.executePendingBindings();
        texts = shown(demo.getRoot());
        assertTrue(texts.containsAll(Arrays.asList("4", "7", "2", "1")));
        assertTrue(texts.contains(context.getString(R.string.scanning)));
    }
}
