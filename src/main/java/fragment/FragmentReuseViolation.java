/*
 * Strict-mode violations for reusing a fragment under an earlier ID and for adding a fragment to a
 * container through a <fragment> tag, each carrying a descriptive message.
 */
package fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentReuseViolation extends androidx.fragment.app.strictmode.Violation {
    public FragmentReuseViolation(Fragment fragment, String previousFragmentId) {
        // The super call must come first, so the message is built before the null checks run.
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment,  "fragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previousFragmentId,  "previousFragmentId");
    }

    public FragmentReuseViolation(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
    }
}
