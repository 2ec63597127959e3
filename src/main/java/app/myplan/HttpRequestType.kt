package app.myplan

/** The plan API call that HttpCallFunction makes: Normal is its case 0 (the day's workout, getWorkoutRaw), V3PostSign its case 1 (the simplified plan, getSimplizeBasedOnPlan). */
enum class HttpRequestType { Normal, V3PostSign }
