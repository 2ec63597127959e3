/*
 * An empty implementation of ModuleService that adds no members or behaviour.
 */
package service

class ModuleServiceImpl : ModuleService
