/*
 * Fragment navigator that keeps one fragment instance per destination. navigate hides the current
 * fragment, then shows the fragment whose tag equals the destination id, or adds a new one under
 * that tag. backStackIds mirrors the FragmentManager back stack, whose entries are named by
 * buildBackStackKey from stack depth and destination id. popBackStack pops the entry named for the
 * top of that deque, and onSaveState and onRestoreState carry the deque across recreation. Calls
 * made after the FragmentManager has saved its state are ignored.
 */
package com.aldemex.activity.common.navigator;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Under the name fragment, destinations declared as fragment in the navigation graph resolve to
 * this navigator once it is added to the navigator provider.
 */
@Navigator.Name("fragment")
public class SingleInstanceFragmentNavigator extends FragmentNavigator {

    public final Context context;

    public final FragmentManager fragmentManager;

    public final int containerId;

    /**
     * Destination ids in navigation order, with the last one currently shown; the deque size is
     * the depth used in back stack entry names.
     */
    public ArrayDeque<Integer> backStackIds = new ArrayDeque<>();

    public HashMap<String, Fragment> fragmentsByTag = new HashMap<>();

    public HashMap<String, String> classNamesByTag = new HashMap<>();


    public SingleInstanceFragmentNavigator(@NonNull Context context, @NonNull FragmentManager fragmentManager, int containerId) {
        super(context, fragmentManager, containerId);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }


    @NonNull
    public final String buildBackStackKey(int backStackIndex, int destId) {
        // For example, depth 3 and destination 42 give 3-42; popBackStack rebuilds the same name
        // to find the entry that navigate pushed.
        return backStackIndex + "-" + destId;
    }

    @Override
    @Deprecated
    @NonNull
    public Fragment instantiateFragment(@NonNull Context context, @NonNull FragmentManager fragmentManager, @NonNull String className, @Nullable Bundle args) {
        return super.instantiateFragment(context, fragmentManager, className, args);

    }

    @Override
    public void onRestoreState(@Nullable Bundle savedState) {
        if (savedState != null) {
            // Reads the array that onSaveState wrote under the same key; if the array is missing,
            // the deque is left as it is.
            int[] backStack = savedState.getIntArray("androidx-nav-fragment:navigator:backStackIds");
            if (backStack != null) {
                backStackIds.clear();
                for (int destId : backStack) {
                    backStackIds.add(destId);
                }
            }
        }
    }

    @Override
    @Nullable
    public Bundle onSaveState() {

        Bundle b = new Bundle();
        int[] backStack = new int[backStackIds.size()];
        int index = 0;
        Iterator it = backStackIds.iterator();

        while (it.hasNext()) {
            Integer id = (Integer) it.next();
            backStack[index++] = id;
        }

        b.putIntArray("androidx-nav-fragment:navigator:backStackIds", backStack);
        return b;


    }

    @Override
    public boolean popBackStack() {
        // Returning false reports that no pop happened because nothing was recorded.
        if (backStackIds.isEmpty()) {
            return false;
        }
        if (fragmentManager.isStateSaved()) {
            Log.i("FragmentNavigator",
                    "Ignoring popBackStack() call: FragmentManager has already"
                            + " saved its state");
            return false;
        }
        // The name is rebuilt from the current size and top id, which matches the key navigate
        // used: a push at depth n with id d is named n-d, and after it the deque size is n.
        fragmentManager.popBackStack(
                buildBackStackKey(backStackIds.size(), backStackIds.peekLast()),
                FragmentManager.POP_BACK_STACK_INCLUSIVE
        );
        // popBackStack(String, int) is queued by the FragmentManager, while the deque changes
        // immediately.
        backStackIds.removeLast();
        return true;
    }

    @NonNull
    @Override
    public FragmentNavigator.Destination createDestination() {
        return new FragmentNavigator.Destination(this);
    }


