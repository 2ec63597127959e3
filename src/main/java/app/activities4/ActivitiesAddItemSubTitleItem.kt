/*
 * Carries one row's subtitle text; two items with the same text are equal.
 */
package app.activities4

data class ActivitiesAddItemSubTitleItem(val text: String)
