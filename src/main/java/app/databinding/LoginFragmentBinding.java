/*
 * Holds four view references handed in by the subclass for fragment_login. The layout is inflated
 * through inflateInternal with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class LoginFragmentBinding extends ViewDataBinding {

    public final AppCompatImageView appleButton;
    public final AppCompatImageView facebookButton;
    public final AppCompatImageView googleButton;
    public final TextView guestText;

    public LoginFragmentBinding(Object _bindingComponent, View _root,
                                AppCompatImageView appleButton, AppCompatImageView facebookButton,
                                AppCompatImageView googleButton, TextView guestText) {
        // 0 means the login layout tracks no observable fields.
        super(_bindingComponent, _root, 0);
        this.appleButton = appleButton;
        this.facebookButton = facebookButton;
        this.googleButton = googleButton;
        this.guestText = guestText;
    }

    public static LoginFragmentBinding inflate(
            LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_login under root, attaching it when attachToRoot is true.
        return inflateInternal(inflater, R.layout.fragment_login,
                root, attachToRoot, null);
    }
}
