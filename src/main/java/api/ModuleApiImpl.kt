/*
 * An empty implementation of ModuleApi that adds no members of its own.
 */
package api

class ModuleApiImpl : ModuleApi
