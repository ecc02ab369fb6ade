/*
 * Callback contract for breadcrumb events, which may arrive as null.
 */
package breadcrumbs;

import androidx.annotation.Nullable;

public interface BreadcrumbHandler {

    void onBreadcrumbEvent(@Nullable BreadcrumbEvent breadcrumb);
}
