// Library name: com.google.gson.internal.m_2 is Gson's ObjectConstructor as compiled code implements it: i = construct()
// (app.myplan.stage.StringValueHolder: the constructor that throws JsonIOException with its message).
package com.google.gson.internal

interface m_2 : ObjectConstructor<Any> {
    fun i(): Any

    override fun construct(): Any = i()
}
