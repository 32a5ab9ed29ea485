package ease.fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The fragment switcher under the names the junk clean screen uses.
 */
public class FragmentSwitcher<K> extends ease.fragment.FragmentSwitcher<K> {

    public interface FragmentCallback<K> {
        void onFragmentSwitched(FragmentTarget<K> target, FragmentTarget<K> last);
    }

    public FragmentSwitcher(FragmentActivity activity, int containerId, FragmentManager fragmentManager, FragmentCallback<K> callback) {
        super(activity, containerId, fragmentManager, callback::onFragmentSwitched);
    }

    /**
     * Clears the key before a new target is added under it.
     */
    public void prepare(K key) {
        removeTarget(key);
    }

    public void showFragment(K key) {
        switchTo(key);
    }

    public Fragment getFragment(String name) {
        return findFragment(name);
    }

    public void destroy() {
        release();
    }
}
