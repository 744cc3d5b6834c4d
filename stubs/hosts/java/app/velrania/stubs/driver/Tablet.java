package app.velrania.stubs.driver;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.velrania.controller.core.TeamLinkApplication;
import app.velrania.controller.data.TeamLinkDataBase;
import app.velrania.stubs.Hosts;
import app.velrania.stubs.OkHttpPlatform;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the tablet's screen, touch and activity manager where Robolectric hosts the app: it starts the
 * manifest's launcher, opens each activity the app starts (our own package), finishes those the app finishes
 * (handing a result to the screen that started one for it), runs the main looper in step with real time, and
 * taps and types on the views on screen. No app logic.
 */
public final class Tablet {
    private static final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<Intent> outside = new ArrayList<>();
    private final Map<Activity, Activity> callers = new HashMap<>();
    private Intent asked;
    private Activity asker;
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts the hosts' stand-ins and makes this JVM trust the backend's certificate. Call it before the
     * Application is made (from @BeforeClass), since the app builds its HTTPS clients in onCreate.
     */
    public static void prepare() throws Exception {
        Hosts.start();
        OkHttpPlatform.install();
        Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> {
            crashes.add(crash);
            crash.printStackTrace();
            // stops the app's CrashHandler before it would end this JVM
            throw new IllegalStateException("the app crashed");
        });
    }

    /** What crashed the app on any thread since the start. */
    public static List<Throwable> crashes() {
        return crashes;
    }

    /** Starts the app from its launcher. */
    public static Tablet start() throws Exception {
        prepare();
        // The last app's threads may have posted to a bus made after its close, whose main-looper message went
        // with that looper's queue: a message now delivers what waits there (and nothing, where nothing does).
        android.os.Handler mainPoster = ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster");
        mainPoster.sendMessage(mainPoster.obtainMessage());
        Tablet tablet = new Tablet();
        // the content providers of the manifest, as the app's process installs them (the camera writes to one)
        for (ProviderInfo provider : tablet.app.getPackageManager().getPackageInfo(tablet.app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        tablet.open(tablet.app.getPackageManager().getLaunchIntentForPackage(tablet.app.getPackageName()));
        return tablet;
    }

    public Activity current() {
        ActivityController<? extends Activity> top = stack.peek();
        return top == null ? null : top.get();
    }

    /** Intents the app started for other apps (browser, gallery...), oldest first. */
    public List<Intent> outside() {
        return outside;
    }

    /** What the app last asked of another app for a result and has no answer to yet, or null. */
    public Intent asked() {
        return asker == null ? null : asked;
    }

    /** Runs the app for the given real time, the main looper's clock moving with it. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            step(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the app until the condition holds; false when it did not within the time. */
    public boolean runUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step(10);
        }
        return true;
    }

    public boolean waitFor(Class<? extends Activity> screen, long millis) {
        return runUntil(() -> screen.isInstance(current()), millis);
    }

    /** Moves the main looper's clock on at once (e.g. over an idle timeout). */
    public void advance(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }

    private void step(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    private void settle() {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                Activity from = current();
                boolean forResult = requestCode(next) >= 0;
                if (next.getComponent() != null && app.getPackageName().equals(next.getComponent().getPackageName())) {
                    open(next);
                    if (forResult) {
                        callers.put(current(), from);
                    }
                } else {
                    outside.add(next);
                    if (forResult) {
                        asked = next;
                        asker = from;
                    }
                }
                changed = true;
            }
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    boolean top = controller == stack.peek();
                    stack.remove(controller);
                    if (top) {
                        controller.pause();
                    }
                    controller.stop().destroy();
                    Activity caller = callers.remove(controller.get());
                    if (caller != null && !caller.isDestroyed()) {
                        shadowOf(caller).receiveResult(controller.get().getIntent(),
                                shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
                    }
                    if (top && !stack.isEmpty()) {
                        stack.peek().start().resume();
                    }
                    changed = true;
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static int requestCode(Intent intent) {
        Object target = ReflectionHelpers.callInstanceMethod(Shadow.extract(ShadowInstrumentation.getInstrumentation()),
                "getTargetAndRequestCodeForIntent", ClassParameter.from(Intent.class, intent));
        return ReflectionHelpers.getField(target, "requestCode");
    }

    /**
     * Answers the last intent the app started for a result in another app (gallery, camera...), as that app
     * would on finishing: the result goes to the screen that asked.
     */
    public void answer(int resultCode, Intent data) {
        if (asker == null) {
            throw new IllegalStateException("no other app was asked for a result");
        }
        Activity to = asker;
        asker = null;
        shadowOf(to).receiveResult(asked, resultCode, data);
        settle();
    }

    private void open(Intent intent) {
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                stack.pop().pause().stop().destroy();
            }
        } else if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(screen, intent).setup());
    }

    /** Turns the tablet: the screen on top is made again from its saved state, its dialogs with it. */
    public void rotate() {
        Activity caller = callers.remove(current());
        Activity turned = stack.peek().recreate().get();
        if (caller != null) {
            callers.put(turned, caller);
        }
        settle();
    }

    /** The press of the back key: it goes to the dialog on top, else to the screen. */
    public void back() {
        List<View> roots = windows(false);
        View top = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        if (top != null && top != current().getWindow().getDecorView()) {
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            current().onBackPressed();
        }
        settle();
    }

    /**
     * Taps the view with this id name (e.g. "btn_sign_in") or this text, in the topmost window, as a finger does:
     * down and up at its middle, through its window, so that a disabled control does not act and the screen
     * sees the touch. A text that labels a control taps that control.
     */
    public void tap(String target) {
        touch(find(target));
    }

    /** Touches the window on top at the middle of its left edge, where controls seldom are (a sleeping screen, say). */
    public void touch() {
        List<View> roots = windows();
        View window = roots.get(roots.size() - 1);
        touch(window, 1, window.getHeight() / 2f);
    }

    private void touch(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        hold(20);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    /** A finger down and up at this point of the window. */
    private void touch(View window, float x, float y) {
        long down = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
            // held for less than a long press; lifted, a list shows the press before it clicks
            hold(action == MotionEvent.ACTION_DOWN ? ViewConfiguration.getTapTimeout() / 2 : ViewConfiguration.getPressedStateDuration() + 10);
        }
    }

    /** Moves the main looper's clock on by the time a finger takes. */
    private void hold(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    public void type(String target, String text) {
        View view = find(target);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException(target + " is no text field");
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        settle();
    }

    /** Finds a view in the topmost window, or beneath a drop-down on top: a dialog keeps touches from the screen beneath it. */
    public View find(String target) {
        View found = null;
        for (View root : reachable()) {
            found = found != null ? found : find(root, target);
        }
        if (found == null) {
            throw new IllegalArgumentException("no view \"" + target + "\" on screen");
        }
        return found;
    }

    private View find(View view, String target) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                if (view.getResources().getResourceEntryName(view.getId()).equals(target)) {
                    return view;
                }
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (view instanceof TextView && target.equals(String.valueOf(((TextView) view).getText()))) {
            return clickable(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The control that a text stands on, else the one control beside it that it labels (an icon's caption). */
    private static View clickable(View view) {
        for (View at = view; at != null; at = parent(at)) {
            if (at.isClickable() || at.getParent() instanceof AdapterView) {
                return at;
            }
        }
        for (View at = parent(view); at != null; at = parent(at)) {
            List<View> controls = new ArrayList<>();
            controls(at, controls);
            if (!controls.isEmpty()) {
                return controls.size() == 1 ? controls.get(0) : view;
            }
        }
        return view;
    }

    private static View parent(View view) {
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    private static void controls(View view, List<View> controls) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable()) {
            controls.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controls(((ViewGroup) view).getChildAt(i), controls);
            }
        }
    }

    /** The texts shown in the topmost window, in layout order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : reachable()) {
            collect(root, texts);
        }
        return texts;
    }

    /** The windows that a finger reaches, top first: the top one, and beneath it while those above take no focus (a drop-down). */
    public List<View> reachable() {
        List<View> roots = windows();
        List<View> reachable = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0; i--) {
            reachable.add(roots.get(i));
            if (!(roots.get(i).getLayoutParams() instanceof WindowManager.LayoutParams) || (((WindowManager.LayoutParams)
                    roots.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                break;
            }
        }
        return reachable;
    }

    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The windows on screen, bottom first: the activity's and those of its dialogs. */
    public List<View> windows() {
        return windows(true);
    }

    /** The windows on screen; with sized, only those of some size (an empty drop-down still takes the back key). */
    private List<View> windows(boolean sized) {
        List<View> roots = new ArrayList<>();
        WindowManagerGlobal global = WindowManagerGlobal.getInstance();
        for (String name : global.getViewRootNames()) {
            View root = global.getRootView(name);
            if (root == null) {
                continue;
            }
            boolean touchable = !(root.getLayoutParams() instanceof WindowManager.LayoutParams) || (((WindowManager.LayoutParams)
                    root.getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0;
            // a window of no size (an empty drop-down, say) shows nothing and takes no touch
            if (root.isShown() && touchable && (!sized || root.getWidth() > 0 && root.getHeight() > 0) && (current() == null || root.getContext() == current()
                    || !(root.getContext() instanceof Activity) || owns(root))) {
                roots.add(root);
            }
        }
        return roots;
    }

    private boolean owns(View root) {
        android.content.Context context = root.getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context == current()) {
                return true;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return false;
    }

    /** Ends the app as its process would end: screens, its components' links, the bus and the database. */
    public void close() throws Exception {
        while (!stack.isEmpty()) {
            stack.pop().pause().stop().destroy();
        }
        TeamLinkApplication application = (TeamLinkApplication) app;
        Field components = application.getDelegate().getClass().getDeclaredField("components");
        components.setAccessible(true);
        for (Object component : (List<?>) components.get(application.getDelegate())) {
            ((app.velrania.controller.core.Component) component).stop();
        }
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // the next app gets its own database; the old one stays open for writes still under way
        Field instance = TeamLinkDataBase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
        TeamLinkApplication.activityList.clear();
        // the file provider's folders, which it keeps for its process
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }
}
