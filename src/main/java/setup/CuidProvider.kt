package setup

/** The user centre's provider of the device's CUID (usercenter.UserCenter.cuidProvider); kind tells which. */
class CuidProvider(val kind: Int, val target: Any?)
