package experiment

/**
 * The guide-version experiment: the remote "guide_version" names a variant by its constant name (analytics.ServiceFactory 3);
 * New_0614_Statement_FocusParts is the default and the only variant the code names.
 */
enum class GuideTopicExp {
    New_0614_Statement_FocusParts,
}
