package breadcrumbs;

/**
 * One breadcrumb event handed to a {@link BreadcrumbHandler}.
 */
public class BreadcrumbEvent {
}
