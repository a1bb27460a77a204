/*
 * Base class for Navigation-component screens that handles deferred navigation, back handling and
 * request/result passing between back stack entries. Calls to navigateTo and navigateUp made while
 * the screen is not resumed, or not on top, are queued in pendingActions and replayed in order by
 * onResume. A request code travels through SavedStateHandle: onCreate writes it with result code 0
 * into an older entry's handle, and onStart reads and removes the pair from the top entry, then
 * hands it to onResult, which passes it down to child screens. onViewCreated also attaches a
 * LayoutFitter and shows or hides the action bar.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.appcompat.app.ActionBar as AppBar
import androidx.appcompat.app.AppCompatActivity as AppBarActivity
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment
import com.zennolia.projectx.ui.login.LoginFragment
import androidx.navigation.Navigation as LiveEventFactory
import app.util.LayoutFitter
import app.util.OrientationLocker

abstract class NavigationFragment : Fragment(), OrientationLocker.Callback {

    companion object {
        const val NO_REQUEST_CODE = 0

        @JvmStatic
        fun visitNavigationFragments(fragmentManager: FragmentManager, callback: NavigationCallback) {
            for (f in fragmentManager.fragments) {
                visitNavigationFragments(f.childFragmentManager, callback)
            }
        }

        /**
         * Searches depth-first through every fragment and its nested child managers, returning at
         * the first screen whose isLoginScreen() is true.
         */
        @JvmStatic
        fun containsLoginFragment(fragmentManager: FragmentManager): Boolean {
            for (f in fragmentManager.fragments) {
                if (f.let { it is NavigationFragment && it.isLoginScreen() }) {
                    return true
                }
                if (containsLoginFragment(f.childFragmentManager)) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Filled by navigateTo and navigateUp when they cannot act yet; emptied and run by onResume.
     */
    @JvmField
    val pendingActions = ArrayList<Runnable>()

    @JvmField
    var layoutFitUtils: LayoutFitter? = null

    override fun getRequestCode(): Int? = null

    final override fun onFinish() {
        // nothing
    }

    /**
     * False only for HeadLightFullScreenFragment unless a subclass overrides it; onViewCreated
     * applies it to the action bar.
     */
    open val shouldShowToolbar: Boolean
        get() = this !is HeadLightFullScreenFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back goes to onBackPressed() first; unhandled, it takes the activity's default path.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (onBackPressed()) return
                // Disabling this callback before dispatching again stops the dispatcher from
                // calling it a second time, so the press reaches the next callback or the
                // activity; it is re-enabled afterwards for later presses.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })

        // Hands the request code on to the previous back stack entry that is not a graph, with result code 0.
        arguments?.let { args ->
            if (args.containsKey("requestCode")) {
                // The back stack is walked from newest to oldest entry.
                val entries = getNavController().currentBackStack.value.reversed().iterator()
                if (entries.hasNext()) {
                    // Skips the newest entry so the request code goes to an earlier screen.
                    entries.next()
                }
                // Graph entries also sit on the back stack; they are skipped because only a
                // destination entry can receive the result.
                entries.asSequence()
                    .firstOrNull { it.destination !is NavGraph }
                    ?.savedStateHandle
                    ?.let { handle ->
                        handle.set("requestCode", args.get("requestCode"))
                        handle.set("resultCode", 0)
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Actions queued while the screen was not resumed (or not on top) run here in the order they
        // were added, each once; one that still can't run queues itself again.
        if (pendingActions.isNotEmpty()) {
            // A copy is run because an action that still cannot run adds itself back to
            // pendingActions while the loop runs; clearing first keeps it for the next resume
            // instead of looping now.
            val actions = ArrayList(pendingActions)
            pendingActions.clear()
            for (runnable in actions) {
                runnable.run()
            }
        }
    }

    override fun onStart() {
        // Both keys are removed, so a result is delivered at most once; if requestCode is present
        // but resultCode is not, the request code is still dropped and onResult is not called.
        getNavController().currentBackStackEntry?.run {
            savedStateHandle.let { handle ->
                handle.remove<Int?>("requestCode")?.let { reqCode ->
                    handle.remove<Int>("resultCode")?.let { resultCode ->
                        onResult(reqCode, resultCode, handle.remove<Bundle>("resultData"))
                    }
                }
            }
        }
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The fitter is built from the screen's width, height and density and kept in
        // layoutFitUtils.
        val spec = ScreenSpec.getInstance(requireContext())
        layoutFitUtils = LayoutFitter(requireContext(), spec.width, spec.height, spec.densityDpi).also { p ->
            p.attach(view)
        }

        // show() or hide() is called only when the visibility actually has to change.
        supportActionBar.let { actionBar ->
            if (shouldShowToolbar) {
                if (!actionBar.isShowing()) actionBar.show()
            }
            else {
                if (actionBar.isShowing()) actionBar.hide()
            }
        }
    }

    open fun isLoginScreen(): Boolean = this is LoginFragment

    /** True when this screen (or the screen it is part of) is the top of the back stack. */
    fun isCurrentDestination(): Boolean {
        // Climbs to the ancestor hosted directly by a NavHostFragment, so a screen nested inside
        // another screen is judged by its outer screen.
        var f: Fragment = this
        while (f.parentFragment != null && f.parentFragment !is NavHostFragment) f = f.parentFragment!!
        // With no back stack entry there is nothing to compare against, so the screen counts as
        // current.
        val top = getNavController().currentBackStackEntry ?: return true
        // Outside any NavHostFragment the screen is treated as current; otherwise the hosted
        // fragment's tag must match the top entry's id.
        return f.parentFragment !is NavHostFragment || f.tag == top.id
    }

    /** True when the screen handled the back press itself. */
    open fun onBackPressed(): Boolean = false

    fun getNavController(): NavController {
        var f: Fragment? = this
        // At each level it checks the fragment itself and the primary navigation fragment of the
        // manager holding it, so the nearest NavHostFragment wins.
        while (f != null) {
            when (f) {
                is NavHostFragment -> return f.navController
                else -> f.parentFragmentManager.primaryNavigationFragment.let { p ->
                    if (p is NavHostFragment) {
                        return p.navController
                    }
                }
            }
            f = f.parentFragment
        }

        when {

            // With no NavHostFragment above, it falls back to looking up the controller from this
            // fragment's view.
            view != null -> return LiveEventFactory.findNavController(view!!)

            else -> {
                // A dialog screen with no view can still be reached through its dialog window's
                // decor view; if that fails as well, the exception below is thrown.
                when (this) {
                    is DialogFragment -> run {
                        dialog?.window?.decorView?.let { v ->
                            return LiveEventFactory.findNavController(v)
                        }
                    }
                }
            }
        }

        throw IllegalStateException("Fragment $this does not have a NavController set")
    }

    fun navigateUp() {
        when {
            // When not resumed, the call is queued and runs on the next onResume.
            isResumed -> getNavController().navigateUp()
            else -> pendingActions.add(Runnable { getNavController().navigateUp() })
        }
    }

    fun navigateTo(directions: NavDirections) {
        requireNotNull(directions) { "directions is null" }

        when {
            // Only the screen on top of the back stack navigates; a request from a screen that is
            // covered waits until it is shown again.
            isResumed && isCurrentDestination() -> getNavController().run {

                // The id may name an action of the current node or, when no such action exists, a
                // destination directly.
                val actionId = directions.actionId

                // the top of the back stack, or the graph while the stack is empty
                val currentNode: NavDestination = (currentDestination ?: graph)
                    ?: throw IllegalStateException("no current navigation node")

                // Example: for action 7 leading to destination 5 with default arg a=1, the values
                // are destId 5, the action's options and args a=1.
                val action = currentNode.getAction(actionId)

                val destId: Int
                val options: NavOptions?
                var args: Bundle?
                when {
                    action != null -> {
                        options = action.navOptions
                        destId = action.destinationId
                        args =
                            action.defaultArguments?.let { defaultArgs ->
                                Bundle().apply {
                                    putAll(defaultArgs)
                                }
                            }
                    }
                    else -> {
                        // With no matching action, the id itself is used as the destination and no
                        // options or default arguments apply.
                        destId = actionId
                        options = null
                        args =  null
                    }
                }

                // Directions arguments go in last, so they override defaults: with default a=1 and
                // directions a=2 the bundle ends up with a=2.
                directions.arguments.let { arguments ->
                    args = (args ?: Bundle()).also { b ->
                        b.putAll(arguments)
                    }
                }

                // An action whose destination is 0 only pops the back stack to popUpToId, and no
                // destination is opened.
                if (destId == 0 && options != null && options.popUpToId != -1) {
                    popBackStack(options.popUpToId, options.isPopUpToInclusive(), false)
                    return
                }
                require(destId != 0) {
                    "Destination id == 0 can only be used in conjunction with a valid " +
                            "navOptions.popUpTo"
                }

                // Resolution order: the root graph if its id matches, then a node found from the
                // current node's parent, then one found from the root graph.
                val node = (if (graph.id == destId) graph else currentNode.parent?.findNode(destId) ?: graph.findNode(destId))
                if (node == null) {
                    val dest: String = NavDestination.getDisplayName(context, destId)
                    // An unresolved destination reached through an action is reported together
                    // with the action's name; a bare id gets the shorter message.
                    require(action == null) {
                        "Navigation destination $dest referenced from " +
                                "action ${NavDestination.getDisplayName(context, actionId)} cannot be found from the current destination $currentNode"
                    }
                    throw IllegalArgumentException("Navigation action/destination $dest cannot be found from the current destination $currentNode")
                }
                // The destination id, merged arguments and the action's options, if any, are
                // passed on to the controller.
                navigate(node.id, args, options)
            }
            else -> {
                // The same directions are queued and tried again on the next onResume, when the
                // resolution runs from scratch.
                pendingActions.add(Runnable { navigateTo(directions) })
            }
        }
    }

    /**
     * Throws ClassCastException if the activity is not an AppCompatActivity, and
     * IllegalStateException if it has no support action bar.
     */
    val supportActionBar: AppBar
        get() {
            return (activity as AppBarActivity)
                .supportActionBar ?: throw IllegalStateException("Parent Activity need to setSupportActionBar().")
        }

    fun onResult(requestCode: Int, resultCode: Int, resultData: Bundle?) {
        childFragmentManager.apply {
            // Forwards the result to each direct child screen, and each one forwards it to its own
            // children, so it reaches every nested screen.
            for (f in fragments) {
                (f as? NavigationFragment)?.run {
                    onResult(requestCode, resultCode, resultData)
                }
            }
        }
    }

    interface NavigationCallback

}
