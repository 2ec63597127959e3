package listeners

/** A component of the SDK that takes the item lists that the bootstrap hands round (ServiceBootstrap, StartupTaskRunner). */
interface ItemListener
