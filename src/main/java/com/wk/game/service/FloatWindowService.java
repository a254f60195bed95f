/*
 * Service that shows a draggable floating icon over the game's activity window and keeps it in
 * step with whether the app is in the foreground. show and hide send an action extra through
 * startService; onStart turns action 0 into sticky polling plus showIcon, and action 1 into
 * stopping the poll plus hideIcon. While sticky, VisibilityCheckRunnable runs every 500 ms on a
 * main-looper handler and shows or hides the icon. The overlay view, its layoutParams and the
 * handler are shared with the helper runnables and listeners. Dragging moves the icon by its
 * layoutParams and snaps it to an edge on release, and IconUpdateRunnable later swaps in an
 * edge-specific image.
 */
package com.wk.game.service;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.wk.game.api.GameSdk;
import com.wk.game.ui.CustomWebActivity;
import com.wk.game.util.WebUrlUtils;

public class FloatWindowService extends Service {
    /**
     * True after a show action; VisibilityCheckRunnable keeps polling only while it holds, and
     * hideIcon stops the service only when it is false.
     */
    boolean sticky;
    /**
     * Overlay position shared with IconUpdateRunnable and the drag listener; x counts pixels from
     * the left and y is treated as an offset from the vertical center, ranging from minus to plus
     * half the screen height.
     */
    WindowManager.LayoutParams layoutParams;
    ImageButton floatButton;

    private LinearLayout floatLayout;
    /**
     * Guards addView and removeView so the overlay is added or removed only once per state change.
     */
    private boolean shown;
    private FloatContentWindow contentWindow;
    private View contentView;

    private Toast toast;


    /**
     * Created lazily on the main looper by startChecking and cleared by VisibilityCheckRunnable
     * when sticky is false; showIcon, hideIcon and resetToIcon use it directly, so they rely on
     * startChecking having run first.
     */
    Handler handler;
    Runnable checkRunnable = new VisibilityCheckRunnable(this);

    private Runnable iconUpdateRunnable = new IconUpdateRunnable(this);

