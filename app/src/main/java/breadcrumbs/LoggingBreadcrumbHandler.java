package breadcrumbs;

import androidx.annotation.Nullable;

import t0.Logger;

/**
 * Accepts any event, including null, and logs the same error on every call.
 */
public class LoggingBreadcrumbHandler implements BreadcrumbHandler {
    // Breadcrumbs are unavailable here; only reports that fact.
    @Override
    public void onBreadcrumbEvent(@Nullable BreadcrumbEvent breadcrumb) {
        Logger.getInstance().error("Could not register handler for breadcrumbs events.");
    }
}
