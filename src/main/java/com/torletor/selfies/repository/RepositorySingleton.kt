/*
 * Keeps one token string for the whole process in a single lazily created instance.
 */
package com.torletor.selfies.repository

import java.io.Serializable

class RepositorySingleton private constructor() : Serializable {
    var token: String? = null
    /**
     * Java deserialization calls this, so a deserialized copy is swapped for the shared instance.
     */
    protected fun readResolve(): RepositorySingleton? {
        return instance
    }

    companion object {
        @Volatile
        private var sSoleInstance: RepositorySingleton? = null

        val instance: RepositorySingleton?
            get() {
                // Uses double-checked locking: the volatile field lets the unlocked check see a
                // finished instance, and the second check inside the lock stops two threads from
                // both creating one.
                if (sSoleInstance == null) { // if there is no instance available... create new one
                    synchronized(RepositorySingleton::class.java) {
                        if (sSoleInstance == null) sSoleInstance = RepositorySingleton()
                    }
                }
                return sSoleInstance
            }
    }

    /**
     * Blocks a second construction, for example through reflection, once the instance exists.
     */
    init {
        if (sSoleInstance != null) {
            throw RuntimeException("Use getInstance() method to get the single instance of this class.")
        }
    }

}
