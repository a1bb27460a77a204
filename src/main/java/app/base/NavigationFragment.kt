package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import appbar.AppBar
import appbar.AppBarActivity
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment
import com.zennolia.projectx.ui.login.LoginFragment
import events.LiveEventFactory
import screen.LayoutFitter
import screen.OrientationLocker

abstract class NavigationFragment : Fragment(), OrientationLocker.Callback {

    companion object {
        const val NO_REQUEST_CODE = 0

        @JvmStatic
        fun visitNavigationFragments(fragmentManager: FragmentManager, callback: NavigationCallback) {
            // Recurses depth-first into each child fragment manager, so nested navigation
            // fragments are reached at every level.
            for (f in fragmentManager.L()) {
                visitNavigationFragments(f.l(), callback)
            }
        }

        @JvmStatic
        fun containsLoginFragment(fragmentManager: FragmentManager): Boolean {
            for (f in fragmentManager.L()) {
                // Returns on the first match, checking the fragment itself before its children.
                if (f.let { it is NavigationFragment && it.isLoginScreen() }) {
                    return true
                }
                if (containsLoginFragment(f.l())) {
                    return true
                }
            }
            return false
        }
    }

    @JvmField
    val pendingActions = ArrayList<Runnable>()

    @JvmField
    var presenter: LayoutFitter? = null

    override fun getRequestCode(): Int? = null

    final override fun onFinish() {
        // nothing
    }

    /**
     * Only the full-screen head light screen hides the toolbar; subclasses may override.
     */
    open val shouldShowToolbar: Boolean
        get() = this !is HeadLightFullScreenFragment

    override fun K(savedInstanceState: Bundle?) {
        super.K(savedInstanceState)

        // Hands the request code on to the previous back stack entry that is not a graph, with result code 0.
        t?.let { args ->
            if (args.containsKey("requestCode")) {
                // The reversed stack starts at the newest entry, which is skipped so the result
                // goes to the entry below it.
                val entries = getNavController().g_4.reversed().iterator()
                if (entries.hasNext()) {
                    entries.next()
                }
                entries.asSequence()
                    .firstOrNull { it.p !is NavGraph }
                    ?.z?.value
                    ?.let { handle ->
                        handle.set("requestCode", args.get("requestCode"))
                        // A result code of 0 is stored up front, so the earlier entry still gets a
                        // result if none is set later.
                        handle.set("resultCode", 0)
                    }
            }
        }
    }

    override fun V() {
        super.V()

        // Actions queued while G() was false run here in the order they were added, then are
        // cleared so each runs once.
        if (pendingActions.isNotEmpty()) {
            for (runnable in pendingActions) {
                runnable.run()
            }
            pendingActions.clear()
        }
    }

    override fun X() {
        // Keys are removed as they are read, so a result is delivered once. Nothing is delivered
        // unless both request and result codes are present; the data may be null.
        getNavController().f()?.run {
            z.value.let { handle ->
                handle.remove<Int?>("requestCode")?.let { reqCode ->
                    handle.remove<Int>("resultCode")?.let { resultCode ->
                        onResult(reqCode, resultCode, handle.remove<Bundle>("resultData"))
                    }
                }
            }
        }
        super.X()
    }

    override fun Z(view: View, savedInstanceState: Bundle?) {
        val spec = ScreenSpec.getInstance(g0())
        presenter = LayoutFitter(g0(), spec.width, spec.height, spec.densityDpi).also { p ->
            p.attach(view)
        }

        supportActionBar.let { actionBar ->
            if (shouldShowToolbar) {
                // The isShowing checks avoid calling show or hide when the bar is already in that
                // state.
                if (!actionBar.isShowing()) actionBar.show()
            }
            else {
                if (actionBar.isShowing()) actionBar.hide()
            }
        }
    }

    open fun isLoginScreen(): Boolean = this is LoginFragment

    fun getNavController(): NavController {
        // Walks outward through J until a NavHostFragment supplies the controller.
        var f: Fragment? = this
        while (f != null) {
            when (f) {
                is NavHostFragment -> return f.o0
                else -> f.s().x.let { p ->
                    if (p is NavHostFragment) {
                        return p.o0
                    }
                }
            }
            f = f.J
        }

        when {

            // When the walk finds none, the view is tried, and then a dialog's window decor view;
            // otherwise an exception is thrown.
            V != null -> return LiveEventFactory.findNavController(V!!)

            else -> {
                when (this) {
                    is DialogFragment -> run {
                        z0?.window?.decorView?.let { v ->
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
            // Deferred until G() is true, then replayed by the pending-action loop.
            G() -> getNavController().m()
            else -> pendingActions.add(Runnable { getNavController().m() })
        }
    }

    fun navigateTo(directions: NavDirections) {
        requireNotNull(directions) { "directions is null" }

        when {
            G() -> getNavController().run {

                val actionId = directions.a()

                // the top of the back stack, or the graph while the stack is empty
                val currentNode: NavDestination = (if (g_4.isEmpty()) c_4 else g_4.o().p)
                    ?: throw IllegalStateException("no current navigation node")

                val action = currentNode.h(actionId)

                val destId: Int
                val options: NavOptions?
                var args: Bundle?
                when {
                    action != null -> {
                        options = action.b
                        destId = action.a
                        // The action's default arguments are copied into a new Bundle so they are
                        // not modified.
                        args =
                            action.c?.let { defaultArgs ->
                                Bundle().apply {
                                    putAll(defaultArgs)
                                }
                            }
                    }
                    else -> {
                        destId = actionId
                        options = null
                        args =  null
                    }
                }

                // Direction arguments are put after the defaults, so a shared key takes the
                // direction's value.
                directions.b()?.let { arguments ->
                    args = (args ?: Bundle()).also { b ->
                        b.putAll(arguments)
                    }
                }

                // Destination 0 with a popUpTo only pops the stack and then returns without
                // navigating.
                if (destId == 0 && options != null && options.c != -1) {
                    if (o(options.c, options.d, false)) {
                        b()
                    }
                    return
                }
                require(destId != 0) {
                    "Destination id == 0 can only be used in conjunction with a valid " +
                            "navOptions.popUpTo"
                }

                val node = c(destId)
                // The message differs depending on whether the id came from an action or was used
                // as a raw destination.
                if (node == null) {
                    val dest: String = NavDestination.x.b(a, destId)
                    require(action == null) {
                        "Navigation destination $dest referenced from " +
                                "action ${NavDestination.x.b(a, actionId)} cannot be found from the current destination $currentNode"
                    }
                    throw IllegalArgumentException("Navigation action/destination $dest cannot be found from the current destination $currentNode")
                }
                l(node, args, options)
            }
            else -> {
                // The retry re-resolves the action against whatever node is current when it runs.
                pendingActions.add(Runnable { navigateTo(directions) })
            }
        }
    }

    val supportActionBar: AppBar
        get() {
            // Throws ClassCastException if the host activity is not an AppBarActivity.
            return (e0() as AppBarActivity)
                .getAppBar() ?: throw IllegalStateException("Parent Activity need to setSupportActionBar().")
        }

    fun onResult(requestCode: Int, resultCode: Int, resultData: Bundle?) {
        // Forwards the result to child navigation fragments, which forward it further down.
        l().apply {
            for (f in L()) {
                (f as? NavigationFragment)?.run {
                    onResult(requestCode, resultCode, resultData)
                }
            }
        }
    }

    interface NavigationCallback

}
