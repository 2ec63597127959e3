package qe

/** The main thread's handler under the name the module player page imports (it posts its video's reveal on it). */
typealias MainHandler = mainthread.MainHandler
