/*
 * A daemon thread copies standard input into a queue and closes it with the END marker, which is
 * compared by identity so that a typed line with the same words still counts as a command. The
 * test loop polls that queue, runs the tablet's looper in 100 ms steps while no line waits, and
 * passes each command to Tablet. After each command or step, show() prints new toasts and
 * requests. When the top window has changed, it also prints that screen's texts and field ids and
 * draws the windows, bottom first, into a numbered PNG.
 */
package app.velrania.stubs.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the tablet's screen and touch when a person uses the app from a terminal: it starts the hosts'
 * stand-ins and the app from its launcher under Robolectric (through {@link Tablet}), prints each screen that
 * opens with its texts and the ids of its text fields, saves a screenshot of it (a 1280x800 landscape screen)
 * under target/screens/, prints each toast and each request to another app, and reads commands from standard
 * input: tap &lt;id or text&gt;, type &lt;id&gt; &lt;text&gt;, touch, back, image &lt;file&gt; (the gallery's or camera's answer),
 * wait &lt;seconds&gt;, texts, quit. No app logic.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-xlarge-land-mdpi")
public class Driver {
    private static final String COMMANDS = "commands: tap <id or text> | type <id> <text> | touch | back"
            + " | image <file> | wait <seconds> | texts | quit";
    private static final String END = new String("end of input");
    private static final Object NO_SCREEN = new Object();
    private static final File SCREENS = new File("target/screens");
    private Tablet tablet;
    private Object shown;
    private int screens;
    private int toasts;
    private int requests;

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Driver.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @BeforeClass
    public static void hosts() throws Exception {
        Tablet.prepare();
    }

    @Test
    public void use() throws Exception {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (IOException e) {
                System.out.println("! " + e);
            }
            lines.add(END);
        }, "commands");
        reader.setDaemon(true);
        reader.start();
        SCREENS.mkdirs();
        for (File old : SCREENS.listFiles()) {
            old.delete();
        }
        Application app = RuntimeEnvironment.getApplication();
        // installed as from a store that grants what the manifest asks, as a person would allow it
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        tablet = Tablet.start();
        System.out.println(COMMANDS);
        while (true) {
            String line = lines.poll();
            if (line == null) {
                run(100);
                continue;
            }
            if (line == END) {
                break;
            }
            String[] words = line.trim().split(" +", 3);
            try {
                if (words[0].equals("quit")) {
                    break;
                } else if (words[0].equals("tap") && words.length > 1) {
                    tablet.tap(line.trim().substring(4).trim());
                } else if (words[0].equals("type") && words.length > 2) {
                    tablet.type(words[1], words[2]);
                } else if (words[0].equals("touch")) {
                    tablet.touch();
                } else if (words[0].equals("image") && words.length > 1) {
                    image(new File(line.trim().substring(6).trim()));
                } else if (words[0].equals("back")) {
                    tablet.back();
                } else if (words[0].equals("wait") && words.length > 1) {
                    long end = System.currentTimeMillis() + (long) (Double.parseDouble(words[1]) * 1000);
                    while (System.currentTimeMillis() < end) {
                        run(100);
                    }
                } else if (words[0].equals("texts")) {
                    shown = null;
                } else if (!words[0].isEmpty()) {
                    System.out.println(COMMANDS);
                }
                show();
            } catch (IllegalArgumentException | IOException e) {
                System.out.println("! " + e.getMessage());
            } catch (RuntimeException | LinkageError e) {
                e.printStackTrace(System.out);
            }
        }
        tablet.close();
    }

    private void run(long millis) {
        try {
            tablet.run(millis);
            show();
        } catch (RuntimeException | LinkageError e) {
            e.printStackTrace(System.out);
        }
    }

    /** Answers the gallery or the camera that the app asked, with this image file, as that app would. */
    private void image(File file) throws IOException {
        Intent asked = tablet.asked();
        Intent request = asked == null ? null : asked(asked);
        if (request == null) {
            throw new IllegalArgumentException("no gallery or camera is asked for an image");
        }
        if (!file.isFile()) {
            throw new IllegalArgumentException("no file " + file);
        }
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                Files.copy(file.toPath(), out);
            }
            tablet.answer(Activity.RESULT_OK, null);
        } else {
            tablet.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
        }
    }

    /** The request inside a chooser, else the intent itself. */
    private static Intent asked(Intent intent) {
        Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        return inner == null ? intent : inner;
    }

    /** Prints each toast and each request to another app (a web page, the share sheet, the gallery...) as it comes. */
    private void messages() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        List<Intent> outside = tablet.outside();
        for (; requests < outside.size(); requests++) {
            Intent intent = asked(outside.get(requests));
            StringBuilder line = new StringBuilder("to another app: ").append(intent.getAction());
            for (Object part : new Object[] {intent.getDataString(), intent.getType(), intent.getStringExtra(Intent.EXTRA_SUBJECT),
                    intent.getStringExtra(Intent.EXTRA_TEXT), intent.getParcelableExtra(Intent.EXTRA_STREAM)}) {
                if (part != null) {
                    line.append(' ').append(part);
                }
            }
            if (outside.get(requests) == tablet.asked() && (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())
                    || String.valueOf(intent.getType()).startsWith("image/"))) {
                line.append(" (answer: image <file>)");
            }
            System.out.println(line);
        }
    }

    /** Prints the screen on top, its texts and fields, and saves a screenshot when it is not the one shown last. */
    private void show() {
        messages();
        Activity activity = tablet.current();
        List<View> windows = tablet.windows();
        Object top = activity == null || windows.isEmpty() ? NO_SCREEN : windows.get(windows.size() - 1);
        if (top == shown) {
            return;
        }
        shown = top;
        if (top == NO_SCREEN) {
            System.out.println("== no screen: the app has ended (quit to stop)");
            return;
        }
        View decor = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName() + (top == decor ? "" : "+window");
        System.out.println("== " + name);
        for (String text : tablet.texts()) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        for (View root : tablet.reachable()) {
            fields(root);
        }
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Rect screen = new Rect(0, 0, decor.getWidth(), decor.getHeight());
            Rect frame = new Rect();
            Paint dim = new Paint();
            for (View window : windows) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    dim.setColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                    canvas.drawRect(screen, dim);
                }
                Gravity.apply(params.gravity, window.getWidth(), window.getHeight(), screen, params.x, params.y, frame);
                canvas.save();
                canvas.translate(frame.left, frame.top);
                window.draw(canvas);
                canvas.restore();
            }
            File file = new File(SCREENS, ++screens + "-" + name + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                System.out.println("! " + e);
            }
        }
    }

    /** Prints the id and hint of each text field, the names that "type" takes. */
    private static void fields(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof EditText && view.getId() >>> 24 != 0) {
            CharSequence hint = ((EditText) view).getHint();
            System.out.println("   [" + view.getResources().getResourceEntryName(view.getId()) + "]"
                    + (hint == null ? "" : " " + hint));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fields(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
