package Ih

/** The object that AutoLoginDestination kind 17 makes, a new one on each call. */
class i_2
