/*
 * Plays a cathedra's media file through a bound player service and mirrors the player's state in a
 * data-bound layout. onCreate looks up the cathedra by the id extra, binds the service and shows a
 * loading dialog. onServiceConnected seeds a Bindingdata with the service's status and buffer,
 * registers this activity as listener and prepares the file URL. The service then reports
 * position, buffer, status and total time, and most handlers post to the UI thread before pushing
 * the updated Bindingdata back into the layout. Bindingdata also receives seek bar events, and
 * progressTemp plus its pressed flag keep service updates from moving the bar while the user drags
 * it.
 */
package com.zenmevo.yppatient.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.databinding.ActivityCathedraPlayBinding;
import com.zenmevo.yppatient.entity.Cathedra;
import com.zenmevo.yppatient.model.PublicInfoModel;
import com.zenmevo.yppatient.services.PlayerSevice;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 课堂播放界面
 */
public class CathedraPlayActivity extends BaseActivity implements ServiceConnection, PlayerSevice.OnPlayListener {
    public static final String CATHEDRA_ID = "CathedraPlayActivity.cathedra_id";
    public static final String TIME_FORMAT = "mm:ss";
    private Cathedra cathedraById;
    private PlayerSevice.PlayController mController;
    ActivityCathedraPlayBinding mBinding;

