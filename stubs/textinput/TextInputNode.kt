// Stand-in for Compose's text-input modifier node that a text-input session belongs to.
package textinput

class TextInputNode
