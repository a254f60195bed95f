/*
 * Shows a non-cancelable payment dialog with the order price and two payment-channel icons, and
 * hands the chosen channel to ShowWebViewActivity. On the first show, onCreate reads the screen
 * into static fields and loads the asset bitmaps into mResMap. It then sizes the window from the
 * screen width and builds the whole view tree in code from nested weighted layouts. show applies
 * that size once super.show has run onCreate. Tapping a channel icon adds that channel's
 * parameters to the pay URL, starts the web activity and dismisses the dialog; the title's close
 * area dismisses without paying.
 */
package com.quanonor.sdk.impl;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quanonor.sdk.PayParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

@SuppressWarnings("deprecation")
public class ShowDialog extends Dialog implements View.OnClickListener {

  protected final float PAY_WIDTH_LAND = 0.50f; 		//设置微信或支付宝支付面板横屏模式下的宽度比例
  protected final float PAY_WIDTH_PORT = 0.80f; 		//设置微信或支付宝支付面板竖屏模式下的宽度比例
  protected final float PAY_HEIGHT_WIDTH = 0.65f; 		//设置微信或支付宝支付面板等比缩放比例(H/W)

  /**
   * These are static, so every ShowDialog shares the values adapterScreen last wrote, and initSize
   * reads them.
   */
  public static int screenWidth;							 //设置屏幕默认宽度
  public static int screenHeight;							 //设置屏幕默认高度
  protected float mWidth;									 //设置窗口默认宽度
  protected float mHeight;								 //设置窗口默认高度
  protected float sizeRatio;							 //设置相对屏幕尺寸信息，单位英寸
  public static float screenDensity;					 //设置屏幕密度信息
  public static float screenDensityDpi;				 //设置屏幕dpi信息
  public static int screenOrientation = -1;				 //设置屏幕方向，0为横屏，1为竖屏

  /**
   * Window offsets in pixels, applied in show(); 0 keeps the position the window already has, so
   * an offset of exactly 0 cannot be forced.
   */
  protected int mX = 0, mY = 0;

  private Context mContext;
  private int mPayChannel;				 //存放当前选择的支付渠道
  /**
   * Asset bitmaps keyed by file name without extension; onCreate sets the map, and payType and
   * onClick read it, so views must be built only after it is set.
   */
  private HashMap<String, Bitmap> mResMap = null;
  private ImageView mAli_iv;								 //支付宝支付方式
  private ImageView mWachat_iv; 							 //微信支付方式
  private ImageView mIv_payType;							 //存放支付时可选支付方式
  private String mPayUrl;


  private PayParams mData;   //存放用户在支付时返回一些参数

  /**
   * Only stores its arguments; measuring, image loading and view building wait until onCreate,
   * which reads the price from params.
   */
  public ShowDialog(Context context, String payUrl, PayParams params) {
    super(context);
    this.mContext = context;
    this.mPayUrl = payUrl;
    this.mData = params;


  }

  public static void adapterScreen(Context context) {
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    // A display wider than tall counts as landscape (0), and a square one as portrait (1); for
    // example, 1920x1080 gives 0.
    screenOrientation = ((windowManager.getDefaultDisplay().getWidth() > windowManager.getDefaultDisplay().getHeight()) ? 0 : 1);
    screenWidth = windowManager.getDefaultDisplay().getWidth();
    screenHeight = windowManager.getDefaultDisplay().getHeight();
    DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
    screenDensity = dm.density;
    screenDensityDpi = dm.densityDpi;
  }


  /**
   * A strokeSize of 0 draws no border, and strokeARGB is then ignored.
   */
  private static Drawable createDrawable(float arc, int ARGB, int strokeARGB, int strokeSize) {
    // A GradientDrawable is a rectangle by default, so arc rounds all four corners by that many
    // pixels.
    GradientDrawable gdButton = new GradientDrawable();
    gdButton.setColor(ARGB);
    gdButton.setCornerRadius(arc);
    if (strokeSize != 0)
      gdButton.setStroke(strokeSize, strokeARGB);
    return gdButton;
  }

