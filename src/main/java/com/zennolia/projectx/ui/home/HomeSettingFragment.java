/*
 * Shows the settings screen. It displays the installed app version and one text that acts as a
 * login or logout toggle, based on the current Firebase user. The click handler checks sign-in
 * state each time it runs, so the toggle follows state changes made after the view was built.
 */
package com.zennolia.projectx.ui.home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.base.BindingFragment;
import androidx.navigation.ActionOnlyNavDirections;
import app.databinding.FragmentHomeSettingBinding;

import com.google.firebase.auth.FirebaseAuth;
import com.zennolia.projectx.ih.R;

public class HomeSettingFragment extends BindingFragment<HomeSettingViewModel, FragmentHomeSettingBinding> {
	public static final int DEFAULT_FLAGS = 0;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		TextView versionText = getBinding().secondText;
		Context context = requireContext();
		// Stays empty if the package lookup fails, so the version text is then blank.
		String version = "";
		PackageManager packageManager = context.getPackageManager();
		try {
			// A versionName of 1.4 produces "V1.4".
			version = "V" + packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		versionText.setText(version);

		final FirebaseAuth auth = FirebaseAuth.getInstance();
		// The text is changed only for a signed-out user; a signed-in user sees whatever the
		// layout supplies.
		if (auth.getCurrentUser() == null) {
			getBinding().firstText.setText(R.string.label_login_upper);
		}

		getBinding().firstText.setOnClickListener(v -> {
			// Checked at click time: signed out means navigate to login, signed in means sign out
			// and relabel in place without navigating.
			if (auth.getCurrentUser() == null) {
				navigateTo(new ActionOnlyNavDirections(R.id.action_home_setting_to_login));
			} else {
				auth.signOut();
				getBinding().firstText.setText(R.string.label_login_upper);
			}
		});
	}
}
