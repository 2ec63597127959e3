package queue

/**
 * The test-solution SDK's queue of actions waiting to be sent: MessagingHandler sends them with each config request
 * (its data loader's queue, the SDK's feature cache component).
 */
interface ActionQueue {
    fun getActions(): java.util.ArrayList<Any?>
}
