/*
 * Checks, under Robolectric with a plain Application, that formatSentence capitalises each
 * sentence's first letter and lowercases the rest of the text.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextCaseTest {

    @Test
    public void sentencesAreCapitalised() {
        assertEquals("Hello. World", TextCaseKt.formatSentence("hello. WORLD"));
    }
}
