package settings

/** The settings that a player owner hands on (dispatch.Owner.config). */
interface Config
