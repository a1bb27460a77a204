/*
 * Declares the scan screen's view fields and the view model variable for a subclass to fill. The
 * constructor only stores what it is given, and inflate builds the layout and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ih.R;
import com.zennolia.projectx.ui.rock_light.RockLightScanViewModel;

/**
 * Base binding for the rock light scan screen: the cancel and select buttons, sixteen scan mode
 * buttons and the two shoot layouts. One observer slot is kept for the view model state.
 */
public abstract class RockLightScanBinding extends ViewDataBinding {
    public final Button button1;
    public final Button button2;
    public final Button btnScanBlock;
    public final Button btnScanBlockPrism;
    public final Button btnScanBounce;
    public final Button btnScanBounceStrobe;
    public final Button btnScanFlash;
    public final Button btnScanRainbow;
    public final Button btnScanRider;
    public final Button btnScanRipple;
    public final Button btnScanScan;
    public final Button btnScanShift;
    public final Button btnScanShockWave;
    public final Button btnScanSpark;
    public final Button btnScanSparkPrism;
    public final Button btnScanTrail;
    public final Button btnScanWave;
    public final Button btnScanWavePrism;
    /**
     * Declared before btnScanShoot1, matching the order of the last two constructor parameters.
     */
    public final ConstraintLayout btnScanShoot2;
    public final ConstraintLayout btnScanShoot1;

    /**
     * Marked bindable so that a setter in a subclass can report its change; nothing in this class
     * assigns it.
     */
    @Bindable
    public RockLightScanViewModel viewModel;

    /**
     * Parameters match the fields one to one and in the same order. A caller that swaps two
     * buttons therefore still compiles but binds the wrong view.
     */
    public RockLightScanBinding(Object bindingComponent, View root, Button button1, Button button2,
            Button btnScanBlock, Button btnScanBlockPrism, Button btnScanBounce, Button btnScanBounceStrobe,
            Button btnScanFlash, Button btnScanRainbow, Button btnScanRider, Button btnScanRipple,
            Button btnScanScan, Button btnScanShift, Button btnScanShockWave, Button btnScanSpark,
            Button btnScanSparkPrism, Button btnScanTrail, Button btnScanWave, Button btnScanWavePrism,
            ConstraintLayout btnScanShoot2, ConstraintLayout btnScanShoot1) {
        // The 1 is the local field count: one slot for observing data through onFieldChange.
        super(bindingComponent, root, 1);
        this.button1 = button1;
        this.button2 = button2;
        this.btnScanBlock = btnScanBlock;
        this.btnScanBlockPrism = btnScanBlockPrism;
        this.btnScanBounce = btnScanBounce;
        this.btnScanBounceStrobe = btnScanBounceStrobe;
        this.btnScanFlash = btnScanFlash;
        this.btnScanRainbow = btnScanRainbow;
        this.btnScanRider = btnScanRider;
        this.btnScanRipple = btnScanRipple;
        this.btnScanScan = btnScanScan;
        this.btnScanShift = btnScanShift;
        this.btnScanShockWave = btnScanShockWave;
        this.btnScanSpark = btnScanSpark;
        this.btnScanSparkPrism = btnScanSparkPrism;
        this.btnScanTrail = btnScanTrail;
        this.btnScanWave = btnScanWave;
        this.btnScanWavePrism = btnScanWavePrism;
        this.btnScanShoot2 = btnScanShoot2;
        this.btnScanShoot1 = btnScanShoot1;
    }

    public static RockLightScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Null means no custom binding component. The cast assumes the layout's binding is a
        // subclass of this type and throws ClassCastException otherwise.
        return (RockLightScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rock_light_scan, root, attachToRoot, null);
    }
}
