package linkstrategies

/** Opens links of kind "page". */
class PageLinkStrategy : LinkStrategy {
    override fun key(): String = "page"
}
