package app.status.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.h0_2;

import java.util.ArrayList;
import java.util.List;

public class FragmentTabAdapter extends h0_2 {
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The page count comes only from fragments. The titles list is not read here.
     */
    @Override
    public int c() {
        return fragments.size();
    }
}
