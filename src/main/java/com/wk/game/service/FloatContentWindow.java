/*
 * Popup window that holds an ArcMenu and fills it with one button per entry read from the stored
 * float-menu config, each button opening its entry's URL. The menu is linked back to this window
 * through setWindow. Dismissal is debounced: dismiss ignores calls within 700 ms of lastShowTime
 * or lastDismissTime, then schedules the service's icon reset at 480 ms and the real dismiss at
 * 500 ms. The arc layout is collapsed unless keepOpen or userDismissed was set, and every accepted
 * dismiss clears both flags.
 */
package com.wk.game.service;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.wk.game.api.DBApi;
import com.wk.game.bean.FloatMenuConfig;
import com.wk.game.bean.MenuList;

import java.util.List;

public class FloatContentWindow extends PopupWindow {

    private ArcMenu arcMenu;
    /**
     * One-shot flag set by FloatWindowService.hideIcon; while true, the next accepted dismiss
     * leaves the arc layout uncollapsed.
     */
    private boolean userDismissed;
    boolean keepOpen;

    /**
     * Millisecond timestamps from System.currentTimeMillis compared in dismiss; starting at 0 lets
     * the first dismiss pass the 700 ms check.
     */
    long lastDismissTime = 0;
    long nowMillis = 0;
    long lastShowTime = 0;
    /**
     * Used to build views and later cast to FloatWindowService by ShowIconRunnable, so this window
     * must be created with that service as its context.
     */
    Context context;

    public FloatContentWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public FloatContentWindow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    private void initViews() {
        int width = context.getResources().getDimensionPixelSize(ResourceUtil.getDimenId(context, "wk_suspend_content_wight"));
        int height = context.getResources().getDimensionPixelSize(ResourceUtil.getDimenId(context, "wk_suspend_content_height"));
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout relativeLayout = (RelativeLayout) inflater.inflate(ResourceUtil.getLayoutId(context, "wk_float_popup_view"), null);
        // Gives the inflated layout the resource-defined width and height before it is attached,
        // while the popup itself wraps its content.
        relativeLayout.layout(0, 0, width, height);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        this.setFocusable(true);

        this.setBackgroundDrawable(new BitmapDrawable());

        this.setContentView(relativeLayout);
        arcMenu = (ArcMenu) relativeLayout.findViewById(ResourceUtil.getViewId(context, "arc_menu_2"));
        arcMenu.setWindow(this);

        // A null config from the database leaves the menu without items.
        FloatMenuConfig floatMenuConfig = DBApi.getInstance().readFloatMenuInfo(context);
        bindMenuItems(arcMenu, floatMenuConfig);
    }

    private void bindMenuItems(ArcMenu arcMenu, FloatMenuConfig floatMenuConfig) {
        // When the config exists, its getMenuList result is iterated directly.
        if (floatMenuConfig != null) {
            List<MenuList> menuLists = floatMenuConfig.getMenuList();
            for (int i = 0; i < menuLists.size(); i++) {

                MenuList menuList = menuLists.get(i);

                Button button = new Button(context);
                ViewGroup.LayoutParams params =

                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                button.setBackgroundResource(ResourceUtil.getDrawableId(context, "wk_shape_floating_side"));
                button.setText(menuList.getMenuName());
                button.setLayoutParams(params);
                button.setTextSize(10);
                button.setTextColor(Color.WHITE);

                // Each button's listener carries its own MenuList entry, so a click opens that
                // entry's URL.
                arcMenu.addItem(button, new MenuUrlClickListener(this, menuList));
            }
        }
    }

    public void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

    @Override
    public void dismiss() {
        nowMillis = System.currentTimeMillis();
        // Example: with an accepted dismiss at 9,500 ms, a call at 10,000 ms is ignored (500 <
        // 700), while one at 10,300 ms goes through.
        if (nowMillis - lastShowTime < 700 || nowMillis - lastDismissTime < 700) {
            return;
        }
        lastDismissTime = nowMillis;
        // The icon reset runs 480 ms later, just before the real dismiss at 500 ms.
        arcMenu.postDelayed(new ShowIconRunnable(this), 480);
        arcMenu.postDelayed(new Runnable() {

            @Override
            public void run() {
                // Calls PopupWindow's dismiss through super so this debounced override is not
                // entered again.
                FloatContentWindow.super.dismiss();
            }
        }, 500);
        // Collapse only for dismissals that were neither user-driven nor asked to keep the menu
        // open.
        if (!keepOpen && !userDismissed) {
            arcMenu.getArcLayout().collapse(true);
        }
        // Both flags are cleared here so they affect only a single accepted dismiss.
        userDismissed = false;
        keepOpen = false;
    }

    public void setUserDismissed(boolean userDismissed) {
        this.userDismissed = userDismissed;
    }

}
