package com.google.firebase.messaging

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Merged callback; [kind] tells the job. Kind 21: the HTTP logger of
 * app.config3.LoggingInterceptor, which appends each logged line to its StringBuilder. Kinds 4 and 5: Gson's object
 * constructors (app.holder.ResourceHolder.getConstructor): 4 calls the no-argument constructor in [target], 5 allocates
 * the class in [target] without a constructor (Gson's UnsafeAllocator).
 */
class m_2(@JvmField val target: Any?, @JvmField val kind: Int) : HttpLoggingInterceptor.Logger,
    com.google.gson.internal.ObjectConstructor<Any?>, androidx.fragment.app.FragmentResultListener {
    /**
     * Kind 22: WorkoutActivity's listener for the rating prompt's "trustpilot.workoutContinue" result (the dialog closed
     * with continueWorkout): the activity in [target] goes on ending the workout (requestTrustpilotPrompt, once).
     */
    override fun onFragmentResult(requestKey: String, result: android.os.Bundle) {
        when (kind) {
            22 -> (target as promptgate.WorkoutContinueHost).requestTrustpilotPrompt()
        }
    }

    override fun construct(): Any? = when (kind) {
        4 -> {
            val constructor = target as java.lang.reflect.Constructor<*>
            try {
                constructor.newInstance()
            } catch (e: java.lang.reflect.InvocationTargetException) {
                throw RuntimeException("Failed to invoke constructor '" + constructor + "' with no args", e.cause)
            }
        }
        else -> {
            val type = target as Class<*>
            try {
                com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance(type)
            } catch (e: Exception) {
                throw RuntimeException("Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e)
            }
        }
    }

    override fun log(message: String) {
        when (kind) {
            21 -> (target as StringBuilder).append(message).append('\n')
        }
    }
}
