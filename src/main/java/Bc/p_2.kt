package Bc

/**
 * hh.ComposeLambda kind 16's workout click (fragment, template, list state, 29) is account.login.ComposeLambda of that
 * shape, whose last case opens the template's workout and keeps the list's position.
 */
typealias p_2 = account.login.ComposeLambda
