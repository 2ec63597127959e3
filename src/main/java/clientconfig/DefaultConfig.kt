package clientconfig

/** The test-solution session numbers (TsConfigParser: s_g, c_t, t_r) as common.DefaultConfig's kind 8 holds them. */
typealias DefaultConfig = common.DefaultConfig
