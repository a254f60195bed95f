/*
 * A sample host activity that wires a game into the SDK singleton. onCreate registers one callback
 * listener for init, login, pay, account switch, logout and extension events, then an exit
 * listener, then click handling for six buttons. Each button starts an SDK flow (login, pay, data
 * or chat report, logout, user center), and the outcome comes back through the listeners as a
 * toast. Every lifecycle, result, permission and state callback of the activity is forwarded to
 * the SDK, so these overrides must stay in place for the SDK to track the activity.
 */
package com.lanrotro.sdk.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrotro.sdk.constant.SilasState;
import com.lanrotro.sdk.primary.SilasSDK;
import com.lanrotro.sdk.primary.chat.ChatRecordBean;
import com.lanrotro.sdk.primary.chat.OnSubmitChatRecordListener;
import com.lanrotro.sdk.primary.pay.PayParams;
import com.lanrotro.sdk.primary.activity.SilasInitListener;
import com.lanrotro.sdk.primary.lifecycle2.SilasExitListener;
import com.lanrotro.sdk.primary.lifecycle2.UserInfoBean;
import com.lanrotro.sdk.primary.extradata.OnSubmitExtraDataListener;
import com.lanrotro.sdk.primary.extradata.UserExtraData;

public class MainActivity extends Activity implements View.OnClickListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls further down. init then receives
        // the single listener that gets the results of the flows the buttons later start.
        setContentView(R.layout.activity_main);
        //SDK  初始化
        SilasSDK.getInstance().init(this, new SilasInitListener() {
            @Override
            public void onInitResult(int code, String msg) {
                // code is one of the SilasState init codes and msg is appended to the toast text; any
                // other code is ignored.
                switch (code) {
                    case SilasState.STATE_INIT_FAIL:
                        Toast.makeText(MainActivity.this, "初始化失败" + msg, Toast.LENGTH_LONG).show();
                        break;
                    case SilasState.STATE_INIT_SUCCESS:
                        Toast.makeText(MainActivity.this, "初始化成功" + msg, Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }

            // Login codes are 3 (success), 4 (fail) and 5 (page closed). Other values fall to
            // default and show nothing.
            @Override
            public void onLoginResult(int code, UserInfoBean userInfoBean) {
                switch (code) {
                    case SilasState.STATE_LOGIN_FAIL:
                        Toast.makeText(MainActivity.this, "登录失败", Toast.LENGTH_LONG).show();
                        break;
                    case SilasState.STATE_LOGIN_SUCCESS:
                        Toast.makeText(MainActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                        // userInfoBean is only dereferenced on the success branch; the fail and
                        // cancel branches never touch it.
                        Log.e("onLoginResult:", "" + userInfoBean.toString());
                        break;
                    case SilasState.STATE_LOGIN_CANCEL:
                        Toast.makeText(MainActivity.this, "登录页面关闭", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;

                }

            }

            // Pay codes 6–9 each map to their own toast. msg is not shown for any of them.
            @Override
            public void onPayResult(int code, String msg) {
                switch (code) {
                    case SilasState.STATE_PAY_UNKNOW:
                        Toast.makeText(MainActivity.this, "未知失败", Toast.LENGTH_LONG).show();
                        break;
                    case SilasState.STATE_PAY_CANCEL:
                        Toast.makeText(MainActivity.this, "充值页面关闭", Toast.LENGTH_LONG).show();
                        break;
                    case SilasState.STATE_PAY_FAIL:
                        Toast.makeText(MainActivity.this, "充值失败", Toast.LENGTH_LONG).show();
                        break;
                    case SilasState.STATE_PAY_SUCCESS:
                        Toast.makeText(MainActivity.this, "充值成功", Toast.LENGTH_LONG).show();
                        break;
                    default:
                        break;
                }
            }

            // The new account's bean is received here but not read; only a toast is shown.
            @Override
            public void onSwitchAccount(UserInfoBean userInfoBean) {
                //切换到新的账号登录
                Toast.makeText(MainActivity.this, "切换账号", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onLogout() {
                //玩家从SDK注销当前账号了
                Toast.makeText(MainActivity.this, "账号注销", Toast.LENGTH_LONG).show();
            }

            // Extension events are accepted and ignored; data and extra are not read.
            @Override
            public void onExtensionListener(Object data, Object extra) {
                //扩展接口回调
            }
        });
        // The exit listener has two paths: onGameExit lets the game show its own confirmation, and
        // onSDKExit ends the process directly.
        SilasSDK.getInstance().exitSDK(new SilasExitListener() {
            @Override
            public void onGameExit() {
                // 用户退出时游戏提示用户再玩一会儿
                new AlertDialog.Builder(MainActivity.this).setTitle("退出确认")
                        .setMessage("主公，现在还早，要不要再玩一会？")
                        .setCancelable(true)
                        .setPositiveButton("好吧", null)
                        .setNeutralButton("一会再玩",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        // SDK exit is called before System.exit(0) so the SDK gets
                                        // its exit call while the process is still alive.
                                        SilasSDK.getInstance().exit();
                                        System.exit(0);
                                    }
                                }).show();
            }

            @Override
            public void onSDKExit() {
                // No dialog on this path: the process is terminated at once with status 0.
                System.exit(0);
            }
        });

        TextView sdkVersion = this.findViewById(R.id.tv_version);
        // The version string returned by the SDK is shown as-is in the text view.
        sdkVersion.setText(SilasSDK.getInstance().getVersion());

        // All six buttons share this activity as their click listener; onClick tells them apart by
        // view id.
        this.findViewById(R.id.btn_login).setOnClickListener(this);
        this.findViewById(R.id.btn_pay).setOnClickListener(this);
        this.findViewById(R.id.btn_extra_data_submit).setOnClickListener(this);
        this.findViewById(R.id.btn_report_chat_record).setOnClickListener(this);
        this.findViewById(R.id.btn_logout).setOnClickListener(this);
        this.findViewById(R.id.btn_show_user_center).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // An id that matches no case falls through the switch and does nothing.
        switch (id) {
            case R.id.btn_login:
                SilasSDK.getInstance().login(this);
                break;
            case R.id.btn_pay:
                //创建订单对象
                PayParams payParam = new PayParams.Builder()
                        .setProductId("productId")
                        .setProductName("productName")
                        .setProductDescribe("productDescribe")
                        .setPrice(1)
                        .setBuyNum(1)
                        .setCoinNum(0)
                        .setCpOrderId("cpOrderId")
                        .setNotifyUrl("notifyUrl")
                        .setRoleId("roleId")
                        .setRoleName("roleName")
                        .setServerId("serverId")
                        .setServerName("serverName")
                        .setRoleLevel("1")
                        .setVip("0")
                        .setExtension("extension")
                        .build();

                SilasSDK.getInstance().pay(this, payParam);
                break;
            case R.id.btn_extra_data_submit:
                //Cp游戏玩家数据上报
                UserExtraData userExtraData = new UserExtraData.Builder(UserExtraData.TYPE_CREATE_ROLE)
                        .setMoneyNum(0)
                        .setPartyName("partyName")
                        .setRoleLevel("1")
                        .setRoleID("roleId")
                        .setRoleName("roleName")
                        .setServerID("serverId")
                        .setServerName("serverName")
                        .setVip("1")
                        .setRoleCreateTime(System.currentTimeMillis() / 1000)
                        .setRoleLevelUpTime(System.currentTimeMillis() / 1000)
                        .build();
                SilasSDK.getInstance().submitExtraData(userExtraData);

                // The listener is set on every click, right after submitExtraData. Its success and
                // failure messages are both shown as a toast.
                SilasSDK.getInstance().setOnSubmitExtraDataListener(new OnSubmitExtraDataListener() {
                    @Override
                    public void onSuccess(int type, String msg) {
                        Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFail(String message) {
                        Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
                    }
                });

                break;
            case R.id.btn_report_chat_record:
                //聊天上报
                ChatRecordBean chatRecordBean = new ChatRecordBean.Builder()
                        .setInfo("聊天内容")
                        .setMoneyNum(0)
                        .setPartyName("partyName")
                        .setRoleLevel("1")
                        .setRoleID("roleId")
                        .setRoleName("roleName")
                        .setServerID("serverId")
                        .setServerName("serverName")
                        .setVip("1")
                        .setTime(System.currentTimeMillis() / 1000)
                        .setType("1")
                        .build();
                SilasSDK.getInstance().submitChatRecord(chatRecordBean);
                // The success and failure text from the chat report is shown unchanged in a toast.
                SilasSDK.getInstance().setOnSubmitChatRecordListener(new OnSubmitChatRecordListener() {
                    @Override
                    public void onSuccess(String s) {
                        Toast.makeText(MainActivity.this, s, Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFail(String s) {
                        Toast.makeText(MainActivity.this, s, Toast.LENGTH_LONG).show();
                    }
                });
                break;
            case R.id.btn_logout:
                SilasSDK.getInstance().logout(this);
                break;
            case R.id.btn_show_user_center:
                // The user center opens only when the SDK reports support for it; otherwise the
                // click has no effect.
                if (SilasSDK.getInstance().isSupportShowUserCenter()) {
                    SilasSDK.getInstance().showUserCenter(this);
                }
                break;


        }

    }
/*******************************************************************
    以下是生命周期桥接方法，转发给SDK
 *******************************************************************/

    @Override
    protected void onStart() {
        // In each lifecycle bridge below, the SDK is notified first and the framework's super
        // method runs after it.
        SilasSDK.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onResume() {
        SilasSDK.getInstance().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        SilasSDK.getInstance().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        SilasSDK.getInstance().onStop();
        super.onStop();
    }

    @Override
    protected void onRestart() {
        SilasSDK.getInstance().onRestart();
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        SilasSDK.getInstance().onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is handed to the SDK before the activity's own handling.
        SilasSDK.getInstance().onNewIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour (finishing the activity) does not run
        // here. Back handling is left entirely to the SDK call.
        SilasSDK.getInstance().onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of activities started on the SDK's behalf reach it through this forwarding, with
        // the request code, result code and data passed unchanged.
        SilasSDK.getInstance().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded with the same arrays the framework supplied.
        SilasSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SilasSDK.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The SDK writes into the same Bundle before super saves the activity's own state into it.
        SilasSDK.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The SDK reads the restored Bundle before the framework restores view state.
        SilasSDK.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

}
