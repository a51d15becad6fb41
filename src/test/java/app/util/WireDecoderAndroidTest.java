/*
 * Runs three WireDecoder helpers that need Android classes under Robolectric: grouping animators
 * into an AnimatorSet, filtering flag values into a list, and a timed fetch that logs numbered
 * events. The fetch test reads the events back from ShadowLog by keeping messages that start with
 * "event " and taking their second word. It resets the static AdSignalClientState.state before
 * each call because the fetch writes that shared value.
 */
package app.util;

import static org.junit.Assert.*;

import adsdk.*;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** WireDecoder's jobs that need Android classes: J48, J50, J51. */
@RunWith(RobolectricTestRunner.class)
public class WireDecoderAndroidTest {

    @Test
    public void animatorSetLastsAsLongAsLongestChild() {
        ValueAnimator delayed = ValueAnimator.ofInt(0, 1).setDuration(300);
        delayed.setStartDelay(100);
        ValueAnimator plain = ValueAnimator.ofInt(0, 1).setDuration(250);
        List<Animator> animators = new ArrayList<>(Arrays.asList(delayed, plain));
        AnimatorSet set = new AnimatorSet();
        WireDecoder.playTogetherWithDelay(set, animators);
        // playTogetherWithDelay adds to the given list, so three animators come back for two. The
        // one at index 0 lasts 400 ms, which is the delayed child's 100 ms start delay plus its
        // 300 ms duration and longer than the plain 250 ms. The set then plays exactly this list.
        assertEquals(3, animators.size());
        assertEquals(400, animators.get(0).getDuration());
        assertEquals(animators, set.getChildAnimations());
    }

    @Test
    public void addsOnlyNonEmptyFlagValues() {
        List<String> list = new ArrayList<>();
        WireDecoder.addIfNotEmpty(list, new Flag("a"));
        // Only a non-empty value is added; the empty string and null are both skipped.
        WireDecoder.addIfNotEmpty(list, new Flag(""));
        WireDecoder.addIfNotEmpty(list, new Flag(null));
        assertEquals(Arrays.asList("a"), list);
    }

    @Test
    public void fetchWithTimeoutReturnsResponseAndLogsEvents() {
        AdSignalClientState.state = 0;
        assertNotNull(fetch());
        // A completed fetch moves the state from 0 to 2 and logs only event 3004.
        assertEquals(2, AdSignalClientState.state);
        assertEquals(Arrays.asList("3004"), events());

        // An interrupted wait logs 2009 before 3004, leaves the state alone and returns the default.
        ShadowLog.clear();
        AdSignalClientState.state = 0;
        // Setting the interrupt flag before the call makes the fetch's wait end at once.
        // Thread.interrupted on the next line clears the flag so later work on this thread does
        // not start interrupted.
        Thread.currentThread().interrupt();
        AdSignalResponse fallback = fetch();
        Thread.interrupted();
        assertNotNull(fallback);
        assertEquals(0, AdSignalClientState.state);
        assertEquals(Arrays.asList("2009", "3004"), events());
    }

    private static AdSignalResponse fetch() {
        return WireDecoder.fetchWithTimeout(RuntimeEnvironment.getApplication(), 1000, 1, "ua", "url", new AdSignalClientState());
    }

    private static List<String> events() {
        return ShadowLog.getLogs().stream()
                .filter(l -> l.msg.startsWith("event "))
                .map(l -> l.msg.split(" ")[1])
                .collect(Collectors.toList());
    }
}
