/*
 * Rebinds the account to a new phone number in two steps. First the number plus an image captcha
 * requests an SMS code, then the number plus that code is submitted. The captcha image is fetched
 * on a plain background thread using the shared session cookie. Both form requests go through
 * UserController, and their results come back as messages to handleSuccessMessage and
 * handleFailMessage, matched by each URL's key. The get-code button is disabled when sending. It
 * becomes clickable again after a failed request, or when the 60-second countdown that starts on
 * success ends.
 */
package com.zenmevo.yppatient.activities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenmevo.abase.app.BaseActivity;
import com.zenmevo.abase.common.GKLog;
import com.zenmevo.abase.util.OkHttpUtil;
import com.zenmevo.abase.util.ToastUtil;
import com.zenmevo.yppatient.R;
import com.zenmevo.yppatient.controller.BaseController;
import com.zenmevo.yppatient.controller.UserController;
import com.zenmevo.yppatient.model.UserModel;
import com.zenmevo.yppatient.network.ServerParamKeys;
import com.zenmevo.yppatient.network.ServerUrl;
import com.zenmevo.yppatient.utils.StrUtil;
import com.linsh.utilseverywhere.UnitConverseUtils;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

/**
 * 重新绑定手机号：新手机号 + 图片验证码获取短信验证码，再用短信验证码绑定
 */
