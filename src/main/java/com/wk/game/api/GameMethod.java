/*
 * Gives a flat set of entry points that forward to other SDK parts: GameApi for toasts and exit,
 * GameSdk for login checks and the version, the web activities for views, and FloatWindowService
 * for the float menu. It also keeps one Context on a shared instance, set through init and
 * returned by getContext.
 */
package com.wk.game.api;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import com.wk.game.bean.User;
import com.wk.game.exception.GameException;
import com.wk.game.listener.OnCheckLoginListener;
import com.wk.game.listener.OnLoginListener;
import com.wk.game.service.FloatWindowService;
import com.wk.game.ui.CustomWebActivity;
import com.wk.game.ui.DialogWebActivity;

public class GameMethod
{
  /**
   * Created when the class loads, so init never finds this field null.
   */
  private static GameMethod api = new GameMethod();
  private Context mContext;

  public static GameMethod getInstance()
  {
    if (api == null)
      api = new GameMethod();
    return api;
  }

  /**
   * Stores the context on the shared instance; getContext returns null until this runs.
   */
  public static void init(Context context)
  {
    api.setContext(context);
  }

  public void toast(String message)
  {
    GameApi.getInstance().toast(message);
  }

  public void checkLogin(final Context context)
  {
    GameSdk.getInstace().checkLogin(new OnCheckLoginListener()
    {
      @Override
      public void onCheckLoginFailure(int errorCode, GameException exception)
      {
        // The outcome is only shown as a short toast in the passed context; success shows the text
        // "true" or "false".
        Toast.makeText(context, "Exception ErroCode:" + errorCode + "\nException ErroMsg:" + exception.getMessage(), Toast.LENGTH_SHORT).show();
      }

      @Override
      public void onCheckLoginSuccess(boolean loggedIn)
      {
        Toast.makeText(context, loggedIn + "", Toast.LENGTH_SHORT).show();
      }
    });
  }

  public void closeView()
  {
    // Finishes whichever activity DialogWebActivity.instance currently refers to.
    DialogWebActivity.instance.finish();
  }

  public void getSdkVersion()
  {
    GameSdk.getInstace().getSdkVersion();
  }

  public Context getContext()
  {
    return this.mContext;
  }

  public void openCustomView(Context context, String url)
  {
    CustomWebActivity.loadUrl(context, url);
  }

  public void openLoginView()
  {
    GameSdk.getInstace().setOnLoginListener(new OnLoginListener<User>()
    {
      @Override
      public void onLoginCancel()
      {
      }

      @Override
      public void onLoginFailure(int errorCode, GameException exception)
      {
      }

      @Override
      public void onLoginSuccess(User user)
      {
      }
    });
  }

  public void quit()
  {
    GameApi.getInstance().exitClicked();
  }

  public void refreshView(WebView webView, String url)
  {
    // A null WebView is skipped without loading anything.
    if (webView != null)
      webView.loadUrl(url);
  }

  public void resultTokenInfo()
  {
  }

  public void setFloatMenu(boolean show, Context context)
  {
    // true shows and false hides the float window through FloatWindowService, using the passed
    // context rather than the stored one.
    if (show)
      FloatWindowService.show(context);
    else
      FloatWindowService.hide(context);
  }

  public void setContext(Context context)
  {
    this.mContext = context;
  }
}
