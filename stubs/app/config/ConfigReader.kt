// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 10: a reader whose service provider (if set) hands out the event handler.
package app.config

import app.service.ServiceHost

class ConfigReader(private val provider: ServiceHost?) {
    fun serviceProvider(): ServiceHost? = provider
}
