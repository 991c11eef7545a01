/*
 * Checks StringUtils' parsing with zero fallbacks, the true flag, email checks, and the conversion
 * of HTML breaks and spaces to text.
 */
package com.garvaza.cruise.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void numbersParseOrFallBackToZero() {
        assertEquals(42, (int) StringUtils.parseInt("42"));
        // "1.5" is not a whole number, so parseInt gives 0.
        assertEquals(0, (int) StringUtils.parseInt("1.5"));
        assertEquals(0, (int) StringUtils.parseInt(null));
        assertEquals(2.5f, StringUtils.parseFloat("2.5"), 0f);
        assertEquals(0f, StringUtils.parseFloat("abc"), 0f);
    }

    @Test
    public void missingFloatFallsBackToZero() {
        assertEquals(0f, StringUtils.parseFloat(null), 0f);
    }

    @Test
    public void flagsAndEmailAreRecognised() {
        assertTrue(StringUtils.isTrue("True"));
        // "True" passes but "tRue" fails, so the check is not blind to case.
        assertFalse(StringUtils.isTrue("tRue"));
        assertFalse(StringUtils.isTrue(null));
        // "a@b" passes and "ab" fails, so this check accepts a short address with an @ and no dot.
        assertTrue(StringUtils.isEmail("a@b"));
        assertFalse(StringUtils.isEmail("ab"));
        assertTrue(StringUtils.isEmpty(""));
    }

    @Test
    public void htmlBreaksAndSpacesBecomeText() {
        assertEquals("a\nb c", StringUtils.htmlToText("a<br />b&nbsp;c"));
        // Null input gives an empty string rather than null.
        assertEquals("", StringUtils.htmlToText(null));
        // "<p>x<BR/>" in Base64
        assertEquals("<p>x\n", StringUtils.decodeBase64("PHA+eDxCUi8+"));
    }
}
