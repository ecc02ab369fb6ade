/*
 * Checks under Robolectric that LoggingBreadcrumbHandler logs one fixed error for every event it
 * gets, whether the event is real or null.
 */
package breadcrumbs;

import static org.junit.Assert.assertEquals;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingBreadcrumbHandlerTest {
    @Test
    public void logsTheErrorForAnEventAndForNull() {
        BreadcrumbHandler handler = new LoggingBreadcrumbHandler();
        handler.onBreadcrumbEvent(new BreadcrumbEvent());
        handler.onBreadcrumbEvent(null);
        // ShadowLog keeps every android.util.Log call made during the test. Both the exact message
        // and the ERROR level must match, giving one entry per call.
        long errors = ShadowLog.getLogs().stream()
                .filter(l -> l.type == Log.ERROR && l.msg.equals("Could not register handler for breadcrumbs events."))
                .count();
        assertEquals(2, errors);
    }
}
