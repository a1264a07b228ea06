/*
 * Checks FilterFactory against the GPUImage filters. First, every FilterType must produce its own
 * filter class, and the two data-backed types must come with their data. Second, for the 18 types
 * in RANGES, FilterFactory.Controller must map seek bar positions 0 and 100 onto the listed ends
 * of that filter's setting. Settings are read by reflection from the filters' fields by name, so
 * renaming such a field breaks these tests.
 */
package unnamed;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Array;
import java.util.HashSet;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import unnamed.FilterFactory.FilterType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FilterFactoryTest {

    /**
     * Filters are only built and adjusted here, never drawn, so the bare application context is
     * enough.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // type, the setting the seek bar moves, its value at 0 and at 100
    private static final Object[][] RANGES = {
            {FilterType.SEPIA, "intensity", 0f, 2f}, {FilterType.HUE, "hue", 0f, 360f},
            {FilterType.PIXELATION, "pixel", 1f, 100f}, {FilterType.GAMMA, "gamma", 0f, 3f},
            {FilterType.POSTERIZE, "colorLevels", 1f, 50f}, {FilterType.EMBOSS, "intensity", 0f, 4f},
            {FilterType.HIGHLIGHT_SHADOW, "shadows", 0f, 1f}, {FilterType.RGB, "red", 0f, 1f},
            {FilterType.MONOCHROME, "intensity", 0f, 1f}, {FilterType.WHITE_BALANCE, "temperature", 2000f, 8000f},
            {FilterType.VIGNETTE, "vignetteStart", 0f, 1f}, {FilterType.GAUSSIAN_BLUR, "blurSize", 0f, 1f},
            {FilterType.TOON, "lineSize", 0f, 5f}, {FilterType.BULGE_DISTORTION, "radius", 0f, 1f},
            {FilterType.EXPOSURE, "exposure", -10f, 10f}, {FilterType.SWIRL, "angle", 0f, 2f},
            {FilterType.COLOR_BALANCE, "midtones", 0f, 1f}, {FilterType.LEVELS_FILTER_MIN, "mid", 0f, 1f},
    };

    /**
     * Array fields, such as COLOR_BALANCE's midtones, are read at index 0, so only their first
     * component is checked. The value is converted through Number, so integer fields read as
     * floats too.
     */
    private static float setting(GPUImageFilter filter, String name) {
        Object value = ReflectionHelpers.getField(filter, name);
        if (value.getClass().isArray())
            value = Array.get(value, 0);
        return ((Number) value).floatValue();
    }

    @Test
    public void everyTypeGetsANewFilterOfItsOwnClassWithItsData() {
        Set<Class<?>> classes = new HashSet<>();
        for (FilterType type : FilterType.values())
            classes.add(FilterFactory.createFilter(context, type).getClass());
        assertEquals(25, classes.size());
        assertTrue(((byte[]) ReflectionHelpers.getField(
                FilterFactory.createFilter(context, FilterType.TONE_CURVE), "curveFile")).length > 0);
        assertNotNull(ReflectionHelpers.getField(
                FilterFactory.createFilter(context, FilterType.LOOKUP_AMATORKA), "bitmap"));
    }

    @Test
    public void controllerMapsZeroToHundredOntoEachFiltersRange() {
        Set<FilterType> adjustable = new HashSet<>();
        for (Object[] range : RANGES) {
            GPUImageFilter filter = FilterFactory.createFilter(context, (FilterType) range[0]);
            FilterFactory.Controller controller = new FilterFactory.Controller(filter);
            assertTrue(range[0].toString(), controller.canAdjust());
            controller.adjust(0);
            assertEquals(range[0].toString(), (float) range[2], setting(filter, (String) range[1]), 0.001f);
            controller.adjust(100);
            assertEquals(range[0].toString(), (float) range[3], setting(filter, (String) range[1]), 0.001f);
            adjustable.add((FilterType) range[0]);
        }
        // Every type without a row must report canAdjust false, so making a type adjustable means
        // adding its row to RANGES.
        for (FilterType type : FilterType.values())
            if (!adjustable.contains(type))
                assertFalse(type.toString(),
                        new FilterFactory.Controller(FilterFactory.createFilter(context, type)).canAdjust());
    }
}
