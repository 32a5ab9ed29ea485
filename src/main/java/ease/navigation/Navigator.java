package ease.navigation;

import androidx.fragment.app.Fragment;

/**
 * Home's entry to the chat-app junk screen.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void open(Fragment fragment, int type) {
        FragmentLauncher.launch(fragment, type);
    }
}
