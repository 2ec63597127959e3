package app.ui

/** A UI callback that MediaHelper implements; the code calls no member of it. */
interface UiCallback
