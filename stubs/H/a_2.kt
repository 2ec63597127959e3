// Stand-in for CameraX camera2's TemplateParamsOverride workaround (internal) under the short name H.a_2: a and b say
// whether the device needs the preview (template RECORD) and still-capture (template VIDEO_SNAPSHOT) capture intents
// set by hand (SharedUtils.applyCaptureIntent reads them).
package H

class a_2(@JvmField val a: Boolean, @JvmField val b: Boolean)