    @Nullable
    @Override
    public NavDestination navigate(@NonNull FragmentNavigator.Destination destination, @Nullable Bundle args, @Nullable NavOptions navOptions, @Nullable Navigator.Extras navigatorExtras) {
        String backStackKey;
        if (fragmentManager.isStateSaved()) {
            Log.i("FragmentNavigator",
                    "Ignoring navigate() call: FragmentManager has already"
                            + " saved its state");
            return null;
        }
        String className = destination.getClassName();
        // A class name starting with a dot is relative to the app package: .HomeFragment becomes
        // the package name followed by .HomeFragment.
        if (className.charAt(0) == '.') {
            className = context.getPackageName() + className;
        }

        final FragmentTransaction ft = fragmentManager.beginTransaction();

        // -1 marks an animation as unset. If any of the four is set, unset ones become 0 (no
        // animation), because setCustomAnimations takes all four together.
        int enterAnim = navOptions != null ? navOptions.getEnterAnim() : -1;
        int exitAnim = navOptions != null ? navOptions.getExitAnim() : -1;
        int popEnterAnim = navOptions != null ? navOptions.getPopEnterAnim() : -1;
        int popExitAnim = navOptions != null ? navOptions.getPopExitAnim() : -1;

        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = enterAnim != -1 ? enterAnim : 0;
            exitAnim = exitAnim != -1 ? exitAnim : 0;
            popEnterAnim = popEnterAnim != -1 ? popEnterAnim : 0;
            popExitAnim = popExitAnim != -1 ? popExitAnim : 0;
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        }

        //先hide
        Integer currentDestId = backStackIds.peekLast();
        // The current fragment is hidden rather than removed, so its view and state survive and it
        // can be shown again.
        if (currentDestId != null) {
            String currentTag = String.valueOf(currentDestId);
            Fragment currentFragment = fragmentManager.findFragmentByTag(currentTag);
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
        }

        // The tag is the destination id, so a destination has at most one fragment in this
        // manager, reused on later visits; args reach it only when it is first created.
        String tag = String.valueOf(destination.getId());
        Fragment destFragment = fragmentManager.findFragmentByTag(tag);
        if (destFragment != null) {
            ft.show(destFragment);

        } else {
            destFragment = instantiateFragment(context, fragmentManager, className, args);
            destFragment.setArguments(args);

            ft.add(containerId, destFragment, tag);
        }

        ft.setPrimaryNavigationFragment(destFragment);


        // The first destination is recorded in the deque but not added to the FragmentManager back
        // stack, so it forms the base that popping cannot remove from the container.
        boolean initialNavigation = backStackIds.isEmpty();
        // Single-top applies only when the option is set and the destination is already on top of
        // a non-empty deque.
        boolean isSingleTopReplacement = navOptions != null && !initialNavigation
                && navOptions.shouldLaunchSingleTop()
                && backStackIds.peekLast() == destination.getId();

        boolean isAdded;
        int destId = destination.getId();
        if (initialNavigation) {
            isAdded = true;
        } else if (isSingleTopReplacement) {

            // With more than one entry, the top entry is popped and the new transaction is pushed
            // under the same n-d name, so the deque needs no change. With only the base entry, the
            // fragment is just shown again.
            if (backStackIds.size() > 1) {
                fragmentManager.popBackStack(
                        buildBackStackKey(backStackIds.size(), backStackIds.peekLast()),
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                );
                ft.addToBackStack(buildBackStackKey(backStackIds.size(), destId));
            }

            isAdded = false;
        } else {
            // A new entry is named for the depth it will have: deque size 2 and destination 7 give
            // 3-7, which popBackStack rebuilds after the add below.
            backStackKey = buildBackStackKey(backStackIds.size() + 1, destId);
            ft.addToBackStack(backStackKey);
            isAdded = true;
        }

        // Shared elements are taken only from FragmentNavigator.Extras; other extras are ignored.
        if (navigatorExtras instanceof FragmentNavigator.Extras) {
            FragmentNavigator.Extras extras = (FragmentNavigator.Extras) navigatorExtras;
            for (Map.Entry<View, String> sharedElement : extras.getSharedElements().entrySet()) {
                ft.addSharedElement(sharedElement.getKey(), sharedElement.getValue());
            }
        }

        // Allows the FragmentManager to reorder and merge the hide, show and add operations of
        // this transaction.
        ft.setReorderingAllowed(true);
        ft.commit();

        // The commit succeeded, update our view of the world
        if (isAdded) {
            // The destination is returned only when a new entry was recorded; a single-top reuse
            // returns null and leaves the deque unchanged.
            backStackIds.add(destId);
            return destination;
        }
        return null;


    }
}
