// Library name: androidx.collection's MutableObjectList (its content array and size), the list StepCollector's last kind keeps.
package collection

typealias ListHolder = androidx.collection.MutableObjectList<Any?>