  //*******************************************************************************************************
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private LinearLayout createTitle(Context context) {
    // Weights for the back slot, the title text and the close slot across the bar add up to 9.5,
    // so the text gets 7/9.5 of the width.
    float nTitleItemWeight[] = {1.5f, 7.0f, 1.0f};
    float nTitleChildLayoutWeight[] = {1.0f, 1.3f, 2.5f};
    float nTitleChildSunWeight[] = {1.0f, 4.0f, 1.0f};
    float nTitleCloseChildSunWeight[] = {0.3f, 0.8f, 1.0f};
    //**********************************标题按钮部分*************************************************

    LinearLayout titleLayout = new LinearLayout(context);
    titleLayout.setOrientation(LinearLayout.HORIZONTAL);
    titleLayout.setGravity(Gravity.CENTER);
    titleLayout.setBackgroundColor(Color.rgb(85, 136, 170));

    LinearLayout bottonlayout = new LinearLayout(context);
    bottonlayout.setOrientation(LinearLayout.VERTICAL);
    // The weight sum is 1.0 + 1.3 + 2.5 = 4.8, and the back text gets getSum(..., 2) = 2.3 of it,
    // so it fills the top 2.3/4.8 of the slot's height.
    bottonlayout.setWeightSum(getSum(nTitleChildLayoutWeight));

    TextView textTitleBack = new TextView(mContext);
    textTitleBack.setText("<返回");
    //咱不支持返回

    bottonlayout.addView(textTitleBack, getLayoutParamV(getSum(nTitleChildLayoutWeight, 2)));
    // INVISIBLE rather than GONE keeps the 1.5-weight slot in the layout, so the title text stays
    // where the weights place it.
    bottonlayout.setVisibility(View.INVISIBLE);

    TextView textView = new TextView(context);
    textView.setText("游戏充值");
    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0f);
    textView.setTextColor(Color.WHITE);
    textView.setGravity(Gravity.CENTER);

    LinearLayout layTitleCloseLayout = new LinearLayout(context);
    layTitleCloseLayout.setOrientation(LinearLayout.VERTICAL);
    // The sum is 0.3 + 0.8 + 1.0 = 2.1, with the ImageView at 1.1 of it; no bitmap is set on that
    // view here.
    layTitleCloseLayout.setWeightSum(getSum(nTitleCloseChildSunWeight));
    layTitleCloseLayout.setGravity(Gravity.CENTER);

    ImageView titleClose = new ImageView(mContext);
    layTitleCloseLayout.addView(titleClose, getLayoutParamV(this
      .getSum(nTitleCloseChildSunWeight, 2)));

