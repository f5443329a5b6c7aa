/*
 * Troubleshoot categories, each carrying its lowercase string value as category.
 */
package devicehealth

enum class TroubleshootCategory(val category: String) {
    ISSUE(category = "issue"),
    INFORMATION(category = "information"),
    WARNING(category = "warning")
}
