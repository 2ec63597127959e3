package linkstrategies

/** Opens links of kind "action". */
class ActionLinkStrategy : LinkStrategy {
    override fun key(): String = "action"
}
