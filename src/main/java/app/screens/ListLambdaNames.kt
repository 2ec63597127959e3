package app.screens

/**
 * The compiled items(list, key, contentType) lambdas under the names app.guide3.BadgeListBuilder gives them:
 * ListIndexLambda(kind, key, items) is the key function (ListKeyLambda), ListItemTypeLambda(kind, items) the
 * content-type function (ListIndexLambda's two-argument form).
 */
fun ListIndexLambda(kind: Int, key: Function1<*, *>, items: List<*>): ListKeyLambda = ListKeyLambda(kind, key, items)

typealias ListItemTypeLambda = ListIndexLambda
