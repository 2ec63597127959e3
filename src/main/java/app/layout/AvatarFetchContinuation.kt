package app.layout

/** What a layout node's layout continues with once laid out (BaseLayoutNode.layout takes it; no member is called). */
interface AvatarFetchContinuation
