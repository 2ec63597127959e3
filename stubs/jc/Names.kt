// Library names: kotlinx.coroutines' Mutex under jc.a_2 / jc.c_2 (lock as i, unlock as m in app.dispatch5's names).
package jc

typealias a_2 = kotlinx.coroutines.sync.Mutex
typealias c_2 = kotlinx.coroutines.sync.Mutex
