/*
 * Exercises library entry points under Robolectric: Glide's header-parser utilities, the dynamite
 * loader binder proxies, constraint-solver guidelines, the circular-reveal animator, a sign-in
 * callback stub, elevation-overlay theming, and the work-manager state trackers with their holder.
 * Each test builds its own inputs from a few shared pieces: the application context, the fake
 * `Loader` binder, a handler that captures posted runnables into `posted`, and an executor that
 * runs work inline. The only state shared across tests is ComponentHolder's static instance, which
 * j44 clears before it reads it.
 */
package libraries;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation;
import static com.bumptech.glide.load.ImageHeaderParserUtils.getType;

import android.app.Activity;
import android.content.*;
import android.graphics.Color;
import android.os.*;
import android.view.ContextThemeWrapper;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor.Type;
import androidx.constraintlayout.solver.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.trackers.*;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import com.bradaren.gurunanakstatus.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.*;
import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.engine.bitmap_recycle.*;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;
import component.*;
import com.google.android.gms.dynamic.IObjectWrapper;
import dynamite.loader.*;
import java.io.*;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.*;
import layout.constraint.Guideline;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import reveal.RevealAnimations;
import signinclient.*;
import theme.ElevationOverlayProvider;
import trackers.*;

/** The public calls of the library-like files (jobs J38-J46). */
@RunWith(RobolectricTestRunner.class)
public class LibraryFilesTest {
    /**
     * The application Robolectric builds for the current test; each test gets a fresh one.
     */
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * Only enough leading bytes for a header parser to recognise the type; no test decodes pixels
     * from it.
     */
    static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 2};
    // A JPEG whose EXIF block (big-endian, one IFD entry) says orientation 6.
    static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
        'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, (byte) 0xFF, (byte) 0xD9};

    /**
     * Refuses mark and reset, so a parser can only get past bytes another parser consumed if the
     * utilities wrap the stream in their own markable buffer; a plain reset here throws.
     */
    static InputStream unmarkable(byte[] bytes) {
        return new FilterInputStream(new ByteArrayInputStream(bytes)) {
            @Override public boolean markSupported() { return false; }
            @Override public void reset() throws IOException { throw new IOException("no mark"); }
        };
    }

    /**
     * Uses the parsers registered in the Glide singleton; the ByteBuffer overload takes no array
     * pool.
     */
    @Test public void j38_glidesParsersReadTypeAndOrientation() throws Exception {
        Glide glide = Glide.get(app);
        List<ImageHeaderParser> parsers = glide.getRegistry().getImageHeaderParsers();
        assertEquals(ImageType.PNG, getType(parsers, unmarkable(PNG), glide.getArrayPool()));
        assertEquals(ImageType.GIF, getType(parsers, ByteBuffer.wrap("GIF89a".getBytes())));
        assertEquals(6, getOrientation(parsers, unmarkable(JPEG), glide.getArrayPool()));
    }

    /**
     * The greedy parser consumes eight bytes and then gives up, yet the default parser after it
     * still finds the PNG type and orientation 6, so the utilities must rewind the stream between
     * parsers.
     */
    @Test public void imageHeader_rewoundForEachParser_unknownGivesUnknownOrMinusOne() throws Exception {
        ArrayPool pool = new LruArrayPool();
        ImageHeaderParser greedy = new ImageHeaderParser() { // reads ahead, then knows nothing
            public ImageType getType(InputStream is) throws IOException { is.skip(8); return ImageType.UNKNOWN; }
            public ImageType getType(ByteBuffer b) { return ImageType.UNKNOWN; }
            public int getOrientation(InputStream is, ArrayPool p) throws IOException { is.skip(8); return -1; }
            public int getOrientation(ByteBuffer b, ArrayPool p) { return -1; }
        };
        List<ImageHeaderParser> parsers = Arrays.asList(greedy, new DefaultImageHeaderParser());
        assertEquals(ImageType.PNG, getType(parsers, new ByteArrayInputStream(PNG), pool));
        assertEquals(6, getOrientation(parsers, new ByteArrayInputStream(JPEG), pool));
        byte[] text = "plain text, no image".getBytes();
        // When no parser recognises the input, type falls back to UNKNOWN and orientation to -1;
        // the same fallbacks hold for a null stream or buffer.
        assertEquals(ImageType.UNKNOWN, getType(parsers, unmarkable(text), pool));
        assertEquals(-1, getOrientation(parsers, unmarkable(text), pool));
        assertEquals(-1, getOrientation(parsers, null, pool));
        assertEquals(ImageType.UNKNOWN, getType(parsers, (ByteBuffer) null));
    }

    /** A remote module loader: checks the token, records code and arguments, answers a binder or an error. */
    static class Loader extends Binder {
        /**
         * The interface token plus a version suffix; enforceInterface rejects any parcel written
         * with a different token, so each proxy must talk to a loader of its own version.
         */
        final String descriptor;
        IBinder answer = new Binder();
        RuntimeException error;
        List<Object> call;

        Loader(String version) { descriptor = "com.google.android.gms.dynamite.IDynamiteLoader" + version; }

        /**
         * Records, in read order, the code, context binder, module name and int, then a fifth
         * item: a long for code 7, otherwise a binder if bytes remain, else "end", which shows
         * whether the proxy wrote a trailing argument.
         */
        @Override protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(descriptor);
            call = new ArrayList<>(Arrays.asList(code, data.readStrongBinder(), data.readString(), data.readInt()));
            call.add(code == 7 ? (Object) data.readLong() : data.dataAvail() > 0 ? data.readStrongBinder() : "end");
            // With error set the reply carries only the exception; otherwise a no-exception header
            // and then the answer binder, which may be null.
            if (error != null) reply.writeException(error);
            else { reply.writeNoException(); reply.writeStrongBinder(answer); }
            return true;
        }
    }

    /**
     * A lambda works because asBinder is the only method the proxies need; it hands back exactly
     * b, so identity checks on recorded arguments hold.
     */
    static IObjectWrapper wrap(IBinder b) { return () -> b; }

    /**
     * Two distinct binders, so the recorded arguments can be told apart by identity.
     */
    final IBinder ctx = new Binder(), extra = new Binder();

    @Test public void j39_loadModuleWithExtraOverBinder() throws Exception {
        Loader loader = new Loader("");
        // Code 8 carries the extra binder as the last argument; the returned wrapper exposes the
        // loader's answer.
        IObjectWrapper result = new DynamiteLoaderProxy(loader).loadModuleWithExtra(wrap(ctx), "ads", 3, wrap(extra));
        assertEquals(Arrays.asList(8, ctx, "ads", 3, extra), loader.call);
        assertSame(loader.answer, result.asBinder());
    }

    /**
     * Each proxy method maps to a fixed transaction code, a null wrapper is sent as a null binder,
     * and the boolean true arrives as the int 1 before the long.
     */
    @Test public void dynamite_codesAndArgumentOrder_nullReply_remoteError() throws Exception {
        Loader v1 = new Loader(""), v2 = new Loader("V2");
        DynamiteLoaderProxy p1 = new DynamiteLoaderProxy(v1);
        DynamiteLoaderV2Proxy p2 = new DynamiteLoaderV2Proxy(v2);
        p1.createModule(wrap(ctx), "m", 1);
        assertEquals(Arrays.asList(2, ctx, "m", 1, "end"), v1.call);
        p1.loadModule(null, "m", 2);
        assertEquals(Arrays.asList(4, null, "m", 2, "end"), v1.call);
        p1.loadVersionedModule(wrap(ctx), "m", true, 99L);
        assertEquals(Arrays.asList(7, ctx, "m", 1, 99L), v1.call);
        p2.createModuleV2(wrap(ctx), "m", 4, wrap(extra));
        assertEquals(Arrays.asList(2, ctx, "m", 4, extra), v2.call);
        // The reply now holds a null binder, so the proxy returns null instead of a wrapper.
        v2.answer = null;
        assertNull(p2.loadModuleV2(wrap(ctx), "m", 5, null));
        assertEquals(Arrays.asList(3, ctx, "m", 5, null), v2.call);
        // readException on the reply rebuilds the remote IllegalStateException, so the proxy
        // throws the same type.
        v1.error = new IllegalStateException("no module");
        assertThrows(IllegalStateException.class, () -> p1.createModule(wrap(ctx), "m", 1));
    }

    /** Places g in a 400 x 800 parent (bottom fixed, or left free in a wrap-content parent); returns its position. */
    static int place(Guideline g, boolean wrap) throws Exception {
        // The parent spans 400 by 800; its left, right and top are fixed by equalities, and its
        // bottom is fixed at 800 only when the parent does not wrap its content.
        ConstraintWidgetContainer parent = new ConstraintWidgetContainer(0, 0, 400, 800);
        parent.add(g);
        LinearSystem s = new LinearSystem();
        s.addEquality(s.createObjectVariable(parent.getAnchor(Type.LEFT)), 0);
        s.addEquality(s.createObjectVariable(parent.getAnchor(Type.RIGHT)), 400);
        s.addEquality(s.createObjectVariable(parent.getAnchor(Type.TOP)), 0);
        if (wrap) parent.setVerticalDimensionBehaviour(DimensionBehaviour.WRAP_CONTENT);
        else s.addEquality(s.createObjectVariable(parent.getAnchor(Type.BOTTOM)), 800);
        // The order matters: the guideline adds its equations, the solver minimises, and only then
        // are the solved values copied back into the widget.
        g.addToSolver(s, false);
        s.minimize();
        g.updateFromSolver(s, false);
        if (wrap) assertEquals(g.getY(), s.getObjectVariableValue(parent.getAnchor(Type.BOTTOM)));
        // Orientation 1 places the line along x, so its position is x; otherwise it is y.
        return g.orientation == 1 ? g.getX() : g.getY();
    }

    /**
     * Fields are set directly, with -1 meaning unset; the tests show begin wins over percent, and
     * end counts back from the parent's far edge.
     */
    static Guideline guideline(int orientation, int begin, int end, float percent) {
        Guideline g = new Guideline();
        g.setOrientation(orientation);
        g.begin = begin;
        g.end = end;
        g.percent = percent;
        return g;
    }

    /**
     * A quarter of the 800 height gives 200; a horizontal line spans the full 400 width and has
     * one anchor, TOP, so LEFT gives null.
     */
    @Test public void j40_percentGuidelineSpansParent() throws Exception {
        Guideline g = guideline(0, -1, -1, 0.25f);
        assertEquals(200, place(g, false));
        assertEquals(400, g.getWidth());
        assertSame(g.anchor, g.getAnchor(Type.TOP));
        assertNull(g.getAnchor(Type.LEFT));
    }

    @Test public void guideline_beginEndVertical_offsetOnce_wrapParent() throws Exception {
        // A percent of 0.5 alone would give 400; begin 24 takes precedence.
        assertEquals(24, place(guideline(0, 24, -1, 0.5f), false)); // begin before percent
        // End 16 from the bottom edge at 800 gives 784.
        assertEquals(784, place(guideline(0, -1, 16, -1), false));
        Guideline vertical = guideline(1, -1, -1, 0.5f);
        // Half of the 400 width gives 200.
        assertEquals(200, place(vertical, false));
        assertSame(vertical.anchor, vertical.getAnchor(Type.RIGHT));
        Guideline pinned = guideline(0, 24, -1, -1);
        // The offset 120 replaces begin 24 for this placement, and the guideline does not report
        // itself as resolved afterwards.
        pinned.setOffset(120);
        assertEquals(120, place(pinned, false));
        assertFalse(pinned.isResolvedVertically()); // pinned for this pass only
        // Begin 900 lies past 800, so the wrapping parent's bottom is solved to 900, which place
        // asserts.
        assertEquals(900, place(guideline(0, 900, -1, -1), true)); // the parent's bottom follows the line
    }

    @Test public void j41_revealGrowsStoredCircleToEndRadius() {
        // The activity is set up and the looper idled so the view is attached before the animation
        // starts.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CircularRevealFrameLayout view = new CircularRevealFrameLayout(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        view.setRevealInfo(new RevealInfo(50, 50, 10));
        // Animates from the stored circle (centre 50,50, radius 10) to centre 40.7,60 and radius
        // 80; after a second of idling, the stored reveal info holds the end values.
        RevealAnimations.createRevealAnimator(view, 40.7f, 60f, 80f).start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(80f, view.getRevealInfo().radius, 0.01f);
        assertEquals(40.7f, view.getRevealInfo().centerX, 0.01f);
    }

    /**
     * A view with no reveal info set makes the animator factory throw this exact message.
     */
    @Test public void reveal_missingRevealInfoThrows() {
        CircularRevealFrameLayout view = new CircularRevealFrameLayout(app);
        assertEquals("Caller must set a non-null RevealInfo before calling this.",
            assertThrows(IllegalStateException.class, () -> RevealAnimations.createRevealAnimator(view, 0, 0, 10)).getMessage());
    }

    /**
     * The only token the stub accepts; any other makes the call throw SecurityException.
     */
    static final String CALLBACKS = "com.google.android.gms.signin.internal.ISignInCallbacks";
    /**
     * A marker compared by identity in call, which writes a safe-parcel header holding field 1
     * with value 7 in its place.
     */
    static final Object SAFE = new Object(); // a SafeParcelable object with one field

    /**
     * sendMessageAtTime is overridden so posted runnables are captured, not run; add returns true,
     * which satisfies the handler's boolean result.
     */
    final List<Runnable> posted = new ArrayList<>();
    final SignInClientCallbacks stub = new SignInClientCallbacks(new Handler(Looper.getMainLooper()) {
        @Override public boolean sendMessageAtTime(Message msg, long uptimeMillis) { return posted.add(msg.getCallback()); }
    });

    /** Sends token + values (each behind a presence flag) to the stub. */
    void call(int code, String token, Object... values) throws RemoteException {
        // Each value goes behind a 0 or 1 flag, the usual framing for a nullable parcelable
        // argument.
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(token);
        for (Object v : values) {
            data.writeInt(v == null ? 0 : 1);
            if (v == SAFE) {
                int header = SafeParcelWriter.beginObjectHeader(data);
                SafeParcelWriter.writeInt(data, 1, 7);
                SafeParcelWriter.finishObjectHeader(data, header);
            } else if (v != null) ((Parcelable) v).writeToParcel(data, 0);
        }
        // Code 5 is the one code the stub must refuse by returning false; every other code must be
        // accepted.
        assertEquals(code != 5, stub.transact(code, data, reply, 0));
        if (code != 5) reply.readException(); // Robolectric returns a stub's exception in the reply
        // An empty remainder proves the stub read every byte, so no field was skipped or misread.
        assertEquals(0, data.dataAvail()); // read whole, in the order written
    }

    /**
     * Code 8 posts a SignInResponseRunnable carrying the stub and the decoded response; the test
     * inspects it without running it.
     */
    @Test public void j42_signInCompletePostedToClientHandler() throws Exception {
        call(8, CALLBACKS, SAFE);
        SignInResponseRunnable task = (SignInResponseRunnable) posted.get(0);
        assertSame(stub, task.callbacks);
        assertNotNull(task.response);
    }

    @Test public void signIn_otherCodesReadWholeAndIgnored_unknownOrForeignRefused() throws Exception {
        call(3, CALLBACKS, ConnectionResult.RESULT_SUCCESS, SAFE);
        call(4, CALLBACKS, Status.RESULT_SUCCESS);
        // The cast passes one null element rather than a null array, so a 0 flag is written.
        call(6, CALLBACKS, (Object) null);
        call(7, CALLBACKS, Status.RESULT_SUCCESS, GoogleSignInAccount.createDefault());
        call(9, CALLBACKS, SAFE);
        call(5, CALLBACKS);
        // None of codes 3, 4, 6, 7, 9 or 5 posts anything.
        assertEquals(0, posted.size());
        assertThrows(SecurityException.class, () -> call(4, "other.Interface", Status.RESULT_SUCCESS));
    }

    @Test public void j43_appThemeOverlayValues() {
        ElevationOverlayProvider p = new ElevationOverlayProvider(new ContextThemeWrapper(app, R.style.AppTheme));
        // The app theme is light: overlay off, colour black, accent 0 and surface white.
        assertFalse(p.elevationOverlayEnabled); // a light theme
        assertEquals(Color.BLACK, p.elevationOverlayColor);
        assertEquals(0, p.elevationOverlayAccentColor);
        assertEquals(Color.WHITE, p.surfaceColor);
    }

    @Test public void overlay_darkThemeEnabled_plainThemeFalseAndZero() {
        // The Material dark base theme turns the overlay on.
        assertTrue(new ElevationOverlayProvider(new ContextThemeWrapper(app, R.style.Theme_MaterialComponents)).elevationOverlayEnabled);
        ElevationOverlayProvider p = new ElevationOverlayProvider(new ContextThemeWrapper(app, android.R.style.Theme_DeviceDefault));
        assertFalse(p.elevationOverlayEnabled);
        // The platform theme lacks these attributes, so both colours read as 0; their OR is 0 only
        // if both are 0.
        assertEquals(0, p.elevationOverlayColor | p.surfaceColor);
    }

    /**
     * Runnable::run executes background tasks inline on the calling thread, so tracker work
     * finishes before the next line.
     */
    final WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(Runnable::run);

    /**
     * Echoes the stored state and counts stopTracking calls, so tests can see when tracking ends.
     */
    static class Tracker extends StateTracker<String> {
        int stops;
        Tracker(Context c, WorkManagerTaskExecutor e) { super(c, e); }
        @Override public String getCurrentState() { return state; }
        @Override public void startTracking() { }
        @Override public void stopTracking() { stops++; }
    }

    @Test public void j44_oneHolderOfTheFourTrackers() {
        // Clears the static instance so a holder left by an earlier test cannot be returned.
        ComponentHolder.instance = null;
        ComponentHolder holder = ComponentHolder.getInstance(new ContextWrapper(app), executor);
        assertTrue(holder.module instanceof BatteryChargingTracker);
        assertTrue(holder.context instanceof BatteryNotLowTracker);
        assertTrue(holder.key instanceof NetworkStateTracker);
        assertTrue(holder.options instanceof StorageNotLowTracker);
        // A second call with a different context returns the first holder unchanged.
        assertSame(holder, ComponentHolder.getInstance(app, executor));
    }

    @Test public void j45_buildNeedsContextKeyAndOptions() {
        // Used here as a builder; build checks context, then key, then options, naming the missing
        // type in its message.
        ComponentHolder builder = new ComponentHolder(new ComponentModule());
        assertEquals("android.content.Context must be set", assertThrows(IllegalStateException.class, builder::build).getMessage());
        builder.context = app;
        assertEquals("java.lang.String must be set", assertThrows(IllegalStateException.class, builder::build).getMessage());
        builder.key = "key";
        assertEquals("component.ComponentOptions must be set", assertThrows(IllegalStateException.class, builder::build).getMessage());
        builder.options = new ComponentOptions();
        assertNotNull(builder.build());
    }

    @Test public void j46_onlyRealChangesNotify_lastRemovalStopsTracking() {
        Tracker tracker = new Tracker(app, executor);
        List<String> heard = new ArrayList<>();
        tracker.listeners.add(heard::add);
        // The state stays null, so setting null again notifies nobody.
        tracker.setState(null); // null to null: no change
        tracker.setState("low");
        // Notifications are posted to the main looper and arrive only when it is idled.
        assertEquals(0, heard.size()); // delivered on the main looper, not inline
        shadowOf(Looper.getMainLooper()).idle();
        // A distinct but equal string does not notify, so states are compared with equals, not
        // identity.
        tracker.setState(new String("low")); // an equal value: no change
        tracker.setState("ok");
        // The change to "ok" reaches only the listeners registered when the state changed.
        tracker.listeners.add(v -> heard.add("late " + v)); // added after the change: not told of it
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("low", "ok"), heard);
        tracker.listeners.clear();
        ConstraintListener<String> a = v -> { }, b = v -> { };
        tracker.listeners.addAll(Arrays.asList(a, b));
        // Removing a listener that is no longer present changes nothing; tracking stops only when
        // the last listener is removed, and only once.
        tracker.removeListener(a);
        tracker.removeListener(a);
        assertEquals(0, tracker.stops);
        tracker.removeListener(b); // the last one: tracking stops
        assertEquals(1, tracker.stops);
    }
}
