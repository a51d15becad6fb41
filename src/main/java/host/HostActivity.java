package host;

import androidx.fragment.app.Fragment;

/**
 * Carries the fragment that hosts a category list to its click listeners.
 */
public final class HostActivity {
    public final Fragment fragment;

    /**
     * Set once, and read by the list's click listeners.
     */
    public HostActivity(Fragment fragment) {
        this.fragment = fragment;
    }
}