    /**
     * 启动方法
     */
    public static void startActivity(Context context, Long clId) {
        Intent intent = new Intent(context, CathedraPlayActivity.class);
        intent.putExtra(CATHEDRA_ID, clId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates into the base activity's content view without attaching, then hands the root to
        // setSubContentView.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_cathedra_play, getContentView(), false);
        setSubContentView(mBinding.getRoot());
        // A missing extra yields -1, which is passed to the lookup as is.
        long cathedraId = getIntent().getLongExtra(CATHEDRA_ID, -1);
        cathedraById = PublicInfoModel.getsInstance().getCathedraById(cathedraId);
        // Binding is asynchronous, so the layout has no Bindingdata until onServiceConnected runs.
        bindService(new Intent(this, PlayerSevice.class), this, Context.BIND_AUTO_CREATE);//连接服务
        mBinding.setCathedra(cathedraById);
        mBinding.activityCathedraBackIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setLoadingDialogText(R.string.loading);
        // Stays visible until onTotalTime or onPlayError dismisses it.
        loadingDialogUtil.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
        unbindService(this);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast straight to the controller, so the service must return that type from
        // its onBind.
        mController = (PlayerSevice.PlayController) service;
        int status = mController.getStatus();
        int bufferingPosition = mController.getBufferingPosition();
        Bindingdata data = new Bindingdata();
        data.status.set(status);
        data.setBufferPosition(bufferingPosition);
        // Bindingdata is set on the layout before the listener is registered, so callbacks
        // arriving after registration find it set.
        mBinding.setBindingData(data);
        mController.setListener(this);
        // The media URL is a fixed base followed by the cathedra's file path, and prepare runs
        // only after the listener is in place so its total-time and error reports reach this
        // activity.
        mController.prepare("http://files.example/" + cathedraById.getFilePath());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mController.setListener(null);
        mController = null;
    }

    /**
     * Last position accepted from the service or chosen on the seek bar, compared with the bound
     * currentPosition to filter position callbacks.
     */
    private AtomicInteger progressTemp = new AtomicInteger(0);

    @Override
    public void onPlayPostion(final int currentPostion) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bindingdata bindingData = mBinding.getBindingData();
                // While the user holds the seek bar, service positions are dropped so the thumb
                // follows the finger.
                if (!bindingData.isSeekBarPressed()) {
                    // An update is applied only when the bound position is less than 500 away from
                    // progressTemp. For example, bound 10,000 with progressTemp 9,000 skips it.
                    // Since both are set together on each accepted update, they differ only after
                    // onProgressChanged moved currentPosition from user input.
                    if (Math.abs(bindingData.currentPosition - progressTemp.get()) < 500) {
                        bindingData.currentPosition = currentPostion;
                        mBinding.setBindingData(bindingData);
                        // Forces the layout to refresh now instead of on the next frame.
                        mBinding.executePendingBindings();
                        progressTemp.set(currentPostion);
                    }
                }
            }
        });
    }

    @Override
    public void onBufferingUpdate(final int buffer) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bindingdata bindingData = mBinding.getBindingData();
                bindingData.setBufferPosition(buffer);
                mBinding.setBindingData(bindingData);
                mBinding.executePendingBindings();
            }
        });


    }

    @Override
    public void onPlayError() {
        // The toast is shown only while isForeground is set.
        if (isForeground) {
            ToastUtil.showToastShort(this, "播放错误");
        }

        // Dismissed in either case so the loading dialog does not remain after a failure.
        loadingDialogUtil.dismiss();
    }

    @Override
    public void onStatusChange(int oldStatus, final int newStatus) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bindingdata bindingData = mBinding.getBindingData();
                bindingData.status.set(newStatus);
                mBinding.setBindingData(bindingData);
                mBinding.executePendingBindings();
            }
        });
    }

    @Override
    public void onTotalTime(final int time) {
        loadingDialogUtil.dismiss();
        Bindingdata bindingData = mBinding.getBindingData();
        bindingData.setTotalTime(time);
        mBinding.setBindingData(bindingData);
        mBinding.executePendingBindings();
        // The bar's max uses the raw time, while the bound total may have been raised to 1000 by
        // setTotalTime.
        mBinding.lectureSeekBar.setMax(time);
    }


    /**
     * UI state for the layout that also listens to the seek bar. Changing status updates the
     * layout by itself, while the plain fields need setBindingData and executePendingBindings.
     */
    public class Bindingdata implements SeekBar.OnSeekBarChangeListener {
        //播放状态
        public ObservableInt status;
        private int totalTime;
        public int currentPosition;
        private int bufferPosition;
        /**
         * True between onStartTrackingTouch and onStopTrackingTouch.
         */
        private boolean isSeekBarPressed;

        public boolean isSeekBarPressed() {
            return isSeekBarPressed;
        }

        public Bindingdata() {
            this.status = new ObservableInt();
            this.currentPosition = 0;
        }

        public int getBufferPosition() {
            return bufferPosition;
        }

        public void setBufferPosition(int bufferPosition) {
            this.bufferPosition = bufferPosition;
        }

        public int getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(int totalTime) {
            this.totalTime = totalTime;
            // Totals from 101 to 999 are raised to 1000, so the formatted total reads 00:01. For
            // example, 300 becomes 1000 and shows 00:01, while 100 stays 100 and shows 00:00.
            if (this.totalTime > 100 && this.totalTime < 1000) {
                this.totalTime = 1000;
            }
        }

        public int getMaxSeekBar() {
            return totalTime;
        }

        public int getCurrenSeekBar() {
            return currentPosition;
        }

        public int getBufferSeedBar() {
            return bufferPosition;
        }

        public String getMaxTime() {
            // Rounds to the nearest second and wraps minutes at 60, so hours are dropped. For
            // example, 125,600 gives 126 s and "02:06", while 3,700,000 gives 3,700 s and "01:40".
            int secondsA = (totalTime + 500) / 1000;
            int secondsB = secondsA % 60;
            int minutes = (secondsA / 60) % 60;
            return String.format("%1$s:%2$s", minutes < 10 ? "0" + minutes : minutes, secondsB < 10 ? "0" + secondsB : secondsB);
        }

        public String getCurrentTime() {
            // Same rounding and wrapping as getMaxTime, applied to the current position.
            int secondsA = (currentPosition + 500) / 1000;
            int secondsB = secondsA % 60;
            int minutes = (secondsA / 60) % 60;
            return String.format("%1$s:%2$s", minutes < 10 ? "0" + minutes : minutes, secondsB < 10 ? "0" + secondsB : secondsB);
        }

        /**
         * 开始播放，动态绑定点击事件。
         */
        public void onStartClick(String view) {
            // Plays only when the service is bound and the argument string is non-empty.
            if (mController != null && !TextUtils.isEmpty(view)) {
                mController.play();
            }
        }

        /**
         * 暂停播放
         */
        public void onPauseClick() {
            if (mController != null) {
                mController.pause();
                // Sets status to 4 at once rather than waiting for onStatusChange to report it.
                status.set(4);
            }
        }

        /**
         * 播放进度拖动方法
         */
        public void seekTo(int position) {
            if (mController != null) {
                mController.seek(position);
            }
        }


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags change currentPosition; programmatic progress changes are ignored.
            if (fromUser)
                currentPosition = progress;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeekBarPressed = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks to the final thumb position and aligns progressTemp with it before clearing
            // the pressed flag, so the next position callback passes the filter in onPlayPostion.
            int progress = seekBar.getProgress();

            currentPosition = progress;
            seekTo(currentPosition);
            progressTemp.set(progress);
            isSeekBarPressed = false;
        }
    }
}
