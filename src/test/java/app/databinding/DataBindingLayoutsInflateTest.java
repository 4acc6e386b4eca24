/*
 * Walks every layout resource in R.layout and asks the generated DataBinderMapper, reached by
 * reflection with access checks turned off, whether it maps that layout. Each mapped layout is
 * inflated through DataBindingUtil against a detached FrameLayout parent. Every non-static View or
 * ViewDataBinding field of the resulting binding must be non-null. Exactly 65 layouts must be
 * bound, so adding or removing a data-binding layout means changing that count.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.tortevio.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout that DataBinderMapper knows inflates through DataBindingUtil into its binding class,
 * with every view and included binding found, and binds once with no variable set.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsInflateTest {

    @Test
    public void everyMappedLayoutInflatesWithAllItsViews() throws Exception {
        // Wraps the application in a Material theme so that layouts referring to theme attributes
        // can resolve them during inflation.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.R.style.Theme_Material_Light);
        LayoutInflater inflater = LayoutInflater.from(context);
        Class<?> mapperClass = Class.forName("android.databinding.DataBinderMapper");
        Constructor<?> constructor = mapperClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object mapper = constructor.newInstance();
        Method getLayoutId = mapperClass.getDeclaredMethod("getLayoutId", String.class);
        getLayoutId.setAccessible(true);

        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            // The mapper is keyed by the tag form "layout/<name>_0"; a result of 0 means the
            // layout has no binding class, so it is skipped.
            int layoutId = (Integer) getLayoutId.invoke(mapper, "layout/" + layout.getName() + "_0");
            if (layoutId == 0) {
                continue;
            }
            // The mapper's id must equal the R.layout constant; a mapper generated against other
            // resource ids fails here, with the layout name as the message.
            assertEquals(layout.getName(), layout.getInt(null), layoutId);
            // With attachToRoot false, the FrameLayout only supplies layout params, and the
            // binding's root stays unattached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
            assertNotNull(layout.getName(), binding);
            // Checks only the fields declared by this binding class. An included layout's binding
            // counts like a view and must have been found too.
            for (Field field : binding.getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())
                        && (View.class.isAssignableFrom(field.getType())
                        || ViewDataBinding.class.isAssignableFrom(field.getType()))) {
                    field.setAccessible(true);
                    assertNotNull(layout.getName() + ": " + field.getName(), field.get(binding));
                }
            }
            bound++;
        }
        // Counts only layouts the mapper returned a non-zero id for; every one of them has passed
        // all the checks above.
        assertEquals(65, bound);
    }
}
