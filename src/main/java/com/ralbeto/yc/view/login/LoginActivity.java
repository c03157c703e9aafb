/*
 * Login screen that asks for missing runtime permissions on start, checks the entered phone and
 * password, and hands them to LoginPresenter, which calls back onLognSuccess or codeMessage. On
 * success it binds the phone as the push account, asks JbNumberPresenter for the unread count,
 * opens Main and finishes itself. The count arrives later in onSuccess and is shown as a launcher
 * badge through a notification. PHONE and PASSWORD are filled by jumpLogin and read by judeSpace
 * and onLognSuccess, so a login must start from jumpLogin.
 */
package com.ralbeto.yc.view.login;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ralbeto.yc.AgreementWeb;
import com.ralbeto.yc.Main;
import com.ralbeto.yc.R;
import com.ralbeto.yc.application.BaseApplication;
import com.ralbeto.yc.error.HandelException;
import com.ralbeto.yc.util.BaseActivity;
import com.ralbeto.yc.util.ComData;
import com.ralbeto.yc.util.IdUtils;
import com.ralbeto.yc.util.LoadPD;
import com.ralbeto.yc.util.SPUtil;
import com.ralbeto.yc.util.T;
import com.ralbeto.yc.util.Utils;
import com.ralbeto.yc.view.jiaobiao.JbNumberContract;
import com.ralbeto.yc.view.jiaobiao.JbNumberPresenter;
import com.tot.badges.IconBadgeNumManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity implements LoginContract.View, JbNumberContract.View{


    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.yzm)
    TextView yzm;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.btn_xieyi)
    TextView btnXieyi;

    /**
     * Request codes matched in onRequestPermissionsResult; getPermission requests with
     * MY_PERMISSIONS_FAIL.
     */
    private static final int MY_PERMISSIONS_SUCCESS = 1;
    private static final int MY_PERMISSIONS_FAIL = 2;

    LoginPresenter loginPresenter;
    JbNumberPresenter jbNumberPresenter;
    /**
     * Set in the instance initializer below, so it is filled before initView calls getPermission.
     */
    private String[] permissions;

    String PHONE, PASSWORD;

    /**
     * Reused buffer for permissions not yet granted; each getPermission call clears it first.
     */
    private List<String> mPermissionList = new ArrayList<>();

    /**
     * Badge number parsed in onSuccess and read by sendIconNumNotification.
     */
    private int count;

    {
        permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.REQUEST_INSTALL_PACKAGES,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.RECORD_AUDIO};
    }

    @Override
    protected int setLayoutContent(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Resets the shared count so a new login starts from zero until onSuccess stores the
        // server value.
        IdUtils.COUNT = 0;
        // The permission request is asynchronous, so the presenters below are created without
        // waiting for the user's answer.
        getPermission();
        loginPresenter = new LoginPresenter(this, this);
        jbNumberPresenter = new JbNumberPresenter(this, this);

        tvVersion.setText("V " + Utils.getVersionNo(LoginActivity.this));

        btnXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, AgreementWeb.class));
            }
        });

    }
    private void getPermission() {
        // Only permissions not yet granted are collected, so a later call asks for none already
        // allowed; when all are granted no dialog is shown.
        mPermissionList.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i])
                    != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }

        if (!mPermissionList.isEmpty()) {
            // This local array shadows the field and holds only the missing permissions.
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);
            ActivityCompat.requestPermissions(LoginActivity.this, permissions, MY_PERMISSIONS_FAIL);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_SUCCESS:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    T.showShort(this,"权限已申请");
                } else {
                    T.showShort(this,"权限已拒绝");
                }
                break;
            case MY_PERMISSIONS_FAIL:
                // Results line up by index with the requested permissions; an empty result array
                // just shows nothing. A toast appears for each denied entry for which the system
                // would still show a rationale.
                for (int i = 0; i < grantResults.length; i++) {
                    if ((grantResults[i] != PackageManager.PERMISSION_GRANTED)
                            && ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        T.showShort(this,"权限未申请");
                    }
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The phone is checked first, so with both fields empty only the phone prompt appears and the
     * method returns false.
     */
    private boolean judeSpace() {
        if (TextUtils.isEmpty(PHONE)) {
            T.showShort(this, "请输入您的手机号!");
            return false;
        }
        if (TextUtils.isEmpty(PASSWORD)) {
            T.showShort(this, "请输入您的密码!");
            return false;
        }
        return true;

    }

    @OnClick({R.id.btn_login, R.id.yzm, R.id.btn_xieyi})
    public void onViewClicked(View view) {
        // Only the login button acts here; the other two bound ids fall through with no action in
        // this switch.
        switch (view.getId()) {
            case R.id.btn_login:
                jumpLogin();
                break;
        }
    }

    private void jumpLogin() {

        // Values are trimmed, e.g. " 1380 " becomes "1380"; a field of only spaces becomes empty
        // and fails judeSpace.
        PHONE = username.getText().toString().trim();

        PASSWORD = password.getText().toString().trim();

        if (judeSpace()) {
            Map<String, String> objectMap = new HashMap<>();
            objectMap.put("password", PASSWORD);
            objectMap.put("username", PHONE);

            // Phone and a hash of the password are saved before the request, so they stay in
            // preferences even if the server rejects the login; the plain password goes only into
            // the request map.
            SPUtil.putString(this,"phone",PHONE);
            SPUtil.putString(this,"password",ComData.hashPassword(PASSWORD));
            loginPresenter.login(this, objectMap);

        }
    }

    @Override
    public void onLognSuccess(String msg) {
        // Closes the dialog opened by showsLoading, then binds PHONE from the last jumpLogin as
        // the push account; the bind result is only logged and does not hold up navigation.
        LoadPD.close();
        // 登录成功后才绑定推送账号
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.bindAccount(PHONE, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                Log.i("login", "@用户绑定账号 ： 成功" );
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.i("login", "@用户绑定账号 ： 失败，原因 ： " + errorMessage);
            }
        });

        HashMap<String, String> objectMap = new HashMap<>();
        // LoginPresenter writes userId to preferences just before calling this method, so this
        // read sees the new user.
        objectMap.put("userId", SPUtil.getUserId(this));

        jbNumberPresenter.loadNumber(this, objectMap);

        // Main is started and this screen finished in the same call, without waiting for the count
        // request.
        Intent intent = new Intent(this, Main.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void codeMessage(String code, String msg) {
        // Reached when the server code is not "1"; dismisses the dialog and lets HandelException
        // handle the code and message.
        LoadPD.close();
        HandelException.exceptionCode(this, code, msg);
    }

    @Override
    public void showsLoading() {
        LoadPD.show(this, "登录中...");
    }

    @Override
    public void successLoading() {

    }

    @Override
    public void onSuccess(String msg) {
        // msg must be a decimal integer string or parseInt throws; count is set first because
        // sendIconNumNotification reads it, and the value is then shared through IdUtils.COUNT.
        count=Integer.parseInt(msg);
        sendIconNumNotification();
        IdUtils.COUNT =count;
    }

    // Shows the current count as the launcher icon badge via a notification.
    private void sendIconNumNotification( ) {

        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Without a notification service the badge step is skipped.
        if (nm == null) return;
        String channelId = null;

        // Channels exist only from Android O; below that channelId stays null and the builder runs
        // without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = createNotificationChannel();
            nm.createNotificationChannel(channel);
            channelId = channel.getId();
        }

        try {
            // setNumber carries count in the notification, and IconBadgeNumManager gets both the
            // notification and the count; any exception here is caught and printed so it does not
            // escape onSuccess.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId)
                    .setSmallIcon(R.mipmap.logoa)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle("四员联动")
                    .setTicker("ticker")
                    .setAutoCancel(true)
                    .setNumber(count);

            Notification notification = builder.build();
            IconBadgeNumManager iconBadgeNumManager = new IconBadgeNumManager();
            iconBadgeNumManager.setIconBadgeNum(BaseApplication.getInstance(), notification, count);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the channel with the same fixed ID every time, so registering it again reuses that
     * channel instead of adding a new one; badges are enabled on it.
     */
    private static NotificationChannel createNotificationChannel() {
        String CHANNEL_NAME = "四员联动";
        int CHANNEL_LEVEL = NotificationManager.IMPORTANCE_DEFAULT;
        String CHANNEL_ID = "四员联动";
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                CHANNEL_NAME, CHANNEL_LEVEL);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true);
        return channel;
    }

}
