package linkstrategies

/** Opens links of kind "dialog". */
class DialogLinkStrategy : LinkStrategy {
    override fun key(): String = "dialog"
}
