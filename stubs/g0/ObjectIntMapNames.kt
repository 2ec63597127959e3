// Library name: g0.C_2 is androidx.collection's MutableObjectIntMap (a scope's read values with the token of their last read).
package g0

typealias C_2 = androidx.collection.MutableObjectIntMap<Any?>
