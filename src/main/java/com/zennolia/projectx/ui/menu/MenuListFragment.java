package com.zennolia.projectx.ui.menu;

import android.os.Bundle;
import android.view.View;

import app.navigation.args.MenuListFragmentArgs;
import app.base.BindingFragment;
import app.databinding.FragmentMenuListBinding;

import com.zennolia.projectx.model.MenuListItem;

import dc.s_2;

import java.util.Arrays;

import m0.b_2;

public class MenuListFragment extends BindingFragment<MenuListViewModel, FragmentMenuListBinding> {
    public MenuListAdapter adapter;

    public static final int DEFAULT_TAB = 0;

    @Override
    public final void K(Bundle bundle) {
        super.K(bundle);

        // Menu entries come from the navigation arguments each time the fragment is created.
        MenuListItem[] items = MenuListFragmentArgs.fromBundle(f0()).getMenuList();
        for (MenuListItem item:items){
            // If any entry has the edit-function label, the action bar shows the ghost box
            // settings title; the loop does not stop at the first match.
            if(item.title.equals(w(com.zennolia.projectx.ih.R.string.label_edit_function_upper))){
                getSupportActionBar().t(w(com.zennolia.projectx.ih.R.string.label_button_setting_ghost_box_upper));
            }
        }
        adapter = new MenuListAdapter(new b_2(this, 26));
        adapter.u(Arrays.asList(items));
    }

    @Override
    public final void Z(View view, Bundle bundle) {
        super.Z(view, bundle);
        getBinding().menuList.setAdapter(adapter);

        s_2.d("KeypadConnectState").d(y(), new c4.e(this, 16));

    }

    @Override
    public final Integer getRequestCode() {
        return 6;
    }

}