public class RebindPhoneActivity extends BaseActivity {
    private EditText mPhoneView;
    private ImageView mImageCodeView;
    private EditText mImageCodeEdit;
    private EditText mAuthCodeView;
    private TextView mGetCodeView;
    private UserController mController;
    /**
     * Created once in onCreate and cancelled in onDestroy, so ticks stop writing to the button
     * once the screen is gone.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSubContentView(R.layout.activity_rebind_phone);
        mPhoneView = (EditText) findViewById(R.id.activity_rebind_phone_num);
        mImageCodeView = (ImageView) findViewById(R.id.activity_rebind_phone_image_code);
        mImageCodeEdit = (EditText) findViewById(R.id.activity_rebind_phone_image_code_edit);
        mAuthCodeView = (EditText) findViewById(R.id.activity_rebind_phone_auth_code);
        mGetCodeView = (TextView) findViewById(R.id.activity_rebind_phone_get_code);
        mController = new UserController(this);
        //60秒内不能重复获取短信验证码
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adds 500 ms before dividing, which rounds to the nearest second: 59,990 ms left
                // shows 60 and 1,400 ms shows 1, where plain truncation would show 59 and 1.
                mGetCodeView.setText(String.format(getString(R.string.second_time), (millisUntilFinished + 500) / 1000));
            }

            @Override
            public void onFinish() {
                mGetCodeView.setEnabled(true);
                mGetCodeView.setText(R.string.send_message_again);
            }
        };
        mImageCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImageCode();
            }
        });
        mGetCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAuthCode();
            }
        });
        findViewById(R.id.activity_rebind_phone_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rebind();
            }
        });
        // The first captcha loads on create, and tapping the image fetches a new one.
        loadImageCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mCountDownTimer.cancel();
    }

    @Override
    public void initTitleBar() {
        setTitleBarVisibility(View.VISIBLE);
        setRightLayoutVisibility(View.GONE);
        setCenterLayoutVisibility(View.GONE);
        setLeftLayoutVisibility(View.VISIBLE);
        setLeftLayout(R.mipmap.navagation_icon_back, R.string.rebind_phone, UnitConverseUtils.px2sp(getResources().getDimension(R.dimen.text_17)));
        setLeftLayoutOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 图片验证码，与会话cookie绑定，所以带上cookie并保存返回的cookie
     */
    private void loadImageCode() {
        new Thread() {
            @Override
            public void run() {
                try {
                    Request request = new Request.Builder()
                            .url(ServerUrl.REBIND_AUTH_IMAGE.getFullUrl())
                            .addHeader("cookie", BaseController.getCookie())
                            .post(RequestBody.create(null, new byte[0]))
                            .build();
                    Response response = OkHttpUtil.getOkHttpClient().newCall(request).execute();
                    final Bitmap bitmap;
                    try {
                        // Stores any cookie the server sets, so the later code request uses the
                        // same session as this captcha.
                        BaseController.updateCookie(response.headers());
                        // decodeStream returns null for bytes that are not an image, and
                        // setImageBitmap(null) then clears the view.
                        bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                    } finally {
                        // Closed in finally so the connection is released even if reading the
                        // cookie or decoding throws.
                        response.body().close();
                    }
                    // Views may only be touched on the main thread, so the bitmap is posted back
                    // there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mImageCodeView.setImageBitmap(bitmap);
                        }
                    });
                } catch (Exception e) {
                    // Any network or decode failure is only logged; the previous captcha stays and
                    // the user can tap for a new one.
                    GKLog.e(TAG, e.toString());
                }
            }
        }.start();
    }

    /**
     * Returns the typed number, or null after setting an error on the field when it is empty or
     * fails StrUtil.isCellPhone. Both getAuthCode and rebind stop on null.
     */
    private String checkPhone() {
        String phone = mPhoneView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            mPhoneView.setError(getString(R.string.warning_phone_empty));
            return null;
        }
        if (!StrUtil.isCellPhone(phone)) {
            mPhoneView.setError(getString(R.string.warning_phone_error));
            return null;
        }
        return phone;
    }

    private void getAuthCode() {
        String phone = checkPhone();
        if (phone == null) {
            return;
        }
        String imageCode = mImageCodeEdit.getText().toString();
        if (TextUtils.isEmpty(imageCode)) {
            mImageCodeEdit.setError(getString(R.string.please_input_image_code));
            return;
        }
        Bundle bundle = new Bundle();
        ServerParamKeys.REBIND_AUTH_CODE.PHONE_NUM.put(bundle, phone);
        ServerParamKeys.REBIND_AUTH_CODE.IMAGE_CODE.put(bundle, imageCode);
        // Disabled before sending so a second tap cannot send another request; a failure or the
        // timer's onFinish re-enables it.
        mGetCodeView.setEnabled(false);
        mController.processCommand(ServerUrl.REBIND_AUTH_CODE, bundle);
    }

    private void rebind() {
        String phone = checkPhone();
        if (phone == null) {
            return;
        }
        String authCode = mAuthCodeView.getText().toString();
        if (TextUtils.isEmpty(authCode)) {
            mAuthCodeView.setError(getString(R.string.please_input_verification_code));
            return;
        }
        Bundle bundle = new Bundle();
        ServerParamKeys.REBIND.PHONE_NUM.put(bundle, phone);
        ServerParamKeys.REBIND.AUTH_CODE.put(bundle, authCode);
        // The loading text is set just before the request goes out through the controller.
        setLoadingDialogText(R.string.loading);
        mController.processCommand(ServerUrl.REBIND, bundle);
    }

    @Override
    protected void handleSuccessMessage(Message msg) {
        super.handleSuccessMessage(msg);
        // msg.what carries the key of the URL that answered, which tells the two requests apart.
        if (msg.what == ServerUrl.REBIND_AUTH_CODE.getKey()) {
            ToastUtil.showToastShort(this, getString(R.string.auth_code_get_success));
            // The countdown starts only after the server accepts the code request, so the button
            // stays disabled until onFinish.
            mCountDownTimer.start();
        } else if (msg.what == ServerUrl.REBIND.getKey()) {
            // Stores whatever number is in the phone field when the reply arrives.
            UserModel.getsInstance().setBindPhone(mPhoneView.getText().toString());
            ToastUtil.showToastShort(this, getString(R.string.has_binded_success));
            finish();
        }
    }

    @Override
    protected void handleFailMessage(Message msg) {
        super.handleFailMessage(msg);
        if (msg.what == ServerUrl.REBIND_AUTH_CODE.getKey()) {
            //获取失败后换一张图片验证码，按钮恢复可点击
            mGetCodeView.setEnabled(true);
            loadImageCode();
        }
    }
}
