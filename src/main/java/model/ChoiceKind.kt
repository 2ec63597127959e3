package model

/** The motivation answer (six options, drawn by ordinal in OptionItemContent). */
typealias ChoiceKind = profile.Motivation
