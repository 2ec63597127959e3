package linkstrategies

/** Opens links of kind "url". */
class UrlLinkStrategy : LinkStrategy {
    override fun key(): String = "url"
}
