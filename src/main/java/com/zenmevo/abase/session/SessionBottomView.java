/*
 * Chat input bar that switches among text, voice, emoji and extra-function panels, and passes
 * typed text or recorded voice to its host through callbacks. Button clicks and edit-text focus
 * only set inputState; notifyInputStateChanged then turns that one value into icons, keyboard
 * visibility and the contents of functionLinearLayout. Holding the record button starts a
 * RecordController recording guarded by a Timer, and release, cancel or the timer firing all end
 * in finishRecord, which checks the length and reports the file through RecordCallback. init must
 * run before the record button or the function panel is used, and setListenerCallBack before send
 * is pressed.
 */
package com.zenmevo.abase.session;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenmevo.abase.Interface.ExpressionCallback;
import com.zenmevo.abase.Interface.RecordCallback;
import com.zenmevo.abase.Interface.SessionBottomCallBack;
import com.zenmevo.abase.R;
import com.zenmevo.abase.session.ui.SpecialString;
import com.zenmevo.abase.session.ui.SpecialStringUtil;
import com.zenmevo.abase.util.AndroidUtil;
import com.zenmevo.abase.util.FileUtil;
import com.zenmevo.abase.util.StrUtil;
import com.zenmevo.abase.widget.SessionEditTextView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("ClickableViewAccessibility")
public class SessionBottomView extends LinearLayout  implements View.OnTouchListener,ExpressionCallback {

    private static final String TAG                     = "SessionBottomView";

    private static final long MIN_RECORD_INTERVAL       = 500;                         // 录音按钮最小点击间隔
    private static final long MIN_RECORD_LENGTH         = 1000;                        // 消息对应语音最小时长
    private static final long MAX_RECORD_LENGTH         = 60000;                       // 消息对应语音最大时长
    /**
     * inputState holds exactly one of these five values, and notifyInputStateChanged has one
     * branch for each.
     */
    private static final int INPUT_STATE_DEFAULT        = 0;                           // 默认状态
    private static final int INPUT_STATE_TEXT           = 1;                           // 输入法状态
    private static final int INPUT_STATE_VOICE          = 2;                           // 语音状态
    private static final int INPUT_STATE_FACE           = 3;                           // 表情状态
    private static final int INPUT_STATE_FUNCTION       = 4;                           // 更多状态

    private Context mContext;
    private RecordCallback mRecordCallback;
    /**
     * Created in init rather than in the constructor, so it is null until init has run.
     */
    RecordController recordController;
    /**
     * A new Timer is built for every recording and cancelled in finishRecord, because a cancelled
     * Timer cannot schedule further tasks.
     */
    public Timer timer;

    /**
     * Also serves as the start time of the current recording: onTouch and mHandler subtract it
     * from uptimeMillis to get the recorded length.
     */
    private long mRecordButtonLastClickTime;                                           // 录音按钮上次点击时间
    private String voicePath;                                                          // 录音保存临时路径

    /**
     * Starts at 0, which is INPUT_STATE_DEFAULT.
     */
    private int inputState;                                                            // 输入状态

    private ImageButton voiceImageButton;                                              // 录音状态展示图标
    private ImageButton faceImageButton;
    private ImageButton functionImageButton;
    private SessionEditTextView contentEditText;                                       // 输入框
    private Button recordButton;                                                       // 录音按钮
    private Button sendButton;

    private LinearLayout functionLinearLayout;                                         // 更多操作布局
    private SessionMoreView sessionMoreView;                                           // 更多操作
    /**
     * Replaced with a new instance every time the face state is entered.
     */
    private SessionFaceView SessionFaceView;                                           // 表情布局
    private SessionBottomCallBack sessionBottomCallBack;

    public SessionBottomView(Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     * @param context 上下文
     * @param attrs 属性
     */
    public SessionBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mContext is assigned only after initView returns, so initView and everything it calls
        // must use getContext() instead.
        initView(context);
        mContext = context;
    }

    /**
     * Builds the more-options view with the given listener and a fresh RecordController; calling
     * it again replaces both.
     */
    public void init(RecordCallback recordPlayCallback, ISessionMoreView sessionMoreViewLister) {
        sessionMoreView = new SessionMoreView(mContext, sessionMoreViewLister);
        mRecordCallback = recordPlayCallback;
        recordController = new RecordController();
    }

