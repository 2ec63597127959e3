package screens

/** ActivityTemplateFragment's content (kind 16) and ActivityTemplateFragment2's (kind 17): the merged compiled content lambda. */
typealias TemplateScreenContent = hh.ComposeLambda
typealias FragmentContentLambda = hh.ComposeLambda
