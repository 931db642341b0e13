/*
 * Shows the head-posture statistics of one monitoring device: a pie chart of the share of time
 * spent in four postures, one bar per posture sized by its count, a battery gauge and a patient
 * status worked out from the data. In show-only mode it loads one stored record from DeviceModel
 * by id and renders it once. Otherwise it binds BluetoothMonitorService, registers itself as the
 * device listener and starts a BLE scan, which a 20-second Timer may stop. Data from either path
 * goes through onDataReceive, which refills the binding holders and then redraws the pie, battery
 * and bars. The title-bar menu opens a popup whose items reset, rename or disconnect the device,
 * change its save frequency or open the history screen, acting through the bound monitor.
 */
package com.zenmevo.yppatient.activities;

import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.zenmevo.abase.Interface.GKCallback;
import com.zenmevo.abase.adapter.MenuAdapter;
import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.abase.widget.DialogFactory;
import com.zenmevo.abase.widget.EditDialog;
import com.zenmevo.gkdevice.ble.ZenmeVoDeviceManager;
import com.zenmevo.gkdevice.ble.entity.ZenmeVoDevice;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.controller.PatientController;
import com.zenmevo.yppatient.databinding.ActivityDeviceShowBinding;
import com.zenmevo.yppatient.entity.DeviceInfo;
import com.zenmevo.yppatient.model.DeviceModel;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.services.BluetoothMonitorService;
import com.zenmevo.yppatient.utils.PatientStatusJudgeUtil;
import com.zenmevo.yppatient.utils.ShowAlertUtil;
import com.zenmevo.yppatient.views.BatteryView;
import com.linsh.utilseverywhere.SharedPreferenceUtils;
import com.linsh.utilseverywhere.UnitConverseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceShowActivity extends BaseActivity implements ZenmeVoDeviceManager.ZenmevoDeviceListener, ServiceConnection {
    /**
     * Intent extra keys read in onCreate. A missing show-only flag means live mode, and a missing
     * id becomes -1.
     */
    public static final String IS_SHOW_ONLY = "DeviceShowActivity.is_show_only";
    public static final String IS_DEVICE_DATA_ID = "DeviceShowActivity.is_device_data_id";

    private View.OnClickListener mResetDeviceListener;
    private View.OnClickListener mSetFrequenceListener;
    private View.OnClickListener mDeviceHistoryListener;
    private View.OnClickListener mEdetDeviceNameListener;
    private View.OnClickListener mDisconnectListener;
    private View.OnClickListener mRightLayoutOnClickListener;
    private Unbinder mUnbinder;

    List<MenuAdapter.MenuItem> menuItemList;
    private PopupWindow popupWindow;
    private ActivityDeviceShowBinding mDataBinding;
    /**
     * Binder of BluetoothMonitorService, null until onServiceConnected runs. In show-only mode the
     * service is never bound, so this stays null.
     */
    private BluetoothMonitorService.BluetoothMonitor monitor;
    /**
     * Set only when the user confirms a disconnect and cleared by setConnect(true).
     * onDeviceDisconnect reads it to decide whether to start a new scan.
     */
    private AtomicBoolean isDisconnect = new AtomicBoolean(false);
    private Intent serviceIntent;
    /**
     * Plain holders that the layout reads. onDataReceive refills them in place on each update.
     */
    private PatientStatusEntity mPatientStatus;
    private CountBindingEntity countBindingEntity;

    private Handler handler;
    /**
     * Scan timeout timer. Each setConnect(true) replaces it, and onDestroy cancels it.
     */
    private Timer mScanTimer;
    private boolean isShowOnly;
    private long deviceDataId;

    // 饼图相关
    private PieChart mPieChart;
    /**
     * The four slice colours, in the same order in which pieChartDataChange adds its entries: look
     * forward, low head, low head heavily, raise head.
     */
    private List<Integer> mColors;


    // 柱状图相关
    @BindView(R.id.activity_device_bar_chart_layout)
    LinearLayout mBarChartLayout;
    @BindView(R.id.activity_device_show_look_forward_img)
    ImageView mLookForwardImg;
    @BindView(R.id.activity_device_show_low_head_img)
    ImageView mLowHeadImg;
    @BindView(R.id.activity_device_show_raise_head_img)
    ImageView mRaiseHeadImg;
    @BindView(R.id.activity_device_show_low_head_heavily_img)
    ImageView mLowHeadheavilyImg;
    /**
     * Tallest bar allowed, in pixels, and the pixels added per counted event. Both are set in
     * onCreate before any data can arrive.
     */
    private int mMaxBarHeight;
    private int mInitialStep;
    @BindView(R.id.activity_device_battery)
    BatteryView mBatterView;

    @SuppressWarnings("unused")
    public static void startActivityForShowOnly(Context fromContext, Long deviceDataId, boolean isShowOnly) {
        Intent intent = new Intent(fromContext, DeviceShowActivity.class);
        intent.putExtra(IS_SHOW_ONLY, isShowOnly);
        intent.putExtra(IS_DEVICE_DATA_ID, deviceDataId);
        fromContext.startActivity(intent);
    }

    private ObjectAnimator anim = null;
    /**
     * Observable, so the layout follows changes made from the timer or from listener callbacks
     * without the binding being set again.
     */
    private ObservableBoolean isSearching = new ObservableBoolean(false);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated into the base activity's content container and attached there. ButterKnife.bind
        // below can then find the @BindView views, and initBarChart needs one of them, so this
        // order must hold.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_device_show, getContentView(), true);
        // Placeholder values shown until the first data arrives.
        mDataBinding.setIsOnline(true);
        mDataBinding.setBatteryPower(50);
        mDataBinding.setDeviceFound(false);
        mDataBinding.setIsSearching(isSearching);
        mPatientStatus = new PatientStatusEntity(this);
        countBindingEntity = new CountBindingEntity(this);
        mDataBinding.setPatientStatus(mPatientStatus);
        mUnbinder = ButterKnife.bind(this);

        // A no-arg Handler uses the looper of the thread running onCreate, the main thread. This
        // lets refreshBarView and notifyBatteryPower post view changes from any thread.
        handler = new Handler();
        // 确定是否是历史记录查看访问
        Intent intent = getIntent();
        isShowOnly = intent.getBooleanExtra(IS_SHOW_ONLY, false);
        deviceDataId = intent.getLongExtra(IS_DEVICE_DATA_ID, -1);
        mDataBinding.setIsShowOnly(isShowOnly);
        // 初始化饼图信息
        initchartColors();
        initPieChart();

        //  初始化柱状图信息
        initBarChart();

        getHistory();

        // The bar limits are computed before the show-only branch because onDataReceive there
        // calls BarDataChange, which needs them. With a screen 1920 px tall, mMaxBarHeight is 345
        // (1920 × 0.18 = 345.6, truncated) and mInitialStep is 34.
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        mMaxBarHeight = (int) (point.y * 0.18);
        mInitialStep = (int) (mMaxBarHeight * 0.1);

        // Show-only renders the stored record once, with no service or scan. Live mode binds the
        // service; monitor stays null until onServiceConnected, but scanning starts at once.
        if (isShowOnly) {
            DeviceInfo deviceInfoById = DeviceModel.getsInstance().getDeviceInfoById(deviceDataId);
            if (null == deviceInfoById) {
                mDataBinding.setDeviceFound(true);
            } else {
                mDataBinding.setDeviceFound(true);
                onDataReceive(deviceInfoById.getZenmeVoDevice());
            }
        } else {
            serviceIntent = new Intent(this, BluetoothMonitorService.class);
            bindService(serviceIntent, this, Context.BIND_ABOVE_CLIENT);
            setConnect(true);
        }

        //扫描
        mDataBinding.deviceConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setConnect(true);
            }
        });
    }

    /**
     * false stops the LE scan and clears the searching flag. true starts a scan through the device
     * manager with this activity as the listener.
     */
    void setConnect(boolean flag) {
        if (!flag) {
            isSearching.set(false);
            ZenmeVoDeviceManager.getInstance().stopLeScan();
            return;
        }
        // Clearing the flag re-enables the automatic rescan in onDeviceDisconnect after a
        // user-initiated disconnect.
        isDisconnect.set(false);
        isSearching.set(true);
        ZenmeVoDeviceManager.getInstance().scanZenmeVoDevice(this);

        // A new Timer is scheduled on every call, replacing any earlier one. After 20 s, if still
        // no device has been found, scanning stops and the searching flag is cleared. If a device
        // was found, scanning is left as it is.
        if (mScanTimer != null) {
            mScanTimer.cancel();
        }
        mScanTimer = new Timer();
        mScanTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (!mDataBinding.getDeviceFound()) {
                    setConnect(false);
                }
            }
        }, 20 * 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The animator is built once and reused. It drives the search image's "degrees" property
        // through its setter, one full turn every 150 s, repeating linearly. onPause cancels it,
        // so it runs only while the screen is in front.
        if (anim == null) {
            anim = ObjectAnimator.ofFloat(mDataBinding.deviceImgSearch, "degrees", 0.0f, 360f);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setDuration(150 * 1000);
            anim.setInterpolator(new LinearInterpolator());
        }
        anim.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // anim is non-null here because onResume has already created it.
        anim.cancel();
    }

    @Override
    public void beforeInitTitleBar() {
        // initListener is the only place that assigns mRightLayoutOnClickListener, which
        // refreshTitleBar hands to the title bar.
        initListener();
    }

    /**
     * Builds the popup menu's listeners. At click time, each one asks monitor for the current
     * device and shows a "not connected" toast when it reports none.
     */
    private void initListener() {
        // Resolved once and captured by the reset listener's confirmation dialog.
        String title = getString(R.string.reset_device);
        String content = getString(R.string.reset_device_msg);
        String confirm = getString(R.string.confirm);
        String cancel = getString(R.string.cancel);

        mResetDeviceListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ZenmeVoDevice device = monitor.getCurrentDeviceStuts();
                // Dismisses the popup held in popupWindow, which is the one the menu listener
                // created most recently.
                popupWindow.dismiss();

                if (device == null) {
                    ToastUtil.showToastShort(DeviceShowActivity.this, R.string.device_not_connected);
                } else {
                    ShowAlertUtil.showAlertDialog(DeviceShowActivity.this, title, content, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Only the positive button resets the device; any other button
                                    // just closes the dialog.
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        if (monitor != null) {
                                            monitor.reset();
                                        }
                                    }
                                    dialog.dismiss();
                                }
                            }, confirm, cancel
                    );
                }


            }
        };

        mDeviceHistoryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DeviceShowActivity.this, DeviceHistoryActivity.class);
                startActivity(intent);
                popupWindow.dismiss();
            }
        };
        mEdetDeviceNameListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                final ZenmeVoDevice device = monitor.getCurrentDeviceStuts();
                if (device == null) {
                    ToastUtil.showToastShort(DeviceShowActivity.this, R.string.device_not_connected);
                    return;
                }

                // A custom name is stored in shared preferences under the device's MAC address.
                // The dialog is pre-filled with that stored name, or with the device's own name
                // when none is stored.
                EditDialog editDialog = (EditDialog) DialogFactory.editDialog(DeviceShowActivity.this, DeviceShowActivity.this.getResources().getString(R.string.rename_device), new GKCallback<String>() {
                    @Override
                    public void response(final String data) {
                        SharedPreferenceUtils.putString(device.getMac(), data);
                    }
                });
                String deviceName = SharedPreferenceUtils.getString(device.getMac());
                editDialog.setText(null == deviceName ? device.getDeviceName() : deviceName);
                editDialog.show();
            }
        };
        mDisconnectListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                ZenmeVoDevice device = monitor.getCurrentDeviceStuts();
                if (device == null) {
                    ToastUtil.showToastShort(DeviceShowActivity.this, R.string.device_not_connected);
                    return;
                }
                // Asks for confirmation; only the confirm click tears down the connection, scan
                // and service and closes the screen.
                DialogFactory.showMessageDialog(DeviceShowActivity.this, DeviceShowActivity.this.getResources().getString(R.string.confirm_desconnect_device), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This must be set before stopping the connection, so that the
                        // resulting onDeviceDisconnect callback does not start a new scan.
                        isDisconnect.set(true);
                        monitor.stopConnectDevice();
                        ZenmeVoDeviceManager.getInstance().stopLeScan();
                        // finish() only schedules destruction, so the lines after it still run.
                        // onDestroy later unbinds the service.
                        finish();
                        stopService(serviceIntent);
                        isSearching.set(false);
                        mDataBinding.setDeviceFound(false);
                    }
                }).show();
            }
        };


        mRightLayoutOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rebuilt on every menu open, so the frequency dialog preselects the monitor's
                // current setting rather than the one from the first open.
                initSetFrequenceListener();
                WindowManager.LayoutParams params = DeviceShowActivity.this.getWindow().getAttributes();
                // Dims the whole window while the popup is shown; the dismiss listener below
                // restores alpha 1.
                params.alpha = 0.7f;
                getWindow().setAttributes(params);

                int[] location = new int[2];
                v.getLocationInWindow(location);

                View contentView = LayoutInflater.from(DeviceShowActivity.this).inflate(R.layout.device_menu, null);

                contentView.findViewById(R.id.device_menu_reset).setOnClickListener(mResetDeviceListener);
                contentView.findViewById(R.id.device_menu_reset_set_frequence).setOnClickListener(mSetFrequenceListener);
                contentView.findViewById(R.id.device_menu_reset_history).setOnClickListener(mDeviceHistoryListener);
                contentView.findViewById(R.id.device_menu_rename).setOnClickListener(mEdetDeviceNameListener);
                contentView.findViewById(R.id.device_menu_desconnect).setOnClickListener(mDisconnectListener);
                // A new popup is created on each open. The background drawable together with focus
                // lets a touch outside the popup dismiss it.
                popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                popupWindow.setFocusable(true);
                // x follows the anchor's position in the window, and y is a fixed 240 px offset.
                showAsDropDown(popupWindow, v, location[0], 240);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        WindowManager.LayoutParams params = DeviceShowActivity.this.getWindow().getAttributes();
                        params.alpha = 1f;
                        getWindow().setAttributes(params);
                    }
                });
            }
        };
    }

    private void showAsDropDown(PopupWindow mPopupWindow, View anchor, int xOff, int yOff) {
        // From API 24 on, the popup gets a fixed height of 200 dp and is placed from the top of
        // the window. Older versions drop it down from the anchor.
        if (Build.VERSION.SDK_INT >= 24) {
            mPopupWindow.setHeight(dp2px(this, 200));
            mPopupWindow.showAtLocation(anchor, Gravity.TOP, xOff, yOff);
        } else {
            mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

    private int dp2px(Context context, float dpVal) {
        // Rounds to the nearest pixel. For example, 200 dp at density 2.75 gives 550 + 0.5 =
        // 550.5, truncated to 550.
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initSetFrequenceListener() {

        final String cancel = getString(R.string.cancel);
        final String singleChooseTitle = getString(R.string.set_frequence);

        final String[] items = new String[]{
                getString(R.string.once_a_hour),
                getString(R.string.once_two_hours)};
        // Maps the monitor's frequency to a dialog item: 0 selects item 0 and any other value
        // selects item 1. Without a monitor the listener is null, so tapping that menu item does
        // nothing.
        if (null != monitor) {
            int checkItem = monitor.getFrequence();
            if (0 == checkItem) {
                checkItem = 0;
            } else {
                checkItem = 1;
            }

            final int finalCheckItem = checkItem;
            mSetFrequenceListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ZenmeVoDevice device = monitor.getCurrentDeviceStuts();
                    popupWindow.dismiss();
                    if (device == null) {
                        ToastUtil.showToastShort(DeviceShowActivity.this, R.string.device_not_connected);
                    } else {
                        ShowAlertUtil.showSingleChooseDialog(DeviceShowActivity.this, singleChooseTitle, items, finalCheckItem, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A tap on a single-choice item reports its index, while the
                                // dialog's buttons report negative DialogInterface constants.
                                // Cancel therefore only closes the dialog.
                                if (which >= 0) {
                                    setDeviceDataSaveFrequence(which);
                                }
                                dialog.dismiss();
                            }
                        }, cancel);
                    }
                }
            };
        } else {
            mSetFrequenceListener = null;
        }

    }


    @Override
    protected void onDestroy() {
        // Detaches from the monitor and stops the timeout before the views are unbound, so no
        // later callback or timer run works on released views.
        if (monitor != null) {
            monitor.removeListener(this);
        }
        if (mScanTimer != null) {
            mScanTimer.cancel();
        }
        mUnbinder.unbind();
        // Only live mode bound the service. Unbinding a connection that was never bound throws
        // IllegalArgumentException.
        if (!isShowOnly) {
            unbindService(this);
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    private void initchartColors() {
        // Resource colours for the four postures, indexed the same way as the pie entries.
        mColors = new ArrayList<>();
        mColors.add(getResources().getColor(R.color.chart_look_forward));
        mColors.add(getResources().getColor(R.color.chart_low_head));
        mColors.add(getResources().getColor(R.color.chart_low_head_heavily));
        mColors.add(getResources().getColor(R.color.chart_raise_head));
    }

    // 初始化饼图视图
    private void initPieChart() {
        // The pie has no hole, no rotation, no tap highlight and no slice labels, so the slice
        // texts appear only in the legend, listed vertically on the left.
        mPieChart = (PieChart) mDataBinding.getRoot().findViewById(R.id.activity_device_show_piechart);
        // 设置百分比显示否
        mPieChart.setUsePercentValues(false);
        // 设置图标说明
        Description description = mPieChart.getDescription();
        description.setEnabled(false);
        // 设置中间圈是否显示
        mPieChart.setDrawHoleEnabled(false);
        // 设置是否显示中心文字
        mPieChart.setDrawCenterText(false);
        // 设置不能旋转
        mPieChart.setRotationEnabled(false);
        // 设置点击高亮显示作用
        mPieChart.setHighlightPerTapEnabled(false);
        // 设置是否显示扇区标签
        mPieChart.setDrawEntryLabels(false);
        // 设置透明圆环半径
        mPieChart.setTransparentCircleRadius(61f);

        Legend legend = mPieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setXEntrySpace(15);
        // Dimension resources come back in pixels, so they are converted to dp or sp before being
        // passed to the legend.
        legend.setYEntrySpace(UnitConverseUtils.px2dp((int) getResources().getDimension(R.dimen.piechart_entity_y_space)));
        legend.setFormSize(UnitConverseUtils.px2dp((int) getResources().getDimension(R.dimen.piechart_entity_form_size)));
        legend.setTextSize(UnitConverseUtils.px2sp(getResources().getDimension(R.dimen.text_14)));
        legend.setTextColor(getResources().getColor(R.color.text_color_dark));

        mPieChart.highlightValues(null);
        // Shows the gray placeholder until real data arrives.
        noDataPie();
    }

    // 初始化柱状图视图
    private void initBarChart() {
        // 默认隐藏, 收到数据后再显示
        mBarChartLayout.setVisibility(View.INVISIBLE);
    }


    private void setDeviceDataSaveFrequence(int which) {
        // The dialog index is passed to the monitor as the frequency, so 0 is the first item (once
        // an hour) and 1 the second (once every two hours).
        monitor.setFrequence(which);

        switch (which) {
            case 0:
                ToastUtil.showToastShort(this, String.format(getString(R.string.frequence_set_notice), getString(R.string.once_a_hour)));
                break;
            case 1:
                ToastUtil.showToastShort(this, String.format(getString(R.string.frequence_set_notice), getString(R.string.once_two_hours)));
                break;
            // Any other index changes the monitor's frequency but shows no toast.
            default:
        }

    }

    private void noDataPie() {
        List<PieEntry> entries = new ArrayList<>();
        // A single gray slice of 100 with a fixed label, used when there is no data or all
        // durations are zero.
        entries.add(new PieEntry(100.0f, "未知", null));
        List<Integer> colors = new ArrayList<>();
        colors.add(Color.GRAY);
        refreshPieChart(entries, colors);
    }

    /**
     * Slices are the four durations as shares of their sum. A sum of zero or less shows the
     * placeholder instead, which also avoids dividing by zero.
     */
    private synchronized void pieChartDataChange(ZenmeVoDevice device) {
        int lowHeadHeavily = device.getLowHeadOver30degree();
        int raiseHead = device.getRaiseHead();
        int lowHead = device.getLowHead();
        int lookForward = device.getLookFront();
        int sum = lookForward + lowHead + lowHeadHeavily + raiseHead;
        if (sum <= 0) {
            noDataPie();
            return;
        }
        List<PieEntry> entries = new ArrayList<>();
        // Rounded half up. For example, 2 out of a sum of 3 gives 66.67 + 0.5 = 67.17, truncated
        // to 67.
        int percentLookForward = (int) (lookForward * 1.0f / sum * 100 + 0.5);
        String text = String.format(getString(R.string.chart_leble_str), getString(R.string.look_front), percentLookForward);
        entries.add(new PieEntry(percentLookForward, text, null));
        int percentLowHead = (int) (lowHead * 1.0f / sum * 100 + 0.5);
        text = String.format(getString(R.string.chart_leble_str), getString(R.string.low_head), percentLowHead);
        entries.add(new PieEntry(percentLowHead, text, null));
        int percentLowHeadHeavily = (int) (lowHeadHeavily * 1.0f / sum * 100 + 0.5);
        text = String.format(getString(R.string.chart_leble_str), getString(R.string.low_head_heavily), percentLowHeadHeavily);
        entries.add(new PieEntry(percentLowHeadHeavily, text, null));
        // Raise-head is not rounded on its own; it takes whatever remains, but never less than 0,
        // so the four slices add up to 100 unless rounding already pushed the other three past it.
        // With counts 2, 1, 1, 0 the slices are 50, 25, 25 and 0.
        int percentRaiseHead = Math.max(0, 100 - percentLookForward - percentLowHead - percentLowHeadHeavily);
        text = String.format(getString(R.string.chart_leble_str), getString(R.string.raise_head), percentRaiseHead);
        entries.add(new PieEntry(percentRaiseHead, text, null));
        refreshPieChart(entries, mColors);
    }


    private synchronized void refreshPieChart(List<PieEntry> entries, List<Integer> colors) {
        // A fresh data set is built on every call. Values are not drawn on the slices, so the
        // percentages appear only in the entry texts shown by the legend. postInvalidate allows
        // this to run off the UI thread.
        PieDataSet set = new PieDataSet(entries, "");
        set.setDrawIcons(false);
        set.setColors(colors);
        PieData data = new PieData(set);
        data.setValueFormatter(new PercentFormatter());
        data.setDrawValues(false);
        mPieChart.setData(data);
        mPieChart.postInvalidate();
    }

    /**
     * Each bar is its count times mInitialStep. If any bar is taller than mMaxBarHeight, all four
     * are scaled by the same factor so the tallest equals mMaxBarHeight and their proportions are
     * kept.
     */
    public void BarDataChange(ZenmeVoDevice device) {
        int lookForwardCount = device.getLookFrontCount();
        int lowHeadCount = device.getLowHeadCount();
        int raiseHeadCount = device.getRaiseHeadCount();
        int lowHeadHeavilyCount = device.getLowHeadOver30degreeCount();
        int lookForwardHeight = lookForwardCount * mInitialStep;
        int lowHeadHeight = lowHeadCount * mInitialStep;
        int raiseHeadHeight = raiseHeadCount * mInitialStep;
        int lowHeadHeavilyHeight = lowHeadHeavilyCount * mInitialStep;

        // 对高度做下调整, 超过一定高度进行压缩
        if (lookForwardHeight > mMaxBarHeight || lowHeadHeight > mMaxBarHeight
                || raiseHeadHeight > mMaxBarHeight || lowHeadHeavilyHeight > mMaxBarHeight) {
            // Picks the largest of the four heights. It is positive here, because one height
            // exceeded the limit.
            int max = lookForwardHeight > lowHeadHeight ? lookForwardHeight : lowHeadHeight;
            max = max > raiseHeadHeight ? max : raiseHeadHeight;
            max = max > lowHeadHeavilyHeight ? max : lowHeadHeavilyHeight;
            // For example, with step 34 and limit 345, counts 5, 20, 0 and 3 give 170, 680, 0 and
            // 102 px. Scaling by 345/680 gives 86, 345, 0 and 51 after truncation.
            lookForwardHeight = (int) (mMaxBarHeight * (lookForwardHeight * 1.0f / max));
            lowHeadHeight = (int) (mMaxBarHeight * (lowHeadHeight * 1.0f / max));
            raiseHeadHeight = (int) (mMaxBarHeight * (raiseHeadHeight * 1.0f / max));
            lowHeadHeavilyHeight = (int) (mMaxBarHeight * (lowHeadHeavilyHeight * 1.0f / max));
        }

        refreshBarView(lookForwardHeight, lowHeadHeight, raiseHeadHeight, lowHeadHeavilyHeight);
    }

    public void refreshBarView(final int lookForwardHeight, final int lowHeadHeight, final int raiseHeadHeight, final int lowHeadOver30degreeHeight) {
        // Posted to the main-thread handler because device callbacks may arrive on other threads.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mBarChartLayout.setVisibility(View.VISIBLE);
                mLookForwardImg.getLayoutParams().height = lookForwardHeight;
                mLookForwardImg.requestLayout();
                mLowHeadImg.getLayoutParams().height = lowHeadHeight;
                mLowHeadImg.requestLayout();
                mLowHeadheavilyImg.getLayoutParams().height = lowHeadOver30degreeHeight;
                mLowHeadheavilyImg.requestLayout();
                mRaiseHeadImg.getLayoutParams().height = raiseHeadHeight;
                mRaiseHeadImg.requestLayout();
            }
        });
    }

    public void notifyBatteryPower(ZenmeVoDevice device) {
        int battery = device.getBattery();
        // Clamped to the 0–100 range of the battery view: 120 becomes 100 and -5 becomes 0.
        if (battery > 100) {
            battery = 100;
        } else if (battery < 0) {
            battery = 0;
        }
        final int finalBattery = battery;
        handler.post(new Runnable() {
            @Override
            public void run() {
                mBatterView.setPower(finalBattery);
            }
        });
    }

    public void refreshTitleBar() {
        // Show-only screens get no menu. Live screens show the "more" button that opens the device
        // popup.
        if (isShowOnly) {
            setRightLayoutVisibility(View.GONE);
        } else {
            setRightLayoutVisibility(View.VISIBLE);
            setRightLayout00Button(R.mipmap.navigation_icon_more);
            setRightLayout00OnClickListener(mRightLayoutOnClickListener);
        }
    }

    @Override
    public void initTitleBar() {
        // Only the left part is shown: a back arrow with the screen title, which closes the
        // activity.
        setTitleBarVisibility(View.VISIBLE);
        setLeftLayoutVisibility(View.VISIBLE);
        setCenterLayoutVisibility(View.GONE);
        setLeftLayout(R.drawable.title_back_selector, R.string.my_device_monitor, UnitConverseUtils.px2sp(getResources().getDimension(R.dimen.text_17)));
        setLeftLayoutOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshTitleBar();
    }

    @Override
    public void onDataReceive(ZenmeVoDevice device) {
        // Wrapped in a DeviceInfo because the status judgement takes one.
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setData(device);
        mPatientStatus.setStatus(deviceInfo, this);
        countBindingEntity.setZenmeVoDevice(device);
        // The same holder objects are set again because neither is observable; setting them makes
        // the layout re-read their getters.
        mDataBinding.setDevice(device);
        mDataBinding.setPatientStatus(mPatientStatus);
        mDataBinding.setCountsEntity(countBindingEntity);
        // The pie redraws through postInvalidate, while the battery and bars post their view
        // changes to the handler.
        pieChartDataChange(device);
        notifyBatteryPower(device);
        BarDataChange(device);
    }

    @Override
    public void onDeviceConnect(ZenmeVoDevice device) {
        // Marking the device as found keeps the 20-second timer from stopping the scan.
        mDataBinding.setIsOnline(true);
        mDataBinding.setDeviceFound(true);
    }

    @Override
    public void onDeviceDisconnect(ZenmeVoDevice device) {
        mDataBinding.setIsOnline(false);
        // An unexpected drop-out restarts the LE scan. A disconnect the user confirmed has set
        // isDisconnect, so it does not.
        if (!isDisconnect.get()) {
            ZenmeVoDeviceManager.getInstance().startLeScan();
        }
    }

    @Override
    public void onScanStart() {
        // Only the start is mirrored into isSearching. onScanStop leaves the flag as it is.
        isSearching.set(true);
    }

    @Override
    public void onScanStop() {
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The service's binder is its BluetoothMonitor, and this activity registers for its
        // callbacks.
        monitor = (BluetoothMonitorService.BluetoothMonitor) service;
        ZenmeVoDevice device = monitor.getCurrentDeviceStuts();
        int scanStatus = monitor.getScanStatus();
        int deviceStatus = monitor.getConnectStatus();
        monitor.addListener(this);
        // Scan status 2 together with connect status 2 or 3 are values the monitor reports. With
        // scan status 2 and connect status 3, a connection attempt starts. Otherwise, connect
        // status 2 alone marks the device online and any other value marks it offline.
        if (scanStatus == 2 && deviceStatus == 3) {
            monitor.startTryConnectDevice();
        } else if (deviceStatus == 2) {
            mDataBinding.setIsOnline(true);
        } else {
            mDataBinding.setIsOnline(false);
        }
        // A device the service already holds is shown at once. deviceFound also decides whether
        // the pending timeout stops the scan.
        if (device != null) {
            mDataBinding.setDeviceFound(true);
            onDataReceive(device);
        } else {
            mDataBinding.setDeviceFound(false);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Stops listener callbacks to this activity once the service connection is lost.
        monitor.removeListener(this);
    }

    private void getHistory() {
        Bundle bundle = new Bundle();
        // Requests the first page of 10 device-data records for the logged-in user through
        // PatientController.
        ServerParamKeys.GET_DEVICE_DATA.PAGE_NO.put(bundle, 1);
        ServerParamKeys.GET_DEVICE_DATA.PAGE_SIZE.put(bundle, 10);
        ServerParamKeys.GET_DEVICE_DATA.USER_ID.put(bundle, UserModel.getsInstance().getUserInfo().getUserId());
        new PatientController(this).processCommand(ServerUrl.GET_DEVICE_DATA, bundle);
    }


    /**
     * Text and colour of the patient status shown by the layout. It starts as the "unknown" text
     * in gray and is updated only through setStatus.
     */
    public static class PatientStatusEntity {
        private String des;
        private int color;

        public PatientStatusEntity(Context context) {
            des = context.getString(R.string.unknow);
            color = Color.GRAY;
        }

        public void setStatus(DeviceInfo deviceData, Context context) {
            // Maps the judged status to its text and colour. Any value other than ILL, HEALTH or
            // DENGER leaves the previous text and colour unchanged.
            PatientStatusJudgeUtil.PatientStatus status = PatientStatusJudgeUtil.judgeDeviceDate(deviceData);
            switch (status) {
                case ILL:
                    des = context.getString(R.string.ill);
                    color = context.getResources().getColor(R.color.ill_color);
                    break;
                case HEALTH:
                    des = context.getString(R.string.health);
                    color = context.getResources().getColor(R.color.health_color);
                    break;
                case DENGER:
                    des = context.getString(R.string.denger);
                    color = context.getResources().getColor(R.color.denger_color);
                    break;
                default:
            }
        }

        public String getDes() {
            return des;
        }

        public int getColor() {
            return color;
        }
    }


    /**
     * Formats the four posture counts of the latest device for the layout. Each count goes into
     * the R.string.counts pattern.
     */
    public static class CountBindingEntity {
        Context context;
        ZenmeVoDevice zenmeVoDevice;

        public CountBindingEntity(Context context) {
            this.context = context;
        }

        public void setZenmeVoDevice(ZenmeVoDevice zenmeVoDevice) {
            this.zenmeVoDevice = zenmeVoDevice;
        }

        public String getLookFrontCount() {
            // Before any device is set, each getter formats 0.
            int count = zenmeVoDevice == null ? 0 : zenmeVoDevice.getLookFrontCount();
            return String.format(context.getString(R.string.counts), count);
        }

        public String getLowHeadCount() {
            int count = zenmeVoDevice == null ? 0 : zenmeVoDevice.getLowHeadCount();
            return String.format(context.getString(R.string.counts), count);
        }

        public String getLowHeadHeavilyCount() {
            int count = zenmeVoDevice == null ? 0 : zenmeVoDevice.getLowHeadOver30degreeCount();
            return String.format(context.getString(R.string.counts), count);
        }

        public String getRaiseHeadCount() {
            int count = zenmeVoDevice == null ? 0 : zenmeVoDevice.getRaiseHeadCount();
            return String.format(context.getString(R.string.counts), count);
        }
    }
}
