/*
 * Reacts to NSD registration results by calling AutoLoginDestination.release with the tag. This
 * happens when registration fails or when the service is registered under a name other than the
 * requested one; unregistration events are ignored.
 */
package nsd

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

internal class ServiceRegistrationListener(
    private val expectedName: String,
    private val tag: String
) : NsdManager.RegistrationListener {

    override fun onServiceRegistered(serviceInfo: NsdServiceInfo) {
        // Registered under a different name than the one requested
        if (expectedName != serviceInfo.serviceName) {
            AutoLoginDestination.release(tag)
        }
    }

    override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        AutoLoginDestination.release(tag)
    }

    override fun onServiceUnregistered(serviceInfo: NsdServiceInfo) {
    }

    override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
    }
}
