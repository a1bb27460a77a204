/*
 * Abstract binding for the select-channel layout. It holds the button, two icons, the title text
 * and three row containers together with the SelectChannelViewModel variable. inflate returns the
 * concrete binding that inflateInternal creates for this layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.ghost_box.SelectChannelViewModel;

public abstract class FragmentSelectChannelBinding extends ViewDataBinding {
    
    public final Button button;
    public final AppCompatImageView iconFirst;
    public final AppCompatImageView iconSecond;
    public final TextView titleText;
    public final ConstraintLayout rowFirst;
    public final ConstraintLayout rowSecond;
    public final ConstraintLayout rowThird;
    public SelectChannelViewModel viewModel;
    
    public FragmentSelectChannelBinding(Object o, View view, Button button, AppCompatImageView iconFirst, AppCompatImageView iconSecond, TextView titleText, ConstraintLayout rowFirst, ConstraintLayout rowSecond, ConstraintLayout rowThird) {
        // 3 reserves slots for three observable fields the concrete binding can listen to; the
        // argument order decides which container becomes the first, second and third row.
        super(o, view, 3);
        this.button = button;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.titleText = titleText;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
    }
    
    public static FragmentSelectChannelBinding inflate(LayoutInflater inflater, ViewGroup group, boolean b) {
        // When the flag is true the inflated root is attached to group, as with LayoutInflater's
        // attachToRoot.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_channel, group, b, null);
    }
}
