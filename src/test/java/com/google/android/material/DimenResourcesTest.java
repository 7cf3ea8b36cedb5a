/*
 * Checks, under Robolectric on SDK 33, that the integer IDs in R$dimen resolve through the
 * application's Resources to matching dimension entries. It checks size scaling by density, float
 * entries that refuse size lookups, and names, types and ordering for every declared ID.
 */
package com.google.android.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** Uses R$dimen as a caller does: its IDs go to Resources lookups of the packaged dimens.xml. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DimenResourcesTest {

    private static Resources resources() {
        return RuntimeEnvironment.getApplication().getResources();
    }

    @Test
    public void sizeIdsResolveToTheirSizeAtTheDefaultDensity() {
        // The expected 56 holds only where the entry's unit maps one to one onto pixels in the
        // default configuration.
        assertEquals(56f, resources().getDimension(R$dimen.action_bar_size), 0f);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void sizeIdsScaleWithTheDensity() {
        // At xhdpi one dp is two pixels, so 96 corresponds to a 48dp entry.
        assertEquals(96, resources().getDimensionPixelSize(R$dimen.mtrl_min_touch_target_size));
    }

    @Test
    public void emphasisIdsAreReadAsFloatsNotAsSizes() {
        Resources resources = resources();
        assertEquals(0.38f, resources.getFloat(R$dimen.material_emphasis_disabled), 0f);
        // A float-typed entry is not a dimension value, so getDimension throws instead of
        // converting it.
        assertThrows(Resources.NotFoundException.class,
                () -> resources.getDimension(R$dimen.material_emphasis_disabled));
    }

    @Test
    public void everyIdNamesItsDimenEntryAndTheIdsRiseUnderOnePrefix() throws Exception {
        Resources resources = resources();
        int previous = 0;
        for (Field field : R$dimen.class.getDeclaredFields()) {
            // The null receiver works because the fields are static.
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertEquals("dimen", resources.getResourceTypeName(id));
            // Shifting keeps the package and type bytes, e.g. 0x7F070001 >>> 16 is 0x7F07.
            assertEquals(field.getName(), 0x7F07, id >>> 16);
            // The comparison is strict, so a repeated ID also fails; starting from 0 lets any
            // positive first ID pass.
            assertTrue(field.getName(), id > previous);
            previous = id;
        }
    }
}
