/*
 * Fixes a_2's type argument to Map<String, Any> in a named subclass.
 */
package app.achievement

import pa.a_2

class MapTypeToken : a_2<Map<String, Any>>()
