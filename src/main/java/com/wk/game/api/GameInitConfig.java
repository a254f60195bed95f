/*
 * Gathers a one-time snapshot of app and device details for SDK setup. A Builder takes a Context,
 * and the caller may set the orientation and the public mIsDebug flag. commit then fills every
 * other field from SystemUtils, ScreenUtils and ChannelReader and copies them all into a new
 * GameInitConfig. After construction only the app id, the channel id and the login-window close
 * flag can change, through setAppid, setCid and LoginWindowCloseBtn; all other values stay as they
 * were read during commit.
 */
package com.wk.game.api;

import android.content.Context;

import com.wk.game.util.ChannelReader;
import com.wk.game.util.ScreenUtils;
import com.wk.game.util.SystemUtils;

public class GameInitConfig
{
  private String mAndroidId;
  private String mAppCode;
  private String mAppPackageName;
  private String mAppid;
  private String mCid;
  private Context mContext;
  private int mDeviceHeight;
  private String mDeviceId;
  private String mDeviceMac;
  private String mDeviceName;
  private int mDeviceWidth;
  private String mImei;
  private String mImsi;
  private boolean mIsDebug;
  private boolean mLoginWindowCloseBtn;
  private String mNetworkType;
  private int mOrientation;
  private String mPhoneCarrier;
  private String mSdkVersion;
  private String mSystemName;
  private int mSystemVersion;

  /**
   * Copies each Builder field one to one. The Builder never assigns mLoginWindowCloseBtn, so every
   * new config starts with it false.
   */
  public GameInitConfig(Builder builder)
  {
    this.mContext = builder.mContext;
    this.mIsDebug = builder.mIsDebug;
    this.mOrientation = builder.mOrientation;
    this.mAppid = builder.mAppid;
    this.mCid = builder.mChannelId;
    this.mAppCode = builder.mAppCode;
    this.mSdkVersion = builder.mSdkVersion;
    this.mAppPackageName = builder.mAppPackageName;
    this.mDeviceWidth = builder.mDeviceWidth;
    this.mDeviceHeight = builder.mDeviceHeight;
    this.mPhoneCarrier = builder.mPhoneCarrier;
    this.mDeviceId = builder.mDeviceId;
    this.mNetworkType = builder.mNetworkType;
    this.mDeviceName = builder.mDeviceName;
    this.mDeviceMac = builder.mDeviceMac;
    this.mImsi = builder.mImsi;
    this.mImei = builder.mImei;
    this.mSystemName = builder.mSystemName;
    this.mSystemVersion = builder.mSystemVersion;
    this.mLoginWindowCloseBtn = builder.mLoginWindowCloseBtn;
    this.mAndroidId = builder.mAndroidId;
  }

  /**
   * Can be called at any time after building; getLoginWindowCloseBtn returns the last value set
   * here.
   */
  public void LoginWindowCloseBtn(boolean loginWindowCloseBtn)
  {
    this.mLoginWindowCloseBtn = loginWindowCloseBtn;
  }

  public String getAppCode()
  {
    return this.mAppCode;
  }

  public Context getAppContext()
  {
    // Returns the same reference as getContext, and null when the Builder was given a null
    // context.
    return this.mContext != null ? this.mContext : null;
  }

  public String getAppPackageName()
  {
    return this.mAppPackageName;
  }

  public String getAppid()
  {
    return this.mAppid;
  }

  public String getCid()
  {
    return this.mCid;
  }

  public Context getContext()
  {
    return this.mContext;
  }

  public boolean getDebugable()
  {
    return this.mIsDebug;
  }

  public int getDeviceHeight()
  {
    return this.mDeviceHeight;
  }

  public String getDeviceId()
  {
    return this.mDeviceId;
  }

  public String getDeviceMac()
  {
    return this.mDeviceMac;
  }

  public String getDeviceName()
  {
    return this.mDeviceName;
  }

  public int getDeviceWidth()
  {
    return this.mDeviceWidth;
  }

  public String getImei()
  {
    return this.mImei;
  }

  public String getImsi()
  {
    return this.mImsi;
  }

  public boolean getLoginWindowCloseBtn()
  {
    return this.mLoginWindowCloseBtn;
  }

  public String getNetworkType()
  {
    return this.mNetworkType;
  }

  public int getOrientation()
  {
    return this.mOrientation;
  }

  public String getPhoneCarrier()
  {
    return this.mPhoneCarrier;
  }

  public String getSdkVersion()
  {
    return this.mSdkVersion;
  }

  public String getSystemName()
  {
    return this.mSystemName;
  }

  public int getSystemVersion()
  {
    return this.mSystemVersion;
  }

  public String getmAndroidId()
  {
    return this.mAndroidId;
  }

  public boolean isIsDebug()
  {
    return this.mIsDebug;
  }

  public void setAppid(String appid)
  {
    // Replaces the id that commit read from SystemUtils.getAPPId.
    this.mAppid = appid;
  }