    public void setVoiceImageButtonVisibility(int visibility) { voiceImageButton.setVisibility(visibility); }
    public void setExpressionImageButtonVisibility(int visibility) { faceImageButton.setVisibility(visibility); }


    /**
     * Because the public resource getters are called here from the constructor, a subclass that
     * overrides them runs its overrides before its own fields are initialised.
     */
    private void initView(Context context) {
        inflate(getContext(), R.layout.session_bottom, this);
        voiceImageButton = (ImageButton) findViewById(R.id.voiceImageButton);
        contentEditText = (SessionEditTextView) findViewById(R.id.contentEditText);
        faceImageButton = (ImageButton) findViewById(R.id.faceImageButton);
        functionImageButton = (ImageButton) findViewById(R.id.functionImageButton);
        functionLinearLayout = (LinearLayout) findViewById(R.id.functionLinearLayout);
        recordButton = (Button) findViewById(R.id.recordButton);
        sendButton = (Button) findViewById(R.id.sendButton);

        voiceImageButton.setBackgroundResource(getVoiceResId());
        contentEditText.setBackgroundResource(getContentBackgroundResId());
        faceImageButton.setBackgroundResource(getFaceResId());
        functionImageButton.setBackgroundResource(getFunctionResId());
        sendButton.setBackgroundResource(getSendButtonResId());

        recordButton.setOnTouchListener(this);

        voiceImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing voice again returns to TEXT, not DEFAULT, so the keyboard comes back
                // up.
                inputState = (inputState == INPUT_STATE_VOICE) ? INPUT_STATE_TEXT : INPUT_STATE_VOICE;
                notifyInputStateChanged();
            }
        });

        functionImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                inputState = (inputState == INPUT_STATE_FUNCTION) ? INPUT_STATE_TEXT : INPUT_STATE_FUNCTION;
                notifyInputStateChanged();
            }
        });

        faceImageButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle rule as the voice button: a second press goes to TEXT and shows the
                // keyboard.
                if(inputState == INPUT_STATE_FACE){
                    inputState = INPUT_STATE_TEXT;
                }else{
                    inputState = INPUT_STATE_FACE;
                }
                notifyInputStateChanged();
            }
        });

        contentEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // FACE is kept so the emoji panel stays open while the user taps into the field;
                // any other state becomes TEXT. notifyInputStateChanged runs even when the state
                // is unchanged, which in TEXT shows the keyboard again and in FACE rebuilds the
                // emoji view.
                if(inputState != INPUT_STATE_TEXT && inputState != INPUT_STATE_FACE) {
                    inputState = INPUT_STATE_TEXT;
                }
                notifyInputStateChanged();
            }
        });

        contentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus changes nothing; only gaining it can move the bar to TEXT.
                if (hasFocus) {
                    if(inputState != INPUT_STATE_TEXT && inputState != INPUT_STATE_FACE) {
                        inputState = INPUT_STATE_TEXT;
                    }
                    notifyInputStateChanged();
                }
            }
        });

        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The function button and the send button share one slot, so exactly one of them
                // is visible, depending on whether the field holds text.
                if(StrUtil.isEmpty(s.toString())){
                    functionImageButton.setVisibility(View.VISIBLE);
                    sendButton.setVisibility(View.GONE);
                }else{
                    functionImageButton.setVisibility(View.GONE);
                    sendButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // sessionBottomCallBack is null until setListenerCallBack is called, so a send
                // before that throws a NullPointerException; the field is cleared only after the
                // callback returns.
                TextMsgBody textMsgBody = new TextMsgBody(contentEditText.getMsgText());
                sessionBottomCallBack.send(textMsgBody);
                contentEditText.clear();
            }
        });
    }

    /**
     * These resource getters are public so a subclass can restyle the bar; initView and
     * notifyInputStateChanged read them every time they apply icons.
     */
    public int getSendButtonResId(){
        return R.drawable.bg_theme_theme;
    }

    public int getContentBackgroundResId(){
        return R.drawable.bg_theme_white;
    }

    public int getFunctionResId(){
        return R.drawable.more_plus;
    }

    /**
     * Shown on the voice button in VOICE and on the face button in FACE, where pressing that
     * button leads back to the keyboard.
     */
    public int getKeyboardResId(){
        return R.drawable.keyboard;
    }

    public int getFaceResId(){
        return R.drawable.face;
    }

    public int getVoiceResId(){
        return R.drawable.voice;
    }

    /**
     * Each branch sets both icons, chooses whether recordButton or contentEditText is shown, sets
     * whether functionLinearLayout is visible and, in FACE, FUNCTION and TEXT, what it holds, and
     * then shows or hides the keyboard.
     */
    private void notifyInputStateChanged() {
        if(inputState == INPUT_STATE_VOICE) {
            AndroidUtil.hideKeyboard(getContext(), getWindowToken());
            voiceImageButton.setBackgroundResource(getKeyboardResId());
            faceImageButton.setBackgroundResource(getFaceResId());
            recordButton.setVisibility(VISIBLE);
            contentEditText.setVisibility(GONE);
            functionLinearLayout.setVisibility(GONE);
        } else if(inputState == INPUT_STATE_FACE) {
            contentEditText.setVisibility(VISIBLE);
            // Focus is taken before the keyboard is hidden so the caret stays in the field while
            // the emoji grid takes the keyboard's place.
            contentEditText.requestFocus();
            AndroidUtil.hideKeyboard(getContext(), getWindowToken());
            functionLinearLayout.setVisibility(VISIBLE);
            recordButton.setVisibility(GONE);
            voiceImageButton.setBackgroundResource(getVoiceResId());
            faceImageButton.setBackgroundResource(getKeyboardResId());
            // Clearing first leaves the new emoji grid as the only child. Registering this as its
            // ExpressionCallback routes taps to onItemClick and onItemDelete below.
            functionLinearLayout.removeAllViews();
            SessionFaceView = new SessionFaceView(getContext());
            functionLinearLayout.addView(SessionFaceView);
            SessionFaceView.setCallBackListener(this);
            contentEditText.setCursorVisible(true);
            contentEditText.setFocusable(true);
        }else if(inputState == INPUT_STATE_FUNCTION) {
            AndroidUtil.hideKeyboard(getContext(), getWindowToken());
            voiceImageButton.setBackgroundResource(getVoiceResId());
            faceImageButton.setBackgroundResource(getFaceResId());
            recordButton.setVisibility(GONE);
            contentEditText.setVisibility(VISIBLE);
            functionLinearLayout.setVisibility(VISIBLE);
            // sessionMoreView is reused, and removing all children first detaches it if it is
            // already there, so addView does not fail because the view already has a parent.
            functionLinearLayout.removeAllViews();
            functionLinearLayout.addView(sessionMoreView);
        }else if(inputState == INPUT_STATE_TEXT) {
            // TEXT empties and hides the panel, then focuses the field and raises the keyboard for
            // it.
            functionLinearLayout.removeAllViews();
            functionLinearLayout.setVisibility(GONE);
            voiceImageButton.setBackgroundResource(getVoiceResId());
            faceImageButton.setBackgroundResource(getFaceResId());
            recordButton.setVisibility(GONE);
            contentEditText.setVisibility(VISIBLE);
            contentEditText.requestFocus();
            AndroidUtil.showKeyboard(getContext(), contentEditText);
        } else if(inputState == INPUT_STATE_DEFAULT) {
            // DEFAULT looks like TEXT but with the keyboard hidden, and it leaves any panel
            // children in place, only hidden.
            AndroidUtil.hideKeyboard(getContext(), getWindowToken());
            functionLinearLayout.setVisibility(GONE);
            voiceImageButton.setBackgroundResource(getVoiceResId());
            faceImageButton.setBackgroundResource(getFaceResId());
            recordButton.setVisibility(GONE);
            contentEditText.setVisibility(VISIBLE);
        }
    }

    public int getFunctionVisibility(){
        return functionLinearLayout.getVisibility();
    }

    /**
     * The argument is a View visibility constant such as VISIBLE or GONE, applied directly to the
     * panel.
     */
    public void setFunctionVisibility(int id){
        functionLinearLayout.setVisibility(id);
    }

    /**
     * 注册监听
     * @param sessionBottomCallBack 回调接口
     */
    public void setListenerCallBack(SessionBottomCallBack sessionBottomCallBack) {
        this.sessionBottomCallBack = sessionBottomCallBack;
    }

    public void setSendMessage(String message){
        // The length is passed as both start and end so the caret lands after the text; for "hi"
        // it ends at index 2. setSelection is then applied again with the same value.
        updateSendMsgView(message, message.length(), message.length());
        contentEditText.setSelection(message.length());
    }

    /**
     * Only start is used, as the caret position; end is ignored.
     */
    private void updateSendMsgView(String sendMsg, int start, int end) {
        // The message is converted into a SpannableString by getFaceText, sized with
        // msg_text_size, and replaces the whole field content.
        SpannableString spannableSting = SpecialStringUtil.getFaceText(getContext(), contentEditText, sendMsg, R.dimen.msg_text_size);
        contentEditText.setText(spannableSting);
        contentEditText.setSelection(start);
    }

    public String getSendMessage(){
        return contentEditText.getText().toString();
    }

    /**
     * Every resume resets the bar to DEFAULT, which hides the keyboard and the panel.
     */
    public void onResume(){
        inputState = INPUT_STATE_DEFAULT;
        notifyInputStateChanged();
    }

    public void onPause(){

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, even when the panel is already hidden, so this view never
        // passes it on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(functionLinearLayout.getVisibility() == VISIBLE){
                functionLinearLayout.setVisibility(GONE);
            }
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 录音按钮点击处理
     * @param view 被触摸的视图
     * @param event 事件
     * @return 是否消费事件
     */
    @Override
    @SuppressWarnings("ResourceType")
    public boolean onTouch(View view, MotionEvent event) {
        // The listener is attached only to recordButton, so x and y are relative to the button.
        final int x = Math.round(event.getX());
        final int y = Math.round(event.getY());
        final int[] viewArray = new int[2];
        final int[] windowArray = new int[2];
        recordButton.getLocationInWindow(viewArray);
        // Both arrays receive the button's window location, so in isTouchInView the vertical
        // bounds reduce to 0 through the button height. For a 200 by 100 button, a touch counts as
        // on the view when x is 0 to 200 and y is 0 to 100.
        recordButton.getLocationInWindow(windowArray);
        final boolean onView = isTouchInView(recordButton, x, y, viewArray, windowArray[1]);
        switch (event.getAction()) {
            // 按下录音按钮
            case MotionEvent.ACTION_DOWN:
                // 未处于录音状态中，按下的位置在按钮上，点击间隔，不在处理中
                if (!recordController.isRecording() && onView &&
                        SystemClock.uptimeMillis() - mRecordButtonLastClickTime >= MIN_RECORD_INTERVAL) {
                    // The time is stored before the file is created, so a failed attempt also
                    // restarts the 500 ms interval. For example, a press at 10,000 followed by one
                    // at 10,300 is ignored because 300 is under 500.
                    mRecordButtonLastClickTime = SystemClock.uptimeMillis();
                    // A null file means no file could be created; nothing is started and a toast
                    // is shown.
                    final File file = FileUtil.createNewFile(FileUtil.FILE_TYPE_VOICE);
                    if (file != null) {
                        voicePath = file.getAbsolutePath();
                        // If initRecorder fails, no timer is set and recording is not started, so
                        // the following ACTION_UP sees isRecording false and does nothing.
                        if(recordController.initRecorder(voicePath)) {
                            // 设置定时器
                            timer = new Timer();
                            // The task fires once, after 60000 ms, and only posts to mHandler;
                            // finishRecord therefore runs on the handler's thread, not on the
                            // Timer thread.
                            timer.schedule(new RecordTimerTask(), MAX_RECORD_LENGTH);
                            mRecordCallback.recordButtonDown();
                            recordButton.setBackgroundResource(R.drawable.bg_theme_gray);
                            recordController.startRecord();
                        } else{
                            Toast.makeText(mContext, R.string.warning_record_permission, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, R.string.warning_create_file_fail, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // 松开录音按钮
            case MotionEvent.ACTION_UP:
                // 录音状态中都可以结束
                if (recordController.isRecording()) {
                    // Releasing on the button sends the recording and releasing off it cancels.
                    // For a press at 5,000 and a release at 5,800, the length is 800, which is
                    // under 1000, so the recording is rejected as too short.
                    finishRecord(onView, SystemClock.uptimeMillis() - mRecordButtonLastClickTime);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // 录音状态中提示是否在按钮上
                if (recordController.isRecording()) {
                    if (onView) {
                        // 按下状态，移动到了本身
                        mRecordCallback.recordButtonMoveIn();
                    } else {
                        // 按下状态，移出移动
                        mRecordCallback.recordButtonMoveOut();
                    }
                }
                break;
            // 其他动作，直接取消录音
            default:
                // This branch includes ACTION_CANCEL and runs even when nothing is recording, so
                // recordButtonUp, cancelRecord and releaseRecorder are called regardless.
                finishRecord(false, 0);
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what keeps the later MOVE and UP events
        // coming to this listener.
        return true;
    }

    /**
     * 定时处理
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 10000 is the what value that RecordTimerTask posts. By the time this runs the
            // elapsed time is at least 60000, so finishRecord clamps the length to
            // MAX_RECORD_LENGTH.
            if (msg.what == 10000) {
                try {
                    // The user may have released the button after the message was posted but
                    // before it was handled, so the recording state is checked again here.
                    if (recordController.isRecording()) {
                        long uptime = SystemClock.uptimeMillis() - mRecordButtonLastClickTime;
                        finishRecord(true, uptime);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * 定时器（1分钟）
     */
    private class RecordTimerTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 10000;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 结束录音
     * @param send 是否发送
     * @param uptime 录音时间
     */
    void finishRecord(boolean send, long uptime) {
        // timer can be null when finishRecord is reached from the default touch branch before any
        // recording has ever started.
        if (timer != null) {
            timer.cancel();
        }
        // The button is restored, and the callback told about the release, on every path, before
        // deciding whether to send.
        mRecordCallback.recordButtonUp();
        recordButton.setBackgroundResource(R.drawable.bg_theme_white);
        if (send) {
            if (uptime < MIN_RECORD_LENGTH) {
                Toast.makeText(mContext, R.string.warning_record_too_short, Toast.LENGTH_LONG).show();
                recordController.cancelRecord();
            } else if (recordController.stopRecord()) {
                // 停止录音成功
                final long length;
                // The length is capped at 60000, so a recording stopped at 60,040 ms is reported
                // as 60,000.
                if (uptime > MAX_RECORD_LENGTH) {
                    length = MAX_RECORD_LENGTH;
                } else {
                    length = uptime;
                }
                // 保存录音信息
                mRecordCallback.recordComplete(voicePath, length);
            } else {
                // 停止录音失败，提示录音权限
                Toast.makeText(mContext, R.string.warning_record_permission, Toast.LENGTH_LONG).show();
            }
        } else {
            // 取消录音
            recordController.cancelRecord();
        }
        // The recorder is released on every path, including too-short and failed stops, so the
        // next initRecorder starts from scratch.
        recordController.releaseRecorder();
    }

    /**
     * The bounds are inclusive: a touch exactly on the right or bottom edge counts as inside.
     */
    private boolean isTouchInView(View view, int touchX, int touchY, int[] viewArray, int y) {

        // touchX is relative to the button, like the vertical test once y is subtracted.
        if (touchX < 0 ||
                touchX > view.getWidth() ||
                // 纵坐标需减去传入的窗口偏移
                touchY < viewArray[1] - y ||
                touchY > viewArray[1] + view.getHeight() - y) {
            return false;
        }
        return true;
    }

    @Override
    public void onItemClick(String emoji) {
        // The emoji is always appended at the end of the text, not at the caret, and the panel is
        // kept visible afterwards.
        contentEditText.requestFocus();
        contentEditText.requestLayout();
        android.text.SpannableString ss = SpecialStringUtil.getRichText(getContext(), contentEditText, emoji, R.dimen.msg_text_size);
        contentEditText.append(ss);
        functionLinearLayout.setVisibility(VISIBLE);
    }

    @Override
    public void onItemDelete() {
        // SpecialString gets the whole text and the current selection, and its result text and
        // caret replace the field content through updateSendMsgView.
        String sendMsg = contentEditText.getText().toString();
        int start = contentEditText.getSelectionStart();
        int end = contentEditText.getSelectionEnd();
        // A selection end of 0 means the caret is at the very start, so there is nothing before it
        // to delete.
        if(end != 0) {
            SpecialString faceString = new SpecialString(sendMsg, start, end);
            faceString.delete();
            updateSendMsgView(faceString.getText(), faceString.getSelectStart(), faceString.getSelectEnd());
        }
    }
}
