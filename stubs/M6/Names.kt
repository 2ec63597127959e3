// Stands in for the Facebook SDK class whose crash-shield state app.sorting.SortComparator kind 15 checks (a class token).
package M6

class c_2
