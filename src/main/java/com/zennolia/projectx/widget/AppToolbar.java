/*
 * Replaces the toolbar's built-in navigation button, title and action menu with views inflated
 * from its own layout, while callers keep using the standard Toolbar methods. The navigation icon,
 * click listener and title setters are redirected to those views. The menu view that the
 * superclass adds is hidden. Each getMenu call schedules a rebuild of icon buttons in the menu
 * container from the current menu items.
 */
package com.zennolia.projectx.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public class AppToolbar extends Toolbar {

    public static final int DEFAULT_VALUE = 0;

    public ImageButton navButton;
    public TextView titleView;
    public LinearLayout menuContainer;
    public ActionMenuView menuView;

    public AppToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Zero insets let the inflated layout start at the toolbar's edges.
        setContentInsetsAbsolute(0, 0);

        View.inflate(getContext(), com.zennolia.projectx.ih.R.layout.view_toolbar, this);
        navButton = findViewById(com.zennolia.projectx.ih.R.id.btn_nav);
        titleView = findViewById(com.zennolia.projectx.ih.R.id.txt_title);
        menuContainer = findViewById(com.zennolia.projectx.ih.R.id.ll_menu);
        // Stays disabled until setNavigationIcon receives a non-null icon.
        navButton.setEnabled(false);
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        navButton.setEnabled(icon != null);
        // A drawer arrow drawable is swapped for the layout's own back image; any other drawable,
        // null included, is shown as given.
        if (icon instanceof DrawerArrowDrawable) {
            navButton.setImageResource(com.zennolia.projectx.ih.R.drawable.appbar_img_back);
        } else {
            navButton.setImageDrawable(icon);
        }
    }

    @Override
    public void setNavigationOnClickListener(final OnClickListener listener) {
        navButton.setOnClickListener(listener);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // The superclass adds its own menu view through this method, so keeping a reference and
        // hiding it leaves menuContainer as the only visible menu.
        if (child instanceof ActionMenuView) {
            menuView = (ActionMenuView) child;
            child.setVisibility(GONE);
        }
    }

    @Override
    public Menu getMenu() {
        // Once the menu is filled, each item gets an icon button in menuContainer that performs
        // the item, since the stock menu view stays hidden.
        post(() -> {
            Menu menu = AppToolbar.super.getMenu();
            // Clearing first keeps repeated getMenu calls from stacking duplicate buttons, since
            // every call posts another rebuild.
            menuContainer.removeAllViews();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                ImageButton button = new ImageButton(getContext());
                button.setBackground(null);
                button.setImageDrawable(item.getIcon());
                button.setContentDescription(item.getTitle());
                // Clicking invokes the item by id through the menu itself, so the menu's own
                // callbacks handle it.
                button.setOnClickListener(view -> menu.performIdentifierAction(item.getItemId(), 0));
                menuContainer.addView(button);
            }
        });

        // The rebuild runs later on the UI thread, so items the caller adds to the returned menu
        // right after this call are included.
        return super.getMenu();
    }
}
