package message

/** A message that PlayerDelegate.handleMessage takes. */
interface Message2
