/*
 * Inflates every generated view binding in the databinding package under Robolectric. It fails
 * with each binding's cause if any of them throws, then checks the number inflated against a fixed
 * count.
 */
package app.velrania.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Uses a context themed with AppTheme so that theme attributes used by the layouts
        // resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        File dir = new File(getClass().getClassLoader()
                .getResource("app/velrania/controller/databinding").toURI());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : dir.list()) {
            // The suffix filter skips nested classes such as FooBinding$1.class and names such as
            // FooBindingImpl.class.
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName("app.velrania.controller.databinding."
                    + name.substring(0, name.length() - ".class".length()));
            try {
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                inflated++;
            } catch (InvocationTargetException e) {
                // Only exceptions thrown inside inflate are collected; a binding without a static
                // inflate(LayoutInflater) fails the test at once.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        // The count is also guarded, so adding or removing a binding means updating this number.
        assertEquals(69, inflated);
    }
}
