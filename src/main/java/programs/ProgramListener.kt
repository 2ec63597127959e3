/*
 * Gives listeners.ProgramListener a second name in the programs package.
 */
package programs

typealias ProgramListener = listeners.ProgramListener
