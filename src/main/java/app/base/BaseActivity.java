/*
 * Base activity that hooks layout fitting, orientation tracking, soft-keyboard hiding and
 * navigation-fragment dispatch into the activity lifecycle. onCreate builds the LayoutFitter from
 * ScreenSpec, the OrientationLocker and the TouchFocusHelper, and each setContentView and
 * addContentView variant then passes its view through the fitter. The initial requested
 * orientation is written in onSaveInstanceState and read back in onCreate. onStart registers an
 * auto-rotation content observer, plus an orientation listener when a locked or target orientation
 * is set, and onStop removes them. Touches go to the helper, while new intents and back presses go
 * to NavigationFragment statics.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.host.ActionDispatcher;
import android.view.inputmethod.InputMethodManager;
import app.util.AutoRotationObserver;
import app.util.FocusChangeWrapper;
import app.util.LayoutFitter;
import app.util.OrientationCallback;
import app.util.OrientationListener;
import app.util.OrientationLocker;
import app.util.TouchFocusHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Base class for activities.
 * <p>
 * This class has implemented some general functions or features, including:<br>
 * <ul>
 *   <li>Fit the layout for screens of different resolutions.</li>
 *   <li>Save and restore the initial orientation, when instance state restored.</li>
 *   <li>Track the focused input widget on touch events.</li>
 *   <li>Let navigation fragments handle the back action.</li>
 *   <li>Pass new intents to the navigation fragments.</li>
 * </ul>
 */
