/*
 * Drives the patient sign-in screen: a phone number and a texted verification code are sent to the
 * server through UserController, and replies come back through BaseActivity's handle*Message
 * callbacks. The time of the last successful code request is kept in shared preferences, so the
 * 60-second resend lock outlives the activity. A one-second Timer recalculates the button label
 * from that stored time. The activity registers an observer on the UserModel singleton in
 * onCreate, and onDestroy removes it and cancels the timer. If UserModel already holds a non-guest
 * user, the screen is skipped and MainActivity opens instead.
 */
package com.zenmevo.yppatient.activities;

import android.annotation.TargetApi;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.observer.IObserverFilter;
import com.zenmevo.abase.observer.ObserverWizard;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.controller.DoctorController;
import com.zenmevo.yppatient.controller.PatientController;
import com.zenmevo.yppatient.controller.UserController;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.utils.StrUtil;
import com.linsh.utilseverywhere.SharedPreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import static android.Manifest.permission.READ_CONTACTS;

public class LoginActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor>, IObserverFilter
{
    private static final int REQUEST_READ_CONTACTS = 0;
    private static final String[] DUMMY_CREDENTIALS = {"foo@example.com:hello", "bar@example.com:world"};

    private AutoCompleteTextView mEmailView;
    private EditText mPasswordView;//验证码
    private View mLoginFormView;
    private TextView mGetAuthCode;
    private ScrollView mScrollView; //该scrollView是包含个登录布局的

    //记录保存上一次的获取验证码的时间
    public static final String LAST_AUTH_COD_TIME = "LoginActivity.last_auth_cod_time";
    /**
     * Length of the resend lock in milliseconds; the click handler below hard-codes 60L seconds,
     * so both countdown formulas agree only while this stays at 60 seconds.
     */
    public static final int MAX_TIME = 60 * 1000;

    /**
     * 倒计时
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private UserController mController;
    private UserModel mUserModel;
    private ObserverWizard mObserverWizard;

    private int focusPosition = 1;//输入焦点位置,1是手机号输入框；2是密码输入框

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        mScrollView = (ScrollView) findViewById(R.id.login_scroll_view);
        // Set up the login form.
        mEmailView = (AutoCompleteTextView) findViewById(R.id.phone_num);
        // Each touch listener records which field the user last touched and returns false so the
        // field still handles the touch normally; the layout listener below uses the record to
        // restore focus.
        mEmailView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                focusPosition = 1;
                return false;
            }
        });
        populateAutoComplete();
        // Runs on every layout pass; mPasswordView is only assigned further down, which works
        // because this callback fires on a later pass, not during registration.
        mScrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                //键盘弹起状态，获取可视区域布局，键盘隐藏状态，获得所有布局
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //键盘弹起状态下获得的可视区域底部不等于整个布局的底部，判定为键盘弹起
                boolean isShow = (screenHeight - r.bottom) > (screenHeight / 3);
                // The keyboard counts as shown when more than a third of the root height lies
                // below the visible frame; with a 1920-pixel root and a visible bottom at 1100,
                // the gap of 820 exceeds 640.
                if(isShow)
                {
                    //将界面最下方滚动到可视区
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    // fullScroll moves focus to the bottom-most focusable view, so focus is handed
                    // back to whichever field the touch listeners recorded.
                    if(focusPosition == 1)
                    {
                        mEmailView.requestFocus();
                    }
                    else
                    {
                        mPasswordView.requestFocus();
                    }

                }
            }
        });
        mPasswordView = (EditText) findViewById(R.id.login_auth_code);
        mPasswordView.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                focusPosition = 2;
                return false;
            }
        });
        mPasswordView.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent)
            {
                // IME_NULL is what Enter on a hardware keyboard reports, so either the Done action
                // or Enter submits the form.
                if(id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL)
                {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        TextView mSignInButton = (TextView) findViewById(R.id.email_sign_in_button);
        mSignInButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                mEmailView.clearFocus();
                mPasswordView.clearFocus();
                attemptLogin();
            }
        });

        mLoginFormView = findViewById(R.id.login_form);
        mGetAuthCode = (TextView) findViewById(R.id.get_auth_code_text);

        // The task runs on the Timer's background thread, which is why refreshAuthCodeBtn posts
        // label changes with runOnUiThread. Nothing cancels it before onDestroy, so once scheduled
        // it keeps ticking every second after the lock ends, simply showing the idle label.
        mTimerTask = new TimerTask()
        {
            @Override
            public void run()
            {
                refreshAuthCodeBtn();
            }
        };
        mTimer = new Timer();

        // The label is set at once from the stored time; if a lock from an earlier visit is still
        // running, for example 20 seconds after the last request, the countdown resumes at 40.
        refreshAuthCodeBtn();
        if(getAuthCodePeriod() < MAX_TIME)
        {
            startCountDownTask();
        }

        mGetAuthCode.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                long period = getAuthCodePeriod();
                if(period >= MAX_TIME)
                {
                    attemptGetAutoCode();
                }
                else
                {
                    // Rounds the elapsed time to whole seconds before subtracting: 12,300 ms
                    // elapsed gives 60 - 12 = 48 seconds left, matching the label from
                    // refreshAuthCodeBtn.
                    long leftTime = 60L - (period + 500) / 1000;
                    String showTxt = String.format(getString(R.string.second_time_retry), leftTime);
                    ToastUtil.showToastShort(LoginActivity.this, showTxt);
                }
            }
        });

        mController = new UserController(this);
        mUserModel = UserModel.getsInstance();
        mObserverWizard = new ObserverWizard(this, this);
        mUserModel.add(mObserverWizard);
        // A user id different from the guest id means a session already exists, so login is
        // skipped; the observer and timer are already set up at this point, and onDestroy releases
        // both once finish() takes effect.
        if(UserModel.getsInstance().getUserInfo().getUserId() != UserModel.getsInstance().guestUserInfo().getUserId())
        {
            MainActivity.startActivity(this); //直接跳过登录页面
            finish();
        }
    }


    /**
     * Returns milliseconds since the last successful code request. With nothing stored, or after a
     * reset to 0, the result equals the current epoch time, far beyond MAX_TIME, which unlocks the
     * button.
     */
    private long getAuthCodePeriod()
    {
        long lastGetAuthCodTime = SharedPreferenceUtils.getLong(LAST_AUTH_COD_TIME, 0l);
        long current = System.currentTimeMillis();
        return current - lastGetAuthCodTime;
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        mUserModel.remove(mObserverWizard);
        // Cancelling stops the background ticks, so no more label updates are posted to a
        // destroyed activity.
        mTimer.cancel();
    }

