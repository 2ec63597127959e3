// Stands in for the Compose runtime internal that R8 merged into app.achievement.dao.DbQueryAction as its kind 16
// (a snapshot read without observation): the state handed to that lambda's constructor, which it does not keep.
package app.main.actions

class ActivityTemplateState