  // a channel code of "0" means no channel is packaged, so the given one is used
  public void setCid(String cid)
  {
    // For example, if the packaged channel code is "0", setCid("25") stores "25"; if it is "12",
    // the argument is ignored and "12" is kept. ChannelReader is queried on each call rather than
    // cached.
    if (ChannelReader.getChannelCode(this.mContext).equals("0"))
      this.mCid = cid;
    else
      this.mCid = ChannelReader.getChannelCode(this.mContext);
  }

  public static class Builder
  {
    private String mAndroidId;
    private String mAppCode;
    private String mAppPackageName;
    private String mAppid;
    private String mChannelId;
    Context mContext;
    private int mDeviceHeight;
    private String mDeviceId;
    private String mDeviceMac;
    private String mDeviceName;
    private int mDeviceWidth;
    private String mImei;
    private String mImsi;
    /**
     * Public field and the only way to set debug mode; it must be assigned before commit, which
     * copies it into the config.
     */
    public boolean mIsDebug;
    private boolean mLoginWindowCloseBtn;
    private String mNetworkType;
    private int mOrientation;
    private String mPhoneCarrier;
    private String mSdkVersion;
    private String mSystemName;
    private int mSystemVersion;

    public Builder(Context context)
    {
      this.mContext = context;
    }

    private Builder setAndroidId()
    {
      this.mAndroidId = SystemUtils.getAndroidId(this.mContext);
      return this;
    }

    private Builder setAppCode()
    {
      // The app code is the package's versionName from SystemUtils.getPkgInfo, not its version
      // code.
      this.mAppCode = SystemUtils.getPkgInfo(this.mContext).versionName;
      return this;
    }

    private Builder setAppPackageName()
    {
      this.mAppPackageName = SystemUtils.getPkgInfo(this.mContext).packageName;
      return this;
    }

    private Builder setDeviceCarrier()
    {
      this.mPhoneCarrier = SystemUtils.getPhoneCarrier(this.mContext);
      return this;
    }

    private Builder setDeviceHeight()
    {
      this.mDeviceHeight = ScreenUtils.getScreenHeight(this.mContext);
      return this;
    }

    private Builder setDeviceId()
    {
      // mDeviceId comes from SystemUtils.getUniqueID, while the IMEI field is filled from
      // SystemUtils.getDeviceId; the two getters are easy to confuse.
      this.mDeviceId = SystemUtils.getUniqueID(this.mContext);
      return this;
    }

    private Builder setDeviceImei()
    {
      this.mImei = SystemUtils.getDeviceId(this.mContext);
      return this;
    }

    private Builder setDeviceImsi()
    {
      this.mImsi = SystemUtils.getImsi(this.mContext);
      return this;
    }

    private Builder setDeviceMac()
    {
      this.mDeviceMac = SystemUtils.getDeviceMac(this.mContext);
      return this;
    }

    private Builder setDeviceName()
    {
      this.mDeviceName = SystemUtils.getDeviceName(this.mContext);
      return this;
    }

    private Builder setDeviceNetWork()
    {
      this.mNetworkType = SystemUtils.getActiveNetworkType(this.mContext);
      return this;
    }

    private Builder setDeviceWidth()
    {
      this.mDeviceWidth = ScreenUtils.getScreenWidth(this.mContext);
      return this;
    }

    private Builder setSdkVersion()
    {
      this.mSdkVersion = SystemUtils.getSdkVersion();
      return this;
    }

    private Builder setSystemName()
    {
      this.mSystemName = SystemUtils.getSystemName();
      return this;
    }

    private Builder setSystemVersion()
    {
      this.mSystemVersion = SystemUtils.getSystemVersion();
      return this;
    }

    public GameInitConfig commit()
    {
      // Runs every reader in a fixed sequence, and each one overwrites its field, so calling
      // setAppId or setChannelId beforehand has no lasting effect; orientation and debug are the
      // only caller choices kept. Each call builds a new config, so committing the Builder again
      // takes fresh readings such as the current network type.
      setAppId();
      setChannelId();
      setSdkVersion();
      setAppCode();
      setAppPackageName();
      setDeviceId();
      setDeviceWidth();
      setDeviceHeight();
      setDeviceCarrier();
      setDeviceNetWork();
      setDeviceName();
      setDeviceMac();
      setDeviceImei();
      setDeviceImsi();
      setSystemName();
      setSystemVersion();
      setAndroidId();
      return new GameInitConfig(this);
    }

    public Builder setAppId()
    {
      // Public and chainable, but commit calls it again anyway.
      this.mAppid = SystemUtils.getAPPId(this.mContext);
      return this;
    }

    public Builder setChannelId()
    {
      this.mChannelId = ChannelReader.getChannelCode(this.mContext);
      return this;
    }

    // only accepts 0, 1, 6 and 7; other values are ignored
    public Builder setOrientation(int orientation)
    {
      // The values 0, 1, 6 and 7 are ActivityInfo's landscape, portrait, sensor-landscape and
      // sensor-portrait constants. If no valid value is ever given, the orientation stays 0; for
      // example, setOrientation(2) leaves the current value unchanged.
      if ((orientation == 0) || (orientation == 1) || (orientation == 6) || (orientation == 7))
        this.mOrientation = orientation;
      return this;
    }
  }
}
