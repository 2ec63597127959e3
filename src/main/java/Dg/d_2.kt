package Dg

import app.model.PathInfoData

// A program path under the short name of BoostManager's config prefetch (DispatchingSuspendLambda kind 23): d() its path.
typealias d_2 = PathInfoData

fun PathInfoData.d(): String = path
