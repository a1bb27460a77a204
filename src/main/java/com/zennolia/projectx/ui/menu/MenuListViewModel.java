/*
 * Adds nothing to its base view model; the menu list keeps no state here.
 */
package com.zennolia.projectx.ui.menu;

import com.wp.core.lifecycle.BaseViewModel;

public class MenuListViewModel extends BaseViewModel {

}
