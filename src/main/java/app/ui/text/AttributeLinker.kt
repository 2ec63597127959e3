package app.ui.text

import app.base2.AbstractConfig
import com.google.firebase.messaging.s

/**
 * The user attributes that RemoteConfigReader.setAttribute copies in by type before it hands them
 * to the test-solution SDK's attribute store [config]: strings, numbers and booleans, each empty.
 */
fun AnchorLinker(config: AbstractConfig): AnchorLinker =
    AnchorLinker(config, s(HashMap<String, String>(), HashMap<String, Double>(), HashMap<String, Boolean>()))
