/*
 * Shows a menu list passed in through navigation arguments and renames the action bar when the
 * list holds the edit-function entry. The adapter is built and filled in onCreate, then attached
 * in onViewCreated, where the screen also starts observing keypad connection events.
 */
package com.zennolia.projectx.ui.menu;

import android.os.Bundle;
import android.view.View;

import app.navigation.args.MenuListFragmentArgs;
import app.base.BindingFragment;
import app.databinding.FragmentMenuListBinding;

import com.zennolia.projectx.model.MenuListItem;

import events.LiveEventFactory;

import java.util.Arrays;

import app.ui.observers.LiveDataObserver;

public class MenuListFragment extends BindingFragment<MenuListViewModel, FragmentMenuListBinding> {
    public MenuListAdapter adapter;

    public static final int DEFAULT_TAB = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        MenuListItem[] items = MenuListFragmentArgs.fromBundle(requireArguments()).getMenuList();
        for (MenuListItem item:items){
            // Checked for every item, so a match anywhere in the list sets the ghost box settings
            // title.
            if(item.title.equals(getString(com.zennolia.projectx.ih.R.string.label_edit_function_upper))){
                getSupportActionBar().setTitle(getString(com.zennolia.projectx.ih.R.string.label_button_setting_ghost_box_upper));
            }
        }
        adapter = new MenuListAdapter(new MenuListAdapter.MenuClickListener() { });
        adapter.submitList(Arrays.asList(items));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        getBinding().menuList.setAdapter(adapter);

        // Bound to the view lifecycle owner, so observation stops when the view is destroyed and
        // starts again with the next view.
        LiveEventFactory.get("KeypadConnectState").observeEvent(getViewLifecycleOwner(), new LiveDataObserver(this, 16));

    }

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

}