public abstract class BaseActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Sentinel meaning no saved orientation; it differs from SCREEN_ORIENTATION_UNSPECIFIED (-1),
     * so a saved unspecified orientation is still restored as -1.
     */
    private static final int NO_VALUE = -2;
    private static final String INIT_ORIENTATION_TAG = "INIT_ORIENTATION_TAG";


    /**
     * Null until onCreate runs; the setContentView and addContentView overrides skip fitting while
     * it is null.
     */
    public LayoutFitter layoutFitter;
    public OrientationLocker orientationLocker;
    public TouchFocusHelper touchFocusHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initialization
        ScreenSpec screenSpec = ScreenSpec.getInstance(this);
        // ScreenSpec.getInstance throws unless a shared instance already exists or the view is in
        // edit mode, so onCreate fails early without one.
        layoutFitter = new LayoutFitter(this,
                screenSpec.width, screenSpec.height, screenSpec.densityDpi);
        orientationLocker = new OrientationLocker(this);

        // restore the initial orientation, when instance state restored
        FragmentActivity activity = orientationLocker.activityRef.get();
        // The locker reaches the activity only through its reference; an empty reference is
        // treated as fatal here and in onStart and onStop.
        if (activity == null)
            throw new IllegalStateException("Please check activity reference.");
        // On first launch savedInstanceState is null and the value stays -2, so the activity's
        // current requested orientation is used. On recreation a saved value such as 1 wins over
        // whatever is requested now.
        int initialOrientation = NO_VALUE;
        if (savedInstanceState != null) // not launch up first time
            initialOrientation = savedInstanceState.getInt(INIT_ORIENTATION_TAG, NO_VALUE);
        if (initialOrientation == NO_VALUE)
            initialOrientation = activity.getRequestedOrientation();
        orientationLocker.initialOrientation = initialOrientation;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // The locker is attached before the lifecycle callbacks are registered; passing true makes
        // the callbacks also cover child fragments.
        orientationLocker.attachTo(fragmentManager);
        OrientationCallback orientationCallback =
                new OrientationCallback(orientationLocker);
        fragmentManager.registerFragmentLifecycleCallbacks(orientationCallback, true);

        // Hides the soft keyboard for the focused view's window, with no flags.
        touchFocusHelper = new TouchFocusHelper(this,
                focused -> ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focused.getWindowToken(), 0));
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // save the orientation settings
        outState.putInt(INIT_ORIENTATION_TAG, orientationLocker.initialOrientation);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // watch the auto-rotation setting while started
        if (orientationLocker.autoRotationObserver == null) {
            Context context = orientationLocker.activityRef.get();
            if (context == null)
                throw new IllegalStateException("Please check activity reference.");
            AutoRotationObserver observer = new AutoRotationObserver(orientationLocker,
                    new Handler(Looper.getMainLooper()));
            // A value of -1 in both lockedOrientation and targetOrientation means nothing needs a
            // listener; an existing listener is kept rather than replaced.
            if ((orientationLocker.lockedOrientation != -1 || orientationLocker.targetOrientation != -1)
                    && orientationLocker.orientationListener == null) {
                FragmentActivity activity = orientationLocker.activityRef.get();
                if (activity == null)
                    throw new IllegalStateException("Please check activity reference.");
                (orientationLocker.orientationListener =
                        new OrientationListener(orientationLocker, activity)).enable();
            }
            orientationLocker.autoRotationObserver = observer;
            // System setting for auto-rotate; the observer is registered without descendants and
            // runs on the main looper.
            Uri uri = Settings.System.getUriFor("accelerometer_rotation");
            context.getContentResolver().registerContentObserver(uri, false, observer);
        }
    }

    @Override
    public void onStop() {
        Context context = orientationLocker.activityRef.get();
        if (context == null)
            throw new IllegalStateException("Please check activity reference.");
        // The field is cleared before unregistering, so the next onStart sees null and builds a
        // fresh observer.
        orientationLocker.stopListening();
        AutoRotationObserver observer = orientationLocker.autoRotationObserver;
        orientationLocker.autoRotationObserver = null;
        if (observer != null) context.getContentResolver().unregisterContentObserver(observer);
        super.onStop();
    }

    /**
     * Watch taps outside the focused input widget.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // The normal dispatch runs first and its result is returned unchanged, so the focus
        // tracking never consumes an event.
        boolean b = super.dispatchTouchEvent(ev);
        TouchFocusHelper helper = touchFocusHelper;
        Objects.requireNonNull(ev, "ev is null");
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Activity activity = helper.activityRef.get();
            View currentFocus = activity != null ? activity.getCurrentFocus() : null;
            if (currentFocus instanceof EditText) {
                EditText editText = (EditText) currentFocus;
                View.OnFocusChangeListener listener = editText.getOnFocusChangeListener();
                // Wraps the existing focus listener only when a FocusListener is not already
                // installed, so repeated taps don't stack wrappers.
                if (!(listener instanceof TouchFocusHelper.FocusListener))
                    editText.setOnFocusChangeListener(new FocusChangeWrapper(helper, listener, editText));
                int[] location = {0, 0};
                currentFocus.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                // Screen-coordinate bounds check with inclusive edges. For a field at (100, 200)
                // sized 300x80, a tap at raw (50, 220) lies left of 100, so it arms a new
                // detector; a tap at (400, 280) counts as inside.
                if (ev.getRawX() < left || ev.getRawX() > currentFocus.getWidth() + left
                        || ev.getRawY() < top || ev.getRawY() > currentFocus.getHeight() + top)
                    helper.gestureDetector = new GestureDetector(activity,
                            helper.new OutsideTouchListener(currentFocus));
            }
        }
        GestureDetector detector = helper.gestureDetector;
        // Every event is fed to the armed detector; once it reports the gesture handled, the
        // detector is dropped, so it fires only once per outside tap.
        if (detector != null && detector.onTouchEvent(ev)) helper.gestureDetector = null;
        return b;
    }

    /**
     * Pass the new intent to navigation fragments.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent still reaches super but is not dispatched.
        if (intent == null) return;
        NavigationFragment.visitNavigationFragments(getSupportFragmentManager(),
                new ActionDispatcher(intent, 15));
    }

    /**
     * Skip the default back handling when
     * {@link NavigationFragment#containsLoginFragment(FragmentManager)} returns true.
     */
    @Override
    public void onBackPressed() {
        // Back is swallowed entirely while a login fragment is present; nothing else handles it
        // here.
        if (NavigationFragment.containsLoginFragment(getSupportFragmentManager())) return;
        super.onBackPressed();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // With only a resource id there is no view object, so the whole android.R.id.content root
        // is fitted.
        if (layoutFitter != null) layoutFitter.fit(getContentRootView());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        if (layoutFitter != null) layoutFitter.fit(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        if (layoutFitter != null) layoutFitter.fit(view);
    }

    /**
     * Throws rather than returning null when the activity has no content frame.
     */
    public final View getContentRootView() {
        View contentRoot = findViewById(android.R.id.content);
        if (contentRoot != null) return contentRoot;
        throw new IllegalStateException("Activity " + this + " has no content view.");
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
        // Only the added view is fitted, not the existing content.
        if (layoutFitter != null) layoutFitter.fit(view);
    }

}
