package md

/** The modes of b_2: a, the initial one, and b. */
enum class c_2 { a, b }
