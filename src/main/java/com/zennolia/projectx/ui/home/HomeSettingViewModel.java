package com.zennolia.projectx.ui.home;

import android.app.Application;

import com.wp.core.lifecycle.BaseAndroidViewModel;

/**
 * The {@link BaseAndroidViewModel} subclass for the {@link HomeSettingFragment}
 */
public class HomeSettingViewModel extends BaseAndroidViewModel {


	/**
	 * Creates a new instance from the given {@code application}.
	 *
	 * @param application the application object.
	 */
	public HomeSettingViewModel(final Application application) {
		// Holds no state of its own; the application is only passed to the base class.
		super(application);
	}
}
