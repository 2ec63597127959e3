package offsets

/** The panels' slide offset: the full size, so a panel slides in from and out to its edge (slides.OffsetLambda, kind 1). */
typealias OffsetLambda = slides.OffsetLambda
