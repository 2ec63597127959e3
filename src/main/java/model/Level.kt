package model

/** The bend answer's levels under the name app.core.AppUtils.getStatusLabel / getStatusIcon take (three labels, three icons). */
typealias Level = profile.BendLevel
