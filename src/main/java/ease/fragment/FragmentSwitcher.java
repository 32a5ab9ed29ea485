package ease.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one fragment at a time in a container. Targets map a key to a fragment class; fragments
 * are registered by name (their class name) and created when first switched to if none was added.
 * Switching hides the current fragment, shows the new one and tells the callback.
 */
public class FragmentSwitcher<K> {

    public interface FragmentCallback<K> {
        void onFragmentChanged(FragmentTarget<K> target, FragmentTarget<K> old);
    }

    public static class FragmentTarget<K> {
        private final Class<? extends Fragment> fragmentClass;
        private final K key;

        public FragmentTarget(Class<? extends Fragment> fragmentClass, K key) {
            this.fragmentClass = fragmentClass;
            this.key = key;
        }

        public Class<? extends Fragment> getFragmentClass() {
            return fragmentClass;
        }

        public K getKey() {
            return key;
        }
    }

    private final FragmentActivity activity;
    private final int containerId;
    private FragmentManager fragmentManager;
    private FragmentCallback<K> callback;
    private final Map<K, FragmentTarget<K>> targets = new HashMap<>();
    private final Map<String, Fragment> fragments = new HashMap<>();
    private FragmentTarget<K> current;

    public FragmentSwitcher(FragmentActivity activity, int containerId, FragmentManager fragmentManager, FragmentCallback<K> callback) {
        this.activity = activity;
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    public void addTarget(K key, FragmentTarget<K> target) {
        targets.put(key, target);
    }

    public void removeTarget(K key) {
        targets.remove(key);
    }

    public void addFragment(String name, Fragment fragment) {
        fragments.put(name, fragment);
    }

    public Fragment findFragment(String name) {
        return fragments.get(name);
    }

    /**
     * Forgets the fragment and takes it off the screen if it is there.
     */
    public void removeFragment(String name) {
        Fragment fragment = fragments.remove(name);
        if (fragment != null && fragment.isAdded() && fragmentManager != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Does nothing for a key without a target, or after release.
     */
    public void switchTo(K key) {
        FragmentTarget<K> target = targets.get(key);
        if (target == null || fragmentManager == null || activity.isFinishing()) {
            return;
        }
        String name = target.getFragmentClass().getName();
        Fragment fragment = fragments.get(name);
        if (fragment == null) {
            fragment = fragmentManager.getFragmentFactory().instantiate(activity.getClassLoader(), name);
            fragments.put(name, fragment);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment shown : fragmentManager.getFragments()) {
            if (shown != fragment && shown.getId() == containerId) {
                transaction.hide(shown);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, name);
        }
        transaction.commitAllowingStateLoss();
        FragmentTarget<K> old = current;
        current = target;
        if (callback != null) {
            callback.onFragmentChanged(target, old);
        }
    }

    public void release() {
        targets.clear();
        fragments.clear();
        current = null;
        callback = null;
        fragmentManager = null;
    }
}
