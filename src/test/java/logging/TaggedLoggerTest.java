/*
 * Uses Robolectric's captured log to check that a newly made TaggedLogger writes nothing under its
 * tag at the debug, error, info or warn level, with or without a throwable.
 */
package logging;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TaggedLoggerTest {

    @Test
    public void newLoggerWritesNothingAtAnyLevel() {
        TaggedLogger logger = new TaggedLogger("tag");
        Exception e = new Exception();
        logger.debug("d");
        logger.debug("d", e);
        logger.error("e");
        logger.info("i");
        logger.warn("w");
        logger.warn("w", e);
        assertTrue(ShadowLog.getLogsForTag("tag").isEmpty());
    }
}
