package app.myplan

/** The plan API call that HttpCallFunction makes: Normal is its case 0 (requestPlan), V3PostSign its case 1 (requestPlanChange). */
enum class HttpRequestType { Normal, V3PostSign }