    private boolean mayRequestContacts()
    {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            return true;
        }
        if(checkSelfPermission(READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
        {
            return true;
        }
        if(shouldShowRequestPermissionRationale(READ_CONTACTS))
        {
            Snackbar.make(mEmailView, R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE).setAction(android.R.string.ok, new View.OnClickListener()
            {
                @Override
                @TargetApi(Build.VERSION_CODES.M)
                public void onClick(View v)
                {
                    requestPermissions(new String[]{READ_CONTACTS}, REQUEST_READ_CONTACTS);
                }
            });
        }
        else
        {
            requestPermissions(new String[]{READ_CONTACTS}, REQUEST_READ_CONTACTS);
        }
        return false;
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        if(requestCode == REQUEST_READ_CONTACTS)
        {
            if(grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                populateAutoComplete();
            }
        }
    }


    /**
     * Attempts to sign in with the phone number and auth code from the login form.
     * If there are form errors, the errors are presented and no actual login
     * attempt is made.
     */
    private void attemptLogin()
    {

        mEmailView.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the login attempt.
        String email = mEmailView.getText().toString();
        String password = mPasswordView.getText().toString();

        // cancel and focusView gather the outcome of both checks; when both fail, the phone check
        // runs last and so its field takes focus.
        boolean cancel = false;
        View focusView = null;

        // Check that an auth code was entered.
        if(TextUtils.isEmpty(password) && !isPasswordValid(password))
        {
            // An empty code is the only input for which both conditions hold, so this branch runs
            // only when the field is empty.
            mPasswordView.setError(getString(R.string.input_auth_code_please));
            focusView = mPasswordView;
            cancel = true;
        }

        // Check for a valid phone number.
        if(!checkPhoneNum(email))
        {
            focusView = mEmailView;
            cancel = true;
        }

        if(cancel)
        {
            // There was an error; don't attempt login and focus the
            // form field with an error.
            focusView.requestFocus();
        }
        else
        {
            // Sends the request and shows the loading dialog; the outcome arrives later through
            // handleSuccessMessage or handleFailMessage.
            login(email, password);//验证号码
        }
    }

    /**
     * Attempts to get auto code
     */
    private void attemptGetAutoCode()
    {
        // Only the phone number is validated here, since requesting a code does not need the code
        // field.
        mEmailView.setError(null);
        mPasswordView.setError(null);

        // Store values at the time of the request.
        String email = mEmailView.getText().toString();

        // Check for a valid phone number.
        if(checkPhoneNum(email))
        {
            //获取验证码
            getAuthCode(email);
        }

    }

    /**
     * Sets the phone field's error text, with separate messages for an empty value and for a value
     * StrUtil.isCellPhone rejects, and returns true only when neither applies.
     */
    private boolean checkPhoneNum(String email)
    {
        if(TextUtils.isEmpty(email))
        {
            mEmailView.setError(getString(R.string.please_input_phone_number));
            return false;
        }
        else if(!isEmailValid(email))
        {
            mEmailView.setError(getString(R.string.input_correct_phone_num));
            return false;
        }
        return true;
    }

    private boolean isEmailValid(String email)
    {
        return StrUtil.isCellPhone(email);
    }

    private boolean isPasswordValid(String password)
    {
        //TODO:验证码长度 是否需要优化
        return password.length() >= 4;
    }

    /**
     * Shows the loading dialog.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show)
    {
        // Only the true case does anything here: it sets the loading dialog text.
        if(show)
        {
            setLoadingDialogText(R.string.loading);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle)
    {
        // Queries the device owner's profile data rows, keeping only email entries with primary
        // ones first; the projection order must match the ProfileQuery indexes.
        return new CursorLoader(this, Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, ContactsContract.Contacts.Data.CONTENT_DIRECTORY), ProfileQuery.PROJECTION,

                // Select only email addresses.
                ContactsContract.Contacts.Data.MIMETYPE + " = ?", new String[]{ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE},

                // Show primary email addresses first. Note that there won't be
                // a primary email address if the user hasn't specified one.
                ContactsContract.Contacts.Data.IS_PRIMARY + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor)
    {
        List<String> emails = new ArrayList<String>();
        // On an empty cursor moveToFirst leaves it past the last row, so the loop adds nothing and
        // the adapter receives an empty list.
        cursor.moveToFirst();
        while(!cursor.isAfterLast())
        {
            emails.add(cursor.getString(ProfileQuery.ADDRESS));
            cursor.moveToNext();
        }

        addEmailsToAutoComplete(emails);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader)
    {

    }


    /**
     * Column indexes into PROJECTION; ADDRESS is 0 because the address column is listed first.
     */
    private interface ProfileQuery
    {
        String[] PROJECTION = {ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.IS_PRIMARY,};

        int ADDRESS = 0;
        int IS_PRIMARY = 1;
    }

    private void populateAutoComplete()
    {
    }

    private void addEmailsToAutoComplete(List<String> emailAddressCollection)
    {
        //Create adapter to tell the AutoCompleteTextView what to show in its dropdown list.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(LoginActivity.this, android.R.layout.simple_dropdown_item_1line, emailAddressCollection);

        mEmailView.setAdapter(adapter);
    }


    /**
     * 登录获取数据
     */
    private void login(String phone, String authCode)
    {

        // Both values go into one Bundle that UserController sends for ServerUrl.LOGIN; the reply
        // arrives with ServerUrl.LOGIN.getKey() as msg.what.
        Bundle bundle = new Bundle();
        ServerParamKeys.LOGIN.AUTH_CODE.put(bundle, authCode);
        ServerParamKeys.LOGIN.PHONE_NUM.put(bundle, phone);

        mController.processCommand(ServerUrl.LOGIN, bundle);
        showProgress(true);
    }

    /**
     * 获取验证码
     */
    private void getAuthCode(String phone)
    {
        Bundle bundle = new Bundle();
        ServerParamKeys.GET_AUTH_CODE.PHONE_NUM.put(bundle, phone);
        // The resend lock does not start here; it begins only when the success message for
        // GET_AUTH_CODE arrives.
        mController.processCommand(ServerUrl.GET_AUTH_CODE, bundle);
        showProgress(true);
    }

    /**
     * 刷新获取验证码按钮
     */
    private boolean refreshAuthCodeBtn()
    {
        // Called both on the UI thread and from the Timer thread, so every label change goes
        // through runOnUiThread. Returns true while the lock is active and false once it has
        // ended.
        final long period = getAuthCodePeriod();
        if(period < MAX_TIME)
        {
            // Rounds to the nearest second: 12,300 ms elapsed leaves 47,700 ms, and (47,700 + 500)
            // / 1000 gives 48.
            long leftTime = (MAX_TIME - period + 500) / 1000;
            final String showTxt = String.format(getString(R.string.second_time), leftTime);
            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    mGetAuthCode.setText(showTxt);
                }
            });
            return true;
        }
        else
        {

            runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    mGetAuthCode.setText(R.string.get_auth_code);
                }
            });
        }

        return false;
    }

    private void startCountDownTask()
    {
        // A TimerTask can be scheduled only once and a cancelled Timer accepts nothing, so a
        // second successful request throws IllegalStateException here; it is caught, and the task
        // already scheduled keeps the countdown going.
        try
        {
            mTimer.schedule(mTimerTask, 1000, 1000);
        }
        catch(IllegalStateException e)
        {
            e.printStackTrace();
        }
    }


    @Override
    protected void handleFinishMessage(Message msg)
    {
        super.handleFinishMessage(msg);
        if(msg.what == ServerUrl.LOGIN.getKey())
        {
            showProgress(false);
        }
    }

    @Override
    protected void handleFailMessage(Message msg)
    {
        super.handleFailMessage(msg);
        if(msg.what == ServerUrl.GET_AUTH_CODE.getKey())
        {
            //获取失败后重置，获取按钮可点击
            SharedPreferenceUtils.putLong(LoginActivity.LAST_AUTH_COD_TIME, 0L);
            // The stored time was just reset to 0, which ends the lock at once, so the label
            // returns to the request text and the next click sends a new request.
            refreshAuthCodeBtn();
        }
    }

    @Override
    protected void handleDataUpdateMessage(Message msg)
    {
        super.handleDataUpdateMessage(msg);
    }

    @Override
    protected void handleSuccessMessage(Message msg)
    {
        super.handleSuccessMessage(msg);
        if(msg.what == ServerUrl.GET_AUTH_CODE.getKey())
        {
            ToastUtil.showToastShort(this, getString(R.string.auth_code_get_success));
        }
        // Stamps the current time to start the 60-second lock, shows the full count immediately,
        // then starts the one-second ticks.
        if(msg.what == ServerUrl.GET_AUTH_CODE.getKey())
        {
            SharedPreferenceUtils.putLong(LAST_AUTH_COD_TIME, System.currentTimeMillis());
            refreshAuthCodeBtn();
            startCountDownTask();
        }

        if(msg.what == ServerUrl.LOGIN.getKey())
        {
            // After MainActivity is opened, two requests fetch data ahead of time: the case list
            // with medical type 1, and the first page of 10 specialists using the token UserModel
            // holds at this moment.
            MainActivity.startActivity(this);

            PatientController patientController = new PatientController(this);
            Bundle bundle = new Bundle();

            ServerParamKeys.CASE_LIST.MEDICAL_TYPE.put(bundle, 1);
            patientController.processCommand(ServerUrl.CASE_LIST, bundle);

            //缓存专家列表
            {
                Bundle param = new Bundle();
                ServerParamKeys.GET_SPECIALIST.COUNT.put(param, 10);
                ServerParamKeys.GET_SPECIALIST.PAGENO.put(param, 1);
                ServerParamKeys.GET_SPECIALIST.TOKEN.put(param, UserModel.getsInstance().getUserInfo().getToken());
                new DoctorController(this).processCommand(ServerUrl.GET_SPECIALIST, param);
            }

            // Because the stored request time is cleared right after, the next visit to this
            // screen starts with the request button unlocked.
            finish();
            //登录成功后，将上一次获取验证码时间置为0
            SharedPreferenceUtils.putLong(LoginActivity.LAST_AUTH_COD_TIME, 0l);
        }
    }

    /**
     * Accepting every what code lets the ObserverWizard pass all UserModel notifications on to
     * this activity.
     */
    @Override public boolean accept(int what, Bundle extra)
    {
        return true;
    }
}
