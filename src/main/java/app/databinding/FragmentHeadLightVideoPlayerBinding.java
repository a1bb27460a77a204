/*
 * Abstract binding for the headlight video player fragment layout; it exposes no views or
 * variables of its own, and inflate passes the layout resource to inflateInternal, which returns
 * the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;

public abstract class FragmentHeadLightVideoPlayerBinding extends ViewDataBinding {
    
    public FragmentHeadLightVideoPlayerBinding(Object o, View view) {
        super(o, view, 0);
    }
    
    public static FragmentHeadLightVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup group, boolean b) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_head_light_video_player, group, b, null);
    }
}
