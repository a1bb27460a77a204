/*
 * Abstract binding for R.layout.fragment_menu_engine_off_timeout. It exposes left and right
 * buttons and a LineSeekBar, plus a view model reference for the concrete subclass to bind. The
 * inflate method builds the tree through ViewDataBinding, which returns that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zennolia.projectx.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class MenuEngineOffTimeoutFragmentBinding extends ViewDataBinding {
    public final Button buttonLeft;
    public final Button buttonRight;
    public MenuEngineOffTimeoutViewModel viewModel;
    public final LineSeekBar seekBar;

    public static MenuEngineOffTimeoutFragmentBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        DataBinderMapperImpl mapperImpl = androidx.databinding.DataBindingUtil.sMapper;
        return (MenuEngineOffTimeoutFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_engine_off_timeout, container, attachToParent, null);
    }

    public MenuEngineOffTimeoutFragmentBinding(Object obj, View view, Button buttonLeft, Button buttonRight, LineSeekBar seekBar) {
        // One observable local field is declared, so the subclass can watch a single value for
        // changes.
        super(obj, view, 1);
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.seekBar = seekBar;
    }
}
