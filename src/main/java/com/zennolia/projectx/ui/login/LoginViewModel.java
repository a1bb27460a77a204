/*
 * Carries no state of its own; it only hands the Application to its base view model.
 */
package com.zennolia.projectx.ui.login;

import android.app.Application;

import com.wp.core.lifecycle.BaseAndroidViewModel;

public class LoginViewModel extends BaseAndroidViewModel {

    public LoginViewModel(Application application) {
        super(application);
    }

}
