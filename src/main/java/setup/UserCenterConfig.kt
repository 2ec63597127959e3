package setup

/** The user centre's settings (usercenter.UserCenter.config). */
class UserCenterConfig
