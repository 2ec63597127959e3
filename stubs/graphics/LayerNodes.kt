// Stand-ins for Compose UI's graphics-layer modifier nodes (app.dispatch.DispatchFunction kinds 7, 8): their layer
// blocks.
package graphics

class LayerNode(@JvmField val layerBlock: Any?)

class GraphicsLayerNode(@JvmField val layerBlock: Any?)
