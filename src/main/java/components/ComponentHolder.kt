package components

/** A component that the SDK's clock holds (services.ServiceBootstrap attaches itself). */
interface ComponentHolder
