package common

/** The LiveData observer that hands each value to a function (the activity template page's guide-state observer): fragmentlambdas'. */
typealias ObserverAdapter = fragmentlambdas.ObserverAdapter
