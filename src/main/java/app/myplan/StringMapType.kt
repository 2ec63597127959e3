package app.myplan

/**
 * Type token for a string-keyed map.
 */
class StringMapType : pa.a_2<Map<String, Any>>()
