/*
 * Click listener for a float menu button; it asks GameApi to load its MenuList entry's URL in an
 * activity, passing 0.
 */
package com.wk.game.service;

import android.view.View;

import com.wk.game.api.GameApi;
import com.wk.game.bean.MenuList;

class MenuUrlClickListener implements View.OnClickListener {
    final FloatContentWindow window;
    final MenuList menu;

    MenuUrlClickListener(FloatContentWindow window, MenuList list) {
        this.window = window;
        this.menu = list;
    }

    @Override
    public void onClick(View v) {
        GameApi.getInstance().loadUrlInActivity(menu.getMenuUrl(), 0);
    }
}
