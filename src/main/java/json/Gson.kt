package json

import com.google.gson.Gson

/** The Gson that the sync bodies are written with. */
fun createGson(): Gson = Gson()