    // The listener sits on the slot layout, so a tap anywhere in the right slot closes the dialog.
    layTitleCloseLayout.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        ShowDialog.this.dismiss();
      }
    });

    titleLayout.addView(bottonlayout, getLayoutParamH(nTitleItemWeight[0]));
    titleLayout.addView(textView, getLayoutParamH(nTitleItemWeight[1]));
    titleLayout.addView(layTitleCloseLayout, getLayoutParamH(nTitleItemWeight[2]));
    return titleLayout;
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  private LinearLayout createUI() {
    // 0表示标题，1表示内容
    float nItemWeight[] = {0.80f, 3.5f};

    // page has no weight sum, so its children share 0.8 + 3.5 = 4.3: the title takes about 19% of
    // the height and the content about 81%.
    LinearLayout page = new LinearLayout(mContext);
    // The rounded white page sits on the transparent window background set in onCreate, so the
    // 8.5-pixel corners show.
    page.setBackground(createDrawable(8.50f, Color.WHITE, 0, 0));
    page.setOrientation(LinearLayout.VERTICAL);
    LinearLayout bottomLayout = new LinearLayout(mContext);
    bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
    bottomLayout.setGravity(Gravity.CENTER);
    // A sum of 5, with the content at weight 4 and centered gravity, gives the content 80% of the
    // width and leaves 10% free on each side.
    bottomLayout.setWeightSum(5f);
    bottomLayout.addView(createContentPay(mContext), getLayoutParamH(4));
    page.addView(createTitle(mContext), getLayoutParamV(nItemWeight[0]));

    page.addView(bottomLayout, getLayoutParamV(nItemWeight[1]));

    return page;
  }


  /**
   * Reads the static screen fields, so adapterScreen must run first; landscape width 1920 gives
   * mWidth 960 and mHeight (int)(960*0.65) = 624, and portrait width 1080 gives 864 and 561.
   */
  private void initSize() {
    if (screenOrientation == 0) {
      mWidth = (int) (screenWidth * PAY_WIDTH_LAND);
    } else {
      mWidth = (int) (screenWidth * PAY_WIDTH_PORT);
    }
    mHeight = (int) (mWidth * PAY_HEIGHT_WIDTH);

    // Half the window diagonal in inches: sqrt(960² + 624²) ≈ 1145 pixels at 480 dpi gives about
    // 1.19.
    sizeRatio = (float) Math.sqrt(mWidth * mWidth + mHeight * mHeight) / screenDensityDpi / 2f;

  }


  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  public Button createButton() {
    Button button = new Button(mContext);

    button.setPadding(0, 0, 0, 0);

    StateListDrawable stateListDrawable = new StateListDrawable();
    // The pressed state is added before the catch-all empty state because StateListDrawable uses
    // the first entry that matches; in the reverse order the pressed color would never show.
    stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, createDrawable(8.50f, 0xff338fcc, 0, 0));
    stateListDrawable.addState(new int[]{}, createDrawable(8.50f, 0xff2292dd, 0, 0));
    button.setTextColor(Color.WHITE);
    button.setBackground(stateListDrawable);

    return button;
  }

  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  protected LinearLayout createContentPay(Context context) {
    // The children's weights 1 + 1 + 1.3 + 0.7 add up to this sum: price row, divider row, icon
    // row and hint row.
    float nWeightSum = 4.0f;

    LinearLayout layoutAll = new LinearLayout(context);
    layoutAll.setOrientation(LinearLayout.VERTICAL);
    layoutAll.setWeightSum(nWeightSum);
    //***************商品信息展示*********************************************
    RelativeLayout product = new RelativeLayout(mContext);//标题部分元素的布局
    product.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      0, 1));
    product.setGravity(Gravity.CENTER);
    product.setBackgroundColor(Color.WHITE);

    TextView productPrice = new TextView(mContext);
    productPrice.setText("支付金额: ");
    productPrice.setTextColor(0xff737373);
    productPrice.setId(1);
    productPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
    RelativeLayout.LayoutParams layoutParams_productPrice = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    productPrice.setLayoutParams(layoutParams_productPrice);

    TextView productPrice_num = new TextView(mContext);
    productPrice_num.setId(2);
    // The price is shown exactly as getPrice returns it, between the currency sign and the unit,
    // with no formatting or rounding here.
    productPrice_num.setText("¥" + mData.getPrice() + "元");
    productPrice_num.setTextColor(0xff737373);
    productPrice_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
    productPrice_num.setTextColor(0xffff0000);
    productPrice_num.setEllipsize(TextUtils.TruncateAt.END);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
      RelativeLayout.LayoutParams.WRAP_CONTENT);
    // Right-aligned with a 17dp right margin, converted to pixels by getDipSize, while the label
    // stays at the top-left default.
    layoutParams.setMargins(0, 0, getDipSize(17), 0);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    productPrice_num.setLayoutParams(layoutParams);


    product.addView(productPrice);
    product.addView(productPrice_num);

    //*****************************支付方式*******************************************
    LinearLayout paytyp = new LinearLayout(context);
    paytyp.setOrientation(LinearLayout.HORIZONTAL);
    paytyp.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      0, 1));
    paytyp.setGravity(Gravity.CENTER);

    TextView tex_paytyp = new TextView(context);
    tex_paytyp.setText("请选择支付方式");
    tex_paytyp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    tex_paytyp.setGravity(Gravity.CENTER);
    // Weight 2 between two weight-1 lines gives the label half the row; its 14-unit margins are
    // raw pixels, since setMargins takes pixels.
    LinearLayout.LayoutParams layoutParams_paytyp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT,
      2);
    layoutParams_paytyp.setMargins(14, 0, 14, 0);
    tex_paytyp.setLayoutParams(layoutParams_paytyp);


    View paytyp_left = new View(context);
    // A 2-pixel-high gray line; with the label between the two lines, the row reads as a divider
    // with centered text.
    paytyp_left.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 1));
    paytyp_left.setBackgroundColor(Color.LTGRAY);


    View paytyp_right = new View(context);
    paytyp_right.setLayoutParams(new LinearLayout.LayoutParams(0, 2, 1));
    paytyp_right.setBackgroundColor(Color.LTGRAY);

    paytyp.addView(paytyp_left);
    paytyp.addView(tex_paytyp);
    paytyp.addView(paytyp_right);

    //*****************************支付类型*******************************************
    LinearLayout paytype = new LinearLayout(context);
    paytype.setOrientation(LinearLayout.HORIZONTAL);
    paytype.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      0, 1.3f));
    // Each icon has weight 1 of 2, so the two share the row equally, and the order they are added
    // puts the first icon on the left.
    paytype.setWeightSum(2.0f);
    //当前商户支持的支付方式，并按照定义的顺序排列。
    mAli_iv = payType(context, PAYTYPE.ALI);
    mWachat_iv = payType(context, PAYTYPE.WECHAT);

    // The dialog itself handles both clicks, and onClick tells them apart by comparing the clicked
    // view with these fields.
    mAli_iv.setOnClickListener(this);
    mWachat_iv.setOnClickListener(this);


    paytype.addView(mAli_iv);
    paytype.addView(mWachat_iv);

    //***************************充值导航说明******************************************************
    RelativeLayout relativeLayout = new RelativeLayout(context);
    relativeLayout.setGravity(Gravity.RIGHT);
    relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
      0, 0.7f));
    TextView navigation = new TextView(context);
    navigation.setText("");
    navigation.setTextColor(0xfff2c685);
    navigation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

    relativeLayout.addView(navigation);

    layoutAll.addView(product);
    layoutAll.addView(paytyp);
    layoutAll.addView(paytype);
    layoutAll.addView(relativeLayout);

    return layoutAll;
  }


  //************************************通用控件接口******************************************
  // 获取dip对应的像素尺寸


  public int getDipSize(int dip) {
    // Adds 0.5 before the int cast to round to the nearest pixel: 17dp at density 2.625 is 44.625,
    // plus 0.5 gives 45.
    return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
      dip, mContext.getResources().getDisplayMetrics()) + 0.5f);
  }




  protected LinearLayout.LayoutParams getLayoutParamH(float weight) {
    // Zero width with a weight makes a horizontal LinearLayout divide its width purely by weight;
    // getLayoutParamV does the same for height.
    return new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, weight);
  }

  protected LinearLayout.LayoutParams getLayoutParamV(float weight) {
    return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, weight);
  }

  public Bitmap getResBitmap(String res) {
    // Looks up a bitmap by asset name without extension; a missing name gives null, and
    // ImageView.setImageBitmap then shows nothing.
    return getResMap().get(res);
  }


  public HashMap<String, Bitmap> getResMap() {
    return mResMap;
  }


  protected float getSum(float[] f) {
    float sum = 0.0f;
    for (float temp : f) {
      sum += temp;
    }
    return sum;
  }

  protected float getSum(float[] f, int i) {
    // Sums the first i elements, because i is decremented after each add and the loop stops at
    // zero: {1.0, 1.3, 2.5} with i = 2 gives 2.3, and an i of 0 or less still takes the first
    // element.
    float sum = 0.0f;
    for (float temp : f) {
      sum += temp;
      if (--i <= 0)
        break;
    }
    return sum;
  }



  public HashMap<String, Bitmap> loadAssetsImg(Context mContext) {
    //读取shuguo_img目录下的图片，以去掉扩展名的文件名为键
    HashMap<String, Bitmap> bitmap_map;
    AssetManager assetManager = mContext.getAssets();
    try {
      // Lists file names directly under the quanonor_img asset folder; an empty or absent folder
      // yields a null map rather than an empty one.
      String quanonor_img[] = assetManager.list("quanonor_img");
      if (quanonor_img != null && quanonor_img.length != 0) {
        bitmap_map = new HashMap<String, Bitmap>(quanonor_img.length);
        for (String filePath : quanonor_img) {

          InputStream inputStream = assetManager.open("quanonor_img/" + filePath);
          // decodeStream returns null for a file it cannot decode, and that null is stored under
          // the file's name.
          Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
          inputStream.close();

          // Keeps the text before the first dot, so "quanonor_alipay_icon.png" becomes
          // "quanonor_alipay_icon". A name without a dot throws StringIndexOutOfBoundsException.
          filePath = filePath.substring(0, filePath.indexOf("."));
          bitmap_map.put(filePath, bitmap);
        }
      } else {
        bitmap_map = null;
      }
    } catch (IOException e) {
      // Any failure while listing or opening a file discards the bitmaps read so far and returns
      // null.
      e.printStackTrace();
      bitmap_map = null;
    }
    return bitmap_map;
  }


  @Override
  public void onClick(View v) {
    // The N variant marks the chosen channel and the plain one the other, so the icons swap to
    // show the selection just before the dialog closes.
    Intent intent = new Intent(mContext, ShowWebViewActivity.class);
    Bitmap aliIcon = getResBitmap("quanonor_alipay_icon");
    Bitmap aliIconN = getResBitmap("quanonor_alipay_iconN");
    Bitmap wxIcon = getResBitmap("quanonor_wachat_pay_icon");
    Bitmap wxIconN = getResBitmap("quanonor_wachat_pay_iconN");
    if (v == mAli_iv) {
      // Channel code 1 is sent as the string "1", matching the first showType ShowWebViewActivity
      // tests; code 2 matches the second.
      mPayChannel = 1;

      mAli_iv.setImageBitmap(aliIconN);
      mWachat_iv.setImageBitmap(wxIcon);
      intent.putExtra("showType", mPayChannel + "");
      // The appended text starts with '&', so mPayUrl is expected to already hold a query string,
      // to which this channel's payType and mobileos parameters are added.
      intent.putExtra("payUrl", mPayUrl + "&payType=alipay&mobileos=android");
      mContext.startActivity(intent);
      // The activity starts before dismiss, and the toast uses mContext rather than the dialog, so
      // it still shows after the dialog is gone.
      dismiss();
      Toast.makeText(mContext, "正在启动支付", Toast.LENGTH_LONG).show();

    } else if (v == mWachat_iv) {

      mPayChannel = 2;
      mAli_iv.setImageBitmap(aliIcon);
      mWachat_iv.setImageBitmap(wxIconN);
      intent.putExtra("showType", mPayChannel + "");
      intent.putExtra("payUrl", mPayUrl + "&payType=wxpay&mobileos=android");
      mContext.startActivity(intent);
      dismiss();
      Toast.makeText(mContext, "正在启动支付", Toast.LENGTH_LONG).show();

    }

  }

  @Override
  @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
  protected void onCreate(Bundle savedInstanceState) {


    // Runs once, on the first show() call, before show() sizes the window.
    super.onCreate(savedInstanceState);
    // Order matters: screen values come first for initSize, assets next for createUI's icons, and
    // the window feature must be requested before setContentView or the platform throws.
    adapterScreen(mContext);
    setResMap(loadAssetsImg(mContext));
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // A transparent window with no dimming means only the rounded white page is drawn, and the
    // screen behind keeps its full brightness.
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    getWindow().setDimAmount(0);
    initSize();
    setContentView(createUI());
    // The back key and outside touches do not close the dialog; within this class, only the close
    // slot or a channel tap calls dismiss.
    setCancelable(false);

  }

  public enum PAYTYPE {
    /**
     * payType assigns bitmaps only for WECHAT and ALI; LATFORM and YINGLIAN give an ImageView with
     * no image.
     */
    WECHAT, ALI, LATFORM, YINGLIAN
  }


  public ImageView payType(Context context, PAYTYPE pIndex) {
    Bitmap bitmap = null;
    // The field is replaced on each call, so it holds only the last ImageView created, while the
    // caller keeps the returned one.
    mIv_payType = new ImageView(context);
    mIv_payType.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));

    switch (pIndex) {
      case WECHAT:
        bitmap = getResBitmap("quanonor_wachat_pay_icon");
        break;
      case ALI:
        bitmap = getResBitmap("quanonor_alipay_icon");
        break;
    }
    mIv_payType.setImageBitmap(bitmap);
    return mIv_payType;
  }

  public void setResMap(HashMap<String, Bitmap> mRes) {
    this.mResMap = mRes;
  }

  @Override
  public void show() {

    // super.show() comes first because it runs onCreate on the first show, which computes mWidth
    // and mHeight; setting the attributes earlier would use 0.
    super.show();
    WindowManager.LayoutParams attr = getWindow().getAttributes();
    attr.width = (int) mWidth;
    attr.height = (int) mHeight;
    attr.x = mX == 0 ? attr.x : mX;
    attr.y = mY == 0 ? attr.y : mY;
    getWindow().setAttributes(attr);

  }


}