    /**
     * Action 0 in the intent extra means show; onStart reads it.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, FloatWindowService.class);
        intent.putExtra("action", 0);
        context.startService(intent);
    }

    /**
     * Action 1 in the intent extra means hide.
     */
    public static void hide(Context context) {
        Intent intent = new Intent(context, FloatWindowService.class);
        intent.putExtra("action", 1);
        context.startService(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A null intent carries no action, so nothing changes.
        if (intent == null) {
            return;
        }
        // A missing extra defaults to 0 and is treated as show.
        int action = intent.getIntExtra("action", 0);
        switch (action) {
            case 0:
                sticky = true;
                // startChecking runs before showIcon because showIcon posts to the handler that
                // startChecking creates.
                startChecking();
                showIcon();
                break;
            case 1:
                sticky = false;
                stopChecking();
                hideIcon();
                break;
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void startChecking() {
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        // Zero delay still defers the first visibility check to a later pass of the main loop
        // rather than running it inside onStart.
        handler.postDelayed(checkRunnable, 0);
    }

    private void stopChecking() {
        if (handler != null) {
            // Only the pending check is removed; the icon state is handled by hideIcon.
            handler.removeCallbacks(checkRunnable);
        }
    }

    /**
     * Builds the overlay once; GameSdk.mContext must be an Activity whose decor view is attached,
     * since its window token anchors the panel.
     */
    private void initIcon() {
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_TOAST, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.LEFT;
        layoutParams.token = ((Activity) GameSdk.mContext).getWindow().getDecorView().getWindowToken();
        // This type replaces the TYPE_TOAST passed to the constructor, making the icon a sub-panel
        // of the activity window named by the token.
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL;
        LayoutInflater inflater = LayoutInflater.from(this);
        floatLayout = (LinearLayout) inflater.inflate(ResourceUtil.getLayoutId(this, "wk_floatwindow"), null);

        // Fade-in layout animation applied to the layout's children when they are laid out.
        Animation animation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        floatLayout.setLayoutAnimation(lac);

        floatButton = (ImageButton) floatLayout.findViewById(ResourceUtil.getViewId(this, "btn_open_content"));
        contentView = floatLayout.findViewById(ResourceUtil.getViewId(this, "content"));
        // Created with the service as context, which ShowIconRunnable later casts back to
        // FloatWindowService.
        contentWindow = new FloatContentWindow(this, null);

        // Touches on the layout outside its bounds return the overlay to its icon state.
        floatLayout.setOnTouchListener(new OutsideTouchListener(this));

        floatButton.setOnClickListener(new IconClickListener());
        floatButton.setOnTouchListener(new DragTouchListener());
    }

    /**
     * Inclusive bounds check against the layout's left, right, top and bottom.
     */
    final boolean isTouchInside(float x, float y) {
        return x >= floatLayout.getLeft() && x <= floatLayout.getRight() && y >= floatLayout.getTop() && y <= floatLayout.getBottom();
    }

    /**
     * A new checker is built on every call, which happens each 500 ms poll.
     */
    final boolean isAppInForeground() {
        return new ForegroundChecker(this).isAppForeground();

    }


    /**
     * Rounds to the nearest pixel: 50 dp at density 1.5 gives 75 + 0.5 = 75.5, cast to 75; at
     * density 3 it gives 150.
     */
    public int dpToPx(float dp) {
        return (int) ((dp * getResources().getDisplayMetrics().density) + 0.5f);
    }


    protected void showIcon() {
        // Repeated calls while already shown do nothing, so the poll can call this every 500 ms.
        if (!shown) {
            shown = true;

            if (toast == null) {
                toast = new Toast(this);
            }

            if (floatLayout == null) {
                initIcon();
            }
            getWindowManager().addView(floatLayout, layoutParams);
            // Pending updates are dropped before rescheduling, so just one image update runs 2 s
            // after the icon appears.
            handler.removeCallbacks(iconUpdateRunnable);
            handler.postDelayed(iconUpdateRunnable, 2000);
        }
    }

    protected void hideIcon() {
        if (shown) {
            shown = false;
            handler.removeCallbacks(iconUpdateRunnable);
            if (contentWindow != null) {
                // Marks the dismiss as user-driven so FloatContentWindow skips collapsing its arc
                // layout; the call can still be ignored by that window's 700 ms debounce.
                contentWindow.setUserDismissed(true);
                contentWindow.dismiss();
            }
            if (floatLayout != null) {
                getWindowManager().removeView(floatLayout);
                // Only a hide action, which clears sticky first, stops the service; a poll that
                // hides the icon while sticky keeps it running.
                if (!sticky) {
                    stopSelf();
                }
            }

        }
    }

    protected WindowManager getWindowManager() {
        return (WindowManager) getSystemService(WINDOW_SERVICE);
    }

    /**
     * Called by OutsideTouchListener and by ShowIconRunnable after a dismiss; it shows the button,
     * hides the content view and schedules an edge image update 2 s later.
     */
    public void resetToIcon() {
        if (contentWindow.isShowing()) {
            contentWindow.dismiss();
        }
        floatButton.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
        handler.postDelayed(iconUpdateRunnable, 2000);
    }

    /**
     * On click, picks an edge image from the icon's position, then opens the menu URL in
     * CustomWebActivity.
     */
    private class IconClickListener implements android.view.View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Bands are checked top, bottom, left, right in that order, so a corner takes the top
            // or bottom image. Example: screen height 1920 makes top y < -860 and bottom y > 860;
            // width 1080 at density 3 makes right x >= 1080 - (75 + 100) = 905.
            if (layoutParams.y < -ScreenUtil.getScreenSize(FloatWindowService.this).y / 2 + 100) {
                floatButton.setScaleType(ImageView.ScaleType.FIT_START);
                floatButton.setImageResource(ResourceUtil.getDrawableId(FloatWindowService.this, "wk_float_top"));
            } else if (layoutParams.y > ScreenUtil.getScreenSize(FloatWindowService.this).y / 2 - 100) {
                floatButton.setScaleType(ImageView.ScaleType.FIT_END);
                floatButton.setImageResource(ResourceUtil.getDrawableId(FloatWindowService.this, "wk_float_bottom"));
            } else if (layoutParams.x < 100) {
                floatButton.setScaleType(ImageView.ScaleType.FIT_START);
                floatButton.setImageResource(ResourceUtil.getDrawableId(FloatWindowService.this, "wk_float_left"));
            } else if (layoutParams.x >= ScreenUtil.getScreenSize(FloatWindowService.this).x - (dpToPx(50) / 2 + 100)) {
                floatButton.setScaleType(ImageView.ScaleType.FIT_END);
                floatButton.setImageResource(ResourceUtil.getDrawableId(FloatWindowService.this, "wk_float_right"));
            }

            Intent intent = new Intent(getBaseContext(), CustomWebActivity.class);
            intent.putExtra("extraUrl", WebUrlUtils.getMenuUrl(getBaseContext()));
            // A new-task flag is needed because the activity is started from a service context
            // rather than an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getBaseContext().startActivity(intent);
        }
    }

    /**
     * Tracks one gesture on the icon: down records the start point and docked edge, move makes the
     * icon follow the finger and flags a real drag, and up treats a short gesture as a click or
     * snaps the icon to an edge.
     */
    protected class DragTouchListener implements android.view.View.OnTouchListener {
        // Edge the icon is docked to: 22 left, 33 right, 44 top, 55 bottom
        public int edge = 0;

        /**
         * Fetched once when the listener is built; display width and height are read again on each
         * gesture.
         */
        WindowManager windowManager = getWindowManager();

        Display display = windowManager.getDefaultDisplay();
        long downTime = 0;
        long lastTime = 0;
        int touchSlop = 0;
        float downY;
        float downX;
        /**
         * Set when the up event performed a click; it suppresses the edge image and is cleared at
         * the end of every gesture.
         */
        boolean handled = false;
        int startY;

        int lastEdge = 0;
        int startX;
        /**
         * Set by onDragMove once the icon passes its move threshold; cleared at the end of every
         * gesture.
         */
        boolean moved = false;

        void onDragStart(View v, MotionEvent e) {
            downTime = System.currentTimeMillis();
            downX = e.getX();
            downY = e.getY();
            startX = layoutParams.x;
            startY = layoutParams.y;
            floatButton.setImageResource(ResourceUtil.getDrawableId(FloatWindowService.this, "wk_float_btn"));
            // Uses exact equality with the values onDragEnd snaps to, so only a snapped icon gets
            // a nonzero edge; left and right are checked before top and bottom.
            if (layoutParams.x == 0) {
                edge = 22;
            } else if (layoutParams.x == display.getWidth()) {
                edge = 33;
            } else if (layoutParams.y == -display.getHeight() / 2) {
                edge = 44;
            } else if (layoutParams.y == display.getHeight() / 2) {
                edge = 55;
            }
        }

        void onDragEnd(View v, MotionEvent e) {
            // A gesture counts as a tap when the icon moved under 100 px on both axes, or, on the
            // right edge, up to half of 50 dp plus 100 px horizontally and 200 px vertically.
            if ((edge == 33 && Math.abs(startX - layoutParams.x) <= dpToPx(50) / 2 + 100 && Math.abs(startY - layoutParams.y) <= 200)
                || (Math.abs(startX - layoutParams.x) < 100 && Math.abs(startY - layoutParams.y) < 100)) {
                // The tap clicks only when the release point is not further toward the docked edge
                // than the press point; an undocked icon, with edge 0, never clicks here.
                if ((edge == 22 && e.getX() >= downX)
                    || (edge == 33 && e.getX() <= downX)
                    || (edge == 44 && e.getY() >= downY)
                    || (edge == 55 && e.getY() <= downY)) {
                    v.performClick();
                    // The click has already chosen an image, so the pending edge image update is
                    // cancelled.
                    handler.removeCallbacks(iconUpdateRunnable);
                    handled = true;
                }
            } else {
                // Not a tap: restart the 2 s countdown to the edge image update.
                handler.removeCallbacks(iconUpdateRunnable);
                handler.postDelayed(iconUpdateRunnable, 2000);
            }

            // Away from the top and bottom bands, x snaps to the nearer side; otherwise y snaps to
            // the top or bottom. Example: height 1920, width 1080: y = -700 is below -660, so y
            // becomes -960; y = 100 with x = 400 gives x = 0 because 540 > 400.
            if (layoutParams.y >= -display.getHeight() / 2 + 300 && layoutParams.y <= display.getHeight() / 2 - 300) {
                layoutParams.x = display.getWidth() / 2 > layoutParams.x ? 0 : display.getWidth();
            } else if (layoutParams.y < -display.getHeight() / 2 + 300) {
                layoutParams.y = -display.getHeight() / 2;
            } else if (layoutParams.y > display.getHeight() / 2 - 300) {
                layoutParams.y = display.getHeight() / 2;
            }
            Log.e("FloatWindow", layoutParams.token.toString());
            // Applies the snapped position to the overlay.
            windowManager.updateViewLayout(floatLayout, layoutParams);

            // When the gesture neither moved nor clicked, the docked edge's image is restored,
            // since onDragStart swapped in the plain button image.
            if (!moved && !handled) {
                if (edge == 22) {
                    floatButton.setScaleType(ImageView.ScaleType.FIT_START);
                    floatButton.setImageResource(ResourceUtil.getDrawableId(FloatWindowService.this, "wk_float_left"));
                } else if (edge == 33) {
                    floatButton.setScaleType(ImageView.ScaleType.FIT_END);
                    floatButton.setImageResource(ResourceUtil.getDrawableId(FloatWindowService.this, "wk_float_right"));
                } else if (edge == 44) {
                    floatButton.setScaleType(ImageView.ScaleType.FIT_START);
                    floatButton.setImageResource(ResourceUtil.getDrawableId(FloatWindowService.this, "wk_float_top"));
                } else if (edge == 55) {
                    floatButton.setScaleType(ImageView.ScaleType.FIT_END);
                    floatButton.setImageResource(ResourceUtil.getDrawableId(FloatWindowService.this, "wk_float_bottom"));
                }
            }
            // Per-gesture state is reset so the next down starts clean.
            moved = false;
            edge = 0;
            handled = false;
        }

        void onDragMove(View v, MotionEvent e) {
            WindowManager wmg = getWindowManager();
            layoutParams.x += (e.getX() - downX);
            layoutParams.y += (e.getY() - downY);
            // Follows the finger in raw screen coordinates, centring the icon horizontally and
            // turning y into an offset from the screen center; e.g. rawY 960 on a 1920-high screen
            // gives -25.
            layoutParams.x = (int) e.getRawX() - floatLayout.getMeasuredWidth() / 2;
            layoutParams.y = (int) e.getRawY() - ScreenUtil.getScreenSize(FloatWindowService.this).y / 2 - 25;
            wmg.updateViewLayout(floatLayout, layoutParams);
            // Thresholds are wider along the docked axis: top requires over 200 px in x or over
            // half of 50 dp plus 100 px in y; right swaps the axes; any other edge requires over
            // 100 px on either axis.
            if (edge == 44) {
                if (Math.abs(startX - layoutParams.x) > 200 || Math.abs(startY - layoutParams.y) > (dpToPx(50) / 2 + 100)) {
                    moved = true;
                }
            } else if (edge == 33) {
                if (Math.abs(startX - layoutParams.x) > (dpToPx(50) / 2 + 100) || Math.abs(startY - layoutParams.y) > 200) {
                    moved = true;
                }
            } else {
                if (Math.abs(startX - layoutParams.x) > 100 || Math.abs(startY - layoutParams.y) > 100) {
                    moved = true;
                }
            }
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onDragStart(v, event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    onDragMove(v, event);
                    break;
                case MotionEvent.ACTION_UP:
                    onDragEnd(v, event);
                    break;
            }
            // Consuming every event keeps the button from firing its own click, so clicks come
            // only from performClick in onDragEnd.
            return true;
        }

    }

}
