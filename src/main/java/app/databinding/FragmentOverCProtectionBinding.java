/*
 * Abstract binding for the OverCProtection step layout. It exposes a min and a max LineSeekBar
 * with their value labels, plus the OverCProtectionViewModel variable. inflate resolves the
 * concrete binding through inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class FragmentOverCProtectionBinding extends ViewDataBinding {
    
    public final LineSeekBar minSeekBar;
    public final LineSeekBar maxSeekBar;
    public final TextView minValueText;
    public final TextView maxValueText;
    public OverCProtectionViewModel mViewModel;
    
    public FragmentOverCProtectionBinding(Object o, View view, LineSeekBar lineSeekBar, LineSeekBar lineSeekBar2, TextView textView, TextView textView2) {
        // 7 is the count of observable fields the concrete binding can track, so listener slots
        // for them are reserved here.
        super(o, view, 7);
        // Argument order matters: the first seek bar and first text are the min pair, and the
        // second of each are the max pair.
        minSeekBar = lineSeekBar;
        maxSeekBar = lineSeekBar2;
        minValueText = textView;
        maxValueText = textView2;
    }
    
    public static FragmentOverCProtectionBinding inflate(LayoutInflater inflater, ViewGroup group, boolean b) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_over_c_protection, group, b, null);
    }
}
