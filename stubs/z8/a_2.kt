// Stand-in: Crashlytics' BreadcrumbHandler under its shrunk name.
package z8

interface a_2
