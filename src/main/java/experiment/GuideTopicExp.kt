package experiment

/**
 * The guide-version experiment: the remote "guide_version" names a variant by its constant name (analytics.ServiceFactory 3);
 * New_0614_Statement_FocusParts is the default; Rough (the plan calendar's plain style) and Question_Account (the guide with
 * the account question, whose login page gets a back button) are the other variants the code names (app.compose2.FocusPart).
 */
enum class GuideTopicExp {
    New_0614_Statement_FocusParts,
    Rough,
    Question_Account,
}
