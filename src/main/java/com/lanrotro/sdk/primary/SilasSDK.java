/*
 * Game-facing facade. A lazily created singleton hands login, pay, extra-data, chat and exit
 * requests to separate handler singletons, and passes Activity and Application lifecycle events to
 * LifeCycleForwarder and ApplicationDelegate. It also holds the callbacks the game registers, as
 * public fields that plugins such as QuanoNorPlugin read directly, and the channel code that
 * PluginLoader reads in its constructor. init must be called before plugin callbacks arrive, so
 * that the init listener exists.
 */
package com.lanrotro.sdk.primary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.lanrotro.sdk.primary.activity.ActivityHookManager;
import com.lanrotro.sdk.primary.activity.SilasInitListener;
import com.lanrotro.sdk.primary.application.ApplicationDelegate;
import com.lanrotro.sdk.primary.chat.ChatRecordBean;
import com.lanrotro.sdk.primary.chat.ChatRecordManager;
import com.lanrotro.sdk.primary.chat.OnSubmitChatRecordListener;
import com.lanrotro.sdk.primary.extradata.ExtraDataSubmitter;
import com.lanrotro.sdk.primary.extradata.OnSubmitExtraDataListener;
import com.lanrotro.sdk.primary.extradata.UserExtraData;
import com.lanrotro.sdk.primary.lifecycle.ExitHandlerImpl;
import com.lanrotro.sdk.primary.lifecycle.ILifeCycle;
import com.lanrotro.sdk.primary.lifecycle.LifeCycleForwarder;
import com.lanrotro.sdk.primary.lifecycle2.ActivityHandlerImpl;
import com.lanrotro.sdk.primary.lifecycle2.SilasExitListener;
import com.lanrotro.sdk.primary.pay.PayLauncherImpl;
import com.lanrotro.sdk.primary.pay.PayParams;

/**
 * sdk入口类(单例)
 */
public class SilasSDK implements ILifeCycle {

    private Activity mActivity;
    /**
     * Nothing in this class changes this value. PluginLoader maps "10002" to WkAdapter, and
     * QuanoNorPlugin appends the code to user IDs.
     */
    private String mChannel = "10002";

    private static volatile SilasSDK sInstance;
    /**
     * Each listener is null until init, exitSDK or its setter stores it, so readers must check for
     * null, as QuanoNorPlugin does.
     */
    public SilasInitListener mSilasInitListener;
    public SilasExitListener mSilasExitListener;
    public OnSubmitExtraDataListener mOnSubmitExtraDataListener;
    public OnSubmitChatRecordListener mOnSubmitChatRecordListener;

    /**
     * Synchronized on the class, so concurrent first calls still create a single instance.
     */
    public static synchronized SilasSDK getInstance(){
        if(sInstance==null){
            synchronized (SilasSDK.class){
                if(sInstance==null){
                    sInstance = new SilasSDK();
                }
            }
        }
        return sInstance;
    }

    private SilasSDK(){

    }

    /**
     *SDK用于记录初始化回调接口
     * @param initListener 初始化接口
     * @return SilasSDK
     */
    public SilasSDK init(Activity activity, SilasInitListener initListener) {
        // Stores the listener and the activity for later calls. The return value is the singleton,
        // which is this same object, so calls can be chained.
        mSilasInitListener = initListener;
        mActivity = activity;
        ActivityHookManager.getInstance().initActivity(activity);
        return getInstance();
    }

    public void login(Activity activity){
        ActivityHandlerImpl.getInstance().login(activity);
    }

    public void logout(Activity activity){
        ActivityHandlerImpl.getInstance().logout(activity);
    }

    public boolean isSupportShowUserCenter(){
        return ActivityHandlerImpl.getInstance().isSupportShowUserCenter();
    }
    public void showUserCenter(Activity activity){
        ActivityHandlerImpl.getInstance().showUserCenter(activity);
    }

    /**
     * Answers from ExitHandlerImpl.canExit rather than asking the plugin directly.
     */
    private boolean isSupportExitGame(){
        return ExitHandlerImpl.getInstance().canExit();
    }

    /**
     *SDK用于记录退出时的回调接口
     */
    public void exitSDK(SilasExitListener exitListener){
        // Only records the listener; nothing exits until exit is called.
        mSilasExitListener = exitListener;
    }

    public void exit(){
        ExitHandlerImpl.getInstance().release();
    }

    public void pay(Activity activity, PayParams params){
        PayLauncherImpl.getInstance().pay(activity,params);
    }

    public void submitExtraData(UserExtraData data){
        ExtraDataSubmitter.getInstance().submitExtraData(data);
    }

    public void setOnSubmitExtraDataListener(OnSubmitExtraDataListener listener){
        mOnSubmitExtraDataListener = listener;
    }

    public void submitChatRecord(ChatRecordBean data){
        // Chat records go to ChatRecordManager; the listener for the result is set separately with
        // setOnSubmitChatRecordListener.
        ChatRecordManager.getInstance().chatRecords(data);
    }

    public void setOnSubmitChatRecordListener(OnSubmitChatRecordListener listener){
        mOnSubmitChatRecordListener = listener;
    }

    public String getVersion(){
        return "v1.1.9";
    }

    public String getChannel(){
        return mChannel;
    }

    /**
     * Returns the Activity given to init, typed as Context, or null before init.
     */
    public Context getActivity() {
        return mActivity;
    }

    /**
     * Null if the host Application is not a SilasApplication, or if its attachBaseContext has not
     * run yet.
     */
    public SilasApplication getApplication(){
        return SilasApplication.getInstance();
    }

    /*
    * SDK生命周期流转相关
    * */
    public void onAppAttachBaseContext(Context context){
        // For hosts with their own Application class: these onApp methods reach the same
        // ApplicationDelegate that SilasApplication uses. A host that both extends
        // SilasApplication and calls them would deliver each event twice.
        ApplicationDelegate.getInstance().attachBaseContext(context);
    }

    public void onAppConfigurationChanged(Configuration newConfig){
        ApplicationDelegate.getInstance().onConfigurationChanged(newConfig);
    }

    public void onAppCreate(){
        ApplicationDelegate.getInstance().onCreate();
    }

    public void onAppTerminate(){
        ApplicationDelegate.getInstance().onTerminate();
    }


    /**
     * Each Activity lifecycle method from here on is a single call to LifeCycleForwarder with the
     * arguments unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LifeCycleForwarder.getInstance().onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onBackPressed() {
        LifeCycleForwarder.getInstance().onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LifeCycleForwarder.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        LifeCycleForwarder.getInstance().onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        LifeCycleForwarder.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause() {
        LifeCycleForwarder.getInstance().onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LifeCycleForwarder.getInstance().onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onRestart() {
        LifeCycleForwarder.getInstance().onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        LifeCycleForwarder.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        LifeCycleForwarder.getInstance().onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        LifeCycleForwarder.getInstance().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        LifeCycleForwarder.getInstance().onStart();
    }

    @Override
    public void onStop() {
        LifeCycleForwarder.getInstance().onStop();
    }

}
